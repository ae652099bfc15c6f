package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.air_train.TrainChangePassengerModel;

import java.util.ArrayList;

/**
 * Receives the passengers for a change plus the tips text shown beside them.
 */
public interface TrainChangePassengerView extends CommonView {
    void showChangePassengers(ArrayList<TrainChangePassengerModel> passengers, String tips);
}
