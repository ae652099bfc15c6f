/*
 * Describes one seat class offered when changing a rail ticket: discount, flags, name, remaining
 * count and price, all held as strings. It implements Parcelable so it can be nested inside
 * TrainChangeModel or passed between Android components. Accessors only store and return values.
 * The Parcel write and read run through the eight fields in one fixed order.
 */
package com.zalnolia.talrarix.model.air_train;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainChangeCabinModel implements Parcelable {

    private String discount;//舱位折扣率
    private String isCanHB;//是否可以互保
    private String isSupportChooseBeds;//是否支持选铺
    private String isSupportChooseSeats;//是否支持选座
    private String seatType;//舱位代码
    private String seatTypeName;//舱位名称
    /**
     * Kept as a string like the price below, so callers that compare or add counts must parse it
     * first.
     */
    private String ticketNum;//座位余票数
    private String ticketPrice;//座位票价

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getIsCanHB() {
        return isCanHB;
    }

    public void setIsCanHB(String isCanHB) {
        this.isCanHB = isCanHB;
    }

    public String getIsSupportChooseBeds() {
        return isSupportChooseBeds;
    }

    public void setIsSupportChooseBeds(String isSupportChooseBeds) {
        this.isSupportChooseBeds = isSupportChooseBeds;
    }

    public String getIsSupportChooseSeats() {
        return isSupportChooseSeats;
    }

    public void setIsSupportChooseSeats(String isSupportChooseSeats) {
        this.isSupportChooseSeats = isSupportChooseSeats;
    }

    public String getSeatType() {
        return seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public String getSeatTypeName() {
        return seatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        this.seatTypeName = seatTypeName;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below mirrors this order: discount, isCanHB, isSupportChooseBeds,
        // isSupportChooseSeats, seatType, seatTypeName, ticketNum, ticketPrice.
        dest.writeString(discount);
        dest.writeString(isCanHB);
        dest.writeString(isSupportChooseBeds);
        dest.writeString(isSupportChooseSeats);
        dest.writeString(seatType);
        dest.writeString(seatTypeName);
        dest.writeString(ticketNum);
        dest.writeString(ticketPrice);
    }

    /**
     * Protected, and there is no public constructor, so code outside the package gets instances
     * only through CREATOR.
     */
    protected TrainChangeCabinModel(Parcel in) {
        discount = in.readString();
        isCanHB = in.readString();
        isSupportChooseBeds = in.readString();
        isSupportChooseSeats = in.readString();
        seatType = in.readString();
        seatTypeName = in.readString();
        ticketNum = in.readString();
        ticketPrice = in.readString();
    }

    /**
     * TrainChangeModel reads its changeCabinModel through readParcelable, which finds this CREATOR
     * field by name, so the field must stay public static and keep this name.
     */
    public static final Creator<TrainChangeCabinModel> CREATOR = new Creator<TrainChangeCabinModel>() {
        @Override
        public TrainChangeCabinModel createFromParcel(Parcel in) {
            return new TrainChangeCabinModel(in);
        }

        @Override
        public TrainChangeCabinModel[] newArray(int size) {
            return new TrainChangeCabinModel[size];
        }
    };
}
