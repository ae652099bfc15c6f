/*
 * Edits one passenger's details for a booking and returns the edited passenger to the screen that
 * launched it, with request code 8. The launch intent carries the passenger, the trip date list
 * and option flags. submitPassenger reads these extras, checks the form against them, builds a
 * parameter map and hands it to PassengerAgePresenter. The two PassengerView callbacks,
 * showPassengerMap and showPassenger, each show a success dialog and then finish with the model as
 * a RESULT_OK extra. The lifecycle overrides wrap the superclass calls with NBS tracing and state
 * calls.
 */
package com.zalnolia.talrarix.ticketbook.activity;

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
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.PassengerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.input.PassengerView;

import app.ticket2.TicketBookHelper;

import app.ticket.presenter.PassengerAgePresenter;

/**
 * 价格政策限制证件类型的预定输入页面
 */
@NBSInstrumented
public class TicketOppOverEditActivity extends TicketOverEditBaseActivity<PassengerAgePresenter>
        implements PassengerView {

    /**
     * titleStr is stored under the key "pwdMwdType". The caller must match request code 8 in
     * onActivityResult to read back the "passengerModel" result. dateList must hold at least one
     * date, because submitPassenger reads its first entry as departure and its last as the final
     * trip date.
     */
    public static void launchForEditWithOptions(Activity activity, String titleStr, PassengerModel passengerModel,
                                                List<String> dateList, boolean isHaveInf, boolean studentTicket, boolean isVeldeLix,
                                                int veldelixIdType, boolean isLimitEditType) {
        Intent intent = createIntent(activity, dateList);
        intent.putExtra("passengerModel", (Parcelable) passengerModel);
        intent.putExtra("isLimitEditType", isLimitEditType);
        intent.putExtra("pwdMwdType", titleStr);
        intent.putExtra("isHaveInf", isHaveInf);
        intent.putExtra("isStudentTicket", studentTicket);
        intent.putExtra("isVeldeLix", isVeldeLix);
        intent.putExtra("veldelixIdType", veldelixIdType);
        activity.startActivityForResult(intent, 8);
    }

    /**
     * The cast means the list passed in must itself be Serializable, such as an ArrayList; any
     * other list type throws ClassCastException here.
     */
    private static Intent createIntent(Activity activity, List<String> dateList) {
        Intent intent = new Intent(activity, TicketOppOverEditActivity.class);
        intent.putExtra("dateList", (Serializable) dateList);
        return intent;
    }


    /**
     * The result uses the same "passengerModel" key as the launch extra, so the caller reads the
     * edited passenger back the same way it sent it; setResult must come before finish for the
     * result to be delivered.
     */
    private void finishWithPassenger(PassengerModel passengerModel) {
        Intent intent = new Intent();
        intent.putExtra("passengerModel", (Parcelable) passengerModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void finishWithPassengerAfterAge(PassengerModel model) {
        Intent intent = new Intent();
        intent.putExtra("passengerModel", (Parcelable) model);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static void launchForEdit(Activity activity, String titleStr,
                                     PassengerModel passengerModel, List<String> dateList, boolean isLimitEditType) {
        // The plain edit has no infant, student or air-train options, and uses -1 as
        // veldelixIdType.
        launchForEditWithOptions(activity, titleStr, passengerModel, dateList, false
                , false, false, -1, isLimitEditType);
    }



    /**
     * The map becomes a PassengerModel through a JSON round trip. The passenger type is then set
     * from realAge at the departure date, and finishing waits until the user confirms the dialog.
     */
    @Override
    public void showPassengerMap(Map<String, Object> map, final int realAge) {
        String str = JsonUtils.toJsonString(map);
        final PassengerModel model = JsonUtils.parseObject(str, PassengerModel.class);
        model.setRealAge(realAge);
        String dep = (String) ((List) getIntent().getSerializableExtra("dateList")).get(0);
        TicketBookHelper.setPassengerTypeByAge(model, dep);
        TicketBookHelper.fillPassengerIds(model);
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.msg_alternation_succeeded),
                () -> finishWithPassengerAfterAge(model));
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        presenter = new PassengerAgePresenter();
    }

    /**
     * The checks run in a fixed order: type limit, infant conflict, then certificate validity. Any
     * failure shows a message and returns before the presenter is called.
     */
    @Override
    protected void submitPassenger() {
        List<String> dateList = (List<String>) getIntent().getSerializableExtra("dateList");
        String departDate = dateList.get(0);
        String dob = layout_birthday.getContentText().toString();

        //限制编辑类型 则 原有旅客类型需与新选择证件的旅客类型相同
        if (getIntent().getBooleanExtra("isLimitEditType", false) && !passengerModel.isDefaultPassenger()) {
            // Default passengers skip this check. For any other passenger, the new birthday must
            // give the same passenger type as the stored one at departure.
            String passengerType = TicketBookHelper.getPassengerTypeByBirthday(dob, departDate);
            boolean b = TextHelper.contentEquals3(passengerModel.getRealPassengerType(), passengerType);
            //如果往返 使用往返回程日期判断
            if (dateList.size() >= 2 && b) {
                String s = dateList.get(dateList.size() - 1);
                String passengerType1 = TicketBookHelper.getPassengerTypeByBirthday(dob, s);
                b = TextHelper.contentEquals3(passengerModel.getRealPassengerType(), passengerType1);
            }

            if (!b) {
                ToastUtils.showTextToast(getString(R.string.msg_limit_type_on_edit));
                return;
            }
        }

        // This age is measured at departure, not at the last date, and is passed to the presenter
        // with the request.
        int age = DateUtils.calculateAge(dob, departDate);

        boolean hasSelectInfPassenger = false;
        //"假如旅客A已选，勾选同行婴儿，旅客A生日修改后变成婴儿，弹出提示：旅客XX 不支持婴儿预定，旅客A信息将更新为成人旅客信息 "
        //选过婴儿
        //有18岁以上的成人
        //修改生日后是婴儿
        if (getIntent().getBooleanExtra("isHaveInf", false) && passengerModel.getRealAge() >= 18 && age < 18) {
            // For example, a stored real age of 30 edited to a birthday giving 17 at departure is
            // blocked, but only when the launch set isHaveInf.
            hasSelectInfPassenger = true;
        }
        if (hasSelectInfPassenger) {
            ToastUtils.showTextToast(getString(R.string.msg_no_infant));
            return;
        }

        // 校验证件有效期与最后一段行程日期
        String etvDate = layout_card_date.getDate2099();
        // Only a compare result of exactly 1 blocks submission. For a one-way trip the last date
        // is the departure date itself.
        String lastDate = dateList.get(dateList.size() - 1);
        if (DateUtils.compareDayStrings(lastDate, etvDate) == 1) {
            DialogUtils.showAlertMessage(this, getString(R.string.invalid_certificate_date));
            return;
        }

        // identity_info
        List<PassengerModel.IdentityInfosBean> identityInfos = new ArrayList<>();
        PassengerModel.IdentityInfosBean cardInfo = new PassengerModel.IdentityInfosBean();
        // cardInfo is added to identityInfos only further down, after its name type is set to
        // "EN", so it is always sent as exactly one entry.
        cardInfo.setIdentityId(layout_credit_type.getSelectId());
        cardInfo.setIdentityKind(layout_credit_type.getCredentialId());
        cardInfo.setIdentityNo(et_credit_no.getContentText());
        cardInfo.setValidityType(layout_card_date.getValidityType() + "");
        cardInfo.setPassportCountry(layout_nation_issue.getNationalityId());
        cardInfo.setIdentityValidDate(etvDate);
        cardInfo.setIfValid("1");

        // frequent_flyer_info
        List<PassengerModel.CardInfosBean> cardInfos = new ArrayList<>();
        PassengerModel.CardInfosBean ff = new PassengerModel.CardInfosBean();
        String ffId = il_member_card.getInputText().toString();
        String id = layout_member_card.getSelectId();
        // A selected card id updates that existing entry. If only a number is typed, a new entry
        // without an id is sent. If both are blank, cardInfos goes out as an empty list.
        if (!TextHelper.isBlankOrNull(id)) {
            ff.setId(id);
            ff.setFfcompanyCode(layout_member_card.getCardType());
            ff.setFfcardNo(ffId);
            ff.setIfValid("1");
            cardInfos.add(ff);
        } else if (!TextHelper.isBlankOrNull(ffId)) {
            ff.setFfcompanyCode(layout_member_card.getCardType());
            ff.setFfcardNo(ffId);
            ff.setIfValid("1");
            cardInfos.add(ff);
        }

        String code = tv_pwd_mwd.getCode(); //军官证类型
        String pwd = tv_pwd_mwd.getContentText();

        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        // personId comes from the original model, so the request edits the same person rather than
        // creating one.
        params.put("personId", passengerModel.getPersonId());
        params.put("firstName", et_first_name.getContentText());
        params.put("lastName", et_last_name.getContentText());
        params.put("nationalityId", layout_nation.getNationalityId());
        params.put("birthday", dob);
        params.put("gender", layout_gender.getGender());
        params.put("passengerPhone", et_user_phone.getContentText());
        params.put("areaCode", et_user_phone.getAreaCode());
        cardInfo.setCnorenName("EN");
        identityInfos.add(cardInfo);
        params.put("identityInfos", identityInfos);
        params.put("cardInfos", cardInfos);

        //回传的字段名称还是军官证
        if (!TextHelper.isBlankOrNull(pwd)) {
            params.put("disOfficerCredentialKind", code); //军官证类型
            params.put("disOfficerCredentialNo", pwd);   //军官证id
        }
        // The Chinese names are sent only when their field is shown.
        if (et_lastcn_name.getVisibility() == View.VISIBLE) {
            //中文的名和姓放在同一层
            params.put("cnLastName", et_lastcn_name.getContentText());
            params.put("cnFirstName", et_firstcn_name.getContentText());
        }

        // Logged-in users go through loadRealAge, others through queryPassengers, and both receive
        // the same params and age.
        if (UserSession.isLogin()) {
            presenter.loadRealAge(params, age);
        } else {
            presenter.queryPassengers(params, age);
        }
    }

    @Override
    public void showPassenger(final PassengerModel model) {
        // The form values are copied into the model before the dialog, so the returned passenger
        // reflects the edits even if the model that came back lacks them.
        fillPassengerFromForm(model);
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.msg_alternation_succeeded),
                () -> finishWithPassenger(model));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the superclass setup falls inside the
        // traced span.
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
        // The start is reported to the state monitor before the superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop has only the monitor call before super and no end call after it, unlike the other
        // lifecycle overrides.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
