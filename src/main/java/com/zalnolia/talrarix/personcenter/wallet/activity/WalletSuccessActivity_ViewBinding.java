/*
 * Binding for WalletSuccessActivity: the constructor assigns the six view fields from the source
 * view and gives btn_complete and tv_right debouncing click listeners, the first calling
 * onBackPressed directly and the second calling onClick, which also ends in onBackPressed. It
 * keeps the target and both clickable views until unbind clears the fields and listeners, and a
 * second unbind throws.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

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

public class WalletSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private WalletSuccessActivity target;

    /**
     * view2131362110 holds btn_complete and view2131367230 holds tv_right; unbind needs them to
     * detach the listeners.
     */
    private View view2131362110;
    private View view2131367230;

    @UiThread
    public WalletSuccessActivity_ViewBinding(final WalletSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        // The description names both the field and the method, so a missing btn_complete fails the
        // lookup with that text.
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onBackPressed'");
        target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
        view2131362110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // The button bypasses onClick, so only this listener's agent hooks wrap it, while
                // tv_right clicks get a second pair inside onClick.
                target.onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131367230 = view;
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
        WalletSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so the check above fails on any later call.
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_message = null;
        target.btn_complete = null;
        target.tv_right = null;

        // Removing the listeners releases the anonymous classes that hold the final target
        // reference.
        view2131362110.setOnClickListener(null);
        view2131362110 = null;
        view2131367230.setOnClickListener(null);
        view2131367230 = null;
    }
}
