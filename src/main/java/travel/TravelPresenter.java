/*
 * Declares no members of its own, inheriting all behavior from TravelPresenterBase.
 */
package travel;

import app.travel.TravelPresenterBase;

public class TravelPresenter extends TravelPresenterBase {

}
