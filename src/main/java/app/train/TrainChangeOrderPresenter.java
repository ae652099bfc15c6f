/*
 * Declares loaders for a change order and for a change segment. Both report to
 * TrainChangeSegmentView, not to a view named after this presenter.
 */
package app.train;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.air_train.TrainChangeModel;
import com.zalnolia.talrarix.model.air_train.TrainChangeSegmentModel;

public abstract class TrainChangeOrderPresenter extends BasePresenter2<TrainChangeSegmentView> {
    public abstract void loadChangeOrder(TrainChangeModel input);

    public abstract void loadChangeSegment(TrainChangeSegmentModel input);
}
