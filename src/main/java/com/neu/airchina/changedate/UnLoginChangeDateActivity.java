/*
 * Lets a user who is not logged in find a ticket and start changing its date. The user fills in a
 * certificate number, flight number, phone number and SMS code. The code is checked with the
 * server, and on success the tickets for the certificate number are fetched and listed. Tapping a
 * row asks for the date-change calendar and opens ChangeDateSelectFlightActivity2. Each server
 * call runs on a new thread, and its listener reports back either by posting a what-code to
 * messageHandler or by running a task on the UI thread; errorMessage carries the text between
 * them, and selectedTicket and selectedPosition carry the tapped row to the calendar reply.
 */
package com.neu.airchina.changedate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.neu.airchina.changedate.adapter.ChangeDateAdapter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未登录状态改期
 */
@NBSInstrumented
public class UnLoginChangeDateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * What-codes posted to messageHandler; every listener outcome is turned into one of these so
     * that view work happens on the main thread.
     */
    private final int MSG_SHOW_LIST = 0;
    private final int MSG_QUERY_TRAVEL = 1;
    /**
     * 只显示消息
     */
    private final int MSG_SHOW_MESSAGE = 2;
    /**
     * 网络异常
     */
    private final int MSG_NETWORK_ERROR = 3;
    private final int MSG_HIDE_LIST = 4;
    public NBSTraceUnit _nbs_trace;
    private EditText certNoInput, flightNoInput, phoneInput, verificationCodeInput;
    private Button verificationCodeButton;
    private NoScrollListView travelListView;
    private List<Map<String, Object>> ticketImageList;
    /**
     * Ticket map of the tapped row; TicketItemClickListener writes it before the calendar request
     * is sent, and calendarListener reads it to fill the intent.
     */
    private Map<String, Object> selectedTicket;
    private int selectedPosition; // 需要进行改期的机票下标
    /**
     * Text for the next MSG_SHOW_MESSAGE. Listeners write it on a worker thread before posting,
     * and the handler clears it after showing it, so a later post with no text falls back to the
     * server-busy string.
     */
    private String errorMessage = "";
    /**
     * Runs on the thread that created the activity, which is the main thread, so every case may
     * touch views.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message first ends the loading indicator; for MSG_QUERY_TRAVEL,
            // queryUnionTicket then starts a new one for the next request.
            hideLoading();
            switch (msg.what) {
                // 查询旅程
                case MSG_QUERY_TRAVEL:
                    queryUnionTicket();
                    break;
                // 显示行程列表
                case MSG_SHOW_LIST:
                    // A null or empty result leaves the current views as they are, so nothing is
                    // shown and the query notice stays visible.
                    if (ticketImageList != null && ticketImageList.size() > 0) {
                        travelListView.setAdapter(new ChangeDateAdapter(UnLoginChangeDateActivity.this, ticketImageList));
                        travelListView.setVisibility(View.VISIBLE);
                        findViewById(R.id.ll_checkin_query_notie).setVisibility(View.GONE);
                    }
                    break;
                // 只显示消息
                case MSG_SHOW_MESSAGE:
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = getString(R.string.tip_error_server_busy);
                    }
                    ToastUtil.show(UnLoginChangeDateActivity.this, errorMessage);
                    errorMessage = "";
                    break;
                // 网络错误
                case MSG_NETWORK_ERROR:
                    ToastUtil.show(UnLoginChangeDateActivity.this, getString(R.string.tip_error_network));
                    break;

                case MSG_HIDE_LIST:
                    travelListView.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    };
    private WLResponseListener sendCodeListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {

        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {

        }
    };
    /**
     * Seconds left before the code button is enabled again; startCountdown counts it down and
     * resets it to 60 when it reaches 0.
     */
    private int countdownSeconds = 60; // 验证码倒计时60s
    
    /**
     * Handles the reply to the SMS code check. A success code posts MSG_QUERY_TRAVEL instead of
     * calling queryUnionTicket here, because that method reads EditTexts and shows the loading
     * indicator, which must happen on the main thread.
     */
    private WLResponseListener verifyCodeListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            Logger.log(wlResponse.getResponseText());
            JSONObject response = wlResponse.getResponseJSON();
            try {
                JSONObject resp = response.getJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.getString("code"))) {
                    // 校验验证码成功，查询旅程
                    messageHandler.sendEmptyMessage(MSG_QUERY_TRAVEL);
                } else {
                    // The server's msg is stored before posting, so the handler shows it rather
                    // than the fallback.
                    errorMessage = resp.getString("msg");
                    messageHandler.sendEmptyMessage(MSG_SHOW_MESSAGE);
                }
            } catch (JSONException e) {
                // On malformed JSON, errorMessage is not set, so the handler shows the server-busy
                // string.
                messageHandler.sendEmptyMessage(MSG_SHOW_MESSAGE);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            messageHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };
    
    /**
     * Handles the ticket list for the certificate number; on any failure it also hides the list so
     * that tickets from an earlier query can no longer be tapped.
     */
    private WLResponseListener ticketQueryListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            Logger.log("获取行程：" + wlResponse.getResponseText());
            JSONObject response = wlResponse.getResponseJSON();
            try {
                JSONObject resp = response.getJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.getString("code"))) {
                    // ticketImageList is replaced here on the worker thread and read by the
                    // handler when MSG_SHOW_LIST arrives.
                    ticketImageList = JsonUtils.toMapList(resp.getJSONObject("msg").getString("ticketImageList"));
                    messageHandler.sendEmptyMessage(MSG_SHOW_LIST);
                } else {
                    errorMessage = resp.getString("msg");
                    messageHandler.sendEmptyMessage(MSG_SHOW_MESSAGE);
                    // The handler processes the two messages in the order they were sent: first
                    // the toast, then the list is hidden.
                    messageHandler.sendEmptyMessage(MSG_HIDE_LIST);
                }
            } catch (JSONException e) {
                messageHandler.sendEmptyMessage(MSG_SHOW_MESSAGE);
                messageHandler.sendEmptyMessage(MSG_HIDE_LIST);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            messageHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
            messageHandler.sendEmptyMessage(MSG_HIDE_LIST);
        }
    };
    
    /**
     * Handles the date-change calendar for the tapped segment. On a success code it builds the
     * intent for the flight selection screen and then branches on specialCode to navigate,
     * navigate after a dialog, or only show a message.
     */
    private WLResponseListener calendarListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            Logger.log("获取日历：" + wlResponse.getResponseText());
            try {
                JSONObject response = wlResponse.getResponseJSON();
                JSONObject resp = response.getJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.getString("code"))) {
                    JSONObject msg = resp.getJSONObject("msg");
                    String beginDate = msg.optString("beginDate");
                    String endDate = msg.optString("endDate");
                    String selectDate = msg.optString("selectDate");
                    List<Map<String, Object>> ticketImageBeanList = JsonUtils.toMapList(msg.optString("ticketImageBeanList"));
                    // The intent is built before the switch, so every branch that navigates passes
                    // the same ticket, position and calendar extras.
                    final Intent intent = new Intent(context, ChangeDateSelectFlightActivity2.class);
                    // Both maps are cast to Serializable so they can be put into the Intent.
                    intent.putExtra("ticketImage", (Serializable) selectedTicket);
                    intent.putExtra("position", selectedPosition);
                    intent.putExtra("changeDateFromQuery", true); // 表明是从查询进入改期
                    intent.putExtra("beginDate", beginDate);
                    intent.putExtra("endDate", endDate);
                    intent.putExtra("selectDate", selectDate);
                    intent.putExtra("ticketImageBeanList", (Serializable) ticketImageBeanList);

                    // getString throws if specialCode is absent, which lands in the catch and
                    // shows the server-busy fallback. Any code not listed below shows the server's
                    // message.
                    switch (msg.getString("specialCode")) {
                        case "00000000":
                            // Branches that navigate do not go through messageHandler, so they
                            // hide the loading indicator themselves on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "11111111":
                            // 只提示消息，不跳转
                            errorMessage = msg.getString("msg");
                            messageHandler.sendEmptyMessage(MSG_SHOW_MESSAGE);
                            break;
                        case "22222222":
                        case "33333333":
                            // 提示完跳转同样的界面
                            final String message = msg.getString("msg");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    // Loading is hidden before the dialog opens; the screen starts
                                    // only when the user confirms, and if the dialog is dismissed
                                    // in another way nothing follows.
                                    DialogUtils.showTipDialogWithCallback(context, message, new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                            break;
                        case "77777777":
                            // 不提示消息，直接跳转，并标记isOnlyOne
                            intent.putExtra("isOnlyOne", true);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    startActivity(intent);
                                }
                            });
                            break;
                        default:
                            errorMessage = msg.optString("msg");
                            messageHandler.sendEmptyMessage(MSG_SHOW_MESSAGE);
                            break;
                    }
                } else {
                    errorMessage = resp.getString("msg");
                    messageHandler.sendEmptyMessage(MSG_SHOW_MESSAGE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                messageHandler.sendEmptyMessage(MSG_SHOW_MESSAGE);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            messageHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };

    @Override
    protected void initView() {
        // Fills the custom action bar: the title is set to the date-change text and the left
        // button closes the activity.
        View actionBarView = getBaseActionBar().getCustomView();
        LinearLayout leftButton = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        TextView titleBar = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        titleBar.setText(getResources().getString(R.string.travel_gaiqi));
        titleBar.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // Inflates the layout and caches the input views. initData dereferences these fields, so
        // it relies on this method having run first.
        setContentView(R.layout.activity_change_date_unlogin);
        certNoInput = (EditText) findViewById(R.id.et_certNo);
        flightNoInput = (EditText) findViewById(R.id.et_flight_no);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        verificationCodeInput = (EditText) findViewById(R.id.et_verificationCode);
        verificationCodeButton = (Button) findViewById(R.id.btn_getVerificationCode);
        travelListView = (NoScrollListView) findViewById(R.id.lv_travel);
    }

    @Override
    protected void initData() {
        // The activity handles clicks from three buttons in onClick; taps on list rows go to
        // TicketItemClickListener.
        verificationCodeButton.setOnClickListener(this);
        findViewById(R.id.btn_getTravel).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        travelListView.setOnItemClickListener(this.new TicketItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {

            // Starting the query first checks the SMS code; the ticket lookup happens only after
            // verifyCodeListener reports success.
            case R.id.btn_getTravel:
                verifyMobileCode();
                break;

            // 获取验证码
            case R.id.btn_getVerificationCode:
                String mobile = phoneInput.getText().toString().trim();
                // Only an empty phone number is rejected here; its format is left for the server
                // to check.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(this, this.getString(R.string.msg_valid_phone_is_null));
                } else {
                    sendVerificationCode(phoneInput.getText().toString().trim());
                    // The countdown starts as soon as the request thread is launched, without
                    // waiting for any reply.
                    startCountdown();
                }
                break;

            case R.id.btn_login:
                // Stores where the login came from in a static field, then opens LoginActivity;
                // onResume redirects if a user is logged in when this screen comes back.
                AppConstants.loginFrom = "改期";
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // If a current user exists when the screen resumes, this activity closes and the logged-in
        // ChangeDateActivity opens instead.
        if (UserManager.getInstance().getCurrentUser() != null) {
            finish();
            startActivity(new Intent(this, ChangeDateActivity.class));
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 发送短信验证码
     */
    private void sendVerificationCode(final String phone) {
        // The request language here is fixed to zh_CN, unlike the other requests, which ask
        // TravelUtils for the language.
        final Map<String, Object> parameters = new ConcurrentHashMap<>();
        parameters.put("phone", phone);

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACVeriCode", "sendSMSVeriCode", sendCodeListener, "zh_CN", parameters);
            }
        }).start();
    }

    private void startCountdown() {
        // Each countdown uses a new Timer, which this method stops once the count reaches 0.
        final Timer timer = new Timer();
        // The button stops taking clicks during the countdown, so a second countdown cannot start
        // while one is running.
        verificationCodeButton.setClickable(false);
        // The first run happens at once and then every 1000 ms; each run posts to the UI thread
        // because the TimerTask runs on the Timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Trace: the first tick shows 60 and leaves 59, so the text runs 60 down
                        // to 1 over 60 ticks; the 61st tick, about 60 s after the start, finds 0,
                        // enables the button, restores its label, resets the count to 60 and
                        // cancels the timer.
                        if (countdownSeconds == 0) {
                            verificationCodeButton.setClickable(true);
                            verificationCodeButton.setText(R.string.get_checkcode);
                            countdownSeconds = 60;
                            timer.cancel();
                        } else {
                            verificationCodeButton.setText(String.format(getString(R.string.to_resend), countdownSeconds));
                            countdownSeconds--;
                        }
                    }
                });
            }
        }, 0, 1000);

    }

    /**
     * Checks that certificate number, flight number, phone and code are not empty, in that order,
     * and stops at the first empty one with a toast. Only the phone and code go to the server; the
     * certificate number is used later by queryUnionTicket, and the flight number is not sent by
     * any request in this class.
     */
    private void verifyMobileCode() {
        if (TextUtils.isEmpty(certNoInput.getText().toString().trim())) {
            ToastUtil.show(this, this.getString(R.string.change_date_check_cert_id));
            return;
        }

        if (TextUtils.isEmpty(flightNoInput.getText().toString().trim())) {
            ToastUtil.show(this, this.getString(R.string.please_input_flight_no));
            return;
        }

        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            ToastUtil.show(this, this.getString(R.string.msg_valid_phone_is_null));
            return;
        }

        if (TextUtils.isEmpty(verificationCodeInput.getText().toString().trim())) {
            ToastUtil.show(this, this.getString(R.string.please_input_yanzhengma));
            return;
        }

        // The keyboard is closed so that it does not cover the loading indicator and the list that
        // follows.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(certNoInput.getWindowToken(), 0);
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The fields are read again on the worker thread when it runs, so they are not
                // copied at click time.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("phone", phoneInput.getText().toString().trim());
                map.put("vericode", verificationCodeInput.getText().toString().trim());
                WlRequestHelper.request("ACNonVol", "checkMobileCodeForTicketRevalidation",
                        verifyCodeListener, TravelUtils.LanguageUtil.getLanguage(), map);
            }
        }).start();
    }

    /**
     * 查询旅程
     */
    private void queryUnionTicket() {
        // Checked again because this runs later, from the handler, after the code check; the field
        // could have been cleared meanwhile. It uses its own prompt string.
        if (TextUtils.isEmpty(certNoInput.getText().toString().trim())) {
            ToastUtil.show(this, this.getString(R.string.enter_ticket_no));
            return;
        }
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<String, Object>();
                // The server looks tickets up by the certificate number alone.
                map.put("certNo", certNoInput.getText().toString().trim());

                WlRequestHelper.request("ACNonVol", "unionTicketRevalidationEntrance", ticketQueryListener, TravelUtils.LanguageUtil.getLanguage(), map);
            }
        }).start();
    }

    // 点击行程列表的某一行去获取改期日历
    private void loadRevalidationTime(final int position, final Map<String, Object> travel) {
        // Shows loading, then sends the tapped ticket with its segment index to the server;
        // calendarListener handles the reply and hides loading in every outcome.
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<String, Object>();
                // Built on the worker thread from the tapped ticket map; the index picks the one
                // coupon that is marked for change.
                List<Map<String, Object>> ticketImageBeans = buildTicketImageBeans(position, travel);
                // The selection fields are sent empty because no new date or time has been chosen
                // yet.
                map.put("solutionType", "");
                map.put("selectDepartureDate", "");
                map.put("selectDepartureTime", "");
                map.put("selectArrivalDate", "");
                map.put("selectArrivalTime", "");
                map.put("ticketImageBean", ticketImageBeans);
                WlRequestHelper.request("ACNonVol", "getTicketRevalidationTime", calendarListener, TravelUtils.LanguageUtil.getLanguage(), map);
            }
        }).start();
    }

    /**
     * Copies the ticket map into the request shape: each coupon's fields become strings through
     * StringUtil.valueOf, and ticket-level fields are copied into a single bean. The result is a
     * list holding exactly one bean, which goes into the ticketImageBean parameter.
     */
    private List<Map<String, Object>> buildTicketImageBeans(int position, Map<String, Object> ticketImage) {
        // The ticket must contain ticketCouponList; each of its entries becomes one outgoing
        // coupon, in the same order.
        List<Map<String, Object>> ticketCouponList = (List<Map<String, Object>>) ticketImage.get("ticketCouponList");
        List<Map<String, Object>> ticketImageBeans = new ArrayList<>();
        Map<String, Object> ticketImageBean = new HashMap<>();

        List<Map<String, Object>> couponsList = new ArrayList<>();

        for (int i = 0; i < ticketCouponList.size(); i++) {
            Map<String, Object> flight = ticketCouponList.get(i);
            Map<String, Object> coupon = new HashMap<>();
            coupon.put("carrierAirlineCode", StringUtil.valueOf(flight.get("carrierAirlineCode")));
            coupon.put("carrierFlightNumber", StringUtil.valueOf(flight.get("carrierFlightNumber")));
            coupon.put("departureAirportCode", StringUtil.valueOf(flight.get("departureAirportCode")));
            coupon.put("couponStatus", StringUtil.valueOf(flight.get("couponStatus")));
            coupon.put("arrivalDate", StringUtil.valueOf(flight.get("arrivalDate")));
            coupon.put("isOpen", StringUtil.valueOf(flight.get("isOpen")));
            coupon.put("classOfService", StringUtil.valueOf(flight.get("classOfService")));
            // The fare comes from the first fareGroupList entry and is the same for every coupon,
            // so fareGroupList must have at least one entry whenever there are coupons.
            List<Map<String, Object>> fareGroupList = (List<Map<String, Object>>) ticketImage.get("fareGroupList");
            Map<String, Object> fareGroup = fareGroupList.get(0);
            Object baseFareAmount = fareGroup.get("baseFareAmount");

            coupon.put("classFee", StringUtil.valueOf(baseFareAmount));
            coupon.put("stopOverIndicator", StringUtil.valueOf(flight.get("stopOverIndicator")));
            coupon.put("cabinClassType", StringUtil.valueOf(flight.get("cabinClassType")));
            coupon.put("departureDate", StringUtil.valueOf(flight.get("departureDate")));
            coupon.put("arrivalAirportCode", StringUtil.valueOf(flight.get("arrivalAirportCode")));
            coupon.put("couponNumber", StringUtil.valueOf(flight.get("couponNumber")));
            coupon.put("irrStatus", StringUtil.valueOf(flight.get("irrStatus")));
            coupon.put("departureTime", StringUtil.valueOf(flight.get("departureTime")));
            coupon.put("arrivalTime", StringUtil.valueOf(flight.get("arrivalTime")));
            // Only the coupon at position is marked Y; with three coupons and position 1, the
            // flags are N, Y, N.
            if (i == position) {
                coupon.put("couponChangeStatus", "Y");
            } else {
                coupon.put("couponChangeStatus", "N");
            }

            couponsList.add(coupon);
        }
        // Ticket-level fields are copied by name; any key missing from the map is passed through
        // StringUtil.valueOf(null) just like a key that is present.
        ticketImageBean.put("ticketCouponList", couponsList);
        ticketImageBean.put("tktIssueDate", StringUtil.valueOf(ticketImage.get("tktIssueDate")));
        ticketImageBean.put("certId", StringUtil.valueOf(ticketImage.get("certId")));
        ticketImageBean.put("agencyDataIATA", StringUtil.valueOf(ticketImage.get("agencyDataIATA")));
        ticketImageBean.put("ec", StringUtil.valueOf(ticketImage.get("ec")));
        ticketImageBean.put("exchangeForTicketNumber", StringUtil.valueOf(ticketImage.get("exchangeForTicketNumber")));
        ticketImageBean.put("prior", StringUtil.valueOf(ticketImage.get("prior")));
        ticketImageBean.put("origin", StringUtil.valueOf(ticketImage.get("origin")));
        ticketImageBean.put("numberInParty", StringUtil.valueOf(ticketImage.get("numberInParty")));
        ticketImageBean.put("isInter", StringUtil.valueOf(ticketImage.get("isInter")));
        ticketImageBean.put("docType", StringUtil.valueOf(ticketImage.get("docType")));
        ticketImageBean.put("next", StringUtil.valueOf(ticketImage.get("next")));
        ticketImageBean.put("certType", StringUtil.valueOf(ticketImage.get("certType")));
        ticketImageBean.put("givenName", StringUtil.valueOf(ticketImage.get("givenName")));
        ticketImageBean.put("isInsurance", StringUtil.valueOf(ticketImage.get("isInsurance")));
        ticketImageBean.put("surname", StringUtil.valueOf(ticketImage.get("surname")));
        ticketImageBean.put("docName", StringUtil.valueOf(ticketImage.get("docName")));
        ticketImageBean.put("destination", StringUtil.valueOf(ticketImage.get("destination")));
        ticketImageBean.put("ticketNumber", StringUtil.valueOf(ticketImage.get("ticketNumber")));
        ticketImageBean.put("travelerType", StringUtil.valueOf(ticketImage.get("travelerType")));

        ticketImageBeans.add(ticketImageBean);

        return ticketImageBeans;
    }

    /**
     * Handles row taps. It records the tapped ticket and segment, then either warns that the
     * segment has status C or asks for the change calendar.
     */
    @NBSInstrumented
    class TicketItemClickListener implements AdapterView.OnItemClickListener {
        private Context context;
        private int sourceType;

        /**
         * The one-argument form uses sourceType 0, which is the form initData uses.
         */
        public TicketItemClickListener(Context context) {
            this(context, 0);
        }

        public TicketItemClickListener(Context context, int sourceType) {
            this.context = context;
            this.sourceType = sourceType;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSActionInstrumentation.onItemClickEnter(view, position, this);
            Logger.log("item id ===================== " + id);
            // The adapter's item is used only if it is a Map; any other item type is ignored.
            Object obj = parent.getAdapter().getItem(position);
            if (obj instanceof Map<?, ?>) {
                // The extra event is sent only when sourceType is 1.
                if (sourceType == 1) {
                    EventTracker.onEvent(context, "010801");
                }
                Map<String, Object> travel = (Map<String, Object>) obj;
                EventTracker.onEventWithLabel(context, "206004", StringUtil.valueOf(travel.get("origin")) + "-" + StringUtil.valueOf(travel.get("destination")));
                selectedTicket = travel;
                // The row id, not the row position, becomes the segment index; the same index
                // selects the coupon checked below and the coupon marked Y in
                // buildTicketImageBeans.
                selectedPosition = (int) id;

                // 所选航段状态为C时提示无法改期，否则获取改期日历
                List<Map<String, Object>> ticketCouponList = (List<Map<String, Object>>) selectedTicket.get("ticketCouponList");
                Map<String, Object> coupon = ticketCouponList.get(selectedPosition);
                // A segment with couponStatus C gets a tip dialog and no server call; any other
                // status, including a missing one, asks for the calendar.
                if ("C".equals(coupon.get("couponStatus"))) {
                    DialogUtils.showTipDialog(UnLoginChangeDateActivity.this.context, getString(R.string.change_date_query_zhiji_noti));
                } else {
                    loadRevalidationTime(selectedPosition, travel);
                }
            }
            NBSActionInstrumentation.onItemClickExit();
        }
    }

    @Override
    protected void initOther() {
        // Sets the page names declared in BaseActivity, which are set only in this method here.
        pageName = "未登陆改期";
        tcPageName = "0104";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate, so it covers the base class setup as well.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
