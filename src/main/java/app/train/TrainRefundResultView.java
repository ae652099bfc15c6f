/*
 * Callback that receives the result model of a train refund.
 */
package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.air_train.TrainRefundResultModel;

public interface TrainRefundResultView extends CommonView {
    void showRefundResult(TrainRefundResultModel result);
}
