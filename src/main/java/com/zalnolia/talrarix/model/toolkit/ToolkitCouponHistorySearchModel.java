/*
 * Bundles the filter for a coupon history search: a start date, an end date, a type code and a
 * threeMonthAgo value, all strings. It can pass between components through a Parcel in the order
 * startDate, endDate, typeCode, threeMonthAgo.
 */
package com.zalnolia.talrarix.model.toolkit;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolkitCouponHistorySearchModel implements Parcelable {

    private String startDate;
    private String endDate;
    private String typeCode;
    /**
     * Stored as given; this class computes no date from it, so whoever sets it decides its format.
     */
    private String threeMonthAgo;

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getThreeMonthAgo() {
        return threeMonthAgo;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setThreeMonthAgo(String threeMonthAgo) {
        this.threeMonthAgo = threeMonthAgo;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * All four fields start null.
     */
    public ToolkitCouponHistorySearchModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.typeCode);
        dest.writeString(this.threeMonthAgo);
    }

    /**
     * Reads the four strings in write order; fields that were unset come back as null.
     */
    protected ToolkitCouponHistorySearchModel(Parcel in) {
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.typeCode = in.readString();
        this.threeMonthAgo = in.readString();
    }

    public static final Creator<ToolkitCouponHistorySearchModel> CREATOR = new Creator<ToolkitCouponHistorySearchModel>() {
        @Override
        public ToolkitCouponHistorySearchModel createFromParcel(Parcel source) {
            return new ToolkitCouponHistorySearchModel(source);
        }

        @Override
        public ToolkitCouponHistorySearchModel[] newArray(int size) {
            return new ToolkitCouponHistorySearchModel[size];
        }
    };
}
