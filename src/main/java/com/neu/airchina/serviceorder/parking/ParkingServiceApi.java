/*
 * Gathers static helpers for parking orders. Requests go to the ACSerOrder backend adapter through
 * WlRequestHelper, and their results reach the caller's WLResponseListener. Other helpers choose
 * the header view's display mode and handle dialogs and screen changes. Several methods only
 * forward to another method with the same arguments, so both names give the same result.
 */
package com.neu.airchina.serviceorder.parking;

import android.app.Activity;
import android.content.Intent;

import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.call.PhoneCallHelper;
import com.neu.airchina.ui.ParkingHeaderView;
import com.neu.talrarix.model.ParkingModel;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 代客泊车
 * 订单的后台接口（ACSerOrder）、头部显示与各页面之间的跳转
 */
public final class ParkingServiceApi {

    /**
     * Backend adapter name shared by every request in this class.
     */
    private static final String ADAPTER = "ACSerOrder";

    /**
     * Private so the class cannot be instantiated; all members are static.
     */
    private ParkingServiceApi() {
    }

    // ---------------- 接口 ----------------

    /** 订单详情（司机、订单、状态记录） */
    public static void queryOrderDetail(String registerNumber, WLResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        // Parameter key casing differs between procedures, for example "registernumber" here
        // against "registerNumber" in payOrder, and keys are sent exactly as written.
        params.put("registernumber", registerNumber);
        WlRequestHelper.request(ADAPTER, "querySupplier", listener, params);
    }

    public static void fetchDetails(String registerNumber, WLResponseListener listener) {
        queryOrderDetail(registerNumber, listener);
    }

    /** 取消三方订单 */
    public static void cancelOrder(String supplierOrderNumber, WLResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierOrderNumber", supplierOrderNumber);
        WlRequestHelper.request(ADAPTER, "cancelSupOrder", listener, params);
    }

    /** 修改返程航班与日期 */
    public static void changeReturnDate(String supplierOrderNumber, String returnTime, String returnFlightNo,
            WLResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        // changeReturnDate and confirmPickUp call the same procedure, modifySupOrder, and differ
        // only in the parameters they send.
        params.put("SupplierOrderNumber", supplierOrderNumber);
        params.put("ReturnFlightNO", returnFlightNo);
        params.put("ReturnFlightTime", returnTime);
        WlRequestHelper.request(ADAPTER, "modifySupOrder", listener, params);
    }

    /** 通知司机送车（更新三方订单状态） */
    public static void confirmPickUp(String supplierOrderNumber, WLResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("SupplierOrderNumber", supplierOrderNumber);
        params.put("IsUrgency", "");
        WlRequestHelper.request(ADAPTER, "modifySupOrder", listener, params);
    }

    public static void pickUp(String supplierOrderNumber, WLResponseListener listener) {
        confirmPickUp(supplierOrderNumber, listener);
    }

    /**
     * 支付前校验价格：price为减去优惠券后的应付金额，coupon为选中的优惠券（可为空）
     */
    public static void payOrder(String registerNumber, String price, String userId, WLResponseListener listener,
            Map<String, Object> coupon) {
        Map<String, Object> params = new HashMap<>();
        params.put("registerNumber", registerNumber);
        params.put("price", price);
        params.put("userId", userId);
        // A null or empty coupon map adds no coupon keys. Otherwise couponNo and couponAmount are
        // sent as coupon_no and coupon_fee.
        if (coupon != null && !coupon.isEmpty()) {
            params.put("coupon_no", coupon.get("couponNo"));
            params.put("coupon_fee", coupon.get("couponAmount"));
        }
        WlRequestHelper.request(ADAPTER, "checkSupPrice", listener, params);
    }

    /** 车辆轨迹：Parking_Trajectory为"1"时查泊车轨迹，否则查送车轨迹 */
    public static void requestTrajectory(String supplierOrderNumber, String trajectoryType, WLResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("supplierOrderNumber", supplierOrderNumber);
        // Example: "1" sends "parking", and any other value, null included, sends "returning".
        params.put("traceType", "1".equals(trajectoryType) ? "parking" : "returning");
        WlRequestHelper.request(ADAPTER, "queryTrace", listener, params);
    }

    // ---------------- 显示 ----------------

    /**
     * 头部：没有司机时不显示；状态2（取车）、5、6（送车）显示密码；其余显示司机信息
     */
    public static void updateHeaderView(String orderStatus, String ifDriver, ParkingHeaderView headerView) {
        // The driver check comes first: when ifDriver is not "1", the header is hidden whatever
        // the status.
        if (!"1".equals(ifDriver)) {
            headerView.setDisplayMode(ParkingHeaderView.DisplayMode.HIDE, orderStatus);
        } else if ("2".equals(orderStatus) || "5".equals(orderStatus) || "6".equals(orderStatus)) {
            headerView.setDisplayMode(ParkingHeaderView.DisplayMode.MIMA, orderStatus);
        } else {
            headerView.setDisplayMode(ParkingHeaderView.DisplayMode.INFO, orderStatus);
        }
    }

    public static void applyStatus(String orderStatus, String ifDriver, ParkingHeaderView headerView) {
        updateHeaderView(orderStatus, ifDriver, headerView);
    }

    /**
     * 操作结果：确定后从订单列表进入的回到列表，否则打开代客泊车订单列表
     */
    public static void showResultDialog(final Activity activity, String message, final boolean fromOrderList) {
        // A null or empty message is shown as empty text.
        DialogUtils.showMessage(activity, StringUtils.isEmpty(message) ? "" : message, new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                // The current screen always closes on confirm. The order list is opened first only
                // when the screen was not reached from it.
                if (!fromOrderList) {
                    activity.startActivity(new Intent(activity, ParkingServiceOrderActivity.class));
                }
                activity.finish();
            }
        });
    }

    public static void showCancelSuccess(Activity activity, String message, boolean fromOrderList) {
        showResultDialog(activity, message, fromOrderList);
    }

    // ---------------- 跳转 ----------------

    public static void callPhone(Activity activity, String phone) {
        PhoneCallHelper.call(activity, phone);
    }

    /** 泊车凭证 */
    public static void openVoucher(Activity activity, ParkingModel model) {
        // The model is passed as a JSON string in the "parking" extra, so the target screen has to
        // parse it back.
        activity.startActivity(new Intent(activity, ParkingPingZhengActivity.class)
                .putExtra("parking", JsonUtils.toJson(model)));
    }

    public static void showTrajectory(Activity activity, String supplierOrderNumber, String trajectoryType) {
        // The order number and the trajectory type go in the "orderNum" and "Parking_Trajectory"
        // extras.
        activity.startActivity(new Intent(activity, ParkingTrajectoryActivity.class)
                .putExtra("orderNum", supplierOrderNumber).putExtra("Parking_Trajectory", trajectoryType));
    }

    public static void openTrajectory(Activity activity, String supplierOrderNumber, String trajectoryType) {
        showTrajectory(activity, supplierOrderNumber, trajectoryType);
    }
}
