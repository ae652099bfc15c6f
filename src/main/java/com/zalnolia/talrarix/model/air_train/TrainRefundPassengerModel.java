/*
 * Holds one passenger's ticket and journey details for a train refund as plain strings and moves
 * them between Android components through a Parcel. An instance is built either with the
 * no-argument constructor and setters, or by CREATOR, which rebuilds it from a Parcel through the
 * protected constructor. writeToParcel and that constructor must handle the twenty fields in
 * exactly the same order, because a Parcel stores values by position, not by name. The getters and
 * setters only read and store, with no validation or conversion, so null and empty strings pass
 * through unchanged.
 */
package com.zalnolia.talrarix.model.air_train;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainRefundPassengerModel implements Parcelable {
    /**
     * Android looks up this field by name when unmarshalling, so it must stay public, static and
     * named CREATOR; it relies on the same field order that writeToParcel uses.
     */
    public static final Creator<TrainRefundPassengerModel> CREATOR = new Creator<TrainRefundPassengerModel>() {
        @Override
        public TrainRefundPassengerModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the strings in sequence from the
            // parcel's current position.
            return new TrainRefundPassengerModel(in);
        }

        @Override
        public TrainRefundPassengerModel[] newArray(int size) {
            // Each slot of the returned array starts as null.
            return new TrainRefundPassengerModel[size];
        }
    };
    /**
     * Declaration order here matches the write and read order below; a new field must be added to
     * both writeToParcel and the Parcel constructor at the same position.
     */
    private String departureTime;
    private String ticketNumber;
    private String classOfService;
    private String arrivalAirportCode;
    private String travelTime;
    private String ticketType;
    private String arrivalDate;
    private String identityNo;
    private String printTicketTime;
    private String arrivalTime;
    private String identityKind;
    private String departureDate;
    private String trainNumber;
    private String departureAirportName;
    /**
     * This field name is capitalised; getSurname and setSurname are its accessors, and the setter
     * can assign it without this. because the parameter name differs in case.
     */
    private String Surname;
    private String departureAirportCode;
    private String cabinName;
    private String arrivalAirportName;
    private String refundFlag;
    private String refundReason;

    /**
     * Leaves every field null until setters run; writing such an instance to a parcel writes
     * nulls, and readString returns them as null again.
     */
    public TrainRefundPassengerModel() {
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public String getArrivalAirportName() {
        return arrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        this.arrivalAirportName = arrivalAirportName;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getCabinName() {
        return cabinName;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String classOfService) {
        this.classOfService = classOfService;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public String getDepartureAirportName() {
        return departureAirportName;
    }

    public void setDepartureAirportName(String departureAirportName) {
        this.departureAirportName = departureAirportName;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getIdentityKind() {
        return identityKind;
    }

    public void setIdentityKind(String identityKind) {
        this.identityKind = identityKind;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getPrintTicketTime() {
        return printTicketTime;
    }

    public void setPrintTicketTime(String printTicketTime) {
        this.printTicketTime = printTicketTime;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    /**
     * refundFlag and refundReason are free strings; nothing here checks that a reason accompanies
     * a flag.
     */
    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getSurname() {
        return Surname;
    }

    public void setSurname(String surname) {
        Surname = surname;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all twenty fields as strings and does not consult flags. Example: if only
        // ticketNumber is set, the parcel holds null, then the ticket number, then eighteen nulls.
        dest.writeString(this.departureTime);
        dest.writeString(this.ticketNumber);
        dest.writeString(this.classOfService);
        dest.writeString(this.arrivalAirportCode);
        dest.writeString(this.travelTime);
        dest.writeString(this.ticketType);
        dest.writeString(this.arrivalDate);
        dest.writeString(this.identityNo);
        dest.writeString(this.printTicketTime);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.identityKind);
        dest.writeString(this.departureDate);
        dest.writeString(this.trainNumber);
        dest.writeString(this.departureAirportName);
        dest.writeString(this.Surname);
        dest.writeString(this.departureAirportCode);
        dest.writeString(this.cabinName);
        dest.writeString(this.arrivalAirportName);
        dest.writeString(this.refundFlag);
        dest.writeString(this.refundReason);
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them; if two lines were swapped,
     * values would land in the wrong fields, such as the arrival code in travelTime, without any
     * error.
     */
    protected TrainRefundPassengerModel(Parcel in) {
        this.departureTime = in.readString();
        this.ticketNumber = in.readString();
        this.classOfService = in.readString();
        this.arrivalAirportCode = in.readString();
        this.travelTime = in.readString();
        this.ticketType = in.readString();
        this.arrivalDate = in.readString();
        this.identityNo = in.readString();
        this.printTicketTime = in.readString();
        this.arrivalTime = in.readString();
        this.identityKind = in.readString();
        this.departureDate = in.readString();
        this.trainNumber = in.readString();
        this.departureAirportName = in.readString();
        this.Surname = in.readString();
        this.departureAirportCode = in.readString();
        this.cabinName = in.readString();
        this.arrivalAirportName = in.readString();
        this.refundFlag = in.readString();
        this.refundReason = in.readString();
    }
}
