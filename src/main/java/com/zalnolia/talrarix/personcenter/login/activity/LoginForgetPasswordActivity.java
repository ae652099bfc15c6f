/*
 * Drives the forgotten-password screen: the user enters a phone number and SMS code, and the
 * "rePwdType" extra picks one of two paths. When NumericStatus.isStatus2 accepts that value, the
 * phone is prefilled from the "rePasswordUserInfo" preference JSON and locked. Next then opens
 * LoginRePasswordActivity directly with mode 2 and a model holding only the code. Otherwise Next
 * sends phone, code and area code to RegisterPresenter.register, and the submitRegister callback
 * opens LoginRePasswordActivity with mode 1.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.account.presenter.RegisterPresenter;
import app.contract.view.RegisterView;
import app.passenger.NumericStatus;
import input.InputValidator;
import listener.AirEditTextListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.PhoneUtils2;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;
import com.zalnolia.talrarix.model.login.RegisterReqModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class LoginForgetPasswordActivity extends MvpBaseActivity<RegisterPresenter> implements RegisterView, AirEditTextListener {

    /**
     * Bound from the annotated ids; handleIntent and the callbacks use them, so binding must be
     * done before those run.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_password_title)
    TextView tv_password_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_forget_password_tip)
    TextView tv_forget_password_tip;
    @BindView(R.id.tv_title_small)
    TextView tv_title_small;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_valid_next)
    Button btn_valid_next;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.et_ems_valid)
    AirValidCodeEditText et_ems_valid;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_login_forget_password;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Records the page key before any setup, so it fires on every entry regardless of mode.
        AnalyticsUtils.trackEventAsync("HYKEY60");
        ToolbarUtils.setupToolbarWithBackAndIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right);

        // submitNext relies on this presenter in the default path.
        presenter = new RegisterPresenter();
        // The link in the tip text is a placeholder URL that is handled by the callback instead of being opened
        TextLinkUtils.getInstance().setLinkTextWithCallback(this, tv_forget_password_tip, getString(R.string.tv_forget_password_tip, "http://click_url_callback/"), url -> callHotline(url));

        et_user_phone.setAirEditTextListener(this);
        et_ems_valid.bindPhoneEditText(this, et_user_phone);
        // Same widget setup as the bind-phone screen, but with type "3".
        et_ems_valid.setSmsType("3");

        // A missing extra defaults to 0 and is judged by NumericStatus.isStatus2. submitNext
        // repeats the same test on the same intent, so both places pick the same path.
        if (NumericStatus.isStatus2(intent.getIntExtra("rePwdType", 0))) {
            String rePwdByMobileRespTxt = PreferenceUtils2.getString("rePasswordUserInfo", "");
            tv_password_title.setText(getString(R.string.forget_password_tip4));
            tv_title_small.setText(R.string.forget_password_tip5);
            // In this path the phone cannot be edited; its value comes only from the stored JSON.
            et_user_phone.setEditEnable(false);
            // If the stored text is absent or not valid JSON, the constructor throws and the catch
            // leaves the locked phone field untouched; missing keys give empty strings through
            // optString.
            try {
                JSONObject json = new JSONObject(rePwdByMobileRespTxt);
                et_user_phone.setContentText(json.optString("phone"));
                et_user_phone.setRalsaNex(json.optString("areaCode"));
            } catch (Exception ignored) {
            }
        }
        AnalyticsEvents.trackForgotPasswordPageView();
    }

    /**
     * The link text passed in is not used; the same literal number is both recorded and dialled
     * through PhoneUtils2.call.
     */
    private void callHotline(String hotline) {
        AnalyticsEvents.trackForgotPasswordOtherClick("95583");
        PhoneUtils2.call(this, "95583");
    }

    /**
     * The int is read back as "rePwdType" in handleIntent and submitNext.
     */
    public static void start(Activity activity, int rePwdType) {
        Intent intent = new Intent(activity, LoginForgetPasswordActivity.class);
        intent.putExtra("rePwdType", rePwdType);
        activity.startActivity(intent);
    }

    @Override
    public void onContentChanged(String input) {
        // Enables Next only when the phone field reports filled or optional and the code is valid.
        boolean enableNext = et_user_phone.isFilledOrOptional() && et_ems_valid.isValid();
        btn_valid_next.setEnabled(enableNext);
    }

    private void submitNext() {
        // A rejected phone stops here, so neither the request nor the progress event below is
        // sent.
        if (!InputValidator.validate(et_user_phone)) return;
        if (NumericStatus.isStatus2(getIntent().getIntExtra("rePwdType", 0))) {
            // There is no server call in this path: the code alone is wrapped in a
            // RegisterReqModel and passed on with mode 2.
            LoginRePasswordActivity.start(this, new RegisterReqModel(et_ems_valid.getContentText()), 2);
        } else {
            String phone = et_user_phone.getContentText();
            // The event label is "$A::", then the phone run through formatCharsSpaced, then "_B::"
            // and a fixed escaped label, in that order.
            AnalyticsEvents.trackFindPasswordPhoneClick("$A::" + TicketUtils.formatCharsSpaced(phone) + "_B::\u4e0b\u4e00\u6b65");
            String nationCode = et_user_phone.getNationCode();
            String validCode = et_ems_valid.getContentText();
            Map<String, Object> params = new HashMap<>();
            params.put("phone", phone);
            params.put("vericode", validCode);
            params.put("areaCode", nationCode);
            presenter.register(params);
        }
        // Recorded on both paths once the phone has passed validation.
        AnalyticsEvents.trackForgotPasswordNextProgress();
    }

    @Override
    public void submitRegister(RegisterReqModel registerReqModel) {
        // Presenter callback for the default path: forwards the returned model with mode 1.
        LoginRePasswordActivity.start(this, registerReqModel, 1);
    }

    @Override
    public void onRegisterSuccess() {
        // Returns to LoginActivity through its clear-task starter.
        LoginActivity.startLoginClearTask(this);
    }

    /**
     * tv_change_valid has no field here; it is bound for clicks only.
     */
    @OnClick({R.id.btn_valid_next, R.id.iv_toolbar_right, R.id.tv_change_valid})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_valid_next:
                AnalyticsUtils.trackEventAsync("HYKEY64");
                submitNext();
                break;
            case R.id.iv_toolbar_right:
                // The escaped strings are fixed analytics labels; this branch sends three events
                // before opening the online service dialog.
                AnalyticsUtils.trackEventWithValue("HYKEY70", "\u5728\u7ebf\u5ba2\u670d");
                AnalyticsEvents.trackFindPasswordHeadClick("\u5ba2\u670d");
                AnalyticsEvents.trackForgotPasswordOtherClick("\u5ba2\u670d");
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.tv_change_valid:
                DialogLauncher.showValidDialog(this);
                AnalyticsEvents.trackForgotPasswordOtherClick("\u65e0\u6cd5\u4f7f\u7528\u624b\u673a\u53f7\u7801\uff1f");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // Two back events are recorded before the default back handling runs.
        AnalyticsEvents.trackFindPasswordHeadClick("\u8fd4\u56de");
        AnalyticsEvents.trackForgotPasswordOtherClick("\u8fd4\u56de");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The lifecycle overrides below only bracket the superclass call with NBS tracing; onStop
        // reports the stop and then delegates.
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
