/*
 * Groups one trip segment with its passengers and two lists of passenger food choices. The getters
 * hand out the live lists, so callers fill and edit them in place, and clearPassengerFoodInfo
 * empties all three lists while keeping the segment. The whole state, segment included, is written
 * to and rebuilt from a Parcel.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.model.PassengerModel;

import java.util.ArrayList;
import java.util.List;

public class TicketPassengerFoodModel implements Parcelable {
    public TicketBookTripSegModel ticketBookTripSegModel = null;
    public List<PassengerModel> passengerModelList = new ArrayList<>();
    private List<PassengerFoodModel> passengerFoodList = new ArrayList<>();
    /**
     * A second food list, stored, cleared and parcelled the same way as passengerFoodList.
     */
    private List<PassengerFoodModel> passengerTwoFoodList = new ArrayList<>();

    public TicketPassengerFoodModel(TicketBookTripSegModel ticketBookTripSegModel) {
        this.ticketBookTripSegModel = ticketBookTripSegModel;
    }

    public void clearPassengerFoodInfo() {
        passengerModelList.clear();
        passengerFoodList.clear();
        passengerTwoFoodList.clear();
    }

    public List<PassengerFoodModel> getPassengerFoodList() {
        return passengerFoodList;
    }

    public List<PassengerFoodModel> getPassengerTwoFoodList() {
        return passengerTwoFoodList;
    }

    /**
     * Depends only on the segment being non-null, not on any passenger or food entries.
     */
    public boolean isFoodTravel() {
        return this.ticketBookTripSegModel != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads; a list that is null when written
        // by writeTypedList comes back null from createTypedArrayList.
        dest.writeParcelable(this.ticketBookTripSegModel, flags);
        dest.writeTypedList(this.passengerModelList);
        dest.writeTypedList(this.passengerFoodList);
        dest.writeTypedList(this.passengerTwoFoodList);
    }

    protected TicketPassengerFoodModel(Parcel in) {
        this.ticketBookTripSegModel = in.readParcelable(TicketBookTripSegModel.class.getClassLoader());
        this.passengerModelList = in.createTypedArrayList(PassengerModel.CREATOR);
        this.passengerFoodList = in.createTypedArrayList(PassengerFoodModel.CREATOR);
        this.passengerTwoFoodList = in.createTypedArrayList(PassengerFoodModel.CREATOR);
    }

    public static final Creator<TicketPassengerFoodModel> CREATOR = new Creator<TicketPassengerFoodModel>() {
        @Override
        public TicketPassengerFoodModel createFromParcel(Parcel source) {
            return new TicketPassengerFoodModel(source);
        }

        @Override
        public TicketPassengerFoodModel[] newArray(int size) {
            return new TicketPassengerFoodModel[size];
        }
    };
}
