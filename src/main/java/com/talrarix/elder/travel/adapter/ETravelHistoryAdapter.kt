/*
 * Binds trip history rows, each showing the trip, its broadcast text and an airline icon. A month
 * heading appears only above the first row of each run of consecutive rows that share the same
 * departure-date prefix.
 */
package com.talrarix.elder.travel.adapter

import android.view.View
import app.util.dpToPxInt
import app.util.getCompanyIconDrawable
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.databinding.ItemETravelHistoryBinding
import app.util.StringUtils

class ETravelHistoryAdapter : VBAdapter<HomeTravelModel, ItemETravelHistoryBinding>() {

    override fun ItemETravelHistoryBinding.bindItem(holder: RecyclerHolder, data: HomeTravelModel, position: Int) {
        setTravelHistoryModel(data)
        //月份
        val month = data.DEPARTUREDATE?.substring(0, 7)
        tvTravelMonth.text = month
        //不是第一条
        if (position > 0) {
            val lastMonth = getItem(position - 1).DEPARTUREDATE?.substring(0, 7)
            // Compared with the previous row, so three consecutive rows with the same prefix show
            // the heading once, on the first.
            if (StringUtils.contentEquals(month, lastMonth)) {
                tvTravelMonth.visibility = View.GONE
            } else {
                tvTravelMonth.visibility = View.VISIBLE
            }
        } else {
            tvTravelMonth.visibility = View.VISIBLE
        }
        //播报
        speechView.setSpeechText(data.OLDVERSIONBROADCASTMSG)

        //显示航司Icon
        tlTicketNumber.startIcon =
            getCompanyIconDrawable(data.AIRLINECODE)
        //Icon大小
        tlTicketNumber.apply {
            // Both sides are sized in pixels converted from 16dp.
            startWidth = this@bindItem.dpToPxInt(16).toInt()
            startHeight = this@bindItem.dpToPxInt(16).toInt()
        }
    }
}
