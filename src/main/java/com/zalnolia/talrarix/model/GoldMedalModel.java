/*
 * Carries one medal entry as twelve string fields and implements Parcelable so it can be passed
 * between Android components. writeToParcel and the protected Parcel constructor both walk the
 * fields in declaration order, from ifUnlock to cardImageUrl. CREATOR connects that constructor to
 * Android's unparceling. Getters and setters store and return values unchanged, and an unset field
 * reads as null.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 勋章信息 勋章信息.
 */

public class GoldMedalModel implements Parcelable {


    private String ifUnlock;
    private String medalName;
    private String imageUrl;
    private String pendantUrl;
    private String description;
    private String colorValue;
    private String medalNum;
    private String medalId;
    private String ifWear;
    private String nextLevelDays;
    private String signTotalNum;
    private String cardImageUrl;


    /**
     * Each readString must line up with the writeString at the same position in writeToParcel. The
     * parcel stores values only, so a mismatch shifts data between fields without any error, for
     * example putting the medalName text into imageUrl.
     */
    protected GoldMedalModel(Parcel in) {
        ifUnlock = in.readString();
        medalName = in.readString();
        imageUrl = in.readString();
        pendantUrl = in.readString();
        description = in.readString();
        colorValue = in.readString();
        medalNum = in.readString();
        medalId = in.readString();
        ifWear = in.readString();
        nextLevelDays = in.readString();
        signTotalNum = in.readString();
        cardImageUrl = in.readString();
    }

    /**
     * Must stay public static final and named CREATOR, because Android finds it by that name when
     * reading a GoldMedalModel from a Parcel. newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<GoldMedalModel> CREATOR = new Creator<GoldMedalModel>() {
        @Override
        public GoldMedalModel createFromParcel(Parcel in) {
            return new GoldMedalModel(in);
        }

        @Override
        public GoldMedalModel[] newArray(int size) {
            return new GoldMedalModel[size];
        }
    };

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public String getColorValue() {
        return colorValue;
    }

    public String getDescription() {
        return description;
    }

    public String getIfUnlock() {
        return ifUnlock;
    }

    public String getIfWear() {
        return ifWear;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMedalId() {
        return medalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getMedalNum() {
        return medalNum;
    }

    public String getNextLevelDays() {
        return nextLevelDays;
    }

    public String getPendantUrl() {
        return pendantUrl;
    }

    public String getSignTotalNum() {
        return signTotalNum;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIfUnlock(String ifUnlock) {
        this.ifUnlock = ifUnlock;
    }

    public void setIfWear(String ifWear) {
        this.ifWear = ifWear;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMedalId(String medalId) {
        this.medalId = medalId;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setMedalNum(String medalNum) {
        this.medalNum = medalNum;
    }

    public void setNextLevelDays(String nextLevelDays) {
        this.nextLevelDays = nextLevelDays;
    }

    public void setPendantUrl(String pendantUrl) {
        this.pendantUrl = pendantUrl;
    }

    public void setSignTotalNum(String signTotalNum) {
        this.signTotalNum = signTotalNum;
    }

    /**
     * Writes the twelve fields in declaration order. A field added to the class crosses a parcel
     * only if it is written here and read in the constructor at the same position. flags is not
     * consulted since only strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ifUnlock);
        dest.writeString(medalName);
        dest.writeString(imageUrl);
        dest.writeString(pendantUrl);
        dest.writeString(description);
        dest.writeString(colorValue);
        dest.writeString(medalNum);
        dest.writeString(medalId);
        dest.writeString(ifWear);
        dest.writeString(nextLevelDays);
        dest.writeString(signTotalNum);
        dest.writeString(cardImageUrl);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
