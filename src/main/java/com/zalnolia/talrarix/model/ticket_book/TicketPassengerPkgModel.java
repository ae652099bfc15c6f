/*
 * Bundles the flight segments and booked trip segments of a package offer with its price model,
 * two position indexes, the passengers and the chosen package items. The constructor stores the
 * segment lists and price model as given and starts with empty passenger and package lists, which
 * callers fill in place through the public fields. clearPassengerPkgInfo empties only those two
 * lists. All seven fields are written to and read back from a Parcel in one fixed order.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;

import java.util.ArrayList;
import java.util.List;

public class TicketPassengerPkgModel implements Parcelable {
    public List<TicketFlightSegModel> ticketFlightSegModels = null;
    public List<TicketBookTripSegModel> ticketBookTripSegModels = null;
    public List<PassengerModel> passengerModelList = new ArrayList<>();
    public List<TPackageModel> mTPackageModels = new ArrayList<>();
    public GarreTraPriceModel mGarreTraPriceModel;
    /**
     * Both indexes are stored as passed in; nothing here checks them against the size of either
     * segment list.
     */
    private int realTravelIndex = 0;
    private int pkgPosition = 0;

    public TicketPassengerPkgModel(List<TicketFlightSegModel> ticketFlightSegModels, GarreTraPriceModel priceModel, List<TicketBookTripSegModel> ticketBookTripSegModels, int realTravelIndex, int pkgPosition) {
        this.ticketFlightSegModels = ticketFlightSegModels;
        this.mGarreTraPriceModel = priceModel;
        this.ticketBookTripSegModels = ticketBookTripSegModels;
        this.realTravelIndex = realTravelIndex;
        this.pkgPosition = pkgPosition;
    }

    public void clearPassengerPkgInfo() {
        passengerModelList.clear();
        // Segment lists, price model and both indexes are kept.
        mTPackageModels.clear();
    }

    public int getPkgPosition() {
        return pkgPosition;
    }

    public int getRealTravelIndex() {
        return realTravelIndex;
    }

    public boolean isPkgTravel() {
        // Decided only by the flight segment list, as judged by ListUtils.isNotEmpty; the trip
        // segment list plays no part.
        return ListUtils.isNotEmpty(ticketFlightSegModels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below must read in exactly this order, with the two ints last; a null
        // segment list is written as a null marker and comes back null.
        dest.writeTypedList(this.ticketFlightSegModels);
        dest.writeTypedList(this.ticketBookTripSegModels);
        dest.writeTypedList(this.passengerModelList);
        dest.writeTypedList(this.mTPackageModels);
        dest.writeParcelable(this.mGarreTraPriceModel, flags);
        dest.writeInt(this.realTravelIndex);
        dest.writeInt(this.pkgPosition);
    }

    protected TicketPassengerPkgModel(Parcel in) {
        this.ticketFlightSegModels = in.createTypedArrayList(TicketFlightSegModel.CREATOR);
        this.ticketBookTripSegModels = in.createTypedArrayList(TicketBookTripSegModel.CREATOR);
        this.passengerModelList = in.createTypedArrayList(PassengerModel.CREATOR);
        this.mTPackageModels = in.createTypedArrayList(TPackageModel.CREATOR);
        this.mGarreTraPriceModel = in.readParcelable(GarreTraPriceModel.class.getClassLoader());
        this.realTravelIndex = in.readInt();
        this.pkgPosition = in.readInt();
    }

    public static final Creator<TicketPassengerPkgModel> CREATOR = new Creator<TicketPassengerPkgModel>() {
        @Override
        public TicketPassengerPkgModel createFromParcel(Parcel source) {
            return new TicketPassengerPkgModel(source);
        }

        @Override
        public TicketPassengerPkgModel[] newArray(int size) {
            return new TicketPassengerPkgModel[size];
        }
    };
}
