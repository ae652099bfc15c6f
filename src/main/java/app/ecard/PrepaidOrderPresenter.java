package app.ecard;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;

import java.util.Map;

/**
 * Abstract presenter bound to PrepaidOrderView. Subclasses implement checking and creating from an
 * OrderExtraModel, and submitting with a parameter map plus the order model.
 */
public abstract class PrepaidOrderPresenter extends BasePresenter2<PrepaidOrderView> {
    public abstract void checkOrderExtra(OrderExtraModel extra);

    public abstract void createOrder(OrderExtraModel extra);

    public abstract void submitOrder(Map<String, Object> params, PrepaidOrderModel order);
}
