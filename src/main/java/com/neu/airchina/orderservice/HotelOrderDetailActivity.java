/*
 * Shows a hotel order attached to a flight ticket and lets the user cancel it. Flight details are
 * filled at once from the intent extras. The order itself is then fetched from the server on a
 * background thread. The detail query and the cancel request both send ticketNo, orderNo and a
 * fixed serviceType from the extras. Both report back only through messageHandler messages. The
 * handler hides the loading indicator and updates views on the main thread. A failed detail load
 * shows an alert whose confirm closes the page, while a failed cancel leaves it open. A successful
 * cancel opens ServiceOrderSuccessActivity with the original extras.
 */
package com.neu.airchina.orderservice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * @ClassName: HotelOrderDetailActivity
 * @Description: 酒店订单详情
 */
@NBSInstrumented
public class HotelOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes for messageHandler. MSG_ERROR_DIALOG carries a String, MSG_SHOW_DETAIL carries
     * the order Map, and the last two are sent as empty messages.
     */
    private static final int MSG_ERROR_DIALOG = 1;
    private static final int MSG_SHOW_DETAIL = 2;
    private static final int MSG_TOAST_ERROR = 3;
    private static final int MSG_CANCEL_SUCCESS = 4;

    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        View viewActionBar = actionBar.getCustomView();
        LinearLayout layout = (LinearLayout) viewActionBar.findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView) viewActionBar.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.order_detail_info));
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The layout is inflated here before any lookups. Each flight field is read from the
        // extras through toSafeString.
        setContentView(R.layout.activity_hotel_orderdetail);

        TextView tvFlightNo = (TextView) findViewById(R.id.tv_flight_no);
        TextView tvDepDate = (TextView) findViewById(R.id.tv_dep_date);
        TextView tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        TextView tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        TextView tvStartAirport = (TextView) findViewById(R.id.tv_start_airport);
        TextView tvEndAirport = (TextView) findViewById(R.id.tv_end_airport);
        TextView tvTicketInfo = (TextView) findViewById(R.id.tv_user_name_ticket_no);
        TextView tvEndTimeSpace = (TextView) findViewById(R.id.tv_end_time_space);

        Bundle bundle = getIntent().getExtras();
        tvFlightNo.setText(StringUtil.toSafeString(bundle.get("flight_num")));
        tvDepDate.setText(DateUtils.formatDate(StringUtil.toSafeString(bundle.get("flight_date")), context));
        tvStartTime.setText(StringUtil.toSafeString(bundle.get("start_time")));
        tvEndTime.setText(StringUtil.toSafeString(bundle.get("arrive_time")));
        // Airport codes are turned into names by AirportManager, and the terminal text is appended
        // with no separator.
        tvStartAirport.setText(AirportManager.getInstance(context).getAirportName(StringUtil.toSafeString(bundle.get("departure_airport"))) + StringUtil.toSafeString(bundle.get("org_terminal")));
        tvEndAirport.setText(AirportManager.getInstance(context).getAirportName(StringUtil.toSafeString(bundle.get("arrival_airport"))) + StringUtil.toSafeString(bundle.get("dst_terminal")));
        // Two lines: passenger name, then the ticket-number label followed by the ticket number.
        tvTicketInfo.setText(StringUtil.toSafeString(bundle.get("flight_name")) + "\n" + getString(R.string.order_tickno) + StringUtil.toSafeString(bundle.get("ticketNo")));

        // Day offset between the flight date and the arrival date. If daysBetween returns 1, the
        // label reads "+1"; zero or a negative result clears it.
        int offsetDays = DateUtils.daysBetween(StringUtil.toSafeString(bundle.get("flight_date")), StringUtil.toSafeString(bundle.get("arrive_date")));
        if (offsetDays > 0) {
            tvEndTimeSpace.setText("+" + offsetDays);
        } else {
            tvEndTimeSpace.setText("");
        }


        // The detail query starts from here, before the cancel button gets its listener.
        queryOrderDetail();
        findViewById(R.id.tv_book_seafood).setOnClickListener(this);

    }

    @Override
    protected void initOther() {
        pageName = "\u9152\u5e97\u8ba2\u5355\u8be6\u60c5";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_book_seafood:// 取消订单
                // Cancelling only starts after the user confirms the dialog.
                DialogUtils.showConfirm(context, getString(R.string.cancel_the_order),
                        new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                cancelOrder();
                            }
                        }
                );
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * @return void
     * @Title: queryOrderDetail
     * @Description: 查询订单详情
     */
    private void queryOrderDetail() {
        // Each showLoading is undone by the hideLoading that messageHandler runs for every message
        // it receives.
        showLoading();
        // Filled on the main thread and read by the worker thread. ConcurrentHashMap rejects null
        // values, so each value is passed through toSafeString first.
        final Map<String, String> params = new ConcurrentHashMap<String, String>();
        Bundle bundle = getIntent().getExtras();
        params.put("ticketNo", StringUtil.toSafeString(bundle.getString("ticketNo")));
        params.put("orderNo", StringUtil.toSafeString(bundle.getString("orderNo")));
        params.put("serviceType", "7");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a plain background thread. Neither callback touches views; both post to
                // messageHandler instead.
                WlRequestHelper.request("ACSerOrder", "qryHotelOrderByNO", new WLResponseListener() {

                    @Override
                    public void onFailure(WLFailResponse failResponse) {
                        messageHandler.obtainMessage(MSG_ERROR_DIALOG, getString(R.string.tip_error_network)).sendToTarget();
                    }

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject json = response.getResponseJSON();
                        // Success needs a JSON statusCode of 200 and resp.code equal to
                        // AppConstants.SUCCESS_CODE. The hotelOrder string is then converted to a
                        // Map.
                        if (json.optInt("statusCode") == 200) {
                            JSONObject resp = json.optJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                                Map<String, Object> map = JsonUtils.toMap(resp.optString("hotelOrder"));
                                messageHandler.obtainMessage(MSG_SHOW_DETAIL, map).sendToTarget();
                            } else {
                                // A non-success code shows the server's msg. If that msg is empty,
                                // the handler substitutes the server-busy text.
                                messageHandler.obtainMessage(MSG_ERROR_DIALOG, resp.optString("msg")).sendToTarget();
                            }
                        } else {
                            messageHandler.obtainMessage(MSG_ERROR_DIALOG,
                                    getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }
                }, "zh_CN", params);

            }
        }).start();
    }

    /**
     * @return void
     * @Title: cancelOrder
     * @Description: 取消订单
     */
    private void cancelOrder() {
        showLoading();
        final Map<String, String> params = new ConcurrentHashMap<String, String>();
        Bundle bundle = getIntent().getExtras();
        params.put("ticketNo", StringUtil.toSafeString(bundle.getString("ticketNo")));
        params.put("orderNo", StringUtil.toSafeString(bundle.getString("orderNo")));
        params.put("serviceType", "7");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every failure path sends MSG_TOAST_ERROR with no object, so the handler always
                // falls back to the server-busy text.
                WlRequestHelper.request("ACSerOrder", "cancelOrder", new WLResponseListener() {

                    @Override
                    public void onFailure(WLFailResponse failResponse) {
                        messageHandler.sendEmptyMessage(MSG_TOAST_ERROR);
                    }

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject json = response.getResponseJSON();
                        if (json.optInt("statusCode") == 200) {
                            JSONObject resp = json.optJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                                messageHandler.sendEmptyMessage(MSG_CANCEL_SUCCESS);
                            } else {
                                messageHandler.sendEmptyMessage(MSG_TOAST_ERROR);
                            }
                        } else {
                            messageHandler.sendEmptyMessage(MSG_TOAST_ERROR);
                        }
                    }
                }, "zh_CN", params);

            }
        }).start();
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * activity. That is why handleMessage may update views.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, including unknown codes, so the loading indicator never
            // stays up after a reply.
            hideLoading();
            switch (msg.what) {
                case MSG_ERROR_DIALOG:
                    String str = (String) msg.obj;
                    if (StringUtils.isEmpty(str)) {
                        str = getString(R.string.tip_error_server_busy);
                    }
                    // Confirming the alert finishes the activity, since there is no order detail
                    // to show.
                    DialogUtils.showAlert(context, str, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case MSG_SHOW_DETAIL:
                    // The bottom bar and the scroll view are made visible only once a detail map
                    // has arrived.
                    findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.scroll_view).setVisibility(View.VISIBLE);
                    final Map<String, Object> map = (Map<String, Object>) msg.obj;
                    ImageView ivHotelImage = (ImageView) findViewById(R.id.iv_hotel_image);
                    TextView tvHotelTitle = (TextView) findViewById(R.id.tv_hotel_title);
                    TextView tvHotelAddress = (TextView) findViewById(R.id.tv_hotel_address);
                    final TextView tvHotelPhone = (TextView) findViewById(R.id.tv_hotel_phone);
                    TextView tvHotelDate = (TextView) findViewById(R.id.tv_hotel_date);
                    TextView tvHotelType = (TextView) findViewById(R.id.tv_hotel_type);
                    TextView tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
                    TextView tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
                    TextView tvOrderDate = (TextView) findViewById(R.id.tv_order_date);

                    String type = StringUtil.toSafeString(map.get("roomTypes"));

                    tvHotelTitle.setText(getString(R.string.string_hotel_name) + StringUtil.toSafeString(map.get("hotelName")));
                    tvHotelAddress.setText(getString(R.string.string_hotel_address) + StringUtil.toSafeString(map.get("hotelPosition")));
                    tvHotelPhone.setText(getString(R.string.string_hotel_tel) + StringUtil.toSafeString(map.get("hotelPhone")));
                    tvHotelDate.setText(getString(R.string.string_hotel_date) + StringUtil.toSafeString(map.get("checkInDate")));
                    // An empty roomTypes value clears the field instead of showing the label
                    // alone.
                    if (!StringUtils.isEmpty(type)) {
                        tvHotelType.setText(getString(R.string.string_room_type) + StringUtil.toSafeString(map.get("roomTypes")));
                    } else {
                        tvHotelType.setText("");
                    }
                    ImageLoader2.load(StringUtil.toSafeString(map.get("hotelImage")), ivHotelImage);

                    tvOrderNumber.setText(StringUtil.toSafeString(map.get("orderNo")));
                    // Only status "13" sets a status text; for any other value the text view is
                    // left as the layout defines it.
                    if ("13".equals(StringUtil.toSafeString(map.get("orderStatus")))) {
                        tvOrderStatus.setText(getResources().getString(R.string.service_book_success));
                    }
                    String date = StringUtil.toSafeString(map.get("createOrderDate"));
                    // Keeps the first 10 characters, so a 19-character value shows characters 0 to
                    // 9. Values shorter than 10 leave the field unchanged.
                    if (!StringUtils.isEmpty(date) && date.length() >= 10) {
                        tvOrderDate.setText(date.substring(0, 10));
                    }
                    // Tapping the address opens WebViewActivity. The title is the address label
                    // with both the ASCII and the full-width colon removed. The URL is a fixed map
                    // page with hotelAddress appended as the address parameter, although the text
                    // shown comes from hotelPosition.
                    tvHotelAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("pageName", "\u9152\u5e97\u5b9a\u4f4d\u9875\u9762");
                            intent.putExtra("title", getString(R.string.string_hotel_address).replace(":", "").replace("\uff1a", ""));
                            intent.putExtra("url", "https://m.airline.example/assets/html/zzjdMap.html?address=" + StringUtil.toSafeString(map.get("hotelAddress")));
                            startActivity(intent);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    break;
                case MSG_TOAST_ERROR:  //取消订单异常
                    // Cancel failures carry no object, so this always resolves to the server-busy
                    // text. The alert has no callback, so the page stays open.
                    String error = (String) msg.obj;
                    if (StringUtils.isEmpty(error)) {
                        error = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showAlert(context, error);
                    break;

                case MSG_CANCEL_SUCCESS:
					/* 取消订单成功 */
                    Intent intent = new Intent(context, ServiceOrderSuccessActivity.class);
                    // Forwards every original extra plus orderType "cancelOrder"; this activity is
                    // not finished here.
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("orderType", "cancelOrder");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override calls the NetworkBench agent hooks around the super call,
        // keeping the super call in the middle.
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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
