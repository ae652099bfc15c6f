/*
 * Shows refund status choices as a single-select list. selectedType starts at "0", and tapping a
 * row selects that row's type. A change rebinds every row, so rows whose type matches show the
 * selected text state and the check icon, and all other rows hide it.
 */
package com.talrarix.elder.refund.record.adapter

import android.view.View
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.refund.RefundStatusModel
import com.talrarix.elder.databinding.ItemERefundRecordListTypeBinding

class ERefundRecordListTypeAdapter : VBAdapter<RefundStatusModel, ItemERefundRecordListTypeBinding>() {
    var selectedType = "0"
        private set

    fun selectType(type: String) {
        // Selecting the current type again returns early, so it causes no full rebind.
        if (selectedType == type)
            return
        selectedType = type
        notifyDataSetChanged()
    }

    override fun ItemERefundRecordListTypeBinding.bindItem(holder: RecyclerHolder, data: RefundStatusModel, position: Int) {
        name = data.name
        holder.setItemClickListener { selectType(data.type) }
        tvName.isSelected = selectedType == data.type
        ivSelected.visibility = if (selectedType == data.type) View.VISIBLE else View.GONE
    }
}
