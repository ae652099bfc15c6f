/*
 * Declares two callbacks that concrete presenters must supply, one for a submitted order and one
 * for an updated order, both reporting to OutsideInternetView.
 */
package orderdetail;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.OrderExtraModel;

public abstract class OrderExtraPresenter extends BasePresenter2<OutsideInternetView> {

    public abstract void onOrderSubmitted(final OrderExtraModel param);

    public abstract void onOrderUpdated(final OrderExtraModel param);
}
