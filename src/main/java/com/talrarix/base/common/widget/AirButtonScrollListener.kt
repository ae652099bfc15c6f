/*
 * Slides an AirButton down by half of each downward RecyclerView scroll, until it sits
 * measuredHeight + scrollOffset below its place, and moves it back toward 0 on upward scrolls.
 * button must be assigned before the first scroll event.
 */
package com.talrarix.base.common.widget

import androidx.recyclerview.widget.RecyclerView

class AirButtonScrollListener() : RecyclerView.OnScrollListener() {
    var scrollOffset: Int = 0
    lateinit var button: AirButton
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && button.translationY < (button.measuredHeight + scrollOffset)) {
            // For example, with height 100, offset 20, translationY 110 and dy 30, the value 110 +
            // 15 exceeds 120, so translationY is clamped to 120.
            if ((button.translationY + dy / 2).toInt() > (button.measuredHeight + scrollOffset)) {
                button.translationY = (button.measuredHeight + scrollOffset).toFloat()
            } else button.translationY = button.translationY + dy / 2f
        } else if (dy < 0) {
            if (button.translationY != 0f) {
                if (button.translationY + dy / 2 < 0f) button.translationY =
                    0f else button.translationY =
                    button.translationY + dy / 2f
            }
        }
    }
}
