/*
 * A tap-to-pick date field whose chosen string is shown as the field text; a tap opens a
 * long-term-or-date choice dialog when selectValidityType is set, otherwise the date picker
 * directly. Choosing long-term sets validityType to 1 and shows the long-term label. dateType and
 * dateFormat keep startDate and endDate, the picker's bounds, in step, and getDate turns the shown
 * text back into a value.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.talrarix.base.R
import com.talrarix.base.model.base.DateModel
import com.talrarix.base.ui.dialog.DialogDate
import com.talrarix.base.ui.dialog.DialogValidityType
import app.util.findActivity
import app.util.DateUtils.formatCurrentTime
import app.util.DateUtils.formatEndDate
import app.util.DateUtils.formatStartDate
import app.util.getString2 as getString
import app.util.DateUtils.reformatDate
import java.util.Calendar

class DateLayout(context: Context, attributeSet: AttributeSet?, defStyle: Int) : TextLayout(context, attributeSet, defStyle) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)

    var selectValidityType: Boolean = false   // false 单纯时间选择，true 有效期时间选择
        set(value) {
            field = value
            // Switching off while long-term (1) is chosen resets to 0 and clears the text, so the
            // long-term label is not left showing.
            if (!value && validityType == 1) {
                validityType = 0
                textText = ""
            }
        }

    var validityType: Int = 0   // 0 普通时间选择  1 有效期  长期有效

    var dateType: Int = 0   //  0-全部  1-伊定当前时间  2-伊定当前之后时间
        set(value) {
            if (field == value) return
            field = value
            // Type 1 ends the range at the current time and type 2 starts it there; either keeps
            // the old bound when formatCurrentTime returns null, and type 0 changes nothing.
            when (dateType) {
                1 -> {
                    startDate = formatStartDate(dateFormat)
                    endDate = formatCurrentTime(dateFormat) ?: endDate
                    dialogTitle = getString(R.string.select_birthday)
                }
                2 -> {
                    startDate = formatCurrentTime(dateFormat) ?: startDate
                    endDate = formatEndDate(dateFormat)
                    dialogTitle = getString(R.string.select_id_date)
                }
            }
        }

    var dateFormat: String = "yyyy-MM-dd"
        set(value) {
            if (field == value) return
            // These steps run before field is assigned, so reformatDate still reads the old
            // pattern as its source format.
            if (textString.isNotEmpty()) {
                textText = reformatDate(field, value, textString)
            }
            // A bound that cannot be converted falls back to the default that dateType would give,
            // built in the new format.
            startDate = (reformatDate(field, value, startDate) ?: if (dateType == 2) formatCurrentTime(value) ?: startDate else formatStartDate(value))
            endDate = (reformatDate(field, value, endDate) ?: if (dateType == 1) formatCurrentTime(value) ?: endDate else formatEndDate(value))
            field = value
        }

    var startDate: String = formatStartDate(dateFormat)
    var endDate: String = formatEndDate(dateFormat)
    var dialogTitle: String? = getString(R.string.please_select_date)

    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.DateLayout)
        // dateFormat is applied first, so the bounds that dateType computes use the XML format;
        // explicit startDate and endDate attributes then override those bounds.
        dateFormat = ta.getString(R.styleable.DateLayout_dateFormat) ?: dateFormat
        dateType = ta.getInt(R.styleable.DateLayout_dateType, dateType)
        dialogTitle = ta.getString(R.styleable.DateLayout_dialogTitle) ?: dialogTitle
        startDate = ta.getString(R.styleable.DateLayout_startDate) ?: startDate
        endDate = ta.getString(R.styleable.DateLayout_endDate) ?: endDate
        selectValidityType = ta.getBoolean(R.styleable.DateLayout_selectValidityType, false)
        ta.recycle()

        setOnClickListener {
            if (selectValidityType) {
                showValidityDialog()
            } else {
                showDatePicker()
            }
        }
    }

    private fun showDatePicker() {
        val activity = findActivity(context) ?: return
        var date = textText.toString()
        // In long-term mode the text is a label, not a date, so startDate is preselected instead.
        if (validityType == 1) date = startDate
        // For type 1 with nothing chosen, the picker opens on the first of January, thirty years
        // before the current year.
        if (dateType == 1 && TextUtils.isEmpty(date)) {
            val calendar = Calendar.getInstance()
            date = "${calendar.get(Calendar.YEAR) - 30}-01-01"
        }

        val model = DateModel(dateFormat, startDate, endDate, title = dialogTitle, selectedDate = date)
        DialogDate.show(activity, model) { _, dateString ->
            showError(false)
            validityType = 0
            textText = dateString
        }
    }

    private fun showValidityDialog() {
        val activity = findActivity(context) ?: return
        DialogValidityType.show(activity) {
            if (it) {
                validityType = 1
                textText = context.getString(R.string.long_term)
            } else {
                showDatePicker()
            }
        }
    }

    /**
     * Long-term is detected either by validityType or by the text equalling the long-term label;
     * either case yields a fixed date string instead of the text.
     */
    fun getDate(): String = if (validityType == 1 || TextUtils.equals(textText, context.getString(R.string.long_term))) {
        "2099-12-31"
    } else textText.toString()

    fun setDate(date: String?) {
        setValidityAndText(0, date)
    }

    fun setValidityAndText(validity: Int, text: String?) {
        validityType = validity
        // Validity 1 ignores text and shows the long-term label.
        textText = if (validity == 1) context.getString(R.string.long_term) else text
    }
}
