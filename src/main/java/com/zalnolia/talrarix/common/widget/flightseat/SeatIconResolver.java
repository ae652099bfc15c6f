package com.zalnolia.talrarix.common.widget.flightseat;

import com.zalnolia.talrarix.R;

/**
 * Icon of a seat by the seatColor of the seat map data. Colours without an icon of their own use
 * the gray seat.
 */
public final class SeatIconResolver {

    public static int getIconResId(String seatColor) {
        if ("RED".equals(seatColor)) {
            return R.drawable.icon_rect_red;
        } else if ("GREEN".equals(seatColor)) {
            return R.drawable.icon_rect_green;
        } else if ("BLUE_LESS".equals(seatColor)) {
            return R.drawable.icon_blue_less_seat_new_seat_s;
        } else if ("PURPLE".equals(seatColor)) {
            return R.drawable.icon_pruple_seat_new_seat_s;
        } else if ("LAKE_BLUE".equals(seatColor)) {
            return R.drawable.icon_rect_lake_blue_s;
        } else if ("GREEN_LESS".equals(seatColor)) {
            return R.drawable.icon_rect_green_less_s;
        }
        return R.drawable.icon_rect_gray;
    }
}
