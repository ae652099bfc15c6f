/*
 * Shows the flight cards of a refund record, and a click on the code-share label opens an
 * explanatory alert. The layout depends on the list size, not on the view type, and bindItem
 * checks the binding class to set the flight model and the listener on either layout.
 */
package com.talrarix.elder.refund.record.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util.inflater
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import com.talrarix.elder.databinding.ItemERefundRecordDetailsTicket1Binding
import com.talrarix.elder.databinding.ItemERefundRecordDetailsTicket2Binding

// 退改签-退票申请结果(退票记录详情): 航班信息
class ERefundRecordDetailsTicketAdapter : VBAdapter<RefundRecordDetailsModel.FlightModel, ViewBinding>() {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        // Chosen when the holder is created: more than one flight gives the Ticket2 layout, and
        // one or zero flights give Ticket1. Holders made earlier keep their layout if the list
        // size changes later.
        val binding = if (getItems().size > 1) {
            ItemERefundRecordDetailsTicket2Binding.inflate(parent.inflater, parent, false)
        } else {
            ItemERefundRecordDetailsTicket1Binding.inflate(parent.inflater, parent, false)
        }
        return RecyclerHolder.wrap(binding.root, binding)
    }

    override fun ViewBinding.bindItem(holder: RecyclerHolder, data: RefundRecordDetailsModel.FlightModel, position: Int) {
        val binding = this
        val listener = android.view.View.OnClickListener { showCodeShareDialog(holder, it) }
        if (binding is ItemERefundRecordDetailsTicket1Binding) {
            binding.flightModel = data
            binding.tvCodeShare.setOnClickListener(listener)
        } else if (binding is ItemERefundRecordDetailsTicket2Binding) {
            binding.flightModel = data
            binding.tvCodeShare.setOnClickListener(listener)
        }
    }

    // 显示代码共享航班弹窗
    private fun showCodeShareDialog(holder: RecyclerHolder, view: android.view.View) {
        // The alert text is looked up from the code_share_hint string resource, and
        // holder.activity hosts the dialog.
        val model = DialogModel(holder.getString3(R.string.code_share_hint))
        DialogAlert.showDialog(holder.activity, model)
    }
}
