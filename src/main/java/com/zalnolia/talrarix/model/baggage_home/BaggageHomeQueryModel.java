/*
 * Holds the inputs of a query as a Parcelable so they can be passed between Android components.
 * The inputs are a chosen flight item and its position, an arrival time, a name, an id card number
 * and a flight number. The Parcel constructor reads fields in the same order writeToParcel writes
 * them.
 */
package com.zalnolia.talrarix.model.baggage_home;

import android.os.Parcel;
import android.os.Parcelable;

public class BaggageHomeQueryModel implements Parcelable {
    public FlightItemModel flightItemModel;
    /**
     * Starts at -1, which is not a valid list index, until a position is assigned.
     */
    public int flightPosition = -1;
    public String flightArriveTime;
    public String name;
    public String idCardNumber;
    public String flightNumber;

    /**
     * Leaves every reference field null and flightPosition at -1.
     */
    public BaggageHomeQueryModel() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents, or a null marker,
        // so a missing flightItemModel round-trips as null.
        dest.writeParcelable(this.flightItemModel, flags);
        dest.writeInt(this.flightPosition);
        dest.writeString(this.flightArriveTime);
        dest.writeString(this.name);
        dest.writeString(this.idCardNumber);
        dest.writeString(this.flightNumber);
    }

    protected BaggageHomeQueryModel(Parcel in) {
        // The FlightItemModel class loader is passed so that the class name stored by
        // writeParcelable can be resolved when reading back.
        this.flightItemModel = in.readParcelable(FlightItemModel.class.getClassLoader());
        this.flightPosition = in.readInt();
        this.flightArriveTime = in.readString();
        this.name = in.readString();
        this.idCardNumber = in.readString();
        this.flightNumber = in.readString();
    }

    public static final Parcelable.Creator<BaggageHomeQueryModel> CREATOR = new Parcelable.Creator<BaggageHomeQueryModel>() {
        @Override
        public BaggageHomeQueryModel createFromParcel(Parcel source) {
            return new BaggageHomeQueryModel(source);
        }

        @Override
        public BaggageHomeQueryModel[] newArray(int size) {
            return new BaggageHomeQueryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
