/*
 * Binds one order row per item in a list grouped by a title, and shows a nested ticket list and a
 * horizontal tag list inside each row. When the scroll listener is enabled, a row's top margin
 * depends on whether it starts a new title group. The service icon, title, price label and status
 * all come from the register type. The nested lists get their adapters once per view holder and
 * are refilled on every bind. Touches on the nested lists are passed on to the row itself.
 */
package com.talrarix.elder.order.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.OrderActionHelper
import app.text.OrderHelper
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.title.TitleAdapter
import com.talrarix.base.common.recycler.title.TitleScrollListener
import com.talrarix.elder.R
import com.talrarix.elder.common.model.order.OrderListModel
import com.talrarix.elder.databinding.ItemEOrderListBinding
import order.status.OrderStatusHelper
import app.util.PriceFormatter
import app.util.dpToPxInt
import app.util.getString2

class EOrderListAdapter(scrollListener: TitleScrollListener<OrderListModel>): TitleAdapter<OrderListModel, ItemEOrderListBinding>(scrollListener) {

    override fun getLayoutResId(): Int {
        return R.layout.item_e_order_list_title
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun ItemEOrderListBinding.bindItem(holder: RecyclerHolder, data: OrderListModel, position: Int) {
        val scrollListener = scrollListener
        if (scrollListener != null && scrollListener.isEnabled()) {
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            // A row starting a new title group gets no top margin; later rows in the same group
            // get 15dp. For titles A, A, B the margins are 0, 15dp and 0. Both branches set the
            // margin, so a recycled row never keeps the previous value.
            if (position == 0 || data.title != getItem(position - 1).title) {
                params.setMargins(0, 0, 0, 0)
            } else {
                params.setMargins(0, dpToPxInt(15).toInt(), 0, 0)
            }
            root.layoutParams = params
        }

        ivIcon.setImageResource(OrderStatusHelper.getServiceIcon(data.REGISTER_TYPE))
        // Ticketed register types pass 1 instead of their own type, so they all share one service
        // text.
        tvTitle.text = OrderStatusHelper.getServiceText(holder.context, if (OrderStatusHelper.isTicketed(data.REGISTER_TYPE)) 1 else data.REGISTER_TYPE)
        tvContent.text = data.ACCEPT_DATE
        // A null register type is treated as 0 here.
        statusModel = OrderStatusHelper.buildOrderStatus(holder.context, data.REGISTER_TYPE ?: 0, data.REGISTER_STATUS.toString(), "", "")
        tagsView.setOnTouchListener { v, event -> forwardTagsTouch(holder, v, event) }
        recyclerView.setOnTouchListener { v, event -> forwardListTouch(holder, v, event) }

        // The ticket adapter is created once and then reused on later binds; a null travel list
        // shows as empty.
        if (OrderStatusHelper.isTicketed(data.REGISTER_TYPE)) {
            recyclerView.isVisible = true
            var ticketAdapter = recyclerView.adapter as EOrderListTicketAdapter?
            if (null == ticketAdapter) {
                ticketAdapter = EOrderListTicketAdapter()
                recyclerView.layoutManager = LinearLayoutManager(holder.context)
                recyclerView.adapter = ticketAdapter
            }
            ticketAdapter.setItems(data.TRAVELLIST ?: mutableListOf())
        } else {
            recyclerView.isVisible = false
        }

        // These register types show a "free" label instead of a price
        val registerType = data.REGISTER_TYPE ?: -1
        if (OrderHelper.isGroupThreeType(registerType) || registerType in listOf(20, 21, 25, 34, 37, 38, 39, 40, 41, 42)) {
            tvMoney.text = getString2(R.string.free)
        } else {
            if (registerType == 51) {
                tvMoney.text = "×1"
            } else if (data.MILEAGE_FLAG != 1) {
                tvMoney.text = PriceFormatter.formatPriceMileageFromStrings(
                    holder.context, data.TOTALPRICE, "")
            } else {
                tvMoney.text = PriceFormatter.formatPriceMileageFromStrings(
                    holder.context, "", data.MILEAGE)
            }
        }

        addChildClickListener(holder, btnToPay.id, data, position)

        // The tags adapter is set only once per row view; later binds just replace its items.
        if (tagsView.adapter !is EOrderListTagsAdapter) {
            tagsView.layoutManager = LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false)
            tagsView.adapter = EOrderListTagsAdapter()
        }

        (tagsView.adapter as EOrderListTagsAdapter).setItems(OrderActionHelper.buildOrderTags(holder.context, data))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun forwardTagsTouch(holder: RecyclerHolder, v: View?, event: MotionEvent?): Boolean {
        holder.itemView.onTouchEvent(event)
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun forwardListTouch(holder: RecyclerHolder, v: View?, event: MotionEvent?): Boolean {
        holder.itemView.onTouchEvent(event)
        return false
    }
}
