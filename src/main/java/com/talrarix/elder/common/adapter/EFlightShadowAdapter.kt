/*
 * Binds a list of strings to item_eflightlist rows; convert leaves each row as inflated.
 */
package com.talrarix.elder.common.adapter

import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EFlightShadowAdapter : BaseQuickAdapter<String, BaseViewHolder> {

    constructor(data:List<String>) : super(R.layout.item_eflightlist,data){

    }

    override fun convert(helper: BaseViewHolder, item: String) {

    }

    companion object {

        fun createSample(): EFlightShadowAdapter {

            val keys = mutableListOf<String>()


            // The loop adds before testing i <= 5, so i runs from 1 to 6 and the list holds six
            // "1" entries.
            var i = 0
            do {
                i++
                keys.add("1")
            } while (i <= 5)

            return EFlightShadowAdapter(keys)
        }
    }

}
