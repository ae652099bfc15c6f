/*
 * Callback that receives a loaded train refund details model.
 */
package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.air_train.TrainRefundDetailsModel;

public interface TrainRefundDetailsView extends CommonView {
    void showRefundDetails(TrainRefundDetailsModel result);
}
