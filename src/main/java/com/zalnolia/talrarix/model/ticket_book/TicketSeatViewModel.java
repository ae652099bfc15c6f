/*
 * Carries the display data for one passenger's seat on one flight, together with a request map,
 * and can be written to an Android Parcel and rebuilt from it. writeToParcel and the Parcel
 * constructor handle the fields in the same order. A new field must be added at the same position
 * in both, or every later field is read into the wrong slot.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class TicketSeatViewModel implements Parcelable {

    public String passengerName;

    public String planeSizeName;

    public String flightNo;

    public String departureDate;

    public String departureCode;

    public String arriveCode;

    public String departureTime;

    //机型
    public String planeStyle;
    //航空公司
    public String airLineCode;

    public String cabinName;

    public String seatPrompt;

    public SeatNoModel seatNoModel;

    /**
     * Exposed only through getRequestMap, which returns this same map object, so changes a caller
     * makes show up here.
     */
    private Map<String, Object> requestMap;

    public TicketSeatViewModel(String passengerName, String planeSizeName, String flightNo,
                               String departureDate, String departureCode, String arriveCode,
                               String departureTime, String planeStyle, String airLineCode,
                               String cabinName, String seatPrompt, SeatNoModel seatNoModel
            , Map<String, Object> requestMap) {
        this.passengerName = passengerName;
        this.planeSizeName = planeSizeName;
        this.flightNo = flightNo;
        this.departureDate = departureDate;
        this.departureCode = departureCode;
        this.arriveCode = arriveCode;
        this.departureTime = departureTime;
        this.planeStyle = planeStyle;
        this.airLineCode = airLineCode;
        this.cabinName = cabinName;
        this.seatPrompt = seatPrompt;
        this.seatNoModel = seatNoModel;
        this.requestMap = requestMap;
    }

    public Map<String, Object> getRequestMap() {
        return requestMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passengerName);
        dest.writeString(this.planeSizeName);
        dest.writeString(this.flightNo);
        dest.writeString(this.departureDate);
        dest.writeString(this.departureCode);
        dest.writeString(this.arriveCode);
        dest.writeString(this.departureTime);
        dest.writeString(this.planeStyle);
        dest.writeString(this.airLineCode);
        dest.writeString(this.cabinName);
        dest.writeString(this.seatPrompt);
        // writeParcelable records the object's class, so the constructor can rebuild it with
        // SeatNoModel's class loader.
        dest.writeParcelable(this.seatNoModel, flags);
        // The map's values go through Parcel's generic value writing, so each value must be a type
        // Parcel supports, or writing fails at runtime.
        dest.writeMap(this.requestMap);
    }

    /**
     * Reads in exactly the write order above; it is used by CREATOR.
     */
    protected TicketSeatViewModel(Parcel in) {
        this.passengerName = in.readString();
        this.planeSizeName = in.readString();
        this.flightNo = in.readString();
        this.departureDate = in.readString();
        this.departureCode = in.readString();
        this.arriveCode = in.readString();
        this.departureTime = in.readString();
        this.planeStyle = in.readString();
        this.airLineCode = in.readString();
        this.cabinName = in.readString();
        this.seatPrompt = in.readString();
        this.seatNoModel = in.readParcelable(SeatNoModel.class.getClassLoader());
        // readHashMap always rebuilds a HashMap, whatever Map type was written; values of app
        // classes are loaded with the class loader passed here.
        this.requestMap = in.readHashMap(HashMap.class.getClassLoader());
    }

    /**
     * Android finds this field by name to rebuild instances, so it has to stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<TicketSeatViewModel> CREATOR = new Parcelable
            .Creator<TicketSeatViewModel>() {
        @Override
        public TicketSeatViewModel createFromParcel(Parcel source) {
            return new TicketSeatViewModel(source);
        }

        @Override
        public TicketSeatViewModel[] newArray(int size) {
            return new TicketSeatViewModel[size];
        }
    };
}
