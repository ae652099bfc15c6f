/*
 * Shows a form where the user enters an ID number for a credential type fixed to "C", submits it
 * with identifiers from a stored user record, and then leads into bank validation. handleIntent
 * locks the type field, creates the presenter and loads userInfo from the "rePasswordUserInfo"
 * preference, so it must run before any submit. submitRiskInfo validates both fields, builds the
 * request map, writes the type and number into userInfo and hands the map to the presenter. When
 * refreshView is called, a request is sent and its callback opens a tip dialog. Confirming that
 * dialog saves userInfo back under the same preference key and starts the bank validation screen.
 * The lifecycle and key overrides only wrap the base calls with tracing hooks.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.account.presenter.FormSubmitPresenter;

import app.contract.view.RefreshView;

import butterknife.BindView;
import butterknife.OnClick;

import requestutil.RequestHelper;

import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.view.AutoLinesTextView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.valid.BankValidTipFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.valid.login.activity.ValidBankLoginActivity;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class LoginRiskIDAddActivity extends MvpBaseActivity<FormSubmitPresenter> implements RefreshView {

    @BindView(R.id.iv_toolbar_back)
    ImageView     iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    AutoLinesTextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar       toolbar;
    @BindView(R.id.sl_id_document_type)
    IDTypeLayout  slIdDocumentType;
    @BindView(R.id.il_credential_no)
    IDNumberLayout ilCredentialNo;
    @BindView(R.id.btn_save)
    Button        btnSave;
    /**
     * Loaded from JSON in handleIntent, given the entered credential type and number in
     * submitRiskInfo, and serialized back to preferences in gotoBankValidation, so the saved
     * record carries the updated values.
     */
    private UserInfo userInfo;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Bound fields stay null until view binding has run, so a content change reported before
        // that returns without touching the button.
        if (btnSave == null) {
            return;
        }
        // The button is enabled only while both the type label and the typed number are non-empty;
        // a filled label with no number leaves it disabled.
        btnSave.setEnabled(!StringUtils.hasEmpty(slIdDocumentType.getContentText(),
                ilCredentialNo.getInputText()));
    }

    @OnClick(R.id.btn_save)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.btn_save) {
            submitRiskInfo();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitRiskInfo() {
        // If either layout fails its check, its error is shown and nothing is sent, nor is
        // userInfo changed.
        if (!ViewTags.validateAllShowingErrors(slIdDocumentType, ilCredentialNo)) {
            return;
        }

        UserInfo userInfo = this.userInfo;
        Map<String, Object> params = new HashMap<>();

        // Uses the same fixed type "C" that handleIntent puts on the type layout, and looks up its
        // display name from the app config.
        String credentialId = "C";
        String credentialTypeDesc = AppConfigHolder
                .getAppConfig().getCertificateTypeName(credentialId);
        String certType = credentialId;
        String certNo = ilCredentialNo.getInputText().toString();

        params.put("mainVersion", DeviceUtils.getAppVersionCode());
        // mainUserId and mId both take getUserId, while crmMemberId takes getMId.
        params.put("mainUserId", userInfo.getUserId());
        params.put("crmMemberId", userInfo.getMId());
        params.put("mId", userInfo.getUserId());
        params.put("mainVipCard", userInfo.getZiYinNo());
        params.put("mainDeviceType", "Android");
        params.put("credentialTypeDesc", credentialTypeDesc);
        params.put("credentialType", certType);
        params.put("credentialID", certNo);

        // userInfo is updated before the request goes out, so these values stay on it whatever the
        // submit's outcome.
        userInfo.setCredentialType(certType);
        userInfo.setCredentialNum(certNo);

        // presenter is the instance created in handleIntent.
        presenter.submitForm(params);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558708;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(
                this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(2131821686));

        // The credential type is fixed and cannot be changed by the user
        slIdDocumentType.setEnabled(false);
        // The number layout is linked to the type layout, and the type is set to the same "C" used
        // in submitRiskInfo, with its config name as the shown text so onContentChanged sees a
        // non-empty type.
        slIdDocumentType.setIDNumberLayout(ilCredentialNo);
        slIdDocumentType.setUseFlag("K");
        slIdDocumentType.setCredentialId("C");
        slIdDocumentType.setContentText(AppConfigHolder.getAppConfig().getCertificateTypeName("C"));
        // Created here and used later by submitRiskInfo.
        presenter = new FormSubmitPresenter();

        // Reads the record that gotoBankValidation writes under the same key.
        userInfo = JsonUtils.parseObject(PreferenceUtils2.getString("rePasswordUserInfo", ""), UserInfo.class);
    }

    @Override
    public void refreshView() {
        // showBankValidTip does not read the Boolean it receives, so the tip opens whenever this
        // callback runs.
        RequestHelper.sendRequest(this, this::showBankValidTip);
    }


    private void showBankValidTip(Boolean b) {
        BankValidTipFragment.show(this, this::gotoBankValidation);
    }

    private void gotoBankValidation() {
        // Saves the updated record under the key handleIntent reads, then opens the bank
        // validation screen with the value 3.
        PreferenceUtils2.putString("rePasswordUserInfo", JsonUtils.toJsonString(userInfo));
        ValidBankLoginActivity.start(this, 3);
    }

    public static void launch(Activity activity) {
        // Starts this screen with no extras; everything it needs comes from preferences and the
        // app config.
        IntentUtils2.startActivity(activity, LoginRiskIDAddActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the base onCreate and the create-end hook runs after it, so the
        // traced span covers the base setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
