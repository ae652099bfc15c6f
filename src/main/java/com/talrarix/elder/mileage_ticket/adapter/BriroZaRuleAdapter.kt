/*
 * Shows each mileage rule as one row of a data-bound list, putting the rule into the row's binding
 * and drawing the divider above every row but the first.
 */
package com.talrarix.elder.mileage_ticket.adapter

import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.model.order.MileageRulesModel
import com.talrarix.elder.R
import com.talrarix.elder.databinding.ItemEBriroZaRuleBinding

class BriroZaRuleAdapter : VBAdapter<MileageRulesModel, ItemEBriroZaRuleBinding>() {

    override fun ItemEBriroZaRuleBinding.bindItem(holder: RecyclerHolder, data: MileageRulesModel, position: Int) {
        // The row layout reads its fields from this binding variable.
        mileageRulesModel = data
        // The divider line is hidden for the first rule only
        holder.setVisibleOrGone(R.id.line_rule, position != 0)
    }
}
