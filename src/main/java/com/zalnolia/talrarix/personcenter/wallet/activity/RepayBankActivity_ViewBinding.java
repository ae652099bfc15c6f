/*
 * Binds the views of the bank-repayment layout onto the activity's fields and connects the
 * auto-repay button to the activity's onClick. The constructor runs on the UI thread after the
 * layout exists. unbind() reverses every assignment and detaches the listener, and it may run only
 * once for each binding.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class RepayBankActivity_ViewBinding implements Unbinder {

    private RepayBankActivity activity;

    /**
     * Keeps the auto-repay button as a plain View so unbind() can detach its listener after the
     * activity reference has been cleared.
     */
    private View clickTargetView;

    @UiThread
    public RepayBankActivity_ViewBinding(final RepayBankActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws if the id is absent from the layout or the view has another type. The
        // quoted string names the field in that error.
        activity.iv_toolbar_back = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        activity.recycle_view = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        clickTargetView = Utils.findRequiredView(view, R.id.btn_auto_repay, "field 'btn_auto_repay' and method 'onClick'");
        activity.btn_auto_repay = Utils.castView(clickTargetView, R.id.btn_auto_repay, "field 'btn_auto_repay'", Button.class);
        // The debouncing listener drops repeat taps that arrive before the previous tap is
        // handled. It then forwards the tap to the activity between the instrumentation enter and
        // exit hooks.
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
        RepayBankActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so a second unbind() fails fast
        // with the exception above.
        activity = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycle_view = null;
        target.btn_auto_repay = null;

        clickTargetView.setOnClickListener(null);
        clickTargetView = null;
    }
}
