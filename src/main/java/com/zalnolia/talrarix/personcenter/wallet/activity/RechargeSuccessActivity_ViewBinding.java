/*
 * Binds four view fields of RechargeSuccessActivity and sends clicks on tv_right and on one raw-id
 * view to its onClick(View). Each listener debounces clicks and brackets the delegated call with
 * instrumentation enter and exit. unbind() clears the fields and listeners once; calling it again
 * throws IllegalStateException.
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

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
    /**
     * unbind() sets this to null, which marks the bindings as cleared.
     */
    private RechargeSuccessActivity target;
    /**
     * Kept only so unbind() can remove the listeners; detailButtonView has no activity field.
     */
    private View rightView;
    private View detailButtonView;

    @UiThread
    public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
        this.target = target;

        View view;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has
        // another type.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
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
        // Click-only view: no field is assigned, only the listener.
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
        // The activity is copied to a local before this.target is cleared, so its fields can still
        // be nulled below.
        RechargeSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the activity.
        rightView.setOnClickListener(null);
        rightView = null;
        detailButtonView.setOnClickListener(null);
        detailButtonView = null;
    }
}
