/*
 * Collects a phone number and SMS code to bind to a user whose data arrives as a JSON string in
 * the "userJsonString" extra. handleIntent wires the toolbar and inputs and creates the
 * SmsCodePresenter, and input changes toggle the bind button. A click validates the phone and
 * sends phone, area code, code and the user's two ids through requestSmsCode. The showError
 * callback does not show its message; it saves the same JSON user into UserSession and opens the
 * home screen.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.account.presenter.SmsCodePresenter;
import app.contract.view.ErrorView2;
import app.user.UserSession;
import input.InputValidator;
import listener.AirEditTextListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class LoginBindPhoneActivity extends MvpBaseActivity<SmsCodePresenter> implements AirEditTextListener, ErrorView2 {

    /**
     * Filled by LoginBindPhoneActivity_ViewBinding from the annotated ids; handleIntent and the
     * input callbacks read them, so binding must be done first.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.et_ems_valid)
    AirValidCodeEditText et_ems_valid;
    @BindView(R.id.btn_phone_bind)
    Button btn_phone_bind;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.tv_bind_phone_tip));
        et_user_phone.setAirEditTextListener(this);
        // The code field is given this activity and the phone field it works with; the type "4"
        // sent here differs from the "3" used by LoginForgetPasswordActivity.
        et_ems_valid.bindPhoneEditText(this, et_user_phone);
        et_ems_valid.setSmsType("4");

        presenter = new SmsCodePresenter();
    }

    /**
     * The JSON is stored under "userJsonString", the key that submitBindPhone and showError both
     * read back, so callers must pass it.
     */
    public static void start(Activity activity, String userJsonString) {
        ActivityNavigator.startActivityWithSerializable(activity, LoginBindPhoneActivity.class, "userJsonString", userJsonString);
    }

    @Override
    public void onContentChanged(String input) {
        // Both checks must pass, so a filled phone with an invalid code leaves the button
        // disabled. This runs on phone-field changes via the listener set in handleIntent.
        boolean enableNext = et_user_phone.isFilledOrOptional() && et_ems_valid.isValid();
        btn_phone_bind.setEnabled(enableNext);
    }

    private void submitBindPhone() {
        // A rejected phone ends here with no request sent.
        if (!InputValidator.validate(et_user_phone)) return;

        // The user is parsed again from the extra on every click to supply memberId and userId.
        UserInfo userInfo = JsonUtils.parseObject(getIntent().getExtras().getString("userJsonString"), UserInfo.class);

        Map<String, Object> params = new HashMap<>();
        params.put("phone", et_user_phone.getContentText());
        params.put("areaCode", et_user_phone.getNationCode());
        params.put("vericode", et_ems_valid.getContentText());
        params.put("memberId", userInfo.getMId());
        params.put("userId", userInfo.getUserId());
        presenter.requestSmsCode(params);
    }

    /**
     * Only the bind button is registered, so the switch has a single case.
     */
    @OnClick({R.id.btn_phone_bind})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_phone_bind:
                submitBindPhone();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showError(String errorMessage) {
        // errorMessage is not used; the user from the intent is stored and
        // HomeActivity.startHomeReordered is called, so the error path still leads home.
        UserSession.saveUserFromJson(getIntent().getExtras().getString("userJsonString"));
        HomeActivity.startHomeReordered(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the superclass's setup falls inside the traced
        // span. The remaining overrides likewise bracket their super call with NBS calls, and
        // onStop only reports the stop before delegating.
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
