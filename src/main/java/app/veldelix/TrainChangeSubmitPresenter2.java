/*
 * Loads the passengers for a train change and shows them with a tip text. It extends
 * app.train.TrainChangeSegmentPresenter, not the class with the same simple name in this package.
 */
package app.veldelix;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.train.TrainChangeSegmentPresenter;

import com.zalnolia.talrarix.model.air_train.TrainChangeModel;
import com.zalnolia.talrarix.model.air_train.TrainChangePassengerModel;

import java.util.ArrayList;

/**
 * Loads the passengers eligible for a train change.
 */
public class TrainChangeSubmitPresenter2 extends TrainChangeSegmentPresenter {

    @Override
    public void loadChangePassengers(TrainChangeModel model) {
        // The whole change model is passed to the query; passengers come from "passengers" and the
        // tip from "normalMsg".
        ServiceApi.getInstance().queryChangeOrderPassengers(this, model, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                ArrayList<TrainChangePassengerModel> passengers = responseMap.getObjectList("passengers", TrainChangePassengerModel.class);
                String tips = responseMap.getString("normalMsg");
                view.showChangePassengers(passengers, tips);
            }
        });
    }

}
