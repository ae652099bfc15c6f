/*
 * Shows the flight cards of an insurance refund record. The layout is picked from the list size
 * when a holder is created, and the flight model is set on whichever binding the holder has.
 */
package com.talrarix.elder.refund.record.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util.inflater
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import com.talrarix.elder.databinding.ItemERefundRecordInsuranceDetailsTicket1Binding
import com.talrarix.elder.databinding.ItemERefundRecordInsuranceDetailsTicket2Binding

// 退改签-退保记录详情: 航班信息
class ERefundRecordInsuranceDetailsTicketAdapter : VBAdapter<RefundRecordDetailsModel.FlightModel, ViewBinding>() {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        // More than one flight gives the Ticket2 layout, otherwise Ticket1. The viewType argument
        // is ignored, so every holder created while the list has the same size gets the same
        // layout.
        val binding = if (getItems().size > 1) {
            ItemERefundRecordInsuranceDetailsTicket2Binding.inflate(parent.inflater, parent, false)
        } else {
            ItemERefundRecordInsuranceDetailsTicket1Binding.inflate(parent.inflater, parent, false)
        }
        return RecyclerHolder.wrap(binding.root, binding)
    }

    override fun ViewBinding.bindItem(holder: RecyclerHolder, data: RefundRecordDetailsModel.FlightModel, position: Int) {
        val binding = this
        if (binding is ItemERefundRecordInsuranceDetailsTicket1Binding) {
            binding.flightModel = data
        } else if (binding is ItemERefundRecordInsuranceDetailsTicket2Binding) {
            binding.flightModel = data
        }
    }
}
