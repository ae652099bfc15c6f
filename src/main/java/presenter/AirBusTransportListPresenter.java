package presenter;

import app.travel2.TravelDetailPresenter;

/**
 * The schedule list shows the route handed to it, so it adds nothing to TravelDetailPresenter.
 */
public class AirBusTransportListPresenter extends TravelDetailPresenter {
}
