/*
 * ItemTouchHelper callback that starts a drag on long press and forwards each step of the drag to
 * DragAdapter.moveItem. The allowed directions follow the layout manager: horizontal lists move
 * left or right, vertical lists move up or down, and any other manager allows all four.
 */
package com.talrarix.base.common.recycler.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 事件定义
 * @see ItemTouchHelper.Callback
 */
class DragCallback(private val dragAdapter: DragAdapter<*>): ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch and can be
        // dragged along one axis only.
        return if (recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            if (linearLayoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                // The second argument is the swipe mask; 0 grants no swipe direction.
                makeMovementFlags(
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            } else {
                makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0
                )
            }
        } else {
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A holder that is being removed or laid out reports NO_POSITION (-1), which the range
        // check in moveItem rejects, with or without a header.
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        // The Boolean result tells ItemTouchHelper whether the adapter accepted the move.
        return dragAdapter.moveItem(fromPosition, toPosition)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
