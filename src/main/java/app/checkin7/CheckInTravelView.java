/*
 * View contract with five display callbacks. Two take a TravelModel and three take a
 * CheckInTravelModel, one of which reports a check-in error.
 */
package app.checkin7;

import com.zalnolia.talrarix.model.CheckInTravelModel;
import com.zalnolia.talrarix.model.TravelModel;

public interface CheckInTravelView {
    void showTravel(TravelModel travel);

    void showCheckInTravel(CheckInTravelModel checkInTravel);

    void showTravelList(TravelModel travel);

    void showCheckInList(CheckInTravelModel checkInTravel);

    void showCheckInError(CheckInTravelModel checkInTravel);
}
