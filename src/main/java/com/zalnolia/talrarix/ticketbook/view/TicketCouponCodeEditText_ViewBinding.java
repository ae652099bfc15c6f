/*
 * Finds the four child views of a TicketCouponCodeEditText inside a root view, writes them into
 * its fields, and forwards taps on tv_get_coupon_code to the widget's onClick. ButterKnife.bind in
 * the widget's initView creates it, and every lookup is required and type-checked, so the inflated
 * layout must contain all four ids with matching types. unbind clears the fields and the single
 * listener and works only once.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.EditTextField;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class TicketCouponCodeEditText_ViewBinding implements Unbinder {
    private TicketCouponCodeEditText target;

    /**
     * Kept untyped so unbind can remove the click listener after the widget's typed field has been
     * set to null.
     */
    private View viewGetCouponCode;

    @UiThread
    public TicketCouponCodeEditText_ViewBinding(final TicketCouponCodeEditText target, View source) {
        this.target = target;

        View view;
        target.et_coupon_code = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'et_coupon_code'", EditTextField.class);
        view = Utils.findRequiredView(source, R.id.tv_get_coupon_code, "field 'tv_get_coupon_code' and method 'onClick'");
        target.tv_get_coupon_code = Utils.castView(view, R.id.tv_get_coupon_code, "field 'tv_get_coupon_code'", TextView.class);
        viewGetCouponCode = view;
        // The debouncing listener drops rapid repeat taps before they reach the widget's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_coupon_status = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tv_coupon_status'", TextView.class);
        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketCouponCodeEditText target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_coupon_code = null;
        target.tv_get_coupon_code = null;
        target.tv_coupon_status = null;
        target.line_edit_text_bottom = null;

        // Removing the listener drops the anonymous class that captured target.
        viewGetCouponCode.setOnClickListener(null);
        viewGetCouponCode = null;
    }
}
