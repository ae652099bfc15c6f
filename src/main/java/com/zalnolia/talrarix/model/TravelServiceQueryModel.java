/*
 * Carries a single flag, isShowEmpty, which defaults to false and is sent through a Parcel as one
 * byte.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelServiceQueryModel implements Parcelable {
    public boolean isShowEmpty = false;

    public TravelServiceQueryModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0.
        dest.writeByte(this.isShowEmpty ? (byte) 1 : (byte) 0);
    }

    protected TravelServiceQueryModel(Parcel in) {
        // Any nonzero byte reads back as true.
        this.isShowEmpty = in.readByte() != 0;
    }

    public static final Creator<TravelServiceQueryModel> CREATOR = new Creator<TravelServiceQueryModel>() {
        @Override
        public TravelServiceQueryModel createFromParcel(Parcel source) {
            return new TravelServiceQueryModel(source);
        }

        @Override
        public TravelServiceQueryModel[] newArray(int size) {
            return new TravelServiceQueryModel[size];
        }
    };
}
