/*
 * Lays out an optional left icon, a weighted text area and an optional right fold icon in one
 * horizontal row, configured from XML attributes or properties. Text is rendered either as HTML,
 * with link clicks forwarded to urlClickListener along with the url and position, or as plain
 * text. Several setters reassign tipsText or tipsDistance to themselves. That way a change of link
 * color, underline or HTML mode re-renders the text, and a change of icon recomputes the text
 * margins.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.util.getColor
import app.util.HtmlTextHelper
import app.util.spToPxWithContext
import com.talrarix.base.R

/**
 * Tips文字view
 */
class TipsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 左图标View
     */
    private val iconView = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }


    /**
     * 文字View
     */
    private val textView = AppCompatTextView(context).apply {

        // Zero width with weight 1 lets the text take whatever space the two icons leave.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }
    }

    /**
     * 右fold图标View
     */
    private val foldView = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * 文字点击事件
     */
    var tipsClickListener: OnClickListener? = null
        set(value) {
            field = value
            // The listener is attached to the text view only, not to the whole row.
            textView.setOnClickListener(field)
        }


    /**
     * 超链接点击
     */
    var urlClickListener: ((String, Int) -> Unit)? = null

    /**
     * 左边图标
     */
    var tipsIcon: Drawable? = null
        set(value) {
            field = value

            iconView.setImageDrawable(field)

            // Self-assignment reruns the tipsDistance setter, so the left margin appears or
            // disappears with the icon.
            tipsDistance = tipsDistance
        }

    /**
     * 右边图标
     */
    var tipsFold: Drawable? = null
        set(value) {
            field = value
            foldView.setImageDrawable(field)
            tipsDistance = tipsDistance
        }

    /**
     * 右边图标事件
     */
    var tipsFoldClickListener: OnClickListener? = null
        set(value) {
            field = value
            foldView.setOnClickListener(field)
        }

    /**
     * 图标宽度
     */
    var tipsIconWidth: Int = LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            // Each size setter builds new layout params from the paired dimension, so width and
            // height can be set in either order.
            iconView.layoutParams = ViewGroup.LayoutParams(field, tipsIconHeight)
        }

    /**
     * 图标高度
     */
    var tipsIconHeight: Int = LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            iconView.layoutParams = ViewGroup.LayoutParams(tipsIconWidth, field)
        }

    /**
     * 右边图标宽度
     */
    var tipsFoldWidth: Int = LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            foldView.layoutParams = ViewGroup.LayoutParams(field, tipsFoldHeight)
        }

    /**
     * 右边图标高度
     */
    var tipsFoldHeight: Int = LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            foldView.layoutParams = ViewGroup.LayoutParams(tipsFoldWidth, field)
        }

    /**
     * Tips文字
     */
    var tipsText: CharSequence? = ""
        set(value) {
            field = value
            // Reads the current link color and underline flag at the moment of rendering. In HTML
            // mode, null text is rendered as an empty string.
            if (tipsTextHtmLMode) {
                HtmlTextHelper.setTextWithLinks(textView, "${field ?: ""}",
                        tipsTextLinkColor, tipsTextIsUnderlineText) { url, position ->
                    urlClickListener?.invoke(url, position)
                }
            } else {
                textView.text = field;
            }

        }

    /**
     * 是否单行显示
     */
    var tipsTextSingle = false
        set(value) {
            field = value
            textView.setSingleLine(field)
        }

    var tipsTextIsUnderlineText = false
        set(value) {
            field = value
            // Re-renders the current text so the underline setting reaches links that are already
            // shown.
            tipsText = tipsText;
        }

    /**
     * 文字颜色
     */
    @field:ColorInt
    var tipsTextColor: Int = getColor(R.color.text_60)
        set(value) {
            field = value
            textView.setTextColor(field)
        }

    /**
     * ellipsize
     */
    var tipsTextEllipsize = TextUtils.TruncateAt.END
        set(value) {
            field = value
            textView.ellipsize = field
        }

    /**
     * 文字大小
     */
    @field:Px
    var tipsTextSize: Int = spToPxWithContext(14, this.context).toInt()
        set(value) {
            field = value
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, field.toFloat())
        }

    /**
     * 左右间距
     */
    @field:Px
    var tipsDistance = spToPxWithContext(4, this.context).toInt()
        set(value) {
            field = value
            val layoutParams = textView.layoutParams as MarginLayoutParams

            // A margin is applied only on a side that has an icon. For example, a 12 px distance
            // with a left icon and no fold icon gives margins 12, 0, 0, 0.
            layoutParams.setMargins(if (tipsIcon != null) field else 0, 0, if (tipsFold != null) field else 0, 0)

            // Reassigning the params makes the view pick up the changed margins.
            textView.layoutParams = layoutParams

        }

    /**
     * 是否HTML
     */
    var tipsTextHtmLMode = true
        set(value) {
            field = value
            tipsText = tipsText
        }

    @field:ColorInt
    var tipsTextLinkColor: Int = getColor(R.color.color_blue_0085ff)
        set(value) {
            field = value
            tipsText = tipsText;
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TipsView)

        tipsIcon = typedArray.getDrawable(R.styleable.TipsView_tipsIcon)

        tipsIconWidth = typedArray.getDimensionPixelSize(R.styleable.TipsView_tipsIconWidth, tipsIconWidth)
        tipsIconHeight = typedArray.getDimensionPixelSize(R.styleable.TipsView_tipsIconHeight, tipsIconHeight)

        tipsFold = typedArray.getDrawable(R.styleable.TipsView_tipsFold)

        tipsFoldWidth = typedArray.getDimensionPixelSize(R.styleable.TipsView_tipsFoldWidth, tipsFoldWidth)
        tipsFoldHeight = typedArray.getDimensionPixelSize(R.styleable.TipsView_tipsFoldHeight, tipsFoldHeight)

        // The text is rendered here with the default flags. The link color, underline and HTML
        // mode assignments below each re-render it with their configured values.
        tipsText = typedArray.getText(R.styleable.TipsView_tipsText)

        tipsTextSingle = typedArray.getBoolean(R.styleable.TipsView_tipsTextSingle, tipsTextSingle)

        // A value of 0, or any unlisted value, keeps the END default. Values 1, 2 and 3 map to
        // start, middle and end truncation.
        when (typedArray.getInt(R.styleable.TipsView_tipsTextEllipsize, 0)) {
            1 -> tipsTextEllipsize = TextUtils.TruncateAt.START
            2 -> tipsTextEllipsize = TextUtils.TruncateAt.MIDDLE
            3 -> tipsTextEllipsize = TextUtils.TruncateAt.END
        }

        tipsTextColor = typedArray.getColor(R.styleable.TipsView_tipsTextColor, tipsTextColor)

        tipsTextSize = typedArray.getDimensionPixelSize(R.styleable.TipsView_tipsTextSize, tipsTextSize)

        // Runs after both icons are known, so the margins match which icons exist.
        tipsDistance = typedArray.getDimensionPixelSize(R.styleable.TipsView_tipsDistance, tipsDistance)

        tipsTextLinkColor = typedArray.getColor(R.styleable.TipsView_tipsTextLinkColor, tipsTextLinkColor)


        tipsTextIsUnderlineText = typedArray.getBoolean(R.styleable.TipsView_tipsTextIsUnderlineText, tipsTextIsUnderlineText)


        // Read last among the text settings, so the final render uses the configured HTML mode.
        tipsTextHtmLMode = typedArray.getBoolean(R.styleable.TipsView_tipsTextHtmLMode, tipsTextHtmLMode)

        typedArray.recycle()

        orientation = HORIZONTAL

        // addViewInLayout bypasses the addView override below, adding the children in icon, text,
        // fold order without requesting a layout pass.
        addViewInLayout(iconView, -1, iconView.layoutParams)
        addViewInLayout(textView, -1, textView.layoutParams)
        addViewInLayout(foldView, -1, foldView.layoutParams)

    }

    override fun addView(view: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The other ViewGroup addView overloads route into this one, so children declared in XML
        // or added at runtime raise an exception.
        throw RuntimeException("You cannot add a View manually")
    }

}
