/*
 * Renders the grid that AirportAdapter nests inside its type 1 row. Type 1 items become section
 * titles and type 2 items become airport or city cells. Only the cell at adapter position 1 can
 * show the location icon, and an empty name there is replaced by a locating message.
 */
package com.talrarix.elder.dialog.airport.adapter

import android.widget.TextView
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AirportHeadAdapter(list: MutableList<AirPortModel>) :BaseMultiItemQuickAdapter<AirPortModel, BaseViewHolder>(list) {

    companion object {}

    init {
        // These ids must match the ones AirportAdapter's span lookup checks, where type 1 takes
        // both columns.
        addItemType(1, R.layout.item_airport_eheader)
        addItemType(2, R.layout.item_egrid_airport)
    }

  private  fun bindLocationItem(helper: BaseViewHolder, item: AirPortModel) {
        val tv_airport_name = helper.getView<TextView>(R.id.tv_airport_name)
        var airport = item.cityName
        // The icon is shown only at position 1, and only when the name is empty or cityType is
        // "0".
        if (helper.adapterPosition == 1 && (airport.isNullOrEmpty() || item.cityType == "0")) {
            tv_airport_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_elocation_big,0, 0, 0)
            if (airport.isNullOrEmpty()) {
                airport = mContext.getString(R.string.locationing_string)
            }
            tv_airport_name.text = airport
        } else {
            // Drawables are cleared on purpose, because a recycled cell may still carry the icon
            // from position 1.
            tv_airport_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tv_airport_name.text = airport
        }
    }

  private  fun bindHeaderItem(helper: BaseViewHolder, item: AirPortModel) {
        helper.setText(R.id.tv_header_title, item.cityName)
    }

    override fun convert(helper: BaseViewHolder, item: AirPortModel) {
        when (helper.itemViewType) {
            1 -> {
                bindHeaderItem(helper, item)
            }

            2 -> {
                bindLocationItem(helper, item)
            }
        }
    }
}
