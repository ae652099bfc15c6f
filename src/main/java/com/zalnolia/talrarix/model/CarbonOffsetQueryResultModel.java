/*
 * Holds one flight segment's offset estimate (airports, distance, emissions and deduction) and
 * carries it across Android components as a Parcel. There is no public constructor, so outside
 * this package instances come from CREATOR. writeToParcel and the Parcel constructor share one
 * fixed sequence of int, double and String values.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarbonOffsetQueryResultModel implements Parcelable {
    private String dst;                                //到达机场
    private double emissions;                          //碳排量
    /**
     * The amount exists twice: emdFee as an int in fen, and emdFeeDec as display text in yuan.
     * Nothing here converts one to the other, so setting one does not update the other.
     */
    private int emdFee;                                //抵扣金额（分）
    private String emdFeeDec;                          //抵扣金额（元 foe）
    private String org;                                //出发机场
    private int mileage;                               //路程里程
    private String mileageDec;                         //航段获取积分

    /**
     * Reads mileage, emissions, mileageDec, emdFeeDec, emdFee, dst, org. The mix of readInt,
     * readDouble and readString must line up exactly with writeToParcel, or later values are read
     * from the wrong bytes.
     */
    protected CarbonOffsetQueryResultModel(Parcel in) {
        mileage = in.readInt();
        emissions = in.readDouble();
        mileageDec = in.readString();
        emdFeeDec = in.readString();
        emdFee = in.readInt();
        dst = in.readString();
        org = in.readString();
    }

    public String getDst() {
        return dst;
    }

    public int getEmdFee() {
        return emdFee;
    }

    public String getEmdFeeDec() {
        return emdFeeDec;
    }

    public double getEmissions() {
        return emissions;
    }

    public int getMileage() {
        return mileage;
    }

    public String getMileageDec() {
        return mileageDec;
    }

    public String getOrg() {
        return org;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public void setEmdFee(int emdFee) {
        this.emdFee = emdFee;
    }

    public void setEmdFeeDec(String emdFeeDec) {
        this.emdFeeDec = emdFeeDec;
    }

    public void setEmissions(double emissions) {
        this.emissions = emissions;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setMileageDec(String mileageDec) {
        this.mileageDec = mileageDec;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mileage);
        dest.writeDouble(emissions);
        dest.writeString(mileageDec);
        dest.writeString(emdFeeDec);
        dest.writeInt(emdFee);
        dest.writeString(dst);
        dest.writeString(org);
    }

    /**
     * Looked up by the name CREATOR, including when CarbonOffsetServiceModel rebuilds its list of
     * these results.
     */
    public static final Creator<CarbonOffsetQueryResultModel> CREATOR = new Creator<CarbonOffsetQueryResultModel>() {
        @Override
        public CarbonOffsetQueryResultModel createFromParcel(Parcel in) {
            return new CarbonOffsetQueryResultModel(in);
        }

        @Override
        public CarbonOffsetQueryResultModel[] newArray(int size) {
            return new CarbonOffsetQueryResultModel[size];
        }
    };
}
