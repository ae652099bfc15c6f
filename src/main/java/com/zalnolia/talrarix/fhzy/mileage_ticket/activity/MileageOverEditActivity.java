/*
 * Edit screen for one mileage-ticket passenger, opened for international bookings and started for
 * a result with the travel dates and the chosen TransfereeModel. handleIntent locks the name and
 * card-number fields and shows the main card number. It disables more fields when the passenger is
 * the user, or when a non-blank comeFromActivity marks the upgrade path. submitPassenger merges
 * the visible form values into the transferee read from the intent and hands it, with the
 * presenter, to TransfereeHelper. showTransferee, the TransfereeView callback, passes a transferee
 * on to TransfereeHelper.confirmTransferee.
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
import com.zalnolia.talrarix.ticketbook.activity.TicketOverEditBaseActivity;

import java.io.Serializable;
import java.util.List;

import ticket.view.TransfereeView;

import app.booking2.TransfereeHelper;

import briroza.TransfereeSavePresenter;

@NBSInstrumented
public class MileageOverEditActivity extends TicketOverEditBaseActivity<TransfereeSavePresenter> implements
        TransfereeView {

    /**
     * Passes an empty origin, so handleIntent takes the regular edit path. Uses request code 4,
     * which MileageOppSelectActivity answers by reloading its list.
     */
    public static void start(Activity context, List<String> dateList, TransfereeModel transferee) {
        startForResult(context, dateList, "", 4, transferee);
    }

    public static void startForResult(
            Activity context, List<String> dateList, String mComeFrom, int requestCode,
            TransfereeModel transferee) {

        // The passenger model is derived from the same transferee and sent alongside it.
        Intent intent = buildIntent(context, dateList, transferee, PassengerModel.poJo(transferee));
        intent.putExtra("comeFromActivity", mComeFrom);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Both models are cast to Parcelable and the date list to Serializable, so their runtime types
     * must support this or the cast throws.
     */
    private static Intent buildIntent(
            Activity context, List<String> dateList,
            TransfereeModel transferee, PassengerModel passenger) {

        Intent intent = new Intent(context, MileageOverEditActivity.class);
        intent.putExtra("dateList", (Serializable) dateList);
        intent.putExtra("transfereeModel", (Parcelable) transferee);
        intent.putExtra("passengerModel", (Parcelable) passenger);
        return intent;
    }

    @Override
    public void showTransferee(TransfereeModel transferee) {
        TransfereeHelper.confirmTransferee(this, transferee);
    }

    /**
     * On "view_need_reflush", after the superclass has handled the event, this locks the
     * credential number only when the passenger is the user and the selected type matches "C". Any
     * other type re-enables it, so switching the user's type away from "C" unlocks the number.
     */
    @Override
    public void onContentChanged(String event) {
        super.onContentChanged(event);
        if ("view_need_reflush".equals(event)) {
            // the passenger's own "C" credential number can't be edited
            String credentialsId = layout_credit_type.getCredentialId();
            TransfereeModel transferee = getIntent().getParcelableExtra("transfereeModel");
            boolean isAdultMyself = transferee.isMyself()
                    && TextHelper.contentEquals3(credentialsId, "C");
            et_credit_no.setEditEnable(!isAdultMyself);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        layout_credit_type.setMileageBook(true);

        TransfereeModel transfereeModel = getIntent().getParcelableExtra("transfereeModel");
        // Any non-blank comeFromActivity selects the upgrade path, as opposed to the empty string
        // passed by start. On that path the credential type, birthday and number are locked, and
        // the save button is hidden for the user's own record.
        boolean isFlightUpgrade = !TextHelper.isBlankOrNull(getIntent().getStringExtra("comeFromActivity"));
        if (isFlightUpgrade) {
            if (transfereeModel.isMyself()) {
                btn_opportunity_save.setVisibility(View.INVISIBLE);
            }
            layout_credit_type.setEnabled(false);
            layout_birthday.setEnabled(false);
            et_credit_no.setEditEnable(false);
        } else {
            // Outside the upgrade path, the birthday can be picked only for someone other than the
            // user whose birth date is still blank; another passenger with a stored birth date
            // gets a locked field.
            layout_birthday.setEnabled(!transfereeModel.isMyself() && TextHelper.isBlankOrNull(transfereeModel.getBirthDate()));
        }
        if (transfereeModel.isMyself()) {
            // 勾选本人后，性别国籍和手机号变灰色
            layout_gender.setEnabled(false);
            layout_nation.setEnabled(false);
            et_user_phone.setEditEnable(false);
        }
        // The main card number is shown read-only, like the names, and the member card rows are
        // hidden.
        il_card_number.setVisibility(View.VISIBLE);
        il_card_number.setInputText(transfereeModel.getMainCardNo());
        il_card_number.setInputHintText("");
        et_last_name.setEnabled(false);
        et_first_name.setEnabled(false);
        il_card_number.setEnabled(false);
        layout_member_card.setVisibility(View.GONE);
        il_member_card.setVisibility(View.GONE);
        // The widget states are set before super.handleIntent, and the presenter is assigned only
        // after it returns.
        super.handleIntent(intent);
        presenter = new TransfereeSavePresenter();
    }

    /**
     * Each value comes from its widget when that widget is visible and otherwise falls back to the
     * stored model. The phone is the exception and is always read from the form. The model from
     * the intent is then updated with these values.
     */
    @Override
    protected void submitPassenger() {
        TransfereeModel transfereeModel = getIntent().getParcelableExtra("transfereeModel");
        String birthDay;
        if (layout_birthday.getVisibility() == View.VISIBLE) {
            birthDay = layout_birthday.getContentText().toString();
        } else {
            birthDay = transfereeModel.getBirthDay();
        }
        String gender;
        if (layout_gender.getVisibility() == View.VISIBLE) {
            gender = layout_gender.getGender();
        } else {
            gender = transfereeModel.getGender();
        }
        String phone = et_user_phone.getContentText();
        String nationId;
        if (layout_nation.getVisibility() == View.VISIBLE) {
            nationId = layout_nation.getNationalityId();
        } else {
            nationId = transfereeModel.getNationality();
        }
        transfereeModel.setGender(gender);
        transfereeModel.setPhone(phone);
        transfereeModel.setAreaCode(et_user_phone.getAreaCode());
        transfereeModel.setAreaCodeCountry(et_user_phone.getNationId());
        transfereeModel.setNationality(nationId);

        String credentialsId = layout_credit_type.getCredentialId();
        // If the transferee already has a credential of the selected type, it is reused, so fields
        // not written below keep their stored values. Otherwise a fresh credential is filled from
        // the form.
        TransfereeModel.CredentialInfo cardInfo = TransfereeHelper.findCredential(transfereeModel.getCredentialInfos(), credentialsId);
        if (cardInfo == null) {
            cardInfo = new TransfereeModel.CredentialInfo();
        }

        cardInfo.setCredentialId(layout_credit_type.getSelectId());
        cardInfo.setCredentialType(credentialsId);
        cardInfo.setCredentialNumber(et_credit_no.getContentText());
        // The issuing country and validity are written only when their layouts are visible. The
        // validity type is stored as a string.
        if (layout_nation_issue.getVisibility() == View.VISIBLE) {
            cardInfo.setPassportCountry(layout_nation_issue.getNationalityId());
        }
        if (layout_card_date.getVisibility() == View.VISIBLE) {
            String identityValidDate = layout_card_date.getDate2099();
            cardInfo.setValidityType(layout_card_date.getValidityType() + "");
            cardInfo.setIdentityValidDate(identityValidDate);
        }
        // The birthday is passed separately instead of being set on the model.
        TransfereeHelper.submitPassengerInfo(transfereeModel, cardInfo, birthDay, presenter);
    }

    /**
     * Tracing starts before super.onCreate and ends after it, so the base class's setup is
     * included.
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

    /**
     * Start and stop are reported to the application state monitor. The resume and restart
     * overrides bracket the superclass call with begin and end calls.
     */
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
