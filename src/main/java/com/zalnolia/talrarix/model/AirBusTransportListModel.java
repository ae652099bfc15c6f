/*
 * One transport option made of eight string fields, which can be passed through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR is how the platform rebuilds instances.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接送机列表model
 */
public class AirBusTransportListModel implements Parcelable {

    /**
     * These fields are protected, so subclasses can read them directly. Any field added here must
     * also be added at the same position in writeToParcel and in the Parcel constructor.
     */
    protected String payPrice;
    protected String transportType;
    protected String sendTime;
    protected String sendDate;
    protected String takeMinutes;
    protected String transportNo;
    protected String arrivedTime;
    protected String formatTake;

    /**
     * A public no-arg constructor for callers that fill the fields through setters, as
     * getAirBusTransportModel does.
     */
    public AirBusTransportListModel() {
    }

    public String getArrivedTime() {
        return arrivedTime;
    }

    public String getFormatTake() {
        return formatTake;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getTakeMinutes() {
        return takeMinutes;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public void setFormatTake(String formatTake) {
        this.formatTake = formatTake;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setTakeMinutes(String takeMinutes) {
        this.takeMinutes = takeMinutes;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format. Swapping two lines here, without swapping them in the
     * Parcel constructor too, puts each value into the wrong field when it is read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payPrice);
        dest.writeString(this.transportType);
        dest.writeString(this.sendTime);
        dest.writeString(this.sendDate);
        dest.writeString(this.takeMinutes);
        dest.writeString(this.transportNo);
        dest.writeString(this.arrivedTime);
        dest.writeString(this.formatTake);
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them. Null strings come back as null.
     */
    protected AirBusTransportListModel(Parcel in) {
        this.payPrice = in.readString();
        this.transportType = in.readString();
        this.sendTime = in.readString();
        this.sendDate = in.readString();
        this.takeMinutes = in.readString();
        this.transportNo = in.readString();
        this.arrivedTime = in.readString();
        this.formatTake = in.readString();
    }

    /**
     * Used by readParcelable, by createTypedArrayList in AirBusTransportModel, and by the platform
     * to rebuild instances. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<AirBusTransportListModel> CREATOR = new Creator<AirBusTransportListModel>() {
        @Override
        public AirBusTransportListModel createFromParcel(Parcel source) {
            return new AirBusTransportListModel(source);
        }

        @Override
        public AirBusTransportListModel[] newArray(int size) {
            return new AirBusTransportListModel[size];
        }
    };
}
