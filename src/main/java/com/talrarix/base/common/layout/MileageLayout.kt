/*
 * Validates a mileage entered as digits against three bounds, which come from XML attributes or
 * are set in code. validateText checks the minimum first, then the maximum, then the usable
 * amount, so a value that fails several bounds gets only the first message.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.annotation.IntRange
import com.talrarix.base.R
import app.util.getString2 as getString
import app.util.PriceFormatter

class MileageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr) {

    @IntRange(from = 0)
    var minMileages = 0

    @IntRange(from =0)
    var maxMileages = Integer.MAX_VALUE

    @IntRange(from = 0)
    var usableMileages = 0

    init {
        // Each attribute falls back to the field's current value, so unset attributes keep 0,
        // Integer.MAX_VALUE and 0.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MileageLayout)
        minMileages = ta.getInteger(R.styleable.MileageLayout_minMileages, minMileages)
        maxMileages = ta.getInteger(R.styleable.MileageLayout_maxMileages, maxMileages)
        usableMileages = ta.getInteger(R.styleable.MileageLayout_usableMileages, usableMileages)
        ta.recycle()

        textView.filters = arrayOf(blankFilter(), InputFilter.LengthFilter(13))
        textView.keyListener = DigitsKeyListener.getInstance("1234567890")
    }

    override fun validateText(string: String): CharSequence? {
        return if (isCheckEnabled()) {
            // Input that cannot be normalized or does not fit a Long counts as 0.
            val mileages = PriceFormatter.normalizeNumberString(string)?.toLongOrNull() ?: 0L
            if (mileages < minMileages) {
                getString(R.string.min_mileages_hint)
            } else if (mileages > maxMileages) {
                getString(R.string.max_mileages_hint)
            } else if (mileages > usableMileages) {
                getString(R.string.usable_mileages_hint)
            } else {
                ""
            }
        } else {
            super.validateText(string)
        }
    }
}
