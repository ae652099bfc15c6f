/*
 * Concrete presenter adding nothing to TransportPlaceholderPresenter; everything is inherited.
 */
package app.transport;

import transport.TransportPlaceholderPresenter;

public class TransportDetailPresenter extends TransportPlaceholderPresenter {

}
