/*
 * Holds the detail of one mall order as private fields with one getter and one setter each, and
 * nothing checks or converts the values. It has no constructor of its own, so every field is null
 * until a setter runs. The order splits into StoreDetailBeanListBean entries, one per store order.
 * Each entry lists its goods as StoreOrderBean.GoodsBean, the same type MallListModel.convertGood
 * takes, so the two views share one goods shape.
 */
package com.zalnolia.talrarix.model.mall;

import java.util.List;

public class MallOrderDetailsModel {

    /**
     * Unlike StoreOrderBean, there is no storeName, payDate or completedDate here. Detail screens
     * only get the fields declared in this class.
     */
    private String orderId;
    private String orderStatus;
    private String toName;
    private String telecomNumber;
    private String address;
    private String totalMileageCountPrice;
    /**
     * These flags are plain strings with no defaults or parsing, so null, an empty string or any
     * other value is stored and returned unchanged. Callers must compare against the exact
     * expected text themselves.
     */
    private String ifCancel;
    private String ifEvaluate;
    private String ifLogistics;
    private String ifPay;
    private String payUrl;
    private String ifConfirm;
    private String createdStamp;
    private String goodNum;
    private String orderType;
    /**
     * Can be null or empty. An order with no store entries is not rejected here.
     */
    private List<StoreDetailBeanListBean> storeDetailBeanList;

    public String getAddress() {
        return address;
    }

    public String getCreatedStamp() {
        return createdStamp;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public String getIfCancel() {
        return ifCancel;
    }

    public String getIfConfirm() {
        return ifConfirm;
    }

    public String getIfEvaluate() {
        return ifEvaluate;
    }

    public String getIfLogistics() {
        return ifLogistics;
    }

    public String getIfPay() {
        return ifPay;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this model.
     */
    public List<StoreDetailBeanListBean> getStoreDetailBeanList() {
        return storeDetailBeanList;
    }

    public String getTelecomNumber() {
        return telecomNumber;
    }

    public String getToName() {
        return toName;
    }

    public String getTotalMileageCountPrice() {
        return totalMileageCountPrice;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreatedStamp(String createdStamp) {
        this.createdStamp = createdStamp;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public void setIfCancel(String ifCancel) {
        this.ifCancel = ifCancel;
    }

    public void setIfConfirm(String ifConfirm) {
        this.ifConfirm = ifConfirm;
    }

    public void setIfEvaluate(String ifEvaluate) {
        this.ifEvaluate = ifEvaluate;
    }

    public void setIfLogistics(String ifLogistics) {
        this.ifLogistics = ifLogistics;
    }

    public void setIfPay(String ifPay) {
        this.ifPay = ifPay;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    /**
     * Stores the given reference without copying; a later change to the caller's list also shows
     * up here.
     */
    public void setStoreDetailBeanList(List<StoreDetailBeanListBean> storeDetailBeanList) {
        this.storeDetailBeanList = storeDetailBeanList;
    }

    public void setTelecomNumber(String telecomNumber) {
        this.telecomNumber = telecomNumber;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setTotalMileageCountPrice(String totalMileageCountPrice) {
        this.totalMileageCountPrice = totalMileageCountPrice;
    }

    /**
     * Groups one store order's evaluation flag and URL with its goods, so the evaluate action is
     * per store order rather than per whole order.
     */
    public static class StoreDetailBeanListBean {
        private String evaluateUrl;
        private String storeOrderId;
        private String ifEvaluate;
        /**
         * Reuses the list-page goods type rather than a detail-only class, so a goods entry from
         * here can go into MallListModel.convertGood directly.
         */
        private List<StoreOrderBean.GoodsBean> goodDetailBeanList;

        public String getEvaluateUrl() {
            return evaluateUrl;
        }

        public List<StoreOrderBean.GoodsBean> getGoodDetailBeanList() {
            return goodDetailBeanList;
        }

        public String getIfEvaluate() {
            return ifEvaluate;
        }

        public String getStoreOrderId() {
            return storeOrderId;
        }

        public void setEvaluateUrl(String evaluateUrl) {
            this.evaluateUrl = evaluateUrl;
        }

        public void setGoodDetailBeanList(List<StoreOrderBean.GoodsBean> goodDetailBeanList) {
            this.goodDetailBeanList = goodDetailBeanList;
        }

        public void setIfEvaluate(String ifEvaluate) {
            this.ifEvaluate = ifEvaluate;
        }

        public void setStoreOrderId(String storeOrderId) {
            this.storeOrderId = storeOrderId;
        }
    }
}
