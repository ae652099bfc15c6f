/*
 * Verifies a user by bank card before a password reset. The user enters the card number, name, ID
 * number, phone and SMS code, and they are submitted through RegisterPresenter. handleIntent sets
 * up the toolbar, the tip link and the field listeners, and it fills in and locks the ID field
 * when the rePasswordUserInfo preference holds a user. Each field edit calls onContentChanged,
 * which gates the next button. The button leads to submitValidInfo, whose request keys depend on
 * the validType extra. The RegisterView callbacks onRegisterSuccess and onComplete both open
 * LoginRePasswordActivity, each with different arguments.
 */
package com.zalnolia.talrarix.valid.login.activity;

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

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.PhoneUtils2;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;
import com.zalnolia.talrarix.model.login.RegisterReqModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginRePasswordActivity;

import app.passenger.NumericStatus;

import java.util.HashMap;
import java.util.Map;

import app.member.presenter.RegisterPresenter;
import app.register.view.RegisterView;
import listener.AirEditTextListener;

/**
 * 银行卡验证
 */
@NBSInstrumented
public class ValidBankLoginActivity extends MvpBaseActivity<RegisterPresenter> implements RegisterView, AirEditTextListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_bank_no)
    AirBankCardEditText et_bank_no;

    @BindView(R.id.et_username)
    AirSimpleEditText et_username;

    @BindView(R.id.et_credit_no)
    AirCreditEditText et_credit_no;

    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;

    @BindView(R.id.et_ems_valid)
    AirValidCodeEditText et_ems_valid;

    @BindView(R.id.tv_bankvalid_tip)
    TextView tv_bankvalid_tip;

    @BindView(R.id.btn_valid_next)
    Button btn_valid_next;

    /**
     * Routes the customer-service icon and the next button. The enter and exit instrumentation
     * calls surround every branch, including default, so they stay paired for ids that are not
     * handled.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.btn_valid_next})
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                // 客服
                DialogLauncher.showOnlineServiceDialog(this);
                AnalyticsEvents.trackBankCardLoginOtherClick("客服");
                break;
            case R.id.btn_valid_next:
                submitValidInfo();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reads validType from the launching intent, defaulting to 0 when the extra is absent, and
     * builds one of two request shapes. When NumericStatus.isStatus3(validType) holds, it sends
     * type "2" plus cardNo and cid. In that case it also adds mId and vipCard if a saved user is
     * found. Otherwise it sends bankNo and idCardNo. phone, veriCode, name and areaCode are sent
     * in both cases, and isCredit is passed to submitRegister as well.
     */
    private void submitValidInfo() {
        int validType = getIntent().getIntExtra("validType", 0);
        boolean isCredit = NumericStatus.isStatus3(validType);
        String bankNo = et_bank_no.getContentText();
        String username = et_username.getContentText();
        String creditNo = et_credit_no.getContentText();
        String phone = et_user_phone.getContentText();
        String nationCode = et_user_phone.getNationCode();
        String veriCode = et_ems_valid.getContentText();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("veriCode", veriCode);
        params.put("name", username);
        params.put("areaCode", nationCode);
        // The same two inputs go under different keys in each branch: et_bank_no becomes cardNo or
        // bankNo, and et_credit_no becomes cid or idCardNo.
        if (isCredit) {
            params.put("cardNo", bankNo);
            params.put("cid", creditNo);
            params.put("type", "2");
            // When no user is stored, or it does not come back as an object, userInfo is null and
            // the request simply leaves out mId and vipCard.
            UserInfo userInfo = JsonUtils.parseObject(PreferenceUtils2.getString("rePasswordUserInfo", ""), UserInfo.class);
            if (userInfo != null) {
                params.put("mId", userInfo.getMId());
                params.put("vipCard", userInfo.getZiYinNo());
            }
        } else {
            params.put("bankNo", bankNo);
            params.put("idCardNo", creditNo);
        }
        presenter.submitRegister(params, isCredit);
        // These analytics fire only for isStatus1 types, and they fire right after the request is
        // sent, not when it succeeds.
        if (NumericStatus.isStatus1(validType)) {
            AnalyticsUtils.trackEventWithValue("YHKYZ", "登录-忘记密码");
            AnalyticsUtils.trackEventWithValue("YHKYZB", "登录-忘记密码");
            AnalyticsEvents.trackBankCardCompleteProgress();
        }
    }

    @Override
    public void onContentChanged(String content) {
        // Reached through the listener that handleIntent registers on the four text fields. The
        // button stays disabled until every check passes. The phone field's rule lives in
        // isFilledOrOptional and the SMS field's rule in isValid, so changing what counts as
        // complete means changing those widgets.
        boolean isEnable = et_bank_no.hasContent() && et_username.hasContent()
                && et_credit_no.hasContentText() && et_user_phone.isFilledOrOptional() && et_ems_valid.isValid();
        btn_valid_next.setEnabled(isEnable);
    }

    @Override
    public void onRegisterSuccess(RegisterReqModel responInfo) {
        // RegisterView success callback: passes the response model to LoginRePasswordActivity with
        // the argument 1, after logging the success event.
        AnalyticsUtils.trackEventWithValue("YHKYZA", "登录-忘记密码");
        LoginRePasswordActivity.start(this, responInfo, 1);
    }

    /**
     * Launch helper that stores validType as the extra submitValidInfo reads back. An intent built
     * any other way falls back to 0.
     */
    public static void start(Context context, int validType) {
        Intent intent = new Intent(context, ValidBankLoginActivity.class);
        intent.putExtra("validType", validType);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId4() {
        return 2131558467;
    }


    /**
     * Uses every bound view, so it must run after binding. It also creates the presenter, which
     * must exist before any click reaches submitValidInfo.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithVisibleIcon(this,toolbar,iv_toolbar_back,iv_toolbar_right,tv_toolbar_title,getString(2131821060));
        iv_toolbar_back.setOnClickListener(view -> {
            AnalyticsEvents.trackBankCardLoginOtherClick("返回");
            onBackPressed();
        });
        presenter = new RegisterPresenter();

        // Formats the tip string with a callback link argument. Tapping the link does not open it;
        // the callback logs an event and dials 90000.
        TextLinkUtils.getInstance().setLinkTextWithCallback(this, tv_bankvalid_tip, getString(2131824593, "http://click_url_callback/90000"), phone -> {
            AnalyticsEvents.trackBankCardLoginOtherClick("90000");
            PhoneUtils2.callPhone(ValidBankLoginActivity.this, "90000");
        });
        // Same preference read as in submitValidInfo. If a user is stored, its credential number
        // is filled into the ID field and input is disabled. The verify-view event is tracked only
        // when no user is stored.
        UserInfo userInfo = JsonUtils.parseObject(PreferenceUtils2.getString("rePasswordUserInfo", ""), UserInfo.class);

        et_bank_no.setAirEditTextListener(this);
        et_username.setAirEditTextListener(this);
        et_credit_no.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);

        // The SMS code field is bound to the phone field and given SMS type "13". It is not given
        // the content listener that the other four fields receive.
        et_ems_valid.bindPhoneEditText(this, et_user_phone);
        et_ems_valid.setSmsType("13");
        if (userInfo != null) {
            et_credit_no.setContentText(userInfo.getCredentialNum());
            et_credit_no.disableInput();
        }else {
            AnalyticsEvents.trackBankCardVerifyView();
        }
    }

    @Override
    public void onComplete() {
        // Second RegisterView callback: opens the reset screen with no response model, risk type 3
        // and the label 银联认证.
        LoginRePasswordActivity.startWithRiskType(this, null, 3, "银联认证");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only RESULT_OK with request code 10. A non-blank cardNum extra fills the bank
        // field; a blank or null one shows a toast instead.
        if (resultCode == RESULT_OK && requestCode == 10) {
            String data1 = data.getStringExtra("cardNum");
            if (!TextHelper.isBlankOrNull(data1)) {
                et_bank_no.setContentText(data1);
            }else {
                ToastUtils.showTextToast(getString(2131822544));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end hook runs after it, so the whole
        // base-class setup falls inside the span.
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
        // The state monitor is told before super.onStart and the start-end hook runs after it.
        // onStop below reports only before calling super.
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
