/*
 * Carries an order result made of four strings and can travel either as a Parcelable or through
 * Java serialization. The Parcel constructor reads airBaby, channel, registerNumber and
 * ticketNumber in exactly the order writeToParcel writes them. Changing one sequence without the
 * other would shift values between fields.
 */
package com.zalnolia.talrarix.model.um;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OrderUmSuccessModel implements Parcelable, Serializable {

    public String airBaby;
    public String channel;

    public String registerNumber;
    public String ticketNumber;


    public OrderUmSuccessModel() {
    }


    /**
     * airBaby and channel stay null here; writeString accepts null and readString returns it, so a
     * null round-trips unchanged.
     */
    public OrderUmSuccessModel(String registerNumber, String ticketNumber) {
        this.registerNumber = registerNumber;
        this.ticketNumber = ticketNumber;
    }

    protected OrderUmSuccessModel(Parcel in) {
        airBaby = in.readString();
        channel = in.readString();
        registerNumber = in.readString();
        ticketNumber = in.readString();
    }

    public static final Creator<OrderUmSuccessModel> CREATOR = new Creator<OrderUmSuccessModel>() {
        @Override
        public OrderUmSuccessModel createFromParcel(Parcel in) {
            return new OrderUmSuccessModel(in);
        }

        @Override
        public OrderUmSuccessModel[] newArray(int size) {
            return new OrderUmSuccessModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(airBaby);
        dest.writeString(channel);
        dest.writeString(registerNumber);
        dest.writeString(ticketNumber);
    }
}
