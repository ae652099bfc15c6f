/*
 * View contract for seat records: it shows check-in records with a remaining count and remaining
 * seconds, a seat map given a GatewayException and two tier numbers, and hides the record loading
 * state.
 */
package app.checkin5;

import com.zalnolia.talrarix.model.CheckInChoseSeatRecordModel;

import app.mvp.CommonView;

import app.net.GatewayException;

import java.util.ArrayList;

public interface SeatRecordView extends CommonView {
    void showSeatMap(GatewayException e, int visibleTierNum, int currentTier);
    void hideRecordLoading();
    void showCheckInRecords(ArrayList<CheckInChoseSeatRecordModel> models
            , int remaningNum, int remaningSeconds);
}
