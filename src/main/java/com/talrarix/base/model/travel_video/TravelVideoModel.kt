/*
 * Holds a travel video's title, image URL and video URL as a Parcelable: writeToParcel writes the
 * three strings in that order, and CREATOR reads them back in the same order to rebuild the
 * object.
 */
package com.talrarix.base.model.travel_video

import android.os.Parcel
import android.os.Parcelable

data class TravelVideoModel(
    var title:String="",
    var imageUrl:String="",
    var videoUrl:String="",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(imageUrl)
        out.writeString(videoUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TravelVideoModel> = object : Parcelable.Creator<TravelVideoModel> {
            override fun createFromParcel(source: Parcel): TravelVideoModel {
                // Reads must follow the write order; a null string read here throws because of the
                // non-null assertions.
                return TravelVideoModel(source.readString()!!, source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<TravelVideoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
