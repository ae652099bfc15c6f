/*
 * View contract that shows a passenger with its delivery type, or an empty state when there is
 * none.
 */
package app.personcenter;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.PassengerModel;

public interface PassengerView extends CommonView {
    void showPassenger(PassengerModel passengerModel, String deliveryType);

    void showPassengerEmpty();
}
