/*
 * Concrete presenter that adds nothing to TravelPlaceholderPresenter and inherits all its
 * behaviour.
 */
package app.transport;

import transport.TravelPlaceholderPresenter;

public class TransportBasePresenter extends TravelPlaceholderPresenter{

}
