/*
 * Shows a styled text label in front of the TextLayout input. Each property setter writes straight
 * to the label. The init block applies the XML attributes through those setters, then adds the
 * label as a child and puts it in the parent's textStartViews list. The label is declared after
 * the properties but before the init block, which is the first place any setter runs.
 */
package com.talrarix.base.common.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import com.talrarix.base.R
import app.util.spToPxWithContext
import app.util.getColor

open class PrefixTextLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, def: Int = 0) : TextLayout(context, attributeSet, def) {
    var prefixVisible: Boolean = true
        set(value) {
            field = value
            prefixView.visibility = if (value) VISIBLE else GONE
        }

    /**
     * Null is accepted and clears the label, and prefixTextString then returns an empty string.
     */
    var prefixText: String? = ""
        set(value) {
            field = value
            prefixView.text = value
        }

    val prefixTextString: String
        get() = prefixText.orEmpty()

    @Px
    var prefixTextSize: Int = spToPxWithContext(12, this.context).toInt()
        set(value) {
            field = value
            prefixView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    @ColorInt
    var prefixTextColor: Int = getColor(R.color.text_layout_text_color)
        set(value) {
            field = value
            prefixView.setTextColor(value)
        }

    var prefixTextBold = false
        set(value) {
            field = value
            // Chooses one of the default typefaces, so it replaces any other typeface set on the
            // label.
            prefixView.typeface = Typeface.defaultFromStyle(if (value) Typeface.BOLD else Typeface.NORMAL)
        }

    @SuppressLint("SetTextI18n")
    private val prefixView: AppCompatTextView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.PrefixTextLayout)
        prefixVisible = array.getBoolean(R.styleable.PrefixTextLayout_prefixVisible, prefixVisible)
        // When this attribute is missing, the prefix becomes null rather than keeping the empty
        // default.
        prefixText = array.getString(R.styleable.PrefixTextLayout_prefixText)
        prefixTextBold = array.getBoolean(R.styleable.PrefixTextLayout_prefixTextBold, prefixTextBold)
        prefixTextSize = array.getDimensionPixelSize(R.styleable.PrefixTextLayout_prefixTextSize, prefixTextSize)
        prefixTextColor = array.getColor(R.styleable.PrefixTextLayout_prefixTextColor, prefixTextColor)
        array.recycle()
        // Adds the label without requesting a layout.
        addViewInLayout(prefixView, -1, prefixView.layoutParams)
        textStartViews.add(prefixView)
    }
}
