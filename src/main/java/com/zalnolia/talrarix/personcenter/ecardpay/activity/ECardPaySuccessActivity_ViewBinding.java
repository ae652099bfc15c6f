/*
 * Binds the views of ECardPaySuccessActivity from a given root view and releases them again. The
 * constructor finds each required view by id and stores it in the activity's field. It also sends
 * clicks on tv_right and btn_complete to the activity's single onClick, wrapped in NBS click
 * instrumentation. References to those two clickable views are kept here so unbind can detach
 * their listeners. unbind may run only once; after it, the target and every bound field are null.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;
import android.widget.Button;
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

public class ECardPaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this object fills; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private ECardPaySuccessActivity target;
    /**
     * Kept only so unbind can remove the click listener; tvRightView below serves the same
     * purpose.
     */
    private View btnCompleteView;
    private View tvRightView;

    @UiThread
    public ECardPaySuccessActivity_ViewBinding(final ECardPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Found as a plain View first so the same instance can be cast into the field and also
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener drops rapid repeat clicks; the enter/exit calls bracket the
        // activity's handler so the instrumentation records the click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tv_tip_info'", TextView.class);
        // btn_complete follows the same find, cast, remember and listen steps as tv_right, and
        // shares the same onClick handler.
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onClick'");
        target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
        btnCompleteView = view;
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
        ECardPaySuccessActivity target = this.target;
        // A second call fails fast here instead of nulling fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.tv_tip_info = null;
        target.btn_complete = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btnCompleteView.setOnClickListener(null);
        btnCompleteView = null;
    }
}
