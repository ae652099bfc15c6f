/*
 * Lets a member edit their contact address, starting from a map passed in the "respMemberObj"
 * intent extra. The map is edited in place and returned to the caller on success. When the country
 * is China or empty, province and city come from an area picker through tappable labels. For any
 * other country they are typed into edit fields. Save checks the fields, then posts the contact
 * data to "compContactInfo" on a background thread. The response listener turns the reply into
 * message ids, and the handler reacts to them on the main thread.
 */
package com.neu.airchina.membercenter.info;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.membercenter.SelectAreaActivity;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 会员联系地址编辑页面
 */
@NBSInstrumented
public class MemberAddrActivity extends BaseActivity {
    /**
     * Labels for the picker mode. Tapping one opens SelectAreaActivity, and the chosen area's
     * display name is shown here.
     */
    private TextView countryText;
    private TextView provinceText;
    private TextView cityText;

    /**
     * Free-text fields. Province and city are shown only when the country is neither China nor
     * empty. Address and zip are always used.
     */
    private EditText provinceInput;
    private EditText cityInput;
    private EditText addressInput;
    private EditText zipInput;


    /******** 活动返回相关路由标识 **********/
    private static final int REQUEST_SELECT_COUNTRY = 3;// 所在国家
    private static final int REQUEST_SELECT_PROVINCE = 4;// 所在省份
    private static final int REQUEST_SELECT_CITY = 5;// 所在城市

    /**
     * Message ids the response listener sends to the handler. The handler matches on these, so the
     * listener and the handler must use the same values.
     */
    public static final int MSG_SUCCESS = 11100;
    public static final int MSG_FAILURE = 11101;
    public static final int MSG_REQUEST_ERROR = 11102;

    public NBSTraceUnit nbsTraceUnit;

    private Resources resources;
    private UserInfo userInfo;
    /**
     * Holds code keys ("country", "province", "city") next to display keys ending in "Desc". The
     * pickers and the save handler write into it, and the whole map goes back to the caller as
     * "respMap".
     */
    private Map<String, Object> memberInfo;
    /**
     * Country code as it was when the page loaded. Picking a new country does not update it, and
     * it is read only to choose which event id the save button tracks.
     */
    private String countryCode;

