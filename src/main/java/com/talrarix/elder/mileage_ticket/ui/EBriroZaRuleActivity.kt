/*
 * Sets the toolbar title, then shows the mileage rules passed in through the launching intent, one
 * row per rule.
 */
package com.talrarix.elder.mileage_ticket.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.util.getString2
import com.talrarix.base.model.order.MileageRulesModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityEBriroZaRuleBinding
import com.talrarix.elder.mileage_ticket.adapter.BriroZaRuleAdapter

class EBriroZaRuleActivity : BaseEActivity<CommonPresenter, ActivityEBriroZaRuleBinding>() {

    override fun ActivityEBriroZaRuleBinding.onBindingCreated() {
        toolbarModel = ToolbarModel(getString2(R.string.service_conditions_instructions))
        // Without the extra, the method returns after setting the toolbar, and no adapter is
        // attached.
        val rulesModels = intent.getSerializableExtra("rulesModels") ?: return
        // An extra that is not an ArrayList throws ClassCastException here.
        rulesModels as ArrayList<MileageRulesModel>

        BriroZaRuleAdapter().apply {
            // Inside apply, this is the adapter, so this@onBindingCreated reaches the binding's
            // recyclerView.
            this@onBindingCreated.recyclerView.let {
                it.layoutManager = LinearLayoutManager(self())
                it.adapter = this
            }
            setData(rulesModels)
        }
    }
}
