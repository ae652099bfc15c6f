/*
 * A tap-to-pick gender field holding "M", "F" or an empty string, whose text is the localized
 * label. A tap opens a select dialog over the two fixed options, preselecting the current one, and
 * the chosen code goes back through the gender setter, which refreshes the text.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet
import com.talrarix.base.R
import com.talrarix.base.model.common.DialogSelectModel
import com.talrarix.base.model.common.GenderModel
import com.talrarix.base.ui.dialog.DialogSelect
import app.util.findActivity

class GenderLayout(context: Context, attributeSet: AttributeSet?, defStyle: Int) : TextLayout(context, attributeSet, defStyle) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)

    var gender: String? = ""             // F-女 M-男
        set(value) {
            // Any value other than "F" or "M", null included, becomes "" and shows an empty label.
            val currentValue = if (value == "F" || value == "M") value else ""
            field = currentValue
            textText = getGenderLabel(currentValue, context)
        }

    private val genderList: ArrayList<GenderModel>        // 性别列表

    init {
        genderList = arrayListOf()
        genderList.add(GenderModel("M", context.getString(R.string.male)))
        genderList.add(GenderModel("F", context.getString(R.string.female)))

        setOnClickListener {
            showGenderDialog()
        }
    }

    fun showGenderDialog() {
        val activity = findActivity(context) ?: return
        // Stays -1 when no gender is set, so the dialog opens with no selection.
        var index = -1
        genderList.forEachIndexed { i, genderModel ->
            if (gender == genderModel.gender) {
                index = i
            }
        }
        DialogSelect.show(activity, DialogSelectModel(activity.getString(R.string.please_choose), genderList, index, null)) { model, _ ->
            gender = model.gender
        }
    }

    companion object {
        /**
         * Maps a code to its localized label, returning "" for null or unknown codes, usable
         * without an instance.
         */
        fun getGenderLabel(gender: String?, context: Context) = when (gender) {
            "F" -> context.getString(R.string.female)
            "M" -> context.getString(R.string.male)
            else -> ""
        }
    }
}
