/*
 * Shows each rules text in its own row and spaces the list's ends: 10dp above the first row and
 * 20dp below the last.
 */
package com.talrarix.elder.person_center.coupon.adapter

import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPxInt as dpToPx
import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R

class ECouponRulesAdapter : CommonAdapter<CharSequence>(R.layout.item_e_coupon_rules) {
    override fun bindItem(holder: RecyclerHolder, item: CharSequence, position: Int) {
        holder.setText2(R.id.text,item)
        val itemView = holder.itemView
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        // Position 0 is checked first, so a one-item list gets only the top margin. The else
        // branch resets margins because holders are reused.
        when (position) {
            0 -> params.setMargins(0,dpToPx(10).toInt(),0,0)
            getDataCount()-1 -> params.setMargins(0,0,0, dpToPx(20).toInt())
            else -> params.setMargins(0,0,0,0)
        }
        itemView.layoutParams = params
    }
}
