/*
 * Holds four public strings for one list entry and writes and reads them through a Parcel in the
 * order IMAGE, CLICKIMAGE, DESC, NAME.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WelneDorEquityModel implements Parcelable {
    public String IMAGE;
    public String CLICKIMAGE;
    public String DESC;
    public String NAME;

    @Override
    public int describeContents() {
        // Zero, because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.IMAGE);
        dest.writeString(this.CLICKIMAGE);
        dest.writeString(this.DESC);
        dest.writeString(this.NAME);
    }

    /**
     * The only constructor takes a Parcel, so code outside this package and its subclasses gets
     * instances from CREATOR.
     */
    protected WelneDorEquityModel(Parcel in) {
        this.IMAGE = in.readString();
        this.CLICKIMAGE = in.readString();
        this.DESC = in.readString();
        this.NAME = in.readString();
    }

    /**
     * WelneDorModel passes this CREATOR to createTypedArrayList to rebuild list elements.
     */
    public static final Parcelable.Creator<WelneDorEquityModel> CREATOR = new Parcelable.Creator<WelneDorEquityModel>() {
        @Override
        public WelneDorEquityModel createFromParcel(Parcel source) {
            return new WelneDorEquityModel(source);
        }

        @Override
        public WelneDorEquityModel[] newArray(int size) {
            return new WelneDorEquityModel[size];
        }
    };
}
