/*
 * Binds the three views that OutsideInternetRefundActivity reads and wires btn_next to its
 * refundOutsideInternet(), then undoes both in unbind(). The button has no field on the activity,
 * so this object keeps it in viewNext only to remove the listener later. A second unbind() throws.
 */
package com.zalnolia.talrarix.travelservice.outside_internet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.OutsideInternetLayout;

public class OutsideInternetRefundActivity_ViewBinding implements Unbinder {
    private OutsideInternetRefundActivity target;
    private View viewNext;

    @UiThread
    public OutsideInternetRefundActivity_ViewBinding(final OutsideInternetRefundActivity target, View source) {
        this.target = target;

        target.clIccid = Utils.findRequiredViewAsType(source, R.id.cl_iccid, "field 'clIccid'", TitleContentLayout.class);
        target.outsideInternetLayout = Utils.findRequiredViewAsType(source, R.id.oil_view, "field 'outsideInternetLayout'", OutsideInternetLayout.class);
        target.tvRefundTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_total_amount, "field 'tvRefundTotalAmount'", TextView.class);
        // The description names only the method because no activity field holds this view; a
        // missing btn_next still throws IllegalStateException.
        View view = Utils.findRequiredView(source, R.id.btn_next, "method 'refundOutsideInternet'");
        viewNext = view;
        // Debouncing stops a rapid double tap from calling refundOutsideInternet() twice, since
        // each call submits its own refund request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.refundOutsideInternet();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutsideInternetRefundActivity target = this.target;
        // The first call nulled target, so a repeated unbind() fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clIccid = null;
        target.outsideInternetLayout = null;
        target.tvRefundTotalAmount = null;

        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
