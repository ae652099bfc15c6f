/*
 * Holds the details of one coupon history entry: activity and batch codes, push flag, content and
 * start time, send status, total count and coupon type code and name. Each is a string with a
 * plain getter and setter and no conversion.
 */
package com.zalnolia.talrarix.model.toolkit;

/**
 * Implements neither Parcelable nor Serializable, so it cannot be put into an Intent extra as it
 * stands.
 */
public class ToolkitCouponHistoryDetailsModel {
    private String ACTIVITY_CODE;
    private String BATCH_CODE;
    /**
     * Kept as text, so any yes or no meaning is left to whoever reads it.
     */
    private String IF_SEND_PUSH;
    private String PUSH_CONTENT;
    private String PUSH_START_TIME;
    private String SEND_STATUS;
    /**
     * Stored as text; nothing here parses or checks it, so null or non-numeric values pass
     * straight through.
     */
    private String TOTAL_NUM;
    private String TYPE_CODE;
    private String TYPE_NAME_CN;


    public String getACTIVITY_CODE() {
        return ACTIVITY_CODE;
    }

    public String getBATCH_CODE() {
        return BATCH_CODE;
    }

    public String getIF_SEND_PUSH() {
        return IF_SEND_PUSH;
    }

    public String getPUSH_CONTENT() {
        return PUSH_CONTENT;
    }

    public String getPUSH_START_TIME() {
        return PUSH_START_TIME;
    }

    public String getSEND_STATUS() {
        return SEND_STATUS;
    }

    public String getTOTAL_NUM() {
        return TOTAL_NUM;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public String getTYPE_NAME_CN() {
        return TYPE_NAME_CN;
    }

    public void setACTIVITY_CODE(String ACTIVITY_CODE) {
        this.ACTIVITY_CODE = ACTIVITY_CODE;
    }

    public void setBATCH_CODE(String BATCH_CODE) {
        this.BATCH_CODE = BATCH_CODE;
    }

    public void setIF_SEND_PUSH(String IF_SEND_PUSH) {
        this.IF_SEND_PUSH = IF_SEND_PUSH;
    }

    public void setPUSH_CONTENT(String PUSH_CONTENT) {
        this.PUSH_CONTENT = PUSH_CONTENT;
    }

    public void setPUSH_START_TIME(String PUSH_START_TIME) {
        this.PUSH_START_TIME = PUSH_START_TIME;
    }

    public void setSEND_STATUS(String SEND_STATUS) {
        this.SEND_STATUS = SEND_STATUS;
    }

    public void setTOTAL_NUM(String TOTAL_NUM) {
        this.TOTAL_NUM = TOTAL_NUM;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public void setTYPE_NAME_CN(String TYPE_NAME_CN) {
        this.TYPE_NAME_CN = TYPE_NAME_CN;
    }


}
