package app.train;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.air_train.TrainChangeModel;

/**
 * Loads the passengers for a change and reports them to TrainChangePassengerView.
 */
public abstract class TrainChangeSegmentPresenter extends BasePresenter2<TrainChangePassengerView> {
    public abstract void loadChangePassengers(TrainChangeModel input);
}
