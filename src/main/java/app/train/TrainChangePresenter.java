/*
 * Declares the change loader, with results going to TrainChangePriceView.
 */
package app.train;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.air_train.TrainChangeModel;

public abstract class TrainChangePresenter extends BasePresenter2<TrainChangePriceView> {
    public abstract void loadTrainChange(TrainChangeModel input);
}
