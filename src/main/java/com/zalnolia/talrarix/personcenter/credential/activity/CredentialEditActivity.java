/*
 * Edits or adds one stored credential. The caller passes the credential in the "data" extra, and
 * the result comes back under request code 9872. handleIntent fills the type and number widgets
 * from that extra. Save validates the number, then either starts certificate validation or asks
 * the presenter to refresh. Presenter callbacks either finish the screen or start identity
 * validation. When a child screen returns RESULT_OK, onActivityResult copies the current inputs
 * into the model, adds any verification data to the request map, and submits through
 * presenter.requestDetail.
 */
package com.zalnolia.talrarix.personcenter.credential.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;
import app.user.UserSession;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.fhzy.account_manager.activity.AccountManagerActivity;
import com.zalnolia.talrarix.model.CredentialEditModel;
import com.zalnolia.talrarix.model.CredentialInfoModel;
import com.zalnolia.talrarix.model.ValidCertificateModel;
import com.zalnolia.talrarix.model.common.FaceValideModel;
import com.zalnolia.talrarix.model.common.ValideIndentityModel;
import com.zalnolia.talrarix.valid.certificate.activity.ValidCertificateActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import java.util.Map;

import credential.CredentialDetailPresenter;
import credential.CredentialDetailView;

import app.credential3.CredentialInfoPresenter;

/**
 * <p>
 * 编辑证件 。
 */
@NBSInstrumented
public class CredentialEditActivity extends ActionBarActivity<CredentialDetailPresenter> implements CredentialDetailView {

    @BindView(R.id.slIdType)
    IDTypeLayout slIdType;
    @BindView(R.id.ilIdNumber)
    IDNumberLayout ilIdNumber;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * The extra key "data" is the same key that handleIntent, onActivityResult and showDetailToast
     * read later, so all three must stay in step.
     */
    public static void start(Activity activity, CredentialEditModel model) {
        Intent intent = new Intent(activity, CredentialEditActivity.class);
        intent.putExtra("data", model);
        activity.startActivityForResult(intent, 9872);
    }


    private void startCertificateValidation() {
        // The branch is chosen from the type currently selected in the type widget, not from the
        // stored type. The request carries the new number together with the old type and number,
        // so the change can be checked against both.
        if (isPrdCredential()) {
            CredentialInfoModel oldData = ((CredentialEditModel) getIntent().getParcelableExtra("data")).model;
            ValideIndentityModel identityModel = new ValideIndentityModel(10000, 3);
            ValidCertificateModel certModel = new ValidCertificateModel("PRD");
            certModel.setCredentialID(ilIdNumber.getInputTextString());
            certModel.setCredentialTypeOld(oldData.getCredentialType());
            certModel.setCredentialIDOld(oldData.getCredentialID());
            ValidCertificateActivity.startCertificateForResultFromIdentity(this, 3, identityModel, certModel);
        } else {
            // For every other type, the presenter decides the next step through its callbacks:
            // showDetailPage, showDetailError, closeDetailPage or showDetailToast.
            presenter.refreshDetail();
        }
    }

    private boolean isPrdCredential() {
        return StringUtils2.contentEquals3(slIdType.getCredentialId(), "PRD");
    }

    private void showSuccessUI() {
        ToastUtils.showWhiteRightToastRes(R.string.my_credential_save_success);
        // The event value depends only on whether AccountManagerActivity is running. The same
        // choice is repeated in closeDetailPage and onActivityResult.
        String pageName = DeviceUtils.isActivityRunning(this, AccountManagerActivity.class) ? "凤凰知音-账户管理" : "个人中心-证件管理";
        AnalyticsTracker.trackEventWithValue("HY183F", pageName);
        ActivityNavigator.finishWithResult(this);
    }



    @Override
    public void showDetailPage() {
        showSuccessUI();
    }

