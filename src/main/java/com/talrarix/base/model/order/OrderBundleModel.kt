/*
 * Carries order-list query options across Android components as a Parcelable: a type code plus
 * nullable registerType, orderStatus and date-range strings. writeToParcel and CREATOR exchange
 * the five fields in one fixed order, so both must change together.
 */
package com.talrarix.base.model.order

import android.os.Parcel
import android.os.Parcelable

/**
 * 订单列表参数
 */
class OrderBundleModel(
    var type: Int = 0,
    /**
     * 订单大类
     */
    var registerType: String? = null,
    /**
     * 订单状态
     */
    var orderStatus: String? = null,
    /**
     * 起始时间
     */
    var beginDate: String? = null,
    var endDate: String? = null
) : Parcelable {
    /**
     * The Int codes for list variants and the String codes below are plain constants; nothing in
     * this class checks the fields against them.
     */
    companion object {
        /**
         * 订单记录
         */
        const val ORDER_RECORD = 10000

        /**
         * 订单列表
         */
        const val ORDER_LIST = 10001

        /**
         * 订单列表（带筛选项）
         */
        const val ORDER_FILTER = 10002

        /**
         * 订单列表（权益卡）
         */
        const val ORDER_EQUITY_CARD = 10003

        const val DZF = "DZF"
        const val YQX = "YQX"
        const val YTD = "YTD"
        const val YYD = "YYD"
        const val YWC = "YWC"
        const val YTK = "YTK"

        const val SERVICE = "SERVICE"
        const val BLJL = "BLJL"
        const val MALL = "MALL"
        const val REFUND = "REFUND"
        const val ALL = "ALL"
        const val TICKET = "TICKET"
        const val QB = "QB"
        const val BLCG = "BLCG"
        const val JXZ = "JXZ"
        const val DCP = "DCP"

        @JvmField
        val CREATOR: Parcelable.Creator<OrderBundleModel> = object : Parcelable.Creator<OrderBundleModel> {
            // Reads type first, then the four strings in writeToParcel's order; a mismatch would
            // shift values between fields.
            override fun createFromParcel(source: Parcel): OrderBundleModel = OrderBundleModel(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<OrderBundleModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Null strings survive the trip, since Parcel.writeString accepts null and readString returns
     * it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(type)
        writeString(registerType)
        writeString(orderStatus)
        writeString(beginDate)
        writeString(endDate)
    }
}
