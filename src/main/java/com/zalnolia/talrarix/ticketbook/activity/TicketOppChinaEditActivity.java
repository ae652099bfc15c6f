/*
 * Edits an existing passenger. It collects the form's values, checks them against the travel dates
 * passed in the intent, and hands a field map to a PassengerAgePresenter. Callers open it through
 * the static start methods, which pack the dates, the passenger and flags into extras under
 * request code 8; submitPassenger reads those extras back on every submit. A logged-in user's map
 * goes to loadRealAge, otherwise to queryPassengers. Both PassengerView callbacks show a success
 * alert, then finish with RESULT_OK and the passenger under the same passengerModel key used for
 * input.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import com.zalnolia.talrarix.ticketbook.view.TicketOppNameEdittext;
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
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.input.PassengerView;
import app.ticket2.TicketBookHelper;
import app.ticket.presenter.PassengerAgePresenter;
import app.user.UserSession;

@NBSInstrumented
public class TicketOppChinaEditActivity extends TicketChinaEditBaseActivity<PassengerAgePresenter> implements PassengerView {
    /**
     * Bound by the page's view binding; the page reads the name from et_lastname/et_firstname.
     */
    TicketOppNameEdittext layout_opp_name;

    /**
     * Uses request code 8, which is the code the caller's onActivityResult receives. No isHaveInf
     * extra is written on this path, so submitPassenger reads it as false and skips the
     * adult-with-infant check.
     */
    public static void startForResult(Activity activity, String pwdMwdType, List<String> dateList, PassengerModel passengerModel, boolean isStudentTicket, String childDate, boolean isVeldeLix, boolean isLimitEditType) {
        activity.startActivityForResult(createIntent(activity, pwdMwdType, dateList, passengerModel, isStudentTicket, childDate, isVeldeLix, isLimitEditType), 8);
    }

    /**
     * Always goes through startForResult with isHaveInf, isStudentTicket and isVeldeLix all false.
     */
    public static void start(Activity activity, String pwdMwdType, List<String> dateList, PassengerModel passengerModel, boolean isLimitEditType, String childDate) {
        // startWithInfFlag forces isStudentTicket to false by itself, so this call only needs to
        // pass false for isHaveInf and isVeldeLix.
        TicketOppChinaEditActivity.startWithInfFlag(activity, pwdMwdType, dateList, passengerModel, false, isLimitEditType, childDate, false);
    }

    public static void startWithInfFlag(Activity activity, String pwdMwdType, List<String> dateList, PassengerModel passengerModel, boolean isHaveInf, boolean isLimitEditType, String childDate, boolean isVeldeLix) {
        // isStudentTicket is always false on this path, whatever the passenger. isHaveInf is the
        // one extra that only this entry point writes.
        Intent intent = createIntent(activity, pwdMwdType, dateList, passengerModel, false, childDate, isVeldeLix, isLimitEditType);
        intent.putExtra("isHaveInf", isHaveInf);
        activity.startActivityForResult(intent, 8);
    }

    private static Intent createIntent(Activity activity, String pwdMwdType, List<String> dateList, PassengerModel passengerModel, boolean isStudentTicket, String childDate, boolean isVeldeLix, boolean isLimitEditType) {
        Intent intent = new Intent(activity, TicketOppChinaEditActivity.class);
        // These casts require dateList to be a Serializable list such as ArrayList, and
        // PassengerModel to implement Parcelable; otherwise they throw ClassCastException.
        // childDate is stored under the key childAge, which is the key submitPassenger reads.
        intent.putExtra("dateList", (Serializable) dateList);
        intent.putExtra("passengerModel", (Parcelable) passengerModel);
        intent.putExtra("pwdMwdType", pwdMwdType);
        intent.putExtra("isStudentTicket", isStudentTicket);
        intent.putExtra("childAge", childDate);
        intent.putExtra("isVeldeLix", isVeldeLix);
        intent.putExtra("isLimitEditType", isLimitEditType);
        return intent;
    }

    @Override
    public void showPassengerMap(Map<String, Object> mapPassengers, int realAge) {
        String passengerInfoJson = JsonUtils.toJsonString(mapPassengers);
        PassengerModel passenger = JsonUtils.parseObject(passengerInfoJson, PassengerModel.class);
        passenger.setRealAge(realAge);

        List<String> dateList = (List<String>) getIntent().getSerializableExtra("dateList");
        TicketBookHelper.setPassengerTypeByAge(passenger, dateList.get(0));
        TicketBookHelper.fillPassengerIds(passenger);

        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.account_set_success),
                () -> finishWithPassengerResult(passenger));
    }

    private void finishWithPassengerResult(PassengerModel passenger) {
        Intent intent = new Intent();
        intent.putExtra("passengerModel", (Parcelable) passenger);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        presenter = new PassengerAgePresenter();
    }

    @Override
    protected void submitPassenger() {
        String birthday;
        if (layout_birthday.getVisibility() == View.VISIBLE) {
            birthday = layout_birthday.getContentText().toString();
        } else {
            birthday = passenger.getBirthday();
        }
        String gender;
        if (layout_gender.getVisibility() == View.VISIBLE) {
            gender = layout_gender.getGender();
        } else {
            gender = passenger.getGender();
        }
        String et_credit_content = et_credit_no.getContentText();
        // For an ID card, the birthday encoded in the number replaces the typed or stored one
        // before the age is computed. The adult check below therefore judges the card's date.
        if (layout_credit_type.isIdCard()) {
            String[] strings = ViewUtils.parseIdCard(et_credit_content);
            birthday = strings[0];
        }

        List<String> dateList = (List<String>) getIntent().getSerializableExtra("dateList");
        // Age at the first travel date. Example: with a stored real age of 20, isHaveInf true, and
        // a birthday giving 17 here, the test is 20 >= 18 and 17 < 18, so the toast shows and
        // nothing is saved.
        int realAge = DateUtils.calculateAge(birthday, dateList.get(0));

        String childDate = getIntent().getStringExtra("childAge");

        boolean isHaveInf = getIntent().getBooleanExtra("isHaveInf", false);
        if (isHaveInf && passenger.getRealAge() >= 18 && realAge < 18) {//编辑旅客的真实年龄和输入的出生日期年龄不一致，并且真实年龄大于18
            ToastUtils.showTextToast(getString(R.string.or_18_travel_with_inf_per));
            return;
        }
        String nationId;
        if (layout_nation.getVisibility() == View.VISIBLE) {
            nationId = layout_nation.getNationalityId();
        } else {
            nationId = passenger.getNationalityId();
        }
        // The ID card is parsed again so its gender can be taken too, overriding the widget's or
        // the stored gender.
        if (layout_credit_type.isIdCard()) {
            String[] strings = ViewUtils.parseIdCard(et_credit_content);
            birthday = strings[0];
            gender = strings[1];

            //航班开始日期 计算出成人、儿童或婴儿年龄边界
            if (!StringUtils2.isBlankOrNull(childDate)) {
                // The bounds come from childDate measured at the first date. With two or more
                // dates, dates[0] is recomputed from the last date, so both ends of the trip shape
                // the range. The save is rejected when either comparison returns 1: birthday
                // against dates[1], or dates[0] against birthday.
                String[] dates = TicketBookHelper.splitDateRange(childDate, dateList.get(0));
                if (dateList.size() >= 2) {
                    dates[0] = TicketBookHelper.splitDateRange(childDate, dateList.get(dateList.size() - 1))[0];
                }
                if (DateUtils.compareDayStrings(birthday, dates[1]) == 1 || DateUtils.compareDayStrings(dates[0], birthday) == 1) {
                    ToastUtils.showTextToast(getString(R.string.a_old_user_no_chd_inf));
                    return;
                }
            }
            // A blank nationality on an ID-card passenger defaults to CN. Other identity kinds
            // keep whatever value was read, including blank.
            if (StringUtils2.isBlankOrNull(nationId)) {
                nationId = "CN";
            }
        }
        boolean isLimitEditType = getIntent().getBooleanExtra("isLimitEditType", false);
        // When edits are limited, the type derived from the birthday must equal the passenger's
        // real type. With three dates, only the first and the last are checked, and the last is
        // skipped when the first already differs.
        if (isLimitEditType && !passenger.isDefaultPassenger()) {
            String passengerType = TicketBookHelper.getPassengerTypeByBirthday(birthday, dateList.get(0));
            boolean isVaild = StringUtils2.contentEquals3(passenger.getRealPassengerType(), passengerType);
            if (dateList.size() >= 2 && isVaild) {
                passengerType = TicketBookHelper.getPassengerTypeByBirthday(birthday, dateList.get(dateList.size() - 1));
                isVaild = StringUtils2.contentEquals3(passenger.getRealPassengerType(), passengerType);
            }
            if (!isVaild) {
                ToastUtils.showTextToast(getString(R.string.a_old_user_no_chd_inf));
                return;
            }
        }

        String countryCode = tv_pwd_mwd.getCode();
        String pwd = tv_pwd_mwd.getContentText();

        Map<String, Object> map = new HashMap<>();

        List<PassengerModel.IdentityInfosBean> identityInfos = passenger.getIdentityInfos();
        // An existing identity with the selected id is reused so that its other fields survive;
        // otherwise a new one is filled. The list is then replaced with a new one holding only
        // this item, so the map carries no other identities.
        PassengerModel.IdentityInfosBean item = TicketBookHelper.findIdentityById(identityInfos, layout_credit_type.getSelectId());
        if (item == null) {
            item = new PassengerModel.IdentityInfosBean();
        }
        identityInfos = new ArrayList<>();

        String idKind = layout_credit_type.getCredentialId();
        item.setIdentityId(layout_credit_type.getSelectId());
        item.setIdentityKind(idKind);
        item.setIdentityNo(et_credit_content);
        item.setIfValid("1");
        boolean isVeldeLix = getIntent().getBooleanExtra("isVeldeLix", false);
        // isVeldeLix forces the validity date and issuing country into the identity even when
        // their widgets are hidden.
        if (isVeldeLix || layout_card_date.getVisibility() == View.VISIBLE) {
            String cardValidityDay = layout_card_date.getDate2099();
            item.setValidityType(layout_card_date.getValidityType() + "");
            item.setIdentityValidDate(cardValidityDay);
        }
        if (isVeldeLix || layout_nation_issue.getVisibility() == View.VISIBLE) {
            item.setPassportCountry(layout_nation_issue.getNationalityId());
        }

        String cardNo = il_member_card.getInputText().toString();
        String ffCardId = layout_member_card.getSelectId();

        // At most one card is sent. If a card id is selected, that card is updated with the typed
        // number, even a blank one. If only a number is typed, a new card without an id is
        // created. Otherwise the list stays empty.
        List<PassengerModel.CardInfosBean> cardInfos = new ArrayList<>();
        PassengerModel.CardInfosBean cardItem = new PassengerModel.CardInfosBean();
        if (!StringUtils2.isBlankOrNull(ffCardId)) {
            cardItem.setId(ffCardId);
            cardItem.setFfcompanyCode(layout_member_card.getCardType());
            cardItem.setFfcardNo(cardNo);
            cardItem.setIfValid("1");
            cardInfos.add(cardItem);
        } else if (!StringUtils2.isBlankOrNull(cardNo)) {
            cardItem.setFfcompanyCode(layout_member_card.getCardType());
            cardItem.setFfcardNo(cardNo);
            cardItem.setIfValid("1");
            cardInfos.add(cardItem);
        }

        map.put("personId", passenger.getPersonId());
        map.put("userId", UserSession.getUserId());

        // cnorenName is CN when the Chinese name fields are visible, and EN when they are hidden
        // and the stored Chinese names are reused. The value is written to the identity item,
        // which the branch below inspects.
        String cnorenName = "CN";
        if (et_lastname.getVisibility() == View.VISIBLE) {
            map.put("cnLastName", et_lastname.getContentText());//中文姓
            map.put("cnFirstName", et_firstname.getContentText());//中文名
        } else {
            map.put("cnLastName", passenger.getCnLastName());//中文姓
            map.put("cnFirstName", passenger.getCnFirstName());//中文名
            cnorenName = "EN";
        }

        if (et_enlast_name.getVisibility() == View.VISIBLE) {
            map.put("lastName", et_enlast_name.getContentText());//姓
            map.put("firstName", et_enfirst_name.getContentText());//名
        } else {
            map.put("lastName", passenger.getLastName());//姓
            map.put("firstName", passenger.getFirstName());//名
        }

        item.setCnorenName(cnorenName);
        // The disOfficerCredential keys are added only when the number is not blank, so they are
        // absent from the map rather than empty.
        if (!StringUtils2.isBlankOrNull(pwd)) {
            map.put("disOfficerCredentialKind", countryCode);
            map.put("disOfficerCredentialNo", pwd);
        }
        map.put("nationalityId", nationId);
        map.put("birthday", birthday);
        map.put("gender", gender);
        map.put("passengerPhone", et_user_phone.getContentText());
        map.put("areaCode", et_user_phone.getAreaCode());
        identityInfos.add(item);
        map.put("identityInfos", identityInfos);

        map.put("cardInfos", cardInfos);

        // Logged-in users go through loadRealAge. Otherwise a non-passport identity with
        // an "EN" name shows a confirm dialog: only cancel() submits, and onConfirm() leaves the
        // form open.
        if (UserSession.isLogin()) {
            presenter.loadRealAge(map, realAge);
        } else if (!StringUtils2.contentEquals3(item.getIdentityKind(), "P") && StringUtils2.contentEquals3(item.getCnorenName(), "EN")) {
            DialogConfirmFragment.ConfirmListener listener = new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void cancel() {
                    presenter.queryPassengers(map, realAge);
                }

                @Override
                public void onConfirm() {
                }
            };
            DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.dig_tip), getString(R.string.passenger_name_change), getString(R.string.bt_confrim)), listener);
        } else {
            presenter.queryPassengers(map, realAge);
        }
    }

    @Override
    public void showPassenger(PassengerModel passenger) {
        applyInputToPassenger(passenger);
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.account_set_success),
                () -> finishWithPassenger(passenger));
    }

    private void finishWithPassenger(PassengerModel passenger) {
        Intent intent = new Intent();
        intent.putExtra("passengerModel", (Parcelable) passenger);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the measured creation includes the base
        // class's setup. The end marker comes after it.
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
