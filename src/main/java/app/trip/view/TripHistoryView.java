/*
 * List view of TripHis items with an extra error callback that receives a mobile number.
 */
package app.trip.view;

import app.travelservice.ListResultView;

import com.zalnolia.talrarix.model.TripHis;

public interface TripHistoryView extends ListResultView<TripHis> {
    void showHistoryError(String mobileNumber);
}
