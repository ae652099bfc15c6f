/*
 * Binds one check-in trip segment per row and routes taps to the shared listener. The segment's
 * status text decides the status badge and which of the cancel, boarding-info and transact buttons
 * show. Rows depend on each other: a segment with a transfer takes its final arrival city from the
 * following item, and the last row hides its bottom strip. The transact tap builds an ordered list
 * of one or two segments, with each marked selected or not, before handing it on.
 */
package com.talrarix.elder.checkin.adapter

import android.view.View
import app.callback3.CheckInTravelListCallback
import app.util.getColor
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.R
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel
import com.talrarix.elder.databinding.ItemECheckInListFlightBinding

class ECheckInListTicketAdapter : VBAdapter<CheckInTravelListModel, ItemECheckInListFlightBinding>() {

    /**
     * Receives the taps from every row: cancel goes to onTravelUpdated, boarding info to
     * onTravelLoaded and transact to onTravelListLoaded; while it is null, taps do nothing.
     */
    var listener: CheckInTravelListCallback? = null

    override fun ItemECheckInListFlightBinding.bindItem(holder: RecyclerHolder, data: CheckInTravelListModel, position: Int) {
        val binding = this
        binding.checkInTravelListModel = data
        binding.tvDepartureCity.text = data.departureCityText

        // A non-empty transferT makes this row the first leg: the transfer city goes in the
        // middle, and the arrival shown is that of the item at position + 1, so a transfer row
        // needs a following item.
        if (!data.transferT.isNullOrEmpty()) {
            // 有中转
            binding.tvDirectCity.text = data.arrivalCityText
            // 中转的话，下一个目的城市在下一个Item中
            binding.tvArrivalCity.text = getItem(position + 1).arrivalCityText
        } else {
            // 直飞
            binding.tvArrivalCity.text = data.arrivalCityText
        }

        if (data.status == "CHECKED IN") {
            // 已值机
            binding.btnCancel.visibility = View.VISIBLE
            // With ediFlag "true" the cancel text is greyed and the click handler below drops the
            // tap, so both checks have to stay in step.
            if (data.ediFlag == "true") {
                binding.btnCancel.setTextColor(binding.getColor(R.color.light_gray))
            } else {
                binding.btnCancel.setTextColor(binding.getColor(R.color.text_drak_gray))
            }
            binding.btnCancel.setOnClickListener {
                if (data.ediFlag != "true") {
                    this@ECheckInListTicketAdapter.listener?.onTravelUpdated(data)
                }
            }

            binding.tvCheckInStatus.visibility = View.VISIBLE
            binding.tvCheckInStatus.setText(R.string.checked_in)
            binding.tvCheckInStatus.setBackgroundResource(R.drawable.bg_e_check_in_status_check)

            binding.btnTransact.visibility = View.INVISIBLE
            // Boarding info is hidden entirely when isInter is "1"; transact is INVISIBLE rather
            // than GONE, so the row keeps its layout.
            binding.btnBoardingInfo.visibility = if (data.isInter == "1") View.GONE else View.VISIBLE
            binding.btnBoardingInfo.setOnClickListener {
                this@ECheckInListTicketAdapter.listener?.onTravelLoaded(data)
            }
        } else if (data.status == "OPEN FOR USE") {
            // 可办理登机牌
            binding.tvCheckInStatus.setBackgroundResource(R.drawable.bg_e_check_in_status_open)
            binding.btnTransact.visibility = if (data.isInter != "Y") View.VISIBLE else View.GONE
            binding.btnBoardingInfo.visibility = View.INVISIBLE
            binding.btnTransact.setOnClickListener {
                // With connectFlag "Y" the list is [this segment, its connMap segment] and only
                // this one is selected; otherwise it is [connMap, this] with both selected. A
                // non-connecting segment, or a null connMap, yields only this segment.
                val models = ArrayList<CheckInTravelListModel>().apply {
                    data.setSelectedTravel(true)
                    if (data.isConnectingFlight()) {
                        // 联程
                        if ("Y" == data.connectFlag) {
                            // 当前航段放在第一个
                            add(data)
                            data.connMap?.let {
                                it.setSelectedTravel(false)
                                add(it)
                            }
                        } else {
                            // 联程航段放在第一个
                            data.connMap?.let {
                                it.setSelectedTravel(true)
                                add(it)
                            }
                            add(data)
                        }
                    } else {
                        // 单程
                        add(data)
                    }
                }
                this@ECheckInListTicketAdapter.listener?.onTravelListLoaded(models)
            }
            
            binding.btnCancel.visibility = View.GONE
            // The checks run in this order. An EDI segment hides the badge and enables transact
            // whatever ifOpen holds. ifOpen "N" shows a not-open badge and disables transact. "F"
            // shows a closed badge and removes transact. Any other value enables it.
            if (data.ediFlag == "true") {
                binding.tvCheckInStatus.visibility = View.GONE
                binding.btnTransact.isEnabled = true
            } else if (data.ifOpen == "N") {
                binding.btnTransact.isEnabled = false
                binding.tvCheckInStatus.visibility = View.VISIBLE
                binding.tvCheckInStatus.setText(R.string.checkin_not_open)
            } else if (data.ifOpen == "F") {
                binding.tvCheckInStatus.visibility = View.VISIBLE
                binding.tvCheckInStatus.setText(R.string.checkin_jiezhi)
                binding.btnTransact.visibility = View.GONE
            } else {
                binding.btnTransact.isEnabled = true
                binding.tvCheckInStatus.visibility = View.GONE
            }
        } else {
            // 不可办理登机牌
            binding.btnTransact.visibility = View.GONE
            binding.tvCheckInStatus.visibility = View.GONE
            binding.btnCancel.visibility = View.GONE
            binding.btnBoardingInfo.visibility = View.INVISIBLE
        }

        // 最后一项不显示底部区域
        if (position == getItems().size - 1) {
            binding.llBottom.visibility = View.GONE
        } else {
            binding.llBottom.visibility = View.VISIBLE

            if (!data.transferT.isNullOrEmpty()) {
                binding.ivRoundTrip.visibility = View.GONE
                binding.tvDirectInfo.visibility = View.VISIBLE
            } else {
                binding.ivRoundTrip.visibility = View.VISIBLE
                binding.tvDirectInfo.visibility = View.GONE
            }
        }
    }
}
