package travel.base;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.AirTransportModel;

import java.util.List;

/**
 * View contract for showing a list of flights under a given title.
 */
public interface ElvonixFlightView extends CommonView {
    void showFlights(List<AirTransportModel> flightList, String title);
}
