/*
 * Subclass of ExtraBasePresenter that declares no members of its own.
 */
package app.order.detail;

import app.order2.ExtraBasePresenter;

public class HotelPresenter extends ExtraBasePresenter {

}
