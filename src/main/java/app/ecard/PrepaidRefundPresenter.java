package app.ecard;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;

import java.util.Map;

/**
 * Abstract presenter bound to PrepaidRefundView. Subclasses implement a details query that takes a
 * parameter map and a request model, and a refund by order id.
 */
public abstract class PrepaidRefundPresenter extends BasePresenter2<PrepaidRefundView> {
    public abstract void queryRefundDetails(Map<String, Object> params, PrepaidDetailsRequestModel request);

    public abstract void refundOrder(String orderId);
}
