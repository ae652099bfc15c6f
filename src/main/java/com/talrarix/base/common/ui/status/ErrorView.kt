/*
 * Declares a LinearLayout subclass that adds no children, attributes or behavior of its own;
 * create only calls the one-argument constructor with the given context.
 */
package com.talrarix.base.common.ui.status

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 错误视图
 */
class ErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        fun create(context: Context): ErrorView {
            return ErrorView(context)
        }
    }
}
