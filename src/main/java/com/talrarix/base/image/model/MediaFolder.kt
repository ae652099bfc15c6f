/*
 * Writes a media folder into an Android Parcel and rebuilds it, field by field in a fixed order.
 * The nullable folderId and mediaFiles are each preceded by an int flag, 0 for null and 1 for
 * present, so a null comes back as null. The file list is written as a count followed by each
 * MediaFile's own parcel form. The creator reads it back by calling MediaFile.CREATOR once per
 * counted element.
 */
package com.talrarix.base.image.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 媒体文件夹信息
 *
 * @property folderId    文件夹ID
 * @property folderName  文件夹名称
 * @property folderCover 封面
 * @property mediaFiles  文件夹中的文件列表
 */
data class MediaFolder(
    val folderId: Long?,
    val folderName: String?,
    val folderCover: String?,
    val mediaFiles: ArrayList<MediaFile>?
) : Parcelable {
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        if (folderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(folderId)
        }
        dest.writeString(folderName)
        dest.writeString(folderCover)
        // An empty list writes flag 1 and count 0, and it comes back as an empty list rather than
        // null.
        if (mediaFiles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mediaFiles.size)
            for (mediaFile in mediaFiles) {
                mediaFile.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFolder> = MediaFolderCreator()

        private class MediaFolderCreator : Parcelable.Creator<MediaFolder> {
            override fun createFromParcel(parcel: Parcel): MediaFolder {
                val folderId = if (parcel.readInt() == 0) null else parcel.readLong()
                val folderName = parcel.readString()
                val folderCover = parcel.readString()
                val mediaFiles: ArrayList<MediaFile>?
                if (parcel.readInt() == 0) {
                    mediaFiles = null
                } else {
                    val size = parcel.readInt()
                    mediaFiles = ArrayList(size)
                    for (i in 0 until size) {
                        // Each call consumes exactly the fields that one MediaFile.writeToParcel
                        // wrote, so the next element starts right after it.
                        mediaFiles.add(MediaFile.CREATOR.createFromParcel(parcel))
                    }
                }
                return MediaFolder(folderId, folderName, folderCover, mediaFiles)
            }

            override fun newArray(i: Int): Array<MediaFolder?> {
                return arrayOfNulls(i)
            }
        }
    }
}
