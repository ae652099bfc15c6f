/*
 * Binds LoginBindPhoneActivity's six view fields from the inflated tree and routes clicks on the
 * bind button to the activity's onClick, wrapped in NBS click tracking and a debouncing listener.
 * unbind clears those fields, removes the listener and throws if called a second time.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;

public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is the already-unbound signal.
     */
    private LoginBindPhoneActivity target;

    /**
     * The only view given a listener, kept so unbind can detach it.
     */
    private View phoneBindView;

    @UiThread
    public LoginBindPhoneActivity_ViewBinding(final LoginBindPhoneActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, when the id is missing from source
        // or has another type, so the layout must contain all six ids.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
        target.et_ems_valid = Utils.findRequiredViewAsType(source, R.id.et_ems_valid, "field 'et_ems_valid'", AirValidCodeEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_phone_bind, "field 'btn_phone_bind' and method 'onClick'");
        target.btn_phone_bind = Utils.castView(view, R.id.btn_phone_bind, "field 'btn_phone_bind'", Button.class);
        phoneBindView = view;
        // The debouncing listener ignores a repeat click until its posted re-enable runs, so one
        // tap submits once.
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
        LoginBindPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields below, so a repeated call fails at the check above rather than
        // on the null phoneBindView.
        this.target = null;

        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.et_user_phone = null;
        target.et_ems_valid = null;
        target.btn_phone_bind = null;

        phoneBindView.setOnClickListener(null);
        phoneBindView = null;
    }
}
