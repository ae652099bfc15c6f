/*
 * Fills each cell of the hot nation grid in the phone area list header with that nation's name;
 * PhoneAreaEAdapter creates it and handles its clicks.
 */
package com.talrarix.elder.dialog.phonearea.adapter

import com.talrarix.base.model.common.NationModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NationGridEAdapter(list: List<NationModel>) : BaseQuickAdapter<NationModel, BaseViewHolder>(R.layout.item_egrid_airport, list) {

  override fun convert(helper: BaseViewHolder, item: NationModel) {
    helper.setText(R.id.tv_airport_name, item.nationality)
  }
}
