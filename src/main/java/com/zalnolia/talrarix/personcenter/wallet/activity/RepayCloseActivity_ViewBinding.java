/*
 * Binds five views of the close-auto-repay layout onto RepayCloseActivity's fields and routes taps
 * on the auto-repay button to its onClick. Unlike the bank screen's binding, this one looks up the
 * button only to attach a listener and does not store it on the activity. unbind() clears the
 * fields and the listener, and it throws if called a second time.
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

public class RepayCloseActivity_ViewBinding implements Unbinder {

    private RepayCloseActivity activity;

    /**
     * Kept so unbind() can remove the click listener, because the activity has no field for this
     * button.
     */
    private View clickTargetView;

    @UiThread
    public RepayCloseActivity_ViewBinding(final RepayCloseActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws if the id is missing from the layout or the view has an unexpected
        // type, and the quoted string names the field in that error.
        activity.iv_toolbar_back = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        activity.tv_bank_info = Utils.findRequiredViewAsType(view, R.id.tv_bank_info, "field 'tv_bank_info'", TextView.class);
        activity.iv_bank_icon = Utils.findRequiredViewAsType(view, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
        clickTargetView = Utils.findRequiredView(view, R.id.btn_auto_repay, "method 'onClick'");
        // Repeat taps that arrive before the previous one is handled are dropped. Each tap that
        // gets through is forwarded between the instrumentation enter and exit hooks.
        clickTargetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                activity.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RepayCloseActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binding's reference first turns a repeated unbind() into the
        // IllegalStateException above.
        activity = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_bank_info = null;
        target.iv_bank_icon = null;

        clickTargetView.setOnClickListener(null);
        clickTargetView = null;
    }
}
