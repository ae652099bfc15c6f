/*
 * Shows a mixed list of fee title, fee, coupon and other rows from four model classes. getItemType
 * maps each model class to a view type from 1 to 4, onCreateHolder inflates the matching layout
 * for that number, and bindItem fills it. Unknown items become type 2 and get the fee layout.
 * bindItem checks both the binding class and the data class, so an item whose model does not match
 * its layout is left unbound.
 */
package com.talrarix.elder.order.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.model.order.FeeCouponModel
import com.talrarix.base.model.order.FeeModel
import com.talrarix.base.model.order.FeeOtherModel
import com.talrarix.base.model.order.FeeTitleModel
import com.talrarix.elder.R
import com.talrarix.elder.databinding.ItemETicketOrderDetailsCouponBinding
import com.talrarix.elder.databinding.ItemETicketOrderDetailsFeeBinding
import com.talrarix.elder.databinding.ItemETicketOrderDetailsFeeTitleBinding
import com.talrarix.elder.databinding.ItemETicketOrderDetailsOtherBinding
import app.util.PriceFormatter
import app.util.SpannedTextFactory
import app.util.inflater

class ETODFeeAdapter: VBAdapter<Any, ViewBinding>() {

    /**
     * View types must use the same numbers that getItemType returns; any other number falls back
     * to the fee layout.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        val binding: ViewBinding
        when (viewType) {
            1 -> binding = ItemETicketOrderDetailsFeeTitleBinding.inflate(parent.inflater, parent, false)
            2 -> binding = ItemETicketOrderDetailsFeeBinding.inflate(parent.inflater, parent, false)
            3 -> binding = ItemETicketOrderDetailsCouponBinding.inflate(parent.inflater, parent, false)
            4 -> binding = ItemETicketOrderDetailsOtherBinding.inflate(parent.inflater, parent, false)
            else -> binding = ItemETicketOrderDetailsFeeBinding.inflate(parent.inflater, parent, false)
        }
        return RecyclerHolder.wrap(binding.root, binding)
    }

    @SuppressLint("SetTextI18n")
    override fun ViewBinding.bindItem(holder: RecyclerHolder, data: Any, position: Int) {
        if (this is ItemETicketOrderDetailsFeeTitleBinding && data is FeeTitleModel) {
            tvName.text = data.name
            tvFee.text = data.fee
            tvCount.text = "x${data.count}${holder.getString3(R.string.people)}"
            // The fee and its divider line are shown only when the fee string is not empty.
            tvFee.isVisible = data.fee.isNotEmpty()
            viewLine.isVisible = data.fee.isNotEmpty()
            tvCount.isVisible = false
        } else if (this is ItemETicketOrderDetailsFeeBinding && data is FeeModel) {
            tlFee.setTitleText(data.desc)

            // Builds one spanned text from the prefix, the formatted price and mileage, and the
            // suffix, in that order.
            val spanParts = SpannedTextFactory.create(data.prefix)
                .setText(PriceFormatter.formatPriceMileage(holder.context, data.fee, data.mileages))
                .setText(data.suffix)
                .build()
            tlFee.setTextText(spanParts)
        } else if (this is ItemETicketOrderDetailsCouponBinding && data is FeeCouponModel) {
            tlFee.setTitleText(data.couponName)
            tlFee.setTextText(data.couponDesc)
        } else if (this is ItemETicketOrderDetailsOtherBinding && data is FeeOtherModel) {
            tlFee.setTitleText(data.name)
            tlFee.setTextText(data.desc)
            // Only the other row type sets a custom colour for its description.
            tlFee.setTextColor(data.descColor)
        }
    }

    /**
     * An item of any other class gets type 2, but bindItem then finds no matching model and leaves
     * it blank.
     */
    override fun getItemType(item: Any, position: Int): Int {
        return when (item) {
            is FeeTitleModel -> 1
            is FeeModel -> 2
            is FeeCouponModel -> 3
            is FeeOtherModel -> 4
            else -> 2
        }
    }

    companion object
}
