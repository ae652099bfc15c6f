/*
 * A two-item wheel whose data is the AM text and then the PM text, both from amPmTextHandler. The
 * default handler reads them from string resources, and assigning a different handler rebuilds the
 * data.
 */
package com.talrarix.base.common.widget.wheel

import android.content.Context
import android.util.AttributeSet

import com.talrarix.base.R

import picker.AmPmTextProvider

/**
 *功能描述: 上下午选择
 */
class WheelAmPmView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WheelView(context, attrs, defStyleAttr) {

    var amPmTextHandler: AmPmTextProvider = AmPmTextHandlerImpl()
        set(value) {
            // An equal handler skips the rebuild. field must be set before populateData because
            // populateData reads the property.
            if (value == field) return
            field = value
            populateData()
        }

    init {
        populateData()
    }

    private fun populateData() {
        data = mutableListOf<Any>().apply {
            // Index 0 is AM and index 1 is PM.
            add(amPmTextHandler.getAmText(context))
            add(amPmTextHandler.getPmText(context))
        }
    }

    class AmPmTextHandlerImpl : AmPmTextProvider {
        override fun getAmText(context: Context): String = context.getString(R.string.time_picker_am)
        override fun getPmText(context: Context): String = context.getString(R.string.time_picker_pm)
    }
}
