/*
 * Binds one passenger row of the refund record details: the model goes into the data-binding
 * variable, the passenger type label gets its ticket-type style, and a tap on the ticket number
 * copies it. Each bind also queues a PassengerWidthListener, which limits the text widths once the
 * row has been laid out.
 */
package com.talrarix.elder.refund.record.adapter

import android.view.View
import app.ticket.ui.TicketViewBinder
import com.zalnolia.talrarix.common.utils.ClipboardUtils2
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import com.talrarix.elder.databinding.ItemERefundRecordDetailsPassengerBinding

// 退改签-退票申请结果(退票记录详情): 人员信息
class ERefundRecordDetailsPassengerAdapter : VBAdapter<RefundRecordDetailsModel.PassengerModel, ItemERefundRecordDetailsPassengerBinding>() {

    override fun ItemERefundRecordDetailsPassengerBinding.bindItem(holder: RecyclerHolder, data: RefundRecordDetailsModel.PassengerModel, position: Int) {
        val binding = this
        binding.passengerModel = data
        holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(PassengerWidthListener(holder, binding))
        // 根据票类设置样式
        TicketViewBinder.setPassengerTypeStyle(binding.tvPassengerType, data.ticketType)
        // Set on every bind so that a recycled row copies the number of the passenger it now
        // shows.
        binding.tvTicketNumber.setOnClickListener {
            copyTicketNumber(data, it)
        }
    }

    // 复制票号
    private fun copyTicketNumber(passenger: RefundRecordDetailsModel.PassengerModel, view: View) {
        ClipboardUtils2.copyText(view.context, passenger.ticketNumber)
    }
}
