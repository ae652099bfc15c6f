/*
 * Binds each nation in a search result list to one row, setting only its nationality name in the
 * row's text view and showing no other field.
 */
package com.talrarix.elder.dialog.phonearea.adapter

import com.talrarix.base.model.common.NationModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NationSearchEAdapter(list: List<NationModel>) : BaseQuickAdapter<NationModel, BaseViewHolder>(R.layout.item_nationareae_search, list) {

  override fun convert(helper: BaseViewHolder, item: NationModel) {
    helper.setText(R.id.tv_default_city, item.nationality)
  }
}
