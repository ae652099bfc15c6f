/*
 * Callback given the wheel view with its old and new item numbers.
 */
package com.talrarix.base.common.widget.wheel

interface OnWheelChangedListener {
    fun onChanged(view: WheelView, oldItem: Int, newItem: Int)
}
