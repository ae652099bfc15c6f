/*
 * Declares the refund loader, with results going to TrainRefundResultView.
 */
package app.train;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.air_train.TrainRefundModel;

public abstract class TrainRefundPresenter extends BasePresenter2<TrainRefundResultView> {
    public abstract void loadRefund(TrainRefundModel input);
}
