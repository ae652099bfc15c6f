/*
 * Carries six strings taken from a scan (flight number, origin, destination, departure date,
 * ticket number and passenger name) and moves them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order, and CREATOR lets
 * the platform rebuild instances from a Parcel. toString renders the object through JsonUtils
 * instead of the default Object form.
 */
package com.zalnolia.talrarix.model.special_serivce.more_seat;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.JsonUtils;

/**
 * 扫描登机牌得到的结果
 */
public class MoreSeatScanResultModel implements Parcelable {
    private String flightNo;
    private String org;
    private String dst;
    private String deptDate;
    private String ticketNo;
    private String passengerName;

    /**
     * This constructor is for filling the object field by field through the setters; every field
     * stays null until set.
     */
    public MoreSeatScanResultModel() {
    }

    public String getDeptDate() {
        return deptDate;
    }

    public String getDst() {
        return dst;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getOrg() {
        return org;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setDeptDate(String deptDate) {
        this.deptDate = deptDate;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    @Override
    public String toString() {
        return JsonUtils.toJsonString(this);
    }

    /**
     * The write order must match the reads in the Parcel constructor exactly. A Parcel stores
     * values by position, so swapping two lines or adding a field in only one place shifts every
     * later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flightNo);
        dest.writeString(this.org);
        dest.writeString(this.dst);
        dest.writeString(this.deptDate);
        dest.writeString(this.ticketNo);
        dest.writeString(this.passengerName);
    }

    @Override
    public int describeContents() {
        // It returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * It reads in the same order as writeToParcel, and a null written by writeString reads back as
     * null.
     */
    protected MoreSeatScanResultModel(Parcel in) {
        this.flightNo = in.readString();
        this.org = in.readString();
        this.dst = in.readString();
        this.deptDate = in.readString();
        this.ticketNo = in.readString();
        this.passengerName = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<MoreSeatScanResultModel> CREATOR = new Parcelable.Creator<MoreSeatScanResultModel>() {
        @Override
        public MoreSeatScanResultModel createFromParcel(Parcel source) {
            return new MoreSeatScanResultModel(source);
        }

        @Override
        public MoreSeatScanResultModel[] newArray(int size) {
            // It returns an array of nulls of the requested length, as the platform expects for
            // typed arrays.
            return new MoreSeatScanResultModel[size];
        }
    };
}
