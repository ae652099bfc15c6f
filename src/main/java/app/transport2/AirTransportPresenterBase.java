package app.transport2;

import travel.base.ElvonixBasePresenter;

/**
 * Adds nothing to ElvonixBasePresenter; every member comes from the superclass.
 */
public class AirTransportPresenterBase extends ElvonixBasePresenter {
}
