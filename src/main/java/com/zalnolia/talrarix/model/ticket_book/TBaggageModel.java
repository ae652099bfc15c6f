/*
 * Describes a cabin's baggage allowance with five public strings. It can be sent as a Parcelable
 * or as a Serializable.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TBaggageModel implements Serializable, Parcelable {

    public String bagMsg, cabinId, bagUrl, cabinDes, bagTrilateral;

    /**
     * Only three fields are set here. cabinId and cabinDes stay null until they are assigned
     * directly.
     */
    public TBaggageModel(String bagMsg, String bagUrl, String bagTrilateral) {
        this.bagMsg = bagMsg;
        this.bagUrl = bagUrl;
        this.bagTrilateral = bagTrilateral;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bagMsg);
        dest.writeString(this.cabinId);
        dest.writeString(this.bagUrl);
        dest.writeString(this.cabinDes);
        dest.writeString(this.bagTrilateral);
    }

    protected TBaggageModel(Parcel in) {
        this.bagMsg = in.readString();
        this.cabinId = in.readString();
        this.bagUrl = in.readString();
        this.cabinDes = in.readString();
        this.bagTrilateral = in.readString();
    }

    public static final Creator<TBaggageModel> CREATOR = new Creator<TBaggageModel>() {
        @Override
        public TBaggageModel createFromParcel(Parcel source) {
            return new TBaggageModel(source);
        }

        @Override
        public TBaggageModel[] newArray(int size) {
            return new TBaggageModel[size];
        }
    };
}
