/*
 * Shows the seat map legend: each row draws a 25dp status bitmap from the legend's seat state and
 * hex colour, with the description beside it.
 */
package com.talrarix.elder.checkin.adapter

import app.util.dpToPxFloat
import com.talrarix.base.model.seat.SeatLegendModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import seat.draw.SeatBitmapUtil

class ESeatColorAdapter(layoutResId: Int, data: List<SeatLegendModel>) :
        BaseQuickAdapter<SeatLegendModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SeatLegendModel) {
        // dpToPxFloat converts the size to pixels, so the icon scales with screen density.
        val statusIcon = with(SeatBitmapUtil) { helper.itemView.createSeatStatusBitmap(
                item.seatState, item.hexSeatColor, dpToPxFloat(25f)) }
        helper.setImageBitmap(R.id.iv_check_in_price, statusIcon).setText(R.id.tv_green_seat, item.seatDesc)
    }
}
