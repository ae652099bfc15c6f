/*
 * Holds one passenger's name and identity strings, a travel type and a list of
 * AirInsuranceTravelModel tickets, and lets the object move between Android components as a Parcel
 * or through Java serialization. writeToParcel and the Parcel constructor are a matched pair: they
 * write and read the six strings and then the ticket list in one fixed order. CREATOR is the entry
 * point Android uses to rebuild an instance from that stream.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class AirInsurancePassengerModel implements Serializable, Parcelable {
    private String lastName;
    private String firstName;
    private String travelType;
    private String identifyNo;
    private String personId;
    private String identifyId;

    /**
     * Items must be AirInsuranceTravelModel, which is Parcelable for writeTypedList and
     * Serializable for the Serializable path; the getter and setter pass the same list reference,
     * so edits through either side are seen here.
     */
    private List<AirInsuranceTravelModel> ticketList;

    
    public String getFirstName() {
        return firstName;
    }

    
    public String getIdentifyId() {
        return identifyId;
    }

    
    public String getIdentifyNo() {
        return identifyNo;
    }

    
    public String getLastName() {
        return lastName;
    }

    
    public String getPersonId() {
        return personId;
    }

    
    public List<AirInsuranceTravelModel> getTicketList() {
        return ticketList;
    }

    
    public String getTravelType() {
        return travelType;
    }

    
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    
    public void setIdentifyId(String identifyId) {
        this.identifyId = identifyId;
    }

    
    public void setIdentifyNo(String identifyNo) {
        this.identifyNo = identifyNo;
    }

    
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    
    public void setPersonId(String personId) {
        this.personId = personId;
    }

    
    public void setTicketList(List<AirInsuranceTravelModel> ticketList) {
        this.ticketList = ticketList;
    }

    
    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format; the Parcel constructor reads in exactly
        // this order, so adding or moving a field needs the same change in both places or every
        // later value lands in the wrong field.
        dest.writeString(this.lastName);
        dest.writeString(this.firstName);
        dest.writeString(this.travelType);
        dest.writeString(this.identifyNo);
        dest.writeString(this.personId);
        dest.writeString(this.identifyId);
        // A null list is written as a -1 count, which createTypedArrayList turns back into null
        // rather than into an empty list.
        dest.writeTypedList(this.ticketList);
    }

    public AirInsurancePassengerModel() {
    }

    protected AirInsurancePassengerModel(Parcel in) {
        this.lastName = in.readString();
        this.firstName = in.readString();
        this.travelType = in.readString();
        this.identifyNo = in.readString();
        this.personId = in.readString();
        this.identifyId = in.readString();
        this.ticketList = in.createTypedArrayList(AirInsuranceTravelModel.CREATOR);
    }

    /**
     * Android looks this public static field up by the name CREATOR when unparceling, so its name
     * and type must stay as they are.
     */
    public static final Creator<AirInsurancePassengerModel> CREATOR = new Creator<AirInsurancePassengerModel>() {
        @Override
        public AirInsurancePassengerModel createFromParcel(Parcel source) {
            return new AirInsurancePassengerModel(source);
        }

        @Override
        public AirInsurancePassengerModel[] newArray(int size) {
            return new AirInsurancePassengerModel[size];
        }
    };
}
