/*
 * Carries a single bid upgrade price string and passes it between Android components as a
 * Parcelable. writeToParcel writes the one field, and the Parcel constructor, reached through
 * CREATOR, reads it back.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BidUpgradeModel implements Parcelable {

    private String bidUpgradePrice;


    public BidUpgradeModel() {

    }

    public String getBidUpgradePrice() {
        return bidUpgradePrice;
    }

    public void setBidUpgradePrice(String bidUpgradePrice) {
        this.bidUpgradePrice = bidUpgradePrice;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bidUpgradePrice);
    }

    public static final Parcelable.Creator<BidUpgradeModel> CREATOR = new Parcelable.Creator<BidUpgradeModel>() {
        @Override
        public BidUpgradeModel createFromParcel(Parcel source) {
            return new BidUpgradeModel(source);
        }

        @Override
        public BidUpgradeModel[] newArray(int size) {
            return new BidUpgradeModel[size];
        }
    };

    /**
     * Reads the price that writeToParcel wrote. Any field added later must be written and read at
     * the same position in both methods.
     */
    protected BidUpgradeModel(Parcel in) {
        this.bidUpgradePrice = in.readString();
    }

}
