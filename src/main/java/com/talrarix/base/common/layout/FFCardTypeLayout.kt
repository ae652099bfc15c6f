/*
 * A tap-to-pick field for a frequent flyer program. Companies with a program are collected once at
 * construction, and each tap shows them, minus any blacklisted ids, in a select dialog. The choice
 * is stored as a company id in ffCardType, and the field shows that company's program name.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet
import com.talrarix.base.R
import com.talrarix.base.model.common.CompanyModel
import com.talrarix.base.model.common.DialogSelectModel
import com.talrarix.base.ui.dialog.DialogSelect
import app.reference.ReferenceDataFacade
import app.util.findActivity
import app.util.getString2 as getString

class FFCardTypeLayout(context: Context, attributeSet: AttributeSet?, defStyle: Int) : TextLayout(context, attributeSet, defStyle) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)

    var ffCardType: String? = null
        set(value) {
            field = value
            textText = ReferenceDataFacade.getFrequentFlyerProgram(value)
        }

    var blacklist: List<String>? = null     // 黑名单
    var alertTitle: String? = null
    private val companyList: ArrayList<CompanyModel> = ArrayList()

    init {
        if (!isInEditMode) {
            // 过滤掉没有FFP的公司
            ReferenceDataFacade.getCompanies().forEach {
                // Keeps only companies with a non-empty program and drops the two listed ids.
                if (!it.frequentFlyerProgram.isNullOrEmpty() && it.companyId != "LY" && it.companyId != "KY")
                    companyList.add(it)
            }

            setOnClickListener {
                showCompanyDialog()
            }
        }
    }

    fun showCompanyDialog() {
        //黑名单过滤
        val list: ArrayList<CompanyModel> = arrayListOf()
        // A null or empty blacklist shows every collected company.
        blacklist?.let { blackList ->
            if (blackList.isNotEmpty()) {
                companyList.forEach {
                    if (!blackList.contains(it.companyId)) {
                        list.add(it)
                    }
                }
            } else {
                list.addAll(companyList)
            }
        } ?: apply {
            list.addAll(companyList)
        }

        // -1 when ffCardType is null or not in the filtered list, so nothing is preselected.
        val nationIndex = list.indexOfFirst { it.companyId == ffCardType }

        val activity = findActivity(context) ?: return
        DialogSelect.show(
            activity,
            DialogSelectModel(alertTitle ?: getString(R.string.please_select_member_type), list, nationIndex, null)
        ) { model, _ ->
            this.ffCardType = model.companyId
            // Overwrites the text that the ffCardType setter just looked up with the model's own
            // program name.
            textText = model.frequentFlyerProgram
        }
    }
}
