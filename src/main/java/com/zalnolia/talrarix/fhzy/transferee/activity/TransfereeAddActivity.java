/*
 * Collects a new transferee's identity, name and contact details, validates them and submits them
 * through a TransfereeSubmitPresenter. handleIntent wires the form: Chinese name fields fill their
 * English counterparts with pinyin, the document-type picker shows or hides the place-of-issue and
 * validity fields, and OCR results fill gender, birthday and expiry. onContentChanged enables the
 * save button only when the required fields are filled. onClick then validates them again, showing
 * errors, before it builds the request map. When the presenter reports completion through
 * onRefreshDone, the activity opens a success screen and finishes with a result.
 */
package com.zalnolia.talrarix.fhzy.transferee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;
import app.transferee2.TransfereeBasePresenter;
import app.transferee2.TransfereeView;
import app.transferee3.TransfereeSubmitPresenter;
import app.user.UserSession;
import app.util.LocaleHelper;

import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.base.activity.SuccessActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogWebFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.MemberCardLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.WebViewModel;

import java.util.Objects;

/**
 * Fields are assigned by TransfereeAddActivity_ViewBinding. The set of required fields depends on
 * two things: whether the selected document is a Chinese credential and whether the nationality is
 * Chinese.
 */
@NBSInstrumented
public class TransfereeAddActivity extends ActionBarActivity<TransfereeBasePresenter> implements TransfereeView {
    @BindView(R.id.btnSave)
    AirButton btnSave;
    @BindView(R.id.slNation)
    NationLayout slNation;
    @BindView(R.id.ilLastNameCn)
    ChineseLayout ilLastNameCn;
    @BindView(R.id.ilLastNameEn)
    EnglishLayout ilLastNameEn;
    @BindView(R.id.ilFirstNameCn)
    ChineseLayout ilFirstNameCn;
    @BindView(R.id.ilFirstNameEn)
    EnglishLayout ilFirstNameEn;
    @BindView(R.id.slIdDocumentType)
    IDTypeLayout slIdDocumentType;
    @BindView(R.id.ilCredentialNo)
    IDNumberLayout ilCredentialNo;
    @BindView(R.id.slPlaceOfIssue)
    NationLayout slPlaceOfIssue;
    @BindView(R.id.slCardValidDate)
    DateLayout slCardValidDate;
    @BindView(R.id.slBirthday)
    BirthdayLayout slBirthday;
    @BindView(R.id.slGender)
    GenderLayout slGender;
    @BindView(R.id.ilPhoneNumber)
    PhoneLayout ilPhoneNumber;
    @BindView(R.id.ilCardNumber)
    MemberCardLayout ilCardNumber;

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_transferee_input;
    }

    /**
     * onClick calls presenter.showData, so the TransfereeSubmitPresenter assigned here must be in
     * place before the first save.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.fhzy_add_transferee);

        pageName = "HY100";
        presenter = new TransfereeSubmitPresenter();

        rightLabelView.setVisibility(View.VISIBLE);
        rightLabelView.setText(R.string.fhzy_assignee_rules);
        rightLabelView.setOnClickListener(this::showAssigneeRules);

        slNation.setNationalityId("CN");

        // Each edit to a Chinese name field overwrites the matching English field with its pinyin,
        // and a document-type change re-runs onIdTypeChanged.
        ilLastNameCn.setAirEditTextListener(this::syncLastNameEn);
        ilFirstNameCn.setAirEditTextListener(this::syncFirstNameEn);
        slIdDocumentType.setAirEditTextListener(this::onIdTypeChanged);

        slIdDocumentType.setUseFlag("A");

        // Links the type picker to the number field, so the chosen document type is tied to the
        // number input.
        slIdDocumentType.setIDNumberLayout(ilCredentialNo);
        slPlaceOfIssue.setShowMode(2);

        // OCR on the credential number field fills gender, birthday and expiry through
        // fillFromOcr.
        ilCredentialNo.setOcrListener(this::fillFromOcr);
    }

    /**
     * Reached through the debounced click listener installed by the binding class.
     */
    @OnClick(R.id.btnSave)
    public void onClick() {
        boolean isCredentialValid;
        // Chinese credentials leave out place of issue and validity date, the same two fields that
        // onIdTypeChanged hides for them.
        if (slIdDocumentType.isChineseCredential()) {
            isCredentialValid = ViewTags.validateAllShowingErrors(
                    slNation, slIdDocumentType, ilCredentialNo,
                    slBirthday, slGender, ilPhoneNumber);
        } else {
            isCredentialValid = ViewTags.validateAllShowingErrors(
                    slNation, slIdDocumentType, ilCredentialNo,
                    slPlaceOfIssue, slCardValidDate,
                    slBirthday, slGender, ilPhoneNumber);
        }
        boolean isUserValid;
        if (slNation.isChineseNationality()) {
            // Because && short-circuits, the name fields are checked only when every credential
            // field passed, so name errors appear only after the first group is correct.
            isUserValid = isCredentialValid && ViewTags.validateAllShowingErrors(
                    ilFirstNameCn, ilLastNameCn, ilLastNameEn, ilFirstNameEn);
        } else {
            isUserValid = isCredentialValid && ViewTags.validateAllShowingErrors(
                    ilLastNameEn, ilFirstNameEn);
        }
        if (isUserValid) {
            // lastName and firstName always come from the English fields. cnLastName and
            // cnFirstName are sent for every nationality, even when they were not validated.
            ResponseMap params = ResponseMap.empty()
                    .putString("mId", UserSession.getMId())
                    .putString("userId", UserSession.getUserId())
                    .putCharSequence("mainCardNo", ilCardNumber.getInputText())
                    .putCharSequence("lastName", ilLastNameEn.getInputText())
                    .putCharSequence("firstName", ilFirstNameEn.getInputText())
                    .putCharSequence("birthday", slBirthday.getContentText())
                    .putString("gender", slGender.getGender())
                    .putString("nationality", slNation.getNationalityId())
                    .putCharSequence("phone", ilPhoneNumber.getInputText())
                    .putString("areaCode", ilPhoneNumber.getAreaCode())
                    .putString("areaCodeCountry", ilPhoneNumber.getAreaCodeCountry())
                    .putString("credentialOperation", "ADD")
                    .putString("certificateKind", slIdDocumentType.getCredentialId())
                    .putCharSequence("certificateNo", ilCredentialNo.getInputText())
                    .putCharSequence("cnLastName", ilLastNameCn.getInputText())
                    .putCharSequence("cnFirstName", ilFirstNameCn.getInputText());
            // Validity date, validity type and issuing country are added only for non-Chinese
            // credentials, the same case in which those fields were validated.
            if (!slIdDocumentType.isChineseCredential()) {
                params.putString("identityValidDate", slCardValidDate.getDate())
                        .putString("validityType", slCardValidDate.getValidityTypeString())
                        .putString("passportCountry", slPlaceOfIssue.getNationalityId());
            }
            // The event fires before the request is sent, so it counts attempts; the completion
            // event is sent later in onRefreshDone.
            AnalyticsUtils.trackEventAsync("HY34A");
            presenter.showData(params);
        }
    }

    /**
     * onContentChanged can run when the content view is set, before the bindings have filled
     * btnSave, and the null check skips that call. Otherwise it applies the same required-field
     * sets as onClick, using isFilled without showing errors. btnSave is enabled only when every
     * field in the current set is filled.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btnSave == null) {
            return;
        }
        boolean isFirstFormValid;
        if (slIdDocumentType.isChineseCredential()) {
            isFirstFormValid = slNation.isFilled()
                    && slIdDocumentType.isFilled()
                    && ilCredentialNo.isFilled()
                    && slBirthday.isFilled()
                    && slGender.isFilled()
                    && ilPhoneNumber.isFilled();
        } else {
            isFirstFormValid = slNation.isFilled()
                    && slIdDocumentType.isFilled()
                    && ilCredentialNo.isFilled()
                    && slPlaceOfIssue.isFilled()
                    && slCardValidDate.isFilled()
                    && slBirthday.isFilled()
                    && slGender.isFilled()
                    && ilPhoneNumber.isFilled();
        }
        if (slNation.isChineseNationality()) {
            btnSave.setEnabled(isFirstFormValid
                    && (ilFirstNameCn.isFilled()
                    && ilLastNameCn.isFilled()
                    && ilLastNameEn.isFilled()
                    && ilFirstNameEn.isFilled()));
        } else {
            btnSave.setEnabled(isFirstFormValid
                    && (ilLastNameEn.isFilled()
                    && ilFirstNameEn.isFilled()));
        }
    }

    private void showAssigneeRules(View view) {
        // Lifetime platinum tier members get rules type "1" and everyone else gets "0". The
        // language and the type are encoded into the rules page query string.
        String type = UserSession.isLifetimePlatinumTier() ? "1" : "0";
        String url = "https://m.carrier.example/ac/c/invoke/assigneeRules@pg?"
                + ResponseMap.empty()
                .putString("lang", LocaleHelper.getLanguage())
                .putString("type", type)
                .toQueryString();
        WebViewModel model = new WebViewModel(url, getString(R.string.fhzy_assignee_rules));
        model.setButtonText(getString(R.string.app_ok));
        // The dialog shows the rules page with an OK button. Closing it runs doNothing, so no
        // follow-up action takes place.
        DialogWebFragment.showWebDialog(self(), model, TransfereeAddActivity::doNothing);
    }

    private static void doNothing() {
        // do nothing
    }

    /**
     * The input argument is ignored, and the current Chinese field text is read instead. Blank
     * text clears the English field; otherwise the English field is replaced with the pinyin of
     * the Chinese text, discarding any manual English edit.
     */
    private void syncLastNameEn(String input) {
        if (TextHelper.isBlankOrNull(ilLastNameCn.getInputText().toString())) {
            ilLastNameEn.setInputText("");
        } else {
            ilLastNameEn.setInputText(ViewUtils.toPinyin(ilLastNameCn.getInputText().toString()));
        }
    }

    /**
     * Same as syncLastNameEn, applied to the first-name pair.
     */
    private void syncFirstNameEn(String input) {
        if (TextHelper.isBlankOrNull(ilFirstNameCn.getInputText().toString())) {
            ilFirstNameEn.setInputText("");
        } else {
            ilFirstNameEn.setInputText(ViewUtils.toPinyin(ilFirstNameCn.getInputText().toString()));
        }
    }

    /**
     * Shows place of issue and validity date only for non-Chinese credentials. Validity selection
     * is turned off only when the credential id is "P" and turned on for every other id, Chinese
     * or not.
     */
    private void onIdTypeChanged(String input) {
        if (slIdDocumentType.isChineseCredential()) {
            slPlaceOfIssue.setVisibility(View.GONE);
            slCardValidDate.setVisibility(View.GONE);
        } else {
            slPlaceOfIssue.setVisibility(View.VISIBLE);
            slCardValidDate.setVisibility(View.VISIBLE);
        }
        slCardValidDate.setSelectValidity(!Objects.equals(slIdDocumentType.getCredentialId(), "P"));
    }

    /**
     * Only gender, birthday and validity date are overwritten with the OCR values. The name,
     * number and phone fields are left as they are.
     */
    private void fillFromOcr(OcrModel ocrModel) {
        slGender.setGender(ocrModel.getGender());
        slBirthday.setContentText(ocrModel.getBirth());
        slCardValidDate.setContentText(ocrModel.getExpiryDate());
    }

    /**
     * Called after the submission completes. The success screen is started first, titled with this
     * page's title, and then this activity finishes with a result for its caller.
     */
    @Override
    public void onRefreshDone() {
        AnalyticsUtils.trackEventAsync("HY34B");
        SuccessActivity.startFromContext(this,
                getTitle().toString(),
                getString(R.string.fhzy_transferee_add_success));
        IntentUtils2.finishWithResult(this);
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass calls in the tracing
     * instrumentation's begin and end hooks. Tracing starts before super.onCreate so that the
     * whole create phase falls inside it.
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
