/*
 * Fills each row from a plain string key. OrderStatusHelper turns that same string into both the
 * icon for iv_image and the title for tv_title.
 */
package com.talrarix.elder.order.adapter

import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import order.status.OrderStatusHelper

class ETODServiceAdapter : CommonAdapter<String>(R.layout.item_e_ticket_order_details_service) {

    override fun bindItem(holder: RecyclerHolder, data: String, index: Int) {
        //图标
        holder.setImageRes(R.id.iv_image, OrderStatusHelper.getServiceIconFromString(data))
        //名称
        holder.setText2(R.id.tv_title, OrderStatusHelper.getServiceTextFromString(holder.context, data))
    }
}
