/*
 * Carries routing data for one navigation step and flattens it into an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must visit fields in the same order: four strings,
 * then the list, service type, pay model and order details. Each of those last four is preceded by
 * an int flag, 0 for null and 1 for present. Nested models write their fields into the same stream
 * at that position.
 */
package com.talrarix.base.model.router

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

data class RouterModel(
    var packageName : String? = null,
    var intentString : String? = null,
    var needLogin : String? = null,
    var actionName:String? = null,
    var listMode:List<RouterIntentModel>? = null,
    var service_Type:Int? = 0,
    var toPayModel:RouterToPayModel? = null,
    var orderDetails:RouterOrderDetailsModel? = null): Parcelable,Serializable {
    /**
     * Fills only intentString and needLogin from the two arguments, leaving packageName null and
     * service_Type 0.
     */
    constructor(projectName:String?,modelName: String?) : this(null, projectName, modelName, null,null,0,null,null)
    constructor(type:Int):this(null,null,null,null,null,type,null,null)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(packageName);
        out.writeString(intentString);
        out.writeString(needLogin);
        out.writeString(actionName);
        if (listMode == null){
            out.writeInt(0);
        }else{
            out.writeInt(1);
            // The size follows the flag so the reader knows how many entries to pull; for example,
            // two entries write 1, then 2, then both entries' fields back to back.
            out.writeInt(listMode!!.size)
            listMode!!.forEach {
                it.writeToParcel(out,flags)
            }
        }
        // service_Type defaults to 0, so this flag is 1 unless a caller sets it to null
        // explicitly.
        if (service_Type == null){
            out.writeInt(0);
        }else{
            out.writeInt(1);
            out.writeInt(service_Type!!);
        }
        if (toPayModel == null){
            out.writeInt(0);
        }else{
            out.writeInt(1);
            toPayModel!!.writeToParcel(out,flags);
        }
        if (orderDetails == null){
            out.writeInt(0);
        }else{
            out.writeInt(1);
            orderDetails!!.writeToParcel(out,flags);
        }
    }
    companion object CREATOR : Parcelable.Creator<RouterModel> {
        override fun createFromParcel(parcel: Parcel): RouterModel {
            val packageName = parcel.readString()
            val intentString = parcel.readString()
            val needLogin = parcel.readString()
            val actionName = parcel.readString()

            //从Parcel中读取列表
            val listMode:List<RouterIntentModel>? = if (parcel.readInt() == 0){
                null
            }else{
                // Entries carry no per-item type marker, so each must have been written by
                // RouterIntentModel's own writeToParcel.
                val size = parcel.readInt()
                val list = arrayListOf<RouterIntentModel>()
                for (i in 0 until size){
                    list.add(parcelableCreator<RouterIntentModel>().createFromParcel(parcel))
                }
                list
            }

            val service_type = if (parcel.readInt() == 0){
                null
            }else{
                parcel.readInt()
            }

            val payModel = if (parcel.readInt() == 0){
                null
            }else{
                RouterToPayModel.createFromParcel(parcel)
            }
            val orderDetailsModel = if (parcel.readInt() == 0){
                null
            }else{
                RouterOrderDetailsModel.createFromParcel(parcel)
            }
            // Goes through the primary constructor, so a 0 flag for service_type yields null
            // rather than the 0 default.
            return RouterModel(packageName,intentString,needLogin,actionName,listMode,service_type,payModel,orderDetailsModel)
        }

        override fun newArray(size: Int): Array<RouterModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A value of 0 declares that no file descriptors are among the flattened contents.
     */
    override fun describeContents(): Int {
        return 0
    }
}
