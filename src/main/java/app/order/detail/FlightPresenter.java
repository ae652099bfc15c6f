/*
 * Subclass of ServiceBasePresenter that declares no members of its own.
 */
package app.order.detail;

import app.order2.ServiceBasePresenter;

public class FlightPresenter extends ServiceBasePresenter {
}
