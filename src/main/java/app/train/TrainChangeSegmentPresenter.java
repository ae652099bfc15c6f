package app.train;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.air_train.TrainChangeModel;

/**
 * Loads change segments but reports to TrainChangePassengerView with passenger results.
 */
public abstract class TrainChangeSegmentPresenter extends BasePresenter2<TrainChangePassengerView> {
    public abstract void loadChangeSegments(TrainChangeModel input);
}
