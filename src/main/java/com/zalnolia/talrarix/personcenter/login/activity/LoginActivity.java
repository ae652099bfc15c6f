/*
 * Runs the sign-in screen, which logs in either with a username and password or with a phone
 * number and SMS code; the mode is whichever input group is visible, and every method reads it
 * from etEmsValid's visibility. The static starters report the caller, call UserSession.logout,
 * and open the screen in one of three ways: for a result, with a target class to open after login,
 * or with a flag that sends back presses and success to the home screen. A login click passes the
 * agreement check, then submitLogin builds a request map and hands it to the presenter. The
 * presenter's replies come back through the JsonResultView callbacks: an error alert, an identity
 * or face check that re-enters submitLogin with a verifyReq map through onActivityResult, a
 * parent-account dialog that stores credentials and retries, or success. On success the user JSON
 * is saved and the screen routes by its launch extras.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.base.BaseApp;
import app.contract.view.JsonResultView;
import app.common.KeyboardVisibilityDetector;
import app.util.NotificationHelper2;
import app.account.presenter.LoginPresenter;
import app.network.rx.RxTaskHelper;
import app.user.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.home.DialogNoticeAlertFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.PhoneUtils2;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;
import com.zalnolia.talrarix.fhzy.member_handbook.activity.MemberHandBookActivity;
import com.zalnolia.talrarix.model.common.FaceValideModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.home.NoticeMessageModel;
import com.zalnolia.talrarix.personcenter.login.dialog.DialogParentLogin;
import com.zalnolia.talrarix.personcenter.register.activity.RegisterAccountActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;
import com.zalnolia.talrarix.valid.login.activity.ValidCreditLoginActivity;
import com.tendcloud.tenddata.TalkingDataProfile;
import com.tendcloud.tenddata.TalkingDataSDK;

import listener.AirEditTextListener;
import input.InputValidator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registers the screen under this router path, so it can be opened by path as well as through the
 * static starters below.
 */
