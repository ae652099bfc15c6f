/*
 * The last step of child registration: it shows the account phone from the map passed by
 * ChildRegisterInfoActivity, takes a password and hands both to RegisterPresenter. handleIntent
 * creates the presenter and reads the map stored under "childSetPasswordMap". submitPassword reads
 * that same map again and passes it, with the password, to presenter.register. Of the view
 * callbacks, showSubmitResult shows an alert whose callback opens ChildRegisterActivity, while
 * showError records a registration event and opens ChildRegisterSuccessActivity with the message.
 * The register button is enabled only while the password field has content.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.tendcloud.tenddata.TalkingDataProfile;
import com.tendcloud.tenddata.TalkingDataSDK;

import listener.AirEditTextListener;
import input.InputValidator;

import java.io.Serializable;
import java.util.Map;

import app.user.UserSession;

import talvevio.view.TalveVioSubmitView;

import ui.RegisterPresenter;

@NBSInstrumented
public class ChildRegisterPasswordActivity extends MvpBaseActivity<RegisterPresenter> implements TalveVioSubmitView, AirEditTextListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;

    /**
     * Prefilled with phone from the incoming map; it is not read back at submit time.
     */
    @BindView(R.id.et_user_account)
    AirSimpleEditText et_user_account;

    @BindView(R.id.et_set_password)
    AirPasswordEditText et_set_password;

    @BindView(R.id.btn_register)
    Button btn_register;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitleAndIcon(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.childRegister), iv_toolbar_right);
        // The presenter is created here, so submitPassword depends on handleIntent having run
        // first.
        presenter = new RegisterPresenter();
        Map<String, Object> map = ActivityNavigator.getMapExtra(getIntent(), "childSetPasswordMap");
        // phone is not set by the info screen itself; it comes through that screen's copy of its
        // own launch map.
        String phoneNumber = ObjectUtils.toSafeString(map.get("phone"));
        et_user_account.setContentText(phoneNumber);
        // Only the password field reports changes, so the button state depends solely on the
        // password.
        et_set_password.setAirEditTextListener(this);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_child_register_password;
    }


    @OnClick({R.id.iv_toolbar_right, R.id.btn_register})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.btn_register:
                // Sent before validation, so the event counts taps on register, not accepted
                // passwords.
                AnalyticsTracker.trackEventAsync("HYKEY47");
                submitPassword();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Reports a registration to the analytics SDK with the current user id, a new profile and an
     * empty string. It then sends an analytics event and opens ChildRegisterSuccessActivity with
     * the message.
     */
    @Override
    public void showError(String message) {
        TalkingDataSDK.onRegister(UserSession.getUserId(), TalkingDataProfile.createProfile(), "");
        AnalyticsTracker.trackEventAsync("HYKEY48");
        ChildRegisterSuccessActivity.li(this, message);
    }

    @Override
    public void showSubmitResult(Map<String, Object> map) {
        String message = this.getString(R.string.child_register_message);
        DialogUtils.showAlertMessageWithCallback(this, message, () -> openChildRegister(map));
    }

    private void openChildRegister(Map map) {
        ChildRegisterActivity.launchWithMap(this, map);
    }

    private void submitPassword() {
        // An invalid password stops here without any call to the presenter.
        if (!InputValidator.validate(et_set_password)) {
            return;
        }
        String password = et_set_password.getContentText();
        // Re-read from the intent rather than cached, so the request carries exactly the map this
        // activity was started with.
        Map<String, Object> map = ActivityNavigator.getMapExtra(getIntent(), "childSetPasswordMap");
        presenter.register(password, map);

    }


    @Override
    public void onContentChanged(String editTextName) {
        // Any non-empty password enables the button; length and format are left to InputValidator
        // at submit time.
        boolean isEnable = et_set_password.hasContent();
        btn_register.setEnabled(isEnable);
    }

    /**
     * Stores the map under the key that handleIntent and submitPassword read; the cast throws
     * ClassCastException if the map is not Serializable.
     */
    public static void start(Activity activity, Map<String, Object> map) {
        ActivityNavigator.startActivityWithSerializable(activity, ChildRegisterPasswordActivity.class, "childSetPasswordMap", (Serializable) map);
    }

    /**
     * Like the other lifecycle overrides, this only adds instrumentation hooks around the
     * superclass call.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
