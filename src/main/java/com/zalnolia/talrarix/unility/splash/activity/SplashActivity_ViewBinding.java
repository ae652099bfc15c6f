/*
 * Connects SplashActivity's four view fields to views found under a given root view, and routes
 * clicks on the splash image and the timer text to SplashActivity.onClick. Each lookup fails fast
 * with a descriptive message if a required view is missing or has the wrong type. The two
 * clickable views are kept so that unbind can detach their listeners; unbind may be called only
 * once.
 */
package com.zalnolia.talrarix.unility.splash.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;
    private View splashScreenView;
    private View timerView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_spalsh_screen, "field 'iv_spalsh_screen' and method 'onClick'");
        target.iv_spalsh_screen = Utils.castView(view, R.id.iv_spalsh_screen, "field 'iv_spalsh_screen'", ImageView.class);
        splashScreenView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession,
        // and each accepted click is wrapped in instrumentation enter and exit calls around
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tv_timer' and method 'onClick'");
        target.tv_timer = Utils.castView(view, R.id.tv_timer, "field 'tv_timer'", TextView.class);
        timerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException. The click
        // listeners are then removed so the views no longer reference the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_spalsh_screen = null;
        target.iv_logo = null;
        target.tv_timer = null;
        target.iv_toolbar_back = null;

        splashScreenView.setOnClickListener(null);
        splashScreenView = null;
        timerView.setOnClickListener(null);
        timerView = null;
    }
}