    /**
     * Only posts a message id, so the dialogs and the result are handled by the handler on its own
     * thread. A reply counts as success only when "statusCode" is 200 and "resp.code" equals
     * RESP_CODE_SUCCESS. Every other reply becomes MSG_FAILURE.
     */
    private WLResponseListener contactInfoListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJSON = response.getResponseJSON();
            if (responseJSON.optInt("statusCode") == 200) {
                JSONObject jsonObject = responseJSON.optJSONObject("resp");
                String retCode = jsonObject.optString("code");
                if (retCode.equals(AppConstants.RESP_CODE_SUCCESS))
                    handler.sendEmptyMessage(MSG_SUCCESS);
                else
                    handler.sendEmptyMessage(MSG_FAILURE);
            } else
                handler.sendEmptyMessage(MSG_FAILURE);
        }

        // Request-level failure. It has its own id but shows the same tip as MSG_FAILURE.
        @Override
        public void onFailure(WLFailResponse response) {
            handler.sendEmptyMessage(MSG_REQUEST_ERROR);
        }
    };

    /**
     * Built with no looper argument, so it binds to the thread that creates the activity. Messages
     * sent from the listener are therefore handled there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    // The result is set before the dialog, so it is already in place when finish()
                    // runs from onConfirm.
                    setResult(RESULT_OK,
                            new Intent().putExtra("respMap",
                                    (Serializable) memberInfo));
                    DialogUtils
                            .showTipWithCallback(context,
                                    resources
                                            .getString(R.string.save_success),
                                    new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }
                                    });
                    // The label depends on the navigation trail. For example, if
                    // AppConfig.pageTrail contains "AccountHandActivity", the account-management
                    // label is sent instead of the personal-center one.
                    String lableName = "个人中心-基本信息-地址修改成功";
                    if (AppConfig.pageTrail
                            .contains("AccountHandActivity")) {
                        lableName = "账户管理-基本信息-地址修改成功";
                    }

                    StringUtil.valueOf(memberInfo.get("country"));
                    EventTracker.trackLabeledEvent(context,
                            "5010015A",lableName);
                    EventTracker.trackLabeledEvent(context,
                            "5010015C",lableName);
                    break;
                case MSG_FAILURE:
                    DialogUtils.showTip(context, resources.getString(R.string.common_failed_tip));
                    break;
                case MSG_REQUEST_ERROR:
                    DialogUtils.showTip(context, resources.getString(R.string.common_failed_tip));
                    break;
            }
            // Runs for every message id, which closes the loading view that submitContactInfo
            // opened.
            hideLoading();
        }
    };

    @Override
    protected void initView() {
        // Cached for the handler and the click listeners, which build their dialog and toast text
        // from it.
        resources = getResources();
        // The title and the left and right buttons all come from the action bar's custom view, so
        // that view must contain these ids.
        View actionbarLayout = actionBar.getCustomView();
        LinearLayout leftLayout = actionbarLayout.findViewById(R.id.layout_actionbar_left);
        TextView tv_actionbar_title = actionbarLayout.findViewById(R.id.tv_actionbar_title);
        tv_actionbar_title.setText(R.string.mi_coninformation);
        tv_actionbar_title.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView rightText = actionbarLayout.findViewById(R.id.tv_right);
        rightText.setText(resources.getString(R.string.save));
        // The save button. It checks the fields in order: country, then province and city, then
        // address. It stops at the first empty one with the same tip, and only then tracks the
        // event and submits.
        rightText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Read from memberInfo rather than from the labels, because the pickers store area
                // codes there while the labels show only names.
                String country = StringUtil.valueOf(memberInfo.get("country"));
                String province = StringUtil.valueOf(memberInfo.get("province"));
                String city = StringUtil.valueOf(memberInfo.get("city"));
                if (StringUtils.isEmpty(country)) {
                    DialogUtils.showTip(context, getString(R.string.please_input_add_info));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // China needs codes already set by the pickers. Any other country takes typed text
                // and writes it as both code and description. For example, typed "Ontario" and
                // "Toronto" give province = provinceDesc = "Ontario" and city = cityDesc =
                // "Toronto".
                if ("China".equals(country)) {
                    if (StringUtils.isEmpty(province) || StringUtils.isEmpty(city)) {
                        DialogUtils.showTip(context,
                                getString(R.string.please_input_add_info));
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(provinceInput.getText().toString())
                            || StringUtils.isEmpty(cityInput.getText().toString())) {
                        DialogUtils.showTip(context,
                                getString(R.string.please_input_add_info));
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    } else {
                        memberInfo.put("province", provinceInput.getText().toString());
                        memberInfo.put("provinceDesc", provinceInput.getText().toString());
                        memberInfo.put("city", cityInput.getText().toString());
                        memberInfo.put("cityDesc", cityInput.getText().toString());
                    }
                }
                // Zip is stored with no check and may be empty. It is written before the address
                // check, so a save that fails that check still leaves the typed zip in memberInfo.
                memberInfo.put("zip", zipInput.getText().toString());
                if (StringUtils.isEmpty(addressInput.getText().toString())) {
                    DialogUtils.showTip(context,
                            getString(R.string.please_input_add_info));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                memberInfo.put("address", addressInput.getText().toString());
                String lableName = "个人中心-基本信息-地址修改";
                if (AppConfig.pageTrail
                        .contains("AccountHandActivity")) {
                    lableName = "账户管理-基本信息-地址修改";
                }
                // The event id depends on whether the country was empty when the page loaded, not
                // on the current selection.
                if (StringUtils.isEmpty(countryCode)){
                    EventTracker.trackLabeledEvent(context,
                            "5010015",lableName);
                }else {
                    EventTracker.trackLabeledEvent(context,
                            "5010015B",lableName);
                }
                submitContactInfo();
                // Each return path above also calls onClickEventExit, so every enter call is
                // paired with an exit.
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        rightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Sets the layout and binds all the fields. initData and the save handler dereference
        // these views and memberInfo, so this method must run before either of them.
        setContentView(R.layout.activity_layout_member_addr);

        memberInfo = (Map<String, Object>) getIntent().getSerializableExtra("respMemberObj");

        countryText = findViewById(R.id.et_mi_national);
        provinceText = findViewById(R.id.et_mi_province);
        cityText = findViewById(R.id.et_mi_city);

        provinceInput = findViewById(R.id.et_tv_mi_province);
        cityInput = findViewById(R.id.et_tv_mi_city);
        addressInput = findViewById(R.id.et_tv_mi_addr_details);
        zipInput = findViewById(R.id.et_tv_mi_zip);

        zipInput.setText(StringUtil.valueOf(memberInfo.get("zip")));
        addressInput.setText(StringUtil.valueOf(memberInfo.get("address")));

        // Returns false so the touch still reaches the EditText and it takes focus as usual. The
        // listener only tracks the first press.
        zipInput.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    EventTracker.trackEvent(MemberAddrActivity.this,"5010011");
                }
                return false;
            }
        });
        addressInput.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    EventTracker.trackEvent(MemberAddrActivity.this,"5010014");
                }
                return false;
            }
        });

        // An empty country gets the same picker mode as China. Text is set only after
        // setAreaInputMode, because that call blanks all four province and city fields.
        countryCode = StringUtil.valueOf(memberInfo.get("country"));
        countryText.setText(StringUtil.valueOf(memberInfo.get("countryDesc")));
        if ("China".equals(countryCode)) {
            setAreaInputMode(true);
            provinceText.setText(StringUtil.valueOf(memberInfo.get("provinceDesc")));
            cityText.setText(StringUtil.valueOf(memberInfo.get("cityDesc")));
        } else if (StringUtils.isEmpty(countryCode)) {
            setAreaInputMode(true);
            provinceText.setText(StringUtil.valueOf(memberInfo.get("provinceDesc")));
            cityText.setText(StringUtil.valueOf(memberInfo.get("cityDesc")));
        } else {
            // Other countries show the stored province and city values in the edit fields, where
            // they can be edited as free text.
            setAreaInputMode(false);
            provinceInput.setText(StringUtil.valueOf(memberInfo.get("province")));
            cityInput.setText(StringUtil.valueOf(memberInfo.get("city")));
        }
    }

    /**
     * Builds the request and sends it off the main thread. It shows the loading view, which the
     * handler hides when a message arrives.
     */
    private void submitContactInfo() {
        showLoading();
        // ConcurrentHashMap rejects null values. Entries put without StringUtil.valueOf need
        // non-null values: country, which the save handler checks, and zip and address, which the
        // save handler has just written.
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        // The user info is fetched from UserManager once and then reused on later saves.
        if (userInfo == null) {
            UserManager mgr = UserManager.getInstance();
            userInfo = mgr.getUserInfo();
        }
        params.put("head", "");
        params.put("mId", userInfo.getmId() != null ? userInfo.getmId() : "");
        params.put("phone", StringUtil.valueOf(memberInfo.get("phone")));
        params.put("phoneId", StringUtil.valueOf(memberInfo.get("phoneId")));
        params.put("emailId", StringUtil.valueOf(memberInfo.get("emailId")));
        params.put("email", StringUtil.valueOf(memberInfo.get("email")));
        params.put("lang", "zh_CN");
        params.put("country", memberInfo.get("country"));
        params.put("province", memberInfo.get("province").toString());
        params.put("city", memberInfo.get("city").toString());
        params.put("zip", memberInfo.get("zip"));
        params.put("address", memberInfo.get("address"));

        // The request runs on a new thread. Its outcome returns only through contactInfoListener
        // and then the handler, so this method returns before any reply.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo",
                        "compContactInfo", contactInfoListener,
                        "zh_CN", params);
            }
        }).start();
    }

    /**
     * true shows the picker labels and hides the edit fields, and false does the opposite. Either
     * way all four province and city fields are cleared, so any caller that wants to show values
     * must set them afterwards.
     */
    public void setAreaInputMode(boolean modeFlag) {
        if (modeFlag) {
            provinceText.setVisibility(View.VISIBLE);
            cityText.setVisibility(View.VISIBLE);
            provinceInput.setVisibility(View.GONE);
            cityInput.setVisibility(View.GONE);
        } else {
            provinceText.setVisibility(View.GONE);
            cityText.setVisibility(View.GONE);
            provinceInput.setVisibility(View.VISIBLE);
            cityInput.setVisibility(View.VISIBLE);
        }

        provinceText.setText("");
        cityText.setText("");
        provinceInput.setText("");
        cityInput.setText("");
    }

    @Override
    protected void initData() {
        // Click handlers for the picker labels. Each one reuses its request code as the "which"
        // extra, which tells SelectAreaActivity which level to open.
        countryText.setOnClickListener(new SafeClick.SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                EventTracker.trackEvent(MemberAddrActivity.this,"5010008");
                Intent intent = new Intent(context,
                        SelectAreaActivity.class);
                intent.putExtra("which", REQUEST_SELECT_COUNTRY);
                startActivityForResult(intent, REQUEST_SELECT_COUNTRY);
            }
        });

        provinceText.setOnClickListener(new SafeClick.SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                // Province needs a country name on screen. The stored country code is sent as
                // "areaCode", and the city picker likewise sends the province code.
                if (StringUtils.isEmpty(countryText.getText().toString())) {
                    ToastUtil.showToast(context,
                            resources.getString(R.string.mi_national_null),
                            0);
                    return;
                }
                EventTracker.trackEvent(MemberAddrActivity.this,"5010009");
                Intent intent = new Intent(context,
                        SelectAreaActivity.class);
                intent.putExtra("which", REQUEST_SELECT_PROVINCE);
                intent.putExtra("areaCode", memberInfo.get("country").toString());
                startActivityForResult(intent, REQUEST_SELECT_PROVINCE);
            }
        });

        cityText.setOnClickListener(new SafeClick.SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                if (StringUtils.isEmpty(countryText.getText().toString())) {
                    ToastUtil.showToast(context,
                            resources.getString(R.string.mi_national_null),
                            0);
                    return;
                }

                // The city picker is blocked until a province name is shown, because it needs the
                // province code from memberInfo.
                if (StringUtils.isEmpty(provinceText.getText().toString())) {
                    ToastUtil.showToast(context,
                            resources.getString(R.string.mi_province_null),
                            0);
                    return;
                }
                EventTracker.trackEvent(MemberAddrActivity.this,"5010010");
                Intent intent = new Intent(context,
                        SelectAreaActivity.class);
                intent.putExtra("which", REQUEST_SELECT_CITY);
                intent.putExtra("areaCode", memberInfo.get("province").toString());
                startActivityForResult(intent, REQUEST_SELECT_CITY);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or other non-OK returns leave memberInfo and the screen as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The picker returns a map with "areaCode", which is stored under the code key, and
        // "areaName", which is stored under the Desc key and shown in the label.
        Map<String, Object> respMap = (Map<String, Object>) data
                .getSerializableExtra("area");
        switch (requestCode) {
            case REQUEST_SELECT_COUNTRY:
                memberInfo.put("country", respMap.get("areaCode").toString());
                memberInfo.put("countryDesc", respMap.get("areaName"));
                countryText.setText(respMap.get("areaName").toString());
                // Switching country changes the input mode and blanks the province and city fields
                // both in memberInfo and on screen.
                memberInfo.put("province", "");
                memberInfo.put("provinceDesc", "");
                memberInfo.put("city", "");
                memberInfo.put("cityDesc", "");
                if ("China".equals(respMap.get("areaCode").toString())) {
                    setAreaInputMode(true);
                } else {
                    setAreaInputMode(false);
                }
                break;
            case REQUEST_SELECT_PROVINCE:
                // A new province makes the stored city out of date, so the city code, its
                // description and its label are cleared. The user must then pick a city again.
                memberInfo.put("province", respMap.get("areaCode").toString());
                memberInfo.put("provinceDesc", respMap.get("areaName"));
                provinceText.setText(respMap.get("areaName").toString());
                memberInfo.put("city", "");
                memberInfo.put("cityDesc", "");
                cityText.setText("");
                break;
            case REQUEST_SELECT_CITY:
                memberInfo.put("city", respMap.get("areaCode").toString());
                memberInfo.put("cityDesc", respMap.get("areaName"));
                cityText.setText(respMap.get("areaName").toString());
                break;
        }
    }

    @Override
    protected void initOther() {
        // Page name for this screen, set as the shared pageName field.
        pageName = "所在地区";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override wraps the super call in begin and end tracing calls, so the
        // measured span covers the base class work.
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
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
