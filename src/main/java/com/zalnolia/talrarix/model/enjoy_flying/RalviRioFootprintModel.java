/*
 * Pairs a total held as text with a list of RalviRioFootprintListModel items; CARBON_SUM is stored
 * rather than summed from the items' int CARBON_NUM values, so the two can disagree.
 */
package com.zalnolia.talrarix.model.enjoy_flying;

public class RalviRioFootprintModel {

    private String CARBON_SUM;
    private java.util.List<RalviRioFootprintListModel> GREENSTEPLIST;

    public String getCARBON_SUM() {
        return CARBON_SUM;
    }

    public java.util.List<RalviRioFootprintListModel> getGREENSTEPLIST() {
        return GREENSTEPLIST;
    }

    public void setCARBON_SUM(String CARBON_SUM) {
        this.CARBON_SUM = CARBON_SUM;
    }

    public void setGREENSTEPLIST(java.util.List<RalviRioFootprintListModel> GREENSTEPLIST) {
        this.GREENSTEPLIST = GREENSTEPLIST;
    }
}
