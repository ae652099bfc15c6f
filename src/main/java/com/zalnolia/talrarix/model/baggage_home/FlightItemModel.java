/*
 * Represents an airport choice, with a name and a code, that can be shown through ContentModel and
 * passed between components as a Parcelable. The only constructor shown reads from a Parcel, so
 * instances here come from CREATOR.
 */
package com.zalnolia.talrarix.model.baggage_home;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.ContentModel;

public class FlightItemModel implements ContentModel, Parcelable {
    public String airportName;
    public String airportCode;


    /**
     * Reads the name first and then the code, matching the write order in writeToParcel.
     */
    protected FlightItemModel(Parcel in) {
        airportName = in.readString();
        airportCode = in.readString();
    }

    public static final Creator<FlightItemModel> CREATOR = new Creator<FlightItemModel>() {
        @Override
        public FlightItemModel createFromParcel(Parcel in) {
            return new FlightItemModel(in);
        }

        @Override
        public FlightItemModel[] newArray(int size) {
            return new FlightItemModel[size];
        }
    };

    @Nullable
    @Override
    public String getContent() {
        // getContent and getTitle both return airportName, so the airport code is not shown
        // through ContentModel.
        return airportName;
    }

    @Nullable
    @Override
    public String getTitle() {
        return airportName;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay name first, then code, for the Parcel constructor to read the
        // values correctly.
        dest.writeString(airportName);
        dest.writeString(airportCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
