/*
 * Collects a name, a certificate number and a flight number, plus a phone number and a
 * verification code when no one is signed in, and sends them to CheckInAddTravelPresenter. The
 * presenter answers through the CheckInStatusView callbacks: showCheckInStatus shows a toast and
 * showSeatMap opens CheckInTravelActivity with the seat data. The inputs are filled by typing, by
 * field menus, by OCR scanning, by the phone area picker and by passenger pickers that return
 * through onActivityResult. Each onTextChange asks the presenter again whether submit may be
 * enabled, so handleIntent must first create and attach the presenter.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.checkin.CheckInAddTravelPresenter;
import app.checkin.ui.CheckInStatusView;
import app.prompt.PromptType;
import app.user.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import tooltip.PopupHelper;
import tooltip.TipPopup;

import com.talrarix.base.model.common.NationModel;
import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.personcenter.credential.activity.CredentialActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppSelectActivity;
import com.zalnolia.talrarix.unility.phone_area.dialogfragment.PhoneAreaFragment;

import java.util.List;
import java.util.Map;

/**
 * Check-in "add trip" screen. Most branches depend on UserSession.isLogin(). When it is
 * true, the phone and verify fields are hidden and the session's phone is used. When it is false,
 * the user types a phone number and a verification code.
 */
@NBSInstrumented
@SuppressWarnings("unchecked")
public class CheckInAddTravelActivity extends MvpBaseActivity<CheckInAddTravelPresenter> implements CheckInStatusView, BaseAirEditText.TextChangeListener {

    /**
     * These three no-result views are made visible together by showNoResultViews when the screen
     * opens with showHint true. Otherwise they keep their layout state.
     */
    @BindView(R.id.iv_no_result)
    public View iv_no_result;
    @BindView(R.id.tv_no_result)
    public View tv_no_result;
    @BindView(R.id.ll_you_may_need)
    public View ll_you_may_need;

    @BindView(R.id.tv_checkin_add_travel_hint2)
    public AirHtmlFomatTextView tv_checkin_add_travel_hint2;

    /**
     * These five inputs feed both the presenter's submit check and submitCheckIn. Phone and verify
     * are only visible when no one is signed in; updateInputVisibility toggles them.
     */
    @BindView(R.id.et_checkin_add_travel_name)
    public AirEditText et_checkin_add_travel_name;
    @BindView(R.id.et_checkin_add_travel_cert)
    public AirEditText et_checkin_add_travel_cert;
    @BindView(R.id.et_checkin_add_travel_flightNo)
    public AirEditText et_checkin_add_travel_flightNo;
    @BindView(R.id.et_checkin_add_travel_phone)
    public AirEditText et_checkin_add_travel_phone;
    @BindView(R.id.et_checkin_add_travel_verify)
    public AirEditText et_checkin_add_travel_verify;

