package com.zalnolia.talrarix.model;

/**
 * 订单类型筛选项: the title shown and the order type code it selects, for example "ALL".
 */
public class OrderTypeModel {

    private final CharSequence title;
    private final String orderType;

    public OrderTypeModel(CharSequence title, String orderType) {
        this.title = title;
        this.orderType = orderType;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getOrderType() {
        return orderType;
    }
}
