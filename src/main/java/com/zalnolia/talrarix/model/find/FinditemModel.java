/*
 * Represents one entry of a discovery feed list and tells a multi-item adapter which of three view
 * types to use: 0, 1 or 2, chosen only from FIND_TYPE. Every other field is a plain value with a
 * getter and setter and plays no part in that choice. Counters are ints that default to 0, while
 * times, flags and URLs stay raw strings that this class never parses. isFirst is a separate local
 * flag.
 */
package com.zalnolia.talrarix.model.find;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class FinditemModel implements MultiItemEntity {

    private String ACCPET_DATE;

    /**
     * ACTIVITYID and ACTIVITY_ID are independent fields; neither accessor falls back to the other,
     * so callers must read whichever one was filled.
     */
    private String ACTIVITYID;

    private String ACTIVITY_ID;

    private String CONTENT;

    private String CREATEDATE;

    private String CREATETIME;

    private String ENDTIME;

    /**
     * FIND_PAGE_FLAG is kept apart from FIND_TYPE, and only FIND_TYPE affects getItemType.
     */
    private String FIND_PAGE_FLAG;

    /**
     * Changing this after an item is shown changes what getItemType returns for it.
     */
    private String FIND_TYPE;

    private String IFMOBILE;

    private String IFSPECIALACTIVITY;

    private String IFTOP;

    private String IFVIPCARD;

    private String IMAGEH5URL;

    /**
     * IMAGEURL, IMG_URL, NEW_IMG_URL, NEW_HOME_IMG and IMAGEH5URL are separate image strings with
     * no fallback between them here, so an unset one stays null.
     */
    private String IMAGEURL;

    private String IMG_URL;

    private String JUMP_PARAMS;

    private String NEW_HOME_IMG;

    private String NEW_IMG_URL;

    /**
     * PRAISENUM, READNUM and SORTNO are ints, so an absent value reads as 0 rather than null.
     */
    private int PRAISENUM;

    private int READNUM;

    private int SORTNO;

    private String SUB_EXTENDED;

    private String SUMMARY;

    private String TAG;

    private String TITLE;

    private String TITLECODE;

    /**
     * TOPSTARTTIME and TOPENDTIME are stored as given, and this class never compares them with
     * IFTOP or the clock.
     */
    private String TOPENDTIME;

    private String TOPSTARTTIME;

    /**
     * URL and URLS are distinct fields, and nothing here splits URLS or relates it to URL.
     */
    private String URL;

    private String URLS;

    private String USERLEVEL;

    /**
     * ifPraise and isJoin share one declaration; their accessors sit at the end of the class and
     * use camel-case names, unlike the other fields.
     */
    private String ifPraise, isJoin;


    public String getACCPET_DATE() {
        return ACCPET_DATE;
    }


    public String getACTIVITYID() {
        return ACTIVITYID;
    }


    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }


    public String getCONTENT() {
        return CONTENT;
    }


    public String getCREATEDATE() {
        return CREATEDATE;
    }


    public String getCREATETIME() {
        return CREATETIME;
    }


    public String getENDTIME() {
        return ENDTIME;
    }


    public String getFIND_PAGE_FLAG() {
        return FIND_PAGE_FLAG;
    }


    public String getFIND_TYPE() {
        return FIND_TYPE;
    }


    public String getIFMOBILE() {
        return IFMOBILE;
    }


    public String getIFSPECIALACTIVITY() {
        return IFSPECIALACTIVITY;
    }


    public String getIFTOP() {
        return IFTOP;
    }


    public String getIFVIPCARD() {
        return IFVIPCARD;
    }


    public String getIMAGEH5URL() {
        return IMAGEH5URL;
    }


    public String getIMAGEURL() {
        return IMAGEURL;
    }


    public String getIMG_URL() {
        return IMG_URL;
    }


    public String getJUMP_PARAMS() {
        return JUMP_PARAMS;
    }


    public String getNEW_HOME_IMG() {
        return NEW_HOME_IMG;
    }


    public String getNEW_IMG_URL() {
        return NEW_IMG_URL;
    }


    public int getPRAISENUM() {
        return PRAISENUM;
    }


    public int getREADNUM() {
        return READNUM;
    }


    public int getSORTNO() {
        return SORTNO;
    }

    public String getSUB_EXTENDED() {
        return SUB_EXTENDED;
    }


    public String getSUMMARY() {
        return SUMMARY;
    }


    public String getTAG() {
        return TAG;
    }


    public String getTITLE() {
        return TITLE;
    }


    public String getTITLECODE() {
        return TITLECODE;
    }


    public String getTOPENDTIME() {
        return TOPENDTIME;
    }


    public String getTOPSTARTTIME() {
        return TOPSTARTTIME;
    }


    public String getURL() {
        return URL;
    }


    public String getURLS() {
        return URLS;
    }


    public String getUSERLEVEL() {
        return USERLEVEL;
    }


    public void setACCPET_DATE(String ACCPET_DATE) {
        this.ACCPET_DATE = ACCPET_DATE;
    }


    public void setACTIVITYID(String ACTIVITYID) {
        this.ACTIVITYID = ACTIVITYID;
    }


    public void setACTIVITY_ID(String ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }


    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }


    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }


    public void setCREATETIME(String CREATETIME) {
        this.CREATETIME = CREATETIME;
    }


    public void setENDTIME(String ENDTIME) {
        this.ENDTIME = ENDTIME;
    }


    public void setFIND_PAGE_FLAG(String FIND_PAGE_FLAG) {
        this.FIND_PAGE_FLAG = FIND_PAGE_FLAG;
    }


    public void setFIND_TYPE(String FIND_TYPE) {
        this.FIND_TYPE = FIND_TYPE;
    }


    public void setIFMOBILE(String IFMOBILE) {
        this.IFMOBILE = IFMOBILE;
    }


    public void setIFSPECIALACTIVITY(String IFSPECIALACTIVITY) {
        this.IFSPECIALACTIVITY = IFSPECIALACTIVITY;
    }


    public void setIFTOP(String IFTOP) {
        this.IFTOP = IFTOP;
    }


    public void setIFVIPCARD(String IFVIPCARD) {
        this.IFVIPCARD = IFVIPCARD;
    }


    public void setIMAGEH5URL(String IMAGEH5URL) {
        this.IMAGEH5URL = IMAGEH5URL;
    }


    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }


    public void setIMG_URL(String IMG_URL) {
        this.IMG_URL = IMG_URL;
    }


    public void setJUMP_PARAMS(String JUMP_PARAMS) {
        this.JUMP_PARAMS = JUMP_PARAMS;
    }


    public void setNEW_HOME_IMG(String NEW_HOME_IMG) {
        this.NEW_HOME_IMG = NEW_HOME_IMG;
    }


    public void setNEW_IMG_URL(String NEW_IMG_URL) {
        this.NEW_IMG_URL = NEW_IMG_URL;
    }


    public void setPRAISENUM(int PRAISENUM) {
        this.PRAISENUM = PRAISENUM;
    }


    public void setREADNUM(int READNUM) {
        this.READNUM = READNUM;
    }


    public void setSORTNO(int SORTNO) {
        this.SORTNO = SORTNO;
    }

    public void setSUB_EXTENDED(String SUB_EXTENDED) {
        this.SUB_EXTENDED = SUB_EXTENDED;
    }


    public void setSUMMARY(String SUMMARY) {
        this.SUMMARY = SUMMARY;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }


    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }


    public void setTITLECODE(String TITLECODE) {
        this.TITLECODE = TITLECODE;
    }


    public void setTOPENDTIME(String TOPENDTIME) {
        this.TOPENDTIME = TOPENDTIME;
    }


    public void setTOPSTARTTIME(String TOPSTARTTIME) {
        this.TOPSTARTTIME = TOPSTARTTIME;
    }


    public void setURL(String URL) {
        this.URL = URL;
    }


    public void setURLS(String URLS) {
        this.URLS = URLS;
    }


    public void setUSERLEVEL(String USERLEVEL) {
        this.USERLEVEL = USERLEVEL;
    }


    @Override
    public int getItemType() {
        // A FIND_TYPE that TextHelper.isBlankOrNull flags returns 0 before the switch, which would
        // otherwise throw a NullPointerException on a null string.
        if (TextHelper.isBlankOrNull(FIND_TYPE)) {
            return 0;
        }
        // The string switch matches exact text: "2" gives 1, "3" gives 2, and anything else, such
        // as "1" or "4", falls through to 0. Example: FIND_TYPE "3" reaches case "3" and returns
        // 2.
        switch (FIND_TYPE) {
            case "2":
                return 1;
            case "3":
                return 2;
        }
        return 0;
    }

    /**
     * Defaults to false and changes only through setFirst; it is not one of the feed fields and
     * does not affect getItemType.
     */
    private boolean isFirst = false;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setIfPraise(String ifPraise) {
        this.ifPraise = ifPraise;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }

    public String getIfPraise() {
        return ifPraise;
    }

    public String getIsJoin() {
        return isJoin;
    }
}
