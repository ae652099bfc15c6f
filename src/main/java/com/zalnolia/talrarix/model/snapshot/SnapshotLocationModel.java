/*
 * Holds a position as longitude and latitude plus country, province/city, city code, district,
 * address and address description strings and a no-address flag, and passes them between Android
 * components through Parcel. Callers fill it through the setters. getShowAddress picks the display
 * text from the filled fields. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.zalnolia.talrarix.model.snapshot;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.StringUtils;

public class SnapshotLocationModel implements Parcelable {

    /**
     * Stored as plain doubles, so an unset position reads as 0.0 rather than null, and no range
     * check is made on either coordinate.
     */
    private double longitude;
    private double latitude;
    private String country;
    private String provinceCity;
    private String cityCode;
    private String district;
    private String address;
    private String addressDesc;
    private boolean isNoAddress;

    public SnapshotLocationModel() {
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvinceCity() {
        return provinceCity;
    }

    /**
     * Picks display text by priority: address if StringUtils.isNotEmpty accepts it, else
     * provinceCity, else the string resource 2131822797 when the no-address flag is set, else an
     * empty string. For example, with an empty address and provinceCity set, provinceCity is
     * returned even if the flag is true. The context is only read in the third branch.
     */
    public String getShowAddress(Context context) {
        if (StringUtils.isNotEmpty(getAddress())) {
            return getAddress();
        } else if (StringUtils.isNotEmpty(getProvinceCity())) {
            return getProvinceCity();
        } else if (isNoAddress()) {
            return context.getString(2131822797);
        }
        return "";
    }

    public boolean isNoAddress() {
        return isNoAddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDesc(String addressDesc) {
        this.addressDesc = addressDesc;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNoAddress(boolean noAddress) {
        isNoAddress = noAddress;
    }

    public void setProvinceCity(String provinceCity) {
        this.provinceCity = provinceCity;
    }

    /**
     * Debug text only; cityCode and district are not included, so two models can print the same
     * while differing in those fields.
     */
    @Override
    public String toString() {
        return "{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", country='" + country + '\'' +
                ", provinceCity='" + provinceCity + '\'' +
                ", address='" + address + '\'' +
                ", addressDesc='" + addressDesc + '\'' +
                ", isNoAddress=" + isNoAddress +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in a fixed order that the Parcel constructor reads back one for one, so a new field
     * must go at the same position in both. The boolean is written as the byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.country);
        dest.writeString(this.provinceCity);
        dest.writeString(this.cityCode);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.addressDesc);
        dest.writeByte(this.isNoAddress ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the model by reading in exactly the order writeToParcel wrote; any nonzero byte
     * counts as true.
     */
    protected SnapshotLocationModel(Parcel in) {
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.country = in.readString();
        this.provinceCity = in.readString();
        this.cityCode = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.addressDesc = in.readString();
        this.isNoAddress = in.readByte() != 0;
    }

    /**
     * Lets Android recreate single instances and arrays of this type from a Parcel, delegating to
     * the protected constructor.
     */
    public static final Parcelable.Creator<SnapshotLocationModel> CREATOR = new Parcelable.Creator<SnapshotLocationModel>() {
        @Override
        public SnapshotLocationModel createFromParcel(Parcel source) {
            return new SnapshotLocationModel(source);
        }

        @Override
        public SnapshotLocationModel[] newArray(int size) {
            return new SnapshotLocationModel[size];
        }
    };

}
