/*
 * Draws the refund status timeline: each StatusModel becomes a row showing its result and log
 * date, with the connectors and the icon chosen by position.
 */
package com.talrarix.elder.refund.record.adapter

import androidx.core.view.isVisible
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.R
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import com.talrarix.elder.databinding.ItemERefundRecordDetailsStatusBinding

// 退改签-退票申请结果(退票记录详情): 状态信息
class ERefundRecordDetailsStatusAdapter : VBAdapter<RefundRecordDetailsModel.StatusModel, ItemERefundRecordDetailsStatusBinding>() {

    override fun ItemERefundRecordDetailsStatusBinding.bindItem(holder: RecyclerHolder, data: RefundRecordDetailsModel.StatusModel, position: Int) {
        val binding = this
        // The first row has no top line and the last has no bottom line, so a one-item list shows
        // neither. Only position 0 gets the red icon.
        binding.viewTop.isVisible = position != 0
        binding.viewBottom.isVisible = position != getItems().size - 1
        binding.ivStatus.setImageResource(if (position == 0) R.drawable.icon_e_red_succeed else R.drawable.icon_e_succeed)
        binding.tvTitle.text = data.applyResult
        binding.tvDesc.text = data.log_date
    }
}
