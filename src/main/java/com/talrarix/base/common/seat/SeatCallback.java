/*
 * Listener interface reporting a seat state change, the loaded list of row strings, and a seat
 * click.
 */
package com.talrarix.base.common.seat;

import java.util.List;

public interface SeatCallback {
    void onSeatStateChanged(String type, String select, int seatIndex, int intformation, boolean isLast, String status);

    void onSeatsLoaded(List<String> seatRowList);

    void onSeatClicked(int y, String rowNo, int x, int row, String status);
}
