/*
 * Binds one row per passenger group and shows only the passenger at seatIndex: their name, their
 * seat number joined with any extra seat, and the card airline code joined directly to the card
 * ID. The seat view is marked selected only when the seat number is not blank.
 */
package com.talrarix.elder.checkin.adapter

import android.view.View
import app.checkin3.CheckInRequestHelper
import app.util.StringUtils.isBlank
import app.util.toStringOrEmpty
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * seatIndex must be a valid index in every group, or item[seatIndex] throws during binding.
 */
class ECheckInChangeSeatAdapter(layoutResId: Int, data: ArrayList<ArrayList<PersonModel>>, private val seatIndex: Int) :
    BaseQuickAdapter<ArrayList<PersonModel>, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ArrayList<PersonModel>) {
        // A missing seat number becomes an empty string, which shows blank and leaves the seat
        // view unselected.
        val psrSeat = item[seatIndex].seatNO ?: ""
        helper.setText(R.id.tv_checkin_pass_name, item[seatIndex].psrName.orEmpty())
            .setText(R.id.tv_checkin_pass_seat_num, CheckInRequestHelper.joinNames(
                    psrSeat, item[seatIndex].extraSeat.orEmpty()
                )
            )
            .setText(R.id.tv_checkin_pass_card_num, (item[seatIndex].cardAirline.toStringOrEmpty() +
                    item[seatIndex].cardID.toStringOrEmpty()))

        helper.getView<View>(R.id.tv_checkin_pass_seat_num).isSelected = !isBlank(psrSeat)
    }
}
