/*
 * Summarizes an order with its price totals, its per-store MallOrderInfoTwo entries and a goods
 * list; serializing it needs every list element to be Serializable too.
 */
package com.neu.talrarix.model;

import com.neu.airchina.model.GoodsList;

import java.io.Serializable;
import java.util.List;

public class MallOrderInfo implements Serializable {

    public int currencyBuyingTotalPrice;
    public int mileageBuyingTotalPrice;
    public String orderIdApp;
    public String orderStatus;
    public String cratedStampApp;

    public List<MallOrderInfoTwo> storeOrderList;
    public List<GoodsList> goodlist;
}
