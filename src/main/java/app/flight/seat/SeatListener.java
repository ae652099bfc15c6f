package app.flight.seat;

import app.widget2.ExpandStatus;

/**
 * Callback pair to read the current cabin expand status and to report a change to it.
 */
public interface SeatListener {

    ExpandStatus getCabin();

    void onCabinChanged(ExpandStatus cabin);

}
