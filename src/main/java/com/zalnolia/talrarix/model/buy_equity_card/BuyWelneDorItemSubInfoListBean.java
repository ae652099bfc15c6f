/*
 * Holds four string values for one sub-info entry and parcels them as four consecutive strings.
 * Both writeToParcel and the reading constructor use the same order: COUPON_UNIT, COUPON_DES,
 * TYPE_CODE, COUPON_NUM.
 */
package com.zalnolia.talrarix.model.buy_equity_card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of BuyWelneDorItemModel.subInfoList, parceled inline inside the parent's parcel. A
 * read/write mismatch here misaligns every value the parent reads after subInfoList.
 */
public class BuyWelneDorItemSubInfoListBean implements Parcelable {

    String COUPON_UNIT;
    String COUPON_DES;
    String TYPE_CODE;
    String COUPON_NUM;

    /**
     * Reads exactly four strings, mirroring writeToParcel. A fifth write without a matching read
     * would leave a string for the next entry, or for the parent's following field, to misread.
     */
    protected BuyWelneDorItemSubInfoListBean(Parcel in) {
        COUPON_UNIT = in.readString();
        COUPON_DES = in.readString();
        TYPE_CODE = in.readString();
        COUPON_NUM = in.readString();
    }

    /**
     * The parent's createTypedArrayList calls this to rebuild each non-null entry of subInfoList.
     */
    public static final Creator<BuyWelneDorItemSubInfoListBean> CREATOR = new Creator<BuyWelneDorItemSubInfoListBean>() {
        @Override
        public BuyWelneDorItemSubInfoListBean createFromParcel(Parcel in) {
            return new BuyWelneDorItemSubInfoListBean(in);
        }

        @Override
        public BuyWelneDorItemSubInfoListBean[] newArray(int size) {
            return new BuyWelneDorItemSubInfoListBean[size];
        }
    };

    public String getCOUPON_DES() {
        return COUPON_DES;
    }

    public String getCOUPON_NUM() {
        return COUPON_NUM;
    }

    public String getCOUPON_UNIT() {
        return COUPON_UNIT;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public void setCOUPON_DES(String COUPON_DES) {
        this.COUPON_DES = COUPON_DES;
    }

    public void setCOUPON_NUM(String COUPON_NUM) {
        this.COUPON_NUM = COUPON_NUM;
    }

    public void setCOUPON_UNIT(String COUPON_UNIT) {
        this.COUPON_UNIT = COUPON_UNIT;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all four fields, null included; readString returns null for each null written, so a
     * round trip keeps nulls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(COUPON_UNIT);
        dest.writeString(COUPON_DES);
        dest.writeString(TYPE_CODE);
        dest.writeString(COUPON_NUM);
    }
}
