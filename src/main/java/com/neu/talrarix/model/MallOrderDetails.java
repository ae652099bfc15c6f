/*
 * Holds one mall order as plain public fields in three nested levels: the order with its two price
 * totals, its per-store orders, and each store order's line items. No constructor or method runs,
 * so unset fields stay at Java defaults (null lists and strings, zero numbers), and readers must
 * check the lists for null before iterating.
 */
package com.neu.talrarix.model;

import java.util.List;

public class MallOrderDetails {

    public String orderId;
    /**
     * Totals and prices are int fields, so they cannot hold fractional amounts.
     */
    public int totalCurrencyCountPrice;
    public int totalMileageCountPrice;
    public List<StoreOrderVoListBean> storeOrderVoList;

    public static class StoreOrderVoListBean {

        /**
         * Markers such as isEvaluate, isClose and isSettled are ints rather than booleans, so
         * callers compare them against numbers.
         */
        public int isEvaluate;
        public long storeOrderId;
        public String storeOrderStatus;
        public int orderId;
        public String postCode;
        public String address;
        public String toName;
        public String storeName;
        public int storeId;
        public String telecomNumber;
        public int currencyCountPrice;
        public long postAddressId;
        public int mileageCountPrice;
        public String storeOrderStatusApp;
        public String createdStamp;
        public int isClose;
        public int isSettled;
        public List<StoreOrderItemListBean> storeOrderItemList;

        public static class StoreOrderItemListBean {

            public int currencyBuyingTotalPrice;
            public int currencySettleTotalPrice;
            public int currencyBuyingUnitPrice;
            public int quantity;
            public int mileageBuyingTotalPrice;
            public int currencySettleUnitPrice;
            public int currencySaleUnitPrice;
            public int storeOrderItemSeqId;
            public int mileageBuyingUnitPrice;
            public String imgUrl;
            public int cancelQuautity;
            public String goodsName;
            public String goodsSpecDesc;
            public long storeOrderId;
            public int goodsId;
            public String goodsUrl;
            public int goodsSpecId;
            public int mileageSaleUnitPrice;
        }
    }
}
