/*
 * Binds a DialogExtraPackageCouponFragment's coupon list and confirm button to its fields. It
 * sends clicks on confirm, close and cancel to the fragment's onClick, whose switch acts on the
 * view id. Each clickable view is kept in a field so unbind can remove its listener. unbind clears
 * those listeners and the fragment's fields, and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogExtraPackageCouponFragment_ViewBinding implements Unbinder {
    private DialogExtraPackageCouponFragment target;

    private View viewConfirm;
    private View viewClose;
    private View viewCancel;

    @UiThread
    public DialogExtraPackageCouponFragment_ViewBinding(final DialogExtraPackageCouponFragment target, View source) {
        this.target = target;

        View view;
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        // The confirm view is both a field and a click source, so it is fetched once and cast to
        // TextView. A layout where that id belongs to another view type fails here.
        view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm' and method 'onClick'");
        target.tv_coupon_dialog_confirm = Utils.castView(view, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm'", TextView.class);
        viewConfirm = view;
        // Debouncing stops a rapid double tap from scheduling two delayed confirms. The
        // instrumentation calls wrap each click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // All three listeners have the same shape; the fragment tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_cancel, "method 'onClick'");
        viewCancel = view;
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
        DialogExtraPackageCouponFragment target = this.target;
        // Throws on a second unbind, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.tv_coupon_dialog_confirm = null;

        // Detaching the listeners drops their captured reference to the fragment.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
