/*
 * Carries a single id and implements Parcelable so it can be passed between Android components.
 * writeToParcel writes the id, and the protected constructor, invoked through CREATOR, reads it
 * back. Any added field must be written and read in the same order in both places.
 */
package com.zalnolia.talrarix.model.special_serivce.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

public class GateUpgradePushModel implements Parcelable {

    private String id;

    public GateUpgradePushModel() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    protected GateUpgradePushModel(Parcel in) {
        this.id = in.readString();
    }

    public static final Creator<GateUpgradePushModel> CREATOR = new Creator<GateUpgradePushModel>() {
        @Override
        public GateUpgradePushModel createFromParcel(Parcel source) {
            return new GateUpgradePushModel(source);
        }

        @Override
        public GateUpgradePushModel[] newArray(int size) {
            return new GateUpgradePushModel[size];
        }
    };
}
