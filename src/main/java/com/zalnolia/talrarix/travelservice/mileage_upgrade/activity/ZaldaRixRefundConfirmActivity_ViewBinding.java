/*
 * Binds the refund-confirm activity's three layout views by id and clears them again on unbind. A
 * binding object holds its target only between construction and the first unbind.
 */
package com.zalnolia.talrarix.travelservice.mileage_upgrade.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.travelservice.mileage_upgrade.view.ZaldaRixLayout;
import com.zalnolia.talrarix.travelservice.mileage_upgrade.view.ZaldaRixRefundReasonLayout;

public class ZaldaRixRefundConfirmActivity_ViewBinding implements Unbinder {
    private ZaldaRixRefundConfirmActivity target;

    /**
     * Utils.findRequiredViewAsType throws when source lacks a view with the id or the view has
     * another type, so a broken layout fails here and not later in handleIntent.
     */
    @UiThread
    public ZaldaRixRefundConfirmActivity_ViewBinding(ZaldaRixRefundConfirmActivity target, View source) {
        this.target = target;

        target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flightLayout, "field 'flightLayout'", TravelServiceFlightLayout.class);
        target.zaldaRixLayout = Utils.findRequiredViewAsType(source, R.id.zaldaRixLayout, "field 'zaldaRixLayout'", ZaldaRixLayout.class);
        target.refundReasonLayout = Utils.findRequiredViewAsType(source, R.id.refundReasonLayout, "field 'refundReasonLayout'", ZaldaRixRefundReasonLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields are, so a second unbind hits the null check and
        // throws instead of clearing twice.
        ZaldaRixRefundConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flightLayout = null;
        target.zaldaRixLayout = null;
        target.refundReasonLayout = null;
    }
}
