/*
 * Presenter contract over SeatRecordView that subclasses fill in to react to seat choices: a
 * passenger's seat chosen or cleared within a check-in model, and a seat toggled by group index
 * and seat index.
 */
package app.checkin5;

import com.zalnolia.talrarix.model.CheckInChoseSeatRecordModel;

import app.mvp.BasePresenter2;

public abstract class SeatSelectionPresenter extends BasePresenter2<SeatRecordView> {
    public abstract void onPassengerSeatChosen(CheckInChoseSeatRecordModel.CheckInModel checkInModel, CheckInChoseSeatRecordModel.CheckinPassengerModel passengerModel);

    public abstract void onPassengerSeatCleared(CheckInChoseSeatRecordModel.CheckInModel checkInModel, CheckInChoseSeatRecordModel.CheckinPassengerModel passengerModel);

    public abstract void onSeatSelectionChanged(int groupIndex, int seatIndex, boolean isSelected);
}
