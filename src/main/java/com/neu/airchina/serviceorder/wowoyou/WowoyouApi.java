/*
 * Gathers the hotel-order requests, status checks and page navigation used by the Wowoyou order
 * pages. Each request method packs its arguments into a map with snake_case keys and sends it
 * through WlRequestHelper to one procedure of the ACActivity adapter; the reply goes to the given
 * listener. The status methods turn string flags and integer status indexes into yes/no answers,
 * and getButtonMode combines them into the detail page's button count. The navigation methods
 * start the order activities, passing the order map as a Serializable extra or a JSON product
 * string.
 */
package com.neu.airchina.serviceorder.wowoyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.pay.PaymentActivity;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 窝窝游
 * 订单的后台接口（ACActivity）、订单状态的判断与各页面之间的跳转
 */
public final class WowoyouApi {

    /**
     * Adapter name used by every request in this class.
     */
    private static final String ADAPTER = "ACActivity";

    /**
     * Private constructor; only the static members are used.
     */
    private WowoyouApi() {
    }

    // ---------------- 接口 ----------------

    /**
     * 取消订单
     *
     * @param flag "0"首次提交，"1"用户看过后台提示后再次确认
     */
    public static void cancelOrder(String registerNumber, String orderNo, String flag, String remark,
            String totalMoney, String taxInfo, WLResponseListener listener) {
        // Arguments go in as given, nulls included. The separate flag key is always sent as "0",
        // independent of the flag parameter, which travels as cancel_confirm.
        Map<String, Object> params = new HashMap<>();
        params.put("register_number", registerNumber);
        params.put("order_no", orderNo);
        params.put("cancel_confirm", flag);
        params.put("remark", remark);
        params.put("flag", "0");
        params.put("total_money", totalMoney);
        params.put("tax_info", taxInfo);
        WlRequestHelper.request(ADAPTER, "cancelOrder", listener, params);
    }

    /**
     * 变更订单（联系电话、入住人）
     */
    public static void changeOrder(String registerNumber, String orderNo, String contactTel, String roomUsernameList,
            WLResponseListener listener) {
        // roomUsernameList is sent as a single string under room_username_list.
        Map<String, Object> params = new HashMap<>();
        params.put("register_number", registerNumber);
        params.put("order_no", orderNo);
        params.put("contact_tel", contactTel);
        params.put("room_username_list", roomUsernameList);
        WlRequestHelper.request(ADAPTER, "changeOrder", listener, params);
    }

    /**
     * 支付前校验价格，回复的is_pay为"0"时订单已支付
     */
    public static void requestPay(String userId, String registerNumber, String money, String orderNo, String cityId,
            String hotelId, String hotelName, String checkIn, String checkOut, String rateCode, String roomCount,
            WLResponseListener listener) {
        // The procedure called is checkPrice. Whether payment goes ahead is decided from its reply
        // by the listener, not here.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("register_number", registerNumber);
        params.put("money", money);
        params.put("order_no", orderNo);
        params.put("city_id", cityId);
        params.put("hotel_id", hotelId);
        params.put("hotel_name", hotelName);
        params.put("check_in", checkIn);
        params.put("check_out", checkOut);
        params.put("rate_code", rateCode);
        params.put("room_count", roomCount);
        WlRequestHelper.request(ADAPTER, "checkPrice", listener, params);
    }

    /**
     * 提交评价
     *
     * @param imageUrls 已上传图片的地址，未选图片时为空
     */
    public static void submitEvaluate(String userId, String registerNumber, String orderNo, String hotelId,
            String content, String score, String roomName, List<String> imageUrls, String lastName,
            String firstName, WLResponseListener listener) {
        // imageUrls is put in as the List itself, not joined into one string.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("register_number", registerNumber);
        params.put("order_no", orderNo);
        params.put("hotel_id", hotelId);
        params.put("content", content);
        params.put("score", score);
        params.put("room_name", roomName);
        params.put("images", imageUrls);
        params.put("last_name", lastName);
        params.put("first_name", firstName);
        WlRequestHelper.request(ADAPTER, "feedBack", listener, params);
    }