    @Override
    public void showDetailError() {
        // Only the cancel path closes the screen. Confirming leaves the user on the edit page.
        DialogUtils.showInfoDialog(CredentialEditActivity.this, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }

    @Override
    public void closeDetailPage() {
        String pageName = DeviceUtils.isActivityRunning(this, AccountManagerActivity.class) ? "凤凰知音-账户管理" : "个人中心-证件管理";
        AnalyticsTracker.trackEventWithValue("HY183B", pageName);
        ActivityNavigator.finishWithResult(this);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mc_edit_certificate;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created here, before any callback can use it.
        presenter = new CredentialInfoPresenter();

        CredentialEditModel dataModel = intent.getParcelableExtra("data");
        CredentialInfoModel model = dataModel.model;

        // A blank or null stored ID means the entry is new. In that case the type stays fixed and
        // greyed out. When updating, the type can be changed, except to types in the caller's
        // blacklist.
        boolean isAdd = StringUtils2.isBlankOrNull(model.getCredentialID());

        if (isAdd) {
            setTitleRes(R.string.my_credential_edit_invalid_add);
            slIdType.setEnabled(false);
            slIdType.setContentColor(R.color.gray_middle);
        } else {
            setTitleRes(R.string.my_credential_edit_invalid_update);
            slIdType.setEnabled(true);
            slIdType.setBlacklist(dataModel.blacklist);
        }

        slIdType.setUseFlag("K");
        slIdType.setCredentialId(model.getCredentialType());
        slIdType.setContentText(model.getCredentialTypeDesc());
        // Linking the two widgets lets the type selector act on the number field.
        slIdType.setIDNumberLayout(ilIdNumber);

        ilIdNumber.setInputText(model.getCredentialID());
        // The number field's type follows the stored type at start, not any later selection.
        ilIdNumber.setIDType(model.getCredentialType());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The submit runs for any request code, as long as the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            String ifIncludePoint = "0";
            String imgBase64 = "";
            String authCode = "";
            ResponseMap params = new ResponseMap();

            String pageName = DeviceUtils.isActivityRunning(this, AccountManagerActivity.class) ? "凤凰知音-账户管理" : "个人中心-证件管理";
            CredentialEditModel dataModel = getIntent().getParcelableExtra("data");
            CredentialInfoModel model = dataModel.model;
            // The add or edit event is chosen from the stored ID before the inputs overwrite it,
            // so this check must come first.
            if (StringUtils.isEmptyOrNull(model.getCredentialID())) {
                AnalyticsTracker.trackEventWithValue("HY183A", pageName);
            } else {
                AnalyticsTracker.trackEventWithValue("HY183E", pageName);
            }
            // The entered number and the selected type are written into the model before
            // submitting.
            model.setCredentialID(ilIdNumber.getInputText().toString());
            model.setCredentialType(slIdType.getCredentialId());
            if (data != null) {
                FaceValideModel faceValideModel = (FaceValideModel) data.getSerializableExtra("faceInfo");
                if (faceValideModel != null) {
                    imgBase64 = faceValideModel.getImgBase64();
                    ifIncludePoint = faceValideModel.getIfIncludePoint();
                }
                authCode = data.getStringExtra("validCode");
                // Any request map returned by the child screen is copied in first, so the
                // verification keys below are added on top of it.
                Map paramsTemp = (Map) data.getSerializableExtra("requestMap");
                if (paramsTemp != null) {
                    params.putAll(paramsTemp);
                }
            }
            // A face image takes precedence over an auth code. If both are blank, only the copied
            // map entries are sent.
            if (!StringUtils2.isBlankOrNull(imgBase64)) {
                params.putString("imgBase64", imgBase64);
                params.putString("ifIncludePoint", ifIncludePoint);
            } else if (!StringUtils2.isBlankOrNull(authCode)) {
                params.putString("vericode", authCode);
                params.putString("phone", UserSession.getPhone());
                params.putString("areaCode", UserSession.getAreaCode());
            }
            presenter.requestDetail(model, params);
        }
    }

    @OnClick({R.id.btnSave})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btnSave:
                // Validation continues only when the number layout reports true.
                if (ViewTags.validateAllShowingErrors(ilIdNumber)) {
                    startCertificateValidation();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Enables the save button once the ID number is filled in.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // btnSave is null until the views are bound, so calls before binding return early.
        if (btnSave == null) {
            return;
        }
        btnSave.setEnabled(ilIdNumber.isFilled());
    }


    @Override
    public void showDetailToast(String message) {
        CredentialEditModel dataModel = (CredentialEditModel) getIntent().getParcelableExtra("data");
        CredentialInfoModel model = dataModel.model;

        ValidCertificateModel certModel = new ValidCertificateModel(slIdType.getCredentialId());
        certModel.setCredentialID(ilIdNumber.getInputTextString());

        // Both branches set the first argument of startWithCertificate to match the mode: 1 and 2
        // for a blank stored ID (add), 2 and 3 otherwise (update). Only the update branch passes
        // the old type and number.
        if (StringUtils2.isBlankOrNull(model.getCredentialID())) {
            ValidIdentityActivity.startWithCertificate(this, 1, message, 2, certModel);
        } else {
            certModel.setCredentialTypeOld(model.getCredentialType());
            certModel.setCredentialIDOld(model.getCredentialID());
            ValidIdentityActivity.startWithCertificate(this, 2, message, 3, certModel);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets its super call with instrumentation begin and end
        // hooks. For onStart and onStop, the state monitor is notified before the super call.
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
