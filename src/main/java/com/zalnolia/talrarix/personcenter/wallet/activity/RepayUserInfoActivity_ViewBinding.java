/*
 * Binds the toolbar views and the two user-info fields of the repay user-info layout onto
 * RepayUserInfoActivity, and routes auto-repay button taps to its onClick. Only this binding holds
 * the button, so that unbind() can remove its listener. unbind() may run once, and a second call
 * throws.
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
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;

public class RepayUserInfoActivity_ViewBinding implements Unbinder {

    private RepayUserInfoActivity activity;

    /**
     * The activity has no field for this button, so this reference is the only way for unbind() to
     * reach it.
     */
    private View clickTargetView;

    @UiThread
    public RepayUserInfoActivity_ViewBinding(final RepayUserInfoActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // string names the field in that error.
        activity.iv_toolbar_back = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Both fields must be AirSimpleEditText in the layout, because initUserInfo calls
        // setContentText on them.
        activity.et_user_name = Utils.findRequiredViewAsType(view, R.id.et_user_name, "field 'et_user_name'", AirSimpleEditText.class);
        activity.et_user_idno = Utils.findRequiredViewAsType(view, R.id.et_user_idno, "field 'et_user_idno'", AirSimpleEditText.class);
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
        RepayUserInfoActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so a repeated unbind() throws before any field is
        // touched.
        activity = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_user_name = null;
        target.et_user_idno = null;

        clickTargetView.setOnClickListener(null);
        clickTargetView = null;
    }
}
