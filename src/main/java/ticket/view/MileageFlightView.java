/*
 * View callbacks for a mileage flight screen: a notice, the flight response, and a flight-specific
 * loading indicator to show and hide.
 */
package ticket.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightRespModel;

public interface MileageFlightView extends CommonView {

    void showNotice(String notice);

    void showMileageFlight(MileageFlightRespModel mileageFlight);

    void showFlightLoading();

    void hideFlightLoading();
}
