/*
 * Five string fields with matching getters and setters and no other behaviour.
 */
package com.zalnolia.talrarix.model.enjoy_flying;

public class RalviRioMedalListModel {

    private String HONORARY_TITLE;
    /**
     * MEDAL_URL is stored as given; nothing here checks that it is well formed or non-empty.
     */
    private String MEDAL_URL;
    private String THE_FIRST;
    /**
     * THRESHOLD_VALUE and USER_LEVEL are strings, so a numeric comparison needs parsing first;
     * comparing them as text would put "10" before "9".
     */
    private String THRESHOLD_VALUE;
    private String USER_LEVEL;

    public String getHONORARY_TITLE() {
        return HONORARY_TITLE;
    }

    public String getMEDAL_URL() {
        return MEDAL_URL;
    }

    public String getTHE_FIRST() {
        return THE_FIRST;
    }

    public String getTHRESHOLD_VALUE() {
        return THRESHOLD_VALUE;
    }

    public String getUSER_LEVEL() {
        return USER_LEVEL;
    }

    public void setHONORARY_TITLE(String HONORARY_TITLE) {
        this.HONORARY_TITLE = HONORARY_TITLE;
    }

    public void setMEDAL_URL(String MEDAL_URL) {
        this.MEDAL_URL = MEDAL_URL;
    }

    public void setTHE_FIRST(String THE_FIRST) {
        this.THE_FIRST = THE_FIRST;
    }

    public void setTHRESHOLD_VALUE(String THRESHOLD_VALUE) {
        this.THRESHOLD_VALUE = THRESHOLD_VALUE;
    }

    public void setUSER_LEVEL(String USER_LEVEL) {
        this.USER_LEVEL = USER_LEVEL;
    }
}
