/*
 * Describes one store's part of an order, with status, member, store and price fields plus its
 * goods, payment entries and postal address; instances are held in MallOrderInfo's storeOrderList.
 */
package com.neu.talrarix.model;

import com.neu.airchina.model.BuyerPostalAddress;
import com.neu.airchina.model.GoodsList;

import java.io.Serializable;
import java.util.List;

public class MallOrderInfoTwo implements Serializable {

    public String storeOrderIdApp;
    public String statusId;
    public String statusDesc;
    public String memberName;
    public String orderType;
    public String memberId;
    public int currencyBuyingTotalPrice;
    public int mileageBuyingTotalPrice;
    public String orderIdApp;
    public String orgId;
    public String storeOrderStatusDesc;
    public String orderStatus;
    public String storeName;
    public String storeOrderStatus;
    public String createdStampApp;
    public String isReturn;
    public String invoiceInfo;
    public String storeId;
    public String isEvaluate;
    /**
     * Only this flag is a boolean; the other is-prefixed fields hold Strings.
     */
    public boolean isBigOrder;
    /**
     * Stored apart from goodsList, so nothing here keeps this count equal to the list's size.
     */
    public int goodcount;

    public List<GoodsList> goodsList;
    public List<PaymentInfo> paymentInfo;
    public BuyerPostalAddress buyerPostalAddress;
}
