/*
 * Connects the baby success activity's fields to views in its layout and routes clicks on the
 * right toolbar text and the done button to the activity's onClick. The constructor looks up each
 * view by id, casts it to the field's type and installs a debouncing listener that forwards to the
 * activity inside NBS click hooks. unbind then clears the fields and listeners so the activity no
 * longer holds the views.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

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

public class UmBabySuccessActivity_ViewBinding implements Unbinder {
    private UmBabySuccessActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the target's fields
     * are nulled.
     */
    private View rightView;

    private View viewOrderButton;

    @UiThread
    public UmBabySuccessActivity_ViewBinding(UmBabySuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field when the id is missing, so the
        // layout must contain every bound view.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // tv_right is both a field and a click target. It is looked up once as a plain View, then
        // cast for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        // The debouncing listener drops further taps until the main thread has re-enabled it after
        // the previous click, so a quick double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_warm = Utils.findRequiredViewAsType(source, R.id.tv_warm, "field 'tv_warm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_done, "method 'onClick'");
        viewOrderButton = view;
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
        UmBabySuccessActivity target = this.target;
        // Because target is nulled below, a second unbind fails here instead of touching cleared
        // views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.tv_warm = null;

        // The anonymous listeners capture the target, so removing them lets the activity be
        // released along with the views.
        rightView.setOnClickListener(null);
        rightView = null;
        viewOrderButton.setOnClickListener(null);
        viewOrderButton = null;
    }
}
