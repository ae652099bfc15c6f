/*
 * Represents one cell in a train seat row, classed from its seat number as a gangway, a window or
 * a bookable seat, and tracks whether and when it was selected.
 */
package com.zalnolia.talrarix.model.air_train;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class TrainSeatModel {
    public static final String WINDOW = "WINDOW";
    private boolean isSelected = false;
    private long timestamp = 0;
    private String seatNo;
    private int rowIndex;

    public TrainSeatModel(String seatNo, int rowIndex) {
        this.seatNo = seatNo;
        this.rowIndex = rowIndex;
    }

    /**
     * Joins the row index and seat number as text; for example, row 3 and seat "A" give "3A".
     */
    public String getRowSeatNo() {
        return rowIndex + seatNo;
    }

    public String getSeatNo() {
        return seatNo;
    }

    /**
     * Returns 0 for an unselected seat, so only selected seats report the time of their last
     * setSelected call.
     */
    public long getTimestamp() {
        if (isSelected) {
            return timestamp;
        }
        return 0;
    }

    public boolean isGangway() {
        return TextHelper.isBlankOrNull(seatNo);
    }

    public boolean isSeat() {
        return !isWindow() && !isGangway();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isWindow() {
        return TextHelper.contentEquals3(seatNo, WINDOW);
    }

    /**
     * Stamps the current time on every call, whether selecting or clearing; getTimestamp hides the
     * stamp while the seat is unselected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        timestamp = System.currentTimeMillis();
    }
}
