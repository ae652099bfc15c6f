/*
 * Binds one passenger row of the insurance refund details: the model goes into the data-binding
 * variable and the passenger type label is styled by ticket type.
 */
package com.talrarix.elder.refund.record.adapter

import app.ticket.ui.TicketViewBinder
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import com.talrarix.elder.databinding.ItemERefundRecordInsuranceDetailsPassengerBinding

// 退改签-退保记录详情: 人员信息
class ERefundRecordInsuranceDetailsPassengerAdapter : VBAdapter<RefundRecordDetailsModel.PassengerModel, ItemERefundRecordInsuranceDetailsPassengerBinding>() {

    override fun ItemERefundRecordInsuranceDetailsPassengerBinding.bindItem(holder: RecyclerHolder, data: RefundRecordDetailsModel.PassengerModel, position: Int) {
        val binding = this
        binding.passengerModel = data
        // Each bind queues a new InsuranceWidthListener. It waits for the next layout pass, when
        // the text views have real widths, and limits them if the row overflows.
        holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(InsuranceWidthListener(holder, binding))
        // 根据票类设置样式
        TicketViewBinder.setPassengerTypeStyle(binding.tvPassengerType, data.ticketType)
    }
}
