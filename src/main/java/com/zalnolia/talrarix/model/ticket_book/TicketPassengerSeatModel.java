/*
 * Pairs one trip segment with the passengers on it and their seat choices, all in public fields.
 * clearPassengerSeatInfo empties both lists but keeps the segment, and isSeatTravel reports only
 * whether a segment is set. The segment and both lists are written to and rebuilt from a Parcel in
 * one fixed order.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.model.PassengerModel;

import java.util.ArrayList;
import java.util.List;

public class TicketPassengerSeatModel implements Parcelable {
    public TicketBookTripSegModel ticketBookTripSegModel = null;
    public List<PassengerModel> passengerModelList = new ArrayList<>();
    /**
     * Filled by callers in place; kept next to passengerModelList, but nothing here ties the two
     * lengths together.
     */
    public List<SeatNoModel> passengerSeatList = new ArrayList<>();

    public TicketPassengerSeatModel(TicketBookTripSegModel ticketBookTripSegModel) {
        this.ticketBookTripSegModel = ticketBookTripSegModel;
    }

    public void clearPassengerSeatInfo() {
        passengerModelList.clear();
        passengerSeatList.clear();
    }

    public boolean isSeatTravel() {
        return this.ticketBookTripSegModel != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ticketBookTripSegModel, flags);
        dest.writeTypedList(this.passengerModelList);
        dest.writeTypedList(this.passengerSeatList);
    }

    protected TicketPassengerSeatModel(Parcel in) {
        // Reads must follow writeToParcel's order: segment, passengers, seats.
        this.ticketBookTripSegModel = in.readParcelable(TicketBookTripSegModel.class.getClassLoader());
        this.passengerModelList = in.createTypedArrayList(PassengerModel.CREATOR);
        this.passengerSeatList = in.createTypedArrayList(SeatNoModel.CREATOR);
    }

    public static final Parcelable.Creator<TicketPassengerSeatModel> CREATOR = new Parcelable.Creator<TicketPassengerSeatModel>() {
        @Override
        public TicketPassengerSeatModel createFromParcel(Parcel source) {
            return new TicketPassengerSeatModel(source);
        }

        @Override
        public TicketPassengerSeatModel[] newArray(int size) {
            return new TicketPassengerSeatModel[size];
        }
    };
}
