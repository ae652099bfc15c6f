/*
 * Collects one traveller's names, phone, credential, frequent-flyer card, nationality, gender and
 * dates in a form, then passes them to PassengerSubmitPresenter or returns them to the caller.
 * Callers open it through the static start methods, each of which puts a "dateList" extra;
 * handleIntent reads that list, registers this activity as the edit listener of every field and
 * creates the presenter. Each edit re-evaluates the save button, and save runs submitPassenger,
 * which forks on whether a user session is logged in. The presenter callbacks showPassengerLoading
 * and showPassengers both show a success message and finish with RESULT_OK.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePMwdEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePhoneEditText;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.FFCardTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.MemberCardLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.PassengerModel.CardInfosBean;
import com.zalnolia.talrarix.model.PassengerModel.IdentityInfosBean;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.PassengerCreditTypeView;

import app.ticket2.TicketBookHelper;

import listener.AirEditTextListener;
import input.InputValidator;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.user.UserSession;

import app.input.PassengerListView;

import app.ticket.presenter.PassengerSubmitPresenter;

import app.booking3.CardTypeChecker;

import app.passenger.FlagChecks;

import ocr.OcrCallback;

/**
 * 机会外添加 乘机人
 */
@NBSInstrumented
public class TicketOppOverAddActivity extends MvpBaseActivity<PassengerSubmitPresenter> implements AirEditTextListener
        , PassengerListView, OcrCallback {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    /**
     * The Chinese name fields are shown or hidden by updateChineseNameVisibility, and their text
     * is submitted only while they are visible.
     */
    @BindView(R.id.et_lastcn_name)
    OneCnEnEditText et_lastcn_name;
    @BindView(R.id.et_firstcn_name)
    OneCnEnEditText et_firstcn_name;
    @BindView(R.id.et_last_name)
    OneEnglishEditText et_last_name;
    @BindView(R.id.et_first_name)
    OneEnglishEditText et_first_name;
    @BindView(R.id.et_user_phone)
    OnePhoneEditText et_user_phone;
    /**
     * Holds the chosen credential kind; its credential id goes into the identity record, and
     * handleIntent binds it to et_credit_no.
     */
    @BindView(R.id.tv_credit_type)
    PassengerCreditTypeView tv_credit_type;
    @BindView(R.id.et_credit_no)
    OneCreditEditText et_credit_no;
    @BindView(R.id.tv_pwd_mwd)
    OnePMwdEditText tv_pwd_mwd;
    /**
     * Frequent-flyer company selector; its value matters only when il_member_card has a number,
     * both for enabling save and for building cardInfos.
     */
    @BindView(R.id.sl_ff_card_type)
    FFCardTypeLayout sl_ff_card_type;
    @BindView(R.id.il_member_card)
    MemberCardLayout il_member_card;
    @BindView(R.id.layout_nation)
    NationLayout layout_nation;
    @BindView(R.id.layout_nation_issue)
    NationLayout layout_nation_issue;
    @BindView(R.id.layout_card_date)
    DateLayout layout_card_date;
    @BindView(R.id.layout_gender)
    GenderLayout layout_gender;
    @BindView(R.id.layout_birthday)
    BirthdayLayout layout_birthday;
    @BindView(R.id.btn_opportunity_save)
    Button btn_opportunity_save;

    /**
     * Called by every field registered in handleIntent whenever its content changes, so the save
     * button state always follows the latest input.
     */
    @Override
    public void onContentChanged(String text) {
        // Re-run on each edit because a nationality change can show or hide the Chinese name
        // fields.
        updateChineseNameVisibility();
        // The button is enabled when all listed conditions hold, among them: phone, credential
        // type and pwd-mwd field have content, the credential number validates, gender, both
        // nationalities, card date and birthday are set, and either no member card number is typed
        // or a frequent-flyer company is chosen.
        boolean enabled = et_lastcn_name.isEmpty() && et_firstcn_name.isEmpty() && et_last_name.isEmpty()
                && et_first_name.isEmpty() && et_user_phone.hasContent() && tv_credit_type.hasContent()
                && et_credit_no.validate() && (TextHelper.isTextEmpty(il_member_card.getInputText())
                || !TextHelper.isEmpty(sl_ff_card_type.getFfCardType()))
                && tv_pwd_mwd.hasContent()
                && !TextHelper.isEmpty(layout_gender.getGender())
                && !TextHelper.isEmpty(layout_nation.getNationalityId())
                && !TextHelper.isEmpty(layout_nation_issue.getNationalityId())
                && !TextHelper.isTextEmpty(layout_card_date.getContentText())
                && !TextHelper.isTextEmpty(layout_birthday.getContentText());
        btn_opportunity_save.setEnabled(enabled);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_opportunity_overadd;
    }

    /**
     * Runs the setup that needs intent extras; the listener registrations must precede any user
     * edits so onContentChanged sees them.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.book_opportunity_over_passenger));

        // The caller must supply a non-empty "dateList"; a missing extra fails on the next line,
        // and an empty list throws IndexOutOfBoundsException.
        final List<String> dateList = (List<String>) getIntent().getSerializableExtra("dateList");
        // The last date bounds the credential's validity date, while submitPassenger uses the
        // first date for age typing; with a list [a, b], b is the card start date and a the age
        // reference.
        String date = dateList.get(dateList.size() - 1);
        et_lastcn_name.setAirEditTextListener(this);
        et_firstcn_name.setAirEditTextListener(this);
        et_last_name.setAirEditTextListener(this);
        et_first_name.setAirEditTextListener(this);

        // Passenger-limited mode plus this listener make number edits re-check save, and the OCR
        // listener lets the number field deliver scan results here.
        et_credit_no.setLimitPassenger(true);
        et_credit_no.setAirEditTextListener(this);
        et_credit_no.setOcrListener(this);

        // Binds the type selector to the number field so a type change can affect how the number
        // is checked.
        tv_credit_type.setup(this, true, et_credit_no);
        // Preselects credential type "P" with its display name taken from the app config.
        tv_credit_type.updateCredit("P",
                AppConfigHolder.getAppConfig().getCredentialName("P"));

        tv_pwd_mwd.setAirEditTextListener(this);

        layout_gender.setAirEditTextListener(this);
        layout_nation.setAirEditTextListener(this);
        layout_nation_issue.setAirEditTextListener(this);
        layout_birthday.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);
        layout_card_date.setAirEditTextListener(this);

        sl_ff_card_type.setAirEditTextListener(this);
        il_member_card.setAirEditTextListener(this);
        // Preset value "CA" is the frequent-flyer company used when a member card number is typed
        // without choosing another.
        sl_ff_card_type.setFFCardType("CA");

        sl_ff_card_type.setAlertTitle(getString(R.string.member_card_type));
        // Card validity dates are limited to start from the last entry of dateList.
        layout_card_date.setStartDate(date);
        // The credential type is changed only when the flag is true; veldelixIdType reads -1 if
        // the extra is absent.
        if (intent.getBooleanExtra("isVeldeLix", false)) {
            int veldeLixIdType = intent.getIntExtra("veldelixIdType", -1);
            tv_credit_type.setVeldeLix(veldeLixIdType);
        }
        // Applied once at setup so the Chinese name fields match the initial type and nationality
        // before any edit.
        updateChineseNameVisibility();
        String pwdMwdType = intent.getStringExtra("pwdMwdType");
        tv_pwd_mwd.setPwdMwd(pwdMwdType);
        // Created last, after all views are configured; submitPassenger relies on this field being
        // set.
        presenter = new PassengerSubmitPresenter();
    }


    /**
     * Leaving with data entered requires confirmation; only the fields listed below count as
     * entered data.
     */
    @Override
    public void onBackPressed() {
        if (TextHelper.hasAnyText(et_last_name.getContentText(), et_first_name.getContentText(),
                layout_birthday.getContentText(), et_user_phone.getContentText(), layout_gender.getGender(),
                et_credit_no.getContentText(), il_member_card.getInputText(),
                layout_nation_issue.getNationalityId(), layout_card_date.getContentText())) {
            // Confirming finishes the page without a result; cancel keeps the user on the form.
            DialogUtils.showConfirm(this, new DialogInfoModel(
                    getString(R.string.text_cancel), getString(R.string.continue_edit), getString(R.string.alert_to_exit)),
                    new DialogConfirmFragment.ConfirmListener() {

                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Both the save button and the camera icon route here through the click binding.
     */
    @OnClick({R.id.btn_opportunity_save, R.id.iv_camera})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_opportunity_save:
                // Logs the save tap before validation, so attempts that fail validation are still
                // counted.
                AnalyticsUtils.trackEventAsync("JPYDKEY25");
                submitPassenger();
                break;
            case R.id.iv_camera:
                openOcrScan();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds the request map and either hands it to the presenter (logged in) or builds a local
     * PassengerModel and checks infant and child limits.
     */
    private void submitPassenger() {
        // Stops early unless the credential number and phone both pass validation; the input
        // helper reports the failure.
        if (!InputValidator.validate(new Validatable[]{et_credit_no, et_user_phone})) {
            return;
        }
        // The first date of the list is the reference date for deciding infant, child or adult by
        // birthday.
        final List<String> dateList = (List<String>) getIntent().getSerializableExtra("dateList");
        String date = dateList.get(0);
        String cardDate2099 = layout_card_date.getDate2099();
        String nationalityId = layout_nation.getNationalityId();
        String birthday = layout_birthday.getContentText().toString();
        String gender = layout_gender.getGender();
        String pwdMwd = tv_pwd_mwd.getCode();
        String pwdMwdValue = tv_pwd_mwd.getContentText();

        // Only one identity record is sent, built from the credential type, number, issuing
        // country and validity fields.
        List<IdentityInfosBean> identityInfos = new ArrayList<>();

        IdentityInfosBean identityInfosBean = new IdentityInfosBean();
        identityInfosBean.setIdentityKind(tv_credit_type.getCredentialId());
        identityInfosBean.setIdentityNo(et_credit_no.getContentText());
        identityInfosBean.setPassportCountry(layout_nation_issue.getNationalityId());
        identityInfosBean.setIdentityValidDate(cardDate2099);
        // Appending "" turns the numeric validity type into the string the bean expects.
        identityInfosBean.setValidityType(layout_card_date.getValidityType() + "");
        // Marks the identity record with "EN", matching the English name fields sent as firstName
        // and lastName.
        identityInfosBean.setCnorenName("EN");
        identityInfos.add(identityInfosBean);

        // cardInfos stays an empty list when no member card number is typed, so the key is always
        // present.
        List<CardInfosBean> cardInfos = new ArrayList<>();
        CardInfosBean cardInfosBean = new CardInfosBean();
        String cardNum = il_member_card.getInputText().toString();
        if (!TextHelper.isEmpty(cardNum)) {
            cardInfosBean.setFfcompanyCode(sl_ff_card_type.getFfCardType());
            cardInfosBean.setFfcardNo(cardNum);
            cardInfos.add(cardInfosBean);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getPhone());
        params.put("firstName", et_first_name.getContentText());
        params.put("lastName", et_last_name.getContentText());
        params.put("nationalityId", nationalityId);
        params.put("birthday", birthday);
        params.put("gender", gender);
        params.put("passengerPhone", et_user_phone.getContentText());
        params.put("areaCode", et_user_phone.getAreaCode());
        params.put("identityInfos", identityInfos);
        params.put("cardInfos", cardInfos);
        // The discount credential kind and number are sent together and only when a number was
        // entered.
        if (!TextHelper.isEmpty(pwdMwdValue)) {
            params.put("disOfficerCredentialKind", pwdMwd);
            params.put("disOfficerCredentialNo", pwdMwdValue);
        }
        // Chinese names are included only while their fields are visible, which
        // updateChineseNameVisibility controls.
        if (et_lastcn_name.getVisibility() == View.VISIBLE) {
            params.put("cnLastName", et_lastcn_name.getContentText());
            params.put("cnFirstName", et_firstcn_name.getContentText());
        }

        // A logged-in session hands the map straight to the presenter; otherwise the passenger is
        // assembled on the device.
        if (UserSession.isLogin()) {
            presenter.submitPassengers(params);
        } else {
            // Without a session there are no server ids, so both ids use the current time in
            // milliseconds.
            params.put("passengerId", System.currentTimeMillis());
            params.put("personId", System.currentTimeMillis());

            // Extras carry the counts of infants and children already selected; missing counts
            // default to 0.
            Bundle extras = getIntent().getExtras();
            int childCount = extras.getInt("childSelectNumber", 0);
            int infCount = extras.getInt("infSelectNumber", 0);
            List<PassengerModel> list = new ArrayList<>();
            // Previously selected passengers are copied in so the result list contains them after
            // the new one.
            List<PassengerModel> serializable = (List<PassengerModel>) extras.getSerializable(AirTicketPassengeLayout.selectPassengerKey);
            if (ListUtils.isNotEmpty(serializable)) {
                list.addAll(serializable);
            }

            // Round-tripping the map through JSON turns it into a PassengerModel with the same
            // field names.
            String pManualEntryJson = JsonUtils.toJsonString(params);
            PassengerModel passengerModel = JsonUtils.parseObject(pManualEntryJson, PassengerModel.class);
            // Assigns the passenger type from the birthday against the first dateList date, then
            // fills its ids.
            TicketBookHelper.setPassengerTypeByAge(passengerModel, date);
            TicketBookHelper.fillPassengerIds(passengerModel);

            // infNumber and childNumber arrive as strings; a missing value reads "0", a
            // non-numeric one throws NumberFormatException.
            int infNumber = Integer.parseInt(extras.getString("infNumber", "0"));
            boolean judge = true;

            // The new passenger raises the infant or child count according to its computed type;
            // an adult changes neither.
            if (FlagChecks.isInfant(passengerModel.getRealPassengerType())) {
                infCount++;
            } else if (FlagChecks.isChild(passengerModel.getRealPassengerType())) {
                childCount++;
            }
            // The new passenger goes first, ahead of the previously selected ones.
            list.add(0, passengerModel);
            int childNumber = Integer.parseInt(extras.getString("childNumber", "0"));
            // Limits are checked only for zero: if infNumber is "0" and the count becomes 1 or
            // more, an alert blocks submission. Example: infSelectNumber 0, new infant gives
            // infCount 1, so the infant alert shows. The infant check runs first, so at most one
            // alert appears.
            if (infNumber == 0 && infCount >= 1) {
                judge = false;
                DialogUtils.showAlertMessage(this, getString(R.string.alert_no_more_inf));
            } else if (childNumber == 0 && childCount >= 1) {
                judge = false;
                DialogUtils.showAlertMessage(this, getString(R.string.alert_no_more_child));
            }
            // Submits only when neither alert fired.
            if (judge) {
                presenter.submitPassengersWithList(params, list);
            }
        }
    }

    /**
     * Shows the save-success message; its callback sets RESULT_OK and finishes without returning
     * data.
     */
    @Override
    public void showPassengerLoading() {
        DialogUtils.showAlertMessageWithCallback(TicketOppOverAddActivity.this, getString(
                R.string.msg_crv_save_success), this::finishWithSuccess);
    }

    /**
     * Shows the save-success message, then returns the given list to the caller under
     * "passengerList".
     */
    @Override
    public void showPassengers(List<PassengerModel> passengerModelList) {
        DialogUtils.showAlertMessageWithCallback(TicketOppOverAddActivity.this, getString(
                R.string.msg_crv_save_success), () -> returnPassengerList(passengerModelList));
    }

    /**
     * Copies gender, birthday and expiry date from a scan; applyOcrResult calls this only for
     * passenger card types.
     */
    @Override
    public void onOcrResult(@NonNull OcrModel model) {
        layout_gender.setGender(model.getGender());
        layout_birthday.setContentText(model.getBirth());
        layout_card_date.setContentText(model.getExpiryDate());
    }

    /**
     * Opens the scan dialog for type "P"; the scan result arrives in applyOcrResult.
     */
    private void openOcrScan() {
        DialogUtils.showOcrDialog(this, "P", this::applyOcrResult);
    }

    /**
     * The list is stored as Serializable, so its runtime class must be serializable or the cast
     * throws ClassCastException.
     */
    private static Intent createIntent(Activity activity, List<String> options) {
        Intent intent = new Intent(activity, TicketOppOverAddActivity.class);
        intent.putExtra("dateList", (Serializable) options);
        return intent;
    }

    /**
     * Adds the pwd-mwd type read by handleIntent, plus the flag and id type that can change the
     * credential selector.
     */
    public static void startForPwdMwd(Activity activity, List<String> options, String pwdMwdType,
                                      boolean isVeldeLix, int veldelixIdType) {
        Intent intent = createIntent(activity, options);
        intent.putExtra("pwdMwdType", pwdMwdType);
        intent.putExtra("isVeldeLix", isVeldeLix);
        intent.putExtra("veldelixIdType", veldelixIdType);
        // Request code 15 is shared with startForVeldeLix; startWithBundle uses 4.
        activity.startActivityForResult(intent, 15);
    }

    /**
     * 带空铁参数打开添加乘机人页面
     *
     * @param activity 当前的Activity
     * @param options  重要日期
     */
    public static void startForVeldeLix(Activity activity, List<String> options, boolean isVeldeLix, int veldelixIdType) {
        Intent intent = createIntent(activity, options);
        intent.putExtra("isVeldeLix", isVeldeLix);
        intent.putExtra("veldelixIdType", veldelixIdType);
        activity.startActivityForResult(intent, 15);
    }

    /**
     * The caller's bundle supplies the counts and selected passengers read by submitPassenger when
     * no session is logged in.
     */
    public static void startWithBundle(Activity activity, List<String> options, Bundle extras) {
        Intent intent = createIntent(activity, options);
        // Added after "dateList", so a "dateList" key in the bundle replaces the one just set.
        intent.putExtras(extras);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Sets the credential type from the scan first, then fills personal fields only for passenger
     * card types, and always copies the scanned number.
     */
    private void applyOcrResult(OcrModel ocrModel) {
        tv_credit_type.setType(ocrModel.getOcrType());

        if (CardTypeChecker.isPassengerCard(ocrModel.getOcrType())) {
            onOcrResult(ocrModel);
        }

        et_credit_no.setContentText(ocrModel.getNo());
    }

    /**
     * Signals success without data; the caller sees RESULT_OK under the request code used to start
     * this page.
     */
    private void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Puts the passenger list into the result intent as a Serializable extra.
     */
    private void returnPassengerList(List<PassengerModel> passengerModelList) {
        Intent intent = new Intent();
        intent.putExtra("passengerList", (Serializable) passengerModelList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only with the flag set and a passport type does nationality decide visibility; otherwise the
     * fields keep their current visibility.
     */
    private void updateChineseNameVisibility() {
        boolean isVeldeLix = getIntent().getBooleanExtra("isVeldeLix", false);
        if (isVeldeLix && tv_credit_type.isPassport()) {
            if (layout_nation.isChineseNationality()) {
                et_lastcn_name.setVisibility(View.VISIBLE);
                et_firstcn_name.setVisibility(View.VISIBLE);
            } else {
                et_lastcn_name.setVisibility(View.GONE);
                et_firstcn_name.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each lifecycle override wraps the super call with tracing hooks for the instrumentation
     * agent and changes no behaviour of the activity.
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
