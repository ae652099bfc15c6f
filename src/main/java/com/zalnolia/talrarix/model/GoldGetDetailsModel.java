/*
 * Mutable holder for one detail entry with sixteen upper-case fields: thirteen strings and three
 * ints. Its getters and setters repeat the field names exactly, as in getCOMMNUM or setRULE_ID.
 * Nothing is parsed, so INCOME, EXPEND, OPERDATE and OPERMONTH stay as raw strings for the caller
 * to interpret. It does not implement Parcelable.
 */
package com.zalnolia.talrarix.model;

/**
 * 个人金币消费/获取明细信息 取得个人金币消费/获取明细信息.
 */

public class GoldGetDetailsModel {


    /**
     * Accessor names copy these upper-case field names verbatim. Renaming a field to Java style
     * without keeping the accessor names would change the public method names that callers use.
     */
    private String ACTIVITY_ID;
    private String COINTYPE;
    /**
     * COMMNUM, ROWNO and STATUS are primitive ints. When never set they read as 0, which cannot be
     * told apart from an explicit 0, while the String fields read as null.
     */
    private int COMMNUM;
    private String DESCRIPTION;
    private String EXPEND;
    private String ID;
    private String INCOME;
    private String LUCKY_NAME;
    private String OPERDATE;
    private String OPERMONTH;
    private int ROWNO;
    private String RULE_ID;
    private String RULE_NAME;
    private String SHORT_NAME;
    private int STATUS;
    private String TYPE;

    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public String getCOINTYPE() {
        return COINTYPE;
    }

    public int getCOMMNUM() {
        return COMMNUM;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getEXPEND() {
        return EXPEND;
    }

    public String getID() {
        return ID;
    }

    public String getINCOME() {
        return INCOME;
    }

    public String getLUCKY_NAME() {
        return LUCKY_NAME;
    }

    public String getOPERDATE() {
        return OPERDATE;
    }

    public String getOPERMONTH() {
        return OPERMONTH;
    }

    public int getROWNO() {
        return ROWNO;
    }

    public String getRULE_ID() {
        return RULE_ID;
    }

    public String getRULE_NAME() {
        return RULE_NAME;
    }

    public String getSHORT_NAME() {
        return SHORT_NAME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setACTIVITY_ID(String ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }

    public void setCOINTYPE(String COINTYPE) {
        this.COINTYPE = COINTYPE;
    }

    public void setCOMMNUM(int COMMNUM) {
        this.COMMNUM = COMMNUM;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setEXPEND(String EXPEND) {
        this.EXPEND = EXPEND;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setINCOME(String INCOME) {
        this.INCOME = INCOME;
    }

    public void setLUCKY_NAME(String LUCKY_NAME) {
        this.LUCKY_NAME = LUCKY_NAME;
    }

    public void setOPERDATE(String OPERDATE) {
        this.OPERDATE = OPERDATE;
    }

    public void setOPERMONTH(String OPERMONTH) {
        this.OPERMONTH = OPERMONTH;
    }

    public void setROWNO(int ROWNO) {
        this.ROWNO = ROWNO;
    }

    public void setRULE_ID(String RULE_ID) {
        this.RULE_ID = RULE_ID;
    }

    public void setRULE_NAME(String RULE_NAME) {
        this.RULE_NAME = RULE_NAME;
    }

    public void setSHORT_NAME(String SHORT_NAME) {
        this.SHORT_NAME = SHORT_NAME;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
