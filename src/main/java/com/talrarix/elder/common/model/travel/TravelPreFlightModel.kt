/*
 * Holds a flat record of 23 nullable string fields and makes it Parcelable by hand so Android can
 * pass it through a Parcel. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel reads them back one by one into the constructor in that same order.
 */
package com.talrarix.elder.common.model.travel

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so callers can build partial records with named arguments.
 */
data class TravelPreFlightModel (
    val mistiming: String? = null,
    val departTime: String? = null,
    val isHavePreFlight: String? = null,
    val fltDuration: String? = null,
    val flightStatus: String? = null,
    val arrivateTimeStatus: String? = null,
    val delayReason: String? = null,
    val flightDepName: String? = null,
    val flightTerminal: String? = null,
    val flightNowStation: String? = null,
    val flightStatusFlag: String? = null,
    val oldPreFltStatusDes: String? = null,
    val flightArr: String? = null,
    val flightNo: String? = null,
    val arrivateTime: String? = null,
    val distence: String? = null,
    val departTimeStatus: String? = null,
    val flightHTerminal: String? = null,
    val type: String? = null,
    val flightArrName: String? = null,
    val cancelReason: String? = null,
    val flightDate: String? = null,
    val flightDep: String? = null
) : Parcelable{
    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor's parameter order, because createFromParcel reads
     * positionally. A new field has to go in at the same index in both places. Null strings are
     * written as null and read back as null, and flags is ignored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mistiming)
        dest.writeString(departTime)
        dest.writeString(isHavePreFlight)
        dest.writeString(fltDuration)
        dest.writeString(flightStatus)
        dest.writeString(arrivateTimeStatus)
        dest.writeString(delayReason)
        dest.writeString(flightDepName)
        dest.writeString(flightTerminal)
        dest.writeString(flightNowStation)
        dest.writeString(flightStatusFlag)
        dest.writeString(oldPreFltStatusDes)
        dest.writeString(flightArr)
        dest.writeString(flightNo)
        dest.writeString(arrivateTime)
        dest.writeString(distence)
        dest.writeString(departTimeStatus)
        dest.writeString(flightHTerminal)
        dest.writeString(type)
        dest.writeString(flightArrName)
        dest.writeString(cancelReason)
        dest.writeString(flightDate)
        dest.writeString(flightDep)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<TravelPreFlightModel> {
        override fun createFromParcel(source: Parcel): TravelPreFlightModel {
            // Each readString fills the next constructor parameter. A mismatch with writeToParcel
            // raises no error, since every field is String?; values just land in the wrong
            // properties.
            return TravelPreFlightModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<TravelPreFlightModel?> {
            return arrayOfNulls(size)
        }
    }
}
