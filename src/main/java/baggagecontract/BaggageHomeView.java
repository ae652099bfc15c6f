/*
 * Receives the query page's results: the flight list and the arrival date looked up for a single
 * flight.
 */
package baggagecontract;

import com.zalnolia.talrarix.model.baggage_home.FlightItemModel;

import java.util.ArrayList;

import app.mvp.CommonView;

public interface BaggageHomeView extends CommonView {

    /**
     * 查不到时为 ""
     */
    void showArrivalDate(String arrivalDate);

    void showFlights(ArrayList<FlightItemModel> flights);
}
