/*
 * Builds the fee breakdown list for a refund record's details, with two row kinds picked by each
 * TypeModel's type. getItemType passes the type straight through as the view type, onCreateHolder
 * inflates the matching binding, and bindItem tells the rows apart by binding class. All three
 * must agree on which value means a title row.
 */
package com.talrarix.elder.refund.record.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util.inflater
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.model.common.TypeModel
import com.talrarix.elder.databinding.ItemERefundRecordDetailsFeeContentBinding
import com.talrarix.elder.databinding.ItemERefundRecordDetailsFeeTitleBinding

class ERefundRecordDetailsFeeAdapter : VBAdapter<TypeModel, ViewBinding>() {

    companion object {}

    override fun getItemType(data: TypeModel, position: Int): Int {
        return data.type
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        // Must match getItemType: viewType 1 inflates the title binding, anything else the
        // content binding.
        val binding = if (viewType == 1) {
            ItemERefundRecordDetailsFeeTitleBinding.inflate(parent.inflater, parent, false)
        } else {
            ItemERefundRecordDetailsFeeContentBinding.inflate(parent.inflater, parent, false)
        }
        return RecyclerHolder.wrap(binding.root, binding)
    }

    override fun ViewBinding.bindItem(holder: RecyclerHolder, data: TypeModel, position: Int) {
        val binding = this
        when (binding) {
            is ItemERefundRecordDetailsFeeTitleBinding -> {
                binding.tvName.text = data.title
                // The title layout also holds fee, divider and count views, so they are hidden and
                // a title row shows only its name.
                binding.tvFee.visibility = View.GONE
                binding.viewLine.visibility = View.GONE
                binding.tvCount.visibility = View.GONE
            }
            is ItemERefundRecordDetailsFeeContentBinding -> {
                // Content rows put the item's title and content into the two text slots of tlFee.
                binding.tlFee.setTitleText(data.title)
                binding.tlFee.setTextText(data.content)
            }
        }
    }
}
