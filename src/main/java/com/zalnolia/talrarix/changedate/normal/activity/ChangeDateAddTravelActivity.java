/*
 * Collects a certificate number, flight number and travel date so the presenter can look up a
 * ticket for a date change, an upgrade, an upgrade voucher or a mileage seat change. Which case
 * applies is set by boolean extras that the static starters put into the launch Intent.
 * handleIntent reads those extras into three fields, picks the toolbar title, creates the
 * presenter and registers this activity as menu-button listener on all five AirEditText fields;
 * the three flags then go to both presenter calls that search or submit. Field menu buttons open a
 * camera-gated OCR dialog or a phone area picker, or send an SMS code, and the date field opens a
 * calendar. A validated submit logs analytics and calls searchChangeDate, and the view methods
 * showVerifyDialog and showTicketList carry the next step.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.talrarix.base.model.common.NationModel;
import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.DialogChangeDadeSmsDialog;
import com.zalnolia.talrarix.common.dialogfragment.DefaultCalendarFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.personcenter.credential.activity.CredentialActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.phone_area.dialogfragment.PhoneAreaFragment;

import java.util.List;

import app.user.UserSession;

import app.permission.PermissionUtils;

import app.prompt.PromptType;

import app.analytics.changedate.ChangeDateTracker;

import app.ticket.changedate.ChangeDateVerifyPresenter;

import contract.ChangeDateAddTravelView;

/**
 * Implements TextChangeListener so that onTextChange can re-check whether the submit button may be
 * enabled.
 */
