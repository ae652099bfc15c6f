/*
 * Declares the loader for a train change's details, with results going to TrainChangeDetailView.
 */
package app.train;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.air_train.TrainChangeModel;

public abstract class TrainChangeDetailPresenter extends BasePresenter2<TrainChangeDetailView> {
    public abstract void loadTrainChangeDetail(TrainChangeModel input);
}
