/*
 * Makes an AppCompatTextView scroll its text as a single-line marquee that repeats without end.
 * Because the view always reports itself as focused, the marquee keeps running even when the view
 * does not hold real focus.
 */
package com.talrarix.base.common.ui.textview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

/**
 * 跑马灯文本
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // 单行
        setSingleLine()
        // 跑马灯效果
        this.ellipsize = TextUtils.TruncateAt.MARQUEE
        // 无限重复
        this.marqueeRepeatLimit = -1
    }

    // 始终视为已获取焦点，使跑马灯持续滚动
    override fun isFocused(): Boolean {
        return true
    }
}
