/*
 * Holds one mailing address and its contact details as plain string fields plus a display flag,
 * and lets Android pass the object between components as a Parcel. Setters store values unchanged,
 * and only the two contact-name getters replace null with an empty string. writeToParcel and the
 * Parcel constructor walk the same eighteen fields in the same order, and CREATOR connects them so
 * the framework can rebuild the object. Any field added to one side must be added at the same
 * position on the other.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonMailingModel implements Parcelable {

    private String regionCode;
    private String contactLastName;
    private String addressInfo;
    private String city;
    private String contactPhone;
    private String addressId;
    private String province;
    private String region;
    private String addressDetial;
    private String isDefault;
    private String cityCode;
    private String addressZipCode;
    private String contactFirstName;
    private String email;
    private String provinceCode;
    private String areaCode;
    /**
     * Starts false for objects made with the no-arg constructor; the Parcel constructor overwrites
     * it from the stored byte.
     */
    private boolean isShowTipInfo = false;
    private String tPageName;

    /**
     * Returns the same instance as the public CREATOR field, so either can be handed to Parcel
     * read methods.
     */
    public static Parcelable.Creator<CommonMailingModel> getCREATOR() {
        return CREATOR;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getContactLastName() {
        // Null becomes an empty string only here. The field itself stays null and writeToParcel
        // still writes that null, so after a round trip the field is null again and this getter
        // still returns an empty string.
        return contactLastName == null ? "" : contactLastName;
    }

    public void setContactLastName(String contactLastName) {
        this.contactLastName = contactLastName;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddressDetial() {
        return addressDetial;
    }

    public void setAddressDetial(String addressDetial) {
        this.addressDetial = addressDetial;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddressZipCode() {
        return addressZipCode;
    }

    public void setAddressZipCode(String addressZipCode) {
        this.addressZipCode = addressZipCode;
    }

    public String getContactFirstName() {
        // Uses the same null-to-empty rule as getContactLastName, so callers can join the two
        // names without null checks.
        return contactFirstName == null ? "" : contactFirstName;
    }

    public void setContactFirstName(String contactFirstName) {
        this.contactFirstName = contactFirstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public boolean isShowTipInfo() {
        return isShowTipInfo;
    }

    public void setShowTipInfo(boolean showTipInfo) {
        isShowTipInfo = showTipInfo;
    }

    public String gettPageName() {
        return tPageName;
    }

    public void settPageName(String tPageName) {
        this.tPageName = tPageName;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors; every value written is a string or a
        // byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. Parcel stores no field
        // names, so swapping two lines on one side silently puts each value into the other field.
        dest.writeString(this.regionCode);
        dest.writeString(this.contactLastName);
        dest.writeString(this.addressInfo);
        dest.writeString(this.city);
        dest.writeString(this.contactPhone);
        dest.writeString(this.addressId);
        dest.writeString(this.province);
        dest.writeString(this.region);
        dest.writeString(this.addressDetial);
        dest.writeString(this.isDefault);
        dest.writeString(this.cityCode);
        dest.writeString(this.addressZipCode);
        dest.writeString(this.contactFirstName);
        dest.writeString(this.email);
        dest.writeString(this.provinceCode);
        dest.writeString(this.areaCode);
        // The flag is stored as a single byte, 1 for true and 0 for false, and is read back at the
        // matching position.
        dest.writeByte(this.isShowTipInfo ? (byte) 1 : (byte) 0);
        dest.writeString(this.tPageName);
    }

    /**
     * Builds an empty model with all strings null and the tip flag false, to be filled through
     * setters.
     */
    public CommonMailingModel() {
    }

    protected CommonMailingModel(Parcel in) {
        this.regionCode = in.readString();
        this.contactLastName = in.readString();
        this.addressInfo = in.readString();
        this.city = in.readString();
        this.contactPhone = in.readString();
        this.addressId = in.readString();
        this.province = in.readString();
        this.region = in.readString();
        this.addressDetial = in.readString();
        this.isDefault = in.readString();
        this.cityCode = in.readString();
        this.addressZipCode = in.readString();
        this.contactFirstName = in.readString();
        this.email = in.readString();
        this.provinceCode = in.readString();
        this.areaCode = in.readString();
        // Any nonzero byte reads as true, so the 1 written by writeToParcel restores true and the
        // 0 restores false.
        this.isShowTipInfo = in.readByte() != 0;
        // tPageName is last on both sides because it follows the flag byte in writeToParcel.
        this.tPageName = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<CommonMailingModel> CREATOR = new Creator<CommonMailingModel>() {
        @Override
        public CommonMailingModel createFromParcel(Parcel source) {
            return new CommonMailingModel(source);
        }

        @Override
        public CommonMailingModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when
            // reading arrays of this type.
            return new CommonMailingModel[size];
        }
    };
}
