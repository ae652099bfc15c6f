/*
 * Pairs one trip segment from GroupTaxModel with the passengers and meal entries chosen for it,
 * and carries all three across Android Parcels. Callers fill the two lists directly, and
 * clearPassengerFoodInfo empties them while keeping the segment. Writing and reading follow one
 * fixed order that both sides must share.
 */
package com.zalnolia.talrarix.model.ticket_group;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.PassengerModel;

import java.util.ArrayList;
import java.util.List;

public class GroupPassengerFoodModel implements Parcelable {
    public GroupTaxModel.TravelBean ticketBookTripSegModel = null;
    /**
     * Both lists start empty rather than null, so they are written as counts and read back as
     * lists.
     */
    public List<PassengerModel> passengerModelList = new ArrayList<>();
    public List<MealServiceModel> passengerFoodList = new ArrayList<>();

    public GroupPassengerFoodModel(GroupTaxModel.TravelBean ticketBookTripSegModel) {
        this.ticketBookTripSegModel = ticketBookTripSegModel;
    }

    /**
     * Keeps ticketBookTripSegModel, so the same object can be refilled for the same segment.
     */
    public void clearPassengerFoodInfo() {
        passengerModelList.clear();
        passengerFoodList.clear();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ticketBookTripSegModel, flags);
        dest.writeTypedList(passengerModelList);
        dest.writeTypedList(passengerFoodList);
    }

    /**
     * Reads in the order writeToParcel wrote: segment, passengers, meals; reordering either side
     * shifts every later value.
     */
    protected GroupPassengerFoodModel(Parcel in) {
        this.ticketBookTripSegModel = in.readParcelable(GroupTaxModel.TravelBean.class.getClassLoader());
        this.passengerModelList = in.createTypedArrayList(PassengerModel.CREATOR);
        this.passengerFoodList = in.createTypedArrayList(MealServiceModel.CREATOR);
    }

    public static final Parcelable.Creator<GroupPassengerFoodModel> CREATOR = new Parcelable.Creator<GroupPassengerFoodModel>() {
        @Override
        public GroupPassengerFoodModel createFromParcel(Parcel source) {
            return new GroupPassengerFoodModel(source);
        }

        @Override
        public GroupPassengerFoodModel[] newArray(int size) {
            return new GroupPassengerFoodModel[size];
        }
    };
}
