package com.zalnolia.talrarix.model.mall;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every field type must be too. That is why GoodsBean also implements
 * Serializable; a field of a non-serializable type would make serialization fail.
 */
public class StoreOrderBean implements Serializable {

    //订单类型
    public String orderType;
    //商城订单id
    public String storeOrderId;
    //店铺名
    public String storeName;
    //订单状态
    public String storeOrderStatus;
    //创建时间
    public String createdStamp;
    //选填	是否允许取消 [是:Y/否:N]
    public String ifCancel;
    //选填	是否允许评价 [是:Y/否:N]
    public String ifEvaluate;
    //选填	评价url
    public String evaluateUrl;
    //选填	售后状态 [是:Y/否:N]
    public String ifAfterSale;
    //选填	售后url
    public String afterSaleUrl;
    //选填	该订单下商品数量
    public String goodNum;
    //选填	需要消耗得里程
    public String mileageBuyingTotalPrice;
    // 选填	是否需要物流
    public String ifLogistics;
    // 是否展示订单详情
    public String ifDetail;
    public String displayId;
    //选填	是否允许确认收货
    public String ifConfirm;
    //选填	是否允许再次付款
    public String ifPay;
    //选填	付款url地址
    public String payUrl;
    //选填	是否显示异常按钮
    public String ifBreak;
    public String cancelReason;
    //order 订单号
    public String orderId;
    //付款时间
    public String payDate;
    //完成时间
    public String completedDate;

    /**
     * MallListModel's constructor keeps this same list rather than a copy.
     */
    public List<GoodsBean> goodsBeanList;

    public static class GoodsBean implements Serializable {

        //商品名称
        public String goodsName;
        //图片地址
        public String imgUrl;
        //goods数量
        public String goodQuantity;
        /**
         * Kept apart from goodQuantity. MallListModel.convertGood reads only goodQuantity.
         */
        public String quantity;
        //购买商品单价里程
        public String mileageBuyingUnitPrice;
        //商品id
        public String goodId;
        //商品详情url
        public String goodsUrl;
        //goods 是否允许退货退款
        public String ifReturn;
        //goods 退货url
        public String returnUrl;

    }

}