@Route(path = "/app/LoginActivity")
public class LoginActivity extends MvpBaseActivity<LoginPresenter> implements JsonResultView, TextLinkUtils.OnLinkClickListener, AirEditTextListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.layout_root_view)
    RelativeLayout layoutRootView;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;

    /**
     * The username and password pair is shown in username mode, and submitLogin reads both.
     * etLoginName's text is also saved as lastLoginName on success.
     */
    @BindView(R.id.et_login_name)
    AirEnglishNumberEditText etLoginName;
    @BindView(R.id.et_password)
    AirPasswordEditText etPassword;
    /**
     * The phone and SMS code pair is shown in SMS mode. etEmsValid's visibility is the single flag
     * that every method checks to tell the two modes apart.
     */
    @BindView(R.id.et_user_phone)
    AirPhoneEditText etUserPhone;
    @BindView(R.id.et_ems_valid)
    AirValidCodeEditText etEmsValid;

    /**
     * Made visible in handleIntent by a day comparison; tapping it shows a system-upgrade notice.
     */
    @BindView(R.id.tv_register_tip)
    TextView tvRegisterTip;

    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_change_login)
    TextView tvChangeLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Carries a link that dials 95583, and switchLoginMode shows it only in username mode.
     */
    @BindView(R.id.tv_tip_95583)
    TextView tvTip95583;

    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Holds the agreement consent. onLoginClick asks for consent in a dialog when it is unchecked,
     * both mode switches uncheck it, and it is hidden while the keyboard is open.
     */
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cbAgreeInstruction;

    /**
     * Uses request code 100 by default. The result reaches the caller's onActivityResult and is
     * RESULT_OK only after a successful login, because finish forces RESULT_CANCELED otherwise.
     */
    public static void startLoginForResult(Activity startingActivity) {
        startLoginForResult(startingActivity, 100);
    }

    public static void startLoginForResult(Activity startingActivity, int requestCode) {
        // Each starter reports the caller and calls UserSession.logout before launching the
        // screen.
        reportPageTitle(startingActivity);
        UserSession.logout();

        IntentUtils2.startActivityForResult(startingActivity, LoginActivity.class, requestCode);
    }

    public static void startLogin(Context context) {
        // Unlike the other starters, this one sends HYKEY50 with an empty value and skips
        // reportPageTitle, so AnalyticsEvents.entranceFrom keeps whatever value it held before.
        AnalyticsUtils.trackEventWithValue("HYKEY50", "");
        UserSession.logout();

        IntentUtils2.startActivity(context, LoginActivity.class);
    }

    /**
     * Passes a fresh Intent. The overload below reuses a caller's Intent so that its extras travel
     * through login and on to the target.
     */
    public static void startLoginWithTarget(Context startingActivity, Class<?> targetClass) {
        startLoginWithTarget(startingActivity, targetClass, new Intent());
    }

    public static void startLoginWithTarget(Context startingActivity, Class<?> targetClass, Intent intent) {
        reportPageTitle(startingActivity);
        UserSession.logout();

        // The caller's intent is retargeted to this screen and keeps its extras, and
        // onLoginSuccess later retargets the same intent to the class named in className. Example:
        // an intent carrying an id extra with target class X starts X with that id after login.
        intent.setClass(startingActivity, LoginActivity.class);
        intent.putExtra("className", targetClass.getName());
        // The screen is started without a result, so success here is handled only by the className
        // branch in onLoginSuccess.
        startingActivity.startActivity(intent);
    }

    public static void startLoginForResult(Fragment fragment) {
        startLoginForResult(fragment, 100);
    }

    /**
     * Launched from the fragment, so the result returns to the fragment's onActivityResult with
     * this request code.
     */
    public static void startLoginForResult(Fragment fragment, int requestCode) {
        reportPageTitle(fragment.getContext());
        UserSession.logout();

        fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginActivity.class), requestCode);
    }

    /**
     * Opens with CLEAR_TOP and the noResultFlag extra, then finishes the caller. With that flag
     * set, back goes to HomeActivity.start and success goes to HomeActivity.startHomeReordered
     * instead of returning a result.
     */
    public static void startLoginClearTask(Activity activity) {
        reportPageTitle(activity);
        UserSession.logout();

        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("noResultFlag", true);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_login;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithBackAndIcon(this, toolbar, ivToolbarBack, ivToolbarRight);
        presenter = new LoginPresenter();

        // The register and agreement links call back into onLinkClick on this activity, while the
        // 95583 link calls callServiceHotline directly.
        TextLinkUtils.getInstance().setLinkTextWithCallback(this, tvRegister, TextLinkUtils.getRegisterText(this), this);
        cbAgreeInstruction.show(this, getString(R.string.str_xcd_str0312), TextLinkUtils.getXcdText(this));
        TextLinkUtils.getInstance().setLinkTextWithCallback(this, tvTip95583, getString(R.string.str_login_str003, "http://click_url_callback/95583"), this::callServiceHotline);

        etUserPhone.setAirEditTextListener(this);
        // Ties the code widget to the phone widget and gives it SMS type "1" before any code can
        // be requested from it.
        etEmsValid.bindPhoneEditText(this, etUserPhone);
        etEmsValid.setSmsType("1");
        etLoginName.setAirEditTextListener(this);
        etPassword.setAirEditTextListener(this);

        tvTimeTitle.setText(DateUtils.getGreet(this));

        // Prefills the username with the value that onLoginSuccess stored under lastLoginName, or
        // an empty string when none was saved.
        etLoginName.setContentText(PreferenceUtils2.getString("lastLoginName", ""));

        // Compares a fixed day string with today through compareDayStrings; a result of zero or
        // more makes the register notice visible.
        if (DateUtils.compareDayStrings("2023-12-31", DateUtils.getCurrentDate()) >= 0) {
            tvRegisterTip.setVisibility(View.VISIBLE);
        }

        // Hides the agreement checkbox while the soft keyboard is open and shows it again when the
        // keyboard closes, through setAgreeVisible.
        KeyboardVisibilityDetector.attach(layoutRootView, this::setAgreeVisible);

        AnalyticsEvents.trackLoginHomeView();
    }

    /**
     * Tracks the click and dials the fixed 95583 number. onLinkClick performs the same two steps
     * for link text that contains it.
     */
    private void callServiceHotline(String phoneNumber) {
        AnalyticsEvents.trackLoginHomeOtherClick("95583");
        PhoneUtils2.callPhone(this, "95583");
    }

    /**
     * isOpen is true while the keyboard is shown. The null check covers a call that arrives while
     * the view is not bound.
     */
    private void setAgreeVisible(boolean isOpen) {
        if (cbAgreeInstruction != null) {
            cbAgreeInstruction.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A single handler serves all five bound views. The toolbar-right branch chooses its analytics
     * by the current mode, then opens the service dialog with code KF10.
     */
    @OnClick({R.id.tv_register_tip, R.id.iv_toolbar_right, R.id.btn_login, R.id.tv_change_login, R.id.tv_forget_password})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_tip -> DialogNoticeAlertFragment.showDialog(this, new NoticeMessageModel(getString(R.string.str_register_system_upgrade), getString(R.string.str_register_system_upgrade_title), ""));
            case R.id.iv_toolbar_right -> {
                if (etEmsValid.getVisibility() == View.VISIBLE) {
                    AnalyticsEvents.trackDynamicPasswordLoginHeadClick("客服");
                    AnalyticsEvents.trackDynamicPasswordOtherClick("客服");
                } else {
                    AnalyticsEvents.trackLoginHomeOtherClick("客服");
                }
                AnalyticsUtils.trackEventWithValue("SY68", "登录右上角");
                DialogOnlineServiceFragment.showWithTCode(this, "KF10");
                AnalyticsEvents.trackCustomerServiceListView("登录首页");
            }
            case R.id.btn_login -> onLoginClick();
            case R.id.tv_change_login -> switchLoginMode();
            case R.id.tv_forget_password -> {
                AnalyticsUtils.trackEventAsync("HYKEY59");
                AnalyticsEvents.trackUsernameLoginClick("忘记密码");
                AnalyticsEvents.trackLoginHomeOtherClick("忘记密码");
                // Request code 1 gets no handling in onActivityResult, which reacts only to 101.
                LoginForgetPasswordActivity.start(LoginActivity.this, 1);
            }
        }
    }

    /**
     * Toggles the mode by swapping field visibility, and etEmsValid's visibility is the mode
     * itself, so it must change together with the other fields. The agreement box is unchecked in
     * both directions, so consent has to be given again after every switch.
     */
    private void switchLoginMode() {
        if (etEmsValid.getVisibility() == View.VISIBLE) { // 现在是动态密码登录，切换到用户名登录
            AnalyticsUtils.trackEventWithValue("HYKEY56", "切换用户名登录");
            tvChangeLogin.setText(getString(R.string.str_login_dynamic));
            tvForgetPassword.setVisibility(View.VISIBLE);
            etLoginName.setVisibility(View.VISIBLE);
            etPassword.setVisibility(View.VISIBLE);

            etUserPhone.setContentText("");
            etUserPhone.setVisibility(View.GONE);
            etEmsValid.setVisibility(View.GONE);
            tvTip95583.setVisibility(View.VISIBLE);

            cbAgreeInstruction.setChecked(false);
            AnalyticsEvents.trackLoginFirstClick("切换用户名登录");
            AnalyticsEvents.trackDynamicPasswordOtherClick("切换用户名登录");
        } else {
            AnalyticsEvents.trackDynamicPasswordLoginView();
            AnalyticsEvents.trackLoginHomeOtherClick("切换动态密码登录");
            AnalyticsEvents.trackUsernameLoginClick("切换动态密码登录");

            AnalyticsUtils.trackEventWithValue("HYKEY56", "动态密码登录");
            tvChangeLogin.setText(getString(R.string.str_login_account));
            tvForgetPassword.setVisibility(View.GONE);
            etLoginName.setContentText("");
            etPassword.setContentText("");
            etLoginName.setVisibility(View.GONE);
            etPassword.setVisibility(View.GONE);
            etUserPhone.setVisibility(View.VISIBLE);
            etEmsValid.setVisibility(View.VISIBLE);
            tvTip95583.setVisibility(View.GONE);
            cbAgreeInstruction.setChecked(false);
        }
    }


    /**
     * Serves both the login button and a confirmed parent login. Consent is the only gate here,
     * because the field checks happen later in submitLogin.
     */
    private void onLoginClick() {
        if (etEmsValid.getVisibility() == View.VISIBLE) {
            AnalyticsEvents.trackDynamicPasswordLoginProgress();
        } else {
            AnalyticsEvents.trackLoginStartProgress();
        }
        ViewUtils.hideKeyboard(this);
        if (cbAgreeInstruction.isAgreed()) {
            doLogin();
        } else {
            // Shows the consent dialog 200 ms later through RxTaskHelper, after hideKeyboard has
            // been requested; the Long it delivers is unused.
            RxTaskHelper.subscribeAfterMillis(this, 200, this::showAgreementDialog);
            AnalyticsEvents.trackPrivacyRuleView(getString(R.string.str_login_str007));
        }
    }

    /**
     * Confirming the dialog calls doLogin without ticking the box. Cancel only tracks the click,
     * so the next login asks for consent again.
     */
    private void showAgreementDialog(Long time) throws Exception {
        DialogInfoModel model = new DialogInfoModel(getString(R.string.str_about_fhzy_str0003), TextLinkUtils.getFhzyText(this),
                getString(R.string.str_confirm), getString(R.string.dlg_str_121));
        model.setShowHtml(true)
                .setDelUnderLine(false)
                .setContentHtmlColorId(R.color.content_color_2b2b2b);
        DialogUtils.showConfirmWithCallback(this, model, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                doLogin();
                AnalyticsEvents.trackPrivacyRuleClick(getString(R.string.str_confirm));
            }

            @Override
            public void cancel() {
                AnalyticsEvents.trackPrivacyRuleClick(getString(R.string.dlg_str_121));
            }
        }, this);
    }

    @Override
    public void onLinkClick(String text) {
        if (text.contains("95583")) {
            AnalyticsEvents.trackLoginHomeOtherClick("95583");
            PhoneUtils2.callPhone(this, "95583");
        } else if (text.contains("fhzy")) {
            MemberHandBookActivity.start(this);
        } else {
            AnalyticsUtils.trackEventWithValue("HYKEY1", "登录");

            if (etEmsValid.getVisibility() == View.VISIBLE) {
                AnalyticsEvents.trackLoginFirstClick("立即注册");
                AnalyticsEvents.trackDynamicPasswordOtherClick("立即注册");
            } else {
                AnalyticsEvents.trackUsernameLoginClick("立即注册");
                AnalyticsEvents.trackLoginHomeOtherClick("立即注册");
            }

            RegisterAccountActivity.launch(this);
            AnalyticsEvents.trackLoginHomeOtherClick("立即注册");
        }
    }

    /**
     * A context that is not an Activity reports an empty value and leaves entranceFrom unchanged.
     */
    private static void reportPageTitle(Context startingActivity) {
        try {
            if (startingActivity instanceof Activity) {
                String pageTitle = ((Activity) startingActivity).getTitle().toString();
                // The assignment stores the caller's title in entranceFrom as a side effect.
                // Any exception, such as from a null title, is swallowed so reporting never stops
                // login from opening.
                AnalyticsUtils.trackEventWithValue("HYKEY51", AnalyticsEvents.entranceFrom = pageTitle);
            } else {
                AnalyticsUtils.trackEventWithValue("HYKEY51", "");
            }
        } catch (Exception ignore) {
            // ignore
        }
    }

    @Override
    public void onContentChanged(String name) {
        updateLoginButton();
    }

    /**
     * Example: in username mode, a name with an empty password leaves the button disabled. In SMS
     * mode, the phone must pass isFilledOrOptional and the code must pass isValid.
     */
    private void updateLoginButton() {
        boolean enable;
        if (etEmsValid.getVisibility() == View.VISIBLE) {
            enable = etUserPhone.isFilledOrOptional() && etEmsValid.isValid();
        } else {
            enable = etLoginName.hasInput() && etPassword.hasContent();
        }
        btnLogin.setEnabled(enable);
    }

    /**
     * A plain login carries no verifyReq; handleFaceValidResult calls submitLogin with a map
     * instead.
     */
    private void doLogin() {
        submitLogin(null);
    }

    /**
     * Builds the body from the visible mode plus fixed device fields, then adds parent credentials
     * if the presenter holds them and the verification map when one is given. A failed validation
     * returns before the presenter is called, so nothing is sent.
     */
    private void submitLogin(Map<String, Object> verifyMap) {
        // Both values are filled by onParentLoginConfirmed through setVerifyInfo.
        String verifyName = presenter.getVerifyName();
        String verifyValue = presenter.getVerifyValue();

        // All four fields are read whatever the mode, but only the visible mode's values go into
        // the body.
        String loginPassword = etPassword.getContentText();
        String loginPhone = etUserPhone.getContentText();
        String loginSms = etEmsValid.getContentText();
        String loginUserName = etLoginName.getContentText();
        boolean smsLogin = etEmsValid.getVisibility() == View.VISIBLE;
        String areaCode = etUserPhone.getNationCode();

        if (etEmsValid.getVisibility() == View.VISIBLE) {
            // The analytics label carries loginUserName after normalizeTicket in both modes, SMS
            // mode included.
            AnalyticsEvents.trackLoginFirstClick("A::" + TicketUtils.normalizeTicket(loginUserName) + "_B::登录");
        } else {
            AnalyticsEvents.trackUsernameLoginClick("A::" + TicketUtils.normalizeTicket(loginUserName) + "_B::登录");
        }

        Map<String, Object> body = new HashMap<>();

        // SMS mode sends loginType 5 with the area code, the raw phone and the code. Only the
        // phone widget is validated here.
        if (smsLogin) {
            if (!InputValidator.validate(etUserPhone)) {
                return;
            }
            body.put("areaCode", areaCode);
            body.put("loginName", loginPhone);
            body.put("smsVerifiCode", loginSms);
            body.put("loginType", "5");

            AnalyticsUtils.trackEventWithValue("HYKEY53", "动态密码登录");
        } else {
            // Only the password widget is validated here; the username is classified below.
            if (!InputValidator.validate(etPassword)) {
                return;
            }
            String loginType;
            // The checks run in order and the first match wins: an ID card number gives type "1",
            // an email gives "2", a phone number of the length its area code takes gives "3"
            // (isValidPhoneLength), and anything else gives "4". Reordering them changes the type
            // for input that matches more than one check.
            if (ValidationUtils.isIdCardFormat(loginUserName)) { // 身份证号
                loginType = "1";
            } else if (ValidationUtils.isEmail(loginUserName)) { // Email
                loginType = "2";
            } else if (ValidationUtils.isValidPhoneLength(areaCode, loginUserName)) {
                loginType = "3";
            } else {
                // 去掉"CA"或"ca"前缀
                if (loginUserName.toLowerCase().startsWith("ca") && (loginUserName.length() == 11 || loginUserName.length() == 14)) {
                    // This runs only in the fallback branch, and the prefix is dropped only when
                    // the whole input is 11 or 14 characters long. For example, CA123456789 (11
                    // characters) is sent as 123456789 with type 4, while CA12 is sent unchanged.
                    loginUserName = loginUserName.substring(2);
                }
                loginType = "4";
            }
            body.put("loginName", loginUserName);
            body.put("password", loginPassword);
            body.put("loginType", loginType);
            // Only username logins send the stored coordinates, which are an empty string when
            // none were saved.
            body.put("loginCoordinate", PreferenceUtils2.getString("longitude_latitude", ""));

            AnalyticsUtils.trackEventWithValue("HYKEY53", "用户名密码登录");
        }

        // These fixed fields are added in both modes, with operType 0 as the default.
        body.put("mobileType", "Android");
        body.put("operType", "0");
        body.put("version", "1");
        body.put("appVer", DeviceUtils.getVersionName());
        body.put("sysVer", Build.VERSION.RELEASE);
        body.put("registerType", "0");
        Map<String, String> forecastParams = new HashMap<>();
        // Parent credentials are added only when verifyValue is not blank. Because putAll runs
        // later, its operType 2 overwrites the 0 set above. The same map goes to the presenter as
        // a second argument and is empty when no parent login applies.
        if (!TextHelper.isBlankOrNull(verifyValue)) {
            forecastParams.put("parentMemberNo", verifyName);
            forecastParams.put("parentPassword", verifyValue);
            forecastParams.put("operType", "2");
            body.putAll(forecastParams);
        }
        if (verifyMap != null) {
            // The whole map is nested under a single verifyReq key; handleFaceValidResult is the
            // caller that supplies it.
            body.put("verifyReq", verifyMap);
        }

        presenter.login(body, forecastParams);
    }

    @Override
    public void showToast(String message) {
        // The alert shows a fixed login-error string with 106 appended rather than the message.
        // Its callback passes the message to goCreditLogin as the valid code.
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.str_login_error) + " 106", () -> goCreditLogin(message));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101 -> handleFaceValidResult(data);
        }
    }

    private void handleFaceValidResult(Intent data) {
        // Prefers a ready requestMap from the verification screen and adds the member number to
        // it. Otherwise it builds a map from userId, the image and a point flag, which default to
        // an empty image and 0 when faceInfo is missing. Either map is resent through submitLogin
        // with the current field values.
        Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("requestMap");
        if (map != null) {
            map.put("memberNumber", presenter.getZiYinNo());
        } else {
            String imgBase64 = "";
            String ifIncludePoint = "0";
            FaceValideModel faceInfo = (FaceValideModel) data.getSerializableExtra("faceInfo");
            if (faceInfo != null) {
                imgBase64 = faceInfo.getImgBase64();
                ifIncludePoint = faceInfo.getIfIncludePoint();
            }
            map = new HashMap<>();
            map.put("userId", presenter.getUserId());
            map.put("imgBase64", imgBase64);
            map.put("ifIncludePoint", ifIncludePoint);
        }
        submitLogin(map);
    }

    @Override
    public void finish() {
        // This runs last on every finish path. When not logged in, the result is forced to
        // RESULT_CANCELED, even after onLoginSuccess set RESULT_OK.
        if (!UserSession.isLogin()) {
            setResult(Activity.RESULT_CANCELED);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // With noResultFlag set, a back press opens the home screen instead of finishing, matching
        // startLoginClearTask.
        if (etEmsValid.getVisibility() == View.VISIBLE) {
            AnalyticsEvents.trackDynamicPasswordLoginHeadClick("返回");
            AnalyticsEvents.trackLoginHomeOtherClick("返回");
        } else {
            AnalyticsEvents.trackDynamicPasswordOtherClick("返回");
        }

        if (getIntent().getBooleanExtra("noResultFlag", false)) {
            ViewUtils.hideKeyboard(this);
            HomeActivity.start(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // When redemption is frozen, the confirm dialog is shown on the app's current activity,
        // because this one is being destroyed. Confirming it opens LoginRiskActivity from that
        // activity.
        super.onDestroy();
        if (UserSession.isRedemptionFrozen()) {
            AppCompatActivity activity = (AppCompatActivity) BaseApp.instance.getAppActivity();
            DialogUtils.showConfirm(activity, new DialogInfoModel(getString(R.string.str_risk_contact_fail_content)), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    LoginRiskActivity.start(activity);
                }

                @Override
                public void cancel() {
                    // ignore
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears rePasswordUserInfo on every resume, so the JSON saved by goValidIdentity survives
        // only while another screen is in front, and returning here wipes it.
        PreferenceUtils2.putString("rePasswordUserInfo", "");
    }

    @Override
    public void showFlightInfo(JSONObject result) {
        // This reply calls for identity checking: the dialog shows msg, and its callback runs
        // goValidIdentity.
        DialogUtils.showAlertMessageWithCallback(this, result.optString("msg"), () -> goValidIdentity(result));
    }

    private void openBindPhone(JSONObject jsonObject) {
        LoginBindPhoneActivity.start(LoginActivity.this, jsonObject.toString());
    }

    private void goValidIdentity(JSONObject result) {
        // Stores the reply for the identity screen, which must read it before this screen resumes
        // and clears it. Request code 101 brings the result back to handleFaceValidResult.
        PreferenceUtils2.putString("rePasswordUserInfo", result.toString());
        ValidIdentityActivity.startWithOptions(this, 101, "1010", 11);
    }

    @Override
    public void showSeatInfo(JSONObject result) {
        // Asks for the parent account's credentials, prefilled with parentMemberNo from the reply.
        // Confirming stores them and reruns onLoginClick, so the consent check and submitLogin run
        // again with the parent fields added.
        DialogParentLogin.showDialog(this, LoginActivity.this::onParentLoginConfirmed, result.optString("parentMemberNo"));
    }

    private void onParentLoginConfirmed(String verifyName, String verifyValue) {
        presenter.setVerifyInfo(verifyName, verifyValue);
        onLoginClick();
    }

    @Override
    public void showPriceInfo(JSONObject data) {
        // On a login reply, a blank phone sends the user to bind one through
        // LoginBindPhoneActivity and skips onLoginSuccess. Otherwise the login completes here.
        AnalyticsUtils.trackEventAsync("HYKEY53A");
        AnalyticsUtils.trackEventAsync("HYKEY56A");

        if (TextHelper.isBlankOrNull(data.optString("phone"))) {
            DialogUtils.showAlertWithCallback(this, new DialogInfoModel("", getString(R.string.login_bind_none_phone), getString(R.string.btn_immediately_bind), false),
                    () -> openBindPhone(data));
        } else {
            onLoginSuccess(data);
        }
    }

    private void onLoginSuccess(JSONObject data) {
        // Saves the session, then routes by the launch extras in this order: className, then
        // noResultFlag, then a RESULT_OK result that carries the launch intent back to the caller.
        // finish keeps RESULT_OK only if UserSession.isLogin reports true at that point.
        AnalyticsEvents.trackLoginSuccessClick();

        UserSession.saveUserFromJson(data.toString());
        NotificationHelper2.notifyHmsStatus(this);

        TalkingDataSDK.onLogin(UserSession.getUserId(), TalkingDataProfile.createProfile());

        // Saves the username field even after an SMS login, when switchLoginMode has emptied it,
        // so the next open starts with an empty name.
        PreferenceUtils2.putString("lastLoginName", etLoginName.getContentText());
        Intent intent = getIntent();
        String className = intent.getStringExtra("className");
        if (!TextHelper.isBlankOrNull(className)) {
            try {
                // Reuses the launch intent to start the target, with the caller's extras and
                // className still in it.
                intent.setClass(this, Class.forName(className));
                startActivity(intent);
                finish();
            } catch (ClassNotFoundException e) {
                // ignore
            }
        } else if (getIntent().getBooleanExtra("noResultFlag", false)) {
            // In clear-task mode the home screen is brought forward, and this screen is not
            // finished here.
            HomeActivity.startHomeReordered(this);
        } else {
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showPassengerInfo(JSONObject result) {
        // Shows msg and code joined by a space, so a msg of Failed with code 500 reads "Failed
        // 500". Dismissing the dialog runs noOp and does nothing else.
        DialogUtils.showAlertMessageWithCallback(this, result.optString("msg") + " " + result.optString("code"), LoginActivity::noOp);
    }

    private static void noOp() {
        // do nothing
    }

    private void goCreditLogin(String validCode) {
        // Passes the code received in showToast on to the credit login screen.
        ValidCreditLoginActivity.startWithVipCard(this, validCode);
    }
}
