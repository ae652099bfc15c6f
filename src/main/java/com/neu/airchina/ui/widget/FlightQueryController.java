package com.neu.airchina.ui.widget;

/**
 * The option picker of the member service and booking screens. The screens that hold one get the
 * pick back through FlightQueryListener; they open it and read it only in their native bodies.
 */
public class FlightQueryController {

    public interface FlightQueryListener {
        /** An option was picked: which tells the pickers of one screen apart, index is the option. */
        void a(int which, int index);

        /** The picker was closed without a pick. */
        void e_();
    }
}
