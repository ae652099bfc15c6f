/*
 * Limits the widths of the passenger name, type and insurance text views in an insurance passenger
 * row. It does so when their combined width plus a 46dp margin exceeds the row width, and lifts
 * the limits when they fit.
 */
package com.talrarix.elder.refund.record.adapter

import android.view.ViewTreeObserver.OnGlobalLayoutListener
import app.util.dpToPxInt as dpToPx
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.databinding.ItemERefundRecordInsuranceDetailsPassengerBinding

/**
 * 处理乘客姓名过长问题
 */
class InsuranceWidthListener(private val holder: RecyclerHolder,
                             private val binding: ItemERefundRecordInsuranceDetailsPassengerBinding,
) : OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so the maxWidth changes below do not cause this check to run again,
        // except when earlier caps are reset and the row has to be measured again.
        holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val pWidth = holder.itemView.width
        val cWidth = binding.tvPassenger.width + binding.tvPassengerType.width + binding.tvPassengerInsurance.width
        val margin = holder.context.let { it.dpToPx(46, it) }.toInt()
        // Example: take a 1000px row with views totalling 900px, and say 46dp comes to 138px. Then
        // 1038 > 1000, so if 190dp is 570px the name is limited to 430px, and type and insurance
        // to 48dp and 96dp.
        if (cWidth + margin > pWidth) {
            val aWidth = pWidth - holder.context.let { it.dpToPx(190, it) }.toInt()
            binding.tvPassenger.maxWidth = aWidth
            binding.tvPassengerType.maxWidth = holder.context.let { it.dpToPx(48, it) }.toInt()
            binding.tvPassengerInsurance.maxWidth = holder.context.let { it.dpToPx(96, it) }.toInt()
        } else {
            // Only the name's limit is checked to decide whether limits from an earlier pass are
            // being lifted.
            val wasCapped = binding.tvPassenger.maxWidth != Int.MAX_VALUE
            binding.tvPassenger.maxWidth = Int.MAX_VALUE
            binding.tvPassengerType.maxWidth = Int.MAX_VALUE
            binding.tvPassengerInsurance.maxWidth = Int.MAX_VALUE
            if (wasCapped) {
                holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(this)
            }
        }
    }
}
