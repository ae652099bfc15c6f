/*
 * Describes a bus and train search: origin, destination and transfer city names and codes, a few
 * search parameters kept as strings, the list of AirRailTransportListModel options and the chosen
 * one in selectModel. writeToParcel writes the nine strings, then the selected item, then the
 * list, and the Parcel constructor reads them back in that order. The selected item and the list
 * are flattened separately, so after reading, selectModel is a distinct object from every list
 * element, even if it was one of them before sending.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AirRailTransportModel implements Parcelable {

    private String desCityName;
    private String desCityCode;
    private String oriCityName;
    private String oriCityCode;
    private String transferCityName;
    private String transferCityCode;
    /**
     * Kept as a String like the other search parameters, so callers parse it themselves when they
     * need a number or date.
     */
    private String serCount;
    private String serDate;
    private String serType;

    /**
     * May be null: writeParcelable records a null, and readParcelable returns null for it.
     */
    private AirRailTransportListModel selectModel;

    /**
     * The setter stores the caller's list object itself, so later changes to that list show
     * through this model.
     */
    private List<AirRailTransportListModel> busAndTrainInfoList;

    public static final Parcelable.Creator<AirRailTransportModel> CREATOR = new Parcelable.Creator<AirRailTransportModel>() {
        @Override
        public AirRailTransportModel createFromParcel(Parcel source) {
            return new AirRailTransportModel(source);
        }

        @Override
        public AirRailTransportModel[] newArray(int size) {
            return new AirRailTransportModel[size];
        }
    };

    public AirRailTransportModel() {
    }

    /**
     * Returns the live list, not a copy. It is null when it was never set or when a null list was
     * parcelled.
     */
    public List<AirRailTransportListModel> getBusAndTrainInfoList() {
        return busAndTrainInfoList;
    }

    public void setBusAndTrainInfoList(List<AirRailTransportListModel> busAndTrainInfoList) {
        this.busAndTrainInfoList = busAndTrainInfoList;
    }

    public String getDesCityName() {
        return desCityName;
    }

    public void setDesCityName(String desCityName) {
        this.desCityName = desCityName;
    }

    public String getDesCityCode() {
        return desCityCode;
    }

    public void setDesCityCode(String desCityCode) {
        this.desCityCode = desCityCode;
    }

    public String getOriCityName() {
        return oriCityName;
    }

    public void setOriCityName(String oriCityName) {
        this.oriCityName = oriCityName;
    }

    public String getOriCityCode() {
        return oriCityCode;
    }

    public void setOriCityCode(String oriCityCode) {
        this.oriCityCode = oriCityCode;
    }

    public String getTransferCityName() {
        return transferCityName;
    }

    public void setTransferCityName(String transferCityName) {
        this.transferCityName = transferCityName;
    }

    public String getTransferCityCode() {
        return transferCityCode;
    }

    public void setTransferCityCode(String transferCityCode) {
        this.transferCityCode = transferCityCode;
    }

    public String getSerCount() {
        return serCount;
    }

    public void setSerCount(String serCount) {
        this.serCount = serCount;
    }

    public String getSerDate() {
        return serDate;
    }

    public void setSerDate(String serDate) {
        this.serDate = serDate;
    }

    public String getSerType() {
        return serType;
    }

    public void setSerType(String serType) {
        this.serType = serType;
    }

    public AirRailTransportListModel getSelectModel() {
        return selectModel;
    }

    public void setSelectModel(AirRailTransportListModel selectModel) {
        this.selectModel = selectModel;
    }

    /**
     * Returns 0 because neither the strings nor the nested models carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desCityName);
        dest.writeString(this.desCityCode);
        dest.writeString(this.oriCityName);
        dest.writeString(this.oriCityCode);
        dest.writeString(this.transferCityName);
        dest.writeString(this.transferCityCode);
        dest.writeString(this.serCount);
        dest.writeString(this.serDate);
        dest.writeString(this.serType);
        // writeParcelable also writes the class name, which is why the reading side passes a class
        // loader to find AirRailTransportListModel.
        dest.writeParcelable(this.selectModel, flags);
        // writeTypedList writes a count and then each item through its own writeToParcel, without
        // class names. A null list is written as a marker and comes back as null.
        dest.writeTypedList(this.busAndTrainInfoList);
    }

    protected AirRailTransportModel(Parcel in) {
        this.desCityName = in.readString();
        this.desCityCode = in.readString();
        this.oriCityName = in.readString();
        this.oriCityCode = in.readString();
        this.transferCityName = in.readString();
        this.transferCityCode = in.readString();
        this.serCount = in.readString();
        this.serDate = in.readString();
        this.serType = in.readString();
        this.selectModel = in.readParcelable(AirRailTransportListModel.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList from the item CREATOR, so after reading the
        // list is an ArrayList whatever List type was sent.
        this.busAndTrainInfoList = in.createTypedArrayList(AirRailTransportListModel.CREATOR);
    }

}
