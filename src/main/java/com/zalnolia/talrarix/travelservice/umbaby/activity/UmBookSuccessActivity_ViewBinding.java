/*
 * Connects the booking success activity's fields to views in its layout and routes clicks on the
 * back icon, the right toolbar text and the done button to the activity's onClick. The constructor
 * looks up each view by id and casts it to the field's type. For each clickable view, it installs
 * a debouncing listener that forwards to the activity inside NBS click hooks. It keeps each
 * clickable view in its own field so that unbind can later null the activity's fields and remove
 * every listener.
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

public class UmBookSuccessActivity_ViewBinding implements Unbinder {
    private UmBookSuccessActivity target;

    /**
     * One field per clickable view, so unbind can still reach these views after the target's
     * fields are nulled.
     */
    private View backButtonView;

    private View rightButtonView;

    private View viewOrderButton;

    @UiThread
    public UmBookSuccessActivity_ViewBinding(UmBookSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Here the back icon is a click target as well as a field, so, unlike the baby success
        // binding, its clicks reach onClick.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back' and method 'onClick'");
        target.iv_toolbar_back = Utils.castView(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        backButtonView = view;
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
        // findRequiredViewAsType throws an exception naming the field when the id is missing, so
        // the layout must contain every bound view.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_warm = Utils.findRequiredViewAsType(source, R.id.tv_warm, "field 'tv_warm'", TextView.class);
        // bt_done is bound only for its click and has no field on the activity, so viewOrderButton
        // is its only reference here.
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
        UmBookSuccessActivity target = this.target;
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

        // The anonymous listeners capture the target, so removing all three lets the activity be
        // released along with the views.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        viewOrderButton.setOnClickListener(null);
        viewOrderButton = null;
    }
}
