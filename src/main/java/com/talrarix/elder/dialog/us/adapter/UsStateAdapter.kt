/*
 * Binds each state row to its STATE_NAME and shows a check icon only on the row whose CODE equals
 * selectedCode. The selection starts from the code passed to the constructor. setSelectedCode only
 * changes the field, so rows redraw only after the caller notifies the adapter.
 */
package com.talrarix.elder.dialog.us.adapter

import android.widget.ImageView
import android.widget.TextView
import com.talrarix.base.model.common.AmericaStateModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UsStateAdapter(
    list: MutableList<AmericaStateModel>,
    lastSelectAmericaCode: String
) : BaseQuickAdapter<AmericaStateModel, BaseViewHolder>(
    R.layout.item_eamerica_list, list
) {

    private var selectedCode: String = lastSelectAmericaCode


    override fun convert(helper: BaseViewHolder, item: AmericaStateModel) {
        val tvInfo = helper.getView<TextView>(R.id.tv_america_info)
        val ivSelected = helper.getView<ImageView>(R.id.iv_selected)

        if (item.CODE == selectedCode) {
            ivSelected.setImageResource(R.drawable.icon_selected_big)
        } else {
            // Rows are recycled, so the icon must be cleared here. Otherwise a reused view would
            // keep the check from an earlier selected row.
            ivSelected.setImageResource(0)
        }

        tvInfo.text = item.STATE_NAME
    }

    fun setSelectedCode(code: String) {
        selectedCode = code
    }
}
