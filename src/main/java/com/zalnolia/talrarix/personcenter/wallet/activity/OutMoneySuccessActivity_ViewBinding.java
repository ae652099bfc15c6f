/*
 * Binds five view fields of OutMoneySuccessActivity and sends clicks on two views to its
 * onClick(View), which picks the action by view id. The constructor looks up each id under the
 * source root and installs debouncing listeners wrapped in instrumentation calls. unbind()
 * reverses this once and throws if called again.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class OutMoneySuccessActivity_ViewBinding implements Unbinder {
    private OutMoneySuccessActivity target;
    /**
     * Kept only so unbind() can remove the listeners. detailButtonView has no matching field on
     * the activity.
     */
    private View rightView;
    private View detailButtonView;

    @UiThread
    public OutMoneySuccessActivity_ViewBinding(final OutMoneySuccessActivity target, View source) {
        this.target = target;

        View view;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        // tv_right is looked up once and serves both as the field and as a click source.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This raw id matches the one listed in the activity's @OnClick. If the layout lacks it,
        // construction throws.
        view = Utils.findRequiredView(source, 2131362235, "method 'onClick'");
        detailButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutMoneySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind hit the throw above.
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_message = null;
        target.tv_right = null;

        // Removing the listeners stops the views from retaining objects that capture the activity.
        rightView.setOnClickListener(null);
        rightView = null;
        detailButtonView.setOnClickListener(null);
        detailButtonView = null;
    }
}
