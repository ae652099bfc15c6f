/*
 * Serializable bag of route and date parameters with public fields. Its four constructors fill
 * different subsets and leave the rest null, and setRoundTrip returns this so it can be chained
 * after construction.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

// fromType 默认 ticketBook
public class CalendarOneWayModel implements Serializable {
    public String org;
    public String orgTrans;
    public String dst;
    public String dstTrans;
    /**
     * Only the two-argument constructor keeps this default; the others overwrite it with their
     * fromType argument, even when that argument is null.
     */
    public String fromType = "ticketBook";
    public String companyCode;
    public String backDate;
    public String roundTrip;
    /**
     * No setter; assign the public field directly.
     */
    public String productId; //产品码属性

    public void setOrgTrans(String orgTrans) {
        this.orgTrans = orgTrans;
    }

    public void setDstTrans(String dstTrans) {
        this.dstTrans = dstTrans;
    }

    public CalendarOneWayModel(String org, String dst, String fromType, String companyCode) {
        this.org = org;
        this.dst = dst;
        this.fromType = fromType;
        this.companyCode = companyCode;
    }

    public CalendarOneWayModel setRoundTrip(String roundTrip) {
        this.roundTrip = roundTrip;
        return this;
    }

    public CalendarOneWayModel(String org, String dst, String fromType, String companyCode, String backDate) {
        this.org = org;
        this.dst = dst;
        this.fromType = fromType;
        this.companyCode = companyCode;
        this.backDate = backDate;
    }

    public CalendarOneWayModel(String org, String dst) {
        this.org = org;
        this.dst = dst;
    }

    public CalendarOneWayModel(String fromType) {
        this.fromType = fromType;
    }
}
