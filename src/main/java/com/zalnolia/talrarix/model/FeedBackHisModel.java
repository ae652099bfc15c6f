/*
 * Holds one entry of the feedback history list as public fields. The counts and times are text,
 * and only RW is an int.
 */
package com.zalnolia.talrarix.model;

public class FeedBackHisModel {
    public String REQUEST_ID;
    public String RED_FLAG;
    public String CREATE_TIME;
    public String CONTENT;
    public String TOTAL_COUNT;
    public String REPLY_COUNT;
    public int RW;
    public String SUBMIT_TIME;
}
