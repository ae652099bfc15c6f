package com.neu.airchina.ui.seat;

import androidx.appcompat.app.AppCompatActivity;

import com.neu.airchina.common.JsonUtils;
import com.talrarix.base.common.seat.SeatCallback;
import com.talrarix.base.model.seat.SeatModel;
import com.talrarix.base.model.seat.SeatWrapModel;

import java.util.List;
import java.util.Map;

/**
 * Seat map of one deck for the check-in seat screens (ifPlaneType "Y"). The deck comes as the
 * reply's cabin maps (cols, rows ...) and is drawn by the base FlightSeatView. The seat list holds
 * one slot per passenger; a tap puts the seat into the slot of the current passenger and the
 * listener gets the whole list.
 */
public class FlightSeatView extends com.talrarix.base.common.seat.FlightSeatView {
    private FlightSeatChangeListener seatChangeListener;
    private int indexCurrentPerson = 0;

    /**
     * @param showPersonIndex true draws each passenger's number on the seat he holds
     */
    public FlightSeatView(AppCompatActivity activity, List<Map<String, Object>> cabins, List<String> seatNoList, boolean showPersonIndex) {
        super(activity, JsonUtils.toBeanList(JsonUtils.toJson(cabins), SeatWrapModel.class), seatNoList, false);
        setHideSeatPosition(!showPersonIndex);
        setSeatChangeListener(new SeatCallback() {
            @Override
            public void onSeatStateChanged(String seatNo, String extraSeat, int x, int y, boolean isExit, String ecShow) {
                selectSeat(seatNo);
            }

            @Override
            public void onSeatsLoaded(List<String> seatRowList) {
                if (seatChangeListener != null) {
                    seatChangeListener.onSeatChanged(seatRowList);
                }
            }

            @Override
            public void onSeatClicked(int selectIndex, String seatNo, int x, int y, String ecShow) {
                selectSeat(seatNo);
            }
        });
    }

    /**
     * 选座变化回调，list 为每位乘机人的座位号（未选为 ""）
     */
    public interface FlightSeatChangeListener {
        void onSeatChanged(List<String> list);
    }

    public void setSeatChangeListener(FlightSeatChangeListener listener) {
        this.seatChangeListener = listener;
    }

    // setSeatStatus moves the seat out of any other slot and reports the list through onSeatsLoaded
    private void selectSeat(String seatNo) {
        int index = bookSeatNoList.size() > indexCurrentPerson ? indexCurrentPerson : 0;
        setSeatStatus(index, seatNo);
    }

    public int getIndexCurrentPerson() {
        return indexCurrentPerson;
    }

    /** 之后点中的座位归第 index 位乘机人 */
    public void setIndexCurrentPerson(int index) {
        this.indexCurrentPerson = index;
    }

    /** 清空本舱的已选座位（每位乘机人的座位置为 ""），不回调 */
    public void clearSelection() {
        for (int i = 0; i < bookSeatNoList.size(); i++) {
            bookSeatNoList.set(i, "");
        }
        invalidate();
    }

    /** 把当前乘机人的座位改回 seatNo（例如取消换座后），不回调 */
    public void setSelectingSeat(String seatNo) {
        if (bookSeatNoList.size() > indexCurrentPerson) {
            bookSeatNoList.set(indexCurrentPerson, seatNo);
        } else {
            bookSeatNoList.add(seatNo);
        }
        invalidate();
    }

    /**
     * The paid seat's fields (price, currency ...) as a map; null for a seat without a price.
     */
    public Map<String, Object> getSeatPriceInfo(String seatNo) {
        SeatModel seat = getSeatModel(seatNo);
        return seat == null ? null : JsonUtils.toMap(JsonUtils.toJson(seat));
    }
}
