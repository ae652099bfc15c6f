/*
 * Carries one message's read, delete, title, content and jump fields, and moves them across
 * Android parcels. writeToParcel emits every field in a fixed order, and CREATOR rebuilds the
 * object by reading them back by position, so both sides must change together. getJumpList derives
 * the private jumpList from skipTypeNew on demand and keeps the result.
 */
package com.talrarix.elder.common.model.message

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class MessageModel(
        var ifRead: String? = "",//是否阅读
        var msgid: String? = "",
        var msgTitle: String? = "",//标题
        var param: String? = "",
        var msgTime: String? = "",
        var ifSkip: String? = "",//是否跳转
        var ifDel: String? = "",
        var skipType: String? = "",
        var skipTypeNew: String? = "",
        var msgLittleTitle: String? = "",//小标题
        var msgTypeId: Int = 0,//消息类型
        var msgTypeIdNew: Int = 0,
        var msgContent: String? = "",
        var key: String? = "",
        var imgurl: String? = "",
        var isSelect: Boolean = false,
        private var jumpList: MutableList<String> = mutableListOf()
) : Parcelable {

    /**
     * 获取跳转参数
     * 列表为空时，将 skipTypeNew 以 | 拆分，跳过空项后填入
     * */
    fun getJumpList(): MutableList<String> {
        // Parsing runs only while the list is empty, so once it is filled, later changes to
        // skipTypeNew are ignored. If every part is blank, it parses again on each call. Example:
        // "a||b|" splits to a, "", b, "" and yields [a, b].
        if (jumpList.isEmpty()) {
            if (skipTypeNew != null) {
                // The pipe is escaped because a bare | means alternation in a regex.
                val skip = skipTypeNew!!.split("\\|".toRegex()).toTypedArray()
                for (s in skip) {
                    if (!TextUtils.isEmpty(s)) {
                        this.jumpList!!.add(s)
                    }

                }

            }
        }
        return jumpList
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ifRead)
        parcel.writeString(msgid)
        parcel.writeString(msgTitle)
        parcel.writeString(param)
        parcel.writeString(msgTime)
        parcel.writeString(ifSkip)
        parcel.writeString(ifDel)
        parcel.writeString(skipType)
        parcel.writeString(skipTypeNew)
        parcel.writeString(msgLittleTitle)
        parcel.writeInt(msgTypeId)
        parcel.writeInt(msgTypeIdNew)
        parcel.writeString(msgContent)
        parcel.writeString(key)
        parcel.writeString(imgurl)
        // isSelect travels as 1 or 0 and is decoded by readInt() != 0.
        parcel.writeInt(if (isSelect) 1 else 0)
        // The backing field is written, not getJumpList(), so a list that was never parsed crosses
        // as empty and is parsed again after reading.
        parcel.writeStringList(jumpList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel {
            // Arguments follow the write order exactly, and createStringArrayList()!! throws if
            // the list read back is null.
            return MessageModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<MessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
