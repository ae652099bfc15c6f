/*
 * Extends SpecialServiceTravelModel with a flat set of public string fields for the add-a-seat
 * service, all read and written directly with no accessors or logic.
 */
package com.zalnolia.talrarix.model.special_serivce.more_seat;

import com.zalnolia.talrarix.model.special_serivce.SpecialServiceTravelModel;

public class MoreSeatTravelModel extends SpecialServiceTravelModel {
    public String iata;
    public String thcaFlag;
    public String seatFlag;
    public String hasBag;
    public String trvltype;
    public String birthday;
    public String gender;
    public String segmentStatus;
    public String versionNo;
    public String officeID;
    public String sixOrderNum;
    public String thcaOrderNo;
    public String bagTags;
    public String sixDepDate;
    public String cabinname;
    public String planeStyleName;
    public String originalTktNum;
    public String exchCouponNum;
    public String ticketStatus;
    public String fiter_flag;
    public String sixSpecial;
    public String operatingFlightnumber;
    /**
     * Counts and flags alike are Strings, so a value such as bagCount must be parsed by the caller
     * before any arithmetic.
     */
    public String bagCount;
    public String exchFlag;
    public String ifsupportzybs;
    public String notSupportmsg;
    public String buyFlag;
}
