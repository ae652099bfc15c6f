/*
 * Shows one parking service order and lets the user act on it: pay, pick a coupon, change the
 * contact phone, change the return flight, cancel or confirm pick-up. It loads the order using the
 * registration number from the launching intent and renders the order, car, payment and driver
 * sections. Server calls report back by posting one of the MSG_ constants, and handleMessage2
 * turns each message into UI work. loadOrder fills orderModel, which most handlers read.
 * selectedCoupon and couponList hold the coupon choice that the price sums in payOrder,
 * MSG_SHOW_PAYMENT and showPriceDetail subtract. initViews must run first: it creates
 * selectedCoupon, the header view and the adapter, then starts the first load.
 */
package com.neu.airchina.serviceorder.parking;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.ParkingModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.refund.view.CustomListView;
import com.neu.airchina.ui.ParkingHeaderView;
import com.neu.airchina.wallet.CouponSelectActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 停车订单详情页
 */

@NBSInstrumented
public class ParkingDetailsActivity extends BaseButterknifeActivity implements ParkingServiceAdapter.ParkingServiceCallback, ParkingHeaderView.ParkingCallback {
    /**
     * Trace handle declared for the instrumentation agent; the shown methods only read or write it
     * through the agent's annotation.
     */
    public NBSTraceUnit traceUnit;
    /**
     * Driver header placed above the service list. initViews creates it, and the MSG_ORDER_LOADED
     * handler fills it from orderModel.driverInfo.
     */
    private ParkingHeaderView headerView;

    /**
     * Message codes posted by the network listeners and switched on in handleMessage2; each value
     * must stay distinct from the others.
     */
    public static final int MSG_NETWORK_UNAVAILABLE = 0;// 网络不可用
    public static final int MSG_NETWORK_ERROR = 1;// 网络错误
    public static final int MSG_ORDER_LOADED = 2;// 订单详情获取成功
    public static final int MSG_CANCEL_SUCCESS = 3;// 取消订单成功
    public static final int MSG_SHOW_PAYMENT = 4;// 展示支付

    public static final int MSG_PAY_ERROR = 5;// 支付失败
    public static final int MSG_RELOAD_ORDER = 6;// 重新获取订单信息
    public static final int MSG_CANCEL_FAILED = 7;// 取消订单失败
    public static final int MSG_PAY_SUCCESS = 8;// 支付成功

    /**
     * An activity request code passed to startActivityForResult and matched in onActivityResult,
     * not a message code. It shares the number space only by coincidence.
     */
    public static final int REQUEST_COUPON_SELECT = 10;// 优惠券选择界面
    public static final int MSG_COUPONS_LOADED = 11;// 优惠券拉取成功
    public static final int MSG_PHONE_MODIFIED = 12;// 手机号修改成功
    public static final int MSG_PHONE_MODIFY_FAILED = 13;// 手机号修改失败
    /**
     * Adapter for the service status list. MSG_ORDER_LOADED hands it the button flag and status
     * entries of each freshly loaded order.
     */
    private ParkingServiceAdapter orderAdapter;

    /**
     * Cached in initViews so that openCouponSelect can read strings without calling getResources
     * again.
     */
    private Resources resources;
    /**
     * Coupons from the last successful queryCoupons call. They are kept so that later taps on the
     * coupon row open the picker without another request, and onActivityResult indexes this same
     * list by the returned position.
     */
    private List<Map<String, Object>> couponList;// 优惠券列表
    /**
     * Never null after initViews; an empty map means no coupon is chosen. payOrder and
     * MSG_SHOW_PAYMENT branch on isEmpty and read the "couponAmount" key when a coupon is present.
     */
    private Map<String, Object> selectedCoupon;// 选中的优惠券
    /**
     * Null until the first detail response is parsed, and replaced on every reload; click handlers
     * that read it before then would dereference null.
     */
    private ParkingModel orderModel;

    @BindView(R.id.ll_parking_details_car_info_parent)
    public View ll_parking_details_car_info_parent;// 车辆信息
    @BindView(R.id.ll_parking_details_order_info_parent)
    public View ll_parking_details_order_info_parent;// 订单信息
    @BindView(R.id.ll_parking_details_service_info_parent)
    public View ll_parking_details_service_info_parent;// 服务信息
    @BindView(R.id.ll_parking_details_pay_info_parent)
    public View ll_parking_details_pay_info_parent;// 支付信息

    @BindView(R.id.tv_parking_couponFee)
    public TextView tv_parking_couponFee;// 优惠
    @BindView(R.id.iv_parking_details_order_info)
    public ImageView iv_parking_details_order_info;// 订单信息
    @BindView(R.id.iv_parking_deatils_car_info)
    public ImageView iv_parking_deatils_car_info;// 车辆信息
    @BindView(R.id.iv_parking_deatils_service_info)
    public ImageView iv_parking_deatils_service_info;// 服务信息
    @BindView(R.id.iv_parking_deatils_pay_info)
    public ImageView iv_parking_deatils_pay_info;// 支付信息

