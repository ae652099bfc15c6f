package com.talrarix.base.common.widget.wheel

import android.content.Context
import android.util.AttributeSet

/**
 *功能描述: 0 到 59 的数值选择
 */
open class Wheel60View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WheelView(context, attrs, defStyleAttr) {

    private val range = 0 until 60

    init {
        populateData()
    }

    /**
     * Called when the view is created to fill 0..59. Each value's position
     * equals the value.
     */
    protected fun populateData() {
        data = mutableListOf<Any>().apply {
            range.forEach { add(it) }
        }
    }

    // 数值在范围内时位置即数值本身，否则返回 -1
    override fun findItemPosition(item: Any?, exactMatch: Boolean): Int {
        if (item is Int && item in range) {
            return item
        }
        return -1
    }

}
