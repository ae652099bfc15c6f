/*
 * Lets a member replace the phone number on record: the member's basic info arrives through the
 * intent, the current number is shown, and a new number plus an SMS code are collected. Typing a
 * new number enables the send-code control, and typing in the code field re-checks that field to
 * enable save. A code is not sent when the new area code and number both match those on record.
 * Save logs analytics events and posts the change; on success the stored user is updated when
 * logged in, a toast is shown and the page closes with a result for the caller of start.
 */
package com.zalnolia.talrarix.personcenter.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;
import com.zalnolia.talrarix.fhzy.account_manager.activity.AccountManagerActivity;
import com.zalnolia.talrarix.model.MemberBasicInfoModel;
import com.zalnolia.talrarix.model.Result;

import app.user.UserSession;

import app.api.ServiceApi;

@NBSInstrumented
public class MemberPhoneActivity extends ActionBarActivity {
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tl_old_phone)
    PhoneShowLayout tlOldPhone;
    @BindView(R.id.il_new_phone)
    PhoneLayout ilNewPhone;
    @BindView(R.id.il_sms_code)
    SmsCodeLayout ilSmsCode;
    /**
     * Set once in handleIntent from the "data" extra, then read by the send-code check, the save
     * request and the optional phoneupdate field.
     */
    private MemberBasicInfoModel memberInfo;

    /**
     * Session ids, the fixed type "1" and the passed values all go into one map; success handling
     * runs only in the observer's onSuccess.
     */
    private void requestChangePhone(String phoneId, final String phone, final String
            areaCode, String veriCode) {
        ResponseMap requestParams = new ResponseMap();
        requestParams.putString("mId", UserSession.getMId()).putString("userId",
                UserSession.getUserId())
                .putString("type", "1").putString("phoneId", phoneId).putString("phone",
                phone).putString("veriCode", veriCode).putString("areaCode", areaCode);
        // The phoneupdate key is added only when the member info exists and carries a non-blank
        // value; otherwise the key is left out of the request.
        if (memberInfo != null && !TextHelper.isBlankOrNull(memberInfo.getPhoneupdate()))
            requestParams.putString("phoneupdate", memberInfo.getPhoneupdate());
        ServiceApi.getInstance().updatePhoneOrEmail(this, requestParams, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result data) {
                // The locally stored user gets the new phone and area code only when logged
                // in. Otherwise the saved user info is left as it was.
                if (UserSession.isLogin()) {
                    UserInfo user = UserSession.getUserInfo();
                    user.setPhone(phone);
                    user.setAreaCode(areaCode);
                    UserSession.saveUserInfo(user);
                }

                // The success events pair with the ones sent on save, so a drop between them shows
                // requests that did not succeed.
                AnalyticsTracker.trackEventAsync("HY178B");
                // The label tells which screen this page was opened from
                AnalyticsTracker.trackEventWithValue("HY178F",
                        DeviceUtils.isActivityRunning(MemberPhoneActivity.this,
                                AccountManagerActivity.class) ? "凤凰知音-账户管理" : "个人中心-证件管理");

                ToastUtils.showWhiteRightToastRes(2131821913);
                // Sets the result for the caller that used start, then closes the page.
                IntentUtils2.finishWithResult(MemberPhoneActivity.this);
                finish();
            }

        });
    }

    /**
     * The send-code view is enabled exactly while the new-number text is non-empty; its format is
     * not checked here.
     */
    private void updateSmsButton(String text) {
        ilSmsCode.getSmsCodeView().setEnabled(!StringUtils.isEmptyOrNull(text));
    }

    /**
     * The passed text is not used; save is enabled only by the code layout's own validate result.
     */
    private void updateSaveButton(String text) {
        btnSave.setEnabled(ilSmsCode.validate());
    }

    /**
     * Both area code and number must match the record to block sending; a change to either one
     * alone lets the code go to the number in ilNewPhone.
     */
    private void onSendSmsClick(View source) {
        if (StringUtils.contentEquals2(memberInfo.getAreaCode(), ilNewPhone.getAreaCode()) && StringUtils
                .contentEquals2(memberInfo.getPhone(),
                        ilNewPhone.getInputText().toString())) {
            ToastUtils.showStringResToast(2131823677);
        } else {
            ilSmsCode.sendSmsToPhone(this, ilNewPhone);
        }
    }

    /**
     * Request code 9872 lets the caller match this page's result; the member info travels under
     * the "data" key that handleIntent reads back.
     */
    public static void start(Activity activity, MemberBasicInfoModel data) {
        Intent intent = new Intent(activity, MemberPhoneActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, 9872);
    }

    @Override
    protected void handleIntent(Intent data) {
        setTitleRes(2131822946);
        // Needs the "data" extra put by start; memberInfo must be set here before the old number
        // can be shown below.
        memberInfo = data.getParcelableExtra("data");
        tlOldPhone.setPhone(memberInfo.getAreaCode(), memberInfo.getPhone());
        ilNewPhone.setAirEditTextListener(this::updateSmsButton);
        ilSmsCode.setAirEditTextListener(this::updateSaveButton);
        // The SMS type "9" is handed to the code layout for the send request it makes.
        ilSmsCode.setSmsType("9");
        // Replaces the code view's own click so every send passes the same-number check first.
        ilSmsCode.getSmsCodeView().setOnClickListener(this::onSendSmsClick);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558722;
    }

    /**
     * Takes the phone id from the member info and the current inputs, with no checks beyond the
     * button's enabled state.
     */
    @OnClick(R.id.btn_save)
    public void onClick() {
        AnalyticsTracker.trackEventAsync("HY178A");
        // Same label choice as on success, so the save and success events for one visit carry the
        // same label.
        AnalyticsTracker.trackEventWithValue("HY178E",
                DeviceUtils.isActivityRunning(MemberPhoneActivity.this,
                        AccountManagerActivity.class) ? "凤凰知音-账户管理" : "个人中心-证件管理");

        requestChangePhone(memberInfo.getPhoneId(), ilNewPhone.getInputText().toString(),
                ilNewPhone.getAreaCode(),
                ilSmsCode.getInputText().toString());
    }

    /**
     * Each lifecycle override brackets the superclass call with tracing hooks, begin before and
     * end after, so the measured span covers the superclass work.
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
