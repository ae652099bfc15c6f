/*
 * Binds one passenger of a check-in result: a title of name, seat icon and seat number, then a
 * success or failure layout chosen by the passenger's code. Each button passes checkInResult along
 * with the passenger to the listener, so checkInResult must be set before binding.
 * ECheckInSuccessListAdapter sets both for each row.
 */
package com.talrarix.elder.checkin.adapter

import android.view.View
import app.callback3.CheckInResultCallback
import app.util.SpannedTextFactory
import app.util.getColor
import app.util.getString2
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.model.checkin.CheckInBPPassengerModel
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.elder.R
import com.talrarix.elder.databinding.ItemECheckInSuccessListPersonBinding

class ECheckInSuccessListPersonAdapter : VBAdapter<CheckInBPPassengerModel, ItemECheckInSuccessListPersonBinding>() {

    var checkInResult: CheckInResultModel? = null

    var listener: CheckInResultCallback? = null

    override fun ItemECheckInSuccessListPersonBinding.bindItem(holder: RecyclerHolder
                          , data: CheckInBPPassengerModel
                          , position: Int) {
        val binding = this
        // 标题：乘客姓名和座位号
        binding.tlPersonCheckin.titleText = SpannedTextFactory.create(data.passengerEnName ?: "")
                .setText(" ")
                .setText("seatImage")
                .setDrawableRes(R.drawable.icon_e_seat_select, true)
                .setText(data.boardingPass!!.seatNO ?: "")
                .build()

        // Code "00000000" selects the success layout: cancel, divider and boarding info shown,
        // retry hidden, green success text. Any other code, null included, shows only retry with
        // red failure text.
        if ("00000000" == data.code) {
            binding.btnCancelCheckIn.visibility = View.VISIBLE
            binding.lineCheckInBottom.visibility = View.VISIBLE
            binding.btnBoardingInfo.visibility = View.VISIBLE
            binding.btnAgainCheckIn.visibility = View.GONE

            binding.tlPersonCheckin.textText = binding.getString2(R.string.check_in_success_1)
            binding.tlPersonCheckin.setTextColor(binding.getColor(R.color.text_16df83))

            // ediFlag comes from the whole result, so every passenger in it gets the same cancel
            // colour.
            if ("true" == checkInResult!!.ediFlag) {
                binding.btnCancelCheckIn.setTextColor(binding.getColor(R.color.light_gray))
            } else {
                binding.btnCancelCheckIn.setTextColor(binding.getColor(R.color.text_drak_gray))
            }
        } else {
            binding.btnCancelCheckIn.visibility = View.GONE
            binding.lineCheckInBottom.visibility = View.GONE
            binding.btnBoardingInfo.visibility = View.GONE
            binding.btnAgainCheckIn.visibility = View.VISIBLE

            binding.tlPersonCheckin.textText = binding.getString2(R.string.check_in_fail)
            binding.tlPersonCheckin.setTextColor(binding.getColor(R.color.text_dd2b2b))

            binding.btnAgainCheckIn.setOnClickListener {
                listener?.onBpPassengerFailed(checkInResult!!, data)
            }
        }

        // Handlers are set on every bind, so a recycled row reports the passenger it now shows;
        // GONE buttons cannot be tapped.
        binding.btnAgainCheckIn.setOnClickListener {
            listener?.onBpPassengerFailed(checkInResult!!, data)
        }

        binding.btnCancelCheckIn.setOnClickListener {
            listener?.onBpPassengerUpdated(checkInResult!!, data)
        }
        binding.btnBoardingInfo.setOnClickListener {
            listener?.onBpPassengerChecked(checkInResult!!, data)
        }
    }
}
