package com.zalnolia.talrarix.common.widget.flightseat;

import java.util.List;

/**
 * Seat data a seat map view takes from its screen: booked and ASR seats, and the seat chosen for
 * each passenger index.
 */
public interface SeatDataListener {

    void setBookSeatNoList(List<String> seatNoList);

    void setAsrSeatList(List<String> asrSeatNos);

    void setIndexSeatNo(int index, String seatNo);

    void setSelectIndex(int index);
}
