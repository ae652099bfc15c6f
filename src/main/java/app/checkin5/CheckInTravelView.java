/*
 * View contract for the travel list, covering loading start and end, the list itself and an empty
 * state; it also inherits the app.checkin7 interface of the same name.
 */
package app.checkin5;

import com.zalnolia.talrarix.model.CheckInChoseSeatTravelListModel;

import app.mvp.CommonView;

public interface CheckInTravelView extends CommonView, app.checkin7.CheckInTravelView {
    void showTravelList(CheckInChoseSeatTravelListModel model);
    void onLoadStart();
    void hideTravelLoading();
    void showEmptyTravel();
}
