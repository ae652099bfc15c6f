/*
 * Concrete presenter that takes all of its behaviour from BaseExtraPresenter and adds nothing.
 */
package parking;

import app.special.extra.BaseExtraPresenter;

public class ParkingOrderBasePresenter extends BaseExtraPresenter {

}
