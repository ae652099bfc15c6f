/*
 * Wires an EcardDiscountView to its layout. The constructor stores tv_coupon_content in the
 * target's field and sends taps on it and on tv_coupon_add to the target's single onClick, so that
 * method has to tell the two views apart by id. The two views are also kept in this object's own
 * fields, so unbind can take their listeners off later. unbind may run only once after the
 * constructor, because a second call throws.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * ButterKnife binding for EcardDiscountView.
 * Lookup fails on a missing id or a view of the wrong type.
 */
public class EcardDiscountView_ViewBinding implements Unbinder {
    private EcardDiscountView target;

    /**
     * Kept only so unbind can remove the click listeners, because the target does not hold the
     * views for either of these two fields.
     */
    private View tvCouponContentView;
    private View tvCouponAddView;

    @UiThread
    public EcardDiscountView_ViewBinding(final EcardDiscountView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_coupon_content, "field 'tv_coupon_content' and method 'onClick'");
        target.tv_coupon_content = Utils.castView(view, R.id.tv_coupon_content, "field 'tv_coupon_content'", TextView.class);
        tvCouponContentView = view;
        // The enter and exit instrumentation calls sit around the target's handler, so the
        // recorded click covers the whole onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_add, "method 'onClick'");
        tvCouponAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EcardDiscountView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeated unbind fails on the check above
        // and never reaches views that were already released.
        this.target = null;

        target.tv_coupon_content = null;

        tvCouponContentView.setOnClickListener(null);
        tvCouponContentView = null;
        tvCouponAddView.setOnClickListener(null);
        tvCouponAddView = null;
    }
}
