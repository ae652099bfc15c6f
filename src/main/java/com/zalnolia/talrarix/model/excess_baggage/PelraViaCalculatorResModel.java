/*
 * Holds one excess-baggage fee estimate in nine string fields and passes it between Android
 * components through a Parcel. writeToParcel and the Parcel constructor move the fields in the
 * same fixed order, and CREATOR lets the platform rebuild single instances and arrays. Every field
 * is a String with no default, so a field that was never set travels as null and comes back as
 * null.
 */
package com.zalnolia.talrarix.model.excess_baggage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 超额行李费用估算
 */

public class PelraViaCalculatorResModel implements Parcelable {

    public String departCity;
    public String arrivalCity;
    public String memberCardLevel;
    public String cabin;
    public String passengerType;
    public String totalWeight;
    public String price;
    public String interFlag;
    public String weightFree;

    /**
     * Reads the strings back in exactly the order writeToParcel writes them. All fields are
     * strings, so if one order changes without the other, values land in the wrong fields with no
     * error.
     */
    protected PelraViaCalculatorResModel(Parcel in) {
        departCity = in.readString();
        arrivalCity = in.readString();
        memberCardLevel = in.readString();
        cabin = in.readString();
        passengerType = in.readString();
        totalWeight = in.readString();
        price = in.readString();
        interFlag = in.readString();
        weightFree = in.readString();
    }

    /**
     * The platform looks up this static CREATOR by reflection to rebuild instances, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<PelraViaCalculatorResModel> CREATOR = new Creator<PelraViaCalculatorResModel>() {
        @Override
        public PelraViaCalculatorResModel createFromParcel(Parcel in) {
            return new PelraViaCalculatorResModel(in);
        }

        @Override
        public PelraViaCalculatorResModel[] newArray(int size) {
            return new PelraViaCalculatorResModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only plain strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(departCity);
        dest.writeString(arrivalCity);
        dest.writeString(memberCardLevel);
        dest.writeString(cabin);
        dest.writeString(passengerType);
        dest.writeString(totalWeight);
        dest.writeString(price);
        dest.writeString(interFlag);
        dest.writeString(weightFree);
    }
}
