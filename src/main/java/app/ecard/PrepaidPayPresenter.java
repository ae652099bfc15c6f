package app.ecard;

import app.mvp.BasePresenter2;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;

/**
 * Abstract presenter bound to PrepaidOrderListView, not to an order view. It builds a
 * PayRequestModel from an order and pay type and declares a card call that takes paging arguments.
 */
public abstract class PrepaidPayPresenter extends BasePresenter2<PrepaidOrderListView> {
    public abstract PayRequestModel buildPayRequest(PrepaidOrderModel order, String payType);

    public abstract void payWithCard(String cardNo, String orderType, String status, int pageIndex, int pageSize, boolean showLoading);
}
