/*
 * Binds the registration-success screen's views into the given activity's fields and sends clicks
 * on the button view to its onClick. The constructor looks up each required view in the source
 * tree, and ButterKnife throws if one is missing or has the wrong type. unbind clears those fields
 * and detaches the listener.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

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

public class ChildRegisterSuccessActivity_ViewBinding implements Unbinder {
    private ChildRegisterSuccessActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View clickView;

    @UiThread
    public ChildRegisterSuccessActivity_ViewBinding(final ChildRegisterSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_zhiyin_no = Utils.findRequiredViewAsType(source, R.id.tv_zhiyin_no, "field 'tv_zhiyin_no'", TextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        clickView = view;
        // The debouncing listener drops rapid repeated clicks, so onClick is not run twice for one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the handler, so the instrumentation records the
                // click as one event around onClick.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildRegisterSuccessActivity target = this.target;
        // A second unbind throws rather than silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_zhiyin_no = null;
        target.tv_toolbar_title = null;

        // Detaching the listener drops the anonymous class's reference to the activity after
        // unbinding.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
