/*
 * Shows and edits a member's basic profile: name, birthday and nationality come from the locally
 * cached user, while contact, address, subscription and language data come from a background
 * "qryMemberInfo" request. The request listener parses the reply into memberMap and posts a
 * message to the handler, which renders the data on the main thread and only then attaches the
 * switch listeners. Each later switch or language change sends the full preference set through
 * saveSwitchSettings. Phone, email and address rows open other screens; address edits come back
 * through onActivityResult and are merged into memberMap before redrawing. Leaving the screen
 * after arriving from the splash screen opens the home screen and broadcasts a finish event.
 */
package com.neu.airchina.membercenter.info;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.membercenter.cardcheck.ChoseModifyPhoneWaysActivity;
import com.neu.airchina.membercenter.cardcheck.VerificationPhoneNumberActivity;
import com.neu.airchina.model.FinishMode;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.SwitchButton;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@NBSInstrumented
public class MemberBasicInfo extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the address editor, matched in onActivityResult so only that screen's
     * result is merged into memberMap.
     */
    public static final int REQUEST_CODE_ADDR = 10000;
    /**
     * Message codes between the request listener and the handler; any code other than
     * MSG_DATA_LOADED only hides the loading indicator.
     */
    public static final int MSG_DATA_LOADED = 112;
    public static final int MSG_LOAD_FAILED = 111;
    private Resources resources;
    /**
     * Parsed member record from the last query; null until a reply arrives, so onClick ignores
     * taps until then, and address edits are merged into it in place.
     */
    private Map<String, Object> memberMap;
    /**
     * Read from UserManager and re-read by each method that finds it null, so those methods do not
     * depend on which one runs first.
     */
    private UserInfo userInfo;
    /**
     * email
     */
    private TextView emailText;
    /**
     * phone
     */
    private TextView phoneText;
    /**
     * detail addr
     */
    private TextView detailedAddrText;
    /**
     * post
     */
    private TextView postText;
    /**
     * addr
     */
    private TextView addrText;
    /**
     * 姓
     */
    private EditText surnameEdit;
    /**
     * 名
     */
    private EditText firstNameEdit;
    /**
     * 生日
     */
    private EditText birthdayEdit;
    /**
     * 国籍
     */
    private EditText nationalityEdit;
    /**
     * 中文姓+名
     */
    private TextView chineseNameText;
    /**
     * 邮箱是否订阅
     */
    private SwitchButton emailSwitch;
    /**
     * 短信是否订阅
     */
    private SwitchButton smsSwitch;
    /**
     * Set from the boolean "splash" intent extra (default false); when true, both back paths open
     * the home screen before finishing.
     */
    private boolean fromSplash;
    /**
     * The language choice is kept in the selected state of cnRadio and enRadio, not in a checked
     * state, and saveSwitchSettings reads cnRadio to pick the language code.
     */
    private View languageGroup;
    private View cnRadio;
    private View enRadio;
    /**
     * Runs off the main thread, so it touches no views and hands results to the handler instead.
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject json = wlResponse.getResponseJSON();
            int code = json.optInt("statusCode");

            // Success needs both the outer statusCode 200 and an inner resp code equal to
            // CODE_SUCCESS; memberMap is already replaced before the inner code is checked, even
            // when that check fails.
            if (code == 200) {
                JSONObject resp = json.optJSONObject("resp");
                memberMap = JsonUtils.jsonToMap(resp instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) resp) : resp.toString());
                if (resp.optString("code").equals(AppConstants.CODE_SUCCESS)) {
                    // The handler renders from the memberMap field; the resp object passed as the
                    // message payload is not read there.
                    handler.obtainMessage(MSG_DATA_LOADED, resp).sendToTarget();
                } else {
                    handler.sendEmptyMessage(MSG_LOAD_FAILED);
                }
            } else {
                handler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    };
    /**
     * 更新界面
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DATA_LOADED) {
                showMemberInfo(memberMap);
                // Listeners are removed first so that setting the switches from server data does
                // not call saveSwitchSettings and send the loaded values straight back.
                emailSwitch.setOnCheckedChangeListener((SwitchButton.SwitchListener) null);
                smsSwitch.setOnCheckedChangeListener((SwitchButton.SwitchListener) null);
                // A flag of "1" means the member opted out, e.g. noEmailFlag "1" turns the email
                // switch off; any other value leaves the switch as it was.
                if ("1".equals(StringUtil.valueOf(memberMap.get("noEmailFlag")))) {
                    emailSwitch.setChecked(false);
                }
                if ("1".equals(StringUtil.valueOf(memberMap.get("noSmsFlag")))) {
                    smsSwitch.setChecked(false);
                }
                // Attached only after the initial state is applied, so from here every user toggle
                // saves both switches and the language together.
                emailSwitch.setOnCheckedChangeListener(new SwitchButton.SwitchListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        saveSwitchSettings();
                    }
                });

                smsSwitch.setOnCheckedChangeListener(new SwitchButton.SwitchListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        saveSwitchSettings();
                    }
                });

            }
            // Runs for both message codes, so the indicator from loadMemberInfo is cleared on
            // success and on failure.
            hideLoading();
        }
    };
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initView() {
        resources = getResources();
        View view = actionBar.getCustomView();
        LinearLayout layoutLeft = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView textView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        textView.setText(resources.getString(R.string.mi_basicinfor));
        textView.setVisibility(View.VISIBLE);
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace hooks bracket the handler; the exit call must stay the last statement.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // From the splash screen there is nothing beneath this screen, so the home screen
                // is started and a FinishMode with isFinish true is posted for any subscribed
                // screens before this one finishes.
                if (fromSplash) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    startActivity(intent);

                    final FinishMode mode = new FinishMode();
                    mode.isFinish = true;
                    EventBus.getDefault().post(mode);
                }
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same splash handling as the action bar back button, so both exits behave alike.
        if (fromSplash) {
            startActivity(new Intent(context, HomeActivity.class));

            final FinishMode mode = new FinishMode();
            mode.isFinish = true;
            EventBus.getDefault().post(mode);
        }

        super.onBackPressed();
    }


    @Override
    protected void initListener() {
        // The layout is set here, so initData's findViewById calls find views only if this runs
        // first.
        setContentView(R.layout.activity_layout_member_basic_info);
        userInfo = UserManager.getInstance().getUserInfo();
        fromSplash = getIntent().getBooleanExtra("splash", false);
        emailText = (TextView) findViewById(R.id.tv_member_basic_info_email);
        phoneText = (TextView) findViewById(R.id.tv_member_basic_info_phone);
        detailedAddrText = (TextView) findViewById(R.id.tv_member_basic_info_detailed_addr);
        postText = (TextView) findViewById(R.id.tv_member_basic_info_post);
        addrText = (TextView) findViewById(R.id.tv_member_basic_info_addr);
        emailSwitch = (SwitchButton) findViewById(R.id.switchButton_email);
        smsSwitch = (SwitchButton) findViewById(R.id.switchButton_sms);
        languageGroup = findViewById(R.id.rg_goup);
        cnRadio = findViewById(R.id.rbtn_cn);
        enRadio = findViewById(R.id.rbtn_en);
        chineseNameText = (TextView) findViewById(R.id.et_mi_chinese_xing);
        surnameEdit = (EditText) findViewById(R.id.et_mi_surname);
        firstNameEdit = (EditText) findViewById(R.id.et_mi_name);
        birthdayEdit = (EditText) findViewById(R.id.et_mi_birthday);
        nationalityEdit = (EditText) findViewById(R.id.et_mi_nation);
        // Local fields are filled at once from the cached user; the server-backed fields fill in
        // later when the request returns.
        fillUserInfo();
        loadMemberInfo();
    }

    private void loadMemberInfo() {
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        showLoading();
        Map params = new ConcurrentHashMap<>();
        // A missing member id is sent as an empty string instead of null.
        params.put("mId", userInfo.getmId() != null ? userInfo.getmId() : "");
        // The request runs on a new thread; its outcome returns only through responseListener and
        // then the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "qryMemberInfo", responseListener, "zh_CN", params);
            }
        }).start();

    }

    private void fillUserInfo() {
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        // The Chinese name is the last name followed directly by the first name, with no
        // separator.
        chineseNameText.setText(userInfo.getCNLastName() + userInfo.getCNFirstName());
        surnameEdit.setText(userInfo.getLastName());
        firstNameEdit.setText(userInfo.getFirstName());
        birthdayEdit.setText(userInfo.getBirthday());

        // The stored nationality code is looked up in the local database, and that row's
        // "nationality" value is displayed.
        Map<String, Object> nationMap = AirportManager.getInstance(this).queryNationality(userInfo.getNationality());
        nationalityEdit.setText(StringUtil.valueOf(nationMap.get("nationality")));
    }

    /**
     * show info
     *
     * @param memberMap member result
     */
    private void showMemberInfo(Map<String, Object> memberMap) {
        String phone = StringUtil.valueOf(memberMap.get("phone"));
        String email = StringUtil.valueOf(memberMap.get("email"));
        // Email, zip and address keep their previous text when the server value is empty; the
        // phone text is always replaced.
        if (!StringUtils.isEmpty(email)) emailText.setText(StringUtils.formatEmail(email));
        phoneText.setText(StringUtils.formatPhone(phone));
        String country = StringUtil.valueOf(memberMap.get("country"));
        String province = StringUtil.valueOf(memberMap.get("province"));
        String city = StringUtil.valueOf(memberMap.get("city"));
        // For country "China" the three description fields are joined; otherwise the country
        // description is joined with the raw province and city values, all with no separator.
        if ("China".equals(country)) {
            addrText.setText(StringUtil.valueOf(this.memberMap.get("countryDesc")) + StringUtil.valueOf(this.memberMap.get("provinceDesc")) + StringUtil.valueOf(this.memberMap.get("cityDesc")));
        } else {
            addrText.setText(StringUtil.valueOf(this.memberMap.get("countryDesc")) + StringUtil.valueOf(this.memberMap.get("province")) + StringUtil.valueOf(this.memberMap.get("city")));
        }

        String postNum = StringUtil.valueOf(memberMap.get("zip"));
        if (!StringUtils.isEmpty(postNum)) postText.setText(StringUtil.valueOf(memberMap.get("zip")));
        String address = StringUtil.valueOf(memberMap.get("address"));
        if (!StringUtils.isEmpty(address)) detailedAddrText.setText(StringUtil.valueOf(memberMap.get("address")));

        // Only the exact value "en_US" selects English; any other or missing value selects
        // Chinese.
        if ("en_US".equals(memberMap.get("lang"))) {
            enRadio.setSelected(true);
        } else {
            cnRadio.setSelected(true);
        }

        // Set again on each call, replacing the previous listener; each tap flips the selection
        // between the two radios and saves at once.
        languageGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (cnRadio.isSelected()) {
                    cnRadio.setSelected(false);
                    enRadio.setSelected(true);
                } else {
                    cnRadio.setSelected(true);
                    enRadio.setSelected(false);
                }

                saveSwitchSettings();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // If the cached user has an email, it is shown unformatted; when the server reply arrives
        // later, showMemberInfo replaces it with the formatted server email.
        UserInfo info = UserManager.getInstance().getUserInfo();
        String infoEmail = "";
        if (info != null) {
            infoEmail = info.getEmail();
            // The null check on emailText guards against resuming before the views have been
            // looked up.
            if (!StringUtils.isEmpty(infoEmail) && null != emailText) {
                emailText.setText(infoEmail);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    protected void initData() {
        findViewById(R.id.tv_conntect_addr).setOnClickListener(this);
        findViewById(R.id.tv_member_basic_info_phone).setOnClickListener(this);
        findViewById(R.id.tv_member_basic_info_email).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Until the member query succeeds there are no ids or values to pass on, so every tap is
        // ignored, with the trace exit still called.
        if (memberMap == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.tv_member_basic_info_phone: {//修改电话
                startPhoneModify(StringUtil.valueOf(memberMap.get("phone")), StringUtil.valueOf(memberMap.get("phoneId")));
                break;
            }
            case R.id.tv_member_basic_info_email: {//修改邮箱
                // The email change flow starts with phone verification, so it is given the
                // member's phone as well as the email id and address.
                startEmailVerify(StringUtil.valueOf(memberMap.get("phone")), StringUtil.valueOf(memberMap.get("emailId")), StringUtil.valueOf(memberMap.get("email")));
                break;
            }
            case R.id.tv_conntect_addr: {

                EventTracker.trackEvent(context, "051201");
                // The whole member map is passed as a Serializable extra; the editor's "respMap"
                // reply comes back through onActivityResult.
                startActivityForResult(new Intent(context, MemberAddrActivity.class).putExtra("respMemberObj", (Serializable) memberMap), REQUEST_CODE_ADDR);
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 修改电话号码
     *
     * @param phoneNum phoneNum
     * @param phoneId  phoneId
     */
    private void startPhoneModify(String phoneNum, String phoneId) {
        EventTracker.trackEvent(context, "5010005");
        Intent intent = new Intent(context, ChoseModifyPhoneWaysActivity.class);
        intent.putExtra("change_phone", true);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("phoneId", phoneId);
        startActivity(intent);
    }

    /**
     * 修改邮箱地址
     *
     * @param phoneNum phoneNum
     * @param emailId  emailId
     * @param email    email
     */
    private void startEmailVerify(String phoneNum, String emailId, String email) {
        EventTracker.trackLabeledEvent(context, "000701", "邮箱修改--手机号验证");
        Intent intent = new Intent(context, VerificationPhoneNumberActivity.class);
        intent.putExtra("change_email", true);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("emailId", emailId);
        intent.putExtra("email", email);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving memberMap unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADDR) {
            if (memberMap != null) {
                Map<String, Object> addrModifiedMap = (Map<String, Object>) data.getSerializableExtra("respMap");
                // Only the keys returned by the editor overwrite memberMap; all other member data
                // stays as loaded before the view is redrawn.
                memberMap.putAll(addrModifiedMap);
                showMemberInfo(memberMap);
            }
        }
    }

    @Override
    protected void initOther() {
        pageName = "基本信息";
    }

    /**
     * save switch settings
     */
    private void saveSwitchSettings() {
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        Map params = new ConcurrentHashMap<>();
        // Values are inverted relative to the switches: a checked switch sends "0" (not opted
        // out). For example, SMS on and email off sends noSms "0" and noEmail "1".
        params.put("noSms", smsSwitch.isChecked() ? "0" : "1");
        params.put("noEmail", emailSwitch.isChecked() ? "0" : "1");
        // Language comes only from cnRadio: selected sends "zh_CN", otherwise "en_US".
        if (cnRadio.isSelected())
            params.put("langDesc", "zh_CN");
        else
            params.put("langDesc", "en_US");

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both callbacks are empty, so the switches and radios keep their new state
                // whatever the server replies.
                WlRequestHelper.request("ACMemberInfo", "doModifyProSmsorEmail", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {

                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the activity's setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then defers to the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks bracket the superclass call.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start before super.onStart; the stop is reported in onStop the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop before the superclass handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
