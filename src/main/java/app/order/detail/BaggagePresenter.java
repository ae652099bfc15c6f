/*
 * Subclass of OrderDetailBasePresenter that declares no members of its own.
 */
package app.order.detail;

import app.order2.OrderDetailBasePresenter;

public class BaggagePresenter extends OrderDetailBasePresenter {


}
