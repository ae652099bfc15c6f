/*
 * Lists refund records, each row being either an insurance refund or a ticket refund, chosen by
 * refundType. Ticket rows also hold a nested list of their refunded flights, fed by an
 * ERefundRecordListTicketAdapter.
 */
package com.talrarix.elder.refund.record.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.util.inflater
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.refund.RefundRecordListModel
import com.talrarix.elder.databinding.ItemERefundRecordListInsuranceBinding
import com.talrarix.elder.databinding.ItemERefundRecordListTicketBinding

// 退改签-退票申请结果(退票记录): 状态信息
class ERefundRecordListAdapter : VBAdapter<RefundRecordListModel, ViewBinding>() {

    companion object {}

    override fun getItemType(data: RefundRecordListModel, position: Int): Int {
        // Only the exact string "1" gives the insurance row. Any other value, null included, gives
        // the ticket row.
        return if (data.refundType == "1") 1 else 0
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        val binding = if (viewType == 1) {
            ItemERefundRecordListInsuranceBinding.inflate(parent.inflater, parent, false)
        } else {
            ItemERefundRecordListTicketBinding.inflate(parent.inflater, parent, false)
        }
        return RecyclerHolder.wrap(binding.root, binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun ViewBinding.bindItem(holder: RecyclerHolder, data: RefundRecordListModel, position: Int) {
        val binding = this
        if (binding is ItemERefundRecordListInsuranceBinding) {
            binding.refundRecordListModel = data
        } else if (binding is ItemERefundRecordListTicketBinding) {
            binding.refundRecordListModel = data
            val adapter: ERefundRecordListTicketAdapter
            // The nested adapter, layout manager and touch listener are set up once per holder. A
            // recycled row finds its adapter already in place and only swaps the items.
            if (binding.recyclerView.adapter !is ERefundRecordListTicketAdapter) {
                adapter = ERefundRecordListTicketAdapter()
                binding.recyclerView.setOnTouchListener { view, motionEvent -> forwardTouchEvent(binding, view, motionEvent) }
                binding.recyclerView.layoutManager = LinearLayoutManager(holder.context)
                binding.recyclerView.adapter = adapter
            } else {
                adapter = binding.recyclerView.adapter as ERefundRecordListTicketAdapter
            }
            // A null flight list becomes an empty one, so a recycled row drops the flights of its
            // previous record.
            adapter.setItems(data.refundFlightInfos ?: ArrayList())
        }
    }

    // 触摸事件转发
    private fun forwardTouchEvent(binding: ItemERefundRecordListTicketBinding, view: View, event: MotionEvent): Boolean {
        binding.root.onTouchEvent(event)
        return false
    }
}
