/*
 * Shows a form for completing one traveller's identity details on a change-date booking and
 * returns the edited model to the screen that started it. start puts a ChangeDateCompletionModel
 * under the "data" extra and registers onResult. handleIntent then reads that model, fills the
 * bound layouts and attaches change listeners. updateFieldVisibility and onContentChanged share
 * one rule, built from isPersonalInfoNeeded and the nationality, that decides which fields show
 * and which must be filled before the next-step button enables. onSubmitClick copies the fields
 * back into the same model and sets it as the result under "data", which onResult hands to the
 * callback.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.talrarix.base.air.AirRouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.model.changedate.ChangeDateCompletionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.service.Callback;

@NBSInstrumented
public class ChangeDateCompletionActivity extends ActionBarActivity {

    @BindView(R.id.sl_nation)
    NationLayout          slNation;
    @BindView(R.id.il_last_name)
    TitleInputLayout      ilLastName;
    @BindView(R.id.il_first_name)
    TitleInputLayout      ilFirstName;
    @BindView(R.id.sl_birthday)
    BirthdayLayout        slBirthday;
    @BindView(R.id.sl_gender)
    GenderLayout          slGender;
    @BindView(R.id.sl_id_document_type)
    IDTypeLayout          slIdDocumentType;
    @BindView(R.id.il_credential_no)
    TitleContentLayout    ilCredentialNo;
    @BindView(R.id.sl_place_of_issue)
    NationLayout          slPlaceOfIssue;
    @BindView(R.id.sl_card_date)
    DateLayout            slCardDate;
    @BindView(R.id.btn_next_step)
    AirButton             btnNextStep;

    /**
     * Set from the launch intent in handleIntent, then mutated in place and returned by
     * onSubmitClick; isPersonalInfoNeeded and onSubmitClick read it, so both assume handleIntent
     * has already run.
     */
    private ChangeDateCompletionModel model;

    @Override
    protected int getLayoutId4() {
        return 2131558480;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131820672);
        model = intent.getParcelableExtra("data");
        slNation.setShowMode(2);
        slNation.setNationalityId(model.getNationalityId());
        ilLastName.setInputText(model.getSurName());
        ilFirstName.setInputText(model.getGivenName());
        slBirthday.setContentText(model.getBirthday());
        slGender.setGender(model.getGender());
        if (model.isInter()) {
            slIdDocumentType.setUseFlag("C");
        } else {
            List<String> blacklist = new ArrayList<>();
            blacklist.add("C");
            slIdDocumentType.setBlacklist(blacklist);
            slIdDocumentType.setUseFlag("N");
        }
        // The credential id must be set before the next line reads it back through
        // getCredentialId. An id of "P" gives setSelectValidity(false), and any other id, null
        // included, gives true.
        slIdDocumentType.setCredentialId(model.getIdentityKind());
        slCardDate.setSelectValidity(!Objects.equals(slIdDocumentType.getCredentialId(), "P"));
        ilCredentialNo.setContentText(model.getIdentityId());
        slPlaceOfIssue.setContentText(model.getIssueCountry());
        slCardDate.setValidityWithText(model.getValidityType(), model.getIdentityValidDate());

        // Listeners are attached only after every field holds the model's values.
        // updateFieldVisibility is then called once directly, so the first layout already matches
        // the loaded nationality and document type.
        btnNextStep.setOnClickListener(this::onSubmitClick);
        slIdDocumentType.setAirEditTextListener(this::onIdTypeChanged);
        slNation.setAirEditTextListener(this::onNationChanged);
        updateFieldVisibility();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // btnNextStep is null until the bindings are set and again after unbind, so a call outside
        // that span does nothing.
        if (btnNextStep != null) {
            // When the five personal fields are visible, all nine fields must be filled; otherwise
            // only nationality, document type, credential number and place of issue count. For
            // example, a non-Chinese nationality requires all nine, while a Chinese nationality
            // with isInter false and credential id "RP" requires only the four.
            if (isPersonalInfoNeeded() || !slNation.isChineseNationality()) {
                btnNextStep.setEnabled(!(
                        !slNation.isFilled() ||
                                !ilLastName.isFilled() ||
                                !ilFirstName.isFilled() ||
                                !slBirthday.isFilled() ||
                                !slGender.isFilled() ||
                                !slIdDocumentType.isFilled() ||
                                !ilCredentialNo.isFilled() ||
                                !slPlaceOfIssue.isFilled() ||
                                !slCardDate.isFilled()
                ));
            } else {
                btnNextStep.setEnabled(!(
                        !slNation.isFilled() ||
                                !slIdDocumentType.isFilled() ||
                                !ilCredentialNo.isFilled() ||
                                !slPlaceOfIssue.isFilled()
                ));
            }
        }
    }

    /**
     * True for an inter model, or when the current credential id is none of "TID", "RP", "MP" and
     * "MHI". It reads the live picker value, so its answer changes with each document-type change.
     */
    private boolean isPersonalInfoNeeded() {
        return model.isInter() || !StringUtils.equalsAny(slIdDocumentType.getCredentialId(), "TID", "RP", "MP", "MHI");
    }

    /**
     * Copies every field into the model, including fields hidden by updateFieldVisibility, so a
     * hidden field passes on whatever it last held; the result key "data" is the one onResult
     * reads.
     */
    private void onSubmitClick(View view) {
        model.setNationalityId(slNation.getNationalityId());
        model.setSurName(ilLastName.getInputTextString());
        model.setGivenName(ilFirstName.getInputTextString());
        model.setBirthday(slBirthday.getContentTextString());
        model.setGender(slGender.getGender());
        model.setIdentityKind(slIdDocumentType.getCredentialId());
        model.setIdentityId(ilCredentialNo.getContentTextString());
        model.setIssueCountry(slPlaceOfIssue.getNationalityId());
        model.setIdentityValidDate(slCardDate.getDate());
        model.setValidityType(slCardDate.getValidityType());
        IntentUtils2.setResultParcelable(self(), "data", model);
    }

    /**
     * Visibility is recomputed first, then the card-date validity selection follows the new
     * credential id by the same "P" rule used in handleIntent.
     */
    private void onIdTypeChanged(String text) {
        updateFieldVisibility();
        slCardDate.setSelectValidity(!Objects.equals(slIdDocumentType.getCredentialId(), "P"));
    }

    private void onNationChanged(String text) {
        updateFieldVisibility();
    }

    /**
     * Forwards the returned model only when the result is RESULT_OK, carries an intent and a
     * callback was given; a return without a result set reaches no callback.
     */
    private static void onResult(Callback<ChangeDateCompletionModel> callback, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && callback != null) {
            callback.accept(result.getData().getParcelableExtra("data"));
        }
    }

    /**
     * Four fields are always shown. Surname, given name, birthday, gender and card date show only
     * under the condition onContentChanged uses for its nine-field branch, and are GONE otherwise,
     * so the visible set and the required set stay in step.
     */
    private void updateFieldVisibility() {
        boolean ifPersonalInfoNeeded = isPersonalInfoNeeded();
        slNation.setVisibility(View.VISIBLE);
        slIdDocumentType.setVisibility(View.VISIBLE);
        ilCredentialNo.setVisibility(View.VISIBLE);
        slPlaceOfIssue.setVisibility(View.VISIBLE);
        ilLastName.setVisibility(ifPersonalInfoNeeded || !slNation.isChineseNationality() ? View.VISIBLE : View.GONE);
        ilFirstName.setVisibility(ifPersonalInfoNeeded || !slNation.isChineseNationality() ? View.VISIBLE : View.GONE);
        slBirthday.setVisibility(ifPersonalInfoNeeded || !slNation.isChineseNationality() ? View.VISIBLE : View.GONE);
        slGender.setVisibility(ifPersonalInfoNeeded || !slNation.isChineseNationality() ? View.VISIBLE : View.GONE);
        slCardDate.setVisibility(ifPersonalInfoNeeded || !slNation.isChineseNationality() ? View.VISIBLE : View.GONE);
    }

    /**
     * The model travels under the "data" extra that handleIntent reads, and the result returns
     * through onResult with the supplied callback, which may be null.
     */
    public static void start(AppCompatActivity context, ChangeDateCompletionModel parcelable, Callback<ChangeDateCompletionModel> callback) {
        Intent intent = new Intent(context, ChangeDateCompletionActivity.class);
        intent.putExtra("data", parcelable);
        AirRouter.startActivityForResult(context, intent, out -> onResult(callback, out));
    }

    /**
     * This and the following lifecycle overrides only wrap the superclass call in NBS tracing
     * hooks.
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

    /**
     * Unlike the other hooks, stopping is reported only before the superclass call, with no
     * matching end call.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
