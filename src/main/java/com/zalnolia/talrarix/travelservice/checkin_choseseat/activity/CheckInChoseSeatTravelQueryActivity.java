/*
 * Shows the seat-selection trip query form and turns it into a CheckInChoseSeatTravelQueryModel
 * for the presenter. The form takes passenger name, certificate number and flight number, plus
 * phone and SMS code for users who are not logged in. handleIntent wires listeners and the
 * empty-state banner once. onResume re-applies the login-dependent field visibility each time the
 * screen returns, and both queryTravel and onContentChanged rely on it. Passenger and certificate
 * can also be filled from an OCR scan dialog or from a passenger list returned in
 * onActivityResult, and showCheckInQuery opens the trip list with the model it receives.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.checkin.analytics.CheckInTracker;

import tooltip.PopupHelper;
import tooltip.TipPopup;

import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelQueryModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.personcenter.credential.activity.CredentialActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppSelectActivity;

import java.util.List;
import java.util.Locale;

import app.user.UserSession;

import app.checkin5.CheckInQueryPresenter;
import app.checkin5.CheckInQueryView;
import app.ui.checkin.CheckInTravelListPresenter;

/**
 * 座位选择-查询
 */
@NBSInstrumented
public class CheckInChoseSeatTravelQueryActivity extends ActionBarActivity<CheckInQueryPresenter> implements CheckInQueryView {
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_query_title)
    TextView tvQueryTitle;
    @BindView(R.id.il_passenger)
    ContactLayout ilPassenger;
    @BindView(R.id.il_voucher_number)
    EnglishNumberLayout ilVoucherNumber;
    @BindView(R.id.il_phone_number)
    PhoneLayout ilPhoneNumber;
    @BindView(R.id.il_sms_code)
    SmsCodeLayout ilSmsCode;
    @BindView(R.id.il_flight_number)
    FlightNumberLayout ilFlightNumber;
    @BindView(R.id.btn_get_trip)
    AirButton btnGetTrip;
    @BindView(R.id.tv_checkin_add_travel_hint2)
    AirHtmlFomatTextView tvCheckinAddTravelHint2;

    /**
     * Read from the isShowEmpty extra in handleIntent. When true, the empty banner and the query
     * title are shown; otherwise both are hidden.
     */
    private boolean showEmpty;
    /**
     * Set the first time the right-label tooltip is shown, so onWindowFocusChanged shows it only
     * once for this activity instance.
     */
    public boolean guideShown = false;
    /**
     * Created in handleIntent and used in onWindowFocusChanged to dismiss and show the tooltip
     * anchored on the right label.
     */
    private PopupHelper tipHelper;

    @Override
    protected void handleIntent(Intent intent) {
        // Runs once with the launching intent: it sets the title, creates the presenter used by
        // queryTravel and wires every click listener. The right label text set here is replaced on
        // each onResume.
        setTitleRes(R.string.check_in_choose_seat);
        presenter = new CheckInTravelListPresenter();
        showEmpty = intent.getBooleanExtra("isShowEmpty", false);
        rightLabelView.setText(R.string.check_in_travel_query);
        rightLabelView.setVisibility(View.VISIBLE);
        rightLabelView.setOnClickListener(this::openTravelRecords);
        if (showEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
            tvQueryTitle.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
            tvQueryTitle.setVisibility(View.GONE);
        }
        tipHelper = new PopupHelper();
        ilPassenger.setAddContactText(getString(R.string.check_in_add_chose_seat_passenger));
        ilPassenger.setAddContactOnClickListener(this::openPassengerSelect);
        // 扫描证件
        ilVoucherNumber.getRightView().setOnClickListener(this::onScanClicked);
        // Links the SMS code field to the phone field. The pair is visible only when not logged in
        // (see onResume).
        ilSmsCode.bindPhoneSmsClick(self(), ilPhoneNumber);
        // The lambda captures the launching intent so queryTravel can attach the entrance tracker
        // to its analytics event.
        btnGetTrip.setOnClickListener(v -> queryTravel(intent, v));
        tvCheckinAddTravelHint2.setOnClickListener(this::openCredential);
        // Page-view event followed by a load-timing event that carries getElapsedSeconds().
        AnalyticsUtils.trackEventWithBuilder("CheckIn_View", "GetTravelPage", "CheckIn_0_GetTravelPage", CheckInTracker.getEntranceTracker(intent), "0_\u641c\u7d22\u884c\u7a0b\u9875");
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "\u529e\u7406\u503c\u673a", "PageLoad_Timing", "0_\u641c\u7d22\u884c\u7a0b\u9875", getElapsedSeconds());
    }

    /**
     * Builds the query from the form. The fields checked depend on login state: when logged
     * in, only passenger, certificate and flight are checked; otherwise phone and SMS code are
     * checked too.
     */
    private void queryTravel(Intent intent, View v) {
        AnalyticsUtils.trackEventWithBuilder("CheckIn_Progress", "GetTravelPage", "CheckIn_0_GetTravel", CheckInTracker.getEntranceTracker(intent), "\u83b7\u53d6\u884c\u7a0b");
        CheckInChoseSeatTravelQueryModel model = new CheckInChoseSeatTravelQueryModel();
        model.setCertNO(ilVoucherNumber.getInputTextString());
        model.setPassengerName(ilPassenger.getInputTextString());
        // Upper-casing with Locale.ROOT gives the same result on every device locale, so "ab123"
        // becomes "AB123" even under a locale with special case rules.
        model.setFlightNum(ilFlightNumber.getInputTextString().toUpperCase(Locale.ROOT));
        // Phone fields are visible only when not logged in (see onResume), so hidden phone
        // values are never sent.
        if (ilPhoneNumber.getVisibility() == View.VISIBLE) {
            model.setAreaCode(ilPhoneNumber.getAreaCode());
            model.setMobileNO(ilPhoneNumber.getPhoneNumber());
        }
        model.setValidateCode(ilSmsCode.getInputSmsCode());
        if (UserSession.isLogin()) {
            if (ViewTags.validateAllShowingErrors(ilPassenger, ilVoucherNumber, ilFlightNumber)) {
                presenter.loadCheckInQuery(model);
            }
        } else {
            if (ViewTags.validateAllShowingErrors(ilPassenger, ilVoucherNumber, ilPhoneNumber, ilSmsCode, ilFlightNumber)) {
                presenter.loadCheckInQuery(model);
            }
        }
    }

    private void openTravelRecords(View v) {
        AnalyticsUtils.trackEventSimple("CheckIn_Click", "GetTravelPage", "GetTravelPage_Click", "\u529e\u7406\u8bb0\u5f55");
        // Users who are not logged in are sent to login instead of the record list.
        if (UserSession.isLogin()) {
            CheckInChoseSeatRecordListActivity.start(self());
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Starts this screen and passes showEmpty and the caller's entrance source as extras.
     * CLEAR_TOP with SINGLE_TOP reuses an instance already on the back stack instead of stacking a
     * second one.
     */
    public static void launch(AppCompatActivity activity, boolean showEmpty) {
        Intent intent = new Intent(activity, CheckInChoseSeatTravelQueryActivity.class);
        intent.putExtra("isShowEmpty", showEmpty);
        intent.putExtra("entranceFrom", CheckInChoseSeatTravelListActivity.getEntranceFrom(activity));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Adapts the click-listener signature to scanCard.
     */
    private void onScanClicked(View v) {
        scanCard();
    }

    /**
     * Callback of the OCR dialog. It overwrites whatever number and name were typed with the
     * scanned values.
     */
    private void fillOcrInfo(OcrModel model) {
        ilVoucherNumber.setInputText(model.getNo());
        ilPassenger.setInputText(model.getName());
    }

    private void openPassengerSelect(View v) {
        AnalyticsUtils.trackEventSimple("CheckIn_Click", "GetTravelPage", "GetTravelPage_Click", "\u9009\u62e9\u4e58\u673a\u4eba");
        Bundle bundle = new Bundle();
        // The picker receives sourceFlag SF_CHECK_IN. Users who are not logged in never reach it
        // and are sent to login for a result instead.
        bundle.putString("sourceFlag", "SF_CHECK_IN");
        // Passenger selection needs the user to be logged in. Otherwise login is started for a result.
        if (UserSession.isLogin()) {
            TicketOppSelectActivity.start(this, bundle);
        } else {
            LoginActivity.startLoginForResult(this);
        }
    }

    /**
     * Does nothing when not logged in. In that state onResume swaps this view's hint text.
     */
    private void openCredential(View v) {
        if (UserSession.isLogin()) {
            AnalyticsUtils.trackEventAsync("ZJC6");
            CredentialActivity.start(self());
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_check_in_chose_seat_travel_query;
    }

    /**
     * Recomputes whether the get-trip button is enabled.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Returns early while the view fields are still unbound, for example if this runs before
        // binding has assigned them.
        if (btnGetTrip == null) {
            return;
        }
        // The enable rule uses the same field sets as the validation in queryTravel. Phone and SMS
        // count only for users who are not logged in.
        if (UserSession.isLogin()) {
            btnGetTrip.setEnabled(ilPassenger.isInputValid() && ilVoucherNumber.isInputValid() && ilFlightNumber.isInputValid());
        } else {
            btnGetTrip.setEnabled(ilPassenger.isInputValid() && ilVoucherNumber.isInputValid() && ilPhoneNumber.isInputValid()
                    && ilSmsCode.isInputValid() && ilFlightNumber.isInputValid());
        }
    }

    /**
     * Re-evaluated on every resume because login state can change while away, e.g. after
     * returning from login. The field visibility set here decides what queryTravel sends and
     * checks.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (UserSession.isLogin()) {
            rightLabelView.setText(getString(R.string.check_in_travel_query));
            ilPassenger.setAddContactVisibility(View.VISIBLE);
            ilPhoneNumber.setVisibility(View.GONE);
            ilSmsCode.setVisibility(View.GONE);
            tvCheckinAddTravelHint2.setText(getString(R.string.check_in_add_travel_hint));
        } else {
            // When not logged in, the label reads as ticket order query, but its click still goes
            // to openTravelRecords, which opens login.
            rightLabelView.setText(getString(R.string.ticket_order_query));
            ilPassenger.setAddContactVisibility(View.GONE);
            ilPhoneNumber.setVisibility(View.VISIBLE);
            ilSmsCode.setVisibility(View.VISIBLE);
            ilSmsCode.setSmsType("5");
            tvCheckinAddTravelHint2.setText(getString(R.string.check_in_add_travel_hint2));
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 弹出tips
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!UserSession.isLogin()) {
            if (hasFocus && !guideShown && !UserSession.isLogin() && !guideShown) {
                guideShown = true;
                // Dismisses any tip already showing for this anchor before building the new one.
                tipHelper.dismissFor(rightLabelView);
                TipPopup.TipPopupBuilder builder = new TipPopup.TipPopupBuilder(this, rightLabelView, contentView,
                        getString(R.string.tip_ticket_order_query_hint), 1);
                builder.setBackgroundColor(getResources().getColor(R.color.tip_color));
                builder.setAnimationStyle(R.style.RightTipPopupAnimStyle);
                // The tip is set to dismiss itself after 2 * 1000 = 2000 in the helper's delay
                // unit.
                tipHelper.setDismissDelay(2 * 1000);
                tipHelper.show(builder.build());
            }
        }
    }

    /**
     * 展示查询行程
     */
    @Override
    public void showCheckInQuery(CheckInChoseSeatTravelQueryModel checkInQueryParam) {
        // Hands the query model to the trip list screen.
        CheckInChoseSeatTravelListActivity.startWithQuery(self(), checkInQueryParam);
    }

    /**
     * 扫描
     */
    public void scanCard() {
        AnalyticsUtils.trackEventSimple("CheckIn_Click", "GetTravelPage", "GetTravelPage_Click", "\u626b\u4e00\u626b");
        // The "ALL" option is passed to the OCR dialog, and fillOcrInfo receives the result.
        DialogUtils.showOcrDialog(this, "ALL", this::fillOcrInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with request code 4 and non-null data is handled; anything else
        // leaves the form unchanged.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<PassengerModel> passengerList = (List<PassengerModel>) data.getSerializableExtra("passengerList");
                // The name is the ticket last name followed directly by the first name with no
                // separator, so "ZHANG" and "SAN" give "ZHANGSAN". Only the first passenger in the
                // list is used.
                ilPassenger.setInputText(passengerList.get(0).getTicketLastName() + passengerList.get(0).getTicketFirstName());
                PassengerModel.IdentityInfosBean identityInfosBean = passengerList.get(0).getSelectIdentityInfo();
                // The certificate field takes the identity number of that passenger's selected
                // identity info.
                ilVoucherNumber.setInputText(identityInfosBean.getIdentityNo());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each of the following lifecycle overrides wraps its superclass call with
        // performance-instrumentation begin and end calls and adds no behaviour of its own.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then defers to the superclass for handling and the return value.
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
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop before the superclass runs, mirroring the start report in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
