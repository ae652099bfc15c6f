package com.zalnolia.talrarix.model;

import java.util.List;

/**
 * 订单列表的一页: the orders, and ifDropDown "1" when older orders can be viewed below them.
 */
public class OrderListDropDownModel {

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
