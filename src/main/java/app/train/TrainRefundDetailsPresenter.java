/*
 * Declares a loader that fetches refund details by change status and order number.
 */
package app.train;

import app.mvp.BasePresenter2;

public abstract class TrainRefundDetailsPresenter extends BasePresenter2<TrainRefundDetailsView> {
    public abstract void loadRefundDetails(String changeStatus, String orderNo);
}