@NBSInstrumented
public class ChangeDateAddTravelActivity extends MvpBaseActivity<ChangeDateVerifyPresenter>
        implements ChangeDateAddTravelView, BaseAirEditText.TextChangeListener {

    /**
     * handleIntent tags this view with one of two click labels, and its text is passed to the
     * tracker on submit.
     */
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_no_result)
    public View iv_no_result;
    @BindView(R.id.tv_no_result)
    public View tv_no_result;
    @BindView(R.id.ll_you_may_need)
    public View ll_you_may_need;
    @BindView(R.id.tv_checkin_add_travel_hint2)
    public View tv_checkin_add_travel_hint2;
    /**
     * Holds a date followed by a space and a weekday name (see setTravelDate), so every reader
     * splits on the space and takes index 0 to get the bare date.
     */
    @BindView(R.id.et_checkin_add_travel_date)
    public AirEditText et_checkin_add_travel_date;
    @BindView(R.id.et_checkin_add_travel_cert)
    public AirEditText et_checkin_add_travel_cert;
    @BindView(R.id.et_checkin_add_travel_phone)
    public AirEditText et_checkin_add_travel_phone;
    @BindView(R.id.et_checkin_add_travel_verify)
    public AirEditText et_checkin_add_travel_verify;
    @BindView(R.id.bt_dialog_conn_travel_submit)
    public Button bt_dialog_conn_travel_submit;
    @BindView(R.id.et_checkin_add_travel_flightNo)
    public AirEditText et_checkin_add_travel_flightNo;

    /**
     * 用于标识是否是升级页面
     */
    private boolean isUpgrade = false;

    /**
     * 用于标识是否是使用升机券页面
     */
    private boolean isUpgradeVoucher = false;
    /**
     * 用于标识是否是里程换座升级页面
     */
    private boolean isZaldaRix = false;

    /**
     * Supplies the layout whose ids the binding class looks up.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_change_date_add_travel_layout;
    }

    @Override
    public void showVerifyDialog(String countryCode, String number, final String ticket, String errorText) {
        // With no phone number, only errorText is shown as a toast and no SMS dialog opens.
        if (TextHelper.isBlankOrNull(number)) {
            showTipDialog(PromptType.TOAST, errorText);
            return;
        }
        // These values are read once, when the dialog opens, and captured as finals, so edits made
        // while the dialog is open are not submitted.
        final String certNo = et_checkin_add_travel_cert.getContentText();
        final String flightNo = et_checkin_add_travel_flightNo.getContentText();
        final String travelDate = et_checkin_add_travel_date.getContentText().split(" ")[0];
        AnalyticsUtils.trackEventAsync("GQ7");
        new DialogChangeDadeSmsDialog(ChangeDateAddTravelActivity.this, countryCode, number)
                .setOnSubmitListener(new DialogChangeDadeSmsDialog.SmsListener() {
                    @Override
                    public void onSubmit(String smsCode, String phoneCountryCode, String phoneNumber) {
                        // The three flags are read from the fields at submit time, while the form
                        // values come from the captures above.
                        presenter.verifyAndSubmit(smsCode, certNo, flightNo, travelDate,
                                phoneCountryCode, phoneNumber, ticket, isUpgrade, isUpgradeVoucher, isZaldaRix);
                    }

                    @Override
                    public void onResend(String phoneCountryCode, String phoneNumber) {
                        AnalyticsUtils.trackEventAsync("GAKEY6");
                        // A resend uses the number shown in the dialog, not the activity's phone
                        // field.
                        presenter.sendVerifyCode(phoneCountryCode, phoneNumber);
                    }
                }).expand().show();
    }

    @Override
    public void showTicketList(List<ChangeDateTravelModel> list, String cardType, String cardNo) {
        // Uses request code 1, and forwards the upgrade and voucher flags but not isZaldaRix.
        ChangeDateSelectTravelActivity.startTravelSelectWithVoucher(this, 1
                , list, cardType, cardNo, isUpgrade, isUpgradeVoucher);
    }

    @Override
    public void onSecondMenuClick(int step) {
        // Step 1 asks for camera permission and opens the OCR selector only once it is granted;
        // step 3 sends a code; any other step is ignored.
        switch (step) {
            case 1:
                PermissionUtils.requestCameraPermission(this, this::onCertScanAllowed);
                break;
            case 3:
                // Nothing is sent and no countdown starts unless the phone field passes its own
                // validation.
                if (et_checkin_add_travel_phone.validateInput()) {
                    et_checkin_add_travel_verify.startCountdown();
                    // The area prefix is stored as, for example, "+44" and sent as "44".
                    presenter.sendVerifyCode(
                            et_checkin_add_travel_phone.getFrontText().replace("+", ""),
                            et_checkin_add_travel_phone.getContentText()
                    );
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFirstMenuClick(int index) {
        // Index 2 opens the area picker, whose choice is written back through setPhoneCountryCode.
        if (index == 2) {
            PhoneAreaFragment.show(this, this::setPhoneCountryCode);
        }
    }

    @Override
    public void onTextChange(int edittextId, String content) {
        // Only the date, certificate and flight fields decide this; the phone and verify fields
        // are not part of the check.
        bt_dialog_conn_travel_submit.setEnabled(presenter.allConditionsMet(
                et_checkin_add_travel_date.isValid(),
                et_checkin_add_travel_cert.isValid(),
                et_checkin_add_travel_flightNo.isValid()));
    }

    /**
     * The hasBoCoupon flag ends up as the "showHint" extra, which controls the no-result views.
     */
    public static void startWithFlags(Context context, boolean hasBoCoupon, boolean isUpgrade, boolean isUpgradeVoucher, boolean isZaldaRix) {
        context.startActivity(ChangeDateAddTravelActivity.createIntent(context, hasBoCoupon, isUpgrade, isUpgradeVoucher, isZaldaRix));
    }

    public static void start(Context context) {
        // All four flags are false, which gives the default date-change title.
        context.startActivity(ChangeDateAddTravelActivity.createIntent(context, false, false, false, false));
    }

    public static void startForUpgrade(Context context) {
        // Only isUpgrade is true, so the upgrade title and tag are used unless isZaldaRix is set
        // too.
        context.startActivity(ChangeDateAddTravelActivity.createIntent(context, false, true, false, false));
    }

    /**
     * These key strings must match the ones read in handleIntent and onClickView; a mismatch
     * silently falls back to false.
     */
    public static Intent createIntent(Context context, boolean hasBoCoupon, boolean isUpgrade, boolean isUpgradeVoucher, boolean isZaldaRix) {
        Intent intent = new Intent(context, ChangeDateAddTravelActivity.class);
        intent.putExtra("showHint", hasBoCoupon);
        intent.putExtra("ifUPG", isUpgrade);
        intent.putExtra("isUpgradeVoucher", isUpgradeVoucher);
        intent.putExtra("isZaldaRix", isZaldaRix);
        return intent;
    }

    /**
     * Only ever makes the views visible; with false, the views keep the visibility set in the
     * layout.
     */
    private void showNoResultViews(boolean show) {
        if (show) {
            iv_no_result.setVisibility(View.VISIBLE);
            tv_no_result.setVisibility(View.VISIBLE);
            ll_you_may_need.setVisibility(View.VISIBLE);
        }
    }

    private void onCertScanAllowed() {
        showCertSelector();
    }

    private void setPhoneCountryCode(NationModel model) {
        // Adds the "+" that onSecondMenuClick strips again before sending.
        et_checkin_add_travel_phone.setFrontText("+" + model.nationlityCode);
    }

    @Override
    protected void handleIntent(Intent intent) {
        isUpgrade = intent.getBooleanExtra("ifUPG", false);
        isUpgradeVoucher = intent.getBooleanExtra("isUpgradeVoucher", false);
        isZaldaRix = intent.getBooleanExtra("isZaldaRix", false);
        // Title priority is isZaldaRix, then isUpgrade, then the default; the mileage branch sets
        // no tag.
        if(isZaldaRix){
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.seat_Mileage_change_seats));
        }else
        if (isUpgrade) {
            tv_toolbar_title.setTag("UpgradeClassGetTripPage_Click");
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.upgrade_title_upgrade_trip));
        } else {
            tv_toolbar_title.setTag("TicketChangeGetTripPage_Click");
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.change_date_get_trip));
        }
        // Created before the listeners are registered, so any callback from the fields already
        // finds a presenter.
        presenter = new ChangeDateVerifyPresenter();
        showNoResultViews(intent.getBooleanExtra("showHint", false));
        et_checkin_add_travel_date.setMenuButtonClickLis(this);
        et_checkin_add_travel_cert.setMenuButtonClickLis(this);
        et_checkin_add_travel_phone.setMenuButtonClickLis(this);
        et_checkin_add_travel_verify.setMenuButtonClickLis(this);
        et_checkin_add_travel_flightNo.setMenuButtonClickLis(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so data is only read on RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1123) {
            // The passenger's selected card index chooses which identity number fills the
            // certificate field.
            PassengerModel nowPassenger = data.getParcelableExtra("data");
            et_checkin_add_travel_cert.setContentText(nowPassenger.getIdentityInfos()
                    .get(nowPassenger.getSelectCardIndex()).getIdentityNo());
        }
    }

    @OnClick({R.id.tv_checkin_add_travel_hint2, R.id.et_checkin_add_travel_date, R.id.bt_dialog_conn_travel_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Opens the credential screen directly when logged in; otherwise it routes through
            // login first.
            case R.id.tv_checkin_add_travel_hint2:
                // When not logged in, the user logs in first and then continues to
                // CredentialActivity.
                if (UserSession.isLogin()) {
                    CredentialActivity.start(this);
                } else {
                    LoginActivity.startLoginWithTarget(this, CredentialActivity.class);
                }
                break;
            case R.id.et_checkin_add_travel_date:
                String curDate = et_checkin_add_travel_date.getContentText().split(" ")[0];
                // Opens at the field's current date, or today if it is blank, with bounds one year
                // after and one year before today; the pick goes to setTravelDate.
                DefaultCalendarFragment.show9(this,
                        CalendarBaseMonthModel.Companion.simpleMax(
                                TextHelper.isBlankOrNull(curDate) ? DateUtils.getCurrentDate() : curDate,
                                CalendarModel.getInstance(DateUtils.addYears(DateUtils.getCurrentDate(), 1)),
                                CalendarModel.getInstance(DateUtils.addYears(DateUtils.getCurrentDate(), -1))
                        ),
                        this::setTravelDate);
                break;
            case R.id.bt_dialog_conn_travel_submit:
                // The && chain stops at the first field that fails, so later fields are not
                // checked on that click.
                if (et_checkin_add_travel_date.validateInput() && et_checkin_add_travel_cert.validateInput() &&
                        et_checkin_add_travel_flightNo.validateInput()) {
                    AnalyticsUtils.trackEventAsync("GQ6");
                    AnalyticsUtils.trackEventAsync("GAKEY5");
                    // Reads the same "ifUPG" extra that set isUpgrade, choosing between the
                    // upgrade and ticket trackers.
                    if (getIntent().getBooleanExtra("ifUPG", false)) {
                        ChangeDateTracker.trackChangeUpgrade(tv_toolbar_title.getText().toString(), et_checkin_add_travel_flightNo.getContentText(), et_checkin_add_travel_date.getContentText().split(" ")[0], et_checkin_add_travel_cert.getContentText());
                    } else
                        ChangeDateTracker.trackChangeTicket(tv_toolbar_title.getText().toString(), et_checkin_add_travel_flightNo.getContentText(), et_checkin_add_travel_date.getContentText().split(" ")[0], et_checkin_add_travel_cert.getContentText());
                    // Every value passed here is taken from the fields at click time; the date is
                    // again stripped of its weekday.
                    presenter.searchChangeDate(et_checkin_add_travel_cert.getContentText(),
                            et_checkin_add_travel_flightNo.getContentText(),
                            et_checkin_add_travel_date.getContentText().split(" ")[0],
                            isUpgrade, isUpgradeVoucher, isZaldaRix);
                }
                break;
            default:
                break;
        }
    }

    private void setTravelDate(final String date) {
        // Stores the date with its weekday appended, for example "<date> <weekday>", which is why
        // readers split on the space.
        et_checkin_add_travel_date.setContentText(date + " " + DateUtils.getWeekdayNamesNow(date, this));
    }

    private void setCertNo(final OcrModel model) {
        et_checkin_add_travel_cert.setContentText(model.getNo());
    }

    public void showCertSelector() {
        // Opens the OCR dialog with "ALL"; the scanned number goes into the certificate field
        // through setCertNo.
        DialogUtils.showOcrDialog(this, "ALL", ChangeDateAddTravelActivity.this::setCertNo);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Wraps super.onCreate between the agent's start and end calls; the other lifecycle
        // overrides below follow the same pattern.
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
        // Reports the stop before super.onStop, and unlike the other overrides has no end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
