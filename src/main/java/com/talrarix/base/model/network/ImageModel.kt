/*
 * Describes an image by its order, URLs, size and local file path, and lets it pass between
 * Android components as a Parcelable. The creator reads the values back in exactly the order
 * writeToParcel wrote them, including the presence flag before the nullable order, so the two
 * methods must change together. sourceImageUrl prefers the remote URL and falls back to the local
 * path.
 */
package com.talrarix.base.model.network

import android.os.Parcel
import android.os.Parcelable

data class ImageModel(
        var order : Int? = null,
        var sourceUrl : String? = null,
        var width : Int = 0,
        var height : Int = 0,
        var zipUrl : String? = null,
        var androidFilePath : String? = null
) : Parcelable {

    val sourceImageUrl : String? get() {
        // An empty sourceUrl counts as missing, the same as null, so the local path is returned
        // even when that path is itself null.
        return if(sourceUrl.isNullOrEmpty()) androidFilePath else sourceUrl
    }

    /**
     * Copies every field from the given model into this instance in place, so existing references
     * see the new values.
     */
    fun set(uploadModel: ImageModel) {
        order = uploadModel.order
        sourceUrl = uploadModel.sourceUrl
        width = uploadModel.width
        height = uploadModel.height
        zipUrl = uploadModel.zipUrl
        androidFilePath = uploadModel.androidFilePath
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // a 0/1 presence flag precedes the order value so that null survives the round trip
        out.writeInt(if(order == null) 0 else { out.writeInt(1);order!! })
        out.writeString(sourceUrl)
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(zipUrl)
        out.writeString(androidFilePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(parcel: Parcel): ImageModel {
            // A leading flag of 0 means order was null and no order value follows; otherwise the
            // next int is the order.
            return ImageModel(
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
