package com.neu.airchina.ui.seatview;

import com.neu.airchina.upgrade.UpgradeSeatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Seat chart of the upgrade cabin: one seat is picked and handed to
 * UpgradeSeatActivity.onSeatSelected. selectedSeatNo holds the pick of the chart shown last.
 */
public class UpgradeSeatView extends SeatView {
    public static String selectedSeatNo;

    public UpgradeSeatView(final UpgradeSeatActivity activity, String cols, List<Map<String, Object>> rows) {
        super(activity, cols, rows, new ArrayList<String>(Arrays.asList("")));
        // 新座位图还没有选座
        selectedSeatNo = null;
        setSeatChangeListener(new SeatChangeListener() {
            @Override
            public void onSelectionChanged(List<String> selectedSeats) {
                String seat = selectedSeats.isEmpty() ? "" : selectedSeats.get(0);
                selectedSeatNo = "".equals(seat) ? null : seat;
                activity.onSeatSelected(selectedSeatNo);
            }
        });
    }
}
