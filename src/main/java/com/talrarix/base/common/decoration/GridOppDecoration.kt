/*
 * Spaces a three-column grid: every item gets bottom spacing, and only items outside the first
 * column get left spacing.
 */
package com.talrarix.base.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @Description 网格布局切面间隔装饰
 */
class GridOppDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    private val spanCount = 3//3取余
    override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        //设置底部 spacing
        outRect.bottom = spacing
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Positions 0 and 3 give (p+1)%3 == 1, so they sit in the first column with left 0;
        // position 1 gives 2, so its left is spacing.
        if ((position + 1) % spanCount != 1) {
            outRect.left = spacing
        } else {
            outRect.left = 0
        }
    }
}
