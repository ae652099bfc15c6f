/*
 * Plain holder for one feedback history entry; counts such as TOTAL_COUNT stay strings, while RW
 * is an int.
 */
package com.zalnolia.talrarix.model.feedback;

public class FeedBackHisModel {
    public String CREATE_TIME, CONTENT, SUBMIT_TIME, REQUEST_ID, RED_FLAG, TOTAL_COUNT, REPLY_COUNT;
    public int RW;

}
