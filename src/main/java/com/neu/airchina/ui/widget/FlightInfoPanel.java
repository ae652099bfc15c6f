package com.neu.airchina.ui.widget;

/**
 * The flight status panel of the flight status screen. The screen gets the panel's query answer
 * through FlightInfoListener; it fills and reads the panel only in its native bodies.
 */
public class FlightInfoPanel {

    public interface FlightInfoListener {
        /** The panel's flight query answered, with the reply's status code. */
        void onQueryResult(String statusCode);
    }
}
