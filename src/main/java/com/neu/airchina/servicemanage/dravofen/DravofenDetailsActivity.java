/*
 * Shows one service order, identified by the registNo extra, and lets the user change its contact
 * email or have the email sent again. Each of the three server calls runs on a new thread and
 * reports back only through message codes, which handleMessage2 turns into view updates. The send
 * and modify counters and sendLight are shared state. They are filled from the details response,
 * refreshed by the modify and resend responses, and read by onClick to allow or refuse each
 * action. Loading is shown before each request and hidden on every handled message.
 */
package com.neu.airchina.servicemanage.dravofen;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.CityNameResolver;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 无人陪伴服务详情页
 */
@NBSInstrumented
public class DravofenDetailsActivity extends BaseButterknifeActivity implements MessageHandler {

    public static final int MSG_RELOAD_DETAILS = 2423;
    /**
     * Message code for a successful email change; handleMessage2 writes the new address carried in
     * msg.obj into et_email.
     */
    public static final int MSG_EMAIL_CHANGED = 2424;

    public NBSTraceUnit traceUnit;

    /**
     * Order key read from the registNo extra in initViews; every request sends it as
     * REGISTER_NUMBER.
     */
    private String registerNumber;
    /**
     * Created on first use in showEditEmailPopup and reused for every later edit.
     */
    private PopupWindow editEmailPopup;
    /**
     * Last SEND_LIGHT value shown. It stays null for orders whose CHANNEL is not "1", and only "0"
     * makes onClick refuse an email change.
     */
    private String sendLight;

