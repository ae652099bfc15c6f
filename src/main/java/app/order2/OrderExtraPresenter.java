/*
 * Abstract presenter that loads an order extra item for a given int tab into OrderExtraView.
 */
package app.order2;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.OrderExtraModel;

public abstract class OrderExtraPresenter extends BasePresenter2<OrderExtraView> {
    public abstract void loadOrderExtra(OrderExtraModel itemModel, int currentTab);
}
