/*
 * Carries five string fields with paired getters and setters and no logic. The same five names
 * appear in InvoiceHisListModel, which adds the title and list fields this class lacks.
 */
package com.zalnolia.talrarix.model;

/**
 * 电子发票历史记录
 */

public class InvoiceHistoryModel {
    /**
     * MAKEDATE and FEE are kept as text, so parsing a date or an amount is left to callers.
     */
    private String MAKEDATE;
    private String FEE;
    private String KPLX;
    private String SERTYPE;
    private String TICKETEMD;

    public String getMAKEDATE() {
        return MAKEDATE;
    }

    public void setMAKEDATE(String MAKEDATE) {
        this.MAKEDATE = MAKEDATE;
    }

    public String getFEE() {
        return FEE;
    }

    public void setFEE(String FEE) {
        this.FEE = FEE;
    }

    public String getKPLX() {
        return KPLX;
    }

    public void setKPLX(String KPLX) {
        this.KPLX = KPLX;
    }

    public String getSERTYPE() {
        return SERTYPE;
    }

    public void setSERTYPE(String SERTYPE) {
        this.SERTYPE = SERTYPE;
    }

    public String getTICKETEMD() {
        return TICKETEMD;
    }

    public void setTICKETEMD(String TICKETEMD) {
        this.TICKETEMD = TICKETEMD;
    }
}
