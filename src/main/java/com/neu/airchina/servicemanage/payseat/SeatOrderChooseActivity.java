/*
 * Runs the paid seat screen for one ticket. If the ticket already has a seat order, it shows that
 * order's details with pay, cancel and refund actions instead. At start it reads the launch extras
 * and sends a qryClasses request; the reply's orderDetailFlag decides whether optionalServiceBean
 * is filled for seat picking or orderDetail for the detail view. Each network listener reports
 * back by posting a message code to the main-thread handler, which hides the loading indicator and
 * updates the views. The extras Bundle, seatParams and order fields such as registerNumber, emdFee
 * and mileage are shared state: the handler writes them, and later click handlers and
 * onActivityResult read them. Every refund first collects a reason from RefundResionActivity, and
 * that result chooses between cancelBookSeat and refundTicket by seat type.
 */
package com.neu.airchina.servicemanage.payseat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.Des;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.request.RequestTask;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.talrarix.model.data.premiumseat.OptionalServiceBean;
import com.neu.airchina.servicemanage.RefundResionActivity;
import com.neu.airchina.servicemanage.ServiceHandleActivity;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.servicemanage.ServiceOrderRefundSuccessActivity;
import com.neu.airchina.servicemanage.SpecialServiceActivity;
import com.neu.airchina.serviceorder.ServiceOrderActivity;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.seat.FlightPaySeatView;
import com.neu.airchina.ui.seatview.PremiumSeatSelectionSeatView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付费选座的页面逻辑实现
 */
