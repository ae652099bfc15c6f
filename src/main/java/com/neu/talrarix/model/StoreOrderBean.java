/*
 * Models one mall order as reported to the app: Y/N ability flags, action URLs, mileage price
 * text, status and dates, plus a list of goods in the nested GoodsBean type. All values are
 * strings except the goods list, and nothing is parsed or checked. Most fields have no access
 * modifier, so code in the same package can read or write them directly as well as through the
 * accessors.
 */
package com.neu.talrarix.model;

import java.util.List;

/**
 * Getters return the stored reference and setters replace it, so a null field simply stays null
 * until set.
 */
public class StoreOrderBean {

    public String getIfBreak() {
        return ifBreak;
    }

    public void setIfBreak(String ifBreak) {
        this.ifBreak = ifBreak;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     *  "payDate":"支付时间",
     "ifPay":"是否可支付 'Y'-可支付，’N‘-不可支付",
     "goodNum":"商品总数",
     "ifConfirm":"是否可确认收货 'Y'-可确认收货，‘N-不可确认收货',
     "ifAfterSale":"是否可申请售后 'Y'-可申请，’N-不可申请",
     "afterSaleUrl":"售后链接，可申请售后时候返回",
     "goodsBeanList":"可争议的商品列表",
     */
    String payDate;//支付时间
    /**
     * The flags here hold 'Y' or 'N' as text per their comments; compare with "Y".equals(ifPay) so
     * a null flag counts as not allowed without throwing.
     */
    String ifPay;//是否可支付 'Y'-可支付，‘N-不可支付
    String goodNum;//商品总数
    String ifConfirm;//是否可确认收货 'Y'-可确认收货，‘N-不可确认收货
    String ifAfterSale;//是否可申请售后 'Y'-可申请，’N-不可申请
    String afterSaleUrl;//售后链接，可申请售后时候返回
    String ifCancel;//是否可以取消订单
    /**
     * Has accessors like the other flags, but no documented values.
     */
    String ifBreak;
    String completedDate;//订单完成日期
    String cancelReason;//取消原因

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getIfPay() {
        return ifPay;
    }

    public void setIfPay(String ifPay) {
        this.ifPay = ifPay;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getIfConfirm() {
        return ifConfirm;
    }

    public void setIfConfirm(String ifConfirm) {
        this.ifConfirm = ifConfirm;
    }

    public String getIfAfterSale() {
        return ifAfterSale;
    }

    public void setIfAfterSale(String ifAfterSale) {
        this.ifAfterSale = ifAfterSale;
    }

    public String getAfterSaleUrl() {
        return afterSaleUrl;
    }

    public void setAfterSaleUrl(String afterSaleUrl) {
        this.afterSaleUrl = afterSaleUrl;
    }

    public String getIfCancel() {
        return ifCancel;
    }

    public void setIfCancel(String ifCancel) {
        this.ifCancel = ifCancel;
    }

    public List<GoodsBean> getGoodsBeanList() {
        return goodsBeanList;
    }

    public void setGoodsBeanList(List<GoodsBean> goodsBeanList) {
        this.goodsBeanList = goodsBeanList;
    }

    /**
     * Null until setGoodsBeanList is called, since no initialiser creates a list; the setter keeps
     * the very list it is given.
     */
    List<GoodsBean> goodsBeanList
            ;//"可争议的商品列表",


    /**
     *     "displayId":"订单编号",
     "evaluateUrl":"评价链接，可评价时返回",
     "payUrl":"支付链接，可支付时返回",
     "ifDetail":"是否可查看详情 'Y'-可查看，‘N-不可查看",
     "ifLogistics":"是否可查看物流 'Y'-可查看，’N-不可查看",
     "orderId":"订单号",
     "orderType":"订单类型",
     "storeOrderId":"商城订单号",
     "mileageBuyingTotalPrice":"里程购买总价，以字符串传输，小数部分补零整数部分有多少位字符串长度就设置为多少，如果里程不足则显示：0 里程  10元（不是按照9XXXXXXX000格式）",
     "storeOrderStatus":"商城订单状态",
     "createdStamp":"创建时间",
     "ifEvaluate":"是否可评价 'Y'-可评价，‘N’-不可评价",
     */
    String displayId;
    String evaluateUrl;
    String payUrl;
    String ifDetail;
    String ifLogistics; //是否可查看物流
    String orderId ;
    String orderType;
    String storeOrderId;
    /**
     * Kept as text, so the exact digits and padding the sender chose stay unchanged; converting to
     * a number would drop trailing zeros.
     */
    String mileageBuyingTotalPrice;//里程购买总价
    String storeOrderStatus;
    String createdStamp;
    String ifEvaluate;

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getEvaluateUrl() {
        return evaluateUrl;
    }

    public void setEvaluateUrl(String evaluateUrl) {
        this.evaluateUrl = evaluateUrl;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getIfDetail() {
        return ifDetail;
    }

    public void setIfDetail(String ifDetail) {
        this.ifDetail = ifDetail;
    }

    public String getIfLogistics() {
        return ifLogistics;
    }

    public void setIfLogistics(String ifLogistics) {
        this.ifLogistics = ifLogistics;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStoreOrderId() {
        return storeOrderId;
    }

    public void setStoreOrderId(String storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

    public String getMileageBuyingTotalPrice() {
        return mileageBuyingTotalPrice;
    }

    public void setMileageBuyingTotalPrice(String mileageBuyingTotalPrice) {
        this.mileageBuyingTotalPrice = mileageBuyingTotalPrice;
    }

    public String getStoreOrderStatus() {
        return storeOrderStatus;
    }

    public void setStoreOrderStatus(String storeOrderStatus) {
        this.storeOrderStatus = storeOrderStatus;
    }

    public String getCreatedStamp() {
        return createdStamp;
    }

    public void setCreatedStamp(String createdStamp) {
        this.createdStamp = createdStamp;
    }

    public String getIfEvaluate() {
        return ifEvaluate;
    }

    public void setIfEvaluate(String ifEvaluate) {
        this.ifEvaluate = ifEvaluate;
    }

    /**
     * Static nested, so goods can be created and filled without any StoreOrderBean instance; it is
     * attached only by placing it in goodsBeanList.
     */
    public static class GoodsBean{
        String goodId;
        String goodsName;
        String goodsUrl;
        String imgUrl;
        /**
         * The quantity is text, so totals against goodNum need parsing first.
         */
        String goodQuantity;
        String returnUrl;

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getIfReturn() {
            return ifReturn;
        }

        public void setIfReturn(String ifReturn) {
            this.ifReturn = ifReturn;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        /**
         * Declared between accessors; placement has no effect, and it defaults to null like the
         * other goods fields.
         */
        String ifReturn;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getGoodQuantity() {
            return goodQuantity;
        }

        public void setGoodQuantity(String goodQuantity) {
            this.goodQuantity = goodQuantity;
        }

        public String getMileageBuyingUnitPrice() {
            return mileageBuyingUnitPrice;
        }

        public void setMileageBuyingUnitPrice(String mileageBuyingUnitPrice) {
            this.mileageBuyingUnitPrice = mileageBuyingUnitPrice;
        }

        /**
         * Unit price text per item, kept as a String like the order's total mileage price.
         */
        String mileageBuyingUnitPrice;

    }
}
