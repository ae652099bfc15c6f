package com.talrarix.base.common.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import app.util.AppUtil

class NestedFixedScrolView : NestedScrollView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The incoming height spec is ignored. With a screen height of 1080, content may take up to 810
     * pixels, and shorter content stays shorter.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is capped at three quarters of the value returned by AppUtil
        val heightMeasureSpecNew =
            MeasureSpec.makeMeasureSpec(AppUtil.getScreenHeight(null).times(3).div(4), MeasureSpec.AT_MOST)

        super.onMeasure(widthMeasureSpec, heightMeasureSpecNew)
    }

}
