/*
 * Holds one entry of twelve public String fields and moves it through an Android Parcel.
 * writeToParcel and the protected Parcel constructor copy those fields in one fixed order. The
 * public no-argument constructor leaves every field null for callers to fill in directly.
 * DradeRaServiceModel carries instances both as list items and as its selected entry.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DradeRaModel implements Parcelable, Serializable {
    public DradeRaModel() {
    }


    public String loungeId;

    public String specificLocation;

    public String weekPriceInfoId;
    // 候机室名字
    public String loungeName;

    public String URL;

    public String PAIDLOUNGE_IMAGE;

    public String currencyCode;

    /**
     * Amounts are kept as text; no parsing or currency handling happens here.
     */
    public String actualPayPrice;

    public String passengerIdNumber;

    public String availableTime;

    public String loungeRegisterType;

    public String openTime; // 开放时间


    /**
     * Writes the twelve fields in declaration order. The constructor below must read them in the
     * same order, since only position identifies a value in the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loungeId);
        dest.writeString(this.specificLocation);
        dest.writeString(this.weekPriceInfoId);
        dest.writeString(this.loungeName);
        dest.writeString(this.URL);
        dest.writeString(this.PAIDLOUNGE_IMAGE);
        dest.writeString(this.currencyCode);
        dest.writeString(this.actualPayPrice);
        dest.writeString(this.passengerIdNumber);
        dest.writeString(this.availableTime);
        dest.writeString(this.loungeRegisterType);
        dest.writeString(this.openTime);
    }

    protected DradeRaModel(Parcel in) {
        this.loungeId = in.readString();
        this.specificLocation = in.readString();
        this.weekPriceInfoId = in.readString();
        this.loungeName = in.readString();
        this.URL = in.readString();
        this.PAIDLOUNGE_IMAGE = in.readString();
        this.currencyCode = in.readString();
        this.actualPayPrice = in.readString();
        this.passengerIdNumber = in.readString();
        this.availableTime = in.readString();
        this.loungeRegisterType = in.readString();
        this.openTime = in.readString();
    }

    /**
     * DradeRaServiceModel uses this creator to rebuild each item of its list.
     */
    public static final Creator<DradeRaModel> CREATOR = new Creator<DradeRaModel>() {
        @Override
        public DradeRaModel createFromParcel(Parcel source) {
            return new DradeRaModel(source);
        }

        @Override
        public DradeRaModel[] newArray(int size) {
            return new DradeRaModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
