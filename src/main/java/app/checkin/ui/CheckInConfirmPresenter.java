package app.checkin.ui;

import app.mvp.BasePresenter2;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.List;

/**
 * Looks up one more passenger, by name and document number, on the flights being checked in.
 */
public abstract class CheckInConfirmPresenter extends BasePresenter2<CheckInConfirmView> {
    public abstract void submitCheckIn(List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> persons, String name, String certNo, String birthday);
}
