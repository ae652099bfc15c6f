/*
 * Runs the first step of child account registration. The user enters a phone number with its area
 * code and an SMS code and agrees to a privacy notice, while the relation number is filled from
 * UserSession. handleIntent wires the fields and creates the presenter, and when the screen is
 * opened through launchWithMap it restores phone and area code from a "registerAccountMap" extra.
 * Tapping next validates the phone and sends it with the code to the presenter. showInfo merges
 * the data it receives with that same extra before opening ChildRegisterInfoActivity, and
 * lifecycle and click methods are wrapped in NBS calls for performance monitoring.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;

import listener.AirEditTextListener;
import input.InputValidator;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import talvevio.view.TalveVioInfoView;

import presenter.ChildRegisterPresenter;

@NBSInstrumented
public class ChildRegisterActivity extends MvpBaseActivity<ChildRegisterPresenter> implements AirEditTextListener, TalveVioInfoView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.et_ems_valid)
    AirValidCodeEditText et_ems_valid;
    @BindView(R.id.et_relation_no)
    AirSimpleEditText et_relation_no;
    @BindView(R.id.btn_register_next)
    Button btn_register_next;
    @BindView(R.id.cb_agree_child_privacy)
    CheckBoxInstruction cb_agree_child_privacy;

    /**
     * Only the phone field is checked by InputValidator here. The other fields are gated by
     * updateNextButton, which keeps the button disabled until they pass, and if validation fails
     * nothing is sent.
     */
    private void requestRegister() {
        if (!InputValidator.validate(et_user_phone)) {
            return;
        }

        // The presenter receives three entries keyed "phone", "vericode" and "areaCode"; the code
        // typed into et_ems_valid travels as "vericode".
        Map<String, Object> dataMap = new HashMap<>();
        String phone = et_user_phone.getContentText();
        String id = et_ems_valid.getContentText();
        dataMap.put("phone", phone);
        dataMap.put("vericode", id);
        String areaCode = et_user_phone.getNationCode();
        dataMap.put("areaCode", areaCode);
        presenter.checkVerifyCode(dataMap);
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "HY31";
        AnalyticsUtils.trackEventAsync("HYKEY28");
        ToolbarUtils.setupToolbarWithTitleAndIcon(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.child_register_title), iv_toolbar_right);
        // The presenter is created here, so requestRegister and other uses of presenter depend on
        // handleIntent having run first.
        presenter = new ChildRegisterPresenter();

        cb_agree_child_privacy.showWithTdEvent(this, getString(R.string.user_register_role_flag),
                TextLinkUtils.getEthysTipsText(ChildRegisterActivity.this), "HYKEY31");
        et_relation_no.setContentText(UserSession.getZiYinNo());
        et_user_phone.lockRalsaNex();
        // Registers this activity as the phone field's AirEditTextListener, so onContentChanged
        // fires when the phone text changes.
        et_user_phone.setAirEditTextListener(this);
        et_ems_valid.bindPhoneEditText(this, et_user_phone);
        et_ems_valid.setSmsType("2");
        Map<String, Object> map = IntentUtils2.getMapExtra(getIntent(), "registerAccountMap");
        // Without the extra, the phone field and the privacy box keep whatever state the layout
        // gives them.
        if (map != null) {
            et_user_phone.setContentText(ObjectUtils.toSafeString(map.get("phone")));
            et_user_phone.setRalsaNex(ObjectUtils.toSafeString(map.get("areaCode")));

            // 带入已填写的注册信息
            cb_agree_child_privacy.setChecked(true);
        }
    }

    /**
     * Each change re-evaluates all four conditions that enable the next button.
     */
    @Override
    public void onContentChanged(String s) {
        updateNextButton();
    }

    @Override
    public void showInfo(Map<String, Object> info) {
        // Entries from info overwrite entries from the launch map that have the same key: map
        // {phone=A} plus info {phone=B} yields phone=B.
        Map<String, Object> map = IntentUtils2.getMapExtra(getIntent(), "registerAccountMap");
        if (map != null) {
            map.putAll(info);
            info = map;
        }
        // areaCodeId is put last, so it replaces any areaCodeId that either source supplied.
        info.put("areaCodeId", et_user_phone.getNationId());
        ChildRegisterInfoActivity.start(this, info);
    }

    /**
     * The button is enabled only when the phone is filled or optional, the code is valid, the
     * relation number has content and the privacy box is agreed; any single failure disables it.
     */
    private void updateNextButton() {
        boolean isValid = et_user_phone.isFilledOrOptional() && et_ems_valid.isValid() && et_relation_no.hasContent()
                && cb_agree_child_privacy.isAgreed();
        btn_register_next.setEnabled(isValid);
    }


    public static void launch(Activity activity) {
        IntentUtils2.startActivity(activity, ChildRegisterActivity.class);
    }

    /**
     * iv_toolbar_right opens the online service dialog, and the next button logs event HYKEY32
     * before calling requestRegister. The NBS enter and exit calls bracket every branch.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.btn_register_next})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.btn_register_next:
                AnalyticsUtils.trackEventAsync("HYKEY32");
                requestRegister();
                break;
            default:

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_childregister;
    }

    /**
     * The map is cast to Serializable, so a Map implementation that is not serializable fails here
     * with ClassCastException.
     */
    public static void launchWithMap(Activity activity, Map<String, Object> map) {
        IntentUtils2.startActivityWithSerializable(activity, ChildRegisterActivity.class, "registerAccountMap", (Serializable) map);
    }

    /**
     * Tracing starts before super.onCreate so the base class's creation work falls inside the
     * trace.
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
