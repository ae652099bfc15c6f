/*
 * Shows a confirmation page for a paid check-in seat order. It reads the flight segment and chosen
 * seat from the serializable "paramMap" intent extra and prefills the contact name and phone from
 * the logged-in user. On submit it adds the contacts to paramMap and sends it to the
 * "ACCheckIn"/"submitPaySeatOrder" procedure on a background thread. responseListener parses the
 * reply, stores registerNumber and posts a success or failure message to resultHandler, which
 * updates the UI. On success a price of "0" goes straight to the pay-success page, and any other
 * price opens the payment page with flight and seat details in a Bundle.
 */
package com.neu.airchina.checkin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 值机大空间确认购买
 */
@NBSInstrumented
@SuppressWarnings("unchecked")
public class CheckinSubmitPaySeatOrderActivity extends BaseActivity implements View.OnClickListener {

    private TextView actionBarTitle;
    /**
     * Request map from the previous page. checkFlightInfos and passagerSeatInfos are read from it,
     * and submitOrder writes contactPerson and contactPhone into the same instance before sending
     * it.
     */
    private Map<String, Object> paramMap;

    private EditText contactPersonInput;
    private EditText contactPhoneInput;
    /**
     * Seat number of the first seat entry for the current tourIndex, set by showFlightInfo and
     * later passed to the payment page as "seatNum".
     */
    private String seatNo;

    /**
     * Written by responseListener before it posts the success message and read by resultHandler
     * when that message is handled; it stays null until a successful response arrives.
     */
    private String registerNumber;//支付成功用的订单id

    public NBSTraceUnit traceUnit;


    @Override
    protected void initView() {
        // Uses the base class's custom action bar view. The left area and the right home icon both
        // route to onClick.
        View actionbar = actionBar.getCustomView();
        LinearLayout leftImage = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_left);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        actionBarTitle = (TextView) actionbar.findViewById(R.id.tv_actionbar_title);
        actionBarTitle.setText(R.string.order_detail_info);

