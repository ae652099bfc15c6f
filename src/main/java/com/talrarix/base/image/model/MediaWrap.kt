/*
 * Wraps the folder list and the selected-file list so they can be passed through a Parcel. Each
 * list is written as a size int followed by its elements' own parcel form, folders first, and the
 * creator reads them back in that same order. Neither list has a null flag, since both properties
 * are non-null. A file that sits inside a folder and is also selected is written twice and
 * restored as two separate objects.
 */
package com.talrarix.base.image.model

import android.os.Parcel
import android.os.Parcelable

/**
 * input param or result media information wrapper class.
 *
 * @property mediaFolders          组媒体
 * @property selectedFiles 选中的媒体集合
 */
data class MediaWrap(
    val mediaFolders: ArrayList<MediaFolder>,
    val selectedFiles: ArrayList<MediaFile>) : Parcelable {
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mediaFolders.size)
        for (mediaThumbFolder in mediaFolders) {
            mediaThumbFolder.writeToParcel(dest, flags)
        }
        dest.writeInt(selectedFiles.size)
        for (mediaFile in selectedFiles) {
            mediaFile.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaWrap> = MediaWrapCreator()

        private class MediaWrapCreator : Parcelable.Creator<MediaWrap> {
            override fun createFromParcel(parcel: Parcel): MediaWrap {
                val mediaFolderSize = parcel.readInt()
                val mediaFolders = ArrayList<MediaFolder>(mediaFolderSize)
                run {
                    var i = 0
                    while (i < mediaFolderSize) {
                        mediaFolders.add(MediaFolder.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                // This count is read only after every folder has been consumed, because it sits
                // right behind the last folder's bytes.
                val selectedFilesSize = parcel.readInt()
                val selectedFiles = ArrayList<MediaFile>(selectedFilesSize)
                for (i in 0 until selectedFilesSize) {
                    selectedFiles.add(MediaFile.CREATOR.createFromParcel(parcel))
                }
                return MediaWrap(mediaFolders, selectedFiles)
            }

            override fun newArray(i: Int): Array<MediaWrap?> {
                return arrayOfNulls(i)
            }
        }
    }
}
