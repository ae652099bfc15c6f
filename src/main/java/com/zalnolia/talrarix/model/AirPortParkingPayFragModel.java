/*
 * Bundles a price string, an optional coupon and a mileage flag so they can pass between Android
 * components as a Parcelable. The only public constructor takes all three, and CREATOR rebuilds
 * the object from the same three values in the same order.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.model.coupon.CouponModel;

public class AirPortParkingPayFragModel implements Parcelable {
    public String realPriceString;
    public CouponModel couponModel;
    /**
     * The false initializer is always overwritten, because both constructors assign this field.
     */
    public boolean isMileage = false;

    public AirPortParkingPayFragModel(String realPriceString, CouponModel couponModel, boolean isMileage) {
        this.realPriceString = realPriceString;
        this.couponModel = couponModel;
        this.isMileage = isMileage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realPriceString);
        // writeParcelable records the coupon's class before its data, so readParcelable needs
        // CouponModel's class loader to resolve it; a null coupon is written as null and read back
        // as null.
        dest.writeParcelable(this.couponModel, flags);
        dest.writeByte(this.isMileage ? (byte) 1 : (byte) 0);
    }

    protected AirPortParkingPayFragModel(Parcel in) {
        this.realPriceString = in.readString();
        this.couponModel = in.readParcelable(CouponModel.class.getClassLoader());
        this.isMileage = in.readByte() != 0;
    }

    public static final Creator<AirPortParkingPayFragModel> CREATOR = new Creator<AirPortParkingPayFragModel>() {
        @Override
        public AirPortParkingPayFragModel createFromParcel(Parcel source) {
            return new AirPortParkingPayFragModel(source);
        }

        @Override
        public AirPortParkingPayFragModel[] newArray(int size) {
            return new AirPortParkingPayFragModel[size];
        }
    };
}
