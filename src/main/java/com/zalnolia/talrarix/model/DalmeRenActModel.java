/*
 * Holds one activity record as plain string fields, each read through a getter and replaced
 * through a setter with no checks or conversion. The start and end dates stay raw strings, so any
 * parsing or comparison of dates is left to callers.
 */
package com.zalnolia.talrarix.model;

public class DalmeRenActModel {
    /**
     * The only private field; every other field is public, so code can skip the accessors for all
     * fields except this one, which is reached only through getNEW_HOME_IMG and setNEW_HOME_IMG.
     */
    private String NEW_HOME_IMG;
    public String NEW_SHORT_IMAGE;
    public String ACTIVE_IMAGE;
    public String ACTIVE_TITLE;
    /**
     * 活动开始时间
     */
    public String START_DATE;
    /**
     * 活动结束时间
     */
    public String END_DATE;
    public String ID;
    public String ACTIVE_TYPE;
    public String ACTIVE_SHORT_IMG;

    public String getACTIVE_IMAGE() {
        return ACTIVE_IMAGE;
    }

    public String getACTIVE_SHORT_IMG() {
        return ACTIVE_SHORT_IMG;
    }

    public String getACTIVE_TITLE() {
        return ACTIVE_TITLE;
    }

    public String getACTIVE_TYPE() {
        return ACTIVE_TYPE;
    }

    public String getEND_DATE() {
        return END_DATE;
    }

    public String getID() {
        return ID;
    }

    public String getNEW_HOME_IMG() {
        return NEW_HOME_IMG;
    }

    public String getNEW_SHORT_IMAGE() {
        return NEW_SHORT_IMAGE;
    }

    /**
     * Returns the stored text unchanged, null included; no format is enforced here, so a caller
     * that compares or orders dates must parse this and END_DATE itself.
     */
    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setACTIVE_IMAGE(String ACTIVE_IMAGE) {
        this.ACTIVE_IMAGE = ACTIVE_IMAGE;
    }

    public void setACTIVE_SHORT_IMG(String ACTIVE_SHORT_IMG) {
        this.ACTIVE_SHORT_IMG = ACTIVE_SHORT_IMG;
    }

    public void setACTIVE_TITLE(String ACTIVE_TITLE) {
        this.ACTIVE_TITLE = ACTIVE_TITLE;
    }

    public void setACTIVE_TYPE(String ACTIVE_TYPE) {
        this.ACTIVE_TYPE = ACTIVE_TYPE;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNEW_HOME_IMG(String NEW_HOME_IMG) {
        this.NEW_HOME_IMG = NEW_HOME_IMG;
    }

    public void setNEW_SHORT_IMAGE(String NEW_SHORT_IMAGE) {
        this.NEW_SHORT_IMAGE = NEW_SHORT_IMAGE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }
}
