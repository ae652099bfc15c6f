/*
 * Callback that receives a page of refunds together with a page number and a page size.
 */
package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.air_train.TrainRefundListModel;

import java.util.List;

public interface TrainRefundListView extends CommonView {
    void showRefundList(List<TrainRefundListModel> list, int pageNumber, int pageSize);
}
