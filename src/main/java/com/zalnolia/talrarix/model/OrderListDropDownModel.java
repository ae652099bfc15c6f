/*
 * One page of orders plus the drop-down flag, with plain getters and setters and no logic of its
 * own.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.List;

/**
 * desc：订单列表----一页订单，ifDropDown 为 "1" 时列表末尾显示"查看往期订单"
 */
public class OrderListDropDownModel implements Serializable {

    /**
     * Null until it is set.
     */
    private List<OrderListModel> orderList;

    private String ifDropDown;

    public List<OrderListModel> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListModel> orderList) {
        this.orderList = orderList;
    }

    public String getIfDropDown() {
        return ifDropDown;
    }

    public void setIfDropDown(String ifDropDown) {
        this.ifDropDown = ifDropDown;
    }
}
