/*
 * Holds one entry of a coupon user list, made of NAME_CN, USER_ID, VIP_CARD and NAME_FIRSTCHAR,
 * plus a mutable SELECTED flag. It exposes NAME_FIRSTCHAR as its TitledItem title. It travels
 * through a Parcel as the four strings followed by the flag encoded as one byte.
 */
package com.zalnolia.talrarix.model.toolkit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.item.TitledItem;

public class ToolkitCouponUserModel implements TitledItem, Parcelable {
    private String NAME_CN;
    private String USER_ID;
    private String VIP_CARD;
    private String NAME_FIRSTCHAR;

    /**
     * Selection state, false by default; it is parcelled with the data, so a selection carries
     * over when the object is passed on.
     */
    private boolean SELECTED;

    public String getNAME_CN() {
        return NAME_CN;
    }

    public String getNAME_FIRSTCHAR() {
        return NAME_FIRSTCHAR;
    }

    /**
     * Returns NAME_FIRSTCHAR rather than NAME_CN, so any TitledItem consumer sees the
     * first-character value; it is null while unset, as the annotation allows.
     */
    @Nullable
    @Override
    public String getTitle() {
        return NAME_FIRSTCHAR;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getVIP_CARD() {
        return VIP_CARD;
    }

    public boolean isSELECTED() {
        return SELECTED;
    }

    public void setNAME_CN(String NAME_CN) {
        this.NAME_CN = NAME_CN;
    }

    public void setNAME_FIRSTCHAR(String NAME_FIRSTCHAR) {
        this.NAME_FIRSTCHAR = NAME_FIRSTCHAR;
    }

    public void setSELECTED(boolean SELECTED) {
        this.SELECTED = SELECTED;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setVIP_CARD(String VIP_CARD) {
        this.VIP_CARD = VIP_CARD;
    }

    public ToolkitCouponUserModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.NAME_CN);
        dest.writeString(this.USER_ID);
        dest.writeString(this.VIP_CARD);
        dest.writeString(this.NAME_FIRSTCHAR);
        dest.writeByte(this.SELECTED ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel, and any nonzero byte is read as true.
     */
    protected ToolkitCouponUserModel(Parcel in) {
        this.NAME_CN = in.readString();
        this.USER_ID = in.readString();
        this.VIP_CARD = in.readString();
        this.NAME_FIRSTCHAR = in.readString();
        this.SELECTED = in.readByte() != 0;
    }

    public static final Creator<ToolkitCouponUserModel> CREATOR = new Creator<ToolkitCouponUserModel>() {
        @Override
        public ToolkitCouponUserModel createFromParcel(Parcel source) {
            return new ToolkitCouponUserModel(source);
        }

        @Override
        public ToolkitCouponUserModel[] newArray(int size) {
            return new ToolkitCouponUserModel[size];
        }
    };
}
