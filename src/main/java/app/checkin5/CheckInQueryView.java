/*
 * View contract that receives a loaded check-in query model to display, on top of CommonView.
 */
package app.checkin5;

import com.zalnolia.talrarix.model.CheckInChoseSeatTravelQueryModel;

import app.mvp.CommonView;

public interface CheckInQueryView extends CommonView {
    void showCheckInQuery(CheckInChoseSeatTravelQueryModel queryModel);
}
