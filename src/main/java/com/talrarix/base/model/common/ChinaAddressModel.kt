/*
 * Parcelable address node that holds a name, a code and an optional list of child nodes, so the
 * nodes form a tree. writeToParcel walks the tree depth-first: name, code, then 0 for a null list,
 * or 1, the count and each child in turn. createFromParcel reads in exactly that order and calls
 * itself for each child, so both sides must change together.
 */
package com.talrarix.base.model.common

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ChinaAddressModel(
    var name: String? = "",
    var code: String? = "",
    var listS: List<ChinaAddressModel>? = null
) : Parcelable {
    /**
     * listS stays null here.
     */
    constructor(name: String?, code: String?) : this() {
        this.name = name
        this.code = code
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        listS?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)

            for (model in it) {
                model.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }

    }

    companion object CREATOR : Parcelable.Creator<ChinaAddressModel> {


        override fun createFromParcel(dest: Parcel): ChinaAddressModel {
            val name = dest.readString()
            val code = dest.readString()
            var listS: ArrayList<ChinaAddressModel>? = null
            val flag = dest.readInt()



            // A node with two leaf children is written as name, code, 1, 2, then name, code, 0
            // twice. A flag of 0 keeps listS null, not empty.
            if (flag == 0) {
            } else {

                val len = dest.readInt()
                listS = ArrayList()
                for (i in 0 until len) {
                    listS.add(createFromParcel(dest))
                }
            }

            return ChinaAddressModel(name, code, listS)
        }


        override fun newArray(size: Int): Array<ChinaAddressModel?> = arrayOfNulls(size)

    }
}