    /**
     * All four counters stay 0 unless the details response has CHANNEL "1" or a modify or resend
     * call succeeds; a zero sendCount or modifyCount makes onClick refuse that action.
     */
    private int totalSendCount = 0;// 订单总共可发送次数
    private int modifyCount = 0;// 订单修改邮箱次数
    private int totalModifyCount = 0;// 订单可修改邮箱次数
    private int sendCount = 0;//订单发送次数

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_um_dravofen_details;
    }

    /**
     * Nothing is prepared here; all screen data comes from loadOrderDetails.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Without an order number there is nothing to query, so the screen closes before any
        // request is made.
        registerNumber = getIntent().getStringExtra("registNo");
        if (StringUtils.isEmpty(registerNumber)) {
            finish();
            return;
        }
        loadOrderDetails(registerNumber);
    }

    /**
     * Copies the order record into the form. A null map leaves the form unchanged.
     */
    private void fillDetails(Map<String, Object> detailsMap) {
        if (detailsMap == null) {
            return;
        }
        findViewById(R.id.tv_um_ticket_num).setVisibility(View.VISIBLE);
        // The ticket label is the order_tickno text followed directly by TICKET_NO.
        setTextById(R.id.tv_um_ticket_num, getString(R.string.order_tickno) + StringUtil.valueOf(detailsMap.get("TICKET_NO")));
        setTextById(R.id.et_email, StringUtil.valueOf(detailsMap.get("CONNECT_EMAIL")));
        setTextById(R.id.tv_passenger_name, StringUtil.valueOf(detailsMap.get("PASSENGER_NAME")));
        setTextById(R.id.tv_birthday, StringUtil.valueOf(detailsMap.get("BIRTHDAY")));
        setTextById(R.id.tv_sex, getSexText(StringUtil.valueOf(detailsMap.get("GENDER"))));
        setTextById(R.id.tv_card_type, getCardTypeName(StringUtil.valueOf(detailsMap.get("IDENTITY_KIND"))));
        setTextById(R.id.tv_card_no, StringUtil.valueOf(detailsMap.get("IDENTITY_NO")));
        setTextById(R.id.tv_flight_no, StringUtil.valueOf(detailsMap.get("FLIGHT_NO")));
        // DEPARTURE_DATE is treated as epoch milliseconds and shown through formatDate as
        // yyyy-MM-dd.
        setTextById(R.id.tv_dep_date,
                formatDate(StringUtil.valueOf(detailsMap.get("DEPARTURE_DATE"))));
        setTextById(R.id.tv_start_time, StringUtil.valueOf(detailsMap.get("DEPARTRUE_TIME")));
        setTextById(R.id.tv_end_time, StringUtil.valueOf(detailsMap.get("ARRIVAL_TIME")));

        // The airport text is the resolved city name followed directly by the airport name, with
        // no separator; an empty code leaves the view's existing text untouched.
        String startAirportCode = StringUtil.valueOf(detailsMap.get("DEPARTURE_AIRPORT"));
        if (!StringUtils.isEmpty(startAirportCode)) {
            StringBuffer startCityAirportBuffer = new StringBuffer();
            startCityAirportBuffer.append(CityNameResolver.getInstance().getCityName(startAirportCode, context));
            startCityAirportBuffer.append(CityNameResolver.getInstance().getAirportName(startAirportCode, context));
            setTextById(R.id.tv_start_airport, startCityAirportBuffer.toString());
        }
        String endAirportCode = StringUtil.valueOf(detailsMap.get("ARRIVAL_AIRPORT"));
        if (!StringUtils.isEmpty(endAirportCode)) {
            StringBuffer endCityAirportBuffer = new StringBuffer();
            endCityAirportBuffer.append(CityNameResolver.getInstance().getCityName(endAirportCode, context));
            endCityAirportBuffer.append(CityNameResolver.getInstance().getAirportName(endAirportCode, context));
            setTextById(R.id.tv_end_airport, endCityAirportBuffer.toString());
        }

        // 出发地送机人信息
        setTextById(R.id.et_start_username_cn, StringUtil.valueOf(detailsMap.get("SETOFF_NAME_CN")));
        setTextById(R.id.et_start_username, StringUtil.valueOf(detailsMap.get("SETOFF_NAME")));
        // Relation and card-kind fields hold codes, which getRelationName and getCardTypeName map
        // to display names; an unknown code gives an empty string.
        setTextById(R.id.et_start_about_user, getRelationName(StringUtil.valueOf(detailsMap.get
                ("SETOFF_RELATION"))));
        setTextById(R.id.et_start_user_phone, StringUtil.valueOf(detailsMap.get("SETOFF_PHONE")));
        setTextById(R.id.tv_start_card_type, getCardTypeName(StringUtil.valueOf(detailsMap.get
                ("SETOFF_IDENTITY_KIND"))));
        setTextById(R.id.et_start_card_number, StringUtil.valueOf(detailsMap.get("SETOFF_IDENTITY_NO")));
        setTextById(R.id.et_start_address, StringUtil.valueOf(detailsMap.get("SETOFF_ADDRESS")));

        // 到达地接机人信息
        setTextById(R.id.et_end_username_cn, StringUtil.valueOf(detailsMap.get("PICKUP_NAME_CN")));
        setTextById(R.id.et_end_username, StringUtil.valueOf(detailsMap.get("PICKUP_NAME")));
        setTextById(R.id.et_end_about_user, getRelationName(StringUtil.valueOf(detailsMap.get("PICKUP_RELATION"))));
        setTextById(R.id.et_end_user_phone, StringUtil.valueOf(detailsMap.get("PICKUP_PHONE")));
        setTextById(R.id.tv_end_card_type, getCardTypeName(StringUtil.valueOf(detailsMap.get("PICKUP_IDENTITY_KIND"))));
        setTextById(R.id.et_end_card_number, StringUtil.valueOf(detailsMap.get("PICKUP_IDENTITY_NO")));
        setTextById(R.id.et_end_address, StringUtil.valueOf(detailsMap.get("PICKUP_ADDRESS")));

        // 服务联系人信息
        setTextById(R.id.et_user_name, StringUtil.valueOf(detailsMap.get("CONNECT_PERSON")));
        setTextById(R.id.et_user_phone, StringUtil.valueOf(detailsMap.get("CONNECT_PHONE")));
    }

    /**
     * findViewById gives null for an absent id, and instanceof is false for null, so a missing or
     * non-text view is ignored; EditText ids work because EditText extends TextView.
     */
    void setTextById(int id, String value) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
    }

    /**
     * 根据信号灯状态设置发送邮件的状态
     */
    private void showEmailState(String sendLight) {
        this.sendLight = sendLight;
        TextView tvSendEmail = (TextView) findViewById(R.id.tv_um_details_send_emails);
        // The change-email icon is shown whatever the light is; onClick checks sendLight itself
        // when the icon is tapped.
        findViewById(R.id.iv_um_details_change_email).setVisibility(View.VISIBLE);
        tvSendEmail.setVisibility(View.VISIBLE);
        // Only "1" enables sending. Any other value, null included, makes the view non-clickable
        // so taps no longer reach onClick, and greys its text.
        if ("1".equals(sendLight)) {
            tvSendEmail.setClickable(true);
        } else {
            tvSendEmail.setClickable(false);
            tvSendEmail.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        }
    }


    @OnClick({R.id.iv_um_details_change_email, R.id.tv_um_details_send_emails})
    public void onClick(final View view) {
        // Each early return calls onClickEventExit itself, so every enter is matched by exactly
        // one exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_um_details_change_email://修改邮箱
                // A light of "0" blocks the change. A null light (channel not "1") passes this
                // check and falls through to the counter test.
                if ("0".equals(sendLight)) {
                    DialogUtils.showMessage(context, getString(R.string.change_later));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // modifyCount is the remaining allowance; 0, including the default when the
                // counters were never loaded, blocks the change.
                if (modifyCount == 0) {
                    DialogUtils.showMessage(context, getString(R.string.string_change_email_error));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The confirm text is formatted with the remaining count, then the total; for
                // example, modifyCount 2 and totalModifyCount 3 fill the two placeholders with 2
                // and 3. The popup opens only on confirm, anchored to the tapped view.
                DialogUtils.showConfirm(context, String.format(getString(R.string.string_change_count), modifyCount, totalModifyCount), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        showEditEmailPopup(view);//调用修改邮箱方法
                    }
                });
                break;
            case R.id.tv_um_details_send_emails:
                // Same gate for resending: with zero sends left, a message is shown and nothing is
                // requested.
                if(sendCount == 0){
                    DialogUtils.showMessage(context,getString(R.string.email_has_no_chance));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // On confirm, resendEmail posts the request, and the new send counts come back in
                // its response.
                DialogUtils.showConfirm(context,String.format(getString(R.string.string_send_count),sendCount,totalSendCount),new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                resendEmail();//重新发送邮件
                    }
                });
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * 展示邮箱编辑框
     */
    private void showEditEmailPopup(final View v) {
        // Built lazily once; later calls reuse the same window and content view.
        if (editEmailPopup == null) {
            View contentView = View.inflate(context, R.layout.pop_edit_email, null);
            editEmailPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT, true);
        }

        View contentView = editEmailPopup.getContentView();
        final EditText etEmailAddress = (EditText) contentView.findViewById(R.id.et_edit_email);
        // The field is cleared on each show so the previous entry does not reappear.
        etEmailAddress.setText("");
        // Listeners are set again on every show, and each replaces the previous one, so only one
        // confirm handler is ever attached.
        contentView.findViewById(R.id.tv_edit_email_confirm).setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                String newEmail = etEmailAddress.getText().toString();
                // Empty and badly formed addresses keep the popup open and show a toast; only a
                // valid address gets past both checks.
                if (StringUtils.isEmpty(newEmail)) {//输入框不允许为空
                    ToastUtil.show(context, String.format(getString(R.string.string_input_x), "email"));
                    return;
                }
                if (!ValidateUtil.isValidEmail(newEmail)) {//校验邮箱合法性
                    ToastUtil.show(context, String.format(getString(R.string.format_error), getString(R.string.et_mail_hint)));
                    return;
                }
                // modifyEmail starts only while the popup is still showing, so a confirm arriving
                // after dismissal sends nothing.
                if (editEmailPopup != null && editEmailPopup.isShowing()) {
                    editEmailPopup.dismiss();
                    modifyEmail(newEmail);
                }
            }
        });
        // Tapping the popup's own background dismisses it without saving.
        contentView.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (editEmailPopup != null && editEmailPopup.isShowing()) {
                    editEmailPopup.dismiss();
                }
            }
        });
        editEmailPopup.setFocusable(true);
        // Together with setOutsideTouchable, a background lets outside touches dismiss the window;
        // the zero color keeps that background transparent.
        editEmailPopup.setBackgroundDrawable(new ColorDrawable(0));
        editEmailPopup.setOutsideTouchable(true);
        editEmailPopup.setAnimationStyle(R.style.popup_animation);
        // The window resizes for the keyboard but does not open the keyboard on its own.
        editEmailPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Shown at the bottom of the window that holds v, stretched to full width by MATCH_PARENT.
        editEmailPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 修改邮箱
     */
    private void modifyEmail(final String newEmailAddress) {
        // Sends CONNECT_EMAIL and REGISTER_NUMBER. When the expected code comes back, it stores
        // the new MODIFY_NUM and TOTAL_MODIFY. It then posts MSG_EMAIL_CHANGED before message 2,
        // so the field is updated before the server's message appears.
        showLoading();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("CONNECT_EMAIL", newEmailAddress);
        params.put("REGISTER_NUMBER", registerNumber);
        // The request is issued from a new thread; its callbacks only change counters and post
        // messages, and all view work is left to handleMessage2.
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "modifyEmail", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        try {
                            // A status other than 200, or an exception such as a missing resp
                            // object, falls through to message 3. A 200 with a different code
                            // shows the server's msg through message 2.
                            if (jsonObject.optInt("statusCode") == 200) {// 服务器响应成功
                                JSONObject respJson = jsonObject.optJSONObject("resp");
                                if ("00000000".equals(respJson.optString("code"))) {

                                    modifyCount = StringUtils.toInt(StringUtil.valueOf(respJson.optString("MODIFY_NUM")));
                                    totalModifyCount = StringUtils.toInt(StringUtil.valueOf(respJson.optString("TOTAL_MODIFY")));

                                    sendWhatWithObject(MSG_EMAIL_CHANGED, newEmailAddress);
                                    sendWhatWithObject(2, respJson.optString("msg"));
                                } else {
                                    sendWhatWithObject(2, respJson.optString("msg"));
                                }
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A request-level failure maps to message 4, which handleMessage2 shows as
                        // the timeout text.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    /**
     * 重新发送邮件
     */
    private void resendEmail() {
        // Same flow as modifyEmail, but it sends only REGISTER_NUMBER. On success, SEND_NUM and
        // TOTAL_SEND replace the send counters, so the next tap on send checks the server's
        // numbers.
        showLoading();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("REGISTER_NUMBER", registerNumber);
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "sendEmailAgain", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        try {
                            if (jsonObject.optInt("statusCode") == 200) {// 服务器响应成功
                                JSONObject respJson = jsonObject.optJSONObject("resp");
                                if ("00000000".equals(respJson.optString("code"))) {
                                    //  更新订单发送邮件次数
                                    sendCount = StringUtils.toInt(respJson.optString("SEND_NUM"));
                                    totalSendCount = StringUtils.toInt(respJson.optString("TOTAL_SEND"));
                                    sendWhatWithObject(2, respJson.optString("msg"));
                                } else {
                                    sendWhatWithObject(2, respJson.optString("msg"));
                                }
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    /**
     * 查询订单详细情况(WL)
     */
    private void loadOrderDetails(String registerNo) {
        // This showLoading is matched by the hideLoading at the top of handleMessage2, whichever
        // message the request ends with.
        showLoading();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("REGISTER_NUMBER", registerNo);// 订单编号
        new Thread() {
            String serviceName = "ACSerOrder";
            String methodName = "qryUMOrderInfo";

            @Override
            public void run() {
                WlRequestHelper.request(serviceName, methodName, new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        try {
                            if (jsonObject.optInt("statusCode") == 200) {// 服务器响应成功
                                JSONObject respJson = jsonObject.optJSONObject("resp");
                                if ("00000000".equals(respJson.optString("code"))) {
                                    // The list is turned into a JSON string (through
                                    // NBSJSONArrayInstrumentation when it is a JSONArray) and
                                    // parsed into maps. A null list fails on toString and an empty
                                    // list fails on get(0); both land in the catch and end as
                                    // message 3.
                                    JSONArray listArray = respJson.optJSONArray("list");
                                    List<Map<String, String>> resultList = JsonUtils.toMapList
                                            (!(listArray instanceof JSONArray) ? listArray.toString()
                                                    : NBSJSONArrayInstrumentation.toString((JSONArray) listArray));
                                    // Only the first record is used; it is copied into a
                                    // Map<String, Object> because fillDetails and handleMessage2
                                    // read that type.
                                    Map<String, Object> detailsMap = new HashMap<String, Object>();
                                    detailsMap.putAll(resultList.get(0));
                                    sendWhatWithObject(1, detailsMap);
                                } else {
                                    sendWhatWithObject(2, respJson.optString("msg"));
                                }
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    /**
     * The match ignores case: "m" or "M" gives sexArr[0], and "f" or "F" gives sexArr[1]. Any
     * other code, or an empty one, gives an empty string.
     */
    private String getSexText(String sex) {
        if (StringUtils.isEmpty(sex)) {
            return "";
        }
        String[] sexArr = getResources().getStringArray(R.array.sexTypes);// sexArr[0]---男,
        // sexArr[1]---女
        if (sex.equalsIgnoreCase("M")) {
            return sexArr[0];
        } else if (sex.equalsIgnoreCase("F")) {
            return sexArr[1];
        }
        return "";
    }

    /**
     * Searches the card types from AirportManager in order, matching credentialId to the code
     * while ignoring case, and returns that entry's credentialType; no match gives an empty
     * string.
     */
    private String getCardTypeName(String certType) {
        List<Map<String, Object>> listCardType = AirportManager.getInstance(context).getCardTypes();
        for (Map<String, Object> map : listCardType) {
            if (StringUtil.valueOf(map.get("credentialId")).equalsIgnoreCase(certType)) {
                return StringUtil.valueOf(map.get("credentialType"));
            }
        }
        return "";
    }

    /**
     * 根据和同乘机人的关系代码获取关系名字。
     */
    private String getRelationName(String relation) {
        // realRelations holds the submitted codes, and showRelations holds the labels at the same
        // index; for example, a code found at index 2 returns showRelations[2]. A match past the
        // end of the label array, or no match, returns an empty string.
        if (StringUtils.isEmpty(relation)) {
            return "";
        }
        String[] showRelations = getResources().getStringArray(R.array.array_relation);
        String[] realRelations = getResources().getStringArray(R.array.array_relation_submit);
        for (int i = 0; i < realRelations.length; i++) {
            if (realRelations[i].equalsIgnoreCase(relation)) {
                if (i < showRelations.length) {
                    return showRelations[i];
                }
                return "";
            }
        }
        return "";
    }

    /**
     * 将毫秒时间戳格式化为yyyy-MM-dd
     */
    public String formatDate(String timeString) {
        // The string is read as epoch milliseconds and formatted in the device's default time
        // zone, so "0" shows 1970-01-01 on a UTC device.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(Long.valueOf(timeString));
        return format.format(date);
    }

    @Override
    protected int getTitleResId() {
        return R.string.service_dravofen;
    }

    @Override
    public void handleMessage2(Message msg) {
        // Loading is hidden on every message, so each request's indicator ends whatever the
        // outcome.
        hideLoading();
        switch (msg.what) {
            case 1:
                // The details container is made visible only once order data has arrived.
                findViewById(R.id.ll_parent_umaccom).setVisibility(View.VISIBLE);
                Map<String, Object> detailsMap = (Map<String, Object>) msg.obj;

                // 填充详情页
                fillDetails(detailsMap);
                //展示邮箱状态信息
                if ("1".equals(StringUtil.valueOf(detailsMap.get("CHANNEL")))) {//渠道为1的订单才展示邮箱状态
                    sendCount = StringUtils.toInt(StringUtil.valueOf(detailsMap.get("SEND_NUM")));//发送邮件次数
                    totalSendCount = StringUtils.toInt(StringUtil.valueOf(detailsMap.get("TOTAL_SEND")));//可以发送邮件次数
                    modifyCount = StringUtils.toInt(StringUtil.valueOf(detailsMap.get("MODIFY_NUM")));//修改邮箱次数
                    totalModifyCount = StringUtils.toInt(StringUtil.valueOf(detailsMap.get("TOTAL_MODIFY")));//可修改邮箱次数
                    showEmailState(StringUtil.valueOf(detailsMap.get("SEND_LIGHT")));//展示发送邮件状态信号灯
                }

                break;
            case 3:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
            case 2:
                String msg2 = (String) msg.obj;
                // An empty server message falls back to the generic failure text.
                msg2 = StringUtils.isEmpty(msg2) ? getString(R.string.common_failed_tip) : msg2;
                DialogUtils.showMessage(context, msg2);
                break;
            case 4:
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;

            // Only the shown address changes here; the modify counters were already updated on the
            // request thread.
            case MSG_EMAIL_CHANGED:// 刷新当前乘客的邮箱信息
                String emailAddress = (String) msg.obj;
                setTextById(R.id.et_email, emailAddress);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The NBS calls surround each lifecycle step so the tracing records its start and end
        // around the platform's own work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
        // The stop is reported before super.onStop().
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
