/*
 * Callback for the segment step. One method receives the segments along with a role type string,
 * and the other receives the transfer list.
 */
package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.air_train.TrainChangeSegmentModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTransModel;

import java.util.ArrayList;
import java.util.List;

public interface TrainChangeSegmentView extends CommonView {
    void showChangeSegments(ArrayList<TrainChangeSegmentModel> result, String roleType);

    void showTransList(List<VeldeLixTransModel> result);
}
