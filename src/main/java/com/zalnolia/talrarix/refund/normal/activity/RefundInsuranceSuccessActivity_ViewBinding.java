/*
 * Connects RefundInsuranceSuccessActivity's toolbar fields and tv_right to the layout and sends
 * clicks on tv_right and tv_refund_again to its onViewClick. unbind nulls the fields and detaches
 * both listeners.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;

public class RefundInsuranceSuccessActivity_ViewBinding implements Unbinder {
    private RefundInsuranceSuccessActivity target;

    /**
     * Kept only for unbind; tv_refund_again has no field on the activity, so viewRefundAgain is
     * the only reference to it held here.
     */
    private View viewRight;
    private View viewRefundAgain;

    @UiThread
    public RefundInsuranceSuccessActivity_ViewBinding(final RefundInsuranceSuccessActivity target,
            View source) {
        this.target = target;

        View view;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TopRedPointTextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // This view is looked up only to attach the click handler, which is why its description
        // names a method and no field.
        view = Utils.findRequiredView(source, R.id.tv_refund_again, "method 'onViewClick'");
        viewRefundAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundInsuranceSuccessActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;

        // Clearing the listeners drops the references they hold to the activity.
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewRefundAgain.setOnClickListener(null);
        viewRefundAgain = null;
    }
}
