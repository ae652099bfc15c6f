/*
 * Hosts face verification for the session user on an otherwise empty screen, with the toolbar
 * hidden. The static validateIdentity is a gate: it checks the credential number and name, then
 * either shows an alert dialog or runs the supplied action. validateAndStart uses that gate to
 * launch this activity with request code 10 and the identity model as a serializable extra. Once
 * launched, handleIntent builds a ValideModel from UserSession, attaches a ValidFragment and
 * starts its face step right away. Both the Back key and the fragment's finish request end the
 * screen with RESULT_OK.
 */
package com.zalnolia.talrarix.valid.identity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.common.ValideIndentityModel;
import com.zalnolia.talrarix.model.common.ValideModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.valid.identity.fragment.ValidFragment;

import callback.ActionCallback;
import callback.FoodTipCallback;

import app.user.UserSession;

@NBSInstrumented
public class ValidEmptyActivity extends ToolbarActivity {
    /**
     * ValidEmptyActivity_ViewBinding assigns this field; handleIntent hides it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The checks run in a fixed order: a blank or malformed ID (checked only when statusCode is
     * blank), then a special prefix, then a missing name in inputData; otherwise the action runs.
     * For example, with both models null, requiresValidation is false and inputData is null, so
     * every check is skipped and action runs.
     */
    public static void validateIdentity(AppCompatActivity activity,
                                        ValideModel inputData,
                                        String statusCode,
                                        ValideIndentityModel indentityModel,
                                        FoodTipCallback foodTipCallback,
                                        ActionCallback action) {
        // Validation applies when either model is present.
        boolean requiresValidation = inputData != null || indentityModel != null;
        // inputData takes precedence over indentityModel, and the number falls back to "" when
        // both are null.
        String credentialNumber = inputData != null ? inputData.idNumber :
                indentityModel != null ? indentityModel.getCredentialNum() : "";

        // A non-blank statusCode turns off this check, so a blank or malformed number then only
        // faces the special-prefix test.
        if (requiresValidation && (StringUtils2.isBlankOrNull(credentialNumber) || !ValidationUtils.isIdCardFormat(credentialNumber)) && StringUtils2.isBlankOrNull(statusCode)) {
            DialogInfoModel dialogModel = new DialogInfoModel(activity.getString(R.string.valid_name_check), false, false);
            // In this branch action is not run; the dialog callback reports false to
            // foodTipCallback, if there is one.
            DialogUtils.showAlertWithCallback(activity, dialogModel, () -> notifyNameMismatch(foodTipCallback));
        } else if (requiresValidation && ViewUtils.isSpecialPrefix(credentialNumber)) {
            DialogInfoModel dialogModel = new DialogInfoModel(activity.getString(R.string.valid_id_not_match), false, false);
            DialogUtils.showAlertWithCallback(activity, dialogModel, () -> notifyIdNumberMismatch(foodTipCallback));
        } else if (inputData != null && StringUtils2.isBlankOrNull(inputData.getName())) {
            // No callback is attached here, so neither action nor foodTipCallback is invoked.
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.valid_face_name_hint));
        } else {
            // action must be non-null by the time this branch is reached; validateAndStart always
            // supplies one.
            action.onAction();
        }
    }

    /**
     * Does nothing when callback is null, as it is when validateAndStart calls the gate.
     */
    private static void notifyNameMismatch(FoodTipCallback callback) {
        if (callback != null) {
            callback.onResult(false);
        }
    }

    private static void notifyIdNumberMismatch(FoodTipCallback callback) {
        if (callback != null) {
            callback.onResult(false);
        }
    }

    /**
     * The result flag is ignored: any finish request from the fragment closes the screen through
     * onBackPressed, and so returns RESULT_OK.
     */
    private void onFinishRequested(boolean result) {
        onBackPressed();
    }

    /**
     * Request code 10 identifies this screen's result to the calling activity.
     */
    private static void startWithIdentity(AppCompatActivity activity, ValideIndentityModel indentityModel) {
        ActivityNavigator.startActivityForResultWithSerializable(activity, ValidEmptyActivity.class,
                "ValideIndentityModel", indentityModel, 10);
    }

    /**
     * Passes null inputData and an empty statusCode, so only the identity model's credential
     * number is checked, including the format check. With a null foodTipCallback, a failed check
     * shows its dialog but reports nothing.
     */
    public static void validateAndStart(AppCompatActivity activity, ValideIndentityModel indentityModel) {
        validateIdentity(activity, null, "", indentityModel, null, () -> startWithIdentity(activity, indentityModel));
    }

    @Override
    protected void handleIntent(Intent intent) {
        // getUserInfo must return a non-null user, because its getters are called directly below.
        UserInfo userInfo = UserSession.getUserInfo();
        // This is null when the activity is started without the "ValideIndentityModel" extra.
        ValideIndentityModel indentityModel = (ValideIndentityModel) intent.getSerializableExtra("ValideIndentityModel");
        ValidFragment fragment = ValidFragment.getOrAddFragment(getSupportFragmentManager(), indentityModel, this::onFinishRequested);
        ValideModel validationModel = new ValideModel(userInfo.getCNLastName(), userInfo.getCNFirstName(),
                userInfo.getIdNumber(), userInfo.getUserId(), userInfo.getAge());
        validationModel.setLife(true);
        // The model is set before startValidStep, so it is already in place when the face step
        // begins.
        fragment.setValideModel(validationModel);
        fragment.startValidStep(ValidFragment.ValidMethod.FACE);
        toolbar.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        // Every exit reports RESULT_OK with an empty intent, whatever the verification outcome;
        // super.onBackPressed is not called.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_valid_empty;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate: it starts before the call and the create-end hook runs
        // after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
