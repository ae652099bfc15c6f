/*
 * Describes one order with its uppercase field names kept as they stand. Through TitledItem it
 * supplies a title built from the accept date.
 */
package com.talrarix.elder.common.model.order

import android.annotation.SuppressLint
import app.util.getString2 as getString
import app.util.DateUtils.reformatDate
import com.talrarix.elder.R
import app.item.TitledItem

/**
 * 订单model
 */
@Suppress("unused")
class OrderListModel(

        val ACCEPT_DATE:String?,
        val ARRIVAL_AIRPORT:String?,
        val CANCEL_DATE:String?,
        val DEPARTURE_AIRPORT:String?,
        val IF_PNR_PAY:String?,
        val IS_GAP:Int?,

        val MAIN_ORDERNO: String?,
        val MILEAGE: String?,
        val MILEAGE_FLAG:Int?,
        val PREMIUMORDERNUM:Int?,

        val PREMIUM_ORDER_FLAG: String?,
        val PRINT_TICKET_FLAG:Int?,
        val REGISTER_NUMBER:String?,
        val REGISTER_STATUS:Int?,

        val SUB_TYPE: String?,
        val REGISTER_TYPE:Int?,
        val RN:Int?,

        val TOTALPRICE: String?,
        val TRAVELLIST: List<OrderListTicketModel>?,
        val appVersion: String?,
        val lang: String?

) : TitledItem {

    override val title : String
        @SuppressLint("SimpleDateFormat")
        get() {
            // The formatted accept date is computed once and cached
            if (month.isNullOrEmpty()){
                // ACCEPT_DATE is parsed as yyyy-MM-dd HH:mm:ss and rewritten in the date_format
                // string resource; a null date is passed on as an empty string.
                month = try {
                    reformatDate("yyyy-MM-dd HH:mm:ss", getString(R.string.date_format), ACCEPT_DATE ?: "")
                } catch (e: Exception) {
                    ""
                }
            }
            // If formatting threw and an empty string was stored, the next read formats again
            // instead of using the cache.
            return month!!
        }

    private var month: String? = null

}
