/*
 * Holds one passenger's seat choice on one flight: a cash price or a mileage cost, an optional
 * coupon, and a JSON request string. Amounts are kept as numeric strings and parsed to ints on
 * demand, and the coupon amount is added back to give the pre-discount figure. Instances move
 * between screens as a Parcelable, whose write and read order must match, and they are also
 * Serializable.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SeatNoModel implements Parcelable, Serializable {

    /**
     * These are public, so assigning seatPrice or seatMileage directly bypasses the setters that
     * clear the other one.
     */
    public String seatNo, preCheckin, seatPrice, seatMileage, couponCode;
    private String couponPriceMile, couponName, seatRequest;
    private int seatFlightIndex = 0, passengerIndex = 0;
    private boolean isTimesCoupon = false;


    /**
     * Leaves both indexes at 0 and seatRequest null, so getSeatRequest returns an empty map.
     */
    public SeatNoModel(String seatNo, String preCheckin) {
        this.seatNo = seatNo;
        this.preCheckin = preCheckin;
    }

    public SeatNoModel(String seatNo, String preCheckin, int seatFlightIndex, int passengerIndex, String seatRequest) {
        this.seatNo = seatNo;
        this.preCheckin = preCheckin;
        this.seatFlightIndex = seatFlightIndex;
        this.passengerIndex = passengerIndex;
        this.seatRequest = seatRequest;
    }

    public boolean paySelectPrice() {
        return !TextHelper.isBlankOrNull(seatPrice);
    }

    public int getSeatPayPrice() {
        if (paySelectPrice())
            return Integer.parseInt(seatPrice);
        return 0;
    }

    /**
     * Adds the coupon amount back onto the paid price. For example, seatPrice "80" with
     * couponPriceMile "20" gives 100. A non-numeric string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getSeatBeforePrice() {
        if (paySelectPrice())
            return Integer.parseInt(seatPrice) + Integer.parseInt(getCouponPriceMile());
        return 0;
    }

    public int getSeatPayMileage() {
        if (!TextHelper.isBlankOrNull(seatMileage))
            return Integer.parseInt(seatMileage);
        return 0;
    }

    /**
     * Works like getSeatBeforePrice but for mileage: seatMileage "3000" with couponPriceMile "500"
     * gives 3500.
     */
    public int getSeatBeforeMileage() {
        if (!TextHelper.isBlankOrNull(seatMileage))
            return Integer.parseInt(seatMileage) + Integer.parseInt(getCouponPriceMile());
        return 0;
    }

    /**
     * Clearing seatMileage to "" means that after this call only the price path reports a value,
     * and paySelectPrice returns true.
     */
    public void setSeatPrice(String seatPrice) {
        this.seatPrice = seatPrice;
        this.seatMileage = "";
    }

    public void setSeatMileage(String seatMileage) {
        this.seatMileage = seatMileage;
        this.seatPrice = "";
    }

    public String getCouponCode() {
        return couponCode;
    }

    /**
     * Falls back to "0" so the before-price sums can still parse the coupon part when no coupon
     * was applied.
     */
    public String getCouponPriceMile() {
        return TextHelper.isBlankOrNull(couponPriceMile) ? "0" : couponPriceMile;
    }

    public int getSeatFlightIndex() {
        return seatFlightIndex;
    }

    public void setSeatFlightIndex(int seatFlightIndex) {
        this.seatFlightIndex = seatFlightIndex;
    }

    /**
     * Parses the stored JSON on every call, so each call returns a new map. A blank or null string
     * gives a new empty HashMap.
     */
    public Map<String, Object> getSeatRequest() {
        return !TextHelper.isBlankOrNull(seatRequest) ? JsonUtils.parseMap(seatRequest) : new HashMap<>();
    }

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public String getSeatNo() {
        return seatNo;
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

    public boolean isTimesCoupon() {
        return isTimesCoupon;
    }

    public void setTimesCoupon(boolean timesCoupon) {
        isTimesCoupon = timesCoupon;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getPreCheckin() {
        return preCheckin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the parcel format, and the Parcel constructor reads in exactly this
     * order. A new field must be added to both at the same position. The boolean is written as one
     * byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seatNo);
        dest.writeString(this.preCheckin);
        dest.writeString(this.seatPrice);
        dest.writeString(this.seatMileage);
        dest.writeString(this.couponCode);
        dest.writeString(this.couponPriceMile);
        dest.writeString(this.couponName);
        dest.writeInt(this.seatFlightIndex);
        dest.writeInt(this.passengerIndex);
        dest.writeString(this.seatRequest);
        dest.writeByte(this.isTimesCoupon ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Any non-zero byte restores isTimesCoupon
     * as true.
     */
    protected SeatNoModel(Parcel in) {
        this.seatNo = in.readString();
        this.preCheckin = in.readString();
        this.seatPrice = in.readString();
        this.seatMileage = in.readString();
        this.couponCode = in.readString();
        this.couponPriceMile = in.readString();
        this.couponName = in.readString();
        this.seatFlightIndex = in.readInt();
        this.passengerIndex = in.readInt();
        this.seatRequest = in.readString();
        this.isTimesCoupon = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SeatNoModel> CREATOR = new Parcelable.Creator<SeatNoModel>() {
        @Override
        public SeatNoModel createFromParcel(Parcel source) {
            return new SeatNoModel(source);
        }

        @Override
        public SeatNoModel[] newArray(int size) {
            return new SeatNoModel[size];
        }
    };
}
