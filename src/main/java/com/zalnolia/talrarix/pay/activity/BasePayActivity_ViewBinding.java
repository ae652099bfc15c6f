/*
 * Connects a BasePayActivity to its views: the constructor looks up the toolbar, title, back and
 * service icons, recycler view, confirm button and bottom layout in the source view and stores
 * them on the target. Both clickable views forward clicks to the target's single onClick, wrapped
 * in NBSActionInstrumentation enter/exit calls. unbind reverses this: it nulls the fields,
 * replaces the two click listeners and drops the target. It must run once per binding.
 */
package com.zalnolia.talrarix.pay.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.tendcloud.dot.DotOnclickListener;

public class BasePayActivity_ViewBinding<T extends BasePayActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can replace these two views' click listeners after the target's fields
     * are cleared.
     */
    private View viewToolbarRight;
    private View viewPayConfirm;

    public BasePayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type, so
        // every view listed here must exist in the layout.
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.serviceIcon = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        viewToolbarRight = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Both buttons call the same target.onClick, so the activity must tell them apart
                // by v.getId().
                target.onClick(v);NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay_confirm, "field 'btn_pay_confirm' and method 'onClick'");
        target.confirmButton = Utils.castView(view, R.id.btn_pay_confirm, "field 'btn_pay_confirm'", Button.class);
        viewPayConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here because target is nulled at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIcon = null;
        target.titleText = null;
        target.toolbar = null;
        target.serviceIcon = null;
        target.recyclerView = null;
        target.confirmButton = null;
        target.bottomLayout = null;

        // The listener is replaced with what DotOnclickListener returns for null, rather than
        // being set to null directly.
        viewToolbarRight.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewToolbarRight = null;
        viewPayConfirm.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewPayConfirm = null;

        this.target = null;
    }
}
