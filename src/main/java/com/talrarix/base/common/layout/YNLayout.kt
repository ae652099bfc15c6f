/*
 * Holds a yes/no flag as "Y", "N" or an empty string and displays the matching label text. Tapping
 * the view opens a wheel picker, and the chosen row is written back through yesNo, which also
 * refreshes the text.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet
import app.util.findActivity
import app.util.getString2
import com.talrarix.base.R
import com.talrarix.base.ui.dialog.DialogWheel

class YNLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextLayout(context, attrs, defStyleAttr) {

    companion object {
        fun textFor(value: String?, context: Context): String = when (value) {
            "Y" -> context.getString2(R.string.whether)
            "N" -> context.getString2(R.string.not)
            else -> ""
        }
    }

    /**
     * Default title; init replaces it only when the XML attribute is set.
     */
    var dialogTitle: String? = getString2(R.string.please_choose)

    var yesNo: String? = ""
        set(value) {
            // Null or any value other than "Y"/"N" is stored as "", which makes textFor return ""
            // and clears the text.
            field = when (value) {
                "Y", "N" -> value
                else -> ""
            }
            setTextText(textFor(field, context))
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.YNLayout).apply {
            dialogTitle = getString(R.styleable.YNLayout_dialogTitle) ?: dialogTitle
            recycle()
        }

        setOnClickListener { showYesNoDialog() }
    }

    private fun showYesNoDialog() {
        // No dialog is shown when no activity can be found.
        val activityContext = findActivity(context) ?: return
        val items = arrayListOf<Any>(getString2(R.string.whether), getString2(R.string.not))
        // Only "N" preselects row 1; an empty value or "Y" starts at row 0.
        val selected = if (yesNo == "N") 1 else 0

        DialogWheel.show(activityContext, dialogTitle, items, selected) { _, index ->
            yesNo = if (index == 0) "Y" else "N"
        }
    }
}
