/*
 * Shows the details of one car-service order and lets the user pay for it or cancel it. initViews
 * reads the order's register number from the launching intent and calls queryOrderDetail. Each
 * network method runs its request on a worker pool and reports back only through a numeric message
 * code. handleMessage2 switches on that code: it hides the loading indicator, then updates the
 * screen. A successful detail load stores the parsed map in orderDetail and fills the service, fee
 * and order sections, which decide whether the cancel and pay controls appear. Cancelling is a
 * chain: checkRefund, a confirm dialog, a reason screen returning through onActivityResult, then
 * cancelOrder and the success screen.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.content.Intent;
import com.neu.airchina.common.call.PhoneCallHelper;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.Group;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.servicemanage.ElvonixServiceOrderPayActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import static com.neu.airchina.common.StringUtil.toSafeString;

/**
 * 首汽约车订单详情界面
 */
@NBSInstrumented
public class ElvoNixOrderDetailsActivity extends BaseButterknifeActivity implements MessageHandler {

    /**
     * Message code meaning the server allows cancellation; it carries the server's description
     * text, which becomes the confirm dialog's message. The codes 1 to 4 used beside it are
     * literals: 1 is the detail JSON, 2 a server error message, 3 a generic failure and 4 a failed
     * request.
     */
    public static final int MSG_CONFIRM_CANCEL = 123;//可以取消
    /**
     * Message code sent after the server accepts a cancellation; it carries the description text
     * handed on to the success screen.
     */
    public static final int MSG_CANCEL_SUCCESS = 111;
    public NBSTraceUnit traceUnit;
    //费用信息-----------start------------
    @BindView(R.id.cl_parent_elvonix)
    public View cl_parent_elvonix;
    @BindView(R.id.tv_car_pay)
    public TextView tv_car_pay;
    @BindView(R.id.tv_car_model)
    public TextView tv_car_model;
    /**
     * Fee detail rows, shown and hidden together by tapping the fee title; iv_amount_car is the
     * arrow icon that flips with them.
     */
    @BindView(R.id.group_car_amount)
    public Group group_car_amount;
    @BindView(R.id.iv_amount_car)
    public ImageView iv_amount_car;



    //接送机信息----------start------------
    @BindView(R.id.iv_flight_car)
    public ImageView iv_flight_car;
    @BindView(R.id.tv_flight_title)
    public TextView tv_flight_title;
    @BindView(R.id.tv_card_flight)
    public TextView tv_card_flight;
    @BindView(R.id.tv_car_flight_time)
    public TextView tv_car_flight_time;
    @BindView(R.id.tv_from_name)
    public TextView tv_from_name;
    @BindView(R.id.tv_to_name)
    public TextView tv_to_name;
    /**
     * Flight and address rows, toggled by tapping tv_flight_title, with iv_flight_car as their
     * arrow.
     */
    @BindView(R.id.group_flight)
    public Group group_flight;

    //订单信息----------start------------
    @BindView(R.id.iv_elvonix_order)
    public ImageView iv_elvonix_order;

    @BindView(R.id.tv_regisht_num)
    public TextView tv_regisht_num;
    @BindView(R.id.tv_order_status)
    public TextView tv_order_status;
    @BindView(R.id.tv_order_time)
    public TextView tv_order_time;
    @BindView(R.id.tv_order_traveller)
    public TextView tv_order_traveller;
    @BindView(R.id.tv_order_phone)
    public TextView tv_order_phone;
    @BindView(R.id.tv_order_book)
    public TextView tv_order_book;
    @BindView(R.id.tv_order_book_phone)
    public TextView tv_order_book_phone;
    /**
     * Order rows toggled by the order title; the booker rows in order_book_group follow their own
     * rule.
     */
    @BindView(R.id.order_group)
    public Group order_group;
    /**
     * Booker rows, shown only when the booker phone is non-empty, both when filled and when the
     * order section is expanded again.
     */
    @BindView(R.id.order_book_group)
    public Group order_book_group;


