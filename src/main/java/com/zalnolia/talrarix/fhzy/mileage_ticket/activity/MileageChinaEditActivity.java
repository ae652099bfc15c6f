/*
 * Mileage-ticket variant of the shared China passenger edit screen, built on
 * TicketChinaEditBaseActivity with a TransfereeSavePresenter. Callers start it for a result,
 * passing a date list and a TransfereeModel. handleIntent reads the model back and locks or hides
 * fields depending on whether a comeFrom value was given and whether the record is the user's own,
 * then hands over to the base class. submitPassenger copies the form values into that model and
 * one credential entry and submits them. showTransferee forwards the saved result to
 * TransfereeHelper.confirmTransferee.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketChinaEditBaseActivity;

import java.io.Serializable;
import java.util.List;

import app.booking2.TransfereeHelper;

import briroza.TransfereeSavePresenter;

import ticket.view.TransfereeView;

@NBSInstrumented
public class MileageChinaEditActivity extends TicketChinaEditBaseActivity<TransfereeSavePresenter>
        implements TransfereeView {
    /**
     * The casts pick the Serializable and Parcelable putExtra overloads. The same model is stored
     * under transfereeModel and, after conversion by PassengerModel.poJo, under passengerModel.
     */
    private static Intent createIntent(Activity activity,
                                       List<String> dateList,
                                       TransfereeModel transfereeModel,
                                       PassengerModel passengerModel) {
        Intent intent = new Intent(activity, MileageChinaEditActivity.class);
        intent.putExtra("dateList", (Serializable) dateList);
        intent.putExtra("transfereeModel", (Parcelable) transfereeModel);
        intent.putExtra("passengerModel", (Parcelable) passengerModel);
        return intent;
    }

    public static void start(Activity activity,
                             List<String> dateList,
                             TransfereeModel transfereeModel) {
        // An empty comeFrom selects the non-management path in handleIntent; the result comes back
        // with request code 4.
        startForResult(activity, dateList, "", 4, transfereeModel);
    }

    public static void startForResult(Activity activity,
                                      List<String> dateList,
                                      String comeFrom,
                                      int requestCode,
                                      TransfereeModel model) {
        Intent intent = createIntent(activity, dateList, model, PassengerModel.poJo(model));
        intent.putExtra("comeFromActivity", comeFrom);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showTransferee(TransfereeModel transferee) {
        TransfereeHelper.confirmTransferee(this, transferee);
    }

    @Override
    protected void handleIntent(Intent intent) {
        layout_credit_type.setMileageBook(true);

        TransfereeModel transfereeModel =
                getIntent().getParcelableExtra("transfereeModel");
        String comeFromActivity = getIntent().getStringExtra("comeFromActivity");

        // Example: start passes an empty string, so isManage is false; any non-blank comeFrom from
        // startForResult gets the locked management layout.
        boolean isManage = !TextHelper.isBlankOrNull(comeFromActivity);
        if (!isManage) {
            // Birthday stays editable only for someone else's record with no birth date yet. A
            // non-self model with a blank birth date enables it; the user's own record, or one
            // with a date on file, disables it.
            layout_birthday.setEnabled(!transfereeModel.isMyself() && TextHelper.isBlankOrNull(transfereeModel.getBirthDate()));
        } else {
            if (transfereeModel.isMyself()) {
                // In the management flow the user's own record cannot be saved: the save button is
                // hidden but keeps its layout space.
                btn_opportunity_save.setVisibility(View.INVISIBLE);
            }
            layout_credit_type.setEnabled(false);
            layout_birthday.setEnabled(false);
            et_credit_no.setEditEnable(false);
        }

        // For the user's own record, gender, nationality and phone are fixed in both flows.
        if (transfereeModel.isMyself()) {
            layout_gender.setEnabled(false);
            layout_nation.setEnabled(false);
            et_user_phone.setEditEnable(false);
        }

        // The card number and all name fields are shown from the model but disabled, so this
        // screen cannot change them.
        il_card_number.setVisibility(View.VISIBLE);
        il_card_number.setInputHintText("");
        il_card_number.setInputText(transfereeModel.getMainCardNo());
        et_lastname.setEnabled(false);
        et_firstname.setEnabled(false);
        et_enlast_name.setEnabled(false);
        et_enfirst_name.setEnabled(false);
        il_card_number.setEnabled(false);

        //里程票编辑不需要编辑会員卡
        layout_member_card.setVisibility(View.GONE);
        il_member_card.setVisibility(View.GONE);

        // Fields are adjusted before super.handleIntent runs, and the presenter is assigned after
        // it; submitPassenger passes presenter on, so it must already be set by then.
        super.handleIntent(intent);
        presenter = new TransfereeSavePresenter();
    }

    @Override
    protected void updateFieldsByCredential(String from) {
        super.updateFieldsByCredential(from);

        // Only the view_need_reflush update changes editability. The credential number is locked
        // when the record is the user's own and credential id C is selected, and enabled for any
        // other selection.
        if ("view_need_reflush".equals(from)) {
            String credentialId = layout_credit_type.getCredentialId();
            TransfereeModel transferee = getIntent().getParcelableExtra("transfereeModel");
            boolean forbidEdit = transferee.isMyself() && TextHelper.contentEquals3(credentialId, "C");
            et_credit_no.setEditEnable(!forbidEdit);
        }
    }

    @Override
    protected void submitPassenger() {
        // The model is re-read from the intent extras and then changed in place with the form
        // values before submission.
        TransfereeModel transfereeModel = getIntent().getParcelableExtra("transfereeModel");

        // Birthday, gender and nationality fall back to the model's stored value when their layout
        // is hidden, so a hidden field never overwrites stored data; phone is always read from the
        // field.
        String birthday = layout_birthday.getVisibility() == View.VISIBLE ?
                layout_birthday.getContentText().toString() : transfereeModel.getBirthDay();
        String gender = layout_gender.getVisibility() == View.VISIBLE ?
                layout_gender.getGender() : transfereeModel.getGender();
        String phone = et_user_phone.getContentText();
        String nationalityId = layout_nation.getVisibility() == View.VISIBLE ?
                layout_nation.getNationalityId() : transfereeModel.getNationality();

        transfereeModel.setGender(gender);
        transfereeModel.setPhone(phone);
        transfereeModel.setAreaCode(et_user_phone.getAreaCode());
        transfereeModel.setAreaCodeCountry(et_user_phone.getNationId());
        transfereeModel.setNationality(nationalityId);

        String selectCredentialType = layout_credit_type.getCredentialId();
        // A credential of the selected type is updated in place. When none matches, a new
        // CredentialInfo is created, so the submission always carries one credential.
        TransfereeModel.CredentialInfo selectCredential = TransfereeHelper.findCredential
                (transfereeModel.getCredentialInfos(), selectCredentialType);
        if (selectCredential == null) {
            selectCredential = new TransfereeModel.CredentialInfo();
        }
        selectCredential.setCredentialId(layout_credit_type.getSelectId());
        selectCredential.setCredentialType(selectCredentialType);
        selectCredential.setCredentialNumber(et_credit_no.getContentText());

        // Issuing country and validity are written only when their layouts are visible; otherwise
        // the credential keeps its previous values. The validity type is turned into a string by
        // concatenation.
        if (layout_nation_issue.getVisibility() == View.VISIBLE) {
            selectCredential.setPassportCountry(layout_nation_issue.getNationalityId());
        }

        if (layout_card_date.getVisibility() == View.VISIBLE) {
            String realExpireDate = layout_card_date.getDate2099();
            selectCredential.setValidityType("" + layout_card_date.getValidityType());
            selectCredential.setIdentityValidDate(realExpireDate);
        }

        TransfereeHelper.submitPassengerInfo(transfereeModel, selectCredential, birthday, presenter);
    }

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
