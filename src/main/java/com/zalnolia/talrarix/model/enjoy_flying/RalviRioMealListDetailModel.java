/*
 * Holds two ArrayList fields, one of MealClickMealDetailsModel and one of OrderListModel, both
 * null until set and shared with the caller once set.
 */
package com.zalnolia.talrarix.model.enjoy_flying;

import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.OrderListModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes both lists and their elements, so it works only while both element
 * types are serializable.
 */
public class RalviRioMealListDetailModel implements Serializable{

    private ArrayList<MealClickMealDetailsModel> data;
    private ArrayList<OrderListModel> orderList;

    public ArrayList<MealClickMealDetailsModel> getData() {
        return data;
    }

    public ArrayList<OrderListModel> getOrderList() {
        return orderList;
    }

    public void setData(ArrayList<MealClickMealDetailsModel> data) {
        this.data = data;
    }

    public void setOrderList(ArrayList<OrderListModel> orderList) {
        this.orderList = orderList;
    }
}
