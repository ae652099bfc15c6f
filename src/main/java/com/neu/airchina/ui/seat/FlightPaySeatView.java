package com.neu.airchina.ui.seat;

import androidx.appcompat.app.AppCompatActivity;

import com.neu.airchina.common.JsonUtils;
import com.talrarix.base.common.seat.FlightSeatView;
import com.talrarix.base.common.seat.SeatCallback;
import com.talrarix.base.model.seat.SeatModel;
import com.talrarix.base.model.seat.SeatWrapModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Seat map of the paid seat service (ifPlaneType "Y"), drawn by the base FlightSeatView from the
 * reply's cabin maps. One seat is picked; a paid ("$") seat is reported as
 * "seatNo#seatColor#seatLevel", any other seat as its number alone.
 */
public class FlightPaySeatView extends FlightSeatView {
    private SeatChangeCallback seatChangeCallback;

    public FlightPaySeatView(AppCompatActivity activity, List<Map<String, Object>> cabins) {
        super(activity, JsonUtils.toBeanList(JsonUtils.toJson(cabins), SeatWrapModel.class), new ArrayList<String>(), false);
        setSeatChangeListener(new SeatCallback() {
            @Override
            public void onSeatStateChanged(String seatNo, String extraSeat, int x, int y, boolean isExit, String ecShow) {
                setSeatStatus(0, seatNo);
            }

            @Override
            public void onSeatsLoaded(List<String> seatRowList) {
                if (seatChangeCallback == null || seatRowList.isEmpty()) {
                    return;
                }
                List<String> values = new ArrayList<>();
                for (String seatNo : seatRowList) {
                    SeatModel seat = getSeatModel(seatNo);
                    if (seat != null && "$".equals(seat.getOptional())) {
                        values.add(seatNo + "#" + seat.getSeatColor() + "#" + seat.getSeatLevel());
                    } else {
                        values.add(seatNo);
                    }
                }
                seatChangeCallback.onSeatChanged(values);
            }

            @Override
            public void onSeatClicked(int selectIndex, String seatNo, int x, int y, String ecShow) {
                setSeatStatus(0, seatNo);
            }
        });
    }

    public interface SeatChangeCallback {
        void onSeatChanged(List<String> seatValues);
    }

    public void setSeatChangeListener(SeatChangeCallback callback) {
        this.seatChangeCallback = callback;
    }
}
