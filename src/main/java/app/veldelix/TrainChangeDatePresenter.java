/*
 * Fetches the allowed change dates for a train ticket, writes them onto the given TrainChangeModel
 * and hands that same model to the view.
 */
package app.veldelix;

import com.zalnolia.talrarix.model.air_train.TrainChangeModel;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.train.TrainChangeDetailPresenter;

public class TrainChangeDatePresenter extends TrainChangeDetailPresenter {
    @Override
    public void loadTrainChangeDetail(TrainChangeModel changeModel) {
        ServiceApi.getInstance().queryChangeTrainDate(this, changeModel, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                String startDate = responseMap.getString("startDate");
                String endDate = responseMap.getString("endtDate");
                // The model is changed in place, so anyone else holding it sees the new dates.
                changeModel.setStartDate(startDate);
                changeModel.setEndDate(endDate);
                view.showTrainChange(changeModel);
            }
        });
    }
}
