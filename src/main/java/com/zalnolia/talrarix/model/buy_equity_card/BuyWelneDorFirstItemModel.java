/*
 * Carries one product entry, made of eight strings and a list of coupons, between Android
 * components through a Parcel. writeToParcel writes the strings and then the coupons as a typed
 * list. The Parcel constructor reads them back in the same order, using CouponsDTO.CREATOR to
 * rebuild each coupon. CouponsDTO mixes two int fields with seven strings, so its readInt and
 * readString calls must sit at the same positions as the matching writes.
 */
package com.zalnolia.talrarix.model.buy_equity_card;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BuyWelneDorFirstItemModel implements Parcelable {

    protected BuyWelneDorFirstItemModel(Parcel in) {
        VALID_END_TIME = in.readString();
        PRODUCT_PRICE = in.readString();
        subTitle = in.readString();
        PRODUCT_TYPE_NAME = in.readString();
        PRODUCT_NAME = in.readString();
        PRODUCT_CODE = in.readString();
        VALID_START_TIME = in.readString();
        PRODUCT_ID = in.readString();
        // createTypedArrayList returns null where a null list was written; otherwise it builds a
        // new ArrayList, one element at a time, through CouponsDTO.CREATOR.
        coupons = in.createTypedArrayList(CouponsDTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(VALID_END_TIME);
        dest.writeString(PRODUCT_PRICE);
        dest.writeString(subTitle);
        dest.writeString(PRODUCT_TYPE_NAME);
        dest.writeString(PRODUCT_NAME);
        dest.writeString(PRODUCT_CODE);
        dest.writeString(VALID_START_TIME);
        dest.writeString(PRODUCT_ID);
        // writeTypedList stores the element count and each coupon's fields but no class name,
        // which is why the reader is handed CouponsDTO.CREATOR directly.
        dest.writeTypedList(coupons);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BuyWelneDorFirstItemModel> CREATOR = new Creator<BuyWelneDorFirstItemModel>() {
        @Override
        public BuyWelneDorFirstItemModel createFromParcel(Parcel in) {
            return new BuyWelneDorFirstItemModel(in);
        }

        @Override
        public BuyWelneDorFirstItemModel[] newArray(int size) {
            return new BuyWelneDorFirstItemModel[size];
        }
    };

    public static class CouponsDTO implements Parcelable {

        protected CouponsDTO(Parcel in) {
            // The int and string reads sit at fixed positions; reading IF_SHOW_COUNT with
            // readString instead would misalign every later field.
            IF_SHOW_COUNT = in.readInt();
            num = in.readString();
            TYPE_AMOUNT = in.readInt();
            COUPON_UNIT = in.readString();
            TYPE_CODE = in.readString();
            TYPE_NAME_CN = in.readString();
            COUPON_DES = in.readString();
            PRODUCT_ID = in.readString();
            COUPON_NUM = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(IF_SHOW_COUNT);
            dest.writeString(num);
            dest.writeInt(TYPE_AMOUNT);
            dest.writeString(COUPON_UNIT);
            dest.writeString(TYPE_CODE);
            dest.writeString(TYPE_NAME_CN);
            dest.writeString(COUPON_DES);
            dest.writeString(PRODUCT_ID);
            dest.writeString(COUPON_NUM);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CouponsDTO> CREATOR = new Creator<CouponsDTO>() {
            @Override
            public CouponsDTO createFromParcel(Parcel in) {
                return new CouponsDTO(in);
            }

            @Override
            public CouponsDTO[] newArray(int size) {
                return new CouponsDTO[size];
            }
        };

        /**
         * The two int fields default to 0 and cannot be null, unlike the string fields.
         */
        public int IF_SHOW_COUNT;
        public String num;
        public int TYPE_AMOUNT;
        public String COUPON_UNIT;
        public String TYPE_CODE;
        public String TYPE_NAME_CN;
        public String COUPON_DES;
        public String PRODUCT_ID;
        public String COUPON_NUM;
    }

    public String VALID_END_TIME;
    public String PRODUCT_PRICE;
    public String subTitle;
    public String PRODUCT_TYPE_NAME;
    public String PRODUCT_NAME;
    public String PRODUCT_CODE;
    public String VALID_START_TIME;
    public String PRODUCT_ID;
    public List<CouponsDTO> coupons;
}
