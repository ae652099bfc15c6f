/*
 * Loads a page of refund history between two dates and passes the list, the page index and the
 * page size to the view. The superclass is named in full because it has the same simple name as
 * this class.
 */
package app.veldelix;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.air_train.TrainRefundListModel;

import java.util.List;

public class TrainRefundListPresenter extends app.train.TrainRefundListPresenter {
    @Override
    public void loadRefundList(String startDate, String endDate, int pageIndex, int size) {
        ServiceApi.getInstance().queryRefundTrainHistory(this, startDate, endDate, pageIndex, size, new BaseErrorObserver<List<TrainRefundListModel>>(true, true) {
            @Override
            public void onSuccess(List<TrainRefundListModel> trainRefundListModels) {
                view.showRefundList(trainRefundListModels, pageIndex, size);
            }
        });
    }
}