    /**
     * Tapping this hint dials the same service number that the hint text shows.
     */
    @BindView(R.id.tv_car_hint)
    public TextView tv_car_hint;//温馨提示


    /**
     * Order key taken from the launching intent; it is sent as the registerNumber parameter of all
     * three requests.
     */
    private String registerNumber;
    /**
     * Null until the first successful detail load. It holds the nested maps feeMap, serviceMap and
     * orderMap, which the fill methods and goToPay read.
     */
    private Map<String, Object> orderDetail;//订单信息
    /**
     * Pay area, visible only while orderStatus is "0".
     */
    @BindView(R.id.layout_upgrade_details_pay)
    public View layout_upgrade_details_pay;//去支付
    /**
     * Cancel link, visible only while the fee map's ifCancel flag is "Y".
     */
    @BindView(R.id.tv_cancel_order)
    public TextView tv_cancel_order;

    /**
     * One handler for every tappable view. The three section titles toggle their groups, and the
     * other views start the cancel, pay, notice or phone actions.
     */
    @OnClick({R.id.tv_cancel_order, R.id.tv_car_amount_title, R.id.tv_car_refound,
            R.id.tv_car_hint, R.id.btn_elvonix_details_pay, R.id.tv_flight_title, R.id.tv_card_order_title})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order://取消订单
                // Does not cancel at once; it first asks the server whether this order may still
                // be cancelled.
                checkRefund();
                break;
            case R.id.tv_car_amount_title://费用信息
                // Toggle: a visible group collapses with the down arrow, and a hidden one expands
                // with the up arrow.
                if (group_car_amount.getVisibility() == View.VISIBLE) {
                    group_car_amount.setVisibility(View.GONE);
                    iv_amount_car.setImageResource(R.drawable.ic_blue_arrow_d_s);
                } else {
                    group_car_amount.setVisibility(View.VISIBLE);
                    iv_amount_car.setImageResource(R.drawable.ic_blue_arrow_t);
                }
                break;
            case R.id.tv_car_refound://取消须知
                Intent refoundIntent = new Intent(context, WebViewActivity.class);
                refoundIntent.putExtra("url", "https://m.carrier.example/ac/c/invoke/shouqicancelnotice@pg");
                // The web screen takes its title from the loaded page instead of a fixed one.
                refoundIntent.putExtra("getTitleFromWeb", true);
                startActivity(refoundIntent);
                break;
            case R.id.tv_car_hint:
                PhoneCallHelper.call(this, "10105678");
                break;
            case R.id.btn_elvonix_details_pay://去支付
                goToPay();
                break;
            case R.id.tv_flight_title:
                if (group_flight.getVisibility() == View.VISIBLE) {
                    group_flight.setVisibility(View.GONE);
                    iv_flight_car.setImageResource(R.drawable.ic_blue_arrow_d_s);
                }else {
                    group_flight.setVisibility(View.VISIBLE);
                    iv_flight_car.setImageResource(R.drawable.ic_blue_arrow_t);
                }
                break;
            case R.id.tv_card_order_title:
                // Collapsing hides the booker rows too. Expanding shows them again only if the
                // booker phone text, set earlier by fillOrderInfo, is non-empty, so an order
                // without a booker keeps them hidden.
                if (order_group.getVisibility() == View.VISIBLE) {
                    order_group.setVisibility(View.GONE);
                    iv_elvonix_order.setImageResource(R.drawable.ic_blue_arrow_d_s);
                    order_book_group.setVisibility(View.GONE);
                }else {
                    order_group.setVisibility(View.VISIBLE);
                    iv_elvonix_order.setImageResource(R.drawable.ic_blue_arrow_t);
                    String order_book_phone = tv_order_book_phone.getText().toString();
                    if (!StringUtils.isEmpty(order_book_phone)) {
                        order_book_group.setVisibility(View.VISIBLE);
                    }
                }
        }
    }

    /**
     * Asks the server whether the order can be cancelled. Success posts MSG_CONFIRM_CANCEL with
     * the server's text. A server error code posts 2, a bad status or unreadable response posts 3,
     * and a failed request posts 4.
     */
    public void checkRefund() {
        // The loading indicator shown here is hidden by handleMessage2, whichever result code
        // arrives.
        showLoading();
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("registerNumber", registerNumber);
                WlRequestHelper.request("ACSerOrder", "qryIfRefound", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject result = wlResponse.getResponseJSON();

                        try {
                            // Success needs both an HTTP-style statusCode of 200 and a resp code
                            // of "00000000"; a 200 with any other code reports the server's msg
                            // instead.
                            if (result.optInt("statusCode") == 200) {
                                JSONObject resp = result.optJSONObject("resp");

                                String code = resp.optString("code");
                                if ("00000000".equals(code)) {
                                    sendWhatWithObject(MSG_CONFIRM_CANCEL, resp.optString("descrip"));
                                } else {
                                    sendWhatWithObject(2, resp.optString("msg"));
                                }
                            } else {
                                sendEmptyWhat(3);
                            }
                        } catch (Exception e) {
                            // A missing resp object makes optJSONObject return null, so the next
                            // call throws and the error lands here as the generic failure code 3.
                            sendEmptyWhat(3);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Transport failures map to code 4, which shows the timeout message.
                        sendEmptyWhat(4);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), params);

            }
        });
    }

    /**
     * Precondition: orderDetail must be loaded. The pay button is only made visible by
     * fillOrderInfo, which runs after a successful load. The register number, real price,
     * addresses, service date and car type go to the pay screen, together with the elvonix flag
     * set to true.
     */
    private void goToPay() {
        Map<String, Object> feeMap = (Map<String, Object>) orderDetail.get("feeMap");

        Map<String, Object> serviceMap = (Map<String, Object>) orderDetail.get("serviceMap");

        Map<String, Object> orderMap = (Map<String, Object>) orderDetail.get("orderMap");

        Intent intent = new Intent(context, ElvonixServiceOrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", toSafeString(orderMap.get("registerNumber")));
        bundle.putString("price", toSafeString(feeMap.get("realPrice")));
        bundle.putString("from", toSafeString(serviceMap.get("startAddr")));
        bundle.putString("to", toSafeString(serviceMap.get("endAddr")));
        bundle.putString("date", toSafeString(serviceMap.get("serviceDate")));
        bundle.putString("car_type", toSafeString(feeMap.get("carType")));
        bundle.putBoolean("elvonix", true);
        intent.putExtras(bundle);
        startActivity(intent);
        // Closes the details screen once the pay screen starts.
        finish();
    }

    /**
     * Loads the order details with the same request pattern as checkRefund. On success the
     * orderDetail object is posted as a JSON string under code 1, and handleMessage2 turns it back
     * into a map.
     */
    private void queryOrderDetail() {
        showLoading();
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("registerNumber", registerNumber);
                WlRequestHelper.request("ACSerOrder", "getOrderDetail", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject result = wlResponse.getResponseJSON();

                        try {
                            if (result.optInt("statusCode") == 200) {
                                JSONObject resp = result.optJSONObject("resp");

                                String code = resp.optString("code");
                                if ("00000000".equals(code)) {
                                    JSONObject orderDetailJson = resp.optJSONObject("orderDetail");
                                    sendWhatWithObject(1, !(orderDetailJson instanceof JSONObject) ? orderDetailJson.toString()
                                            : NBSJSONObjectInstrumentation.toString(orderDetailJson));
                                } else {
                                    sendWhatWithObject(2, resp.optString("msg"));
                                }
                            } else {
                                sendEmptyWhat(3);
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(3);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), params);

            }
        });
    }

    /**
     * Left empty; setup and the first load happen in initViews.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void handleMessage2(Message msg) {
        // Runs for every message code, so each showLoading before a request is matched by
        // whichever outcome arrives.
        hideLoading();
        switch (msg.what) {
            case MSG_CONFIRM_CANCEL://可以取消
                String descrip = (String) msg.obj;
                // Shows the server's cancellation text with confirm and keep buttons. Confirm
                // opens the reason screen with request code 1, which onActivityResult matches.
                DialogUtils.showConfirmDialog(ElvoNixOrderDetailsActivity.this, descrip, "确认取消", "我再想想", false, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        startActivityForResult(new Intent(ElvoNixOrderDetailsActivity.this, ElvoNixCancelReasonActivity.class), 1);
                    }
                });

                break;
            case 1:
                // Order matters: orderDetail must be set before the fill methods read it. The root
                // layout stays hidden until this first successful load.
                orderDetail = JsonUtils.parseToMap((String) msg.obj);
                cl_parent_elvonix.setVisibility(View.VISIBLE);
                fillServiceInfo();
                fillFeeInfo();
                fillOrderInfo();
                break;
            case 2:
                String msgO = (String) msg.obj;
                // An empty server message falls back to the generic failure text.
                if (StringUtils.isEmpty(msgO)) {
                    msgO = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, msgO);
                break;
            case 3:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;

            case MSG_CANCEL_SUCCESS://退单成功
                // Sets a result for the screen that opened this one before opening the success
                // screen; RESULT_CANCELED is 0, so the code is 15.
                setResult(RESULT_CANCELED + 15, new Intent());
                Intent skipIntent = new Intent(this, ElvoNixCancelSuccessActivity.class);
                skipIntent.putExtra("descrip", (String) msg.obj);
                startActivity(skipIntent);
                finish();
                break;
        }

    }

    /**
     * 费用信息
     */
    public void fillFeeInfo() {

        // Fee section. For example, realPrice 85 shows as "¥85", and a missing price shows as "¥"
        // followed by whatever toSafeString returns for null.
        Map<String, Object> feeMap = (Map<String, Object>) orderDetail.get("feeMap");

        tv_car_pay.setText("¥" + toSafeString(feeMap.get("realPrice")));
        tv_car_model.setText(toSafeString(feeMap.get("carType")));

        // Only the exact string "Y" shows the cancel link; any other value, including a missing
        // one, hides it.
        if ("Y".equals(toSafeString(feeMap.get("ifCancel")))) {
            //可以取消订单
            tv_cancel_order.setVisibility(View.VISIBLE);
        } else {
            tv_cancel_order.setVisibility(View.GONE);
        }
    }

    /**
     * 订单信息
     */
    public void fillOrderInfo() {

        // Order section, read from orderMap; each value goes through toSafeString before display.
        Map<String, Object> orderMap = (Map<String, Object>) orderDetail.get("orderMap");
        tv_regisht_num.setText(toSafeString(orderMap.get("registerNumber")));
        tv_order_status.setText(toSafeString(orderMap.get("descrip")));
        tv_order_time.setText(toSafeString(orderMap.get("acceptDate")));
        tv_order_traveller.setText(toSafeString(orderMap.get("riderName")));
        tv_order_phone.setText(toSafeString(orderMap.get("riderPhone")));
        tv_order_book.setText(toSafeString(orderMap.get("bookName")));
        tv_order_book_phone.setText(toSafeString(orderMap.get("bookPhone")));
        // Hides the booker rows when there is no booker phone, so an order booked for oneself
        // shows only the rider.
        String str = toSafeString(orderMap.get("bookPhone"));
        if (StringUtils.isEmpty(str)) {
            order_book_group.setVisibility(View.GONE);
        } else {
            order_book_group.setVisibility(View.VISIBLE);
        }
        // Only orderStatus "0" shows the pay button, which is the only way to reach goToPay.
        if ("0".equals(toSafeString(orderMap.get("orderStatus")))) {
            //显示去支付按钮
            layout_upgrade_details_pay.setVisibility(View.VISIBLE);
        } else {
            layout_upgrade_details_pay.setVisibility(View.GONE);
        }
    }

    /**
     * 服务信息
     */
    public void fillServiceInfo() {

        // Service section. service_type "3" is shown as pickup; every other value, including a
        // missing one, is shown as drop-off.
        Map<String, Object> serviceMap = (Map<String, Object>) orderDetail.get("serviceMap");

        //接机
        if ("3".equals(toSafeString(serviceMap.get("service_type")))) {
            tv_flight_title.setText("接机信息");
            // Pickup line: flight number, then airport names looked up from the org and dst codes.
            // For example, flight XX123 gives "XX123 " followed by the origin name, "-" and the
            // destination name.
            tv_card_flight.setText(toSafeString(serviceMap.get("flightNo"))+" "+
                    AirportManager.getInstance(this).getAirportName(toSafeString(serviceMap.get("org"))) +
                    "-" + AirportManager.getInstance(this).getAirportName(toSafeString(serviceMap.get("dst"))));
            // The date comes from arrivalDate, but the week name is computed from serviceDate,
            // followed by serviceTime and the arrival label.
            tv_car_flight_time.setText(toSafeString(serviceMap.get("arrivalDate")) + " "+
                    DateUtils.getWeekName(toSafeString(serviceMap.get("serviceDate")), getResources()) +
                    toSafeString(serviceMap.get("serviceTime")) + " 到达");
        } else {
            tv_flight_title.setText("送机信息");
            // The drop-off branch writes the service date, week name and time into tv_card_flight
            // and never sets tv_car_flight_time.
            tv_card_flight.setText(toSafeString(serviceMap.get("serviceDate")) + " "+
                    DateUtils.getWeekName(toSafeString(serviceMap.get("serviceDate")), getResources()) +
                    toSafeString(serviceMap.get("serviceTime")));
        }
        //接送机
        tv_from_name.setText(StringUtil.toSafeString(serviceMap.get("startAddr")));
        tv_to_name.setText(StringUtil.toSafeString(serviceMap.get("endAddr")));

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaving the reason screen without RESULT_OK ends the cancel flow without any request.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Request code 1 comes from the confirm dialog; the reason screen returns the
                // chosen reason under the "resion" extra.
                String resion = data.getStringExtra("resion");
                cancelOrder(resion);
                break;
        }
    }

    /*
 退单
 */
    public void cancelOrder(final String reason) {
        if (!loadingVisible) {
            return;
        }
        showLoading();
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("registerNumber", registerNumber);
                params.put("reason", reason);
                // Sends the register number and reason. Success posts MSG_CANCEL_SUCCESS with the
                // server's description; failures map to codes 2 to 4, as in checkRefund.
                WlRequestHelper.request("ACSerOrder", "cancelOrderSQ", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject result = wlResponse.getResponseJSON();
                        try {
                            if (result.optInt("statusCode") == 200) {
                                JSONObject resp = result.optJSONObject("resp");
                                String code = resp.optString("code");
                                if ("00000000".equals(code)) {
                                    sendWhatWithObject(MSG_CANCEL_SUCCESS, resp.optString("descrip"));
                                } else {
                                    sendWhatWithObject(2, resp.optString("msg"));
                                }
                            } else {
                                sendEmptyWhat(3);
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(3);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), params);
            }
        });
    }

    @Override
    protected int getTitleResId() {
        return R.string.order_detail_info;
    }

    @Override
    protected void initViews() {
        // registerNumber must be read before queryOrderDetail, because the request sends it.
        registerNumber = getIntent().getStringExtra("registerNumber");

        // Renders the hint with the phone number in a highlight colour; tapping this view dials
        // that number.
        tv_car_hint.setText(Html.fromHtml("如有任何疑问，请咨询首汽约车7x24小时客服电话<font color=\"#244db5\">10105678</font>"));
        queryOrderDetail();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the traced span includes the base class's
        // setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracing agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart timing brackets the super call with begin and end hooks.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Resume timing brackets super.onResume the same way.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Marks the activity as started for the application-state monitor before the super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Marks the activity as stopped for the application-state monitor before the super call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_car_order_details;
    }

}
