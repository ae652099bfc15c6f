/*
 * Declares the two requests of the baggage delivery order page: loading order data for a query and
 * submitting an order built from that query. Its view type is the plain CommonView, not
 * BaggageHomeConfirmView.
 */
package baggagecontract;

import com.zalnolia.talrarix.model.baggage_home.BaggageHomeCreateOrderModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeQueryModel;

import app.mvp.CommonView;
import app.network.rx.BaseRequestPresenter;

/**
 * 行李到家下单页：下单信息和可用优惠券，提交订单（结果交给 BaggageHomeConfirmView）
 */
public abstract class BaggageHomeConfirmPresenter extends BaseRequestPresenter<CommonView> {
    public abstract void submitBaggageOrder(BaggageHomeQueryModel query, BaggageHomeCreateOrderModel createOrderModel);

    public abstract void loadMakeOrder(BaggageHomeQueryModel query);
}
