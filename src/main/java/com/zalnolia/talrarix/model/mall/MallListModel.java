/*
 * Holds one row of the mall order list for a multi-item list adapter, and getItemType hands the
 * adapter the row's type. The StoreOrderBean constructor copies the order-level fields.
 * convertGood fills the fields of one goods entry. A row built with the no-argument constructor
 * and then convertGood carries only goods data.
 */
package com.zalnolia.talrarix.model.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单列表项
 */
public class MallListModel implements MultiItemEntity, Serializable {
    // 标题
    public static final int MALL_LIST_TYPE_TITLE = 0;
    // 商品
    public static final int MALL_LIST_TYPE_GOOD = 1;
    /**
     * Neither constructor sets this, so it stays 0 (MALL_LIST_TYPE_TITLE) until a caller assigns
     * it, for example 1 for a goods row.
     */
    public int type;
    // 商品订单id
    public String storeOrderId;
    // 订单状态
    public String storeOrderStatus;
    // 创建时间
    public String createdStamp;
    // 是否允许取消 [是:Y/否:N]
    public String ifCancel;
    // 是否允许评价 [是:Y/否:N]
    public String ifEvaluate;
    // 评价url
    public String evaluateUrl;
    // 售后状态 [是:Y/否:N]
    public String ifAfterSale;
    // 售后url
    public String afterSaleUrl;
    // 商品名称
    public String goodsName;
    // 图片地址
    public String imgUrl;
    // goodNum 该订单下商品数量
    public String goodNum;
    //是否是最后一个模块
    public boolean isLastModle = false;
    //需要消耗得里程
    public String mileageBuyingTotalPrice;
    // 是否展示订单详情
    public String ifDetail;
    //goods数量
    public String goodQuantity;
    //商品id
    public String goodId;
    //商品详情url
    public String goodsUrl;
    /**
     * This is the same list object as in the source StoreOrderBean, not a copy, so a change made
     * through either one is seen by both.
     */
    public List<StoreOrderBean.GoodsBean> goodsBeanList;
    //购买商品单价里程
    public String mileageBuyingUnitPrice;
    //是否需要物流
    public String ifLogistics;
    //goods 是否允许退货退款
    public String ifReturn;
    //goods 退货url
    public String returnUrl;
    //是否允许再次付款
    public String ifPay;
    //付款url地址
    public String payUrl;
    public String displayId;
    //是否允许确认收货
    public String ifConfirm;
    //是否显示异常按钮
    public String ifBreak;

    public String cancelReason;

    //order 订单号
    public String orderId;
    public String orderType;
    public String completedDate;
    public String payDate;
    public String storeName;


    /**
     * Copies only the per-goods fields. Order-level fields and type are left as they were, and the
     * bean's separate quantity field is not read.
     */
    public void convertGood(StoreOrderBean.GoodsBean goodsBean) {
        this.ifReturn = goodsBean.ifReturn;
        this.returnUrl = goodsBean.returnUrl;
        this.goodsName = goodsBean.goodsName;
        this.goodsUrl = goodsBean.goodsUrl;
        this.imgUrl = goodsBean.imgUrl;
        this.goodQuantity = goodsBean.goodQuantity;
        this.mileageBuyingUnitPrice = goodsBean.mileageBuyingUnitPrice;
        this.goodId = goodsBean.goodId;
    }

    @Override
    public int getItemType() {
        return type;
    }


    /**
     * Copies order fields only, including the goods list reference. goodsName, goodId, imgUrl and
     * the other goods fields stay null unless convertGood is called afterwards.
     */
    public MallListModel(StoreOrderBean model) {
        this.completedDate = model.completedDate;
        this.payDate = model.payDate;
        this.orderId = model.orderId;
        this.orderType = model.orderType;
        this.storeOrderId = model.storeOrderId;
        this.mileageBuyingTotalPrice = model.mileageBuyingTotalPrice;
        this.storeOrderStatus = model.storeOrderStatus;
        this.createdStamp = model.createdStamp;
        this.ifCancel = model.ifCancel;
        this.ifEvaluate = model.ifEvaluate;
        this.ifDetail = model.ifDetail;
        this.ifLogistics = model.ifLogistics;
        this.evaluateUrl = model.evaluateUrl;
        this.payUrl = model.payUrl;
        this.displayId = model.displayId;
        this.ifAfterSale = model.ifAfterSale;
        this.afterSaleUrl = model.afterSaleUrl;
        this.ifConfirm = model.ifConfirm;
        this.goodNum = model.goodNum;
        this.ifPay = model.ifPay;
        this.cancelReason = model.cancelReason;
        this.ifBreak = model.ifBreak;
        this.goodsBeanList = model.goodsBeanList;
        this.storeName = model.storeName;
    }

    public MallListModel() {
    }
}