    /**
     * 查询评价详情
     */
    public static void queryEvaluate(String registerNumber, WLResponseListener listener) {
        // Only the register number identifies the evaluation to fetch.
        Map<String, Object> params = new HashMap<>();
        params.put("register_number", registerNumber);
        WlRequestHelper.request(ADAPTER, "getFeedBackContent", listener, params);
    }

    // ---------------- 状态 ----------------

    /** REGISTER_STATUS为"1"：待支付 */
    public static boolean isWaitingPay(String registerStatus) {
        return "1".equals(registerStatus);
    }

    /**
     * Alias of isWaitingPay; both are true only for status "1".
     */
    public static boolean needPay(String registerStatus) {
        return isWaitingPay(registerStatus);
    }

    /** REGISTER_STATUS为"3"时才可评价/查看评价 */
    public static boolean canComment(String registerStatus, String isComment) {
        // Commenting is allowed for status "3" with isComment "1". Viewing instead wants isComment
        // "0", so for one order at most one of the two is true.
        return "3".equals(registerStatus) && "1".equals(isComment);
    }

    public static boolean canViewComment(String registerStatus, String isComment) {
        return "3".equals(registerStatus) && "0".equals(isComment);
    }

    /**
     * As with the other flag checks, only "1" counts; null or any other value is false.
     */
    public static boolean canChange(String changeFlag) {
        return "1".equals(changeFlag);
    }

    public static boolean canViewConfirmation(String confirmFlag) {
        return "1".equals(confirmFlag);
    }

    public static boolean canCancel(String cancelFlag) {
        return "1".equals(cancelFlag);
    }

    /**
     * 详情页底部按钮：0无按钮，1一个按钮（支付，或确认单/变更/评价/查看评价其一），2两个按钮（左变更/评价/查看评价，右确认单）
     */
    public static int getButtonMode(String registerStatus, String changeFlag, String confirmFlag, String isComment) {
        // Payment takes priority: an order waiting for payment gets exactly one button whatever
        // the other flags say.
        if (needPay(registerStatus)) {
            return 1;
        }
        // Example: status "3", isComment "1", changeFlag "0" and confirmFlag "1" make other true
        // with confirmation allowed, so the mode is 2. With confirmFlag "0" it becomes 1. With
        // isComment "2", changeFlag "0" and confirmFlag "0" nothing applies, so the mode is 0.
        boolean other = canChange(changeFlag) || canComment(registerStatus, isComment)
                || canViewComment(registerStatus, isComment);
        if (canViewConfirmation(confirmFlag)) {
            return other ? 2 : 1;
        }
        return other ? 1 : 0;
    }

    /** ORDER_STATUS（下标见WowoyouPage.ORDER_STATUS_NAMES）：已取消、已退订 */
    public static boolean isCancelStatus(int status) {
        // Indexes 4 and 5 of ORDER_STATUS_NAMES.
        return status == 4 || status == 5;
    }

    /** 待确认、变更待确认时说明二次确认时长，已取消、已退订时另有说明 */
    public static boolean isTripIconVisible(int status) {
        // True for indexes 0, 3, 4 and 5. hasStatusTip gives the same answer, and
        // isAlternateStatusTip picks out the cancel pair among them.
        return status == 0 || status == 3 || isCancelStatus(status);
    }

    public static boolean hasStatusTip(int status) {
        return isTripIconVisible(status);
    }

    public static boolean isAlternateStatusTip(int status) {
        return isCancelStatus(status);
    }

    // ---------------- 跳转 ----------------

    /** 取消规则 */
    public static void showCancelPolicy(Context context, String cancelPolicy, String cancelTag) {
        // An empty tag falls back to a fixed title.
        DialogUtils.showTitledAlert(context, cancelPolicy, StringUtils.isEmpty(cancelTag) ? "取消规则" : cancelTag);
    }

    public static void openCancelOrder(Context context, Map<String, Object> order) {
        // The map is cast to Serializable. A runtime type that does not implement it throws
        // ClassCastException here.
        context.startActivity(new Intent(context, WowoyouOrderCancelActivity.class).putExtra("order", (Serializable) order));
    }

    public static void openChange(Context context, Map<String, Object> order) {
        context.startActivity(new Intent(context, WowoyouOrderChangeActivity.class).putExtra("order", (Serializable) order));
    }

