package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.air_train.TrainChangePassengerModel;

import java.util.ArrayList;

/**
 * Receives the passengers for a change plus a role type string.
 */
public interface TrainChangePassengerView extends CommonView {
    void showChangePassengers(ArrayList<TrainChangePassengerModel> result, String roleType);
}
