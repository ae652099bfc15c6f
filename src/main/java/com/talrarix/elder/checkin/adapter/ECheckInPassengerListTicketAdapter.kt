/*
 * Binds one ticket segment per row for a single passenger: the route, a flight line with carrier
 * icon and optional wifi icon, and a transact button. The transact tap is reported through the
 * base adapter's child-click mechanism. A segment with a connecting city reads its final arrival
 * from the next item. The bottom strip between rows shows either transfer info or a round-trip
 * icon.
 */
package com.talrarix.elder.checkin.adapter

import android.view.View
import app.util.spToPxWithContext
import app.util.SpannedTextFactory
import app.util.getCompanyIconResId
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.elder.R
import com.talrarix.elder.databinding.ItemECheckInPassengerListTicketBinding

class ECheckInPassengerListTicketAdapter(detailsModel: TicketDetailsModel, private val passenger: TicketDetailsModel.PassengerModel)
    : VBAdapter<TicketDetailsModel.TicketModel, ItemECheckInPassengerListTicketBinding>() {

    override fun ItemECheckInPassengerListTicketBinding.bindItem(holder: RecyclerHolder, data: TicketDetailsModel.TicketModel, position: Int) {
        val binding = this
        binding.ticketModel = data
        binding.tvDepartureCity.text = data.getDepartureCityText()

        if (!data.connectingCity.isNullOrEmpty()) {
            // 有中转
            binding.tvDirectCity.visibility = View.VISIBLE
            binding.tvDirectCity.text = data.getArrivalCityText()
            // 中转的话，下一个目的城市在下一个Item中
            binding.tvArrivalCity.text = getItem(position + 1).getArrivalCityText()
        } else {
            // 直飞
            binding.tvDirectCity.visibility = View.GONE
            binding.tvArrivalCity.text = data.getArrivalCityText()
        }

        val type = data.netFlag ?: ""
        // Built in sequence: the carrier icon at 16sp, a space, the carrier code plus flight
        // number, then for netFlag "W" or "I" a space and one of two wifi icons. Any other or null
        // netFlag adds nothing.
        val ssb = SpannedTextFactory.create("image")
                .setDrawableRes(getCompanyIconResId(data.flightCom), true, binding.spToPxWithContext(16).toInt())
                .setText(" ")
        ssb.setText(data.flightCom + data.flightNumber)
        if ("W" == type) {
            ssb.setText(" ")
            ssb.setText("wifi").setDrawableRes(R.drawable.air_transport_blue_wifi, true, binding.spToPxWithContext(16).toInt())
        } else if ("I" == type) {
            ssb.setText(" ")
            ssb.setText("wifi").setDrawableRes(R.drawable.icon_blue_wifi, true, binding.spToPxWithContext(16).toInt())
        }

        binding.tvFlightInfo.text = ssb.build()

        // exstFlag belongs to the passenger, so a value of "1" disables transact on every row.
        binding.btnTransact.isEnabled = passenger.exstFlag != "1"
        addChildClickListener(holder, R.id.btn_transact, data, position)

        // 最后一项不显示底部区域
        if (position == getItems().size - 1) {
            binding.llBottom.visibility = View.GONE
        } else {
            if (!data.connectingCity.isNullOrEmpty()) {
                binding.llBottom.visibility = View.VISIBLE
                binding.ivRoundTrip.visibility = View.GONE
                binding.tvDirectInfo.visibility = View.VISIBLE
            } else if (data.goOrBack?.contains("go") == true && getItem(position + 1).goOrBack?.contains("back") == true) {
                binding.llBottom.visibility = View.VISIBLE
                binding.ivRoundTrip.visibility = View.VISIBLE
                binding.tvDirectInfo.visibility = View.GONE
            } else {
                binding.llBottom.visibility = View.GONE
            }
        }
    }
}
