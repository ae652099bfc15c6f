/*
 * Image preview arguments that travel through a Parcel.
 */
package com.talrarix.base.model.common

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity

data class ImagePreModel(var images: MutableList<String>,
                         var extraNames: MutableList<String>?,
                         var position: Int? = 0,
                         var gravity:Int? = Gravity.CENTER) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * corrupts every later value.
     */
    companion object CREATOR : Parcelable.Creator<ImagePreModel> {
        override fun createFromParcel(parcel: Parcel): ImagePreModel {
            // The non-null assertion throws if images was written as null.
            return ImagePreModel(
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ImagePreModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each nullable Int is written as a presence flag and then the value: position 3 with gravity
     * null writes 1, 3, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(images)
        out.writeStringList(extraNames)
        // A null position stays null after the round trip; the default of 0 applies only to direct
        // construction.
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(position!!)
        }

        if (gravity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gravity!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
