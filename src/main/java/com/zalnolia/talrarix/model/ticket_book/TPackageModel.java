/*
 * Holds one passenger's extra-package choice on one flight: a cash price or a mileage cost, an
 * optional coupon, a chosen package number, and a fixed JSON request string. Amounts are numeric
 * strings parsed to ints when read, and the coupon amount is added back for the pre-discount
 * total. The object is Parcelable and Serializable, and the parcel write and read order must
 * match.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.constants.AppConstants;

public class TPackageModel implements Parcelable, Serializable {

    /**
     * These are public, so direct assignment skips the setters that keep price and mileage
     * exclusive.
     */
    public String pkgPrice, pkgMileage, couponCode;
    private int pkgFlightIndex = 0, passengerIndex = 0;
    private boolean isTimesCoupon = false;
    /**
     * selectPkgNum starts as "", which getSelectPkgNum maps to AppConstants.baggagePieceCode.
     */
    private String couponPriceMile, couponName, selectPkgNum = "";
    /**
     * This is final, so the request string can only come from a constructor.
     */
    private final String pkgRequest;

    public TPackageModel(int pkgFlightIndex, int passengerIndex, String pkgRequest) {
        this.pkgFlightIndex = pkgFlightIndex;
        this.passengerIndex = passengerIndex;
        this.pkgRequest = pkgRequest;
    }

    public boolean paySelectPrice() {
        return !TextHelper.isBlankOrNull(pkgPrice);
    }

    public int getPayPrice() {
        if (paySelectPrice())
            return Integer.parseInt(pkgPrice);
        return 0;
    }

    /**
     * Returns the price before the coupon. For example, pkgPrice "150" with couponPriceMile "30"
     * gives 180. Non-numeric text makes Integer.parseInt throw NumberFormatException, and a blank
     * price returns 0.
     */
    public int getBeforePrice() {
        if (paySelectPrice())
            return Integer.parseInt(pkgPrice) + Integer.parseInt(getCouponPriceMile());
        return 0;
    }

    public int getPkgPayMileage() {
        if (!TextHelper.isBlankOrNull(pkgMileage))
            return Integer.parseInt(pkgMileage);
        return 0;
    }

    /**
     * Does the same for mileage: pkgMileage "2000" with couponPriceMile "400" gives 2400.
     */
    public int getBeforeMileage() {
        if (!TextHelper.isBlankOrNull(pkgMileage))
            return Integer.parseInt(pkgMileage) + Integer.parseInt(getCouponPriceMile());
        return 0;
    }

    /**
     * Clearing pkgMileage to "" leaves only the price path active, so paySelectPrice becomes true.
     */
    public void setPkgPrice(String pkgPrice) {
        this.pkgPrice = pkgPrice;
        this.pkgMileage = "";
    }

    /**
     * Clearing pkgPrice to "" makes paySelectPrice false and routes callers to the mileage
     * getters.
     */
    public void setPkgMileage(String pkgMileage) {
        this.pkgMileage = pkgMileage;
        this.pkgPrice = "";
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponPriceMile(String couponPriceMile) {
        this.couponPriceMile = couponPriceMile;
    }

    public String getCouponCode() {
        return couponCode;
    }

    /**
     * Returns "0" when unset so the before sums can always parse it.
     */
    public String getCouponPriceMile() {
        return TextHelper.isBlankOrNull(couponPriceMile) ? "0" : couponPriceMile;
    }

    public int getPkgFlightIndex() {
        return pkgFlightIndex;
    }

    public void setPkgFlightIndex(int pkgFlightIndex) {
        this.pkgFlightIndex = pkgFlightIndex;
    }

    /**
     * Each call parses the JSON again and returns a fresh map. A blank or null request gives a new
     * empty HashMap.
     */
    public Map<String, Object> getPkgRequest() {
        return !TextHelper.isBlankOrNull(pkgRequest) ? JsonUtils.parseMap(pkgRequest) : new HashMap<>();
    }

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public boolean isTimesCoupon() {
        return isTimesCoupon;
    }

    public void setTimesCoupon(boolean timesCoupon) {
        isTimesCoupon = timesCoupon;
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * A null or blank selection falls back to AppConstants.baggagePieceCode.
     */
    public String getSelectPkgNum() {
        return TextHelper.isBlankOrNull(selectPkgNum) ? AppConstants.baggagePieceCode : selectPkgNum;
    }

    public void setSelectPkgNum(String selectPkgNum) {
        this.selectPkgNum = selectPkgNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Here isTimesCoupon comes before selectPkgNum. The Parcel constructor must keep this exact
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pkgPrice);
        dest.writeString(this.pkgMileage);
        dest.writeString(this.couponCode);
        dest.writeString(this.couponPriceMile);
        dest.writeString(this.couponName);
        dest.writeInt(this.pkgFlightIndex);
        dest.writeInt(this.passengerIndex);
        dest.writeString(this.pkgRequest);
        dest.writeByte(this.isTimesCoupon ? (byte) 1 : (byte) 0);
        dest.writeString(this.selectPkgNum);
    }

    /**
     * Mirrors writeToParcel field by field. Any non-zero byte becomes true for isTimesCoupon.
     */
    protected TPackageModel(Parcel in) {
        this.pkgPrice = in.readString();
        this.pkgMileage = in.readString();
        this.couponCode = in.readString();
        this.couponPriceMile = in.readString();
        this.couponName = in.readString();
        this.pkgFlightIndex = in.readInt();
        this.passengerIndex = in.readInt();
        this.pkgRequest = in.readString();
        this.isTimesCoupon = in.readByte() != 0;
        this.selectPkgNum = in.readString();
    }

    public static final Creator<TPackageModel> CREATOR = new Creator<TPackageModel>() {
        @Override
        public TPackageModel createFromParcel(Parcel source) {
            return new TPackageModel(source);
        }

        @Override
        public TPackageModel[] newArray(int size) {
            return new TPackageModel[size];
        }
    };


}
