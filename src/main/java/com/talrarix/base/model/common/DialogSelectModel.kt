/*
 * Carries a titled list of selectable items, a selected index and extra strings between Android
 * components through a Parcel. The fields must be read in createFromParcel in the same order
 * writeToParcel writes them. The list is written with a null flag and then a count.
 */
package com.talrarix.base.model.common

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class DialogSelectModel<T:SelectModel>(
    val title: String?, //可空
    val models: ArrayList<T>?,
    val selectorPosition: Int = -1,
    val letters: String? = "",
    val promptTitle: String? = "",
    val promptContent: String? = ""
) : Parcelable {
    /**
     * Lets callers leave out both prompt strings, which then become "" rather than null.
     */
    constructor(
        title: String?,
        models: ArrayList<T>?,
        selectorPosition: Int = -1,
        letters: String? = ""
    ) : this(title, models, selectorPosition, letters, "", "")

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // Flag 0 marks a null list, so a null list and an empty list stay distinct. For example, a
        // two-item list writes 1, then 2, then both items.
        if (models == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(models.size)
            models.forEach {
                // Each item goes through Java serialization, so every element must be
                // serializable.
                out.writeSerializable(it)
            }
        }
        out.writeInt(selectorPosition)
        out.writeString(letters)
        out.writeString(promptTitle)
        out.writeString(promptContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reading always yields DialogSelectModel<SelectModel>, so the original T is not restored.
     */
    companion object CREATOR : Parcelable.Creator<DialogSelectModel<SelectModel>> {
        override fun createFromParcel(parcel: Parcel): DialogSelectModel<SelectModel> {
            val title = parcel.readString()
            // Reads back the flag and count written by writeToParcel.
            val models = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<SelectModel>(size).apply {
                    for (i in 0 until size) {
                        add(parcel.readSerializable() as SelectModel)
                    }
                }
            }
            val selectorPosition = parcel.readInt()
            val letters = parcel.readString()
            val promptTitle = parcel.readString()
            val promptContent = parcel.readString()
            return DialogSelectModel(title, models, selectorPosition, letters, promptTitle, promptContent)
        }

        override fun newArray(size: Int): Array<DialogSelectModel<SelectModel>?> {
            return arrayOfNulls(size)
        }
    }
}
