/*
 * Binds one flight row of the refund record list and, after the row's first layout, splits the
 * row's free width between the departure and arrival views by their text lengths. The listener has
 * to wait for layout because widths are zero before it. It removes itself, so it runs once per
 * bind.
 */
package com.talrarix.elder.refund.record.adapter

import android.view.ViewTreeObserver
import app.util.dpToPxInt as dpToPx
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.refund.RefundRecordListModel
import com.talrarix.elder.databinding.ItemERefundRecordListTicketFlightBinding

class ERefundRecordListTicketAdapter : VBAdapter<RefundRecordListModel.FlightModel, ItemERefundRecordListTicketFlightBinding>() {
    override fun ItemERefundRecordListTicketFlightBinding.bindItem(holder: RecyclerHolder, data: RefundRecordListModel.FlightModel, position: Int) {
        flightModel = data
        holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Split the free row width between departure and arrival by text length
                val maxPos = holder.itemView.width - ivArrow.width - dpToPx(20).toInt()
                // Example: if the row is 400 px, the arrow is 24 px and 20 dp is 60 px, then
                // maxPos is 316. Texts of 2 and 6 characters then get 2*316/8 = 79 and 6*316/8 =
                // 237 px.
                val n1 = tvDeparture.length()
                val n2 = tvArrival.length()
                val ps = n1 + n2
                // When both texts are empty the division is skipped and each side gets half.
                if (ps > 0) {
                    tvDeparture.maxWidth = n1 * maxPos / ps
                    tvArrival.maxWidth = n2 * maxPos / ps
                } else {
                    tvDeparture.maxWidth = maxPos / 2
                    tvArrival.maxWidth = maxPos / 2
                }
            }
        })
    }
}