    @BindView(R.id.bt_dialog_conn_travel_submit)
    public Button bt_dialog_conn_travel_submit;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    /**
     * This is the toolbar action. onResume sets its label from the login state, and onClickView
     * sends a click to history or to login. It is also the anchor of the guide popup.
     */
    @BindView(R.id.tvRight)
    public TextView tv_right;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.ll_parent)
    public CoordinatorLayout ll_parent;

    /**
     * Created in handleIntent and used only by showTipPopup, which must not run before
     * handleIntent.
     */
    private PopupHelper popupHelper;

    int retryCount = 0;

    Typeface typeface = null;

    /**
     * Set by showTipPopup, so the guide popup appears at most once per activity instance even
     * though window focus can be gained many times.
     */
    public boolean hintShown = false;

    /**
     * Carries showHint and copies the caller's own "entranceFrom" extra onward. If the caller's
     * intent lacks that extra, null is forwarded.
     */
    public static Intent buildIntent(AppCompatActivity context, boolean showHint) {
        Intent intent = new Intent(context, CheckInAddTravelActivity.class);
        intent.putExtra("showHint", showHint);
        intent.putExtra("entranceFrom", context.getIntent().getStringExtra("entranceFrom"));
        return intent;
    }

    /**
     * @param showHint 是否显示无结果提示
     */
    public static void start(AppCompatActivity context, boolean showHint) {
        Intent intent = buildIntent(context, showHint);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_checkin_add_travel;
    }

    /**
     * 设置手机号的国家区号
     */
    private void setPhoneAreaCode(NationModel event) {
        // Called back from the area picker. A nationlityCode of "44" shows "+44" in front of the
        // phone field; the "+" is removed again wherever the code is sent.
        et_checkin_add_travel_phone.setFrontText("+" + event.nationlityCode);
    }

    private void fillFromOcr(OcrModel model) {
        // Replaces any typed certificate number and name with the OCR result.
        et_checkin_add_travel_cert.setContentText(model.getNo());
        et_checkin_add_travel_name.setContentText(model.getName());
    }

    //==============================================================================================
    // parse data method
    //==============================================================================================
    @Override
    public void showCheckInStatus(boolean success, String msg) {
        // On success a fixed string is shown; on failure the presenter's msg is shown as a toast,
        // unchanged.
        if (success) {
            showTipDialog(PromptType.TOAST, getString(R.string.success_to_get_seat));
        } else {
            showTipDialog(PromptType.TOAST, msg);
        }
    }

    @Override
    public void showSeatMap(String lastName, String passengerCode, List<List<Map<String, Object>>> data) {
        // The contact passed on comes from the session when logged in, otherwise from the
        // phone field with any "+" removed.
        String mobile = "";
        // When signed out, a phone front text of "+44" gives areaCode "44".
        String areaCode = "";
        if (UserSession.isLogin()) {
            mobile = UserSession.getUserInfo().getPhone();
            areaCode = UserSession.getAreaCode();
        } else {
            mobile = et_checkin_add_travel_phone.getContentText();
            areaCode = et_checkin_add_travel_phone.getFrontText().replace("+", "");
        }
        // The certificate and flight number are read from the inputs at this moment, so edits made
        // after submitting are what get passed on.
        CheckInTravelActivity.startWithFlightNo(this, 1, data, lastName, et_checkin_add_travel_cert.getContentText(), mobile, "",
                areaCode, et_checkin_add_travel_flightNo.getContentText());
    }

    @Override
    public void onSecondMenuClick(int i) {
        // Menu index from an input's menu button. 0 opens TicketOppSelectActivity with an empty
        // bundle when signed in, or login for a result otherwise. 1 asks the presenter to refresh,
        // 3 sends a verification code, and any other index does nothing.
        switch (i) {
            case 0:
                Bundle bundle = new Bundle();
                if (UserSession.isLogin()) {
                    TicketOppSelectActivity.start(this, bundle);
                } else {
                    LoginActivity.startLoginForResult(this);
                }
                break;
            case 1:
                refreshData();
                break;
            case 3:
                sendVerifyCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFirstMenuClick(int type) {
        // Only type 2 opens the area picker; the chosen nation comes back through
        // setPhoneAreaCode.
        if (type == 2) {
            PhoneAreaFragment.show(this, this::setPhoneAreaCode);
        }
    }

    @Override
    public void onScanClicked() {
        // Opens the OCR dialog with "ALL" and sends its result to fillFromOcr.
        DialogUtils.showOcrDialog(this, "ALL", this::fillFromOcr);
    }

    @Override
    protected void handleIntent(Intent argIntent) {
        // showHint decides both the toolbar layout and whether the no-result views are shown.
        boolean mRequireMileage = argIntent.getBooleanExtra("showHint", false);
        // The back button is tagged with the same event name that the tvRight click reports to
        // analytics.
        iv_toolbar_back.setTag("CheckInGetTripPage_Click");
        // Signed in with showHint: subtitle toolbar whose right action reads the record title.
        // Signed in without it: a title-only toolbar. Signed out: the right action reads check-in
        // history.
        if (UserSession.isLogin()) {
            if (mRequireMileage)
                ToolbarUtils.setupToolbarWithSubtitle(this, mToolbar, iv_toolbar_back, tv_right, getString(R.string.title_otp_record), tv_toolbar_title, getString(R.string.title_feq_flyer_prompt));
            else
                ToolbarUtils.setupToolbarWithTitle(this, mToolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.title_feq_flyer_prompt));
        } else {
            ToolbarUtils.setupToolbarWithSubtitle(this, mToolbar, iv_toolbar_back, tv_right, getString(R.string.title_check_in_history), tv_toolbar_title, getString(R.string.title_feq_flyer_prompt));
        }
        popupHelper = new PopupHelper();

        // The presenter is created and attached before the inputs get their listener below, so
        // callbacks from them find a presenter.
        presenter = new CheckInAddTravelPresenter();
        presenter.attachView(this);

        showNoResultViews(mRequireMileage);

        // Registering this activity on all five inputs routes their menu-button callbacks to
        // onFirstMenuClick, onSecondMenuClick and onScanClicked.
        et_checkin_add_travel_name.setMenuButtonClickLis(this);
        et_checkin_add_travel_cert.setMenuButtonClickLis(this);
        et_checkin_add_travel_phone.setMenuButtonClickLis(this);
        et_checkin_add_travel_verify.setMenuButtonClickLis(this);
        et_checkin_add_travel_flightNo.setMenuButtonClickLis(this);
    }

    //==============================================================================================
    // override call-back method
    //==============================================================================================
    @Override
    public void onTextChange(int mOperatingViewId, String curText) {
        // Uses isContentValid on each field, so typing only toggles the button. The login flag
        // goes in with all six states, and how they combine is decided by the presenter.
        bt_dialog_conn_travel_submit.setEnabled(presenter.checkSubmitEnabled(
                et_checkin_add_travel_name.isContentValid(), et_checkin_add_travel_cert.isContentValid(),
                et_checkin_add_travel_flightNo.isContentValid(),
                UserSession.isLogin(), et_checkin_add_travel_phone.isContentValid(), et_checkin_add_travel_verify.isContentValid()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the inputs untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 4: {
                // Request 4 returns a list and only the first passenger is used. The name is the
                // last name directly followed by the first name, so "LI" and "MING" give "LIMING".
                // The certificate comes from that passenger's selected identity.
                List<PassengerModel> passengerList = (List<PassengerModel>) data.getSerializableExtra("passengerList");
                et_checkin_add_travel_name.setContentText(passengerList.get(0).getTicketLastName() + passengerList.get(0).getTicketFirstName());
                PassengerModel.IdentityInfosBean identityInfosBean = passengerList.get(0).getSelectIdentityInfo();
                et_checkin_add_travel_cert.setContentText(identityInfosBean.getIdentityNo());
                break;
            }
            case 1123: {
                // Request 1123 returns one passenger. The name comes from getCnName, and the
                // certificate from the identity at getSelectCardIndex in getIdentityInfos.
                PassengerModel model = data.getParcelableExtra("data");
                et_checkin_add_travel_name.setContentText(model.getCnName());
                int select = model.getSelectCardIndex();
                et_checkin_add_travel_cert.setContentText(((PassengerModel.IdentityInfosBean) model.getIdentityInfos().get(select)).getIdentityNo());
                break;
            }
            default:
                break;
        }
    }

    //==============================================================================================
    // click method
    //==============================================================================================
    @OnClick({R.id.tvRight, R.id.bt_dialog_conn_travel_submit, R.id.tv_checkin_add_travel_hint2})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tvRight: {
                // When signed in, the click is logged and check-in history opens. When signed out,
                // login starts without a result, and onResume picks up the new state on return.
                if (UserSession.isLogin()) {
                    AnalyticsUtils.trackEventSimple("CheckInGetTripPage_Click", "值机", "Head_Click", "值机记录");
                    CheckInHistoryActivity.start(this);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_checkin_add_travel_hint2: {
                // The hint text ignores clicks while signed out.
                if (!UserSession.isLogin()) {
                    return;
                }
                AnalyticsUtils.trackEventAsync("ZJC6");
                CredentialActivity.start(this);
                break;
            }
            case R.id.bt_dialog_conn_travel_submit:
                // Clicking runs validate() on all six inputs before the presenter's check. Java
                // evaluates every argument, so each field validates even when an earlier one
                // fails. When signed in, the phone and area code come from the session; otherwise
                // they come from the phone input with "+" removed.
                boolean logined = UserSession.isLogin();
                if (presenter.checkSubmitEnabled(
                        et_checkin_add_travel_name.validate(), et_checkin_add_travel_cert.validate(),
                        et_checkin_add_travel_flightNo.validate(),
                        UserSession.isLogin(), et_checkin_add_travel_phone.validate(), et_checkin_add_travel_verify.validate())) {
                    presenter.submitCheckIn(et_checkin_add_travel_name.getContentText(),
                            et_checkin_add_travel_cert.getContentText(), et_checkin_add_travel_flightNo.getContentText(),
                            logined,
                            logined ? UserSession.getUserInfo().getPhone() : et_checkin_add_travel_phone.getContentText(),
                            logined ? UserSession.getUserInfo().getAreaCode() : et_checkin_add_travel_phone.getFrontText().replace("+", ""),
                            et_checkin_add_travel_verify.getContentText());
                }
                break;
            default:
                break;
        }
    }

    //==============================================================================================
    // lifecycle & system call-back method
    //==============================================================================================

    @Override
    protected void onResume() {
        // The instrumentation begin and end calls bracket super.onResume and this method's own
        // work, so they must stay paired around it.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Recomputed on every resume, so signing in on another screen switches the label and the
        // visible inputs when the user comes back.
        if (!UserSession.isLogin()) {
            tv_right.setText(getString(R.string.title_check_in_history));
        } else {
            tv_right.setText(getString(R.string.title_otp_record));
        }
        updateInputVisibility(UserSession.isLogin());
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The guide popup shows only for signed-out users, only when focus is gained, and only
        // while hintShown is still false.
        if (!UserSession.isLogin() && hasFocus && !hintShown) {
            showTipPopup();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that creation, including handleIntent if the
        // base class calls it there, falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press, then leaves handling to the superclass.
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
        // The start and stop lifecycle calls are reported to the instrumentation state monitor
        // before the super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    //==============================================================================================
    // helper method
    //==============================================================================================
    public void refreshData() {
        // Delegates to the presenter, which needs handleIntent to have run first.
        presenter.refreshData();
    }

    public void sendVerifyCode() {
        // A code is requested only if the phone input validates. The stale error on the verify
        // field is cleared first, and the area code is sent without "+".
        if (et_checkin_add_travel_phone.validate()) {
            et_checkin_add_travel_verify.clearError();
            presenter.requestVerifyCode(et_checkin_add_travel_phone.getContentText(), et_checkin_add_travel_phone.getFrontText().replace("+", ""));
        }
    }

    public void showNoResultViews(boolean show) {
        // Only shows these views; passing false leaves their visibility as it is.
        if (show) {
            iv_no_result.setVisibility(View.VISIBLE);
            tv_no_result.setVisibility(View.VISIBLE);
            ll_you_may_need.setVisibility(View.VISIBLE);
        }
    }

    public void showTipPopup() {
        // hintShown is set before showing. Any popup already anchored on tv_right is dismissed, so
        // two popups do not stack.
        hintShown = true;
        popupHelper.dismissFor(tv_right);
        TipPopup.TipPopupBuilder builder = new TipPopup.TipPopupBuilder(this,
                tv_right,
                ll_parent,
                getString(R.string.checkin_dialog_select_passager_new_guide),
                1);
        builder.setTextColor(getResources().getColor(R.color.gray_text));
        builder.setTextAppearance(R.style.BodyGrey2Text);
        builder.setArrowDirection(2);
        popupHelper.show(builder.build());
    }

    public void updateInputVisibility(boolean isLogin) {
        // Signed out: phone and verify are shown, the name field has no trailing text, and the
        // hint gets the forgotten-phone text. Signed in: phone and verify become GONE and leave
        // the layout, the name shows "select", and the hint is made visible.
        if (!isLogin) {
            et_checkin_add_travel_phone.setVisibility(View.VISIBLE);
            et_checkin_add_travel_verify.setVisibility(View.VISIBLE);
            et_checkin_add_travel_name.setAfterText("", 0);
            tv_checkin_add_travel_hint2.setText(getString(R.string.forget_phone_hint2));
        } else {
            et_checkin_add_travel_phone.setVisibility(View.GONE);
            et_checkin_add_travel_verify.setVisibility(View.GONE);
            et_checkin_add_travel_name.setAfterText(getString(R.string.select), 0);
            tv_checkin_add_travel_hint2.setVisibility(View.VISIBLE);
        }
    }
}
