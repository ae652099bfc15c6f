/*
 * Shows one seat-selection service order and runs the actions allowed on it: pay, cancel an unpaid
 * booking, error refund, and cash or mileage refund. The screen is first filled from the launching
 * intent's extras. queryOrderDetail then fetches the order with qryBill, and the handler repaints
 * the fields and chooses the status text and button from orderStatus, travelStatus and payCount.
 * Every network listener turns its response into a Message for the one handler, which hides the
 * loading indicator before acting. Fields set during the load (seatType, mileageFlag,
 * refundMileFlag, emdFee, mileage, tranFlow) are read later by onClick and onActivityResult.
 * Refunds of completed orders first collect a reason in RefundResionActivity.
 */
package com.neu.airchina.servicemanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.Des;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.request.RequestTask;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.serviceorder.ServiceOrderActivity;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener: the action button and both action-bar areas all go to
 * onClick, which switches on the view id.
 */
@NBSInstrumented
public class ServiceOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Handler message codes. Each what value must be unique across the handler's branches, which
     * also take STATUS_PAY_FAILED (2), STATUS_COMPLETED (3) and a literal 500, so a new code must
     * avoid every value already used here.
     */
    private static int MSG_ORDER_LOADED = 1;
    private static int MSG_ORDER_NUMBER_EMPTY = 100;

    /**
     * MSG_NONE carries an error text in obj; when that text is empty or null the handler shows the
     * server-busy string instead.
     */
    private static final int MSG_NONE = 0;
    private static final int MSG_SUCCESS_CODE = 200;
    private static final int MSG_CANCEL_FINISH = 300; // 出错退款提交成功
    private static final int MSG_TRAVEL_RETURN = 9;//免费座位退款成功
    private static final int MSG_CANCEL_SEAT_SUCCESS = 535232;//取消预选成功
    private static final int MSG_CANCEL_SEAT_FAILED = 535234;//取消预选失败
    /**
     * Results of the mileage-refund query. 1112 carries the response JSON when expiredMiles is
     * non-zero, and 1113 reports a failure. A zero or empty expiredMiles is posted as 500 instead.
     */
    private static int MSG_REFUND_MILEAGE_DATA = 1112;
    private static int MSG_REFUND_QUERY_FAILED = 1113;//失败
    /**
     * These two values are reused as handler codes for the red-packet request in the completed
     * branch. The handler has no branch for 2, so that result only hides the loading indicator.
     */
    private static final int STATUS_PAY_FAILED = 2;//红包不可领取
    private static final int STATUS_COMPLETED = 3;//红包可领取
    /**
     * onActivityResult acts on this code only together with RESULT_OK.
     */
    private static final int REQUEST_CODE_REFUND_REASON = 1412;//退款原因

    private TextView tvOrderNumber;//订单号
    private TextView tvOrderStatus;//订单状态
    private TextView tvConnectPhone;//联系方式
    private TextView tvConnectPerson;//联系人
    private TextView tvAcceptDate;//受理时间
    private TextView tvFlightNumber;//航班号
    private TextView tvStartTime;//起飞时间
    private TextView tvArriveTime;//到达时间
    private TextView tvStartAirport;//起飞机场
    private TextView tvArriveAirport;//到达机场
    private TextView tvFlightDate;//日期
    private TextView tvName;//旅客姓名
    private TextView tvSeatNumber;//座位号
    private TextView tvPrice;//价格
    private TextView tvTicketNo;//票号
    private TextView tvTotalMoney;//总金额
    private Button btnCheckin;//操作按钮(支付/退款)
    private TextView tvPayNotice;
    private ScrollView scrollView;
    private String orderTime;//订单时间
    private TextView tvFlightWeek;//星期
    private String emdNo;//电子票号
    private String totalPrice;//订单价格
    private String seatNumber;
    private TextView tvDisplay;//文字提示显示信息
    private TextView tvEqualValueSeat;
    private String seatType;//座位类型
    /**
     * "1" sends P-seat refunds through the mileage query; empty or "0" means a cash refund.
     */
    private String refundMileFlag;//1为按里程退款
    /**
     * The literal "0" marks a free order. It changes the failure button text, picks
     * requestErrorBackMoney over requestErrorRefund, and adds the free extra to the success page.
     */
    private String emdFee;
    /**
     * "1" switches the price lines to miles. The red-packet request needs this to be exactly "0",
     * so an empty value skips it.
     */
    private String mileageFlag;//1为里程支付
    private String mileage;//支付的里程

    /**
     * The single dispatcher for all request results. It is built without an explicit Looper, so it
     * runs on the thread that constructs the activity, and request callbacks post here instead of
     * touching views themselves.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Results that arrive after finish() are dropped, so no dialog or activity start is
            // attempted on a closing screen.
            if (isFinishing()) {
                return;
            }

            // Every message, red-packet ones included, ends the loading state before its branch
            // runs.
            hideLoading();
            if (msg.what == MSG_ORDER_LOADED) {
                JSONObject resultObj = (JSONObject) msg.obj;
                // 显示订单信息
                tvFlightNumber.setText(resultObj.optString("carrFlightNo"));
                tvStartTime.setText(resultObj.optString("departureTime", ""));
                String departDate = resultObj.optString("departDate", "");
                final String arrivalTimeHours = resultObj.optString("arrivalTime", "");
                //说明有跨天值
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                // Any later arrival date adds " +1", however many days apart, so "01:30" becomes
                // "01:30 +1". An empty or malformed date makes parse throw, and the arrival text
                // keeps the value initListener set from the extras.
                try {
                    Date dateOne = df.parse(departDate);
                    Date dateTwo = df.parse(resultObj.optString("arrivalDate", ""));
                    if (dateOne.before(dateTwo)) {
                        tvArriveTime.setText(arrivalTimeHours + " +1");
                    } else {
                        tvArriveTime.setText(arrivalTimeHours);
                    }
                } catch (Exception e) {
                }
                // The airport name is looked up by city code and the terminal is appended after a
                // space, so an empty terminal leaves a trailing space.
                tvStartAirport.setText(AirportManager.getInstance(context).getAirportName(resultObj.optString("departCityCode", "")) + " " + resultObj.optString("orgTerminal", ""));
                tvArriveAirport.setText(AirportManager.getInstance(context).getAirportName(resultObj.optString("arriCityCode", "")) + " " + resultObj.optString("dstTerminal", ""));
                tvFlightDate.setText(LanguageUtil.formatDate(context, departDate));
                tvName.setText(resultObj.optString("trvlName", ""));

                final String orderNumber = resultObj.optString("registerNumber");
                // onClick reads seatClass and seatNumber again when it builds the payment intent.
                // newSeat replaces the seatNo from the extras on screen.
                seatClass = resultObj.optString("seatClass");
                seatNumber = resultObj.optString("newSeat");
                emdNo = resultObj.optString("emdNo");
                String status = resultObj.optString("registerStatus");
                tvAcceptDate.setText(resultObj.optString("creatDate"));
                emdFee = resultObj.optString("emdFee");

                // These values drive onClick and onActivityResult. They are null until the first
                // load; after it, a missing key gives an empty string.
                seatType = resultObj.optString("seatType");
                refundMileFlag = resultObj.optString("refundMileFlag");
                // tranFlow is sent later by requestRefundMileage.
                tranFlow = resultObj.optString("tranFlow");
                mileageFlag = resultObj.optString("mileageFlag");
                mileage = resultObj.optString("mileage");
                String oldEmdFee = resultObj.optString("oldEmdFee");
                String oldMileage = resultObj.optString("oldMileage");

                String tipStr = resultObj.optString("payCount");
                // Counts may arrive as decimal strings, so they are parsed as double and
                // truncated: "2.0" gives 2, "1.9" gives 1, and empty gives 0. A non-numeric string
                // is not accepted here.
                payCount = (int) Double.parseDouble(TextUtils.isEmpty(tipStr) ? "0" : resultObj.optString("payCount"));


                String connectPerson = resultObj.optString("connectPerson");
                String connectPhone = resultObj.optString("connectPhone");

                // The same parsing applies to status. A missing status becomes 0, which falls to
                // the final else and hides the button.
                orderStatus = (int) Double.parseDouble(TextUtils.isEmpty(status) ? "0" : status);
                // Seat type F takes precedence over mileageFlag, so F orders never show oldMileage
                // or oldEmdFee on the price line.
                if ("F".equals(seatType)) {//F类座位,隐藏费用信息
                    findViewById(R.id.personal_linear).setVisibility(View.GONE);
                    findViewById(R.id.tv_seat_cost_desc).setVisibility(View.GONE);
                    findViewById(R.id.view_seat_below).setVisibility(View.GONE);
                    findViewById(R.id.tv_sum_money).setVisibility(View.GONE);
                    findViewById(R.id.tv_total_money).setVisibility(View.GONE);

                    tvDisplay.setTextColor(getResources().getColor(R.color.common_hint_gray));
                    tvPrice.setText(R.string.string_seat_choose_unsubscribe_free);
                    tvPrice.setTextColor(getResources().getColor(R.color.red_B100E));
                    tvEqualValueSeat.setTextColor(getResources().getColor(R.color.common_dark));
                    //文本变灰
                    tvStartAirport.setTextColor(getResources().getColor(R.color.color_grey_ababa5));
                    tvArriveAirport.setTextColor(getResources().getColor(R.color.color_grey_ababa5));
                } else if ("1".equals(mileageFlag)) {//里程消费
                    tvPrice.setText(oldMileage + getResources().getString(R.string.result_mileage));
                    tvTotalMoney.setText(mileage + getResources().getString(R.string.result_mileage));
                } else {//现金
                    // Cash shows the original and the charged fee separately: oldEmdFee "50" and
                    // emdFee "30" give "¥50" and "¥30".
                    tvPrice.setText("¥" + oldEmdFee);
                    tvTotalMoney.setText("¥" + emdFee);
                }

                // Only an unpaid order (status 1) gets the cancel link. Confirming calls
                // cancelSeat, whose result comes back as MSG_CANCEL_SEAT_SUCCESS or
                // MSG_CANCEL_SEAT_FAILED.
                if (1 == orderStatus) {
                    //待支付时可以取消订单
                    findViewById(R.id.tv_cancel_order).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            DialogUtils.showConfirmDialog(context, getString(R.string.cancel_the_order), getString(R.string.confirm), false, new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    cancelSeat();
                                }
                            });
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                } else {
                    findViewById(R.id.tv_cancel_order).setVisibility(View.GONE);
                }

                tvOrderNumber.setText(orderNumber);

                // An absent ticket number shows the placeholder "--".
                if (emdNo == null || "".equals(emdNo)) {
                    tvTicketNo.setText("--");
                } else {
                    tvTicketNo.setText(emdNo);
                }
                tvConnectPhone.setText(connectPhone);
                String travel = resultObj.optString("travelStatus");
                // travelStatus is overwritten only when the response has it. A missing value keeps
                // the earlier one (100 on first load), which never equals 4.
                if (!TextUtils.isEmpty(travel)) {
                    travelStatus = (int) Double.parseDouble(travel);
                }

                // For fee-based discounts on cash orders, a zero charge shows the whole original
                // fee as the discount: oldEmdFee "50" with emdFee "0" gives "－ ¥ 50". Otherwise
                // couponFee is shown.
                String ifCount = resultObj.optString("countOrFee");
                if ("0".equals(ifCount)) {
                    if (!"1".equals(mileageFlag)) {
                        //非里程支付时显示优惠金额
                        if ("0".equals(emdFee)) {
                            //费用为0时显示原始价格
                            findViewById(R.id.rl_coupon_details).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tv_coupon_details)).setText("－ ¥ " + oldEmdFee);
                        } else {
                            findViewById(R.id.rl_coupon_details).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tv_coupon_details)).setText("－ ¥ " + resultObj.optString("couponFee"));
                        }

                    }
                }
                // A count-based order always shows the fixed coupon_of_count text, whatever the
                // payment type.
                if ("1".equals(ifCount)) {
                    //是计次
                    findViewById(R.id.rl_coupon_details).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_coupon_details)).setText(R.string.coupon_of_count);
                }

                // Branch order matters and matches the click handler. Status 1 wins even when
                // payCount > 1. Any other status with payCount > 1 selects the failure branch:
                // status 2 with payCount 2 and status 3 with payCount 2 show failure.
                if (orderStatus == 1) {// 待支付
                    tvOrderStatus.setText(getResources().getString(R.string.pc_pay));
                    btnCheckin.setText(getResources().getString(R.string.topay_right_now));
                    tvPayNotice.setVisibility(View.VISIBLE);
                } else if (orderStatus == 2 && travelStatus != 4 && payCount <= 1) {//已支付,出票中
                    tvOrderStatus.setText(getResources().getString(R.string.have_to_pay));
                    btnCheckin.setText(getResources().getString(R.string.in_the_drawer));
                    tvPayNotice.setVisibility(View.GONE);
                    btnCheckin.setOnClickListener(null);
                } else if ((orderStatus == 2 && travelStatus == 4) || payCount > 1) {//出票失败
                    tvOrderStatus.setText(getResources().getString(R.string.failure_of_a_vote));
                    // A free order keeps the failure text on the button; in onClick it goes to
                    // requestErrorBackMoney after a confirm. Any other fee goes straight to
                    // requestErrorRefund.
                    if ("0".equals(emdFee)) {
                        btnCheckin.setText(getResources().getString(R.string.failure_of_a_vote));
                    } else {
                        btnCheckin.setText(getResources().getString(R.string.mistike_refund));
                    }

                    tvPayNotice.setVisibility(View.GONE);
                } else if (orderStatus == 3) {//已完成
                    tvOrderStatus.setText(getResources().getString(R.string.have_completed));
                    btnCheckin.setText(getResources().getString(R.string.refund_order));
                    tvPayNotice.setVisibility(View.GONE);
                    String ifRefund = resultObj.optString("ifRefund");
                    // Only an explicit "0" hides the refund button; a missing ifRefund leaves it
                    // visible.
                    if ("0".equals(ifRefund)) {//不允许退款,隐藏退款按钮
                        btnCheckin.setVisibility(View.GONE);
                    }
                    // The red-packet request runs only for a paid cash order. For example, emdFee
                    // "30" with mileageFlag "0" triggers it, while emdFee "30" with an empty
                    // mileageFlag does not.
                    if (!TextUtils.isEmpty(emdFee) && !"0".equals(emdFee) && "0".equals(mileageFlag)) {//免费的订单是没有红包的
                        // 请求红包码的接口
                        showLoading();
                        // The task's outcome only decides which of the two STATUS codes is posted
                        // back to this handler.
                        RequestTask task = new RequestTask(new RequestTask.TaskCallback() {
                            @Override
                            public void onSuccess() {
                                handler.sendEmptyMessage(STATUS_COMPLETED);
                            }

                            @Override
                            public void onFailure() {
                                handler.sendEmptyMessage(STATUS_PAY_FAILED);
                            }
                        });
                        task.execute("527");
                    }
                } else {
                    // This branch is reached only for statuses other than 1, 2 and 3 while
                    // payCount is at most 1, for example a missing status (0).
                    tvPayNotice.setVisibility(View.GONE);
                    btnCheckin.setVisibility(View.GONE);
                }
                tvConnectPerson.setText(connectPerson);
                tvSeatNumber.setText(seatNumber);
                // Scrolls back to the top, since the fields above may have changed size.
                scrollView.smoothScrollTo(0, 0);
                orderTime = resultObj.optString("creatDate");
                resultObj.optString("internationalFlag");
                //国际座位
                if ("1".equals(resultObj.optString("internationalFlag"))) {
                    ((TextView) findViewById(R.id.tv_seat_cost_desc)).setText(R.string.activity_zhiyin_card_mileage);
                    // INVISIBLE hides the hint but keeps its layout space.
                    findViewById(R.id.text_display).setVisibility(View.INVISIBLE);
                }

            } else if (msg.what == MSG_ORDER_NUMBER_EMPTY) {
                // 订单号为空
                ToastUtil.show(ServiceOrderDetailActivity.this, "订单编号为空");
            } else if (msg.what == MSG_NONE) {
                // 显示错误消息
                String errorMsg = (String) msg.obj;

                // These alerts only inform; their empty callbacks leave the screen as it is.
                if (!TextUtils.isEmpty(errorMsg)) {
                    DialogUtils.showAlert(context, errorMsg, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }
                    });

                } else {
                    DialogUtils.showAlert(context, getResources().getString(R.string.tip_error_server_busy), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                }
            } else if (msg.what == MSG_CANCEL_FINISH) {
                // After an error refund is submitted, confirming the alert closes this screen.
                DialogUtils.showAlert(context, getString(R.string.tip_ok), new DialogUtils.DialogCallback() {

                    @Override
                    public void onConfirm() {
                        ServiceOrderDetailActivity.this.finish();
                    }
                });

            } else if (msg.what == MSG_TRAVEL_RETURN) {
                //退款完成后返回来源页面
                if ("1".equals(travelFlag)) {//从行程过来的
                    Intent intentResult = new Intent(ServiceOrderDetailActivity.this.context, TravelDetailActivity.class);
                    // CLEAR_TOP with SINGLE_TOP returns to an existing instance of the target in
                    // the back stack and drops the screens above it, instead of stacking a new
                    // copy.
                    intentResult.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intentResult);
                    finish();
                } else {
                    //按来源页面返回
                    if (AppConfig.fromActivity.equals("ServiceOrderActivity")) {
                        Intent intentResult = new Intent(ServiceOrderDetailActivity.this.context, ServiceOrderActivity.class);
                        intentResult.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intentResult);
                    } else if (AppConfig.fromActivity.equals("SpecialServiceActivity")) {
                        Intent intentResult = new Intent(ServiceOrderDetailActivity.this.context, SpecialServiceActivity.class);
                        intentResult.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intentResult);
                    }

                    finish();
                }

            } else if (msg.what == MSG_REFUND_MILEAGE_DATA) {
                //成功
                JSONObject responseJSON = (JSONObject) msg.obj;
                // The values are taken from the server as they are; nothing is computed here.
                // shouldRefundMiles goes into the map both raw and as formatted refund_price text.
                String shouldRefundMiles = responseJSON.optString("shouldRefundMiles");
                String expiredMiles = responseJSON.optString("expiredMiles");
                Map<String, String> map = new HashMap<String, String>();
                map.put("price_title", getString(R.string.string_pay_mileage));
                map.put("price", mileage + getString(R.string.result_mileage));
                map.put("expiredMiles_title", getString(R.string.string_mileage_expired));
                map.put("expiredMiles", expiredMiles + getString(R.string.result_mileage));
                map.put("refund_price_title", getString(R.string.string_refund_mileage));
                map.put("refund_price", shouldRefundMiles + getString(R.string.result_mileage));
                map.put("shouldRefundMiles", shouldRefundMiles);
                // Flight fields are copied from the views, so they reflect the last display,
                // including any " +1" suffix.
                map.put("flight_num", tvFlightNumber.getText().toString());
                map.put("flight_date", tvFlightDate.getText().toString());
                map.put("start_time", tvStartTime.getText().toString());
                map.put("end_time", tvArriveTime.getText().toString());
                map.put("time_space", "");
                map.put("start_airport", tvStartAirport.getText().toString());
                map.put("end_airport", tvArriveAirport.getText().toString());
                startActivityForResult(new Intent(ServiceOrderDetailActivity.this, RefundResionActivity.class).
                        putExtra("type", 1).putExtra("map", (Serializable) map), REQUEST_CODE_REFUND_REASON);

            } else if (msg.what == MSG_REFUND_QUERY_FAILED) {//失败
                // The text posted with this code is ignored; the dialog always shows the generic
                // failure string.
                DialogUtils.showFailAlert(ServiceOrderDetailActivity.this, getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {

                    }
                });
            } else if (msg.what == 500) {
                //过期里程为0
                Map<String, String> map = new HashMap<String, String>();
                map.put("price_title", getString(R.string.string_pay_mileage));
                map.put("price", mileage + getString(R.string.result_mileage));
                map.put("expiredMiles_title", getString(R.string.string_mileage_expired));
                map.put("expiredMiles", "0" + getString(R.string.result_mileage));
                map.put("refund_price_title", getString(R.string.string_refund_mileage));
                map.put("refund_price", mileage + getString(R.string.result_mileage));
                map.put("shouldRefundMiles", mileage);
                map.put("flight_num", tvFlightNumber.getText().toString());
                map.put("flight_date", tvFlightDate.getText().toString());
                map.put("start_time", tvStartTime.getText().toString());
                map.put("end_time", tvArriveTime.getText().toString());
                map.put("time_space", "");
                map.put("start_airport", tvStartAirport.getText().toString());
                map.put("end_airport", tvArriveAirport.getText().toString());
                startActivityForResult(new Intent(ServiceOrderDetailActivity.this, RefundResionActivity.class).
                        putExtra("type", 1).putExtra("map", (Serializable) map), REQUEST_CODE_REFUND_REASON);
            } else if (msg.what == MSG_CANCEL_SEAT_FAILED) {
                // A failure with no text falls back to the generic failure string.
                String msgStr = ((String) msg.obj);
                if (StringUtils.isEmpty(msgStr)) {
                    msgStr = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, msgStr);
            } else if (msg.what == MSG_CANCEL_SEAT_SUCCESS) {//预选取消
                //取消预选成功
                DialogUtils.showAlert(context, getString(R.string.cancel_the_success), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Opens ServiceHandleActivity with a copy of the current extras, including
                        // any keys onClick added for payment. This screen is not finished.
                        Intent intent = new Intent(ServiceOrderDetailActivity.this.context, ServiceHandleActivity.class);
                        intent.putExtras(extras);
                        intent.putExtra("travelFlag", extras.getString("travelFlag"));
                        intent.putExtra("comeFromActivity", "PaySeatSuccessActivity");
                        startActivity(intent);
                    }
                });
            } else if (msg.what == STATUS_COMPLETED) {
                //红包领取的
                View tv = findViewById(R.id.tv_accept_hongbao);
                // Makes the red-packet entry and icon visible and arms the click that opens the
                // share page.
                tv.setVisibility(View.VISIBLE);
                findViewById(R.id.iv_hongbao).setVisibility(View.VISIBLE);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        // Without a logged-in user the tap does nothing; the exit hook still runs
                        // before the return.
                        if (userInfo == null) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        // The query is the Des-encoded string userId_registerNumber_4.
                        // registerNumber comes from the launching extras, not from the loaded
                        // order.
                        String redMoneyUrl = "https://m.airline.example/assets/html/sharehongbao/sharehongbao.html"
                                + "?query=" + Des.encode(userInfo.getUserId() + "_"
                                + extras.getString("registerNumber", "") + "_4");
                        Intent i = new Intent(context, WebViewActivity.class);
                        i.putExtra("pageName", getString(R.string.string_accept_hongbao));
                        i.putExtra("url", redMoneyUrl);
                        i.putExtra("title", getString(R.string.string_accept_hongbao));
                        startActivity(i);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }

    };
    /**
     * 100 matches no status branch, so before the order loads the action button does nothing in
     * onClick.
     */
    private int orderStatus = 100;// 订单状态
    private String seatClass = "";// 座位等级
    private String seatNo = "";// 座位号
    private int travelStatus = 100;//行程状态
    /**
     * A payCount above 1 forces the error-refund state for any status except 1.
     */
    private int payCount;//支付次数
    /**
     * The launching intent's extras are shared and mutated. onClick adds payment keys, and later
     * intents copy the whole bundle.
     */
    private Bundle extras;
    /**
     * "1" sends the user back to TravelDetailActivity after a free-seat error refund.
     */
    private String travelFlag;

    /**
     * 查询订单
     */
    private WLResponseListener queryOrderListener = new WLResponseListener() {
        // The message starts as MSG_NONE and becomes MSG_ORDER_LOADED only when statusCode is
        // "200" and resp.code equals CODE_SUCCESS; any other outcome carries an error text. The
        // result object is read from the key "reasult" as spelled.
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJSON = response.getResponseJSON();
            Message msg = handler.obtainMessage(MSG_NONE);
            if ("200".equals(responseJSON.optString("statusCode"))) {
                JSONObject respJSON = responseJSON.optJSONObject("resp");
                String code = respJSON.optString("code");
                if (AppConstants.CODE_SUCCESS.equals(code)) {
                    JSONObject resultObj = respJSON.optJSONObject("reasult");

                    msg.what = MSG_ORDER_LOADED;
                    msg.obj = resultObj;
                } else {
                    String errorMessage = respJSON.optString("msg");
                    msg.obj = errorMessage;
                }
            } else {
                msg.obj = getResources().getString(R.string.tip_error_server_busy);
            }
            msg.sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse response) {
            // A transport failure reuses MSG_NONE with the network-error text.
            Message msg = handler.obtainMessage(MSG_NONE, getResources().getString(R.string.tip_error_network));
            msg.sendToTarget();
        }
    };
    /**
     * Handles the queryRefundMiles reply sent by requestRefundMileage. A successful reply is split
     * by expiredMiles into code 500 or MSG_REFUND_MILEAGE_DATA, and both open the reason screen.
     */
    private WLResponseListener refundMileageListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJSON = response.getResponseJSON();
            try {
                // getString throws when statusCode is absent; that JSONException reaches the catch
                // and is reported as a query failure.
                if ("200".equals(responseJSON.getString("statusCode"))) {
                    JSONObject respJSON = NBSJSONObjectInstrumentation.init(responseJSON.optString("resp"));
                    if ("00000000".equals(respJSON.optString("code"))) {
                        String expiredMiles = respJSON.optString("expiredMiles");
                        // An empty expiredMiles and "0" are treated alike.
                        if (StringUtils.isEmpty(expiredMiles) || "0".equals(expiredMiles)) {
                            handler.obtainMessage(500).sendToTarget();
                        } else {
                            Message msg = handler.obtainMessage(MSG_REFUND_MILEAGE_DATA, respJSON);
                            msg.sendToTarget();
                        }
                    } else {
                        Message msg = handler.obtainMessage(MSG_REFUND_QUERY_FAILED, respJSON.optString("msg"));
                        msg.sendToTarget();
                    }
                } else {
                    Message msg = handler.obtainMessage(MSG_REFUND_QUERY_FAILED, getResources().getString(R.string.tip_error_server_busy));
                    msg.sendToTarget();
                }
            } catch (JSONException e) {
                Message msg = handler.obtainMessage(MSG_REFUND_QUERY_FAILED, getResources().getString(R.string.tip_error_server_busy));
                msg.sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            // A transport failure shows the network alert through MSG_NONE rather than the
            // query-failure dialog.
            Message msg = handler.obtainMessage(MSG_NONE, getResources().getString(R.string.tip_error_network));
            msg.sendToTarget();
        }
    };

    /**
     * 出错退款
     */
    private WLResponseListener errorRefundListener = new WLResponseListener() {
        // Success posts MSG_CANCEL_FINISH, whose alert closes the screen on confirm. A business
        // error posts the server's msg through MSG_NONE.
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJSON = response.getResponseJSON();
            Message msg = null;
            try {
                if ("200".equals(responseJSON.getString("statusCode"))) {
                    JSONObject respJSON = NBSJSONObjectInstrumentation.init(responseJSON.optString("resp"));
                    if ("00000000".equals(respJSON.optString("code"))) {
                        msg = handler.obtainMessage(MSG_CANCEL_FINISH, null);
                        msg.sendToTarget();
                    } else {
                        String errorMessage = respJSON.optString("msg");
                        msg = handler.obtainMessage(MSG_NONE, errorMessage);
                        msg.sendToTarget();
                    }
                } else {
                    msg = handler.obtainMessage(MSG_NONE, getResources().getString(R.string.tip_error_server_busy));
                    msg.sendToTarget();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            Message msg = handler.obtainMessage(MSG_NONE, getResources().getString(R.string.tip_error_network));
            msg.sendToTarget();
        }
    };

    /**
     * 免费座位出错退款
     */
    private WLResponseListener errorBackMoneyListener = new WLResponseListener() {
        // Success posts MSG_TRAVEL_RETURN, which navigates back to the source screen.
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJSON = response.getResponseJSON();
            Message msg;
            if ("200".equals(responseJSON.optString("statusCode"))) {
                JSONObject respJSON = responseJSON.optJSONObject("resp");
                String code = respJSON.optString("code");
                if (AppConstants.CODE_SUCCESS.equals(code)) {
                    msg = handler.obtainMessage(MSG_TRAVEL_RETURN, null);
                    msg.sendToTarget();
                } else {
                    String errorMessage = respJSON.optString("msg");
                    msg = handler.obtainMessage(MSG_NONE, errorMessage);
                    msg.sendToTarget();
                }
            } else {
                msg = handler.obtainMessage(MSG_NONE, getResources().getString(R.string.tip_error_server_busy));
                msg.sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            Message msg = handler.obtainMessage(MSG_NONE, getResources().getString(R.string.tip_error_network));
            msg.sendToTarget();
        }
    };

    /**
     * 取消座位(cancelBookSeat)的结果
     */
    private WLResponseListener refundTicketListener = new WLResponseListener() {
        // Handles the cancelBookSeat reply sent by requestCancelSeat. On success it opens
        // ServiceOrderRefundSuccessActivity directly from this callback, without posting to the
        // handler.
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJSON = response.getResponseJSON();
            Message msg = null;
            if ("200".equals(responseJSON.optString("statusCode"))) {
                JSONObject respJson = responseJSON.optJSONObject("resp");
                String code = respJson.optString("code");
                if (AppConstants.CODE_SUCCESS.equals(code)) {
                    //调到成功页面(退款成功)
                    Intent intent = new Intent(ServiceOrderDetailActivity.this, ServiceOrderRefundSuccessActivity.class);
                    if ("0".equals(emdFee)) {
                        intent.putExtra("free", 200);
                    }
                    // putExtras runs after travelFlag is set, so the bundle's own travelFlag
                    // overwrites it. Both come from extras, so the value is the same either way.
                    intent.putExtra("travelFlag", extras.getString("travelFlag"));
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    String errorMessage = respJson.optString("msg");
                    msg = handler.obtainMessage(MSG_NONE, errorMessage);
                    msg.sendToTarget();
                }

            } else {
                msg = handler.obtainMessage(MSG_NONE, getResources().getString(R.string.tip_error_server_busy));
                msg.sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            Message msg = handler.obtainMessage(MSG_NONE, getResources().getString(R.string.tip_error_network));
            msg.sendToTarget();
        }
    };

    /**
     * 座位退款(refundTicket)的结果
     */
    private WLResponseListener cancelBookSeatListener = new WLResponseListener() {
        // Handles the refundTicket reply sent by refundByMileage. The success path matches the
        // listener above, with putExtras first and travelFlag after.
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJSON = response.getResponseJSON();
            try {
                Message msg = null;
                if ("200".equals(responseJSON.getString("statusCode"))) {
                    JSONObject respJSON = NBSJSONObjectInstrumentation.init(responseJSON.optString("resp"));
                    if ("00000000".equals(respJSON.optString("code"))) {
                        // 调到成功页面(退款成功)
                        Intent intent = new Intent(ServiceOrderDetailActivity.this, ServiceOrderRefundSuccessActivity.class);
                        intent.putExtras(extras);
                        if ("0".equals(emdFee)) {
                            intent.putExtra("free", 200);
                        }
                        intent.putExtra("travelFlag", extras.getString("travelFlag"));
                        startActivity(intent);
                    } else {
                        String errorMessage = respJSON.optString("msg");
                        msg = handler.obtainMessage(MSG_NONE, errorMessage);
                        msg.sendToTarget();
                    }
                } else {
                    msg = handler.obtainMessage(MSG_NONE, getResources().getString(R.string.tip_error_server_busy));
                    msg.sendToTarget();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            Message msg = handler.obtainMessage(MSG_NONE, getResources().getString(R.string.tip_error_network));
            msg.sendToTarget();
        }
    };

    /**
     * Detaches the button's listener so taps are ignored while loading; onAfterHideLoading puts
     * this activity back as the listener.
     */
    @Override
    protected void onBeforeShowLoading() {
        btnCheckin.setOnClickListener(null);
    }

    @Override
    protected void onAfterHideLoading() {
        btnCheckin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket every click, and each path through the
        // switch reaches the exit call at the end.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_checkin_checkin:
                // For payment, keys are written into extras itself, so costMoney, orderId and the
                // rest stay in the bundle for any later intent built from it.
                if (orderStatus == 1) {//付款
                    Intent intent = new Intent(this, ServiceOrderPayActivity.class);
                    extras.putString("costMoney", emdFee);
                    extras.putString("seatNum", seatNumber);//座位号
                    extras.putString("seatClass", seatClass);
                    // orderId is the registerNumber from the launching extras.
                    extras.putString("orderId", extras.getString("registerNumber", ""));//订单号
                    extras.putString("orderTime", orderTime);//订单时间
                    extras.putString("travelFlag", travelFlag);
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    // This uses the same condition as the handler's failure branch, so the
                    // button's label and its action agree.
                    if ((orderStatus == 2 && travelStatus == 4) || payCount > 1) {//出错
                        if ("0".equals(emdFee)) {
                            DialogUtils.showConfirmAlert(context, getResources().getString(R.string.ticket_error_call), new DialogUtils.DialogCallback() {

                                @Override
                                public void onConfirm() {
                                    requestErrorBackMoney();
                                }
                            });
                        } else {
                            requestErrorRefund();
                        }
                    }
                    // A status-3 refund that is not an error refund first collects a reason in
                    // RefundResionActivity, and
                    // the request itself is sent from onActivityResult. Only "F" and "P" seat
                    // types are handled; any other type does nothing here.
                    else if (orderStatus == 3) {// 已完成,申请退款
                        EventTracker.onEvent(context, "208011");
                        if ("F".equals(seatType)) {//F类座位退款

                            // An F-seat mileage refund shows zero for paid, expired and refunded
                            // miles, but still passes the real mileage as shouldRefundMiles.
                            if ("1".equals(mileageFlag)) {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("price_title", getString(R.string.string_pay_mileage));
                                map.put("price", "0" + getString(R.string.result_mileage));
                                map.put("expiredMiles_title", getString(R.string.string_mileage_expired));
                                map.put("expiredMiles", "0" + getString(R.string.result_mileage));
                                map.put("refund_price_title", getString(R.string.string_refund_mileage));
                                map.put("refund_price", "0" + getString(R.string.result_mileage));
                                map.put("shouldRefundMiles", mileage);
                                map.put("flight_num", ((TextView) findViewById(R.id.flight_num)).getText().toString());
                                map.put("flight_date", ((TextView) findViewById(R.id.flight_date)).getText().toString());
                                map.put("start_time", ((TextView) findViewById(R.id.start_time)).getText().toString());
                                map.put("end_time", ((TextView) findViewById(R.id.arrive_time)).getText().toString());
                                map.put("time_space", "");
                                map.put("start_airport", ((TextView) findViewById(R.id.start_airport)).getText().toString());
                                map.put("end_airport", ((TextView) findViewById(R.id.arrive_airport)).getText().toString());
                                startActivityForResult(new Intent(this, RefundResionActivity.class).putExtra("type", 1).
                                        putExtra("map", (Serializable) map), REQUEST_CODE_REFUND_REASON);

                            } else {
                                // An F-seat cash refund shows "¥ 0" for both the paid and the
                                // refunded amount.
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("price_title", getString(R.string.string_price_refund_resion));
                                map.put("price", "¥ " + "0");
                                map.put("refund_price_title", getString(R.string.string_refund_price_resion));
                                map.put("refund_price", "¥ " + "0");
                                map.put("shouldRefundMiles", mileage);
                                map.put("flight_num", tvFlightNumber.getText().toString());
                                map.put("flight_date", tvFlightDate.getText().toString());
                                map.put("start_time", tvStartTime.getText().toString());
                                map.put("end_time", tvArriveTime.getText().toString());
                                map.put("time_space", "");
                                map.put("start_airport", tvStartAirport.getText().toString());
                                map.put("end_airport", tvArriveAirport.getText().toString());
                                startActivityForResult(new Intent(this, RefundResionActivity.class).putExtra("type", 1).
                                        putExtra("map", (Serializable) map), REQUEST_CODE_REFUND_REASON);
                            }

                        } else if ("P".equals(seatType)) {//P类座位退款
                            // A P-seat cash refund shows emdFee as both the paid and the refunded
                            // amount, for example "¥ 30" twice.
                            if (StringUtils.isEmpty(refundMileFlag) || "0".equals(refundMileFlag)) {//现金
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("price_title", getString(R.string.string_price_refund_resion));
                                map.put("price", "¥ " + emdFee);
                                map.put("refund_price_title", getString(R.string.string_refund_price_resion));
                                map.put("refund_price", "¥ " + emdFee);
                                map.put("shouldRefundMiles", mileage);
                                map.put("flight_num", tvFlightNumber.getText().toString());
                                map.put("flight_date", tvFlightDate.getText().toString());
                                map.put("start_time", tvStartTime.getText().toString());
                                map.put("end_time", tvArriveTime.getText().toString());
                                map.put("time_space", "");
                                map.put("start_airport", tvStartAirport.getText().toString());
                                map.put("end_airport", tvArriveAirport.getText().toString());
                                startActivityForResult(new Intent(this, RefundResionActivity.class).putExtra("type", 1).
                                        putExtra("map", (Serializable) map), REQUEST_CODE_REFUND_REASON);
                            } else if ("1".equals(refundMileFlag)) {
                                //查询是否可退款,请求退款所用里程数
                                requestRefundMileage();
                            }
                        }
                    }
                }
                break;
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right:
                //  去首页
                EventTracker.onEventWithLabel(context, "0002", getString(R.string.order_detail_info));
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled reason screen or any other request code does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_REFUND_REASON) {
                // The reason is trimmed first. If it is empty, no refund request is sent, and
                // refundReason keeps that empty value.
                refundReason = StringUtils.trim(data.getStringExtra("resion"));
                if (StringUtils.isEmpty(refundReason)) {
                    return;
                }
                EventTracker.onEvent(context, "208011");
                // F seats use requestCancelSeat whatever mileageFlag is. P cash refunds pass the
                // full paid mileage; P mileage refunds pass the amount the result carries under
                // shouldRefundMiles.
                if ("F".equals(seatType)) {//F类座位退款
                    requestCancelSeat();
                } else if ("P".equals(seatType)) {//P类座位退款
                    if (StringUtils.isEmpty(refundMileFlag) || "0".equals(refundMileFlag)) {//现金座位退款
                        refundByMileage(mileage);
                    } else if ("1".equals(refundMileFlag)) {
                        refundByMileage(data.getStringExtra("shouldRefundMiles"));
                    }
                }
            }
        }
    }

    /**
     * Requires a logged-in user, since its member id is read directly. Sends the paid mileage and
     * tranFlow from the loaded order; the reply goes to refundMileageListener.
     */
    public void requestRefundMileage() {
        showLoading();
        // ConcurrentHashMap rejects null keys and values, so a null mileage, tranFlow or member id
        // makes put throw NullPointerException instead of sending the request.
        Map<String, Object> requestMap = new ConcurrentHashMap<String, Object>();
        requestMap.put("memberId", UserManager.getInstance().getUserInfo().getmId());
        requestMap.put("refundMiles", mileage);
        requestMap.put("tranFlow", tranFlow);
        WlRequestHelper.request("ACPaySelSeat", "queryRefundMiles", refundMileageListener, "zh-CN", requestMap);
    }

    /**
     * 出错退款
     */
    private void requestErrorRefund() {
        // Also requires a logged-in user, because getUserId is called on the returned info
        // directly.
        showLoading();
        Map<String, Object> requestMap = new ConcurrentHashMap<String, Object>();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        requestMap.put("REGISTER_NUMBER", extras.getString("registerNumber", ""));
        requestMap.put("user_id", userInfo.getUserId());
        WlRequestHelper.request("ACOrder", "errorRefund", errorRefundListener, "zh-CN", requestMap);
    }

    private void requestErrorBackMoney() {
        // Sends only the order number; errorBackMoneyListener handles the reply.
        showLoading();
        Map<String, Object> requestMap = new ConcurrentHashMap<String, Object>();
        requestMap.put("registerNumber", extras.getString("registerNumber", ""));
        WlRequestHelper.request("ACPaySelSeat", "errorBackMoneyForFree", errorBackMoneyListener, "zh-CN", requestMap);
    }

    /**
     * Set only by onActivityResult. Both refund requests send it through StringUtil.encode.
     */
    private String refundReason;

    /**
     * 带退款原因取消座位
     */
    private void requestCancelSeat() {
        // The reply goes to refundTicketListener.
        showLoading();
        Map<String, Object> requestMap = new ConcurrentHashMap<String, Object>();
        requestMap.put("refundReason", StringUtil.encode(refundReason));
        requestMap.put("registerNumber", extras.getString("registerNumber", ""));
        WlRequestHelper.request("ACPaySelSeat", "cancelBookSeat", refundTicketListener, "zh-CN", requestMap);
    }

    //座位退款
    public void refundByMileage(String shouldRefundMiles) {
        // memberId is added only when a user is logged in, so unlike requestRefundMileage this
        // request tolerates a missing user. The reply goes to cancelBookSeatListener.
        showLoading();
        Map<String, Object> requestMap = new ConcurrentHashMap<String, Object>();
        requestMap.put("registerNumber", extras.getString("registerNumber", ""));
        requestMap.put("refundMileage", shouldRefundMiles);
        requestMap.put("refundReason", StringUtil.encode(refundReason));
        if (UserManager.getInstance().getUserInfo() != null) {
            requestMap.put("memberId", UserManager.getInstance().getUserInfo().getmId());
        }
        WlRequestHelper.request("ACPaySelSeat", "refundTicket", cancelBookSeatListener, "zh-CN", requestMap);
    }

    //预选座位的取消
    private void cancelSeat() {
        // The request is issued from a new thread. Its callbacks only post MSG_CANCEL_SEAT_*
        // messages, so all view work happens in the handler.
        showLoading();
        Map<String, Object> data = new ConcurrentHashMap<String, Object>();
        data.put("registerNumber", extras.getString("registerNumber", ""));
        Thread th = new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACPaySelSeat", "cancelBookSeat", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject responseJson = response.getResponseJSON();
                        String errorMsg;
                        if ("200".equals(responseJson.optString("statusCode"))) {
                            JSONObject resp = responseJson.optJSONObject("resp");
                            String code = resp.optString("code");
                            if (AppConstants.CODE_SUCCESS.equals(code)) {
                                handler.sendEmptyMessage(MSG_CANCEL_SEAT_SUCCESS);
                            } else {
                                String message = resp.optString("msg");
                                // An empty server message is replaced here, so the failure dialog
                                // always has text.
                                if (StringUtils.isEmpty(message)) {
                                    message = getResources().getString(R.string.tip_error_server_busy);
                                }
                                errorMsg = message;
                                Message msg = handler.obtainMessage(MSG_CANCEL_SEAT_FAILED, errorMsg);
                                msg.sendToTarget();
                            }
                        } else {
                            Message msg = handler.obtainMessage(MSG_CANCEL_SEAT_FAILED, getResources().getString(R.string.tip_error_server_busy));
                            msg.sendToTarget();
                        }

                    }

                    @Override
                    public void onFailure(WLFailResponse error) {
                        Message msg = handler.obtainMessage(MSG_CANCEL_SEAT_FAILED, getResources().getString(R.string.tip_error_network));
                        msg.sendToTarget();
                    }
                }, "zh_CN", data);
            }
        });
        th.start();
    }

    /**
     * Transaction flow id from the loaded order, sent with the mileage-refund query.
     */
    private String tranFlow;//交易流水号

    @Override
    protected void initOther() {
        pageName = "预选座位成功页面";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sets up the custom action bar: a visible title, the left area for back, and the right
        // area showing the home icon.
        View actionbarView = actionBar.getCustomView();
        TextView tv = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
        tv.setText(getResources().getString(R.string.order_detail_info));
        tv.setVisibility(View.VISIBLE);
        LinearLayout ll = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        ll.setVisibility(View.VISIBLE);
        // llLeft holds the right action-bar layout; both areas route their clicks to onClick.
        LinearLayout llLeft = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_right);
        ImageView iv = (ImageView) actionbarView.findViewById(R.id.iv_actionbar_right);
        iv.setImageResource(R.drawable.actionbar_home);
        llLeft.setVisibility(View.VISIBLE);
        llLeft.setOnClickListener(this);
        ll.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Inflates the layout and binds every view here, so this must run before anything touches
        // a view field.
        EventTracker.onEvent(context, "208010");
        setContentView(R.layout.service_order_detail_layout);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        tvOrderNumber = (TextView) findViewById(R.id.tv_order_Number);
        tvOrderStatus = (TextView) findViewById(R.id.tv_order_Status);
        tvConnectPerson = (TextView) findViewById(R.id.tv_connect_Person);
        tvConnectPhone = (TextView) findViewById(R.id.tv_connect_Phone);
        tvAcceptDate = (TextView) findViewById(R.id.tv_accept_Date);
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        btnCheckin = (Button) findViewById(R.id.btn_checkin_checkin);
        tvFlightNumber = (TextView) findViewById(R.id.flight_num);
        tvStartTime = (TextView) findViewById(R.id.start_time);
        tvArriveTime = (TextView) findViewById(R.id.arrive_time);
        tvStartAirport = (TextView) findViewById(R.id.start_airport);
        tvArriveAirport = (TextView) findViewById(R.id.arrive_airport);
        tvFlightWeek = (TextView) findViewById(R.id.flight_week);
        tvFlightDate = (TextView) findViewById(R.id.flight_date);
        tvName = (TextView) findViewById(R.id.name);
        tvTicketNo = (TextView) findViewById(R.id.ticket_no);
        tvSeatNumber = (TextView) findViewById(R.id.seat_num);
        tvPrice = (TextView) findViewById(R.id.price);
        tvPayNotice = (TextView) findViewById(R.id.pay_notice_text);
        tvDisplay = (TextView) findViewById(R.id.text_display);
        tvEqualValueSeat = (TextView) findViewById(R.id.text_equal_value_seat);
        btnCheckin.setOnClickListener(this);
        tvPayNotice.setVisibility(View.GONE);
        // The activity must be started with extras; the following reads dereference the bundle
        // directly.
        extras = getIntent().getExtras();
        travelFlag = extras.getString("travelFlag");
        String depDate = extras.getString("depDate", "");
        final String arrTime = extras.getString("arrTime", "");
        // A preliminary display from the extras. The handler overwrites these fields once qryBill
        // answers.
        tvFlightNumber.setText(extras.getString("airlineCode", "") + extras.getString("flightNumber", ""));
        tvStartTime.setText(extras.getString("depTime", ""));
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateOne = df.parse(depDate);
            Date dateTwo = df.parse(extras.getString("arrDate", ""));
            if (dateOne.before(dateTwo)) {
                tvArriveTime.setText(arrTime + " +1");
            } else {
                tvArriveTime.setText(arrTime);
            }
        } catch (Exception e) {
        }
        tvStartAirport.setText(AirportManager.getInstance(context).getAirportName(extras.getString("depAirPortCode", "")) + " " + extras.getString("depMinal", ""));
        tvArriveAirport.setText(AirportManager.getInstance(context).getAirportName(extras.getString("arrAirPortCode", "")) + " " + extras.getString("arrMinal", ""));
        tvFlightWeek.setText("");
        tvFlightDate.setText(LanguageUtil.formatDate(context, depDate));
        seatNo = extras.getString("seatNo", "");
        tvName.setText(extras.getString("trvlName", ""));
        totalPrice = extras.getString("totalDiscountPrice");
        // The total is shown without a currency sign and the price line with one, until the loaded
        // order replaces both.
        tvTotalMoney.setText(totalPrice);
        tvSeatNumber.setText(seatNo);
        tvPrice.setText("¥" + totalPrice);

        // Starts the order load that fills the state the action button depends on.
        queryOrderDetail();
    }

    /**
     * 查询订单详情
     */
    private void queryOrderDetail() {
        // A missing key yields the default "", which the worker thread treats as an empty order
        // number.
        final String registerNumber = extras.getString("registerNumber", "");
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> requestMap = new ConcurrentHashMap<String, Object>();
                // An empty number posts MSG_ORDER_NUMBER_EMPTY, which hides the loading indicator
                // and shows a toast; no request is sent.
                if (registerNumber == null || "".equals(registerNumber)) {
                    handler.sendEmptyMessage(MSG_ORDER_NUMBER_EMPTY);
                    return;
                } else {
                    requestMap.put("registerNumber", registerNumber);
                }

                WlRequestHelper.request("ACPaySelSeat", "qryBill", queryOrderListener, "zh-CN", requestMap);
            }
        }).start();
    }

    /**
     * Trace unit field used by the NBS tracing instrumentation.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end hook runs after it, so the
        // measured span covers the base class's setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Lifecycle tracing hooks wrap each super call: a begin hook before it and an end hook
        // after it.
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
        // Reports the stop to the NBS state monitor before the default stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
