/*
 * Pairs a list of GoldGetDetailsModel entries with a lastMonth string. setHisList stores the
 * caller's list itself, so later changes to that list show through getHisList, and an unset list
 * is null, not empty.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class GoldGetDetailsListModel {


    private List<GoldGetDetailsModel> hisList;

    private String lastMonth;

    public List<GoldGetDetailsModel> getHisList() {
        return hisList;
    }

    public String getLastMonth() {
        return lastMonth;
    }

    public void setHisList(List<GoldGetDetailsModel> hisList) {
        this.hisList = hisList;
    }

    public void setLastMonth(String lastMonth) {
        this.lastMonth = lastMonth;
    }
}
