/*
 * Callbacks for the start and end of wheel scrolling, with the current item.
 */
package com.talrarix.base.common.widget.wheel

interface OnWheelScrollListener {
    fun onScrollingStarted(view: WheelView, currentItem: Int)
    fun onScrollingFinished(view: WheelView, currentItem: Int)
}
