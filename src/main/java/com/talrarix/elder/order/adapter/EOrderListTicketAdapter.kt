/*
 * Lists the tickets of one order, hiding the divider under the last row. After each bind, a
 * one-time layout listener shares the row's free width between the departure and arrival names in
 * proportion to their text lengths. Each bind registers a new listener.
 */
package com.talrarix.elder.order.adapter

import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.order.OrderListTicketModel
import com.talrarix.elder.databinding.ItemEOrderListTicketBinding
import app.util.dpToPxInt

class EOrderListTicketAdapter: VBAdapter<OrderListTicketModel, ItemEOrderListTicketBinding>() {

    override fun ItemEOrderListTicketBinding.bindItem(holder: RecyclerHolder, data: OrderListTicketModel, position: Int) {
        ticketModel = data
        // Divider is shown on every row except the last, where size equals position plus one.
        viewLineBottom.isVisible = getItems().size != position + 1

        holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(TicketNameWidthListener(holder, this))
    }

    class TicketNameWidthListener(private val holder: RecyclerHolder, private val binding: ItemEOrderListTicketBinding): ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removing itself first makes the listener run once per registration.
            holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // For a 300px row, a 20px arrow and a 20dp value of 40px, maxWidth is 240px.
            val maxWidth = holder.itemView.width - binding.ivArrow.width - dpToPxInt(20).toInt()
            val deptLen = binding.tvDeparture.length()
            val arrivLen = binding.tvArrival.length()

            // Split the available width between both names in proportion to their lengths
            if (deptLen + arrivLen > 0) {
                // With lengths 4 and 8 and maxWidth 240, departure gets 80px and arrival 160px.
                binding.tvDeparture.maxWidth = deptLen * maxWidth / (deptLen + arrivLen)
                binding.tvArrival.maxWidth = maxWidth * arrivLen / (deptLen + arrivLen)
            } else {
                // When both names are empty, the width is split evenly, which avoids dividing by
                // zero.
                binding.tvDeparture.maxWidth =  maxWidth / 2
                binding.tvArrival.maxWidth = maxWidth / 2
            }
        }
    }
}
