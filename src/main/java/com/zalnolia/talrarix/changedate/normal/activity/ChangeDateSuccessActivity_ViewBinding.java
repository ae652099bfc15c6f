/*
 * Connects ChangeDateSuccessActivity's view fields and click handler to a layout, and later undoes
 * that link. The constructor looks up each id in source, casts it to the field's type, and sends
 * clicks on tv_right and btn to onViewClick through one debouncing listener each. unbind clears
 * the same fields and listeners, and it may run only once.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class ChangeDateSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ChangeDateSuccessActivity target;

    /**
     * Kept only so that unbind can remove the click listeners; btn has no field on the activity,
     * so viewBtn is its only reference here.
     */
    private View viewTvRight;
    private View viewBtn;

    @UiThread
    public ChangeDateSuccessActivity_ViewBinding(ChangeDateSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type, so layout and field types must stay in step.
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView.class);
        target.tv_refund_fee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tv_refund_fee'", AirHtmlTextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // tv_right is looked up once as a plain View, then cast for the field and reused for the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewTvRight = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not navigate twice; the instrumentation enter and exit calls bracket the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.ll_success_info = Utils.findRequiredView(source, R.id.ll_success_info, "field 'll_success_info'");
        target.tv_change_success_service = Utils.findRequiredViewAsType(source, R.id.tv_change_success_service, "field 'tv_change_success_service'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        // btn is needed only for its click, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClick'");
        viewBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDateSuccessActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_order_no = null;
        target.tv_refund_fee = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.ll_success_info = null;
        target.tv_change_success_service = null;
        target.recycler_view = null;

        // The listeners are removed so these views no longer hold the anonymous listeners, which
        // reference target.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewBtn.setOnClickListener(null);
        viewBtn = null;
    }
}
