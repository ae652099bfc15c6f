/*
 * A record of insurance order details plus a list of insured passengers, able to move as
 * Java-serialized data or through an Android Parcel. writeToParcel and the Parcel constructor
 * share one fixed field order, and the passenger list is handled by AirInsurancePassengerModel's
 * CREATOR. Only the protected Parcel constructor is declared, so this code never makes an instance
 * through a no-arg constructor.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable and Parcelable are separate paths. Java serialization does not use writeToParcel,
 * and it does not call the Parcel constructor when reading back.
 */
public class AirInsuranceDetailsModel implements Serializable, Parcelable {

    private String acceptDate;
    private String cancelDate;
    private String internationalFlag;
    private String orderPrices;
    private String connectPerson;
    private String registerType;
    private String userId;
    private String travelNum;
    private String cusNum;
    private String refundFalg;
    private String insuranceNum;
    private String pleasePaytime;
    private String connectPhone;
    private String registerStatus;
    private String registerNumber;
    private String paymentTime;
    private String insurancePayUrl;
    /**
     * Java serialization writes this list's elements as well, so serializing works only if
     * AirInsurancePassengerModel is Serializable. The Parcel path needs it to provide a CREATOR.
     */
    private List<AirInsurancePassengerModel> travelerList;

    public String getAcceptDate() {
        return acceptDate;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public String getConnectPerson() {
        return connectPerson;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public String getCusNum() {
        return cusNum;
    }

    public String getInsuranceNum() {
        return insuranceNum;
    }

    public String getInsurancePayUrl() {
        return insurancePayUrl;
    }

    public String getInternationalFlag() {
        return internationalFlag;
    }

    public String getOrderPrices() {
        return orderPrices;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPleasePaytime() {
        return pleasePaytime;
    }

    public String getRefundFalg() {
        return refundFalg;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getTravelNum() {
        return travelNum;
    }

    public List<AirInsurancePassengerModel> getTravelerList() {
        return travelerList;
    }

    public String getUserId() {
        return userId;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setConnectPerson(String connectPerson) {
        this.connectPerson = connectPerson;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public void setCusNum(String cusNum) {
        this.cusNum = cusNum;
    }

    public void setInsuranceNum(String insuranceNum) {
        this.insuranceNum = insuranceNum;
    }

    public void setInsurancePayUrl(String insurancePayUrl) {
        this.insurancePayUrl = insurancePayUrl;
    }

    public void setInternationalFlag(String internationalFlag) {
        this.internationalFlag = internationalFlag;
    }

    public void setOrderPrices(String orderPrices) {
        this.orderPrices = orderPrices;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPleasePaytime(String pleasePaytime) {
        this.pleasePaytime = pleasePaytime;
    }

    public void setRefundFalg(String refundFalg) {
        this.refundFalg = refundFalg;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setTravelNum(String travelNum) {
        this.travelNum = travelNum;
    }

    public void setTravelerList(List<AirInsurancePassengerModel> travelerList) {
        this.travelerList = travelerList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The seventeen strings are written first and the passenger list last. The Parcel constructor
     * has to read them back in the very same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.acceptDate);
        dest.writeString(this.cancelDate);
        dest.writeString(this.internationalFlag);
        dest.writeString(this.orderPrices);
        dest.writeString(this.connectPerson);
        dest.writeString(this.registerType);
        dest.writeString(this.userId);
        dest.writeString(this.travelNum);
        dest.writeString(this.cusNum);
        dest.writeString(this.refundFalg);
        dest.writeString(this.insuranceNum);
        dest.writeString(this.pleasePaytime);
        dest.writeString(this.connectPhone);
        dest.writeString(this.registerStatus);
        dest.writeString(this.registerNumber);
        dest.writeString(this.paymentTime);
        dest.writeString(this.insurancePayUrl);
        // writeTypedList writes the list size, or -1 for a null list, and then each passenger
        // through its own writeToParcel.
        dest.writeTypedList(this.travelerList);
    }

    /**
     * Protected, and the only declared constructor. It reads in write order, so a field added to
     * writeToParcel has to be added at the same position here.
     */
    protected AirInsuranceDetailsModel(Parcel in) {
        this.acceptDate = in.readString();
        this.cancelDate = in.readString();
        this.internationalFlag = in.readString();
        this.orderPrices = in.readString();
        this.connectPerson = in.readString();
        this.registerType = in.readString();
        this.userId = in.readString();
        this.travelNum = in.readString();
        this.cusNum = in.readString();
        this.refundFalg = in.readString();
        this.insuranceNum = in.readString();
        this.pleasePaytime = in.readString();
        this.connectPhone = in.readString();
        this.registerStatus = in.readString();
        this.registerNumber = in.readString();
        this.paymentTime = in.readString();
        this.insurancePayUrl = in.readString();
        // The list is rebuilt through the passenger CREATOR, giving a new ArrayList, or null if
        // null was written.
        this.travelerList = in.createTypedArrayList(AirInsurancePassengerModel.CREATOR);
    }

    /**
     * The platform rebuilds instances through createFromParcel. newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<AirInsuranceDetailsModel> CREATOR = new Creator<AirInsuranceDetailsModel>() {
        @Override
        public AirInsuranceDetailsModel createFromParcel(Parcel source) {
            return new AirInsuranceDetailsModel(source);
        }

        @Override
        public AirInsuranceDetailsModel[] newArray(int size) {
            return new AirInsuranceDetailsModel[size];
        }
    };
}
