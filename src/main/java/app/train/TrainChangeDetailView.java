/*
 * Callback that receives a loaded train change model.
 */
package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.air_train.TrainChangeModel;

public interface TrainChangeDetailView extends CommonView {
    void showTrainChange(TrainChangeModel result);
}
