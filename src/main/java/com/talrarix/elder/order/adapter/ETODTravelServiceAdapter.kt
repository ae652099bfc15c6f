/*
 * Shows an order's travel services as one list that mixes section titles and service rows.
 * getItemType tags every non-OrderListTravelServiceModel item as type 1, and onCreateHolder and
 * onBindHolder both branch on that tag to choose the header or row layout. When the shared
 * orderStatus is successful, each service row also shows its own success or failure icon and a
 * details link.
 */
package com.talrarix.elder.order.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.talrarix.base.common.recycler.RecyclerAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.model.order.OrderListTravelServiceModel
import com.talrarix.base.model.order.OrderStatusModel
import com.talrarix.elder.R
import order.status.OrderStatusHelper.buildOrderStatus
import order.status.OrderStatusHelper.getServiceText

class ETODTravelServiceAdapter : RecyclerAdapter<Any, RecyclerHolder>() {

    private var orderStatus: OrderStatusModel? = null

    override fun onBindHolder(holder: RecyclerHolder, data: Any, position: Int) {
        val type = getItemType(data, position)
        // Type 1 items are cast to String, so any other non-model item would throw
        // ClassCastException here.
        if (type == 1) {
            holder.setText2(R.id.tv_title, data as String)
        } else {
            data as OrderListTravelServiceModel
            // Icons appear only for a successful order, and each one reflects that service's own
            // status. A null REGISTER_TYPE becomes 0, while a null REGISTER_STATUS becomes the
            // text "null" through the string template.
            if (orderStatus != null && orderStatus!!.isSuccess) {
                holder.setVisibility2(R.id.iv_status, View.VISIBLE)
                holder.setVisibility2(R.id.tv_travel_service_details, View.VISIBLE)
                if (buildOrderStatus(holder.context, data.REGISTER_TYPE ?: 0, "${data.REGISTER_STATUS}").isSuccess) {
                    holder.setImageRes(R.id.iv_status, R.drawable.ic_order_completed_small)
                } else {
                    holder.setImageRes(R.id.iv_status, R.drawable.ic_order_failure_small)
                }
                // With the icon and details link visible the description is start-aligned, and
                // without them it is end-aligned.
                holder.getTextView(R.id.tv_travel_service_desc).gravity = Gravity.START
            } else {
                holder.setVisibility2(R.id.iv_status, View.GONE)
                holder.setVisibility2(R.id.tv_travel_service_details, View.GONE)
                holder.getTextView(R.id.tv_travel_service_desc).gravity = Gravity.END
            }
            holder.setText2(R.id.tv_travel_service_title, getServiceText(holder.context, data.REGISTER_TYPE))
            holder.setText2(R.id.tv_travel_service_desc, data.NEW_SEAT)
            // Taps on the details link are reported with this row's model and position, though the
            // link is only visible for successful orders.
            addChildClickListener(holder, R.id.tv_travel_service_details, data, position)
        }
    }

    override fun getItemType(data: Any, position: Int): Int {
        // Anything that is not a service model, including strings, counts as a header.
        return if (data !is OrderListTravelServiceModel) 1 else 0
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        return if (viewType == 1) {
            RecyclerHolder.inflate2(parent, R.layout.item_e_ticket_order_details_travel_service_header)
        } else {
            RecyclerHolder.inflate2(parent, R.layout.item_e_ticket_order_details_travel_service)
        }
    }
}
