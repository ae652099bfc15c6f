/*
 * Groups a list of DradeRaModel entries and one selected entry with a series of strings, and moves
 * them all through an Android Parcel. writeToParcel emits sixteen strings, then the list with
 * writeTypedList, then the selected entry with writeParcelable, and the Parcel constructor reads
 * back the same sequence. The list and the selected entry are read independently. After a round
 * trip the selected entry is therefore a separate object, even if it was one of the list items
 * before.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * The public no-argument constructor leaves everything null, including the list.
 */
public class DradeRaServiceModel implements Parcelable, Serializable {

    /**
     * This field and the next seven, up to actualPayPrice, have no accessors in this class. Within
     * this code they change only through the parcel constructor, and only writeToParcel reads
     * them.
     */
    private String loungeId;

    private String specificLocation;

    private String weekPriceInfoId;

    private String loungeName;

    private String URL;

    private String PAIDLOUNGE_IMAGE;

    private String passengerPhone;

    private String passengerName;

    private String currencyCode;

    private String actualPayPrice;

    private String loungeNameEn;

    private String passengerIdNumber;

    /**
     * isBack, shareFlag and interFlag are strings rather than booleans, and whatever values they
     * hold pass through unchanged.
     */
    private String isBack;

    private String shareFlag;

    private String interFlag;

    private String availableTime;
    /**
     * May be null. writeTypedList records a null list as a marker that createTypedArrayList turns
     * back into null, while an empty list comes back empty.
     */
    private List<DradeRaModel> loungeInfoList;
    /**
     * Stored separately from loungeInfoList; nothing here checks that it is one of the list's
     * entries.
     */
    private DradeRaModel selectedDradeRa;

    public DradeRaServiceModel() {
    }


    public String getAvailableTime() {
        return availableTime;
    }

    public String getInterFlag() {
        return interFlag;
    }

    public String getIsBack() {
        return isBack;
    }


    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    public List<DradeRaModel> getLoungeInfoList() {
        return loungeInfoList;
    }

    public String getLoungeNameEn() {
        return loungeNameEn;
    }

    public String getPassengerIdNumber() {
        return passengerIdNumber;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public DradeRaModel getSelectedDradeRa() {
        return selectedDradeRa;
    }

    public String getShareFlag() {
        return shareFlag;
    }

    public void setAvailableTime(String availableTime) {
        this.availableTime = availableTime;
    }

    public void setInterFlag(String interFlag) {
        this.interFlag = interFlag;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }


    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setLoungeInfoList(List<DradeRaModel> loungeInfoList) {
        this.loungeInfoList = loungeInfoList;
    }

    public void setLoungeNameEn(String loungeNameEn) {
        this.loungeNameEn = loungeNameEn;
    }

    public void setPassengerIdNumber(String passengerIdNumber) {
        this.passengerIdNumber = passengerIdNumber;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public void setSelectedDradeRa(DradeRaModel selectedDradeRa) {
        this.selectedDradeRa = selectedDradeRa;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order used here is the contract with the Parcel constructor: sixteen strings, then the
     * list, then the selected entry. Changing one side alone misaligns every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loungeId);
        dest.writeString(this.specificLocation);
        dest.writeString(this.weekPriceInfoId);
        dest.writeString(this.loungeName);
        dest.writeString(this.URL);
        dest.writeString(this.PAIDLOUNGE_IMAGE);
        dest.writeString(this.passengerPhone);
        dest.writeString(this.passengerName);
        dest.writeString(this.currencyCode);
        dest.writeString(this.actualPayPrice);
        dest.writeString(this.loungeNameEn);
        dest.writeString(this.passengerIdNumber);
        dest.writeString(this.isBack);
        dest.writeString(this.shareFlag);
        dest.writeString(this.interFlag);
        dest.writeString(this.availableTime);
        // Writes the list size, then each item through DradeRaModel's own writeToParcel.
        dest.writeTypedList(this.loungeInfoList);
        dest.writeParcelable(this.selectedDradeRa, flags);
    }

    protected DradeRaServiceModel(Parcel in) {
        this.loungeId = in.readString();
        this.specificLocation = in.readString();
        this.weekPriceInfoId = in.readString();
        this.loungeName = in.readString();
        this.URL = in.readString();
        this.PAIDLOUNGE_IMAGE = in.readString();
        this.passengerPhone = in.readString();
        this.passengerName = in.readString();
        this.currencyCode = in.readString();
        this.actualPayPrice = in.readString();
        this.loungeNameEn = in.readString();
        this.passengerIdNumber = in.readString();
        this.isBack = in.readString();
        this.shareFlag = in.readString();
        this.interFlag = in.readString();
        this.availableTime = in.readString();
        // Items are rebuilt with DradeRaModel.CREATOR, so every entry comes back as a plain
        // DradeRaModel.
        this.loungeInfoList = in.createTypedArrayList(DradeRaModel.CREATOR);
        // Loads the class named in the parcel with DradeRaModel's class loader; a selected entry
        // that was null when written comes back null.
        this.selectedDradeRa = in.readParcelable(DradeRaModel.class.getClassLoader());
    }

    public static final Creator<DradeRaServiceModel> CREATOR = new Creator<DradeRaServiceModel>() {
        @Override
        public DradeRaServiceModel createFromParcel(Parcel source) {
            return new DradeRaServiceModel(source);
        }

        @Override
        public DradeRaServiceModel[] newArray(int size) {
            return new DradeRaServiceModel[size];
        }
    };
}
