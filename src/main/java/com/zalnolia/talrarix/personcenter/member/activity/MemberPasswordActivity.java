/*
 * Changes the member's password after an identity check. Tapping save opens ValidIdentityActivity
 * for a result. When that screen returns RESULT_OK, onActivityResult turns the returned face image
 * or verification code into request parameters. requestChangePassword then sends them with the old
 * and new passwords read from the fields at that moment. On success a dialog asks the user to log
 * in again, and its button starts LoginActivity with the task cleared.
 */
package com.zalnolia.talrarix.personcenter.member.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.GatewayException;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.layout.PassWordLayout;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.common.FaceValideModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import app.api.ServiceApi;

@NBSInstrumented
public class MemberPasswordActivity extends ActionBarActivity {
    @BindView(R.id.il_old_password)
    PassWordLayout ilOldPassword;
    @BindView(R.id.il_new_password)
    PassWordLayout ilNewPassword;
    @BindView(R.id.btn_save)
    Button btnSave;

    public static void start(Context context) {
        Intent intent = new Intent(context, MemberPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.member_input_password);
        pageName = "HY42";
        ilOldPassword.setPasswordShow(true);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_member_password;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;

        // Defaults let the request go out even with no extras: an empty image and code, and
        // ifIncludePoint "0".
        String base64 = "";
        String validCode = "";
        String ifIncludePoint = "0";
        if (data != null) {
            FaceValideModel faceInfo = (FaceValideModel) data.getSerializableExtra("faceInfo");
            if (faceInfo != null) {
                base64 = faceInfo.getImgBase64();
                ifIncludePoint = faceInfo.getIfIncludePoint();
            }
            // validCode is read whether or not faceInfo was present, so both may be available at
            // once.
            validCode = data.getStringExtra("validCode");
        }

        ResponseMap param = new ResponseMap();
        // The face image wins over the code, and only one of them is sent. Example: faceInfo with
        // a non-blank image plus a validCode sends imgBase64 and faceInfo's ifIncludePoint. No
        // faceInfo but a code sends vericode and ifIncludePoint "0". Neither sends only
        // ifIncludePoint.
        if (!StringUtils2.isBlankOrNull(base64)) {
            param.putString("imgBase64", base64);
        } else if (!StringUtils2.isBlankOrNull(validCode)) {
            param.putString("vericode", validCode);
        }
        param.putString("ifIncludePoint", ifIncludePoint);
        requestChangePassword(param);

    }

    private void requestChangePassword(ResponseMap param) {
        // The passwords are read from the fields at request time, after the identity check has
        // returned, not at the moment save was tapped.
        String oldPassWord = ilOldPassword.getInputText().toString();
        String newPassWord = ilNewPassword.getInputText().toString();

        ServiceApi.getInstance().editPassword(this, oldPassWord, newPassWord, param, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onFailure(GatewayException exception) {
                // Keeps the base error handling through super and adds a failure event.
                super.onFailure(exception);
                AnalyticsTracker.trackEventAsync("HYKEY78");
            }

            @Override
            public void onSuccess(Result result) {
                showSuccessDialog();
            }
        });
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // btnSave is null when this runs before the views are bound, so the check avoids a
        // NullPointerException.
        if (btnSave == null) return;

        // Save requires both fields to pass their own validate and the new password to differ from
        // the old one. Equal texts keep it disabled even when both are valid.
        btnSave.setEnabled(
                ilOldPassword.validate() && ilNewPassword.validate() &&
                        !StringUtils.contentEquals(ilOldPassword.getInputText().toString(),
                                ilNewPassword.getInputText().toString())
        );
    }

    @OnClick(R.id.btn_save)
    public void updatePassword() {
        // Only starts the identity check; the password request is sent later from
        // onActivityResult.
        ValidIdentityActivity.startByType(this, 1, 10007, 9);
        AnalyticsTracker.trackEventAsync("HYKEY74");
    }

    public void showSuccessDialog() {
        AnalyticsTracker.trackEventAsync("HYKEY75");
        DialogUtils.showTitledDialogWithButton(this, getString(R.string.common_input_tips), getString(R.string.member_input_password_success), getString(R.string.member_login_again), this::onLoginDialogConfirm);
    }

    /**
     * Confirming the success dialog tracks an event and sends the user to login with the task
     * cleared.
     */
    private void onLoginDialogConfirm(AlertDialog d) {
        AnalyticsTracker.trackEventAsync("HYKEY77");
        LoginActivity.startLoginClearTask(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Same instrumentation pattern as the other lifecycle overrides: begin and end hooks
        // around the super call, with onStop reporting only the stop.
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
