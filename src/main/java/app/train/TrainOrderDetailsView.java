/*
 * Callback that receives a loaded train order's details.
 */
package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;

public interface TrainOrderDetailsView extends CommonView {
    void showOrderDetails(TrainOrderDetailsModel result);
}
