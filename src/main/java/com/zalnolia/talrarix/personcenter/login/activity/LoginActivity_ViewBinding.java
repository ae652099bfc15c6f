/*
 * Binds LoginActivity's view fields and click handlers from an inflated view tree, in Butterknife
 * style. The constructor looks up every required id in source and assigns each match to the
 * activity's field. For five clickable views it also keeps the View locally and installs a
 * debounced listener that calls the activity's onClick between NBS click-tracking calls. unbind
 * reverses this: it clears every activity field, detaches the five listeners and drops its own
 * references. The constructor is meant for the UI thread, and unbind may run only once per
 * instance.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; unbind sets it to null, and that null is what marks the
     * binding as already cleared.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind can remove the click listeners installed on these five views; views
     * bound without a listener are not stored here.
     */
    private View toolbarRightView;
    private View registerTipView;
    private View forgetPasswordView;
    private View loginButtonView;
    private View changeLoginView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: findRequiredView fetches it and castView checks its type
        // for the field. The same untyped View is then stored and given a listener.
        View view;
        // findRequiredViewAsType throws if the id is absent or of another type, quoting the field
        // description, so the layout must hold every id bound here.
        target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivToolbarRight' and method 'onClick'");
        target.ivToolbarRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        toolbarRightView = view;
        // DebouncingOnClickListener drops a further click that arrives before its posted re-enable
        // runs, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // All five listeners call the same target.onClick, so the activity must branch on
                // the clicked view's id.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Display and input views bound without listeners; their fields exist so the activity can
        // read or update them.
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", AirPhoneEditText.class);
        target.etEmsValid = Utils.findRequiredViewAsType(source, R.id.et_ems_valid, "field 'etEmsValid'", AirValidCodeEditText.class);
        target.cbAgreeInstruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cbAgreeInstruction'", CheckBoxInstruction.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_login, "field 'tvChangeLogin' and method 'onClick'");
        target.tvChangeLogin = Utils.castView(view, R.id.tv_change_login, "field 'tvChangeLogin'", TextView.class);
        changeLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvTip95583 = Utils.findRequiredViewAsType(source, R.id.tv_tip_95583, "field 'tvTip95583'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_register_tip, "field 'tvRegisterTip' and method 'onClick'");
        target.tvRegisterTip = Utils.castView(view, R.id.tv_register_tip, "field 'tvRegisterTip'", TextView.class);
        registerTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", AirEnglishNumberEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AirPasswordEditText.class);
        target.layoutRootView = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'layoutRootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, because the field is cleared before the activity's fields are
        // nulled through this reference.
        LoginActivity target = this.target;
        // A second unbind throws here, before the listener fields below, already null by then, are
        // dereferenced.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field lets the view tree be released while the activity lives on;
        // the activity sees null in these fields afterwards.
        target.ivToolbarBack = null;
        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.ivToolbarRight = null;
        target.tvRegister = null;
        target.tvTimeTitle = null;
        target.etUserPhone = null;
        target.etEmsValid = null;
        target.cbAgreeInstruction = null;
        target.btnLogin = null;
        target.tvChangeLogin = null;
        target.tvTip95583 = null;
        target.tvRegisterTip = null;
        target.tvForgetPassword = null;
        target.etLoginName = null;
        target.etPassword = null;
        target.layoutRootView = null;

        // Each stored view loses its listener, so a late click can no longer reach the unbound
        // activity, and then the reference is dropped.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        registerTipView.setOnClickListener(null);
        registerTipView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        changeLoginView.setOnClickListener(null);
        changeLoginView = null;
    }
}
