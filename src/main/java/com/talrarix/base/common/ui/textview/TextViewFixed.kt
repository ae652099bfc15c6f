/*
 * Caps an AppCompatTextView's height at a fraction of AppUtil.getScreenHeight. The fraction comes
 * from the max_h attribute, with 0.5 kept when the attribute is 0 or absent, and a scrolling
 * movement method lets overflowing text scroll inside the cap.
 */
package com.talrarix.base.common.ui.textview

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import com.talrarix.base.R
import app.util.AppUtil

class TextViewFixed(context: Context, attrs: AttributeSet?) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs) {
    private var heightRatio = 0.5f

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewBase)
        val f = typedArray.getFloat(R.styleable.TextViewBase_max_h, 0f)
        if (f != 0f) {
            heightRatio = f //百分比
        }
        movementMethod = ScrollingMovementMethod.getInstance()
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = AppUtil.getScreenHeight(null)

        // The incoming height spec is dropped. AT_MOST with the screen height times heightRatio
        // lets short text stay short; for example, 0.5 of 1800px caps the view at 900px.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (height * heightRatio).toInt(),
                MeasureSpec.AT_MOST
            )
        )
    }
}
