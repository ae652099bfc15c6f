/*
 * Runs once after a passenger row is laid out. It compares the summed widths of five text views
 * plus 86 dp with the row width, then either caps four views' maxWidth or lifts those caps.
 */
package com.talrarix.elder.order.adapter

import android.view.View
import android.view.ViewTreeObserver
import app.util.dpToPxInt as dpToPx
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R

/**
 * 乘客行布局变化监听
 * TextView的maxWidth调整
 */
class PassengerLayoutListener(private val holder: RecyclerHolder) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        //移除监听
        holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val rowWidth = holder.itemView.width
        val rowTextWidth = holder.getView<View>(R.id.tv_passenger_name).width +
                holder.getView<View>(R.id.tv_passenger).width +
                holder.getView<View>(R.id.tv_passenger_type).width +
                holder.getView<View>(R.id.tv_one_price_two_seats).width +
                holder.getView<View>(R.id.tv_travel_status).width
        val reservedWidth = holder.context.run { dpToPx(86, this).toInt() }
        // Worked example at 2 px per dp: row 1000 and texts 900 give 900 + 172 > 1000. With a 200
        // px name, tv_passenger gets 1000 - 200 - 446 = 354 and the other three get 96 each.
        if (rowTextWidth + reservedWidth > rowWidth) {
            var passengerTextWidth = rowWidth
            passengerTextWidth -= holder.getView<View>(R.id.tv_passenger_name).width
            passengerTextWidth -= holder.context.run { dpToPx(223, this).toInt() }
            holder.getTextView(R.id.tv_passenger).maxWidth = passengerTextWidth
            holder.getTextView(R.id.tv_passenger_type).maxWidth = holder.context.run { dpToPx(48, this).toInt() }
            holder.getTextView(R.id.tv_one_price_two_seats).maxWidth = holder.context.run { dpToPx(48, this).toInt() }
            holder.getTextView(R.id.tv_travel_status).maxWidth = holder.context.run { dpToPx(48, this).toInt() }
        } else {
            // Int.MAX_VALUE lifts any caps left from an earlier bind of this recycled holder.
            holder.getTextView(R.id.tv_passenger).maxWidth = Int.MAX_VALUE
            holder.getTextView(R.id.tv_passenger_type).maxWidth = Int.MAX_VALUE
            holder.getTextView(R.id.tv_one_price_two_seats).maxWidth = Int.MAX_VALUE
            holder.getTextView(R.id.tv_travel_status).maxWidth = Int.MAX_VALUE
        }
    }

}
