/*
 * Data holder for a mall order detail, with a getter and setter per field and nested lists of
 * store orders and goods. Every value, including counts, prices and flags, is a String, so callers
 * parse numbers and compare flags as text. Nothing is initialized, so any field, lists included,
 * is null until set.
 */
package com.neu.airchina.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单详情: 收货信息、订单状态与各操作是否可用的标记("1"可用), 以及每个店铺订单(StoreDetailBean)的商品(GoodDetailBean)
 */
public class OrderDetailBean implements Serializable {

    private String orderId;
    private String orderStatus;
    private String orderType;
    private String toName;
    private String telecomNumber;
    private String address;
    /**
     * Order total in miles, as text.
     */
    private String totalMileageCountPrice;
    /**
     * Number of goods, as text; parse before use.
     */
    private String goodNum;
    /**
     * Creation time as received; its format is not checked here.
     */
    private String createdStamp;
    /**
     * Each of these four flags gates one order action; null means the flag was never set.
     */
    private String ifCancel;
    private String ifConfirm;
    private String ifLogistics;
    private String ifPay;
    /**
     * Null until set; no empty list is created here.
     */
    private List<StoreDetailBean> storeDetailBeanList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getTelecomNumber() {
        return telecomNumber;
    }

    public void setTelecomNumber(String telecomNumber) {
        this.telecomNumber = telecomNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTotalMileageCountPrice() {
        return totalMileageCountPrice;
    }

    public void setTotalMileageCountPrice(String totalMileageCountPrice) {
        this.totalMileageCountPrice = totalMileageCountPrice;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getCreatedStamp() {
        return createdStamp;
    }

    public void setCreatedStamp(String createdStamp) {
        this.createdStamp = createdStamp;
    }

    public String getIfCancel() {
        return ifCancel;
    }

    public void setIfCancel(String ifCancel) {
        this.ifCancel = ifCancel;
    }

    public String getIfConfirm() {
        return ifConfirm;
    }

    public void setIfConfirm(String ifConfirm) {
        this.ifConfirm = ifConfirm;
    }

    public String getIfLogistics() {
        return ifLogistics;
    }

    public void setIfLogistics(String ifLogistics) {
        this.ifLogistics = ifLogistics;
    }

    public String getIfPay() {
        return ifPay;
    }

    public void setIfPay(String ifPay) {
        this.ifPay = ifPay;
    }

    public List<StoreDetailBean> getStoreDetailBeanList() {
        return storeDetailBeanList;
    }

    public void setStoreDetailBeanList(List<StoreDetailBean> storeDetailBeanList) {
        // Stores the list itself, so later changes to it show through the getter.
        this.storeDetailBeanList = storeDetailBeanList;
    }

    /**
     * 店铺订单: ifFlight 为 "1" 时在机场免费领取, 为 "2" 时积分商城购买
     */
    public static class StoreDetailBean implements Serializable {

        /**
         * Store-level order id; the whole order is identified by orderId in the outer bean.
         */
        private String storeOrderId;
        private String ifFlight;
        /**
         * A text flag like the others, kept next to the URL it goes with.
         */
        private String ifEvaluate;
        private String evaluateUrl;
        /**
         * Null until set; an order with several stores holds one entry each.
         */
        private List<GoodDetailBean> goodDetailBeanList;

        public String getStoreOrderId() {
            return storeOrderId;
        }

        public void setStoreOrderId(String storeOrderId) {
            this.storeOrderId = storeOrderId;
        }

        public String getIfFlight() {
            return ifFlight;
        }

        public void setIfFlight(String ifFlight) {
            this.ifFlight = ifFlight;
        }

        public String getIfEvaluate() {
            return ifEvaluate;
        }

        public void setIfEvaluate(String ifEvaluate) {
            this.ifEvaluate = ifEvaluate;
        }

        public String getEvaluateUrl() {
            return evaluateUrl;
        }

        public void setEvaluateUrl(String evaluateUrl) {
            this.evaluateUrl = evaluateUrl;
        }

        public List<GoodDetailBean> getGoodDetailBeanList() {
            return goodDetailBeanList;
        }

        public void setGoodDetailBeanList(List<GoodDetailBean> goodDetailBeanList) {
            // Stores the list itself, so later changes to it show through the getter.
            this.goodDetailBeanList = goodDetailBeanList;
        }
    }

    /**
     * 订单中的商品: quantity 为数量, mileageBuyingUnitPrice 为单价(里程)
     */
    public static class GoodDetailBean implements Serializable {

        private String goodId;
        private String goodsName;
        private String imgUrl;
        /**
         * Unit price in miles as text; once parsed, quantity "2" at "1500" comes to 3000 miles.
         */
        private String mileageBuyingUnitPrice;
        /**
         * Count as text, like every other number in this bean.
         */
        private String quantity;

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getMileageBuyingUnitPrice() {
            return mileageBuyingUnitPrice;
        }

        public void setMileageBuyingUnitPrice(String mileageBuyingUnitPrice) {
            this.mileageBuyingUnitPrice = mileageBuyingUnitPrice;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
