/*
 * Binds the two text views of ChangeDateCouponView and sends clicks on the selector to its
 * onViewClick. unbind removes the click listener and clears the fields, and it throws if called
 * twice.
 */
package com.zalnolia.talrarix.common.widget.changedate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class ChangeDateCouponView_ViewBinding implements Unbinder {
    private ChangeDateCouponView target;

    /**
     * Kept so unbind can detach the click listener after the target's fields are nulled.
     */
    private View selectorView;

    @UiThread
    public ChangeDateCouponView_ViewBinding(ChangeDateCouponView target, View source) {
        this.target = target;

        target.tv_change_date_coupon_content = Utils.findRequiredViewAsType(source, R.id.tv_change_date_coupon_content, "field 'tv_change_date_coupon_content'", TextView.class);
        // The selector is looked up once as a plain View, so the same instance serves both the
        // typed field and the click wiring.
        View view = Utils.findRequiredView(source, R.id.tv_change_date_coupon_selector, "field 'tv_change_date_coupon_selector' and method 'onViewClick'");
        target.tv_change_date_coupon_selector = Utils.castView(view, R.id.tv_change_date_coupon_selector, "field 'tv_change_date_coupon_selector'", TextView.class);
        selectorView = view;
        // ButterKnife's debouncing listener ignores further clicks until its re-enable, posted to
        // the main thread, has run, so a quick double tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The instrumentation enter and exit calls wrap the handler so that each click is
                // recorded as one action.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDateCouponView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_change_date_coupon_content = null;
        target.tv_change_date_coupon_selector = null;

        // The listener is removed before the view reference is dropped, so the view no longer
        // calls into the released target.
        selectorView.setOnClickListener(null);
        selectorView = null;
    }
}
