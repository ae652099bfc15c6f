/*
 * Looks up the three views that OutsideInternetRefundSuccessActivity fills in and writes them into
 * its fields, then clears those fields in unbind(). No click listeners are attached here, because
 * the activity sets its own in handleIntent(). For that reason unbind() only nulls fields, and a
 * second unbind() throws.
 */
package com.zalnolia.talrarix.travelservice.outside_internet.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class OutsideInternetRefundSuccessActivity_ViewBinding implements Unbinder {
    private OutsideInternetRefundSuccessActivity target;

    @UiThread
    public OutsideInternetRefundSuccessActivity_ViewBinding(OutsideInternetRefundSuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is missing from source or the view
        // has another type.
        target.clOrderNumber = Utils.findRequiredViewAsType(source, R.id.cl_order_number, "field 'clOrderNumber'", TitleContentLayout.class);
        target.clTotalRefund = Utils.findRequiredViewAsType(source, R.id.cl_total_refund, "field 'clTotalRefund'", TitleContentLayout.class);
        target.btnOrderDetails = Utils.findRequiredViewAsType(source, R.id.btn_order_details, "field 'btnOrderDetails'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutsideInternetRefundSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clOrderNumber = null;
        target.clTotalRefund = null;
        target.btnOrderDetails = null;
    }
}
