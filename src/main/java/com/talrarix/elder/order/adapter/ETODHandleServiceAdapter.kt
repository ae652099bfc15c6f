/*
 * Binds each service entry of the ticket order details into a row, showing in tv_service_name the
 * label that OrderStatusHelper gives for the entry's orderType.
 */
package com.talrarix.elder.order.adapter

import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.elder.R
import order.status.OrderStatusHelper

class ETODHandleServiceAdapter : CommonAdapter<TicketDetailsModel.ServiceModel>(R.layout.item_e_ticket_order_details_handle_service) {

    override fun bindItem(holder: RecyclerHolder, data: TicketDetailsModel.ServiceModel, i: Int) {
        holder.setText2(R.id.tv_service_name, OrderStatusHelper.getServiceText(holder.context, data.orderType))
    }

}
