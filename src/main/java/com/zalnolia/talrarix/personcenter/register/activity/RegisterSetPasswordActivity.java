/*
 * Drives the registration step where the user picks a password for the phone account carried in
 * the intent. openSetPassword stores the registration map under "registerSetPasswordMap", and
 * handleIntent reads it back to fill the account field and to make this screen the password
 * field's listener. That listener keeps the register button enabled only while the password has
 * content. submitPassword validates the password and passes it with the same map to
 * PasswordRegisterPresenter, then disables the button. The view callbacks re-enable it on failure,
 * go back to the account screen, or open the success screen, and each lifecycle override wraps its
 * super call in NBS tracing calls.
 */
package com.zalnolia.talrarix.personcenter.register.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.tendcloud.tenddata.TalkingDataProfile;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.contract.RefundCheckView;

import register.PasswordRegisterPresenter;

import listener.AirEditTextListener;
import input.InputValidator;

import java.io.Serializable;
import java.util.Map;

import app.user.UserSession;

/**
 * 设置注册密码
 */
@NBSInstrumented
public class RegisterSetPasswordActivity extends MvpBaseActivity<PasswordRegisterPresenter> implements RefundCheckView, AirEditTextListener {

    /**
     * The binding class fills these six fields before handleIntent runs. If the layout lacks any
     * of them, the binding throws instead of leaving a field null.
     */
    @BindView(R.id.et_user_account)
    AirSimpleEditText et_user_account;
    @BindView(R.id.et_set_password)
    AirPasswordEditText et_set_password;
    @BindView(R.id.btn_register)
    Button btn_register;

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;

    /**
     * This raw layout resource id must name a layout that contains every view id the binding looks
     * up.
     */
    @Override
    protected int getLayoutId4() {
        return 2131558795;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithBackAndIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right);
        // The presenter is created here, so any click that reaches submitPassword depends on
        // handleIntent having already run.
        presenter = new PasswordRegisterPresenter();
        // The phone entry of the map that openSetPassword stored under this key becomes the
        // displayed account.
        Map<String, Object> registerMap = IntentUtils2.getMapExtra(getIntent(), "registerSetPasswordMap");
        et_user_account.setContentText(StringUtils2.toSafeString(registerMap.get("phone")));
        // From here on, every edit of the password calls onContentChanged, which keeps the
        // button's enabled state in step with the field.
        et_set_password.setAirEditTextListener(this);
        ToastUtils2.trackRegisterPasswordView();
    }

    @OnClick({R.id.iv_toolbar_right, R.id.btn_register})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both bound views share this handler. An id matching neither case does nothing apart from
        // the surrounding instrumentation calls.
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                ToastUtils2.trackRegisterFfpStep3Click("客服");
                ToastUtils2.trackRegisterPasswordOtherClick("客服");
                ToastUtils2.trackRegisterCustomerServiceListView("设置密码页");
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.btn_register:
                // This event is sent before validation, so it is counted even when the password is
                // then rejected.
                AnalyticsUtils.trackEventAsync("HYKEY21");
                submitPassword();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        ToastUtils2.trackRegisterFfpStep3Click("返回");
        ToastUtils2.trackRegisterPasswordOtherClick("返回");
        super.onBackPressed();
    }

    private void submitPassword() {
        // Progress is tracked on every attempt, including ones that fail validation.
        ToastUtils2.trackRegisterPasswordCompleteProgress();
        // On failure it returns before the presenter call and before the button is disabled, so
        // the user can correct the input and tap again.
        if (!InputValidator.validate(et_set_password)) {
            return;
        }
        String pwd = et_set_password.getContentText();
        // The map is read again from the same intent extra, so it is the one handleIntent used to
        // show the phone.
        Map<String, Object> registerMap = IntentUtils2.getMapExtra(getIntent(), "registerSetPasswordMap");
        presenter.registerByPassword(pwd, registerMap);
        // Disabling after the hand-off blocks a second submit while the request is pending.
        // showError and showCheckResult undo this through onContentChanged, and so does any edit
        // of the password.
        btn_register.setEnabled(false);
    }

    /**
     * The argument is ignored and the state is read from the field itself. For example, an empty
     * password disables the button and one typed character enables it.
     */
    @Override
    public void onContentChanged(String s) {
        boolean hasText = et_set_password.hasContent();
        btn_register.setEnabled(hasText);
    }

    @Override
    public void showCheckResult(final Map<String, Object> registerMap) {
        AnalyticsUtils.trackEventWithValue("HYKEY25", getString(2131826102));
        // When the alert's callback runs, the user returns to the account screen with the map the
        // caller supplied, not the one in this activity's intent.
        DialogUtils.showAlertMessageWithCallback(this, getString(2131826103), () -> backToRegisterAccount(registerMap));
        // Passing an empty string only forces the button state to be recomputed, which re-enables
        // it if a password is still entered.
        onContentChanged("");
    }

    @Override
    public void showError(String error) {
        ToastUtils2.trackRegisterErrorPopup("设置密码页", error);
        // The label joins the formatted session phone and the error text as
        // "A::<phone>_B::<error>".
        ToastUtils2.trackRegisterFfpResultClick("A::" + TicketUtils.formatUserId(UserSession.getPhone()) + "_B::" + error);
        DialogUtils.showAlertMessage(this, error);
        onContentChanged("");
    }

    /**
     * Here hideLoadingView performs the completion steps. It registers the session user id with
     * TalkingData, sends tracking events, and opens the success screen.
     */
    @Override
    public void hideLoadingView() {
        TalkingDataSDK.onRegister(UserSession.getUserId(), TalkingDataProfile.createProfile(), "");
        AnalyticsUtils.trackEventAsync("HYKEY22");
        ToastUtils2.trackRegisterFfpStep3SecondClick("A::" + TicketUtils.formatUserId(UserSession.getPhone()) + "_B::注册");
        RegisterSuccessActivity.openRegisterSuccess(this);
    }

    private void backToRegisterAccount(Map registerMap) {
        RegisterAccountActivity.launchWithData(this, registerMap);
    }

    /**
     * The cast requires a Map implementation that is Serializable; any other map fails here with
     * ClassCastException before the screen starts.
     */
    public static void openSetPassword(Activity context, Map<String, Object> registerMap) {
        IntentUtils2.startActivityWithSerializable(context, RegisterSetPasswordActivity.class, "registerSetPasswordMap", (Serializable) registerMap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup and binding fall inside
        // the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported to the state monitor before super.onStart, and the stop before
        // super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
