/*
 * Carries one product's id, type, price, mileage cost, texts and validity window as ten public
 * strings, and implements Parcelable so instances can be passed between Android components.
 */
package com.zalnolia.talrarix.model.air_network;

import android.os.Parcel;
import android.os.Parcelable;

public class AirNetWorkVoucherProductModel implements Parcelable {

    public String PRODUCT_ID; //产品id
    public String PRODUCT_TYPE; //产品类型
    public String PRICE;  //产品价格
    public String PRODUCT_MILE; //产品使用里程
    public String PRODUCT_NAME; //产品名称
    public String PRODUCT_DES; //订单描述
    public String PRODUCT_ITEM; //产品明细
    public String PRODUCT_INFO; //产品说明
    public String START_TIME; //开始时间
    public String END_TIME; //结束时间

    /**
     * The single constructor is protected and takes a Parcel, so code outside this package can
     * obtain instances only through this CREATOR.
     */
    public static final Creator<AirNetWorkVoucherProductModel> CREATOR = new Creator<AirNetWorkVoucherProductModel>() {
        @Override
        public AirNetWorkVoucherProductModel createFromParcel(Parcel in) {
            return new AirNetWorkVoucherProductModel(in);
        }

        @Override
        public AirNetWorkVoucherProductModel[] newArray(int size) {
            return new AirNetWorkVoucherProductModel[size];
        }
    };

    /**
     * Reads the ten strings in the order writeToParcel writes them, PRODUCT_ID first and END_TIME
     * last; any of them may be null, since Parcel.writeString accepts null and readString returns
     * it.
     */
    protected AirNetWorkVoucherProductModel(Parcel in) {
        PRODUCT_ID = in.readString();
        PRODUCT_TYPE = in.readString();
        PRICE = in.readString();
        PRODUCT_MILE = in.readString();
        PRODUCT_NAME = in.readString();
        PRODUCT_DES = in.readString();
        PRODUCT_ITEM = in.readString();
        PRODUCT_INFO = in.readString();
        START_TIME = in.readString();
        END_TIME = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PRODUCT_ID);
        dest.writeString(PRODUCT_TYPE);
        dest.writeString(PRICE);
        dest.writeString(PRODUCT_MILE);
        dest.writeString(PRODUCT_NAME);
        dest.writeString(PRODUCT_DES);
        dest.writeString(PRODUCT_ITEM);
        dest.writeString(PRODUCT_INFO);
        dest.writeString(START_TIME);
        dest.writeString(END_TIME);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
