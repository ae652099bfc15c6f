/*
 * View helpers for sizes that include margins, for layout direction, and for editing layout
 * parameters in place.
 */
package app.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import callback.Updater

/**
 * 扩展函数
 */
val View.inflater: LayoutInflater
    get() = LayoutInflater.from(context)


/**
 * View扩展函数
 * 获取View的带有外边距的高度
 */
fun View.getHeightWithMargins(): Int {
    // Uses the measured height, so the result is meaningful only after a measure pass; layout
    // params without margins add 0.
    return measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
}

/**
 * View扩展函数
 * 获取View的带有外边距的宽度
 */
fun View.getWidthWithMargins(): Int {
    // Start and end margins are read through MarginLayoutParamsCompat, so the sum also holds in
    // RTL layouts.
    return measuredWidth + ((layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
}

/**
 * View扩展函数
 * 检查布局是否为从右到左的方向 (RTL)
 */
fun View.isRtl(): Boolean = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

/**
 * 更新当前view的LayoutParams
 */
fun <T : ViewGroup.LayoutParams> View.updateLayoutParams(
    update: Updater<T>
) {
    // Unchecked cast: T must match the view's actual params type. Assigning the params back
    // afterwards makes the view request a new layout.
    val layoutParams = this.layoutParams as T
    update.onUpdate(layoutParams)
    this.layoutParams = layoutParams
}
