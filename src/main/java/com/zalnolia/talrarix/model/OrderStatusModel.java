/*
 * Adds Serializable to the base library's OrderStatusModel; both constructors only pass through to
 * the superclass.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

@SuppressWarnings("unused")
public class OrderStatusModel extends com.talrarix.base.model.order.OrderStatusModel implements Serializable {
    public OrderStatusModel() {
    }

    public OrderStatusModel(int orderType, String state, String detailInfo) {
        super(orderType, state, detailInfo);
    }
}
