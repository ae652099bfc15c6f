/*
 * Callback with one hook for the empty state and one for the loaded refund passengers.
 */
package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.air_train.TrainRefundPassengerModel;

import java.util.ArrayList;

public interface TrainRefundPassengerView extends CommonView {
    void showRefundEmpty();

    void showRefundPassengers(ArrayList<TrainRefundPassengerModel> result);
}
