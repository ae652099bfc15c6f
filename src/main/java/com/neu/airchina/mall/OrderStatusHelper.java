/*
 * Holds the order status and type codes and the checks the mall list uses to pick labels and
 * buttons. Every check calls equals on the constant, so a null status or type gives false or an
 * empty label instead of throwing. Several members are aliases: STATUS_RECEIVED is
 * STATUS_COMPLETED, isFlightOrder delegates to isAirportOrder, and isPresetDetailOrder delegates
 * to isMileageOrder.
 */
package com.neu.airchina.mall;

import android.content.Context;

/**
 * 商城订单状态（storeOrderStatus）与订单类型（orderType）
 * 查询时"8"为全部；"1"待支付，"3"待发货，"4"已发货（待确认收货），"5"已完成，"9"可取消的订单
 */
public final class OrderStatusHelper {

    public static final String STATUS_ALL = "8";
    public static final String STATUS_PENDING = "1";
    public static final String STATUS_WAITING_SHIP = "3";
    public static final String STATUS_SHIPPED = "4";
    public static final String STATUS_COMPLETED = "5";
    /** 确认收货后订单即为已完成 */
    public static final String STATUS_RECEIVED = STATUS_COMPLETED;
    public static final String STATUS_CANCELABLE = "9";

    /** 在机场免费领取的订单 */
    public static final String TYPE_AIRPORT = "AIRPORT_CONSUMER";
    /** 积分商城购买的订单 */
    public static final String TYPE_MILEAGE = "MILE_CONSUMER";

    private OrderStatusHelper() {
    }

    /**
     * Codes without a label, such as "8", "9" or null, map to an empty string, so the status text
     * view shows nothing for them.
     */
    public static String getOrderStatusText(Context context, String status) {
        if (STATUS_PENDING.equals(status)) {
            return "待支付";
        } else if (STATUS_WAITING_SHIP.equals(status)) {
            return "待发货";
        } else if (STATUS_SHIPPED.equals(status)) {
            return "已发货";
        } else if (STATUS_COMPLETED.equals(status)) {
            return "已完成";
        }
        return "";
    }

    public static boolean isWaitingReceipt(String status) {
        return STATUS_SHIPPED.equals(status);
    }

    public static boolean isCompleted(String orderType, String status) {
        return STATUS_COMPLETED.equals(status);
    }

    public static boolean isShipped(String orderType, String status) {
        return STATUS_SHIPPED.equals(status);
    }

    /** 待支付的订单可取消 */
    public static boolean isCancelable(String orderType, String status) {
        return STATUS_PENDING.equals(status);
    }

    /**
     * Matches only "9", while isCancelable matches the pending "1". The adapter offers a cancel
     * button for both codes, but on different sides.
     */
    public static boolean isCancelableStatus(String status) {
        return STATUS_CANCELABLE.equals(status);
    }

    public static boolean isAirportOrder(String orderType) {
        return TYPE_AIRPORT.equals(orderType);
    }

    public static boolean isMileageOrder(String orderType) {
        return TYPE_MILEAGE.equals(orderType);
    }

    /** 机场领取的订单：详情由列表数据构造 */
    public static boolean isFlightOrder(String orderType) {
        return isAirportOrder(orderType);
    }

    /** 积分商城订单：详情同样由列表数据构造 */
    public static boolean isPresetDetailOrder(String orderType) {
        return isMileageOrder(orderType);
    }
}
