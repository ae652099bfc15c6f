package com.neu.airchina.mall;

import com.neu.talrarix.model.StoreOrderBean;

/**
 * 商城订单列表中每个订单的操作，由列表页实现
 */
public interface OrderActionListener {

    /** 重新加载已显示的订单 */
    void refreshOrders();

    /** 确认收货 */
    void confirmReceipt(String storeOrderId);

    /** 查看物流 */
    void showLogistics(String storeOrderId, String status);

    /** 取消订单 */
    void confirmCancel(String orderId, String storeOrderId, String storeOrderStatus, boolean isStore);

    /** 去支付 */
    void openPayPage(StoreOrderBean order);

    /** 商品详情 */
    void openGoodsDetail(String goodsId);

    /** 打开商城页面（评价、退货等） */
    void openWebUrl(String url);

    /** 以编码后的跳转地址打开商城页面 */
    void openEncodedUrl(String url);

    /** 订单详情 */
    void openOrderDetail(StoreOrderBean order);
}
