/*
 * Represents one coupon history row: an ID, coupon type code and name, activity and batch codes,
 * creation time, several counts, send status and an issue number, all as strings. Getters and
 * setters only read and write the fields, with no formatting. The class can travel through an
 * Android Parcel, where writeToParcel and the Parcel constructor share one fixed field sequence.
 */
package com.zalnolia.talrarix.model.toolkit;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolkitCouponHistoryModel implements Parcelable {
    private String ID;
    private String TYPE_CODE;
    private String TYPE_NAME_CN;
    private String ACTIVITY_CODE;
    private String BATCH_CODE;
    private String CREATE_TIME;
    /**
     * TOTAL_NUM, SEND_NUM, COUNT_NUM and ISSUE_NUMBER are text. Unlike the counts in the coupon
     * code model, their getters apply no number normalization, so values show exactly as stored.
     */
    private String TOTAL_NUM;
    private String SEND_NUM;
    private String COUNT_NUM;
    private String SEND_STATUS;
    private String ISSUE_NUMBER;

    public String getACTIVITY_CODE() {
        return ACTIVITY_CODE;
    }

    public String getBATCH_CODE() {
        return BATCH_CODE;
    }

    public String getCOUNT_NUM() {
        return COUNT_NUM;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getID() {
        return ID;
    }

    public String getISSUE_NUMBER() {
        return ISSUE_NUMBER;
    }

    public String getSEND_NUM() {
        return SEND_NUM;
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

    public void setCOUNT_NUM(String COUNT_NUM) {
        this.COUNT_NUM = COUNT_NUM;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setISSUE_NUMBER(String ISSUE_NUMBER) {
        this.ISSUE_NUMBER = ISSUE_NUMBER;
    }

    public void setSEND_NUM(String SEND_NUM) {
        this.SEND_NUM = SEND_NUM;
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

    /**
     * Every field starts null, and each getter returns null until its setter runs.
     */
    public ToolkitCouponHistoryModel() {
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.TYPE_CODE);
        dest.writeString(this.TYPE_NAME_CN);
        dest.writeString(this.ACTIVITY_CODE);
        dest.writeString(this.BATCH_CODE);
        dest.writeString(this.CREATE_TIME);
        dest.writeString(this.TOTAL_NUM);
        dest.writeString(this.SEND_NUM);
        dest.writeString(this.COUNT_NUM);
        dest.writeString(this.SEND_STATUS);
        dest.writeString(this.ISSUE_NUMBER);
    }

    /**
     * Reads in the same order as writeToParcel; null strings survive the round trip as null.
     */
    protected ToolkitCouponHistoryModel(Parcel in) {
        this.ID = in.readString();
        this.TYPE_CODE = in.readString();
        this.TYPE_NAME_CN = in.readString();
        this.ACTIVITY_CODE = in.readString();
        this.BATCH_CODE = in.readString();
        this.CREATE_TIME = in.readString();
        this.TOTAL_NUM = in.readString();
        this.SEND_NUM = in.readString();
        this.COUNT_NUM = in.readString();
        this.SEND_STATUS = in.readString();
        this.ISSUE_NUMBER = in.readString();
    }

    /**
     * Android uses this entry point to unparcel single objects and arrays; newArray returns an
     * array of nulls.
     */
    public static final Creator<ToolkitCouponHistoryModel> CREATOR = new Creator<ToolkitCouponHistoryModel>() {
        @Override
        public ToolkitCouponHistoryModel createFromParcel(Parcel source) {
            return new ToolkitCouponHistoryModel(source);
        }

        @Override
        public ToolkitCouponHistoryModel[] newArray(int size) {
            return new ToolkitCouponHistoryModel[size];
        }
    };
}
