/*
 * A pair of strings that can travel in a Parcel, for example between screens. writeToParcel writes
 * key then value, and the Parcel constructor reads them back in that same order.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 键值对, for example ("code", "00000000") for a response code a request accepts.
 */
public class KeyValueModel implements Parcelable {

    private String key;
    private String value;

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Must read in writeToParcel's order: swapping the two reads would swap key and value.
     */
    protected KeyValueModel(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances from a Parcel through this static field.
     */
    public static final Creator<KeyValueModel> CREATOR = new Creator<KeyValueModel>() {
        @Override
        public KeyValueModel createFromParcel(Parcel in) {
            return new KeyValueModel(in);
        }

        @Override
        public KeyValueModel[] newArray(int size) {
            return new KeyValueModel[size];
        }
    };
}
