/*
 * Limits the tvPassenger and type text views of a refund details passenger row once, after a
 * layout pass. This happens when the three views plus a 60dp margin are wider than the row;
 * otherwise any limits are cleared.
 */
package com.talrarix.elder.refund.record.adapter

import android.view.ViewTreeObserver.OnGlobalLayoutListener
import app.util.dpToPxInt as dpToPx
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.databinding.ItemERefundRecordDetailsPassengerBinding

/**
 * 处理乘客姓名过长问题
 */
class PassengerWidthListener(private val holder: RecyclerHolder,
                             private val binding: ItemERefundRecordDetailsPassengerBinding,
) : OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val pWidth = holder.itemView.width
        val cWidth = binding.tvPassengerName.width + binding.tvPassenger.width + binding.tvPassengerType.width
        val margin = holder.context.let { it.dpToPx(60, it) }.toInt()
        if (cWidth + margin > pWidth) {
            // tvPassengerName keeps its measured width and tvPassenger gets the remaining width
            // less 108dp. For example, a 1000px row with a 200px name, and 108dp at 324px, leaves
            // 476px.
            val aWidth = pWidth - binding.tvPassengerName.width - holder.context.let { it.dpToPx(108, it) }.toInt()
            binding.tvPassenger.maxWidth = aWidth
            binding.tvPassengerType.maxWidth = holder.context.let { it.dpToPx(48, it) }.toInt()
        } else {
            binding.tvPassenger.maxWidth = Int.MAX_VALUE
            binding.tvPassengerType.maxWidth = Int.MAX_VALUE
        }
    }
}
