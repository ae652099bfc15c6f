/*
 * Wraps one cabin option, a description and a type code. It can be listed through
 * ShowContentProvider, which shows CABIN_DESC, and passed between Android components as a
 * Parcelable.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.ShowContentProvider;

public class CabinModel implements ShowContentProvider, Parcelable {
    public String CABIN_DESC;
    public String CABIN_TYPE;

    @Override
    public String getShowContent() {
        return CABIN_DESC;
    }


    /**
     * The class's only constructor builds from a Parcel, reading CABIN_DESC and then CABIN_TYPE in
     * the same order that writeToParcel writes them.
     */
    protected CabinModel(Parcel in) {
        CABIN_DESC = in.readString();
        CABIN_TYPE = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CABIN_DESC);
        dest.writeString(CABIN_TYPE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CabinModel> CREATOR = new Creator<CabinModel>() {
        @Override
        public CabinModel createFromParcel(Parcel in) {
            return new CabinModel(in);
        }

        @Override
        public CabinModel[] newArray(int size) {
            return new CabinModel[size];
        }
    };
}
