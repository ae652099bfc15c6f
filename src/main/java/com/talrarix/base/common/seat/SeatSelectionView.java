package com.talrarix.base.common.seat;

import com.talrarix.base.model.seat.SeatModel;

import java.util.List;

/**
 * Implementers must also provide the SeatAnimatable methods.
 */
public interface SeatSelectionView extends SeatAnimatable {
     void setSeatStatus(int seatStatus, String select) ;

     void setBookSeatNoList(List<String> mBookSeatNoList) ;

     void setAsrSeatList(List<String> mAsrSeatList) ;

     void setSelectIndex(int mSelectIndex) ;

     SeatModel getSeatModel( String seatNo) ;

     /**
      * Redraws the seats after the booked or selected seats changed.
      */
     void refresh();
}
