/*
 * Shared string tables: order action tags, which double as result-page status tags, and order
 * status names indexed by the numeric status.
 */
package com.neu.airchina.serviceorder.wowoyou;

/**
 * 窝窝游
 * 各页面共用的订单操作标记与订单状态名称
 */
public interface WowoyouPage {

    /**
     * 订单操作：详情页按钮的tag，也是结果页"status_tag"的取值（支付、查看确认单、变更、评价、查看评价、取消）
     */
    String[] ORDER_ACTIONS = {"pay", "confirm_flag", "change_flag", "is_comment", "show_comment", "cancel"};

    /** 详情页按钮的tag，按ORDER_ACTIONS的前五项 */
    String[] buttonTags = ORDER_ACTIONS;

    /**
     * 订单状态名称，下标即ORDER_STATUS（查找订单页按同样的顺序上送orderStatus）
     */
    String[] ORDER_STATUS_NAMES = {"待确认", "待支付", "待入住", "变更待确认", "已取消", "已退订", "已入住", "已完成"};

    /**
     * Another name for ORDER_STATUS_NAMES; both refer to the same array.
     */
    String[] statusTexts = ORDER_STATUS_NAMES;
}
