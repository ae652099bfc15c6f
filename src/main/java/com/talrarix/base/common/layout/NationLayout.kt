/*
 * Shows a nationality name for a stored nation id and lets the user change it by tapping the
 * layout. Setting nationalityId looks the id up through ReferenceDataFacade and shows the
 * nationality text it finds, or an empty string when nothing matches. The selection dialog's
 * callback sets the id the same way, so the text follows every change.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talrarix.base.R
import com.talrarix.base.model.common.DialogSelectModel
import com.talrarix.base.model.common.NationModel
import com.talrarix.base.ui.dialog.DialogSelect
import app.reference.ReferenceDataFacade
import app.util.findActivity

class NationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr) {

    var nationalityId: String? = null
        set(value) {
            field = value
            val model = ReferenceDataFacade.findNationById(value)
            setTextText(model?.nationality ?: "")
        }

    // 1 picks the nation from a selection dialog, 2 is the page mode
    var showMode: Int = 1

    init {
        setOnClickListener(this::onLayoutClick)
    }

    /**
     * Goes through the nationalityId setter, so the shown text updates as well.
     */
    fun setDefaultNationality() {
        nationalityId = "CN"
    }

    fun showNationPicker() {
        val list = ReferenceDataFacade.getNationList()
        // Stays -1 when the current id is null or not in the list; it is passed to the dialog as
        // the preselected position.
        var nationalityIndex = -1
        for (i in list.indices) {
            if (nationalityId == list[i].nationalityId) {
                nationalityIndex = i
                break
            }
        }
        when (showMode) {
            1 -> {
                // Returns without showing anything when no activity is found for the context.
                val activity = findActivity(context) ?: return
                DialogSelect.show(
                    activity,
                    DialogSelectModel(
                        context.getString(R.string.select_country),
                        list as ArrayList<NationModel>,
                        nationalityIndex,
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                    )
                ) { data, _ ->
                    nationalityId = data.nationalityId
                }
            }
            2 -> {
                findActivity(context)
            }
        }
    }

    private fun onLayoutClick(it: View) {
        showNationPicker()
    }

    companion object {
        /**
         * True only for the four ids listed; null gives false.
         */
        fun isGreaterChinaRegion(nationalityId: String?): Boolean {
            return nationalityId == "CN" || nationalityId == "HK" || nationalityId == "MO" || nationalityId == "TW"
        }
    }
}
