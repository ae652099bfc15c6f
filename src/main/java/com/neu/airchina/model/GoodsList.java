/*
 * Holds one line of a store order as public fields with no accessors: goods and spec identifiers,
 * status and order references, quantities as text, and prices as double for currency and int for
 * mileage. isFirst and isLast are plain booleans that this class never sets itself.
 */
package com.neu.airchina.model;

public class GoodsList {
    public String goodsId;

    public String goodsSpecId;
    public String isReturn;
    public String statusId;
    public String statusDesc;
    public String storeOrderId;
    public double currencyBuyingTotalPrice;
    public String quantity;
    public boolean isLast;
    public boolean isFirst;
    public String cancelQuautity;
    public String isEvaluate;
    public String orderType;
    public String goodsOnlyId;
    public String goodsUrl;
    public String storeOrderState;
    public String goodsName;
    public int mileageBuyingTotalPrice;
    public String storeOrderItemSeqId;
    public int mileageBuyingUnitPrice;
    public boolean commeturns;
    public String goodsSpecDesc;
    public double currencyBuyingUnitPrice;
    public String orgId;
    public String imgUrl;

}
