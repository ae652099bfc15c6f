/*
 * Base bottom view that hands itself out as the BottomView and paints its background one fixed
 * light color. Its bind callback changes nothing.
 */
package com.talrarix.base.common.widget.refresh

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import pullrefresh.BottomView

abstract class SimpleBottomViewBase @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0,
): LinearLayout(context, attributeSet, defStyle), BottomView {

    init {
        this.setBackgroundColor(Color.parseColor("#F5F8F9"))
    }

    override fun getBottomView(): View = this

    override fun onBind() {
    }
}
