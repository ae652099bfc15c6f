/*
 * Seat entry for a multi-item list adapter, typed by its type field.
 */
package com.talrarix.elder.common.model.flight_dynamics

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

data class FlightSeatModel(
    var detail: String? = "",
    var desc: String? = "",
    var type: String? = "",
    var seatPlace: String? = "",
    var img: String? = "",
    var size: String? = ""
) : MultiItemEntity {
    /**
     * Row type is 0 only for "placement"; any other type, null included, gives 1.
     */
    override fun getItemType(): Int {
        return if(TextUtils.equals("placement",type)) 0 else 1
    }
}
