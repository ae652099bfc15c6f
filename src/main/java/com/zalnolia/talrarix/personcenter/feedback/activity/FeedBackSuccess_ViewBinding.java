/*
 * Connects FeedBackSuccess's toolbar, title, content and back-icon fields to views found by id in
 * source, and sends taps on btn_back to its onViewClick. btn_back is not a field on the activity;
 * only the binding keeps it, in backView, so that unbind can detach its listener. unbind clears
 * the four fields and the listener, and may run only once.
 */
package com.zalnolia.talrarix.personcenter.feedback.activity;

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

public class FeedBackSuccess_ViewBinding implements Unbinder {
    private FeedBackSuccess target;

    private View backView;

    @UiThread
    public FeedBackSuccess_ViewBinding(FeedBackSuccess target, View source) {
        this.target = target;

        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        View view;
        // Looked up with findRequiredView, so a layout without btn_back fails here rather than on
        // the first tap.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedBackSuccess target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.tv_content = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
