/*
 * Shows a fixed set of animated seat placeholders: create fills five dummy items, and each bound
 * row starts the animation on its seat view without reading the item value.
 */
package com.talrarix.elder.checkin.adapter

import com.talrarix.base.view.AirTextView
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ESeatShadowAdapter(list: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_e_seat_shadow, list) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        val tvSeat = helper.getView<AirTextView>(R.id.tv_green_seat)
        tvSeat.startAnimation()
    }

    companion object {

        fun create(): ESeatShadowAdapter {
            val list = ArrayList<String>()

            // 0..4 is inclusive, giving five rows.
            for (i in 0..4) {
                list.add("1")
            }
            return ESeatShadowAdapter(list)
        }
    }
}
