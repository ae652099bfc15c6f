/*
 * Collects the extra details a passenger enters for a special-service request (infant size,
 * accompanying person, pet type, service code, description and age) as twelve strings. It can be
 * built empty through the public constructor and setters, then passed as a Parcelable.
 * writeToParcel and the Parcel constructor read and write the same twelve strings in the same
 * order, and CREATOR rebuilds instances on the receiving side. Any field can be null, and
 * writeString/readString carry a null through unchanged.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialServiceModel implements Parcelable {

    /**
     * All fields stay null until a setter runs. Nothing here checks that a field relevant to the
     * chosen serviceTypeCode has been filled.
     */
    private String infantWeight;
    private String infantHeight;
    private String peerName;
    private String peerTicketNo;
    private String peerId;
    private String peerIdType;
    private String peerCountryCode;
    private String peerPhone;
    private String serviceTypeCode;
    private String petType;
    private String serviceDes;
    private String papassengerAge;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this
     * explicit no-argument one is what lets callers create an empty instance and fill it through
     * setters.
     */
    public SpecialServiceModel() {}

    public String getInfantHeight() {
        return infantHeight;
    }

    public String getInfantWeight() {
        return infantWeight;
    }

    public String getPapassengerAge() {
        return papassengerAge;
    }

    public String getPeerCountryCode() {
        return peerCountryCode;
    }

    public String getPeerId() {
        return peerId;
    }

    public String getPeerIdType() {
        return peerIdType;
    }

    public String getPeerName() {
        return peerName;
    }

    public String getPeerPhone() {
        return peerPhone;
    }

    public String getPeerTicketNo() {
        return peerTicketNo;
    }

    public String getPetType() {
        return petType;
    }

    public String getServiceDes() {
        return serviceDes;
    }

    public String getServiceTypeCode() {
        return serviceTypeCode;
    }

    public void setInfantHeight(String infantHeight) {
        this.infantHeight = infantHeight;
    }

    public void setInfantWeight(String infantWeight) {
        this.infantWeight = infantWeight;
    }

    public void setPapassengerAge(String papassengerAge) {
        this.papassengerAge = papassengerAge;
    }

    public void setPeerCountryCode(String peerCountryCode) {
        this.peerCountryCode = peerCountryCode;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public void setPeerIdType(String peerIdType) {
        this.peerIdType = peerIdType;
    }

    public void setPeerName(String peerName) {
        this.peerName = peerName;
    }

    public void setPeerPhone(String peerPhone) {
        this.peerPhone = peerPhone;
    }

    public void setPeerTicketNo(String peerTicketNo) {
        this.peerTicketNo = peerTicketNo;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }

    public void setServiceDes(String serviceDes) {
        this.serviceDes = serviceDes;
    }

    public void setServiceTypeCode(String serviceTypeCode) {
        this.serviceTypeCode = serviceTypeCode;
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the parcel format. The Parcel constructor must read exactly these twelve
     * strings, in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.infantWeight);
        dest.writeString(this.infantHeight);
        dest.writeString(this.peerName);
        dest.writeString(this.peerTicketNo);
        dest.writeString(this.peerId);
        dest.writeString(this.peerIdType);
        dest.writeString(this.peerCountryCode);
        dest.writeString(this.peerPhone);
        dest.writeString(this.serviceTypeCode);
        dest.writeString(this.petType);
        dest.writeString(this.serviceDes);
        dest.writeString(this.papassengerAge);
    }

    /**
     * Because every item is a string, a mismatch with writeToParcel raises no error. For example,
     * swapping the infantWeight and infantHeight reads would quietly exchange those two values
     * after each round trip.
     */
    protected SpecialServiceModel(Parcel in) {
        this.infantWeight = in.readString();
        this.infantHeight = in.readString();
        this.peerName = in.readString();
        this.peerTicketNo = in.readString();
        this.peerId = in.readString();
        this.peerIdType = in.readString();
        this.peerCountryCode = in.readString();
        this.peerPhone = in.readString();
        this.serviceTypeCode = in.readString();
        this.petType = in.readString();
        this.serviceDes = in.readString();
        this.papassengerAge = in.readString();
    }

    /**
     * Found by the framework through reflection on this exact public static final name.
     */
    public static final Creator<SpecialServiceModel> CREATOR = new Creator<SpecialServiceModel>() {
        @Override
        public SpecialServiceModel createFromParcel(Parcel source) {
            return new SpecialServiceModel(source);
        }

        @Override
        public SpecialServiceModel[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new SpecialServiceModel[size];
        }
    };
}
