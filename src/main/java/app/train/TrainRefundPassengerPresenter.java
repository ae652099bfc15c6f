/*
 * Declares loading a refund's passengers and submitting the refund. Both report to
 * TrainRefundPassengerView.
 */
package app.train;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.air_train.TrainRefundModel;

public abstract class TrainRefundPassengerPresenter extends BasePresenter2<TrainRefundPassengerView> {
    public abstract void loadRefundPassengers(TrainRefundModel input);

    public abstract void submitRefund(TrainRefundModel input);
}