@NBSInstrumented
public class SeatOrderChooseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes for the handler. Listeners that run off the main thread post these codes so
     * that all view work happens in handleMessage. Code 500, used as a bare number below, means
     * the refund-miles query found no expired miles.
     */
    private static final int MSG_SHOW_ERROR = 0;
    private static final int MSG_SHOW_SELECTION = 1;
    private static final int MSG_SHOW_ORDER_DETAIL = 2;
    private static final int MSG_SHOW_FINISH = 3;
    private static final int MSG_BACK_TO_SERVICE = 9;
    private static final int MSG_HIDE_HONGBAO = 10;
    private static final int MSG_SHOW_HONGBAO = 11;
    private static final int MSG_SHOW_REFUND_MILES = 20;
    private static final int MSG_SHOW_FAILED = 21;
    /**
     * Request code that ties RefundResionActivity's result back to onActivityResult. Every
     * refund-reason screen launched from this class uses this code.
     */
    private static final int REFUND_REASON_REQUEST_CODE = 19414;
    private static final int MSG_CANCEL_SUCCESS = 535232;
    private static final int MSG_CANCEL_FAILURE = 535234;

    /**
     * These four views exist only after showSeatSelection inflates the selection stub. goToCommit
     * and updateSeatPrice read them, so neither may run before that inflate.
     */
    private TextView seatNumberView;
    private TextView totalPriceView;
    private RadioGroup priceGroup;
    private RadioButton mileageButton;

    /**
     * Filled by queryClassesListener when orderDetailFlag is "0". Its class array is parsed
     * separately into premiumSeatBean.
     */
    private OptionalServiceBean optionalServiceBean;
    /**
     * registerNumber through refundMileFlag are copied out of orderDetail while the detail view is
     * built. The pay, cancel and refund paths and onActivityResult read them afterwards.
     */
    private String registerNumber;
    private String emdFee;
    private String tranFlow;
    private String mileage;
    private String seatType;
    private String mileageFlag;
    private String refundMileFlag;
    /**
     * Set from RefundResionActivity's result. It starts as an empty string so refund requests
     * never send null.
     */
    private String refundReason = "";
    private Map<String, Object> orderDetail; //订单详情


    /**
     * Handles the first qryClasses reply. Only statusCode "200" together with the success code is
     * parsed. Then orderDetailFlag "0" leads to the seat picker and "1" to the existing order
     * detail. A failing code posts the server msg to MSG_SHOW_ERROR, where an empty msg falls back
     * to the busy tip.
     */
    private WLResponseListener queryClassesListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse arg0) {
            // A transport failure here shows the busy tip, whereas the later listeners show the
            // network tip.
            handler.obtainMessage(MSG_SHOW_ERROR, getResources()
                    .getString(R.string.tip_error_server_busy)).sendToTarget();
        }

        @Override
        public void onSuccess(WLResponse arg0) {
            JSONObject mResponseJson = arg0.getResponseJSON();
            if ("200".equals(mResponseJson.optString("statusCode"))) {
                JSONObject resp = mResponseJson.optJSONObject("resp");
                String code = resp.optString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    if ("0".equals(resp.optString("orderDetailFlag"))) {
                        // The whole resp is mapped first. premiumSeatBean is then filled from the
                        // class field, which holds a JSON array as a string.
                        optionalServiceBean = JsonUtils.parseObject(resp.toString(), OptionalServiceBean.class);
                        optionalServiceBean.premiumSeatBean = JsonUtils.parseArray(resp.optString("class"), OptionalServiceBean.PremiumSeatBean.class);
                        handler.sendEmptyMessage(MSG_SHOW_SELECTION);
                    } else if ("1".equals(resp.optString("orderDetailFlag"))) {
                        orderDetail = JsonUtils.parseMap(resp.optString("orderDetail"));
                        handler.sendEmptyMessage(MSG_SHOW_ORDER_DETAIL);
                    }
                } else {
                    String msg = resp.optString("msg");
                    handler.obtainMessage(MSG_SHOW_ERROR, msg).sendToTarget();
                }
            } else {
                handler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }
    };

    /**
     * The handler is created on the main thread when the activity is constructed, so handleMessage
     * runs there. Each message first hides the loading indicator, and nothing at all is done once
     * the activity is finishing.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            hideLoading();
            switch (msg.what) {
                case MSG_SHOW_SELECTION:
                    showSeatSelection();
                    break;
                case MSG_SHOW_ERROR:
                    // An empty or missing server message falls back to the busy tip.
                    String errMessage = (String) msg.obj;
                    if (!TextUtils.isEmpty(errMessage)) {
                        DialogUtils.showTip(context, errMessage);
                    } else {
                        DialogUtils.showTip(context, getResources().getString(
                                R.string.tip_error_server_busy));
                    }
                    break;
                // Builds the order detail view from orderDetail, with missing keys read as empty
                // strings. The button listener is installed before the status switch further down,
                // and for an ordinary paid order that switch clears the listener again.
                case MSG_SHOW_ORDER_DETAIL:
                    titleView.setText(getResources().getString(R.string.order_detail_info));
                    // inflate replaces the stub in the hierarchy, so findViewById returns null for
                    // this id afterwards. The detail views below exist only after this call.
                    ViewStub orderViewStub = (ViewStub) findViewById(R.id.order_vs_detail);
                    orderViewStub.inflate();
                    EventTracker.onEvent(context, "208010");
                    EventTracker.onEvent(context, "0103010104");
                    final ScrollView sv = (ScrollView) findViewById(R.id.scroll_view);
                    TextView tv_order_Number = (TextView) findViewById(R.id.tv_order_Number);
                    TextView tv_order_Status = (TextView) findViewById(R.id.tv_order_Status);
                    TextView tv_connect_Person = (TextView) findViewById(R.id.tv_connect_Person);
                    TextView tv_connect_Phone = (TextView) findViewById(R.id.tv_connect_Phone);
                    TextView tv_accept_Date = (TextView) findViewById(R.id.tv_accept_Date);
                    TextView tv_total_money = (TextView) findViewById(R.id.tv_total_money);
                    Button btn_checkin_checkin = (Button) findViewById(R.id.btn_checkin_checkin);
                    TextView flight_num = (TextView) findViewById(R.id.flight_num);
                    TextView start_time = (TextView) findViewById(R.id.start_time);
                    TextView arrive_time = (TextView) findViewById(R.id.arrive_time);
                    TextView start_airport = (TextView) findViewById(R.id.start_airport);
                    TextView arrive_airport = (TextView) findViewById(R.id.arrive_airport);
                    TextView flight_week = (TextView) findViewById(R.id.flight_week);
                    TextView flight_date = (TextView) findViewById(R.id.flight_date);
                    TextView name = (TextView) findViewById(R.id.name);
                    TextView ticket_no = (TextView) findViewById(R.id.ticket_no);
                    TextView seat_num = (TextView) findViewById(R.id.seat_num);
                    TextView price = (TextView) findViewById(R.id.price);
                    TextView pay_notice_text = (TextView) findViewById(R.id.pay_notice_text);
                    TextView text_display = (TextView) findViewById(R.id.text_display);
                    TextView text_equal_value_seat = (TextView) findViewById(R.id.text_equal_value_seat);

                    // registerStatus drives the actions below. "1" offers pay and cancel. "2" with
                    // travelStatus "4", or any payCount above 1, goes to the failed-ticket refund.
                    // Any other "2" leaves the button inactive. "3" offers a refund.
                    String status = orderDetail.get("registerStatus") != null ? orderDetail.get("registerStatus").toString() : "";
                    String travelStatus = orderDetail.get("travelStatus") != null ? orderDetail.get("travelStatus").toString() : "";
                    emdFee = orderDetail.get("emdFee") != null ? orderDetail.get("emdFee").toString() : "";
                    seatType = orderDetail.get("seatType") != null ? orderDetail.get("seatType").toString() : "";
                    String newSeat = orderDetail.get("newSeat") != null ? orderDetail.get("newSeat").toString() : "";
                    final String seatClass = orderDetail.get("seatClass") != null ? orderDetail.get("seatClass").toString() : "";
                    final String creatDate = orderDetail.get("creatDate") != null ? orderDetail.get("creatDate").toString() : "";
                    registerNumber = orderDetail.get("registerNumber") != null ? orderDetail.get("registerNumber").toString() : "";
                    tranFlow = orderDetail.get("tranFlow") != null ? orderDetail.get("tranFlow").toString() : "";
                    // payCount may arrive as a decimal string. It is parsed as a double and
                    // truncated, so "2.0" gives 2, and a missing key gives 0.
                    int payCount = (int) Double.parseDouble(orderDetail.get("payCount") != null ? orderDetail.get("payCount").toString() : "0");
                    mileageFlag = orderDetail.get("mileageFlag") != null ? orderDetail.get("mileageFlag").toString() : "";
                    mileage = orderDetail.get("mileage") != null ? orderDetail.get("mileage").toString() : "";
                    String oldEmdFee = orderDetail.get("oldEmdFee") != null ? orderDetail.get("oldEmdFee").toString() : "";
                    String oldMileage = orderDetail.get("oldMileage") != null ? orderDetail.get("oldMileage").toString() : "";
                    pay_notice_text.setVisibility(View.GONE);
                    // Seat type F hides the fee rows and shows the free-unsubscribe text in place
                    // of a price. Otherwise mileageFlag "1" shows the old and current amounts in
                    // miles, and any other value shows them in yuan.
                    if ("F".equals(seatType)) {
                        findViewById(R.id.personal_linear).setVisibility(View.GONE);
                        findViewById(R.id.tv_seat_cost_desc).setVisibility(View.GONE);
                        findViewById(R.id.view_seat_below).setVisibility(View.GONE);
                        findViewById(R.id.tv_sum_money).setVisibility(View.GONE);
                        findViewById(R.id.tv_total_money).setVisibility(View.GONE);
                        text_display.setTextColor(getResources().getColor(R.color.common_hint_gray));
                        price.setText(R.string.string_seat_choose_unsubscribe_free);
                        price.setTextColor(getResources().getColor(R.color.red_B100E));// 设置红色字体
                        text_equal_value_seat.setTextColor(getResources().getColor(R.color.common_dark));
                        start_airport.setTextColor(getResources().getColor(R.color.color_grey_ababa5));
                        arrive_airport.setTextColor(getResources().getColor(R.color.color_grey_ababa5));
                    } else if ("1".equals(mileageFlag)) {
                        //mileageFlag 为 1 时按积分显示
                        price.setText(oldMileage + getString(R.string.result_mileage));
                        tv_total_money.setText(mileage + getString(R.string.result_mileage));
                    } else {
                        // price shows the pre-discount oldEmdFee, while the total shows emdFee,
                        // the amount actually charged.
                        price.setText("\u00a5" + oldEmdFee);
                        tv_total_money.setText("\u00a5" + emdFee);
                    }
                    tv_order_Number.setText(registerNumber);
                    flight_num.setText(orderDetail.get("carrFlightNo") != null ? orderDetail.get("carrFlightNo").toString() : "");
                    start_time.setText(orderDetail.get("departureTime") != null ? orderDetail.get("departureTime").toString() : "");
                    String arriveDaySuffix = "";

                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // If the departure date from the launch extras is earlier than the arrival
                        // date, the arrival time gets a "+1" suffix for the next day. A null or
                        // unparsable date throws inside the try and is swallowed, which leaves no
                        // suffix.
                        if (sdf.parse(extras.getString("depDate")).before(sdf.parse(extras.getString("arrDate")))) {
                            arriveDaySuffix = "+1";
                        }
                    } catch (Exception e) {
                    }

                    arrive_time.setText(orderDetail.get("arrivalTime") != null ? orderDetail.get("arrivalTime").toString() + arriveDaySuffix : "");
                    // Airport display names come from the local airport table by city code. An
                    // empty code is passed when the key is missing.
                    String depAirportName = AirportManager.getInstance(context)
                            .getAirportDisplayName(orderDetail.get("departCityCode") != null ? orderDetail.get("departCityCode").toString() : "");

                    String arrAirportName = AirportManager.getInstance(context)
                            .getAirportDisplayName(orderDetail.get("arriCityCode") != null ? orderDetail.get("arriCityCode").toString() : "");
                    start_airport.setText(depAirportName);
                    arrive_airport.setText(arrAirportName);
                    // The flight date is formatted from the launch extras rather than from
                    // orderDetail, and the week field is left blank.
                    flight_date.setText(LanguageUtil.formatDate(context, extras.getString("depDate")));
                    flight_week.setText("");
                    name.setText(orderDetail.get("trvlName") != null ? orderDetail.get("trvlName").toString() : "");
                    // emdNo falls back to "--" rather than an empty string.
                    ticket_no.setText(orderDetail.get("emdNo") != null ? orderDetail.get("emdNo").toString() : "--");
                    seat_num.setText(newSeat);
                    tv_connect_Person.setText(orderDetail.get("connectPerson") != null ? orderDetail.get("connectPerson").toString() : "");
                    tv_connect_Phone.setText(orderDetail.get("connectPhone") != null ? orderDetail.get("connectPhone").toString() : "");
                    tv_accept_Date.setText(orderDetail.get("creatDate") != null ? orderDetail.get("creatDate").toString() : "");
                    refundMileFlag = orderDetail.get("refundMileFlag") != null ? orderDetail.get("refundMileFlag").toString() : "";
                    String isInter = orderDetail.get("isInter") != null ? orderDetail.get("isInter").toString() : "";
                    // isInter "N" replaces the cost description text and hides text_display with
                    // INVISIBLE, which keeps its space in the layout.
                    if ("N".equals(isInter)) {
                        ((TextView)findViewById(R.id.tv_seat_cost_desc)).setText(R.string.activity_zhiyin_card_mileage);
                        findViewById(R.id.text_display).setVisibility(View.INVISIBLE);
                    }

                    // Only unpaid orders (status "1") show the cancel link. Confirming the dialog
                    // runs cancelOrder, which reports back through MSG_CANCEL_SUCCESS or
                    // MSG_CANCEL_FAILURE.
                    if ("1".equals(status)) {
                        findViewById(R.id.tv_cancel_order).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                DialogUtils.showConfirmWithButton(context, getString(R.string.cancel_the_order),
                                        getString(R.string.confirm), false, new DialogUtils.DialogCallback() {
                                            @Override
                                            public void onConfirm() {
                                                cancelOrder();
                                            }
                                        });
                                NBSActionInstrumentation.onClickEventExit();
                            }

                        });
                    } else {
                        findViewById(R.id.tv_cancel_order).setVisibility(View.GONE);
                    }
                    // countOrFee "0" on a cash order shows a coupon amount. If emdFee is "0", the
                    // coupon covered the whole oldEmdFee, so oldEmdFee is shown; otherwise
                    // couponFee is shown. countOrFee "1" shows the count-based coupon text
                    // instead.
                    final String counOrFee = StringUtil.toStr(orderDetail.get("countOrFee"));
                    if ("0".equals(counOrFee) && !"1".equals(mileageFlag)) {
                        if ("0".equals(emdFee)) {
                            findViewById(R.id.rl_coupon_details).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tv_coupon_details)).setText("－ ¥ " + oldEmdFee);
                        } else {
                            findViewById(R.id.rl_coupon_details).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tv_coupon_details)).setText("－ ¥ " + StringUtil.toStr(orderDetail.get("couponFee")));
                        }
                    }
                    // 为计次优惠的时候，显示计次优惠
                    if ("1".equals(counOrFee)) {
                        findViewById(R.id.rl_coupon_details).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_coupon_details)).setText(R.string.coupon_of_count);
                    }
                    btn_checkin_checkin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (!loadingShown) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            // Unpaid order: the order's cost, seat, class, id and time are written
                            // into the shared extras Bundle, which is then handed to the payment
                            // screen. These keys stay in extras for any later intent built from
                            // it.
                            if ("1".equals(status)) {// 立即支付
                                Intent intent = new Intent(
                                        SeatOrderChooseActivity.this,
                                        ServiceOrderPayActivity.class);

                                extras.putString("costMoney", emdFee);
                                extras.putString("seatNum", newSeat);
                                extras.putString("seatClass", seatClass);
                                extras.putString("orderId", registerNumber);
                                extras.putString("orderTime", creatDate);
                                extras.putString("travelFlag",extras.getString("travelFlag"));
                                intent.putExtras(extras);
                                startActivity(intent);
                            } else if (("2".equals(status) && "4".equals(travelStatus)) || payCount > 1) {
                                if ("0".equals(emdFee)) {
                                    DialogUtils.showConfirm(context,
                                            getResources().getString(R.string.ticket_error_call),
                                            new DialogUtils.DialogCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    refundForFree(registerNumber);
                                                }
                                            });
                                } else {
                                    errorRefund(registerNumber);
                                }
                            } else if ("3".equals(status)) {// 退订
                                EventTracker.onEvent(context, "208011");
                                // Free seats (F) show zero amounts, labelled in miles when
                                // mileageFlag is "1" and in yuan otherwise. shouldRefundMiles
                                // still carries the order's mileage.
                                if ("F".equals(seatType)) {
                                    if ("1".equals(mileageFlag)) {
                                        Map<String, Object> orderMap = new HashMap<>();
                                        orderMap.put("price_title", getString(R.string.string_pay_mileage));
                                        orderMap.put("price", "0" + getString(R.string.result_mileage));
                                        orderMap.put("expiredMiles_title", getString(R.string.string_mileage_expired));
                                        orderMap.put("expiredMiles", "0" + getString(R.string.result_mileage));
                                        orderMap.put("refund_price_title", getString(R.string.string_refund_mileage));
                                        orderMap.put("refund_price", "0" + getString(R.string.result_mileage));
                                        orderMap.put("shouldRefundMiles", mileage);
                                        // Flight fields are read back from the detail views filled
                                        // above, so this code depends on those setText calls
                                        // having already run.
                                        orderMap.put("flight_num", ((TextView) findViewById(R.id.flight_num)).getText().toString());
                                        orderMap.put("flight_date", ((TextView) findViewById(R.id.flight_date)).getText().toString());
                                        orderMap.put("start_time", ((TextView) findViewById(R.id.start_time)).getText().toString());
                                        orderMap.put("end_time", ((TextView) findViewById(R.id.arrive_time)).getText().toString());
                                        orderMap.put("time_space", "");
                                        orderMap.put("start_airport", ((TextView) findViewById(R.id.start_airport)).getText().toString());
                                        orderMap.put("end_airport", ((TextView) findViewById(R.id.arrive_airport)).getText().toString());
                                        startActivityForResult(new Intent(SeatOrderChooseActivity.this, RefundResionActivity.class).putExtra("type", 1).putExtra("map", (Serializable) orderMap), REFUND_REASON_REQUEST_CODE);
                                    } else {
                                        Map<String, Object> orderMap = new HashMap<>();
                                        orderMap.put("price_title", getString(R.string.string_price_refund_resion));
                                        orderMap.put("price", "¥ 0");
                                        orderMap.put("refund_price_title", getString(R.string.string_refund_price_resion));
                                        orderMap.put("refund_price", "¥ 0");
                                        orderMap.put("shouldRefundMiles", mileage);
                                        orderMap.put("flight_num", ((TextView) findViewById(R.id.flight_num)).getText().toString());
                                        orderMap.put("flight_date", ((TextView) findViewById(R.id.flight_date)).getText().toString());
                                        orderMap.put("start_time", ((TextView) findViewById(R.id.start_time)).getText().toString());
                                        orderMap.put("end_time", ((TextView) findViewById(R.id.arrive_time)).getText().toString());
                                        orderMap.put("time_space", "");
                                        orderMap.put("start_airport", ((TextView) findViewById(R.id.start_airport)).getText().toString());
                                        orderMap.put("end_airport", ((TextView) findViewById(R.id.arrive_airport)).getText().toString());
                                        startActivityForResult(new Intent(SeatOrderChooseActivity.this, RefundResionActivity.class).putExtra("type", 1).putExtra("map", (Serializable) orderMap), REFUND_REASON_REQUEST_CODE);
                                    }
                                } else if ("P".equals(seatType)) {
                                    if (StringUtils.isEmpty(refundMileFlag) || "0".equals(refundMileFlag)) {
                                        Map<String, Object> orderMap = new HashMap<>();
                                        orderMap.put("price_title", getString(R.string.string_price_refund_resion));
                                        orderMap.put("price", "¥ " + emdFee);
                                        orderMap.put("refund_price_title", getString(R.string.string_refund_price_resion));
                                        orderMap.put("refund_price", "¥ " + emdFee);
                                        orderMap.put("shouldRefundMiles", mileage);
                                        orderMap.put("flight_num", ((TextView) findViewById(R.id.flight_num)).getText().toString());
                                        orderMap.put("flight_date", ((TextView) findViewById(R.id.flight_date)).getText().toString());
                                        orderMap.put("start_time", ((TextView) findViewById(R.id.start_time)).getText().toString());
                                        orderMap.put("end_time", ((TextView) findViewById(R.id.arrive_time)).getText().toString());
                                        orderMap.put("time_space", "");
                                        orderMap.put("start_airport", ((TextView) findViewById(R.id.start_airport)).getText().toString());
                                        orderMap.put("end_airport", ((TextView) findViewById(R.id.arrive_airport)).getText().toString());
                                        startActivityForResult(new Intent(SeatOrderChooseActivity.this, RefundResionActivity.class).putExtra("type", 1).putExtra("map", (Serializable) orderMap), REFUND_REASON_REQUEST_CODE);
                                    } else if ("1".equals(refundMileFlag)) {
                                        queryRefundMiles();
                                    }
                                }
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    // The status also sets the label, the button text and the payment notice. The
                    // plain paid branch removes the button's listener, so tapping it does nothing.
                    if ("1".equals(status)) {
                        tv_order_Status.setText(getResources().getString(R.string.pc_pay));
                        btn_checkin_checkin.setText(getResources().getString(R.string.topay_right_now));
                        pay_notice_text.setVisibility(View.VISIBLE);
                    } else if ("2".equals(status) && !"4".equals(travelStatus) && payCount <= 1) {
                        tv_order_Status.setText(getResources().getString(R.string.have_to_pay));
                        btn_checkin_checkin.setText(getResources().getString(R.string.in_the_drawer));
                        pay_notice_text.setVisibility(View.GONE);
                        btn_checkin_checkin.setOnClickListener(null);
                    } else if (("2".equals(status) && "4".equals(travelStatus)) || payCount > 1) {
                        tv_order_Status.setText(getResources().getString(R.string.failure_of_a_vote));
                        if ("0".equals(emdFee)) {
                            btn_checkin_checkin.setText(getResources().getString(R.string.failure_of_a_vote));
                        } else {
                            btn_checkin_checkin.setText(getResources().getString(R.string.mistike_refund));
                        }
                        pay_notice_text.setVisibility(View.GONE);
                    } else if ("3".equals(status)) {
                        tv_order_Status.setText(getResources().getString(R.string.have_completed));
                        btn_checkin_checkin.setText(getResources().getString(R.string.refund_order));
                        pay_notice_text.setVisibility(View.GONE);
                        // ifRefund "0" hides the refund button entirely.
                        if ("0".equals(StringUtil.toStr(orderDetail.get("ifRefund")))) {
                            btn_checkin_checkin.setVisibility(View.GONE);
                        }
                        //付费座位现金支付后检查是否显示领取红包入口
                        if (!TextUtils.isEmpty(emdFee) && !"0".equals(emdFee) && "0".equals(mileageFlag)) {
                            showLoading();
                            new RequestTask(new RequestTask.TaskCallback() {
                                @Override
                                public void onSuccess() {
                                    handler.sendEmptyMessage(MSG_SHOW_HONGBAO);
                                }

                                @Override
                                public void onFailure() {
                                    handler.sendEmptyMessage(MSG_HIDE_HONGBAO);
                                }
                            }).execute("527");
                        }
                    }
                    // Scrolls back to the top once the newly inflated content is filled.
                    sv.smoothScrollTo(0, 0);
                    break;
                // Posted after errorRefund succeeds. Confirming the tip closes this screen.
                case MSG_SHOW_FINISH:
                    DialogUtils.showTipWithCallback(context, getString(R.string.tip_ok),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                    break;
                // Posted after a free refund. travelFlag "1" returns to the trip details.
                // Otherwise AppConfig.fromActivity picks the service order list or the special
                // service list, and either is brought forward with CLEAR_TOP and SINGLE_TOP. Any
                // other origin just finishes this screen.
                case MSG_BACK_TO_SERVICE:
                    if ("1".equals(extras.getString("travelFlag"))) {
                        Intent intent = new Intent(SeatOrderChooseActivity.this, TravelDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    if (AppConfig.fromActivity.equals("ServiceOrderActivity")) {
                        Intent intent = new Intent(context, ServiceOrderActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else if (AppConfig.fromActivity.equals("SpecialServiceActivity")) {
                        Intent intent = new Intent(context, SpecialServiceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                    finish();
                    break;
                case MSG_SHOW_HONGBAO:
                    // Reveals the red packet link and its icon. Tapping the link opens a web page
                    // carrying an encoded share query.
                    View hbView = findViewById(R.id.tv_accept_hongbao);
                    hbView.setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_hongbao).setVisibility(View.VISIBLE);
                    hbView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            UserInfo user = UserManager.getInstance().getUserInfo();
                            if (user == null) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            // 红包分享链接
                            String sql = user.getUserId() + "_"
                                    + registerNumber + "_" + 4;
                            String encryption = Des.encode(sql);// 加密
                            String url = "https://m.airline.example/ac/assets/html/sharehongbao/sharehongbao.html?query="
                                    + encryption;
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("pageName", getResources().getString(R.string.string_accept_hongbao));
                            intent.putExtra("url", url);
                            intent.putExtra("title", getResources().getString(R.string.string_accept_hongbao));
                            startActivity(intent);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    break;
                // Reply from queryRefundMiles when some miles have expired. The reason screen
                // shows the miles paid, the expired amount, and shouldRefundMiles as the refund.
                // shouldRefundMiles also comes back in the result and becomes the refundMileage
                // that refundTicket sends.
                case MSG_SHOW_REFUND_MILES:
                    JSONObject object = (JSONObject) msg.obj;
                    String shouldRefundMiles = object.optString("shouldRefundMiles");
                    object.optString("refundMiles");
                    String expiredMiles = object.optString("expiredMiles");
                    Map<String, Object> orderMap = new HashMap<>();
                    orderMap.put("price_title", getString(R.string.string_pay_mileage));
                    orderMap.put("price", mileage + getString(R.string.result_mileage));
                    orderMap.put("expiredMiles_title", getString(R.string.string_mileage_expired));
                    orderMap.put("expiredMiles", expiredMiles + getString(R.string.result_mileage));
                    orderMap.put("refund_price_title", getString(R.string.string_refund_mileage));
                    orderMap.put("refund_price", shouldRefundMiles + getString(R.string.result_mileage));
                    orderMap.put("shouldRefundMiles", shouldRefundMiles);
                    orderMap.put("flight_num", ((TextView) findViewById(R.id.flight_num)).getText().toString());
                    orderMap.put("flight_date", ((TextView) findViewById(R.id.flight_date)).getText().toString());
                    orderMap.put("start_time", ((TextView) findViewById(R.id.start_time)).getText().toString());
                    orderMap.put("end_time", ((TextView) findViewById(R.id.arrive_time)).getText().toString());
                    orderMap.put("time_space", "");
                    orderMap.put("start_airport", ((TextView) findViewById(R.id.start_airport)).getText().toString());
                    orderMap.put("end_airport", ((TextView) findViewById(R.id.arrive_airport)).getText().toString());
                    startActivityForResult(new Intent(SeatOrderChooseActivity.this, RefundResionActivity.class).putExtra("type", 1).putExtra("map", (Serializable) orderMap), REFUND_REASON_REQUEST_CODE);
                    break;
                // The dialog always shows common_failed_tip; the text posted with this code is not
                // read.
                case MSG_SHOW_FAILED:
                    DialogUtils.showFailure(SeatOrderChooseActivity.this, getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                    break;
                // No expired miles: the full mileage appears as both paid and refunded, and
                // expired is shown as 0.
                case 500:// 无过期积分
                    Map<String, Object> orderMap_500 = new HashMap<>();
                    orderMap_500.put("price_title", getString(R.string.string_pay_mileage));
                    orderMap_500.put("price", mileage + getString(R.string.result_mileage));
                    orderMap_500.put("expiredMiles_title", getString(R.string.string_mileage_expired));
                    orderMap_500.put("expiredMiles", "0" + getString(R.string.result_mileage));
                    orderMap_500.put("refund_price_title", getString(R.string.string_refund_mileage));
                    orderMap_500.put("refund_price", mileage + getString(R.string.result_mileage));
                    orderMap_500.put("shouldRefundMiles", mileage);
                    orderMap_500.put("flight_num", ((TextView) findViewById(R.id.flight_num)).getText().toString());
                    orderMap_500.put("flight_date", ((TextView) findViewById(R.id.flight_date)).getText().toString());
                    orderMap_500.put("start_time", ((TextView) findViewById(R.id.start_time)).getText().toString());
                    orderMap_500.put("end_time", ((TextView) findViewById(R.id.arrive_time)).getText().toString());
                    orderMap_500.put("time_space", "");
                    orderMap_500.put("start_airport", ((TextView) findViewById(R.id.start_airport)).getText().toString());
                    orderMap_500.put("end_airport", ((TextView) findViewById(R.id.arrive_airport)).getText().toString());
                    startActivityForResult(new Intent(SeatOrderChooseActivity.this, RefundResionActivity.class).putExtra("type", 1).putExtra("map", (Serializable) orderMap_500), REFUND_REASON_REQUEST_CODE);
                    break;
                // Posted after cancelOrder succeeds. Confirming opens the service handling screen
                // with the current extras and comeFromActivity set to PaySeatSuccessActivity.
                case MSG_CANCEL_SUCCESS:
                    DialogUtils.showTipWithCallback(context, getString(R.string.cancel_the_success), new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(context, ServiceHandleActivity.class);
                            intent.putExtras(extras);
                            intent.putExtra("travelFlag", extras.getString("travelFlag"));
                            intent.putExtra("comeFromActivity", "PaySeatSuccessActivity");
                            startActivity(intent);
                        }
                    });
                    break;

                // An empty text falls back to common_failed_tip. cancelOrder's listener already
                // replaces an empty server message with the busy tip.
                case MSG_CANCEL_FAILURE:
                    String errorMessage = (String) msg.obj;
                    if (StringUtils.isEmpty(errorMessage)) {
                        errorMessage = getString(R.string.common_failed_tip);
                    }
                    DialogUtils.showTip(context, errorMessage);
                    break;
                default:
                    break;
            }
        }
    };
    private TextView titleView;
    private Bundle extras;
    public NBSTraceUnit traceUnit;

    /**
     * Selection state shared by the seat-view callbacks, updateSeatPrice and goToCommit. It holds
     * seatNo, seatLevel, costFlag, totalDiscountPrice and totalMileage, and keeps earlier values
     * until they are overwritten.
     */
    private Map<String, Object> seatParams = new HashMap<>();

    @Override
    protected void initView() {
        // Wires the action bar. The left layout and the home icon both go to onClick in this
        // class.
        View layout = actionBar.getCustomView();
        titleView = (TextView) layout.findViewById(R.id.tv_actionbar_title);
        LinearLayout goBack = (LinearLayout) layout.findViewById(R.id.layout_actionbar_left);
        final ImageView homeView = (ImageView) layout.findViewById(R.id.iv_actionbar_right);
        LinearLayout homeLayout = (LinearLayout) layout.findViewById(R.id.layout_actionbar_right);
        goBack.setVisibility(View.VISIBLE);
        homeLayout.setVisibility(View.VISIBLE);
        homeView.setImageResource(R.drawable.actionbar_home);
        goBack.setOnClickListener(this);
        homeView.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Sets the layout and reads the launch extras before queryClasses. The request's worker
        // thread reads extras, and the handler later inflates ViewStubs from this layout.
        setContentView(R.layout.layout_seat_order_choose);
        extras = getIntent().getExtras();
        queryClasses();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Back closes this screen. Home logs the current title, returns to HomeActivity with
        // CLEAR_TOP and finishes this screen.
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.iv_actionbar_right:
                EventTracker.onEventWithLabel(context, "0002", titleView.getText().toString());
                Intent intent;
                intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the refund-reason screen with a non-empty reason sends a request.
        // F seats cancel the booking with that reason. P seats refund, sending the order's mileage
        // when refundMileFlag is empty or "0", and the shouldRefundMiles returned by the reason
        // screen when it is "1".
        if (resultCode == RESULT_OK && requestCode == REFUND_REASON_REQUEST_CODE) {
            // toNonNull turns a missing extra into an empty string, so the emptiness check below
            // covers both cases.
            refundReason = (StringUtils.toNonNull(data.getStringExtra("resion")));
            if (StringUtils.isEmpty(refundReason)) {
                return;
            }
            EventTracker.onEvent(context, "208011");
            if ("F".equals(seatType)) {
                cancelBookingWithReason(registerNumber);
            } else if ("P".equals(seatType)) {
                if (StringUtils.isEmpty(refundMileFlag) || "0".equals(refundMileFlag)) {
                    refundTicket(registerNumber, mileage);
                } else if ("1".equals(refundMileFlag)) {
                    refundTicket(registerNumber, data.getStringExtra("shouldRefundMiles"));
                }
            }
        }
    }

    /**
     * Copies the chosen seat and prices into the shared extras and opens
     * ReservationServiceCommitActivity.
     */
    public void goToCommit() {
        Intent intent = new Intent(this, ReservationServiceCommitActivity.class);
        String seatNum = StringUtil.toStr(seatParams.get("seatNo"));
        // A seat must be present in both seatParams and the seat text. onSeatCancelled clears only
        // the text, so a cancelled pick is caught here even though seatParams still holds the old
        // seat number.
        if (TextUtils.isEmpty(seatNum) || TextUtils.isEmpty(seatNumberView.getText().toString())) {
            ToastUtil.show(context, getResources().getString(R.string.please_chooce_seat));
            return;
        }
        EventTracker.onEvent(context, "208003");
        extras.putString("seatNo", seatNum);
        extras.putString("totalDiscountPrice", StringUtil.toStr(seatParams.get("totalDiscountPrice")));
        extras.putString("costFlag", StringUtil.toStr(seatParams.get("costFlag")));
        extras.putString("uuid", optionalServiceBean.uuid);
        // mileagePayFlag is "1" for miles-only bookings, or when the price radio group is visible
        // and the miles option is checked; otherwise it is "0".
        if (optionalServiceBean.interFlag == 1) {
            extras.putString("mileagePayFlag", "1");
        } else {
            if (priceGroup.getVisibility() == View.VISIBLE && mileageButton.isChecked()) {
                //选择积分支付
                extras.putString("mileagePayFlag", "1");
            } else {
                extras.putString("mileagePayFlag", "0");
            }
        }
        extras.putString("totalMileage", StringUtil.toStr(seatParams.get("totalMileage")));
        // totalPrice is read from totalPriceView, which updateSeatPrice fills only in the
        // yuan-or-miles mode.
        extras.putString("totalPrice", totalPriceView.getText().toString());
        extras.putString("travelFlag",extras.getString("travelFlag"));
        extras.putString("trvlName", optionalServiceBean.ticketInfo.trvlName);
        extras.putString("cardLevel", optionalServiceBean.ticketInfo.frequentTraveler.level);
        extras.putString("cardZhiYinNo", optionalServiceBean.ticketInfo.frequentTraveler.cardNo);
        extras.putString("travelType", optionalServiceBean.ticketInfo.trvlType);
        // interFlag is sent inverted: a bean value of 1 becomes "0", and any other value becomes
        // "1".
        extras.putString("interFlag", optionalServiceBean.interFlag == 1 ? "0" : "1");
        extras.putString("seatvaluelevel", StringUtil.toStr(seatParams.get("seatLevel")));
        intent.putExtras(extras);
        startActivity(intent);
    }

    //显示付费座位选择的布局
    private void showPremiumSeats(List<OptionalServiceBean.PremiumSeatBean> premiumSeatBeans, OptionalServiceBean.OptionalServicelist optionalServicelist, String seatTitle) {
        // Builds the premium seat view and places it in either the small or the large scroll
        // container. Screens up to 480 pixels wide always use the small container. Wider screens
        // use the large one only when the title is longer than 10 characters. Each call empties
        // the chosen container first, so only one seat view is shown.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        PremiumSeatSelectionSeatView premiumSeatSelectionSeatView = new PremiumSeatSelectionSeatView(this, premiumSeatBeans, optionalServicelist, seatTitle, dm);
        LinearLayout sm = (LinearLayout) findViewById(R.id.container_sm);
        LinearLayout large = (LinearLayout) findViewById(R.id.container_large);
        if (dm.widthPixels <= 480) {
            findViewById(R.id.scroll_sm).setVisibility(View.VISIBLE);
            findViewById(R.id.scroll_large).setVisibility(View.GONE);
            sm.removeAllViews();
            sm.addView(premiumSeatSelectionSeatView);
        } else {
            if (seatTitle.length() > 10) {
                findViewById(R.id.scroll_large).setVisibility(View.VISIBLE);
                findViewById(R.id.scroll_sm).setVisibility(View.GONE);
                large.removeAllViews();
                large.addView(premiumSeatSelectionSeatView);
            } else {
                findViewById(R.id.scroll_sm).setVisibility(View.VISIBLE);
                findViewById(R.id.scroll_large).setVisibility(View.GONE);
                sm.removeAllViews();
                sm.addView(premiumSeatSelectionSeatView);
            }
        }
        // Selecting a seat stores row plus column as seatNo (row 12 and column A give "12A")
        // together with the seat's value level. The seat is then priced by its color key in
        // counChargeTotal.
        premiumSeatSelectionSeatView.setCallBack(new PremiumSeatSelectionSeatView.SeatSelectionCallback() {
            @Override
            public void onSeatSelected(String seatRow, String seatColum, String counChargeTotal, String seatvalue) {
                EventTracker.onEvent(context, "208002");
                seatParams.put("seatNo", seatRow + seatColum);
                seatParams.put("seatLevel", seatvalue);
                updateSeatPrice(counChargeTotal);
            }

            @Override
            public void onSeatCancelled() {
                // Only the text is cleared; goToCommit relies on this empty text to refuse a
                // commit.
                seatNumberView.setText("");
            }
        });
    }

    /**
     * Looks up the selected color key in servicelist to get the price and miles. It stores them in
     * seatParams and updates the price views for the current mode. An empty key marks a free seat:
     * costFlag F, price 0 and miles "0". A key with no match is priced 0 and leaves costFlag as an
     * earlier pick stored it.
     */
    private void updateSeatPrice(String counChargeTotal) {
        seatNumberView.setText(StringUtil.toStr(seatParams.get("seatNo")));
        boolean priceFlag = optionalServiceBean.flag;
        boolean integralFlag = optionalServiceBean.interFlag == 1;
        RadioButton rbRMBPrice = (RadioButton) findViewById(R.id.rb_rmb_price);
        TextView tvCouponPrice = (TextView) findViewById(R.id.tv_flight_seat_mileage);
        TextView tvCouponMileage = (TextView) findViewById(R.id.tv_flight_seat_price);
        String mileage = "0";
        int discountPrice = 0;
        OptionalServiceBean.ServiceInfo seatDetailInfo = null;
        OptionalServiceBean.OptionalServicelist optionalServicelist = optionalServiceBean.optionalServicelist.get(0);
        // numberOfDecimal may be a decimal string such as "2.0", which is why it is parsed as a
        // double first.
        int numOfDecimal = (int) Double.parseDouble(optionalServicelist.numberOfDecimal);
        List<OptionalServiceBean.ServiceInfo> servicelist = optionalServicelist.servicelist;
        if (!TextUtils.isEmpty(counChargeTotal)) {
            for (OptionalServiceBean.ServiceInfo info : servicelist) {
                if (counChargeTotal.equals(info.seatColor)) {
                    seatDetailInfo = info;
                    break;
                }
            }
            if (seatDetailInfo != null) {
                // Prices arrive as integers scaled by ten to the power numOfDecimal. Dividing and
                // truncating keeps whole units, so "12345" with 2 decimals gives 123.
                discountPrice = (int) (Integer.valueOf(seatDetailInfo.afterDiscountPriceTotal) / Math.pow(10, numOfDecimal));
                mileage = seatDetailInfo.serviceMileageTotal;
                seatParams.put("costFlag", "P");
            }
        } else {
            seatParams.put("costFlag", "F");
        }
        seatParams.put("totalDiscountPrice", discountPrice + "");
        seatParams.put("totalMileage", mileage);
        // Miles-only mode writes the miles into tvCouponPrice, which is bound to the mileage view,
        // and the yuan into the radio button. Yuan-or-miles mode fills both radio buttons and the
        // total. Any other mode sets only the price view.
        if (integralFlag) {
            tvCouponPrice.setText(mileage + getString(R.string.result_mileage));
            rbRMBPrice.setText("\u00a5 " + discountPrice);
        } else if (priceFlag) {
            rbRMBPrice.setText("\u00a5 " + discountPrice);
            mileageButton.setText(mileage + getString(R.string.result_mileage));
            totalPriceView.setText(discountPrice + "");
        } else {
            tvCouponMileage.setText("\u00a5 " + discountPrice);
        }
    }

    //查询付费选座舱位信息
    private void queryClasses() {
        // The parameters are gathered and the request is sent on a new thread. The reply goes to
        // queryClassesListener, which posts back to the handler.
        showLoading();
        // ConcurrentHashMap rejects null values, so each Bundle lookup below passes an empty
        // default, which getString returns for a missing or null entry.
        final Map<String, Object> p = new ConcurrentHashMap<>();
        new Thread(new Runnable() {

            @Override
            public void run() {
                p.put("ticketNo", extras.getString("ticketNumber", "")); // 票号
                // The flight number is the airline code followed by the number, so XX and 123 give
                // XX123.
                p.put("carrFlightNo", extras.getString("airlineCode", "")
                        + extras.getString("flightNumber", "")); // 航班号
                p.put("departDate", extras.getString("depDate", "")); // 出发日期
                p.put("departCityCode", extras.getString("depAirPortCode", ""));// 出发城市代码
                p.put("arriCityCode", extras.getString("arrAirPortCode", ""));// 目的地城市代码
                p.put("serviceClass", extras.getString("classOfService", ""));// 预定子舱位
                // Currency is fixed to CNY and version to "1".
                p.put("currCode", "CNY");
                p.put("trvlType", extras.getString("travelerType", ""));// 乘客旅客类型
                p.put("ffpType", extras.getString("ffpType", ""));// 旅客卡级别
                p.put("version", "1");
                p.put("idNo", extras.getString("certId", ""));// 乘机人证件号码
                p.put("idtype", extras.getString("certType", ""));// 乘机人证件类型
                p.put("travelFlag", StringUtil.toStr(extras.getString("travelFlag")));
                p.put("couponStatus", extras.getString("couponStatus", ""));// 优惠券状态
                WlRequestHelper.request("ACPaySelSeat", "qryClasses", queryClassesListener, "zh-CN", p);
            }
        }).start();

    }

    /**
     * 查询可退积分
     */
    public void queryRefundMiles() {
        // Asks how many miles can be returned for this order's tranFlow and mileage. The reply
        // goes to refundMileageListener.
        showLoading();
        Map<String, Object> mp = new ConcurrentHashMap<>();
        mp.put("memberId", UserManager.getInstance().getUserInfo().getmId());
        mp.put("refundMiles", mileage);
        mp.put("tranFlow", tranFlow);
        WlRequestHelper.request("ACPaySelSeat", "queryRefundMiles", refundMileageListener, "zh-CN", mp);
    }

    /**
     * Turns the refund-miles reply into message 500 when expiredMiles is empty or "0", and
     * otherwise into MSG_SHOW_REFUND_MILES carrying the resp object. The code is compared with the
     * literal "00000000" rather than the shared constant, and resp is rebuilt from its string
     * form.
     */
    private WLResponseListener refundMileageListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJSONObj = response.getResponseJSON();
            try {
                // A missing statusCode makes getString throw. The JSONException is reported as a
                // failure.
                if ("200".equals(responseJSONObj.getString("statusCode"))) {
                    JSONObject resp = new JSONObject(responseJSONObj.optString("resp"));
                    if ("00000000".equals(resp.optString("code"))) {
                        String expiredMiles = resp.optString("expiredMiles");
                        if (StringUtils.isEmpty(expiredMiles) || "0".equals(expiredMiles)) {
                            handler.obtainMessage(500).sendToTarget();
                            return;
                        }
                        handler.obtainMessage(MSG_SHOW_REFUND_MILES, resp).sendToTarget();
                    } else {
                        handler.obtainMessage(MSG_SHOW_FAILED, resp.optString("msg")).sendToTarget();
                    }
                } else {
                    handler.obtainMessage(MSG_SHOW_FAILED, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            } catch (JSONException e) {
                handler.obtainMessage(MSG_SHOW_FAILED, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    private void refundForFree(final String registerNumber) {
        // Refund path for a failed ticket when nothing was charged. Success posts
        // MSG_BACK_TO_SERVICE.
        showLoading();
        Map<String, Object> p = new ConcurrentHashMap<String, Object>();
        p.put("registerNumber", registerNumber);
        WlRequestHelper.request("ACPaySelSeat", "errorBackMoneyForFree",
                freeRefundListener,
                "zh-CN", p);
    }

    private WLResponseListener freeRefundListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse arg0) {
            JSONObject mResponseJson = arg0.getResponseJSON();
            if ("200".equals(mResponseJson.optString("statusCode"))) {
                JSONObject resp = mResponseJson.optJSONObject("resp");
                String code = resp.optString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    handler.obtainMessage(MSG_BACK_TO_SERVICE, null).sendToTarget();
                } else {
                    String msg = resp.optString("msg");
                    handler.obtainMessage(MSG_SHOW_ERROR, msg).sendToTarget();
                }
            } else {
                handler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    // 误颗退票
    private void errorRefund(String registerNumber) {
        // Refund path for a failed ticket that was charged, sending the order number and the user
        // id. Success shows the finish tip, and confirming it closes the screen.
        showLoading();
        Map<String, Object> p = new ConcurrentHashMap<String, Object>();
        UserInfo user = UserManager.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        p.put("REGISTER_NUMBER", registerNumber);
        p.put("user_id", user.getUserId());
        WlRequestHelper.request("ACOrder", "errorRefund", errorRefundListener,
                "zh-CN", p);
    }

    /**
     * Unlike the other listeners, this one reads code and msg from the top-level response rather
     * than from resp.
     */
    private WLResponseListener errorRefundListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse arg0) {
            JSONObject mResponseJson = arg0.getResponseJSON();
            if ("200".equals(mResponseJson.optString("statusCode"))) {
                String code = mResponseJson.optString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    handler.sendEmptyMessage(MSG_SHOW_FINISH);
                } else {
                    String msg = mResponseJson.optString("msg");
                    handler.obtainMessage(MSG_SHOW_ERROR, msg).sendToTarget();
                }
            } else {
                handler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    private void cancelBookingWithReason(String registerNumber) {
        // Cancels a free-seat booking with the chosen reason. The reply goes to
        // cancelBookListener.
        showLoading();
        Map<String, Object> mp = new ConcurrentHashMap<>();
        mp.put("registerNumber", registerNumber);
        mp.put("refundReason", refundReason);
        WlRequestHelper.request("ACPaySelSeat", "cancelBookSeat", cancelBookListener, "zh_CN", mp);
    }

    /**
     * On success it opens the refund success screen directly from the callback, adding free="200"
     * when emdFee is "0"; no handler message is posted on that path. Failures log event 208014
     * with the server message and then show that message.
     */
    private WLResponseListener cancelBookListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject mResponseJson = response.getResponseJSON();
            if ("200".equals(mResponseJson.optString("statusCode"))) {
                JSONObject resp = mResponseJson.optJSONObject("resp");
                String code = resp.optString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    //退订成功页面
                    Intent intent = new Intent(SeatOrderChooseActivity.this, ServiceOrderRefundSuccessActivity.class);
                    if ("0".equals(emdFee)) {
                        intent.putExtra("free", "200");
                    }
                    intent.putExtra("travelFlag", extras.getString("travelFlag"));
                    // putExtras copies the whole extras Bundle, whose travelFlag is the same value
                    // set just above.
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    String msg = resp.optString("msg");
                    EventTracker.onEventWithLabel(context, "208014", msg);
                    handler.obtainMessage(MSG_SHOW_ERROR, msg).sendToTarget();
                }
            } else {
                handler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    public void refundTicket(String registerNumber, String price) {
        // Refunds a paid seat with the miles to return and the reason. memberId is added only when
        // a user is logged in.
        showLoading();
        Map<String, Object> p = new ConcurrentHashMap<String, Object>();
        p.put("registerNumber", registerNumber);
        p.put("refundMileage", price);
        p.put("refundReason", StringUtil.toStr(refundReason));
        if (UserManager.getInstance().getUserInfo() != null) {
            p.put("memberId", UserManager.getInstance().getUserInfo().getmId());
        }
        WlRequestHelper.request("ACPaySelSeat", "refundTicket",
                refundTicketListener,
                "zh_CN", p);
    }

    private WLResponseListener refundTicketListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse arg0) {
            JSONObject mResponseJson = arg0.getResponseJSON();
            if ("200".equals(mResponseJson.optString("statusCode"))) {
                JSONObject resp = mResponseJson.optJSONObject("resp");
                String code = resp.optString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    Intent intent = new Intent(SeatOrderChooseActivity.this, ServiceOrderRefundSuccessActivity.class);
                    if ("0".equals(emdFee)) {
                        intent.putExtra("free", "200");
                    }
                    intent.putExtra("travelFlag", extras.getString("travelFlag"));
                    intent.putExtras(extras);
                    startActivity(intent);
                    // Success posts no handler message, so a posted runnable hides the loading
                    // indicator instead.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    });
                } else {
                    String msg = resp.optString("msg");
                    EventTracker.onEventWithLabel(context, "208014", msg);
                    handler.obtainMessage(MSG_SHOW_ERROR, msg).sendToTarget();
                }
            } else {
                handler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    private void cancelOrder() {
        // Cancels an unpaid order without a reason, using the same cancelBookSeat call on a new
        // thread. Results arrive as MSG_CANCEL_SUCCESS or MSG_CANCEL_FAILURE, and an empty server
        // message is replaced by the busy tip.
        showLoading();
        final Map<String, Object> p = new ConcurrentHashMap<>();
        p.put("registerNumber", registerNumber);
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPaySelSeat", "cancelBookSeat",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse response) {
                                JSONObject mResponseJson = response.getResponseJSON();
                                if ("200".equals(mResponseJson.optString("statusCode"))) {
                                    JSONObject resp = mResponseJson.optJSONObject("resp");
                                    String code = resp.optString("code");
                                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                                        handler.sendEmptyMessage(MSG_CANCEL_SUCCESS);
                                    } else {
                                        String msg = resp.optString("msg");
                                        if (StringUtils.isEmpty(msg)) {
                                            msg = getResources().
                                                    getString(R.string.tip_error_server_busy);
                                        }
                                        handler.obtainMessage(MSG_CANCEL_FAILURE, msg).sendToTarget();
                                    }
                                } else {
                                    handler.obtainMessage(MSG_CANCEL_FAILURE, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                handler.obtainMessage(MSG_CANCEL_FAILURE,
                                        getResources()
                                                .getString(R.string.tip_error_network)).sendToTarget();
                            }
                        }, "zh_CN", p);
            }
        }).start();
    }

    @Override
    protected void initOther() {
        // Sets the inherited pageName field for this screen.
        pageName = "付费座位选择";
    }

    private void showSeatSelection() {
        // Builds the seat picker from optionalServiceBean after the qryClasses reply. It logs an
        // entry event that depends on travelFlag, inflates the selection stub and fills the flight
        // header. It then picks the price layout by interFlag and flag, lists the seat colors with
        // their prices, and finally adds either a seat-map view or the premium seat view.
        titleView.setText(getString(R.string.choose_seat_text));

        String travelFlag = extras.getString("travelFlag");
        if ("1".equals(travelFlag)) {
            EventTracker.onEventWithLabel(context, "208001", "行程详情");
            EventTracker.onEventWithLabel(context, "01030101I", "国际选座");
        } else if ("0".equals(travelFlag)) {
            EventTracker.onEventWithLabel(context, "208001", "服务订单-服务办理页面");
        } else {
            EventTracker.onEvent(context, "208001");
        }

        ViewStub seatViewStub = (ViewStub) findViewById(R.id.seat_vs_selection);
        seatViewStub.inflate();
        TextView tv_pay_seat_selection = (TextView) findViewById(R.id.tv_pay_seat_selection);
        TextView flight_number = (TextView) findViewById(R.id.flight_number);
        TextView flight_start_address = (TextView) findViewById(R.id.flight_start_address);
        TextView flight_arrive_address = (TextView) findViewById(R.id.flight_arrive_address);
        TextView flight_start_time = (TextView) findViewById(R.id.flight_start_time);
        TextView flight_start_date = (TextView) findViewById(R.id.flight_start_date);
        TextView flight_person_name = (TextView) findViewById(R.id.flight_person_name);
        seatNumberView = (TextView) findViewById(R.id.flight_persion_seat_num);

        LinearLayout layoutPrice = (LinearLayout) findViewById(R.id.ll_price_only);
        priceGroup = (RadioGroup) findViewById(R.id.rg_rmb_mileage);
        mileageButton = (RadioButton) findViewById(R.id.rb_mileage);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        LinearLayout layoutMileage = (LinearLayout) findViewById(R.id.ll_mileage_only);

        // The commit button leaves all checks to goToCommit.
        tv_pay_seat_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                goToCommit();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The miles option shows 0 until a seat is chosen and updateSeatPrice runs.
        mileageButton.setText("0" + getString(R.string.result_mileage));
        // 舱位信息集合
        OptionalServiceBean.OptionalServicelist optionalServicelist = optionalServiceBean.optionalServicelist.get(0);
        // The header uses getAirportName, while the detail view uses getAirportDisplayName.
        String depAirportName = AirportManager.getInstance(context).getAirportName(extras.getString("depAirPortCode"));
        String arrAirportName = AirportManager.getInstance(context).getAirportName(extras.getString("arrAirPortCode"));

        flight_number.setText(extras.getString("airlineCode") + extras.getString("flightNumber"));
        flight_start_address.setText(depAirportName);            // 起飞机场
        flight_arrive_address.setText(arrAirportName);        // 到达机场
        flight_start_time.setText(extras.getString("depTime"));
        flight_start_date.setText(extras.getString("depDate"));

        flight_person_name.setText(optionalServiceBean.ticketInfo.trvlName);

        // 价格的小数位数
        int numOfDecimal = (int) Double.parseDouble(optionalServicelist.numberOfDecimal);

        boolean priceFlag = optionalServiceBean.flag;
        boolean integralFlag = optionalServiceBean.interFlag == 1;

        // Three layouts. interFlag 1 shows miles only and retitles the screen and button.
        // Otherwise flag true shows the yuan-or-miles radio group. Any other case shows the price
        // and mileage rows together.
        if (integralFlag) {
            layoutMileage.setVisibility(View.VISIBLE);
            layoutPrice.setVisibility(View.GONE);
            priceGroup.setVisibility(View.GONE);
            tv_pay_seat_selection.setText(getString(R.string.choose_seat_text_cn));
            titleView.setText(getString(R.string.choose_seat_text_cn));
        } else {
            if (priceFlag) {
                priceGroup.setVisibility(View.VISIBLE);
                layoutPrice.setVisibility(View.GONE);
                layoutMileage.setVisibility(View.GONE);
            } else {
                layoutPrice.setVisibility(View.VISIBLE);
                layoutMileage.setVisibility(View.VISIBLE);
                priceGroup.setVisibility(View.GONE);
            }
        }

        final List<OptionalServiceBean.ServiceInfo> servicelist = optionalServicelist.servicelist;
        RecyclerView listSeatState = (RecyclerView) findViewById(R.id.recycleview_seat_status);
        listSeatState.setHasFixedSize(true);
        final boolean finalIntegralFlag = integralFlag;
        BaseQuickAdapter<OptionalServiceBean.ServiceInfo, BaseViewHolder>
                adapter = new BaseQuickAdapter<OptionalServiceBean.ServiceInfo, BaseViewHolder>(R.layout.item_payseat_show, servicelist) {

            @Override
            protected void convert(BaseViewHolder helper, OptionalServiceBean.ServiceInfo item) {
                bindServiceInfo(helper, item);
            }

            // Each legend cell gets an icon for its seat color; unknown colors get no icon. The
            // text depends on the mode: miles only, yuan and miles on two lines, or yuan only.
            // Prices use the same scaling as updateSeatPrice.
            protected void bindServiceInfo(BaseViewHolder holder,
                                           OptionalServiceBean.ServiceInfo serviceInfo) {
                String zwColor = serviceInfo.seatColor;
                int priceTotal = Integer.valueOf(serviceInfo.afterDiscountPriceTotal);
                int resId = 0;
                // 按座位颜色选择提示图标
                if ("RED".equals(zwColor)) {
                    resId = R.drawable.seat_high_price;
                } else if ("GREEN".equals(zwColor)) {
                    resId = R.drawable.seat_100_yuan_sm_green;
                } else if ("BLUE_LESS".equals(zwColor)) {
                    resId = R.drawable.seat_50_yuan_sm_blue;
                } else if ("GREEN_LESS".equals(zwColor)) {
                    resId = R.drawable.icon_seat_title_green;
                } else if ("PURPLE".equals(zwColor)) {
                    resId = R.drawable.icon_pruple_seat;
                } else if ("LAKE_BLUE".equals(zwColor)) {
                    resId = R.drawable.icon_blue_less_seat;
                }

                TextView tv_color_seat = (TextView) holder.getView(R.id.tv_color_seat);
                tv_color_seat.setCompoundDrawablesWithIntrinsicBounds(0,
                        resId, 0, 0); // 设置上侧提示显示底图

                // 计算折后价的整数部分价格
                int priceResult = (int) (priceTotal / Math.pow(10, numOfDecimal));
                if (finalIntegralFlag) { // 设置积分显示
                    tv_color_seat
                            .setText(serviceInfo.serviceMileageTotal + getString(R.string.result_mileage));
                } else {
                    if (priceFlag) { // 设置价格和积分显示
                        tv_color_seat
                                .setText("¥" + String.valueOf(priceResult) + getString(R.string.talrarix_or)
                                        + "\n" + serviceInfo.serviceMileageTotal + getString(R.string.result_mileage));
                    } else { // 设置价格显示
                        tv_color_seat.setText("¥" + String.valueOf(priceResult));
                    }
                }
            }
        };

        listSeatState.setAdapter(adapter);
        // Twelve spans per row let full groups of four cells take 3 spans each, while the last
        // partial group shares the row evenly. With 7 items, items 0 to 3 get 3 spans, items 4 to
        // 6 get 12 / 3 = 4, and the footer at position 7 takes all 12. When the count is a
        // multiple of four, every item falls in a full group, so the remainder division is never
        // reached with zero.
        GridLayoutManager manager = new GridLayoutManager(this, 12);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                int size = servicelist.size();
                int integerD = i / 4;
                int integer = size / 4;
                int span = 0;
                if (size <= i) {
                    span = 12;//总的占位数
                } else if (integerD < integer) {
                    span = 3;
                } else {
                    span = 12 / (size % 4);
                }
                return span;
            }
        });
        listSeatState.setLayoutManager(manager);
        // The footer sits at position size, which the span lookup gives a whole row.
        adapter.addFooterView(View.inflate(context, R.layout.footer_seat_status, null));

        //ifPlaneType 为 Y 时按座位图选座，否则显示付费座位区域
        if ("Y".equals(optionalServiceBean.ifPlaneType)) {
            List<Map<String, Object>> mapList = optionalServiceBean.seatList;
            FlightPaySeatView seatView = new FlightPaySeatView(this, mapList);
            LinearLayout view = (LinearLayout) findViewById(R.id.view_parent);
            view.addView(seatView);
            seatView.setSeatChangeListener(new FlightPaySeatView.SeatChangeCallback() {

                @Override
                public void onSeatChanged(List<String> seatNoList) {

                    // Only the first selected entry is used. It is split on '#': part 0 is the
                    // seat number, part 1 is the color key passed to updateSeatPrice, and part 2
                    // is the seat level. An entry with no '#' is priced as free.
                    String[] seatNumbers = seatNoList.get(0).split("#");
                    seatParams.put("seatNo", seatNumbers[0]);
                    seatNumberView.setText(seatNumbers[0]);
                    if (seatNumbers.length >= 2) {
                        seatParams.put("seatLevel", seatNumbers[2]);
                        String counChargeTotal = seatNumbers[1];
                        updateSeatPrice(counChargeTotal);
                    } else {
                        updateSeatPrice("");
                    }
                }
            });
        } else {
            showPremiumSeats(optionalServiceBean.premiumSeatBean, optionalServicelist, optionalServiceBean.title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String activityName = this.getClass().getName();
        // Starts the trace before super.onCreate so the base class setup is inside it, then marks
        // the end of creation.
        NBSTraceEngine.startTracing(activityName);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestart() {
        // Restart and resume are each wrapped in begin and end instrumentation calls around super.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop report to the application state monitor before calling super, so it can
        // follow whether the app is in the foreground.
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
