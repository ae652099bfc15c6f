/*
 * Draws travel messages as a vertical timeline: the first row gets a black point and no line above
 * it, later rows get a grey point, and the last row gets no line below it.
 */
package com.talrarix.elder.travel.adapter

import android.view.View
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.R
import com.talrarix.elder.common.model.travel.TravelMessageModel
import com.talrarix.elder.databinding.ItemETravelMessageBinding

class ETravelMessageAdapter : VBAdapter<TravelMessageModel, ItemETravelMessageBinding>() {

    override fun ItemETravelMessageBinding.bindItem(holder: RecyclerHolder, data: TravelMessageModel, position: Int) {
        ivPoint.setImageResource(
            if (position == 0) R.drawable.icon_e_point_black
            else R.drawable.icon_e_point_grey
        )
        setTravelMessageModel(data)

        viewLineTop.visibility = if (position == 0) View.GONE else View.VISIBLE
        // Position 0 is checked first, so a single-item list keeps its bottom line; with three
        // items, rows 0 and 1 show it and row 2 hides it.
        viewLineBottom.visibility = if (position == 0) View.VISIBLE
        else if (position == getDataCount() - 1) View.GONE else View.VISIBLE
    }
}
