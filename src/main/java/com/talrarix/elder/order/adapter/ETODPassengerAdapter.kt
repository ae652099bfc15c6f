/*
 * Renders one row per passenger of a ticket order and drives a nested list of that passenger's
 * ticket numbers. bindItem fills the type style, the optional credential line, the status tag and
 * the tv_one_price_two_seats tag. It then reuses or creates a TicketNumberAdapter for the inner
 * RecyclerView, and onFoldClick swaps that list between the first ticket and all of them. A
 * PassengerLayoutListener is attached on every bind to cap label widths once layout is done.
 */
package com.talrarix.elder.order.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ticket.ui.TicketViewBinder
import com.zalnolia.talrarix.common.utils.ClipboardUtils2
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.elder.R
import com.talrarix.elder.databinding.ItemETicketOrderDetailsPassengerTicketBinding
import com.talrarix.elder.databinding.ItemEOrderDetailsPassengerBinding

class ETODPassengerAdapter : VBAdapter<TicketDetailsModel.PassengerModel, ItemEOrderDetailsPassengerBinding>() {

    override fun ItemEOrderDetailsPassengerBinding.bindItem(holder: RecyclerHolder, data: TicketDetailsModel.PassengerModel, i: Int) {
        passengerModel = data
        //乘客行布局监听
        holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(PassengerLayoutListener(holder))
        //横线
        holder.setVisibility2(R.id.view_line, if (i == getDataCount() - 1) View.INVISIBLE else View.VISIBLE)
        //乘客类型
        TicketViewBinder.setPassengerTypeStyle(holder.getTextView(R.id.tv_passenger_type), data.travelType)
        //特殊身份证
        val disabledName = holder.context.resources.getStringArray(R.array.string_e_array_pwd_name)
        // MWD takes the title at index 0 of the string array and PWD the title at index 1, so the
        // array needs at least two entries; any other value hides the line.
        if (data.disabledofficerCredential == "MWD") {
            holder.setVisibility2(R.id.tl_mwd_id_card, View.VISIBLE)
            holder.setTitleAndText(R.id.tl_mwd_id_card, disabledName[0], data.disabledofficerCredentialNo)
        } else if (data.disabledofficerCredential == "PWD") {
            holder.setVisibility2(R.id.tl_mwd_id_card, View.VISIBLE)
            holder.setTitleAndText(R.id.tl_mwd_id_card, disabledName[1], data.disabledofficerCredentialNo)
        } else {
            holder.setVisibility2(R.id.tl_mwd_id_card, View.GONE)
        }
        //状态
        when (data.travelStatus) {
            // Only statuses 5 and 6 show a tag (rescheduled and refunded texts); every other value
            // hides it.
            5 -> {
                holder.setText3(R.id.tv_travel_status, R.string.rescheduled)
                holder.setVisibility2(R.id.tv_travel_status, View.VISIBLE)
            }
            6 -> {
                holder.setText3(R.id.tv_travel_status, R.string.ticket_refunded)
                holder.setVisibility2(R.id.tv_travel_status, View.VISIBLE)
            }
            else -> {
                holder.setVisibility2(R.id.tv_travel_status, View.GONE)
            }
        }
        //票号
        val ticketNumberRecyclerView = holder.getRecyclerView(R.id.ticket_number_view)
        val ticketNumberAdapter: TicketNumberAdapter
        // A recycled row already holds a TicketNumberAdapter, so only its data is replaced; the
        // layout manager is set once, when the adapter is first created.
        if (ticketNumberRecyclerView.adapter is TicketNumberAdapter) {
            ticketNumberAdapter = ticketNumberRecyclerView.adapter as TicketNumberAdapter
        } else {
            ticketNumberAdapter = TicketNumberAdapter()
            ticketNumberRecyclerView.layoutManager = LinearLayoutManager(ticketNumberRecyclerView.context)
            ticketNumberRecyclerView.adapter = ticketNumberAdapter
        }
        val ticketNumberModels = data.ticketNumberModels
        // Null and empty lists are treated alike: the label, the list and the fold toggle are all
        // hidden.
        if (ticketNumberModels == null || ticketNumberModels.isEmpty()) {
            holder.setVisibility2(R.id.tv_ticket_number_text, View.GONE)
            holder.setVisibility2(R.id.ticket_number_view, View.GONE)
            holder.setVisibility2(R.id.tv_fold, View.GONE)
        } else {
            // With a single ticket there is nothing to expand, so it shows without a toggle.
            // Clicks don't change data.isFold, so a rebind with isFold true starts collapsed
            // again.
            if (data.isFold && ticketNumberModels.size > 1) {
                holder.setVisibility2(R.id.tv_ticket_number_text, View.VISIBLE)
                holder.setVisibility2(R.id.ticket_number_view, View.VISIBLE)
                holder.setVisibility2(R.id.tv_fold, View.VISIBLE)
                holder.setChildClickListener(R.id.tv_fold) { onFoldClick(ticketNumberAdapter, ticketNumberModels, holder, it) }
                ticketNumberAdapter.setData(ticketNumberModels.subList(0, 1))
                holder.setText3(R.id.tv_fold, R.string.spread)
                holder.getTextView(R.id.tv_fold).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_e_arrow_down, 0)
            } else {
                holder.setVisibility2(R.id.tv_ticket_number_text, View.VISIBLE)
                holder.setVisibility2(R.id.ticket_number_view, View.VISIBLE)
                holder.setVisibility2(R.id.tv_fold, View.GONE)
                ticketNumberAdapter.setData(ticketNumberModels)
            }
        }
        //一价两座
        if (data.exstFlag == "1") {
            holder.setVisibility2(R.id.tv_one_price_two_seats, View.VISIBLE)
        } else {
            holder.setVisibility2(R.id.tv_one_price_two_seats, View.GONE)
        }
    }

    companion object {
        /**
         * The toggle is chosen by comparing sizes. With 3 tickets collapsed, the adapter holds 1
         * of 3, so a click expands to all and shows retract with an up arrow. The next click finds
         * 3 equal to 3 and collapses back to the first ticket.
         */
        private fun onFoldClick(ticketNumberAdapter: TicketNumberAdapter, list: List<TicketDetailsModel.TicketNumberModel>, holder: RecyclerHolder, v: View) {
            if (ticketNumberAdapter.getData().size == list.size) {
                ticketNumberAdapter.setData(list.subList(0, 1))
                holder.setText3(R.id.tv_fold, R.string.spread)
                holder.getTextView(R.id.tv_fold).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_e_arrow_down, 0)
            } else {
                ticketNumberAdapter.setData(list)
                holder.setText3(R.id.tv_fold, R.string.retract)
                holder.getTextView(R.id.tv_fold).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_e_arrow_up, 0)
            }
        }
    }

    class TicketNumberAdapter : VBAdapter<TicketDetailsModel.TicketNumberModel, ItemETicketOrderDetailsPassengerTicketBinding>() {

        override fun ItemETicketOrderDetailsPassengerTicketBinding.bindItem(holder: RecyclerHolder, data: TicketDetailsModel.TicketNumberModel, i: Int) {
            //票号
            holder.setText2(R.id.tv_ticket_number, data.ticketNumber)
            //航班
            holder.setVisibility2(R.id.tv_departure_arrival, if (!data.departure.isNullOrBlank() && !data.arrive.isNullOrBlank()) View.VISIBLE else View.GONE)
            // The text is set even when the view is hidden; the view is shown only when both
            // departure and arrive are non-blank.
            holder.setText2(R.id.tv_departure_arrival, data.departure + " - " + data.arrive)
            //点击票号
            holder.setChildClickListener(R.id.tv_ticket_number) { ClipboardUtils2.copyText(holder.context, data.ticketNumber) }
        }

    }


}
