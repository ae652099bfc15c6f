/*
 * Declares a LinearLayout subclass with no children, attributes or behavior of its own; create
 * only passes the context to the one-argument constructor.
 */
package com.talrarix.base.common.ui.status

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 加载视图
 */
class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {

        fun create(context: Context): LoadingView {
            return LoadingView(context)
        }
    }
}
