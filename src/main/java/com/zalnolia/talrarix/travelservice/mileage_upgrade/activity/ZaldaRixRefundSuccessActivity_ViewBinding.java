/*
 * Binds the refund-success activity's two text views and its order-details button by id, then
 * clears them on unbind. Each binding object can be unbound only once.
 */
package com.zalnolia.talrarix.travelservice.mileage_upgrade.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class ZaldaRixRefundSuccessActivity_ViewBinding implements Unbinder {
    private ZaldaRixRefundSuccessActivity target;

    /**
     * findRequiredViewAsType throws if source has no view with the id or the view has another
     * type, so a layout change that drops any of these ids fails at bind time.
     */
    @UiThread
    public ZaldaRixRefundSuccessActivity_ViewBinding(ZaldaRixRefundSuccessActivity target, View source) {
        this.target = target;

        target.tvRefundedSuccessfully = Utils.findRequiredViewAsType(source, R.id.tvRefundedSuccessfully, "field 'tvRefundedSuccessfully'", TextView.class);
        target.tvUnsubscribeDesc = Utils.findRequiredViewAsType(source, R.id.tvUnsubscribeDesc, "field 'tvUnsubscribeDesc'", TextView.class);
        target.btnOrderDetails = Utils.findRequiredViewAsType(source, R.id.btnOrderDetails, "field 'btnOrderDetails'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled first, so calling unbind again reaches the null check and throws
        // IllegalStateException.
        ZaldaRixRefundSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRefundedSuccessfully = null;
        target.tvUnsubscribeDesc = null;
        target.btnOrderDetails = null;
    }
}
