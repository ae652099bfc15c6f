/*
 * Runs the first step of phone-number registration, where the user enters a phone number with area
 * code and an SMS code and ticks the agreement box. handleIntent sets up the widgets and creates
 * the presenter. When the activity is opened with a saved map, it also refills the phone and area
 * code and ticks the box. The next button is enabled only while all three checks pass. Pressing it
 * validates the phone and passes a params map to the presenter's registerByPhone. The PayView
 * callback showPaymentResult then merges any saved map, adds the area code id and opens
 * RegisterAccountInfoActivity; showMessage shows errors in an alert.
 */
package com.zalnolia.talrarix.personcenter.register.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;
import com.zalnolia.talrarix.fhzy.member_handbook.activity.MemberHandBookActivity;

import app.contract.PayView;

import register.PhoneRegisterPresenter;

import listener.AirEditTextListener;
import input.InputValidator;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 会员注册第一步，填写账户信息
 */
@NBSInstrumented
public class RegisterAccountActivity extends MvpBaseActivity<PhoneRegisterPresenter> implements AirEditTextListener, PayView, AgreementUtils.OnLinkClickListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.et_ems_valid)
    AirValidCodeEditText et_ems_valid;
    @BindView(R.id.btn_register_next)
    Button btn_register_next;
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_register_account;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the SMS code is cleared when a new intent arrives for a running instance; the phone
        // field keeps its text.
        et_ems_valid.setContentText("");
    }

    public static void launch(Activity from) {
        ActivityNavigator.startActivity(from, RegisterAccountActivity.class);
    }

    /*接收数据跳转页面后可返回修改接收数据本页面*/
    public static void launchWithData(Activity from, Map<String, Object> data) {
        // The map is cast to Serializable, so callers must pass a serializable Map such as
        // HashMap, or the cast throws ClassCastException. It is stored under "registerAccountMap",
        // the key that handleIntent and showPaymentResult read back. FLAG_ACTIVITY_CLEAR_TOP
        // removes any activities above an existing instance of this activity in the task.
        Intent intent = new Intent(from, RegisterAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("registerAccountMap", (Serializable) data);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        from.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent _Intent) {
        ToolbarUtils.setupToolbarWithBackAndIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right);
        // The presenter is created here rather than in a field initializer, so it exists only
        // after handleIntent has run; submitRegister depends on it.
        presenter = new PhoneRegisterPresenter();
        cb_agree_instruction.showWithTdEvent(this, getString(R.string.register_protocol),
                AgreementUtils.getFhzyNoticeText(this), "HYKEY6");
        et_user_phone.lockRalsaNex();
        et_user_phone.setAirEditTextListener(this);
        et_ems_valid.bindPhoneEditText(this, et_user_phone);
        et_ems_valid.setSmsType("2");

        // Without a saved map, as after launch(), the fields start empty and the agreement box
        // stays unticked.
        Map<String, Object> data = ActivityNavigator.getMapExtra(getIntent(), "registerAccountMap");
        if (data != null) {
            et_user_phone.setContentText(ObjectUtils.toSafeString(data.get("phone")));
            et_user_phone.setRalsaNex(ObjectUtils.toSafeString(data.get("areaCode")));
            // The box is ticked because a user returning with saved data has already agreed once.
            cb_agree_instruction.setChecked(true);
        }
        ToastUtils2.trackRegisterHomeView();
    }

    @OnClick({R.id.iv_toolbar_right, R.id.btn_register_next})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the two ids bound in @OnClick reach this switch; any other id falls through to the
        // exit call.
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                AnalyticsTracker.trackEventWithValue("SY68", "注册右上角");
                ToastUtils2.trackRegisterFfpStep1HeadClick("客服");
                ToastUtils2.trackRegisterHomeOtherClick("客服");
                ToastUtils2.trackRegisterCustomerServiceListView("注册凤凰知音会员首页");
                DialogOnlineServiceFragment.showWithTCode(this, "KF12");
                break;
            case R.id.btn_register_next:
                submitRegister();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 提交注册信息，手机号传值
     */
    private void submitRegister() {
        // This tracking call fires on every press, while the calls after validation fire only when
        // the phone passes.
        ToastUtils2.trackRegisterHomeStartProgress();
        // Only the phone is checked here. The SMS code is not checked again and is sent as typed,
        // but the button is enabled only while et_ems_valid.isValid() is true.
        if (!InputValidator.validate(et_user_phone)) {
            return;
        }
        AnalyticsTracker.trackEventAsync("HYKEY7");

        String phone = et_user_phone.getContentText();
        ToastUtils2.trackRegisterFfpStep1Click("下一步");
        String area_id = et_user_phone.getNationCode();
        String sms_code = et_ems_valid.getContentText();
        // "phone" and "areaCode" are the same keys handleIntent reads from a saved map, so data
        // sent here can come back through launchWithData to refill the form.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("vericode", sms_code);
        params.put("areaCode", area_id);

        presenter.registerByPhone(params);
    }

    @Override
    public void onContentChanged(String tag) {
        // The tag is ignored, so a change in either field recomputes the whole button state.
        updateNextButtonState();
    }

    @Override
    public void showMessage(final String message) {
        DialogUtils.showAlertMessage(this, message);
        ToastUtils2.trackRegisterErrorPopup("注册凤凰知音会员首页", message);
    }

    /**
     * 根据表单数据完善度更新按钮状态
     */
    private void updateNextButtonState() {
        // Example: the phone is filled, the code is valid and the box is unticked;
        // editTextCheckLegal is true, mobileValid is false, and the button stays disabled.
        boolean editTextCheckLegal = et_user_phone.isFilledOrOptional() && et_ems_valid.isValid();
        boolean mobileValid = editTextCheckLegal && cb_agree_instruction.isAgreed();
        btn_register_next.setEnabled(mobileValid);
    }

    @Override
    public void showPaymentResult(Map<String, Object> resultMap) {

        // With a saved map, resultMap entries overwrite matching keys in it, and the merged saved
        // map is forwarded. Without one, resultMap itself is forwarded.
        Map<String, Object> dataMap = ActivityNavigator.getMapExtra(getIntent(), "registerAccountMap");

        if (dataMap != null) {
            dataMap.putAll(resultMap);
            resultMap = dataMap;
        }
        // The id is read from the phone widget at call time, replacing any "areaCodeId" already in
        // the map.
        resultMap.put("areaCodeId", et_user_phone.getNationId());

        RegisterAccountInfoActivity.launch(this, resultMap);
    }

    @Override
    public void onLinkClick(String url) {
        // Only links whose URL contains "fhzy" open the member handbook; any other link is ignored
        // here.
        if (url.contains("fhzy")) {
            MemberHandBookActivity.start(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Both tracking calls run before super, which handles the back navigation.
        ToastUtils2.trackRegisterFfpStep1HeadClick("返回");
        ToastUtils2.trackRegisterHomeOtherClick("返回");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the setup done inside super falls within the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Log onKeyDown event for NBSPlugin
     */
    @Override
    public boolean onKeyDown(int _keyCode, KeyEvent _keyEvent) {
        // The key is logged and then passed to super unchanged, so key handling is unaffected.
        NBSActionInstrumentation.onKeyDownAction(_keyCode, this.getClass().getName());
        return super.onKeyDown(_keyCode, _keyEvent);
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
        // The started and stopped notices bracket the visible period for the state monitor.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
