/*
 * Declares two callbacks for seat selection and seat cancellation. Each receives the check-in
 * record and the one passenger it concerns.
 */
package app.checkin7;

import com.zalnolia.talrarix.model.CheckInChoseSeatRecordModel;

public interface CheckInSeatListener {
    void onSeatSelected(CheckInChoseSeatRecordModel.CheckInModel checkInModel,
                        CheckInChoseSeatRecordModel.CheckinPassengerModel passengerModel);
    void onSeatCancelled(CheckInChoseSeatRecordModel.CheckInModel checkInModel,
                         CheckInChoseSeatRecordModel.CheckinPassengerModel passengerModel);
}
