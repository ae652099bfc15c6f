/*
 * Confirms the signed-in user's phone number with an SMS code and returns the code and a phone
 * string to the caller as a RESULT_OK result. Callers start it through startForResult or
 * startForResultFromFragment, and both build the intent with createIntent. handleIntent reads the
 * source number, picks the page name and SMS type, fills the phone display from UserSession, and
 * links the SMS widget to the presenter and the phone display. Each edit to the SMS field enables
 * the save button only while the code validates. A tap either submits the phone update through the
 * presenter or, when the isRequest extra is false, finishes at once through onPhoneUpdated.
 */
package com.zalnolia.talrarix.valid.phone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;
import com.zalnolia.talrarix.model.common.ValideIndentityModel;

import app.user.UserSession;

import app.phonechange.BasePhoneUpdatePresenter;
import app.phonechange.PhoneUpdateView;

import app.phoneupdate.PhoneUpdatePresenter;

@NBSInstrumented
public class ValidPhoneActivity extends ActionBarActivity<BasePhoneUpdatePresenter> implements PhoneUpdateView {

    /**
     * Comes from the VALID_SOURCE extra and defaults to 0. It selects the page name (1 gives
     * HY101) and the SMS type (9 gives "10", any other value gives "13"), and it is passed to
     * every analytics call.
     */
    private int validSource;

    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.tvCustomerService)
    TextView tvCustomerService;
    @BindView(R.id.ilSmsCode)
    SmsCodeLayout ilSmsCode;
    @BindView(R.id.ilPhoneNumber)
    PhoneShowLayout ilPhoneNumber;

    /**
     * 需要接收返回信息时 使用此跳转
     */
    public static void startForResult(Activity activity, int requestCode, int validSource) {
        // Always sets isRequest to true, so the save button submits the update to the presenter.
        activity.startActivityForResult(createIntent(activity, validSource, true), requestCode);
    }

    public static void startForResultFromFragment(Fragment fragment, int requestCode, ValideIndentityModel model) {
        // The model supplies both the source and whether the update should be submitted, so a
        // model whose isRequestValid() is false only collects the code.
        fragment.startActivityForResult(createIntent(fragment.getContext(), model.validSource, model.isRequestValid()), requestCode);
    }

    /**
     * The extra keys set here must match the ones read in handleIntent and onClick; a mismatched
     * key falls back to source 0 and to submitting.
     */
    public static Intent createIntent(Context context, int validSource, boolean isRequest) {
        Intent intent = new Intent(context, ValidPhoneActivity.class);
        intent.putExtra("VALID_SOURCE", validSource);
        intent.putExtra("isRequest", isRequest);
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.phone_validation);

        // The default page name, which is replaced only when validSource is 1.
        pageName = "HY44";

        // The presenter has to exist before bindPhoneShowSmsClick below, which receives it.
        presenter = new PhoneUpdatePresenter();

        validSource = intent.getIntExtra("VALID_SOURCE", 0);
        if (validSource == 1) {
            pageName = "HY101";
        }
        ilPhoneNumber.setPhone(UserSession.getAreaCode(), UserSession.getPhone());
        // The listener ignores the text it is passed and re-checks the whole field through
        // onSmsInputChanged.
        ilSmsCode.setAirEditTextListener(s -> onSmsInputChanged(s));
        if (validSource == 9) {
            ilSmsCode.setSmsType("10");
        } else {
            ilSmsCode.setSmsType("13");
        }
        ilSmsCode.bindPhoneShowSmsClick(presenter, ilPhoneNumber);
        TextLinkUtils.getInstance().setLinkTextWithUnderline(this, tvCustomerService, getString(R.string.click_to_customer_service), R.color.color_0e7de1, true);
    }

    /**
     * 验证通过后返回验证码与号码
     */
    @Override
    public void onPhoneUpdated(String mp) {
        AnalyticsUtils.trackPageByType(validSource, "SJYZA");
        Intent intent = new Intent();
        // The code is read from the field when the result is built, so it is whatever the user
        // entered, even when no request was sent.
        intent.putExtra("validCode", ilSmsCode.getInputText().toString());
        intent.putExtra("phoneupdate", mp);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 输入框状态变化时触发
     */
    private void onSmsInputChanged(String s) {
        // The save button's state comes only from ilSmsCode.validate(), so clearing the field
        // disables it again.
        btnSave.setEnabled(ilSmsCode.validate());
    }

    /**
     * 点击按钮事件
     */
    @OnClick(R.id.btnSave)
    public void onClick() {
        AnalyticsUtils.trackPageByType(validSource, "SJYZ");
        AnalyticsUtils.trackPageByType(validSource, "SJYB");
        // isRequest 为 false 时不请求更新电话，直接返回结果
        if (getIntent().getBooleanExtra("isRequest", true)) {
            presenter.submitPhoneUpdate(ilPhoneNumber.getPhoneNumber(),
                    ilPhoneNumber.getAreaCode(),
                    ilSmsCode.getInputText().toString(),
                    ilSmsCode.getSmsType());
        } else {
            // An empty string stands in for the phone string when nothing was submitted, so
            // callers receive the validCode extra with an empty phoneupdate extra.
            onPhoneUpdated("");
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_valid_phone;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets the superclass call between instrumentation hooks named
        // by class. A new override should keep the super call between the begin and end hooks.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // onStop has a hook only before the superclass call.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
