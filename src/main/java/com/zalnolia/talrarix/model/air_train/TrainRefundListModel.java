/*
 * Carries one row of a refund list as strings: refund number, journey, train, class, person,
 * status and amount to be refunded. It is Parcelable so Android can pass it between components in
 * an Intent or Bundle. writeToParcel and the Parcel constructor move the fourteen fields in one
 * fixed order. CREATOR is the entry point Android uses to rebuild instances from a Parcel through
 * that constructor.
 */
package com.zalnolia.talrarix.model.air_train;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainRefundListModel implements Parcelable {
    private String refundFlowNo;
    private String registerNumber;
    private String departureDate;
    private String arrivalDate;
    private String departureTime;
    private String arrivalTime;
    private String departureAirportCode;
    private String arrivalAirportCode;
    private String trainNumber;
    private String classOfService;
    private String cabinName;
    private String refundPserson;
    private String refundStatus;
    private String shouldRefundSum;

    /**
     * Leaves every field null, for building an instance field by field through the setters.
     */
    public TrainRefundListModel() {
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCabinName() {
        return cabinName;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getRefundFlowNo() {
        return refundFlowNo;
    }

    public String getRefundPserson() {
        return refundPserson;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getShouldRefundSum() {
        return shouldRefundSum;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setClassOfService(String classOfService) {
        this.classOfService = classOfService;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setRefundFlowNo(String refundFlowNo) {
        this.refundFlowNo = refundFlowNo;
    }

    public void setRefundPserson(String refundPserson) {
        this.refundPserson = refundPserson;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setShouldRefundSum(String shouldRefundSum) {
        this.shouldRefundSum = shouldRefundSum;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with the Parcel constructor. The Parcel carries no
     * field names, so reading the strings in a different order would silently put each value into
     * the wrong field. Adding a field means adding it at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns null for it, so unset fields come
        // back as null after the round trip.
        dest.writeString(this.refundFlowNo);
        dest.writeString(this.registerNumber);
        dest.writeString(this.departureDate);
        dest.writeString(this.arrivalDate);
        dest.writeString(this.departureTime);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.departureAirportCode);
        dest.writeString(this.arrivalAirportCode);
        dest.writeString(this.trainNumber);
        dest.writeString(this.classOfService);
        dest.writeString(this.cabinName);
        dest.writeString(this.refundPserson);
        dest.writeString(this.refundStatus);
        dest.writeString(this.shouldRefundSum);
    }

    /**
     * Reads the fourteen strings back in exactly the order writeToParcel wrote them.
     */
    protected TrainRefundListModel(Parcel in) {
        this.refundFlowNo = in.readString();
        this.registerNumber = in.readString();
        this.departureDate = in.readString();
        this.arrivalDate = in.readString();
        this.departureTime = in.readString();
        this.arrivalTime = in.readString();
        this.departureAirportCode = in.readString();
        this.arrivalAirportCode = in.readString();
        this.trainNumber = in.readString();
        this.classOfService = in.readString();
        this.cabinName = in.readString();
        this.refundPserson = in.readString();
        this.refundStatus = in.readString();
        this.shouldRefundSum = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling. Without it,
     * reading the object from a Parcel or Bundle fails at runtime.
     */
    public static final Parcelable.Creator<TrainRefundListModel> CREATOR = new Parcelable.Creator<TrainRefundListModel>() {
        @Override
        public TrainRefundListModel createFromParcel(Parcel source) {
            return new TrainRefundListModel(source);
        }

        @Override
        public TrainRefundListModel[] newArray(int size) {
            return new TrainRefundListModel[size];
        }
    };
}
