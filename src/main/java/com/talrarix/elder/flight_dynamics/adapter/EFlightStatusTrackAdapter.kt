/*
 * Binds one flight-tracking step, a map read by the keys "detail", "desc" and "time", into a
 * timeline row. Row 0 is the highlighted step: it shows the point marker, uses the dark text
 * colour and hides the top line. Every later row shows the lighter text and the font marker
 * instead. The last row swaps in the alternate bottom line. Each branch sets both variants of a
 * line, so a recycled row never keeps the previous row's state.
 */
package com.talrarix.elder.flight_dynamics.adapter

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.R
import com.talrarix.elder.databinding.ItemEFlightDynTrackBinding

/**
 * isFirstNode matters only for row 0, where true shows the alternate top line lineTop1; every
 * other row hides lineTop1.
 */
class EFlightStatusTrackAdapter(private var isFirstNode: Boolean = false) :
    VBAdapter<Map<String, Any?>, ItemEFlightDynTrackBinding>() {
    override fun ItemEFlightDynTrackBinding.bindItem(holder: RecyclerHolder, item: Map<String, Any?>, position: Int) {
        val binding = this
        if (itemCount > 0){
            // Only the last row shows lineBottom1 instead of lineBottom; with a single item, row 0
            // is both the highlighted row and the last row.
            if (position == getItems().size - 1){
                binding.lineBottom.visibility = View.INVISIBLE
                binding.lineBottom1.visibility = View.VISIBLE
            }else{
                binding.lineBottom1.visibility = View.INVISIBLE
                binding.lineBottom.visibility = View.VISIBLE
            }
            if (position == 0) {
                if (isFirstNode) {
                    binding.lineTop1.visibility = View.VISIBLE
                } else {
                    binding.lineTop1.visibility = View.INVISIBLE
                }
                binding.fontText.visibility = View.GONE
                binding.viewPoint.visibility = View.VISIBLE
                val selectedTextColor = ContextCompat.getColor(holder.context, R.color.text_drak_gray)
                binding.tvFlightDynDate.setTextColor(selectedTextColor)
                binding.tvFlightDynTime.setTextColor(selectedTextColor)
                binding.tvItemFlightTrack.setTextColor(selectedTextColor)
                binding.lineTop.visibility = View.INVISIBLE
            } else {
                binding.fontText.visibility = View.VISIBLE
                binding.viewPoint.visibility = View.INVISIBLE
                val normalTextColor = ContextCompat.getColor(holder.context, R.color.text_light_gray)
                binding.tvFlightDynDate.setTextColor(normalTextColor)
                binding.tvFlightDynTime.setTextColor(normalTextColor)
                binding.tvItemFlightTrack.setTextColor(normalTextColor)
                binding.lineTop.visibility = View.VISIBLE
                binding.lineTop1.visibility = View.INVISIBLE
            }
        }

        // The "detail" key feeds tvItemDesc, while "desc" below feeds tvItemFlightTrack; a missing
        // or empty detail hides the view.
        val desc = item["detail"]?.toString() ?: ""
        if (TextUtils.isEmpty(desc)) {
            binding.tvItemDesc.visibility = View.GONE
        } else {
            binding.tvItemDesc.visibility = View.VISIBLE
        }
        binding.tvItemDesc.text = desc

        binding.tvItemFlightTrack.text = item["desc"]?.toString() ?: ""

        try {
            val time = item["time"]?.toString() ?: ""
            // For a value shaped like "yyyy-MM-dd HH:mm…", substring(5, 10) yields "MM-dd" and
            // substring(11, 16) yields "HH:mm".
            if (time.length >= 16) {
                val timeValue = time.substring(11, 16)
                val dateValue = time.substring(5, 10)
                binding.tvFlightDynDate.text = dateValue
                binding.tvFlightDynTime.text = timeValue
            } else {
                // A shorter value is shown whole in both the date and time fields, unless it is
                // blank or the literal text "null", which leaves both empty.
                val validTime =
                    time.trim().isNotEmpty() && !TextUtils.equals("null", time)
                binding.tvFlightDynDate.text = if (validTime) time else ""
                binding.tvFlightDynTime.text = if (validTime) time else ""
            }
        } catch (e: Exception) {
        }
    }
}
