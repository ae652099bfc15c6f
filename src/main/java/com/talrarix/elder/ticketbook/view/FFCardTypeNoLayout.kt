/*
 * Provides a text row for choosing a frequent-flyer program. On creation it keeps every company
 * that has a frequent-flyer program, except LY and KY, and rebuilds that list through a JsonUtils
 * serialise-and-parse. The first non-empty cardList then appends the passenger's card numbers to
 * the labels of matching companies. A tap opens DialogSelect over this list. A pick updates
 * ffCardType, this row's text, and the linked memberCardLayout's card number.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.util.AttributeSet
import com.talrarix.base.R
import com.talrarix.base.common.layout.MemberCardLayout
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.model.common.CompanyModel
import com.talrarix.base.model.common.DialogSelectModel
import com.talrarix.base.ui.dialog.DialogSelect
import com.talrarix.elder.common.model.passenger.PassengerEModel
import app.common.JsonUtils
import app.reference.ReferenceDataFacade
import app.util.StringUtils
import app.util.findActivity
import app.util.getString2

class FFCardTypeNoLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : TextLayout(context, attributeSet, defStyleAttr) {

    /**
     * Dialog title; when null, please_select_member_type is used.
     */
    var alertTitle: String? = null

    /**
     * 卡类型字典值
     */
    var ffCardType: String? = null
        set(value) {
            field = value
            // Assigning a code shows its program name from reference data.
            setTextText(ReferenceDataFacade.getFrequentFlyerProgram(ffCardType))
        }

    var cardList: List<PassengerEModel.CardInfosBean> = arrayListOf()
        set(value) {
            // Only the first assignment onto an empty list takes effect, so labels are annotated
            // once. For example, setting [A] and then [B] keeps A.
            if (field.isEmpty()) {
                field = value
                for (item in cardList) {
                    for (sitem in companyModels) {
                        if (sitem.companyId == item.ffcompanyCode) {
                            // The label becomes the program name and card number, formatted by
                            // string_br_small_gray.
                            sitem.frequentFlyerProgram = context.getString(R.string.string_br_small_gray, sitem.frequentFlyerProgram, item.ffcardNo)
                        }
                    }
                }
            }
        }

    private var companyModels = ArrayList<CompanyModel>()
    /**
     * Receives the card number of the picked program.
     */
    var memberCardLayout: MemberCardLayout? = null


    init {
        // Skipped in layout-editor preview, so no reference lookups or click handler run there.
        if (!isInEditMode) {
            // 获取会员卡类型
            val list = ReferenceDataFacade.getCompanies()
            for (item in list) {
                if (!item.frequentFlyerProgram.isNullOrEmpty() && !StringUtils.equalsText(item.companyId, "LY") && !StringUtils.equalsText(item.companyId, "KY")) companyModels.add(item)
            }
            companyModels = JsonUtils.parseList(JsonUtils.toJson(companyModels), CompanyModel::class.java)

            setOnClickListener {
                showCardTypeDialog()
            }
        }


    }

    fun getSelectId(): String {
        var id = ""
        for (item in cardList) {
            // If several cards match, the last one wins; returns "" when none match.
            if (item?.ffcompanyCode == ffCardType) {
                id = item?.id ?: ""
            }
        }
        return id
    }

    fun showCardTypeDialog() {
        // -1 when ffCardType is null or not in the list, and that value is passed to the dialog as
        // is.
        val selectIndex = companyModels.indexOfFirst { it.companyId == ffCardType }
        findActivity(context)?.let {
            DialogSelect.show(
                it,
                DialogSelectModel(
                    alertTitle ?: getString2(R.string.please_select_member_type),
                    companyModels,
                    selectIndex,
                    null
                )
            ) { data, dialog ->
                ffCardType = data.companyId
                setTextText(ReferenceDataFacade.getFrequentFlyerProgram(data.companyId))
                // Stays empty when the passenger holds no card for the picked company, which
                // clears memberCardLayout.
                var cardnumber = ""
                for (item in cardList) {
                    if (item?.ffcompanyCode == data.companyId) {
                        cardnumber = item?.ffcardNo ?: ""
                    }
                }
                memberCardLayout?.setTextText(cardnumber)

            }
        }
    }

    companion object
}