    public static void openConfirmation(Context context, Map<String, Object> order) {
        context.startActivity(new Intent(context, WowoyouOrderConfirmActivity.class).putExtra("order", (Serializable) order));
    }

    public static void openComment(Activity activity, Map<String, Object> order, int requestCode) {
        // Started for a result, so the caller can react through the request code when the comment
        // page returns.
        activity.startActivityForResult(new Intent(activity, WowoyouEvaluateActivity.class)
                .putExtra("order", (Serializable) order), requestCode);
    }

    public static void openCommentDetails(Context context, String registerNumber) {
        context.startActivity(new Intent(context, WowoyouShowEvaluateActivity.class).putExtra("register_number", registerNumber));
    }

    /**
     * Alias of openCommentDetails.
     */
    public static void showEvaluation(Context context, String registerNumber) {
        openCommentDetails(context, registerNumber);
    }

    /** 评价提交成功页 */
    public static void openSuccessPage(Context context, String registerNumber) {
        context.startActivity(new Intent(context, WowoyouEvaluateSuccessActivity.class).putExtra("register_number", registerNumber));
    }

    /**
     * 结果页
     *
     * @param statusTag WowoyouPage.ORDER_ACTIONS之一："pay"、"change_flag"、"cancel"
     */
    public static void openResultPage(Context context, String registerNumber, String statusTag, String hotelName) {
        // The result page gets a JSON string rather than a map, carrying REGISTER_NUMBER,
        // HOTEL_NAME and status_tag.
        Map<String, Object> product = new HashMap<>();
        product.put("REGISTER_NUMBER", registerNumber);
        product.put("HOTEL_NAME", hotelName);
        product.put("status_tag", statusTag);
        context.startActivity(new Intent(context, WowoyouOrderPaySuccessActivity.class)
                .putExtra("product", JsonUtils.toJson(product)));
    }

    /** 已支付的订单直接进支付成功页 */
    public static void openPayResult(Context context, String registerNumber, String totalMoney, String hotelName) {
        Map<String, Object> product = new HashMap<>();
        product.put("REGISTER_NUMBER", registerNumber);
        product.put("HOTEL_NAME", hotelName);
        product.put("TOTAL_MONEY", totalMoney);
        // ORDER_ACTIONS[0] is "pay", so the result page shows this as a payment result.
        product.put("status_tag", WowoyouPage.ORDER_ACTIONS[0]);
        context.startActivity(new Intent(context, WowoyouOrderPaySuccessActivity.class)
                .putExtra("product", JsonUtils.toJson(product)));
    }

    /**
     * 去支付
     *
     * @param roomDesc    入住日期、晚数与间数
     * @param payDateLimit 支付时限，超时订单自动取消
     */
    public static void openPayment(Context context, String registerNumber, String totalMoney, String hotelName,
            String roomName, String roomDesc, String payDateLimit) {
        // Declared as HashMap so putSerializable accepts it. The lower-case keys describe the
        // order for payment, and the upper-case keys plus status_tag mirror the success-page
        // product.
        HashMap<String, Object> product = new HashMap<>();
        product.put("hotel_name", hotelName);
        product.put("room_name", roomName);
        product.put("room_desc", roomDesc);
        product.put("cancel_time", payDateLimit);
        // 支付成功页读取
        product.put("REGISTER_NUMBER", registerNumber);
        product.put("HOTEL_NAME", hotelName);
        product.put("TOTAL_MONEY", totalMoney);
        product.put("status_tag", WowoyouPage.ORDER_ACTIONS[0]);
        Bundle bundle = new Bundle();
        // The register number doubles as the payment order id, and the two booleans tell
        // PaymentActivity which flow launched it.
        bundle.putString("orderId", registerNumber);
        bundle.putString("orderAmount", totalMoney);
        bundle.putBoolean("isFromOrderDetails", true);
        bundle.putBoolean("isFromWowoyou", true);
        bundle.putSerializable("product", product);
        context.startActivity(new Intent(context, PaymentActivity.class).putExtras(bundle));
    }

    /**
     * Alias of openPayment with the same arguments.
     */
    public static void startPayment(Context context, String registerNumber, String totalMoney, String hotelName,
            String roomName, String roomDesc, String payDateLimit) {
        openPayment(context, registerNumber, totalMoney, hotelName, roomName, roomDesc, payDateLimit);
    }
}
