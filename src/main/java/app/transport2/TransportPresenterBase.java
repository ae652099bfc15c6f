package app.transport2;

import travel.base.ElvonixListPresenter;

/**
 * Adds nothing to ElvonixListPresenter; every member comes from the superclass.
 */
public class TransportPresenterBase extends ElvonixListPresenter {
}
