/*
 * Lets a user set a new password after a reset or a risk check and sends it through a
 * ResetPinPresenter. Callers open it with start or startWithRiskType, which put a request model, a
 * type code and a risk source into the intent. handleIntent reads these to fill the card-number
 * label, and it also creates the presenter. Typing enables the confirm button, and a confirm tap
 * runs submitPassword, which validates the text and then, by type code, calls resetPin,
 * changePassword or updatePin. The last two are built from user JSON that LoginRiskActivity stores
 * under the rePasswordUserInfo preference, and the presenter reports back through showResetSuccess
 * or showRiskLoginSuccess.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.contract.view.LoadingView2;

import app.account.presenter.ResetPinPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.Base64Utils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.PhoneUtils2;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.model.login.RegisterReqModel;
import com.zalnolia.talrarix.personcenter.valid.activity.PwResetSuccessActivity;

import app.passenger.NumericStatus;

import listener.AirEditTextListener;
import input.InputValidator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class LoginRePasswordActivity extends MvpBaseActivity<ResetPinPresenter>
        implements LoadingView2, AirEditTextListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.et_password)
    AirPasswordEditText et_password;
    @BindView(R.id.tv_vip_card)
    TextView tv_vip_card;
    @BindView(R.id.tv_forget_password_tip)
    TextView tv_forget_password_tip;
    @BindView(R.id.btn_password_confirm)
    Button btn_password_confirm;

    /**
     * Same as startWithRiskType with an empty risk source.
     */
    public static void start(Activity activity, RegisterReqModel model, int type) {
        startWithRiskType(activity, model, type, "");
    }

    public static void startWithRiskType(Activity activity, RegisterReqModel model, int t, String riskFromType) {
        Intent home = new Intent(activity, LoginRePasswordActivity.class);
        home.putExtra("repasswordMapInfo", model);
        home.putExtra("repwdType", t);
        home.putExtra("riskFromType", riskFromType);
        activity.startActivity(home);
    }

    /**
     * Enables confirm only while the password field has content, so an empty field cannot be
     * submitted by tapping; submitPassword still rechecks emptiness.
     */
    @Override
    public void onContentChanged(String text) {
        boolean isNotEmpty = et_password.hasContent();
        btn_password_confirm.setEnabled(isNotEmpty);
    }

    @OnClick({R.id.iv_toolbar_right, R.id.btn_password_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the two ids in the annotation reach this switch; the back icon has its own
        // listener, set in handleIntent.
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                AnalyticsEvents.trackResetPasswordOtherClick("客服");
                break;
            case R.id.btn_password_confirm:
                // Logged before submitPassword, so the event counts every tap, including taps that
                // then fail validation.
                AnalyticsTracker.trackEventAsync("HYKEY67");
                submitPassword();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitPassword() {
        // A missing extra reads as 0, which the NumericStatus checks below then classify like any
        // other code.
        int t = getIntent().getIntExtra("repwdType", 0);
        if (NumericStatus.isStatus1(t)) {
            AnalyticsEvents.trackResetPasswordConfirmProgress();
        }
        // The field's own validator runs first and returns early on failure; the two alerts below
        // are reached only once it passes.
        if (!InputValidator.validate(et_password)) {
            return;
        }
        String password = et_password.getContentText();
        if (TextUtils.isEmpty(password)) {
            DialogUtils.showAlertMessage(this, getString(2131822966));
        } else if (ViewUtils.isSequentialDigits(password)) {
            DialogUtils.showAlertMessage(this, getString(2131823443));
        } else {
            // Only the first matching type branch builds a request; a type code matching none of
            // the three returns without sending anything.
            if (NumericStatus.isStatus1(t)) {
                presenter.resetPin(password);
            } else if (NumericStatus.isStatus3(t)) {
                // Reads the user JSON cached by LoginRiskActivity; with the empty default, the
                // JSONObject constructor throws and the catch below ends the method with no
                // request sent.
                String rePasswordUserInfo = PreferenceUtils2.getString("rePasswordUserInfo", "");
                try {
                    JSONObject jsonUser = new JSONObject(rePasswordUserInfo);
                    Map<String, Object> map = new HashMap<>();
                    map.put("ziYinNo", jsonUser.optString("ziYinNo"));
                    map.put("newPin", password);
                    map.put("memberId", jsonUser.optString("mId"));
                    // The risk source comes from startWithRiskType, for example the label
                    // LoginRiskActivity passes for face verification.
                    map.put("type", ObjectUtils.toSafeString(getIntent().getStringExtra("riskFromType")));
                    presenter.changePassword(map);
                } catch (Exception e) {

                }
            } else if (NumericStatus.isStatus2(t)) {
                // This branch takes its verification code from the intent's request model, whereas
                // the branch above uses only the cached JSON and the risk source.
                RegisterReqModel mapInfo = (RegisterReqModel) getIntent().getSerializableExtra("repasswordMapInfo");
                String rePasswordUserInfo = PreferenceUtils2.getString("rePasswordUserInfo", "");
                try {
                    JSONObject jsonUser = new JSONObject(rePasswordUserInfo);
                    Map<String, Object> map = new HashMap<>();
                    map.put("ziYinNo", jsonUser.optString("ziYinNo"));
                    map.put("newPin", password);
                    map.put("vericode", mapInfo.getVericode());
                    // The cached password field is Base64-decoded to supply the old PIN, so
                    // updatePin receives both the old and the new PIN.
                    map.put("oldPin", Base64Utils.decodeText(jsonUser.optString("password")));
                    map.put("lang", LocaleUtils.getRegion());
                    presenter.updatePin(map);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Tracks the event and opens the reset success screen.
     */
    @Override
    public void showResetSuccess() {
        AnalyticsTracker.trackEventAsync("HYKEY68");
        PwResetSuccessActivity.start(this);
    }

    /**
     * Opens the risk-login success screen.
     */
    @Override
    public void showRiskLoginSuccess() {
        LoginRiskSuccessActivity.start(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsTracker.trackEventAsync("HYKEY65");
        ToolbarUtils.setupToolbarWithBackAndIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right);
        iv_toolbar_back.setOnClickListener(view -> onBackClick(view));
        // submitPassword calls this presenter, so a confirm tap works only after handleIntent has
        // run.
        presenter = new ResetPinPresenter();
        // The tip text is a string resource formatted with a marker URL; the callback passed here
        // receives the tapped link's value and hands it to callHotline.
        TextLinkUtils.getInstance()
                .setLinkTextWithCallback(
                        this,
                        tv_forget_password_tip,
                        getString(2131824937, "http://click_url_callback/"),
                        value -> LoginRePasswordActivity.this.callHotline(value));
        et_password.setAirEditTextListener(this);
        int t = intent.getIntExtra("repwdType", 0);
        RegisterReqModel model = (RegisterReqModel) intent.getSerializableExtra("repasswordMapInfo");
        // For the first type, the card label is filled from the intent model only when one was
        // passed; for the second type it comes from the cached user JSON; in every other case the
        // label keeps its layout text.
        if (NumericStatus.isStatus1(t) && model != null) {
            AnalyticsEvents.trackResetPasswordPageView();
            tv_vip_card.setText(getString(2131822819) + ObjectUtils.toSafeString(model.getZiYinNo()));
        } else if (NumericStatus.isStatus2(t)) {
            String rePasswordUserInfo = PreferenceUtils2.getString("rePasswordUserInfo", "");
            try {
                JSONObject jsonUser = new JSONObject(rePasswordUserInfo);
                tv_vip_card.setText(getString(2131822819) + jsonUser.optString("ziYinNo"));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Records a back tap and then does the normal back handling; the toolbar back icon triggers
     * this method.
     */
    private void onBackClick(View view) {
        AnalyticsEvents.trackResetPasswordOtherClick("返回");
        onBackPressed();
    }

    /**
     * The link value s is ignored: every tap logs the same fixed number as its label and dials it.
     */
    private void callHotline(String s) {
        AnalyticsEvents.trackResetPasswordOtherClick("95583");
        PhoneUtils2.dial(this, "95583");
    }

    /**
     * Layout resource the base class inflates; every id bound for this class must exist in it or
     * binding fails.
     */
    @Override
    protected int getLayoutId4() {
        return 2131558797;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the whole creation, including layout and
        // binding, falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override brackets the super call with the agent's begin and end hooks, or
     * reports start and stop to its state monitor, and does not change the activity's behaviour.
     */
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
