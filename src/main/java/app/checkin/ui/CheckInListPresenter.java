package app.checkin.ui;

import app.mvp.BasePresenter2;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.List;

/**
 * Loads the fellow travellers that can join the passengers already chosen for check-in.
 */
public abstract class CheckInListPresenter extends BasePresenter2<CheckInListView> {
    public abstract void loadFlightsAndPassengers(List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> persons);
}
