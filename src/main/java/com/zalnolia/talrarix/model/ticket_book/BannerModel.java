/*
 * Holds one activity or banner record as public fields with no behaviour or validation; it is
 * Serializable, and every field is read and written directly.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class BannerModel implements Serializable {
    public String ACTIVITYID;
    public String ACTIVITY_ID;
    public String TITLE;
    public String TITLECODE;
    public String SUMMARY;
    public String CREATEDATE;
    public String CREATETIME;
    /**
     * Typed as Object, as is USERLEVEL, so callers must check the runtime type before use.
     */
    public Object CONTENT;
    public String IMAGEURL;
    public String URLS;
    public String FIND_TYPE;
    public int PRAISENUM;
    public String IFVIPCARD;
    public String IFMOBILE;
    public Object USERLEVEL;
    public String BOOKING_IMAGE;
    public String ACCPET_DATE;
    public String IFSPECIALACTIVITY;
    public String IFTOP;
    public long TOPSTARTTIME;
    public long TOPENDTIME;
    public String ifPraise;
    public int READNUM;
    public String FIND_PAGE_FLAG;
    public String JUMP_PARAMS;
    public String URL;
    public String IMAGEH5URL;
    public int SORTNO;
    public String ENDTIME;
}