    // 订单状态文字，按 register_status 取下标
    private int[] statusTextIds = {
            R.string.empty,
            R.string.pc_pay,
            R.string.have_to_pay,
            R.string.have_completed,
            R.string.predetermined_failure,
            R.string.canceled
    };


    // 获取订单详细信息
    private void loadOrder(String registerNumber) {
        // The loading indicator stays up until handleMessage2 processes whichever message this
        // request posts, because handleMessage2 hides it at the end of every case.
        showLoading();
        ParkingServiceApi.queryOrderDetail(registerNumber, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject jsonObject = wlResponse.getResponseJSON();
                try {
                    // Success needs both layers: an HTTP-style statusCode of 200 and then a
                    // resp.code equal to the expected string. Anything else falls through to
                    // MSG_NETWORK_ERROR.
                    if (jsonObject.optInt("statusCode") == 200) {
                        JSONObject jsonObjectResp = jsonObject.optJSONObject("resp");
                        if ("00000000".equals(jsonObjectResp.optString("code"))) {
                            JSONObject result = jsonObjectResp.optJSONObject("result");
                            // If result is absent, the instanceof test is false and
                            // result.toString() throws. The empty catch turns that, and any parse
                            // failure, into MSG_NETWORK_ERROR instead of a crash.
                            orderModel = JsonUtils.fromJson(!(result instanceof JSONObject) ? result.toString()
                                    : NBSJSONObjectInstrumentation.toString((JSONObject) result), ParkingModel.class);
                            // The early return keeps the fall-through MSG_NETWORK_ERROR below from
                            // also being posted after a good load.
                            sendEmptyWhat(MSG_ORDER_LOADED);
                            return;
                        }
                    }
                } catch (Exception e) {
                }
                sendEmptyWhat(MSG_NETWORK_ERROR);
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                // Transport failures get their own message so the user sees the "network not
                // available" text rather than the generic error.
                sendEmptyWhat(MSG_NETWORK_UNAVAILABLE);
            }
        });
    }

    /**
     * One Butterknife handler serves the pay button, the phone field, the return-flight row, the
     * four collapsible section titles and the coupon row.
     */
    @OnClick({R.id.btn_book, R.id.tv_connect_phone, R.id.ll_parking_details_return_flight
            , R.id.ll_parking_details_car_info, R.id.ll_parking_details_order_info //四个列表标题
            , R.id.ll_parking_details_service_info, R.id.ll_parking_details_pay_info, R.id.fl_coupon_parent})
    public void onClick(View view) {
        // The agent's enter call must be paired with onClickEventExit. That is why the early
        // return below calls exit itself before leaving.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_book:
                payOrder();
                break;
            // 修改联系人手机号码
            case R.id.tv_connect_phone:
                // The phone can only be edited while Order_Status is "1", and only after the order
                // has loaded; in any other case the tap does nothing.
                if (orderModel != null && "1".equals(orderModel.orderInfos.Order_Status)) {
                    DialogUtils.showInputDialog(context, "请输入新手机号", new DialogUtils.DialogInputCallback() {
                        @Override
                        public void onInput(String str) {
                            modifyConnectPhone(str);
                        }
                    });

                }
                break;
            case R.id.ll_parking_details_return_flight:
                if (orderModel == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                String Order_Status = orderModel.orderInfos.Order_Status;

                // 仅这些订单状态下可修改取车时间和回程航班
                if ("1".equals(Order_Status) || "2".equals(Order_Status)
                        || "3".equals(Order_Status) || "4".equals(Order_Status)
                        ) {
                    Intent intent = new Intent(this, ParkingChangeReturnDateActivity.class);
                    intent.putExtra("order_number", orderModel.orderInfos.order_number);
                    intent.putExtra("date", orderModel.orderInfos.Pick_Up_Time);
                    intent.putExtra("flight", orderModel.orderInfos.Return_Flight_NO);
                    // Passes only the first ten characters of Hand_Over_Time. A value shorter than
                    // ten characters would make substring throw.
                    intent.putExtra("Hand_Over_Time", orderModel.orderInfos.Hand_Over_Time.substring(0, 10));
                    // Request code 100 is matched by the second case of onActivityResult, which
                    // writes the returned date and flight back into orderModel.
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.ll_parking_details_car_info:
                // Each section title toggles its body between GONE and VISIBLE, and swaps the
                // arrow icon to match: ic_blue_arrow_t when open, ic_blue_arrow_d_s when closed.
                if (ll_parking_details_car_info_parent.getVisibility() == View.GONE) {
                    ll_parking_details_car_info_parent.setVisibility(View.VISIBLE);
                    iv_parking_deatils_car_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_t));
                } else {
                    ll_parking_details_car_info_parent.setVisibility(View.GONE);
                    iv_parking_deatils_car_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_d_s));
                }
                break;
            case R.id.ll_parking_details_order_info:
                if (ll_parking_details_order_info_parent.getVisibility() == View.GONE) {
                    ll_parking_details_order_info_parent.setVisibility(View.VISIBLE);
                    iv_parking_details_order_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_t));
                } else {
                    ll_parking_details_order_info_parent.setVisibility(View.GONE);
                    iv_parking_details_order_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_d_s));
                }
                break;
            case R.id.ll_parking_details_service_info:
                if (ll_parking_details_service_info_parent.getVisibility() == View.GONE) {
                    ll_parking_details_service_info_parent.setVisibility(View.VISIBLE);
                    iv_parking_deatils_service_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_t));
                } else {
                    ll_parking_details_service_info_parent.setVisibility(View.GONE);
                    iv_parking_deatils_service_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_d_s));
                }
                break;
            case R.id.ll_parking_details_pay_info:
                if (ll_parking_details_pay_info_parent.getVisibility() == View.GONE) {
                    ll_parking_details_pay_info_parent.setVisibility(View.VISIBLE);
                    iv_parking_deatils_pay_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_t));
                } else {
                    ll_parking_details_pay_info_parent.setVisibility(View.GONE);
                    iv_parking_deatils_pay_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_d_s));
                }
                break;
            case R.id.fl_coupon_parent:
                // A list left over from an earlier query is reused. Only a null or empty list
                // triggers queryCoupons, whose MSG_COUPONS_LOADED then opens the picker.
                if (couponList != null && couponList.size() != 0) {
                    openCouponSelect();
                    break;
                }
                queryCoupons();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // 修改手机号码
    public void modifyConnectPhone(final String phone) {
        // The dialog callback above passes the text as typed, with no format check here.
        showLoading();

        final Map<String, String> params = new HashMap<>();
        params.put("UserPhone", phone);
        // Sends the order_number field, not registernumber, as the supplier order number. This
        // needs orderModel to be loaded.
        params.put("SupplierOrderNumber", orderModel.orderInfos.order_number);
        // The request is started from a new background thread. Its listener only posts messages,
        // so the UI updates happen in handleMessage2.
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("", "modifySupOrder", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        try {
                            if (jsonObject.optInt("statusCode") == 200) {
                                JSONObject jsonObjectResp = jsonObject.optJSONObject("resp");
                                if ("00000000".equals(jsonObjectResp.optString("code"))) {
                                    // Passes the new number along so MSG_PHONE_MODIFIED can show
                                    // it without reloading the order. A failure reply passes the
                                    // server's msg text instead.
                                    sendWhatWithObject(MSG_PHONE_MODIFIED, phone);
                                } else
                                    sendWhatWithObject(MSG_PHONE_MODIFY_FAILED, jsonObjectResp.optString("msg"));
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(MSG_NETWORK_ERROR);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_NETWORK_UNAVAILABLE);
                    }
                }, "", params);
            }
        }.start();
    }

    /**
     * Runs for each message posted by the listeners. Every path, including an early break or an
     * unknown code, ends at hideLoading, so each request's loading indicator is cleared here.
     */
    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case MSG_NETWORK_UNAVAILABLE:
                DialogUtils.showMessage(context, getResources().getString(R.string.network_is_not_available));
                break;
            case MSG_NETWORK_ERROR:
                DialogUtils.showMessage(context, getResources().getString(R.string.txt_common_network_error_to_10001));
                break;
            case MSG_ORDER_LOADED:
                // Leaves the page hidden if the parsed order lacks its driver or order part, since
                // the header and sections below read both.
                if (orderModel == null || orderModel.driverInfo == null || orderModel.orderInfos == null) break;
                ParkingModel.OrderInfosBean orderInfos = orderModel.orderInfos;

                //显示内容
                findViewById(R.id.fl_parking_details_parent).setVisibility(View.VISIBLE);
                // showOrderInfo indexes statusTextIds with register_status converted by
                // StringUtils.toInt.
                showOrderInfo(orderInfos.registernumber, orderInfos.register_status, orderInfos.connect_person
                        , orderInfos.connect_phone, orderInfos.ACCEPT_DATE);
                // Plate, colour and brand are shown joined with "/", for example plate A1, colour
                // red and brand X give "A1/red/X".
                showCarInfo(orderInfos.license_plate_no + "/" + orderInfos.Car_Color + "/" + orderInfos.Car_Brand,
                        orderInfos.Leave_Terminal, orderInfos.Hand_Over_Time
                        , (StringUtils.isEmpty(orderInfos.Pick_Up_Time)&&StringUtils.isEmpty(orderInfos.Return_Flight_NO))
                                ? "": orderInfos.Pick_Up_Time + "    " + orderInfos.Return_Flight_NO //取车时间和回程航班号
                        , orderInfos.Order_Status + "");

                showPayInfo(orderInfos.register_status
                        , orderInfos.HandTime, orderInfos.ReturnTime, orderInfos.Parking_Days
                        , orderInfos.PARKFE, orderInfos.HSPFEE, orderInfos.COUPONFEE);
                //显示司机头像等信息
                String driverPhoto = orderModel.driverInfo.Driver_Photo;
                String driverName = orderModel.driverInfo.Driver_Name;
                String driverPhone = orderModel.driverInfo.Driver_Phone;
                String dirverAge = orderModel.driverInfo.dirverAge;
                // The score arrives as a string and is converted for the header's rating display.
                float dirverScore = StringUtils.toFloat(orderModel.driverInfo.dirverScore);

                headerView.bindHeader(driverPhoto, driverName, dirverAge, driverPhone, dirverScore);
                headerView.setMiMa(orderInfos.password);

                // show serviceInfo
                ParkingServiceApi.updateHeaderView(orderInfos.Order_Status, orderInfos.If_Driver, headerView);
                // 展开订单信息和车辆信息，收起服务信息
                if ("7".equals(orderInfos.Order_Status) || "2".equals(orderInfos.register_status) || "3".equals(orderInfos.register_status)) {
                    ll_parking_details_order_info_parent.setVisibility(View.VISIBLE);
                    iv_parking_details_order_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_t));

                    ll_parking_details_car_info_parent.setVisibility(View.VISIBLE);
                    iv_parking_deatils_car_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_t));
                    ll_parking_details_service_info_parent.setVisibility(View.GONE);
                    iv_parking_deatils_service_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_d_s));
                }

                orderAdapter.setIfButton(orderInfos.If_Button);
                orderAdapter.setStatusInfos(orderModel.statusInfos);
                // Shows the bottom pay bar using the order's own COUPONFEE. A later coupon choice
                // calls showPriceDetail again with the chosen amount.
                showPriceDetail(orderInfos.If_Pay, orderInfos.ORDERFEE, orderInfos.COUPONFEE);

                break;
            case MSG_CANCEL_SUCCESS:
                // The isFromOrderList extra, false when absent, is passed on so the result dialog
                // can decide where to go afterwards.
                ParkingServiceApi.showResultDialog(this, getResources().getString(R.string.cancel_the_success), getIntent().getBooleanExtra("isFromOrderList", false));
                break;
            case MSG_SHOW_PAYMENT:
                Intent intent = new Intent(context, PaymentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderModel.orderInfos.registernumber);
                // With a chosen coupon, the amount is PARKFE minus the coupon, floored at zero,
                // plus HSPFEE. For example, 120 minus 30 plus 20 gives 110, and a coupon of 150
                // gives 0 plus 20, which is 20. Without one, the full PARKFE plus HSPFEE is sent
                // and only the order's COUPONFEE is reported.
                if (!selectedCoupon.isEmpty()) {

                    bundle.putInt("product_coupon_fee", StringUtils.toInt(selectedCoupon.get("couponAmount").toString()));
                    int priceA = StringUtils.toInt(orderModel.orderInfos.PARKFE) - StringUtils.toInt(selectedCoupon.get("couponAmount").toString());//减去优惠券金额
                    priceA = priceA<0?0:priceA;
                    String amount = String.valueOf(priceA + StringUtils.toInt(orderModel.orderInfos.HSPFEE));//加上HSPFEE
                    bundle.putString("orderAmount", amount);
                } else {
                    String amount = String.valueOf(StringUtils.toInt(orderModel.orderInfos.PARKFE) + StringUtils.toInt(orderModel.orderInfos.HSPFEE));
                    bundle.putString("orderAmount", amount);
                    bundle.putInt("product_coupon_fee", StringUtils.toInt(orderModel.orderInfos.COUPONFEE));
                }

                bundle.putBoolean("isShowParkingDetails", true);
                bundle.putBoolean("isShowOrderTimeDesc", false);
                bundle.putBoolean("isFromOrderDetails", true);
                Map<String, String> product = new HashMap<>();
                product.put("title", "");
                product.put("desc", orderModel.orderInfos.Leave_Terminal);
                // "time" concatenates hand-over and return times with no separator.
                product.put("time", orderModel.orderInfos.HandTime + "" + orderModel.orderInfos.ReturnTime);
                product.put("hancOverTime", orderModel.orderInfos.HandTime);
                product.put("pickUpTime", orderModel.orderInfos.ReturnTime);
                product.put("timeLong", orderModel.orderInfos.Parking_Days);
                product.put("", orderModel.orderInfos.PARKFE);
                product.put("superFee", orderModel.orderInfos.HSPFEE);

                // HashMap is Serializable, so the cast lets the map travel in the bundle.
                bundle.putSerializable("product", (Serializable) product);
                intent.putExtras(bundle);

                startActivity(intent);
                break;
            case MSG_PAY_SUCCESS:
                Intent intent2 = new Intent(this, ParkingPaySuccessActivity.class);
                intent2.putExtra("orderId", orderModel.orderInfos.registernumber);
                startActivity(intent2);
                //跳转到支付成功页面
                break;
            case MSG_PAY_ERROR:
                ParkingServiceApi.showResultDialog(this, "" , getIntent().getBooleanExtra("isFromOrderList", false));
                break;
            case MSG_RELOAD_ORDER:
                // Reloads with the registration number from the launching intent, the same one
                // initViews used, so the page shows the order's current state.
                loadOrder(getIntent().getStringExtra("registerNumber"));
                break;
            case MSG_CANCEL_FAILED:
                DialogUtils.showConfirmDialog(context, "", new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                    }
                });
                break;
            case MSG_COUPONS_LOADED:
                openCouponSelect();
                break;
            // The braces give this case its own scope. Without them, the connect_phone declared
            // here would clash with the one in the next case, since all cases of a switch share
            // one block.
            case MSG_PHONE_MODIFIED: {
                String connect_phone = (String) msg.obj;
                ((TextView) findViewById(R.id.tv_connect_phone)).setText(StringUtils.isEmpty(connect_phone) ? "" : connect_phone);
                DialogUtils.showMessage(context, "");
                break;
            }
            case MSG_PHONE_MODIFY_FAILED:
                String connect_phone = (String) msg.obj;
                // An empty server message falls back to the generic network-error text.
                String errorMessage = StringUtils.isEmpty(connect_phone) ? getResources().getString(R.string.txt_common_network_error_to_10001) : connect_phone;
                DialogUtils.showMessage(context, errorMessage);
                break;
            default:
                break;
        }
        // Clears the indicator that showLoading raised before the request that produced this
        // message.
        hideLoading();
    }

    // 显示订单信息
    public void showOrderInfo(String registernumber, String register_status, String connect_person
            , String connect_phone, String ACCEPT_DATE) {
        ((TextView) findViewById(R.id.tv_order_Number)).setText(StringUtils.isEmpty(registernumber) ? "" : registernumber);
        ((TextView) findViewById(R.id.tv_order_Status)).setText(statusTextIds[StringUtils.toInt(register_status)]);
        ((TextView) findViewById(R.id.tv_connect_person)).setText(StringUtils.isEmpty(connect_person) ? "" : connect_person);
        ((TextView) findViewById(R.id.tv_connect_phone)).setText(StringUtils.isEmpty(connect_phone) ? "" : connect_phone);
        ((TextView) findViewById(R.id.tv_accept_Date)).setText(StringUtils.isEmpty(ACCEPT_DATE) ? "" : ACCEPT_DATE);
        //只有待执行可以修改手机号码
        if (!"1".equals(register_status))
            ((TextView) findViewById(R.id.tv_connect_phone)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    // 显示车辆信息
    public void showCarInfo(String license_plate_no, String Leave_Terminal, String Hand_Over_Time, String Pick_Up_Time, String orderStatus) {
        ((TextView) findViewById(R.id.tv_parking_details_car_info)).setText(StringUtils.isEmpty(license_plate_no) ? "" : license_plate_no);
        ((TextView) findViewById(R.id.tv_parking_details_address)).setText(StringUtils.isEmpty(Leave_Terminal) ? "" : Leave_Terminal);
        ((TextView) findViewById(R.id.tv_parking_details_time)).setText(StringUtils.isEmpty(Hand_Over_Time) ? "" : Hand_Over_Time);
        ((TextView) findViewById(R.id.tv_parking_details_goback_flightno)).setText(StringUtils.isEmpty(Pick_Up_Time) ? "" : Pick_Up_Time);
        // Statuses "1" to "4" are the same ones for which the return-flight row in onClick opens
        // the change screen. Here they also show the arrow that signals the row can be edited.
        if ("1".equals(orderStatus) || "2".equals(orderStatus)
                || "3".equals(orderStatus) || "4".equals(orderStatus)
                ) {
            ((TextView) findViewById(R.id.tv_parking_details_goback_flightno)).setText(StringUtils.isEmpty(Pick_Up_Time) ? "" : Pick_Up_Time);
            //显示修改的标志
            findViewById(R.id.iv_parking_car_arrow).setVisibility(View.VISIBLE);
        }
    }

    // 显示支付信息
    public void showPayInfo(String register_status, String HandTime, String ReturnTime
            , String Parking_Days, String PARKFE, String HSPFEE, String COUPONFEE) {
        // The payment section is filled and expanded only when register_status is "2" or "3".
        // Otherwise the section stays as laid out.
        if ("2".equals(register_status) || "3".equals(register_status)){
            findViewById(R.id.ll_parking_details_pay_parent).setVisibility(View.VISIBLE);//显示支付信息布局
            ll_parking_details_pay_info_parent.setVisibility(View.VISIBLE);//显示支付信息
            iv_parking_deatils_pay_info.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_blue_arrow_t));
            ((TextView) findViewById(R.id.tv_parking_details_pay_info_car_back_time)).setText(StringUtils.isEmpty(HandTime) ? "" : HandTime);//交车时间
            ((TextView) findViewById(R.id.tv_parking_details_pay_info_car_prepare_back_tiem)).setText(StringUtils.isEmpty(ReturnTime) ? "" : ReturnTime);//预计取车时间
            ((TextView) findViewById(R.id.tv_parking_details_pay_info_car_keep_tiem)).setText(StringUtils.isEmpty(Parking_Days) ? "" : Parking_Days);//停车时长
            ((TextView) findViewById(R.id.tv_parking_details_pay_info_fee)).setText(StringUtils.isEmpty(PARKFE) ? "" : PARKFE + "");//停车费用

            // The coupon and HSPFEE rows are shown only for a non-empty value other than "0", so a
            // zero fee leaves its row hidden.
            if (!StringUtils.isEmpty(COUPONFEE)&&!"0".equals(COUPONFEE)){
                findViewById(R.id.ll_parking_details_pay_info_coupon_fee).setVisibility(View.VISIBLE);//优惠券金额
                ((TextView) findViewById(R.id.tv_parking_details_pay_info_coupon_fee)).setText(StringUtils.isEmpty(COUPONFEE) ? "--" : COUPONFEE + "");//优惠券金额
            }
            if (!StringUtils.isEmpty(HSPFEE)&&!"0".equals(HSPFEE)){
                findViewById(R.id.ll_super_fee).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_super_fee)).setText(StringUtils.isEmpty(HSPFEE) ? "--" : HSPFEE + "");
            }
            // The real amount is PARKFE minus COUPONFEE floored at zero, then HSPFEE is added. For
            // example, 80 minus 100 gives 0, and with HSPFEE 15 it shows 15.
            int realAmount = StringUtils.toInt(PARKFE) - StringUtils.toInt(COUPONFEE);
            realAmount = realAmount<0?0:realAmount;

            ((TextView) findViewById(R.id.tv_parking_details_pay_info_real_amount)).setText((realAmount+StringUtils.toInt(HSPFEE))+"");//实付总额
        }
    }

    // 显示支付详情
    private void showPriceDetail(String if_pay, String ORDERFEE, String COUPONFEE) {
        // Only orders with If_Pay equal to "1" get the bottom bar and coupon row. For others the
        // call changes nothing.
        if ("1".equals(if_pay)) {
            findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);

            // The same floor-at-zero sum as in showPayInfo, but the coupon here is whichever
            // amount the caller passes: the order's COUPONFEE, a chosen coupon, or "0" after
            // clearing the choice.
            int priceA = StringUtils.toInt(orderModel.orderInfos.PARKFE) - StringUtils.toInt(COUPONFEE);
            priceA = priceA<0?0:priceA;
            int priceB = priceA + StringUtils.toInt(orderModel.orderInfos.HSPFEE);
            ((TextView) findViewById(R.id.tv_order_amount)).setText(priceB + "");
            // Each call installs a new listener that captures the current COUPONFEE, so the detail
            // dialog always reflects the latest coupon choice.
            findViewById(R.id.tv_order_detail).setOnClickListener(new SafeClick.SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    ParkingModel.OrderInfosBean order = orderModel.orderInfos;
                    DialogUtils.showParkingDetailDialog(ParkingDetailsActivity.this, order.ORDERFEE, COUPONFEE, order.HandTime, order.ReturnTime, order.Parking_Days, order.PARKFE, order.HSPFEE);
                }
            });
            findViewById(R.id.fl_coupon_parent).setVisibility(View.VISIBLE);
        }
    }

    // 查询优惠券
    private void queryCoupons() {
        // Without a logged-in user the method returns before showLoading, so no request is made
        // and no indicator is left up.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) return;
        Map<String, String> payMap = new HashMap<>();
        payMap.put("typeClass", "2");
        payMap.put("airportCode", StringUtil.toStr(orderModel.orderInfos.airportcode));
        payMap.put("productType", "2");
        payMap.put("countyCode", "");
        payMap.put("parkingTime", StringUtil.toStr(orderModel.orderInfos.Parking_time));// 停车天数
        payMap.put("totalPrice", StringUtil.toStr(orderModel.orderInfos.ORDERFEE));// 产品的总金额
        // Only the first ten characters of ACCEPT_DATE are sent as the order date. A shorter value
        // would make substring throw.
        payMap.put("orderTime", orderModel.orderInfos.ACCEPT_DATE.substring(0,10));// 下单日期
        payMap.put("memLevel", userInfo.getPrimaryTierName());// 当前会员等级
        payMap.put("userId", userInfo.getUserId());// 用户Id
        showLoading();
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACCoupon", "queryUsableSsCpnCards", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        // This check compares statusCode as a string, while the other listeners
                        // read it with optInt. A non-200 status is reported as network
                        // unavailable.
                        if ("200".equals(jsonObject.optString("statusCode"))) {
                            JSONObject jsonObjectResp = jsonObject.optJSONObject("resp");
                            if ("00000000".equals(jsonObjectResp.optString("code"))) {
                                JSONArray resbean = jsonObjectResp.optJSONArray("resbean");
                                // Stores the list before posting MSG_COUPONS_LOADED, so
                                // openCouponSelect finds it when the message is handled.
                                couponList = JsonUtils.toMapList(!(resbean instanceof JSONArray) ? resbean.toString()
                                        : NBSJSONArrayInstrumentation.toString((JSONArray) resbean));
                                sendEmptyWhat(MSG_COUPONS_LOADED);
                            } else {
                                sendEmptyWhat(MSG_NETWORK_ERROR);
                            }
                        } else {
                            sendEmptyWhat(MSG_NETWORK_UNAVAILABLE);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_NETWORK_UNAVAILABLE);
                    }
                }, "", payMap);
            }
        }.start();
    }

    /**
     * Shows the no-coupon tip instead of opening an empty picker. This covers a successful query
     * that returned nothing.
     */
    private void openCouponSelect() {
        if (couponList == null || couponList.size() == 0) {
            DialogUtils.showMessage(context, resources.getString(R.string.tip_no_use_coupon));
            return;
        }
        // The whole list is sent to the picker. The picker answers with a position into it, which
        // onActivityResult uses to copy the entry into selectedCoupon.
        Intent couponIntent = new Intent(ParkingDetailsActivity.this, CouponSelectActivity.class)
                .putExtra("tv_coupont_select_title", "").putExtra("couponList", (Serializable) couponList);
        startActivityForResult(couponIntent, REQUEST_COUPON_SELECT);
        overridePendingTransition(R.anim.popu_enter, R.anim.popu_exit);

    }

    // 支付订单
    private void payOrder() {
        // The indicator stays up until payOrderListener posts its message. An absent user sends an
        // empty user id rather than stopping.
        showLoading();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        String userId = "";
        if (userInfo != null)
            userId = userInfo.getUserId();
        // The same amount rule as MSG_SHOW_PAYMENT: PARKFE minus any chosen coupon, floored at
        // zero, plus HSPFEE. The map itself, empty or not, is also passed to the request.
        int priceA = StringUtils.toInt(orderModel.orderInfos.PARKFE);
        if (!selectedCoupon.isEmpty()) {
            priceA = priceA - StringUtils.toInt(selectedCoupon.get("couponAmount").toString());
            priceA = priceA<0?0:priceA;
            priceA = priceA+StringUtils.toInt(orderModel.orderInfos.HSPFEE);
            ParkingServiceApi.payOrder(orderModel.orderInfos.registernumber, priceA + "", userId, payOrderListener, selectedCoupon);
        } else {
            priceA = priceA + StringUtils.toInt(orderModel.orderInfos.HSPFEE);
            ParkingServiceApi.payOrder(orderModel.orderInfos.registernumber, priceA + "", userId, payOrderListener, selectedCoupon);
        }
    }

    /**
     * Handles the pay request. A successful reply leads either to the success page or to the
     * payment screen, according to a further field of resp.
     */
    private WLResponseListener payOrderListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObject = wlResponse.getResponseJSON();
            try {
                if (jsonObject.optInt("statusCode") == 200) {
                    JSONObject jsonObjectResp = jsonObject.optJSONObject("resp");
                    if ("00000000".equals(jsonObjectResp.optString("code"))) {
                        if ("0".equals(jsonObjectResp.optString(""))) {
                            sendEmptyWhat(MSG_PAY_SUCCESS);
                        } else {
                            sendEmptyWhat(MSG_SHOW_PAYMENT);
                        }
                        // The return keeps the fall-through MSG_PAY_ERROR from following a good
                        // reply. Any other reply or exception reaches it.
                        return;
                    }
                }
            } catch (Exception e) {
            }
            sendWhatWithObject(MSG_PAY_ERROR, "");
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            sendEmptyWhat(MSG_NETWORK_UNAVAILABLE);
        }
    };

    /**
     * Handles the confirm pick-up reply. On success it posts MSG_RELOAD_ORDER so the page
     * refetches the order instead of patching it locally.
     */
    private WLResponseListener refreshListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObject = wlResponse.getResponseJSON();
            try {
                if (jsonObject.optInt("statusCode") == 200) {
                    JSONObject jsonObjectResp = jsonObject.optJSONObject("resp");
                    if ("00000000".equals(jsonObjectResp.optString("code"))) {
                        sendEmptyWhat(MSG_RELOAD_ORDER);
                        return;
                    }
                }
            } catch (Exception e) {
            }
            sendWhatWithObject(MSG_CANCEL_FAILED, "");
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            sendEmptyWhat(MSG_NETWORK_UNAVAILABLE);
        }
    };

    /**
     * Runs as the base class's data setup hook. It only sets the page name.
     */
    @Override
    protected void initData() {
        pageName = "";
    }

    /**
     * Leaves the screen at once when the intent has no registration number, before any view or
     * coupon state is created.
     */
    @Override
    protected void initViews() {
        String registerNumber = getIntent().getStringExtra("registerNumber");
        resources = getResources();
        if (StringUtils.isEmpty(registerNumber)) {
            ToastUtil.show(this, "");
            finish();
            return;
        }
        // Must exist before any payment or coupon path runs, since those call isEmpty, clear or
        // putAll on it.
        selectedCoupon = new HashMap<>();
        ((TextView) findViewById(R.id.tv_parking_details_hint)).setText("如有任何疑问，请联系微信公众号“示例停车”在线客服或24小时热线电话 010-55550100");
        CustomListView orderListView = findViewById(R.id.lv_parking_details_service_info);
        //创建headerView
        headerView = new ParkingHeaderView(this);
        // The header becomes the list's first row, so it scrolls together with the service status
        // entries.
        orderListView.addHeaderView(headerView);
        // Starts with no data. MSG_ORDER_LOADED supplies the status entries once the order
        // arrives.
        orderAdapter = new ParkingServiceAdapter(this, null, this);
        orderListView.setAdapter(orderAdapter);
        //默认不显示
        headerView.setDisplayMode(ParkingHeaderView.DisplayMode.HIDE, "");

        // The first load; later reloads come from MSG_RELOAD_ORDER.
        loadOrder(registerNumber);
        headerView.setParkingHeaderCallBack(this);
    }

    /**
     * Called from the header's cancel action. After the user confirms, it sends the cancel request
     * and cancelOrderListener reports the outcome.
     */
    @Override
    public void onCancelOrder() {
        if (!loadingVisible) return;

        DialogUtils.showConfirmDialog(ParkingDetailsActivity.this, "", new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                showLoading();
                // Cancels by order_number, like the phone change and pick-up calls, not by
                // registernumber.
                ParkingServiceApi.cancelOrder(orderModel.orderInfos.order_number, cancelOrderListener);
            }
        });
    }

    /**
     * Called from the header. It passes the stored trajectory data to ParkingServiceApi for
     * display.
     */
    @Override
    public void onViewTrajectory() {
        if (!loadingVisible) return;
        ParkingServiceApi.showTrajectory(this, orderModel.orderInfos.order_number, orderModel.orderInfos.Parking_Trajectory);
    }

    @Override
    public void onPhoneClick(String phone) {
        // Records a tracking event before handing the number to the dialer helper.
        EventTracker.track(context,"0005","");
        ParkingServiceApi.callPhone(this, phone);
    }

    @Override
    public void onVoucherClick() {
        ParkingServiceApi.openVoucher(this, orderModel);
    }

    /**
     * The reply goes to refreshListener, which reloads the order on success.
     */
    @Override
    public void onPickUpClick() {
        ParkingServiceApi.confirmPickUp(orderModel.orderInfos.order_number, refreshListener);
    }

    //取消订单回调
    private WLResponseListener cancelOrderListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObject = wlResponse.getResponseJSON();
            try {
                // Both conditions are tested in one expression. A missing resp throws inside the
                // try and ends in MSG_NETWORK_ERROR.
                if (jsonObject.optInt("statusCode") == 200
                        && "00000000".equals(jsonObject.optJSONObject("resp").optString("code"))) {
                    sendEmptyWhat(MSG_CANCEL_SUCCESS);
                    return;
                }
            } catch (Exception e) {
            }
            sendEmptyWhat(MSG_NETWORK_ERROR);
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            sendEmptyWhat(MSG_NETWORK_UNAVAILABLE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes, so the current coupon
        // and flight stay as they were.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // 选择优惠券返回
            case REQUEST_COUPON_SELECT: {
                if (data == null) return;
                // A missing position defaults to -1, which is handled the same as clearing the
                // coupon.
                int position = data.getIntExtra("position", -1);
                // Clearing first stops keys of a previously chosen coupon from surviving into the
                // new choice.
                selectedCoupon.clear();
                if (position >= 0) {
                    selectedCoupon.putAll(couponList.get(position));
                    tv_parking_couponFee.setText(StringUtil.toStr(selectedCoupon.get("couponAmount")) + "");
                    // Recomputes the bottom bar with the chosen amount, and with "0" in the branch
                    // below, so the shown total matches what payOrder will send.
                    showPriceDetail(orderModel.orderInfos.If_Pay, orderModel.orderInfos.ORDERFEE, selectedCoupon.get("couponAmount").toString());
                } else {
                    tv_parking_couponFee.setText("");
                    showPriceDetail(orderModel.orderInfos.If_Pay, orderModel.orderInfos.ORDERFEE, "0");
                }
                break;
            }
            // 变更返程时间和航班号
            case 100: {
                // Matches the request code 100 used by the return-flight row in onClick.
                if (data == null) break;
                String pickUpDate = data.getStringExtra("date");
                String flightNO = data.getStringExtra("flight");

                pickUpDate = StringUtils.isEmpty(pickUpDate) ? "" : pickUpDate;
                flightNO = StringUtils.isEmpty(flightNO) ? "" : flightNO;

                String pickUpDateNoAndFlightNO;
                if (StringUtils.isEmpty(pickUpDate) && StringUtils.isEmpty(flightNO)){
                    pickUpDateNoAndFlightNO = "";
                }else
                pickUpDateNoAndFlightNO = pickUpDate + "   " + flightNO;
                // Writes the new values back into orderModel, so the next tap on the return-flight
                // row opens the change screen with them.
                orderModel.orderInfos.Pick_Up_Time = pickUpDate;
                orderModel.orderInfos.Return_Flight_NO = flightNO;

                ((TextView) findViewById(R.id.tv_parking_details_goback_flightno)).setText(StringUtils.isEmpty(pickUpDateNoAndFlightNO) ? "" : pickUpDateNoAndFlightNO);
                break;
            }
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.order_detail_info;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_parking_details;
    }

    /**
     * Each lifecycle override brackets its super call with the monitoring agent's hooks. This one
     * starts tracing before the base class creates the page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key code to the agent, then keeps the normal key handling.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Marks the activity as stopped for the agent's foreground tracking before the normal stop.
     */
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
