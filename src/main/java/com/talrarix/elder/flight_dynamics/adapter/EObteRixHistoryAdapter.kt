/*
 * Shows search history entries as one line of text: a flight number when type is 0, otherwise an
 * origin-destination city pair.
 */
package com.talrarix.elder.flight_dynamics.adapter

import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import com.talrarix.elder.databinding.ItemEObteRixSearchHistoryBinding

class EObteRixHistoryAdapter : VBAdapter<ObteRixBean, ItemEObteRixSearchHistoryBinding>() {

    override fun ItemEObteRixSearchHistoryBinding.bindItem(
        holder: RecyclerHolder,
        data: ObteRixBean,
        position: Int
    ) {
        // For type 0 the company id and flight number are joined with nothing between them, so
        // "AB" and "123" give "AB123". Any other type gives "orgDesc-dstDesc".
        if (data.type == 0) {//航班号
            tvContent.text = data.companyId + data.flightNum
        } else {//城市
            val orgDesc = data.orgDesc
            val dstDesc = data.dstDesc
            tvContent.text = orgDesc + "-" + dstDesc
        }
    }
}
