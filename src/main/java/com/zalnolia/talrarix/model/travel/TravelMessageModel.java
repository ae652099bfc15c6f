/*
 * Holds one message record as eight private strings reached through plain getters and setters,
 * with no parsing, defaults or checks; every field stays null until its setter is called.
 */
package com.zalnolia.talrarix.model.travel;

/**
 * 我的航旅消息
 */
public class TravelMessageModel {

    /**
     * MSGTIME is kept as text; nothing here parses it or checks its format.
     */
    private String MSGTIME;
    private String MSGCONTENT;
    private String NAME;
    private String TITLE;
    /**
     * TITLE_KEY, TITLE_VALUE, CONTENT_KEY and CONTENT_VALUE are independent fields; nothing here
     * links a key to its value or to TITLE and MSGCONTENT.
     */
    private String TITLE_KEY;
    private String TITLE_VALUE;
    private String CONTENT_KEY;
    private String CONTENT_VALUE;

    public String getCONTENT_KEY() {
        return CONTENT_KEY;
    }

    public String getCONTENT_VALUE() {
        return CONTENT_VALUE;
    }

    public String getMSGCONTENT() {
        return MSGCONTENT;
    }

    public String getMSGTIME() {
        return MSGTIME;
    }

    public String getNAME() {
        return NAME;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getTITLE_KEY() {
        return TITLE_KEY;
    }

    public String getTITLE_VALUE() {
        return TITLE_VALUE;
    }

    public void setCONTENT_KEY(String cONTENT_KEY) {
        CONTENT_KEY = cONTENT_KEY;
    }

    public void setCONTENT_VALUE(String cONTENT_VALUE) {
        CONTENT_VALUE = cONTENT_VALUE;
    }

    public void setMSGCONTENT(String mSGCONTENT) {
        MSGCONTENT = mSGCONTENT;
    }

    public void setMSGTIME(String mSGTIME) {
        MSGTIME = mSGTIME;
    }

    public void setNAME(String nAME) {
        NAME = nAME;
    }

    public void setTITLE(String tITLE) {
        TITLE = tITLE;
    }

    public void setTITLE_KEY(String tITLE_KEY) {
        TITLE_KEY = tITLE_KEY;
    }

    public void setTITLE_VALUE(String tITLE_VALUE) {
        TITLE_VALUE = tITLE_VALUE;
    }

}
