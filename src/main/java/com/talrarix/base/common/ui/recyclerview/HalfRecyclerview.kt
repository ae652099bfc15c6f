package com.talrarix.base.common.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtil

class HalfRecyclerview(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    private val heightRatio = 0.5f
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Caps height at half of AppUtil.getScreenHeight; AT_MOST lets shorter content stay
        // shorter, and the incoming height spec is ignored.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (AppUtil.getScreenHeight(null) * heightRatio).toInt(),
                MeasureSpec.AT_MOST
            )
        )
    }
}
