package com.talrarix.base.image.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Media information model
 *
 * @property type       media type, 100 by default.
 * @property path       the path of media file.
 * @property mime       the mime type of media file.
 * @property folderId   the folder id of media file.
 * @property folderName the folder name of media file.
 * @property dateTaken  the datetime taken of media file.
 * @property duration   the duration of media file.
 * @property cropPath   the path of the cropped image.
 */
data class MediaFile(
    val type: Int = 100,
    val path: String? = "",
    val mime: String? = "",
    val folderId: Long? = 0,
    val folderName: String? = "",
    val dateTaken: Long? = 0,
    val duration: Long? = 0,
    var cropPath: String? = ""// 裁剪后图片
) : Parcelable {
    /**
     * Fields must be written in exactly the order createFromParcel reads them. Moving or adding
     * one here without the same change there shifts every later read.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(path)
        dest.writeString(mime)
        // A nullable Long is written as a presence flag, 0 for null or 1 then the value, because
        // writeLong cannot carry null. Strings need no flag since writeString accepts null.
        if (folderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(folderId)
        }
        dest.writeString(folderName)
        if (dateTaken == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dateTaken)
        }
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
        dest.writeString(cropPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFile> = MediaFileCreator()

        private class MediaFileCreator : Parcelable.Creator<MediaFile> {
            override fun createFromParcel(parcel: Parcel): MediaFile {
                val type = parcel.readInt()
                val path = parcel.readString()
                val mime = parcel.readString()
                // The flag is read first. On 0 no long is consumed, so the next read starts at
                // folderName.
                val folderId = if (parcel.readInt() == 0) null else parcel.readLong()
                val folderName = parcel.readString()
                val dateTaken = if (parcel.readInt() == 0) null else parcel.readLong()
                val duration = if (parcel.readInt() == 0) null else parcel.readLong()
                val cropPath = parcel.readString()
                // The arguments are positional and must follow the constructor's declaration
                // order.
                return MediaFile(
                    type, path, mime, folderId, folderName,
                    dateTaken, duration, cropPath
                )
            }

            override fun newArray(i: Int): Array<MediaFile?> {
                return arrayOfNulls(i)
            }
        }
    }
}
