/*
 * Builds a tip banner text view with yellow text on a yellow background, a leading tip icon with a
 * 4dp gap, 20dp by 10dp padding, vertical centring and a minimum height of 34dp. create builds one
 * with text from a string resource.
 */
package com.talrarix.base.common.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.talrarix.elder.R

import app.util.dpToIntPx

/**
 *功能描述: 首页提醒UI，界面顶部黄色框样式
 */
class TipYellowTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        fun create(context: Context, @StringRes textId: Int): TipYellowTextView {
            return TipYellowTextView(context).also { it.setText(textId) }
        }
    }

    init {
        // The single-argument textSize setter uses sp units.
        textSize = 17F
        setTextColor(ContextCompat.getColor(context, R.color.color_yellow_text))
        setPadding(
            getContext().dpToIntPx(20),
            getContext().dpToIntPx(10),
            getContext().dpToIntPx(20),
            getContext().dpToIntPx(10)
        )
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.color.color_yellow_bg)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_e_tip_yellow, 0, 0, 0)
        compoundDrawablePadding = getContext().dpToIntPx(4)

        minHeight = getContext().dpToIntPx(34)
    }
}
