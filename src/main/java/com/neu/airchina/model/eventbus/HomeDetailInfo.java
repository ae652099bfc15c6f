package com.neu.airchina.model.eventbus;

/**
 * Posted by the home page when there is news: a newer activity and the times of the latest
 * message of each of the five message kinds. The home screen shows its red points from it.
 */
public class HomeDetailInfo {

    private boolean hasNewKV;
    private String time1;
    private String time2;
    private String time3;
    private String time4;
    private String time5;

    public HomeDetailInfo(boolean hasNewKV, String time1, String time2, String time3, String time4, String time5) {
        this.hasNewKV = hasNewKV;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.time4 = time4;
        this.time5 = time5;
    }

    public boolean isHasNewKV() {
        return hasNewKV;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getTime3() {
        return time3;
    }

    public String getTime4() {
        return time4;
    }

    public String getTime5() {
        return time5;
    }
}
