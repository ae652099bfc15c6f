/*
 * Serializable stop on a route, holding its station name and times as text, plus two display
 * flags.
 */
package com.zalnolia.talrarix.model.veldelix;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;

public class VeldeLixTransModel implements Serializable {
    public String stationName;
    public String stationNo;
    public String startTime;
    public String arriveTime;
    public String stopoverTime;
    private String color;
    private boolean isFirstRed;

    /**
     * stationNo is public and not set by this constructor, so it stays null until assigned
     * directly.
     */
    public VeldeLixTransModel(String stationName, String startTime, String arriveTime, String stopoverTime) {
        this.stationName = stationName;
        this.startTime = startTime;
        this.arriveTime = arriveTime;
        this.stopoverTime = stopoverTime;
    }

    public boolean isFirstRed() {
        return isFirstRed;
    }

    public boolean isRed() {
        return TextHelper.contentEquals3(color, "red");
    }

    /**
     * The first-red flag can only be turned on; no method clears it once set.
     */
    public void setFirstRed() {
        isFirstRed = true;
    }
}
