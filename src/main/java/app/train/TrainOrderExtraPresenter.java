/*
 * Declares loading and saving of an order's extra data, plus a refundability check. The loaders
 * report to TrainOrderDetailsView, while isOrderRefundable returns its answer directly.
 */
package app.train;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;

public abstract class TrainOrderExtraPresenter extends BasePresenter2<TrainOrderDetailsView> {
    public abstract void loadOrderExtra(OrderExtraModel input);

    public abstract boolean isOrderRefundable(TrainOrderDetailsModel input);

    public abstract void saveOrderExtra(OrderExtraModel input);
}
