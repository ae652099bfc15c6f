/*
 * Flat record for one list item with two int counts and three text fields; the getters and setters
 * only read and write them.
 */
package com.zalnolia.talrarix.model.enjoy_flying;

public class RalviRioFootprintListModel {

    /**
     * CARBON_NUM and TASK_NUM are int and read 0 when unset, while TASK_YEAR is text, so a year
     * needs parsing before any date arithmetic.
     */
    private int CARBON_NUM;
    private String TASK_ID;
    private String TASK_NAME;
    private int TASK_NUM;
    private String TASK_YEAR;

    public int getCARBON_NUM() {
        return CARBON_NUM;
    }

    public String getTASK_ID() {
        return TASK_ID;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public int getTASK_NUM() {
        return TASK_NUM;
    }

    public String getTASK_YEAR() {
        return TASK_YEAR;
    }

    public void setCARBON_NUM(int CARBON_NUM) {
        this.CARBON_NUM = CARBON_NUM;
    }

    public void setTASK_ID(String TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public void setTASK_NUM(int TASK_NUM) {
        this.TASK_NUM = TASK_NUM;
    }

    public void setTASK_YEAR(String TASK_YEAR) {
        this.TASK_YEAR = TASK_YEAR;
    }
}