        LinearLayout rightImage = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_right);
        ImageView ivRightImage = (ImageView) actionbar.findViewById(R.id.iv_actionbar_right);
        rightImage.setVisibility(View.VISIBLE);
        ivRightImage.setImageResource(R.drawable.actionbar_home);
        ivRightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        // The layout is inflated here, so every findViewById below and in showFlightInfo depends
        // on this call coming first.
        setContentView(R.layout.activity_checkin_submit_pay_seat_order);
        UserInfo user = UserManager.getInstance().getUserInfo();
        // Precondition: the extra must be present, because showFlightInfo dereferences paramMap
        // without a null check.
        paramMap = (Map<String, Object>) getIntent().getSerializableExtra("paramMap");
        contactPersonInput = (EditText) findViewById(R.id.et_contactPerson);
        contactPhoneInput = (EditText) findViewById(R.id.et_contactPhone);

        if (user != null) {
            // For a Chinese UI the Chinese surname comes first with no space, e.g. last "Li" and
            // first "Ming" give "LiMing". If both Chinese parts are empty, it falls back to the
            // Latin "First Last" form used for other languages.
            if ("zh".equals(LanguageUtil.getLanguage())) {
                if (StringUtils.isEmpty(user.getCNLastName()) && StringUtils.isEmpty(user.getCNFirstName())) {
                    contactPersonInput.setText(user.getFirstName() + " " + user.getLastName());
                } else {
                    contactPersonInput.setText(user.getCNLastName() + user.getCNFirstName());
                }
            } else {
                contactPersonInput.setText(user.getFirstName() + " " + user.getLastName());
            }
            // The order time is the device clock when the page opens. None of these fields are
            // filled when no user is logged in.
            contactPhoneInput.setText(StringUtil.valueOf(user.getPhone()));
            TextView tvOrderTime = (TextView) findViewById(R.id.tv_orderTime);
            String curTime = DateUtils.formatDateTime(Calendar.getInstance().getTime());
            tvOrderTime.setText(curTime);
        }
        showFlightInfo();//显示航段信息
    }

    @Override
    protected void initData() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right:
                EventTracker.track(context, "0002", actionBarTitle.getText().toString());
                Intent goHome = new Intent(context, HomeActivity.class);
                goHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(goHome);
                finish();
                break;
            case R.id.tv_submit:
                //提交座位订单
                submitOrder();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showFlightInfo() {
        // tourIndex is the key into passagerSeatInfos. Only the first flight segment and the first
        // seat entry for that key are shown, so a missing key or an empty list throws.
        String tourIndex = getIntent().getStringExtra("tourIndex");
        List<Map<String, Object>> checkFlightInfos = (List<Map<String, Object>>) paramMap.get("checkFlightInfos");//解析成功时的航段信息
        Map<String, Object> flightInfo = checkFlightInfos.get(0);
        ((TextView) findViewById(R.id.tv_flightNo)).setText(StringUtil.valueOf(flightInfo.get("flightNO")));
        String riqi = StringUtil.valueOf(flightInfo.get("flightDate"));
        // Appends the label DateUtils.getWeekDay returns for the date in brackets after the date
        // text.
        riqi = riqi + "(" + DateUtils.getWeekDay(riqi, getResources()) + ")";
        ((TextView) findViewById(R.id.tv_flightDate)).setText(riqi);
        ((TextView) findViewById(R.id.tv_orgTime)).setText(StringUtil.valueOf(flightInfo.get("tourFromTime")));
        ((TextView) findViewById(R.id.tv_dstTime)).setText(StringUtil.valueOf(flightInfo.get("tourToTime")));

        String orgTerminal = StringUtil.valueOf(flightInfo.get("fromTerminal"));
        // The terminal is appended directly after the airport name unless it is the placeholder
        // "--", in which case only the name is shown.
        String orgStr = AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(flightInfo.get("org"))) + ("--".equals(orgTerminal) ? "" : orgTerminal);
        ((TextView) findViewById(R.id.tv_org)).setText(orgStr);

        String dstTerminal = StringUtil.valueOf(flightInfo.get("toTerminal"));
        String dstStr = AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(flightInfo.get("dst"))) + ("--".equals(dstTerminal) ? "" : dstTerminal);
        ((TextView) findViewById(R.id.tv_dst)).setText(dstStr);

        Map<String, List<Map<String, Object>>> passagerSeatInfos = (Map<String, List<Map<String, Object>>>) paramMap.get("passagerSeatInfos");//解析成功时的航段索引和 座位信息
        List<Map<String, Object>> seatInfo = passagerSeatInfos.get(tourIndex);
        Map<String, Object> mapSeat = seatInfo.get(0);
        ((TextView) findViewById(R.id.tv_passengerName)).setText(StringUtil.valueOf(mapSeat.get("passengerEnName")));
        ((TextView) findViewById(R.id.tv_seatTicketNumber)).setText(getString(R.string.ticket_no) + "--");
        // Kept in a field because resultHandler needs it later for the payment Bundle.
        seatNo = StringUtil.valueOf(mapSeat.get("seatNO"));
        ((TextView) findViewById(R.id.tv_seatNO)).setText(getString(R.string.seat_num) + seatNo);
        ((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.RMB) + StringUtil.valueOf(mapSeat.get("price")));
        ((TextView) findViewById(R.id.tv_totalPrice)).setText(getString(R.string.total) + getString(R.string.RMB) + StringUtil.valueOf(mapSeat.get("price")));

    }

    /**
     * Both trimmed contact fields must be non-empty, so whitespace-only input counts as empty.
     * Each failed check shows a prompt and returns before any request is made.
     */
    private void submitOrder() {
        String contactPerson = contactPersonInput.getText().toString().trim();
        String contactPhone = contactPhoneInput.getText().toString().trim();
        if (StringUtils.isEmpty(contactPerson)) {
            DialogUtils.showMessage(context, getString(R.string.connect_person));
            return;
        }
        if (StringUtils.isEmpty(contactPhone)) {
            DialogUtils.showMessage(context, getString(R.string.connect_phone));
            return;
        }
        // Writes into the shared paramMap, so a repeated submit overwrites the earlier contact
        // values.
        paramMap.put("contactPerson", contactPerson);
        paramMap.put("contactPhone", contactPhone);
        // Loading is hidden only in resultHandler, so every path in responseListener must post a
        // message or the indicator stays up.
        showLoading();
        // The request runs on a plain thread. The listener never touches views and hands its
        // results to resultHandler instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACCheckIn", "submitPaySeatOrder", responseListener,
                        LanguageUtil.getRequestLanguage(), paramMap);
            }
        }).start();

    }

    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case msgSuccess://服务器端返回成功的结果
                    // A success message without a map payload is shown as a busy-server error.
                    if (msg.obj != null && msg.obj instanceof Map) {
                        Map<String, Object> map = (Map<String, Object>) msg.obj;
                        String price = StringUtil.valueOf(map.get("price"));//订单价格
                        // The price is compared as text, so only the exact string "0" skips
                        // payment. A value such as "0.00" goes to the payment page.
                        if ("0".equals(price)) {
                            //价格为0，直接到支付成功页面
                            Intent paySuccess = new Intent(context, CheckinBigSpacePaySuccessActivity.class);
                            paySuccess.putExtra("registerNumber", registerNumber);//到付成功页
                            startActivity(paySuccess);
                        } else {
                            //价格不为0，跳转支付页面
                            List<Map<String, Object>> checkFlightInfos = (List<Map<String, Object>>) paramMap.get("checkFlightInfos");//上送时的航段信息
                            // Flight details come from the first submitted segment, while price
                            // and cabinType come from the server's seatOrderInfo.
                            Map<String, Object> flightInfo = checkFlightInfos.get(0);
                            Intent confirmPurchase = new Intent(context, ServiceOrderPayActivity.class);

                            Bundle bundle = new Bundle();
                            bundle.putString("price", price);
                            bundle.putString("seatNum", seatNo);
                            bundle.putString("seatClass", StringUtil.valueOf(map.get("cabinType")));
                            bundle.putString("orderId", registerNumber);
                            bundle.putString("depAirPortCode", StringUtil.valueOf(flightInfo.get("org")));
                            bundle.putString("arrAirPortCode", StringUtil.valueOf(flightInfo.get("dst")));
                            bundle.putString("depTime", StringUtil.valueOf(flightInfo.get("tourFromTime")));
                            bundle.putString("arrTime", StringUtil.valueOf(flightInfo.get("tourToTime")));
                            bundle.putString("depDate", StringUtil.valueOf(flightInfo.get("flightDate")));
                            bundle.putString("arrDate", StringUtil.valueOf(flightInfo.get("flightDate")));
                            bundle.putBoolean("checkIn_big_space", true);//标记从值机大空间过来
                            confirmPurchase.putExtras(bundle);
                            startActivity(confirmPurchase);
                        }
                    } else {
                        DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
                    }
                    break;
                case msgFailure:
                    String failMsg = getString(R.string.tip_error_server_busy);
                    // The server text is used when it is non-empty; a null or empty message falls
                    // back to the generic busy text.
                    if (msg.obj != null && !StringUtils.isEmpty(msg.obj.toString())) {
                        failMsg = msg.obj.toString();
                    }
                    DialogUtils.showMessage(context, failMsg);
                    break;
            }
        }

    };
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            Logger.debug("提交订单成功：" + wlResponse.getResponseText());
            try {
                JSONObject jsonObj = wlResponse.getResponseJSON();
                // Expects a "resp" object holding "code". A missing key throws JSONException,
                // which is reported as server busy.
                JSONObject jsonRest = jsonObj.getJSONObject("resp");
                String code = jsonRest.getString("code");
                if (AppConstants.CODE_SUCCESS.equals(code)) {
                    // registerNumber is stored before the message is sent, so the handler already
                    // sees the order id when it runs. A missing seatOrderInfo or registerNumber
                    // throws and becomes a failure message.
                    Map<String, Object> map = JsonUtils.jsonToMap(jsonRest.getString("seatOrderInfo"));
                    registerNumber = jsonRest.getString("registerNumber");
                    resultHandler.obtainMessage(msgSuccess, map).sendToTarget();
                } else {
                    // On a non-success code, the server's "msg" text is passed on for display.
                    String tip = jsonRest.getString("msg");
                    resultHandler.obtainMessage(msgFailure, tip).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                resultHandler.obtainMessage(msgFailure, getString(R.string.tip_error_server_busy)).sendToTarget();
            }

        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // A transport failure shows the network error text rather than any server message.
            resultHandler.obtainMessage(msgFailure, getString(R.string.tip_error_network)).sendToTarget();
        }
    };
    /**
     * Used as switch case labels in resultHandler, which compiles because they are final fields
     * with constant initializers.
     */
    private final int msgSuccess = 0x01;
    private final int msgFailure = 0x02;


    @Override
    protected void initOther() {
        // Sets the inherited pageName field to this page's label.
        pageName = "值机大空间预定确认页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below wraps the super call with tracing begin and end hooks and
        // adds no page logic of its own.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
