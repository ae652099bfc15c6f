/*
 * Presenter contract for the check-in travel screen, bound to CheckInTravelView. Each request
 * method takes the model or models plus a prepared URL and JSON body. getSeatQueryUrl and
 * getSeatQueryJson build those two pieces from a seat query model. Performing the requests and
 * updating the view are left to subclasses.
 */
package app.checkin5;

import com.zalnolia.talrarix.model.CheckInChoseSeatTravelQueryModel;
import com.zalnolia.talrarix.model.CheckInTravelModel;

import java.util.List;

import app.mvp.BasePresenter2;

public abstract class CheckInTravelPresenter extends BasePresenter2<CheckInTravelView> {
    public abstract void queryCheckInTravel(CheckInTravelModel model, String query1RequestUrl, String query1RequestJson);
    public abstract void cancelCheckIn(CheckInTravelModel model, String cancel1RequestUrl, String cancel1RequestJson);
    public abstract void submitCheckInList(List<CheckInTravelModel> modeList, String submitRequestUrl, String submitRequestJson);
    public abstract String getSeatQueryUrl(CheckInChoseSeatTravelQueryModel travelQueryModel);
    public abstract String getSeatQueryJson(CheckInChoseSeatTravelQueryModel travelQueryModel);
    public abstract boolean isCheckInAllowed(CheckInTravelModel checkInModel);
    public abstract void onCheckInBack();
    public abstract void loadSeatPage(CheckInChoseSeatTravelQueryModel travelQueryModel);
}
