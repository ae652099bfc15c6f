/*
 * Declares an excess-baggage model that is Parcelable but has no fields. Its constructor reads
 * nothing and writeToParcel writes nothing, so an instance crosses a Parcel as an empty
 * placeholder.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 超额行李
 */
public class PelraViaModel implements Parcelable {


    /**
     * Reads nothing, which matches writeToParcel; any field added later needs a matching read here
     * in the same order.
     */
    protected PelraViaModel(Parcel in) {
    }

    public static final Creator<PelraViaModel> CREATOR = new Creator<PelraViaModel>() {
        @Override
        public PelraViaModel createFromParcel(Parcel in) {
            return new PelraViaModel(in);
        }

        @Override
        public PelraViaModel[] newArray(int size) {
            return new PelraViaModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the Parcel constructor must also consume nothing, or later data in a
     * shared Parcel would be misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
