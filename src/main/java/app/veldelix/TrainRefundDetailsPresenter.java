/*
 * Loads one refund's details by register number and ticket number and shows them. The superclass
 * is named in full because it has the same simple name as this class.
 */
package app.veldelix;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.air_train.TrainRefundDetailsModel;

public class TrainRefundDetailsPresenter extends app.train.TrainRefundDetailsPresenter {
    @Override
    public void loadRefundDetails(String registerNumber, String ticketNumber) {
        ServiceApi.getInstance().getRefundTrainHistoryDetail(this, registerNumber, ticketNumber, new BaseErrorObserver<TrainRefundDetailsModel>(true, true) {
            @Override
            public void onSuccess(TrainRefundDetailsModel trainRefundDetailsModel) {
                view.showRefundDetails(trainRefundDetailsModel);
            }
        });
    }
}
