/*
 * Carries six display strings for a cabin offer, all public and filled by the constructor.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TCabinModel implements Serializable {
    public String remainTime;
    public String ffDesc;
    public String publishPrice;
    public String voyageNotice;
    public String serviceTagTitle;
    public String serviceTagList;

    public TCabinModel(String remainTime, String ffDesc, String publishPrice, String voyageNotice, String serviceTagTitle, String serviceTagList) {
        this.remainTime = remainTime;
        this.ffDesc = ffDesc;
        this.publishPrice = publishPrice;
        this.voyageNotice = voyageNotice;
        this.serviceTagTitle = serviceTagTitle;
        this.serviceTagList = serviceTagList;
    }
}
