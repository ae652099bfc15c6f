package presenter;

import app.travel2.BaseTravelPresenter;

/**
 * The confirm screen applies through TravelServiceApplyingActivity, so it adds nothing to
 * BaseTravelPresenter.
 */
public class AirBusTransportConfirmPresenter extends BaseTravelPresenter {
}
