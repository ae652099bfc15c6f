/*
 * Adapter base that reorders its backing list during drags, turning adapter positions into data
 * indices by skipping a header row. moveItem checks the range, lets canMove veto the move, shifts
 * the item, notifies RecyclerView, then reports to an optional listener.
 */
package com.talrarix.base.common.recycler.drag

import com.talrarix.base.common.recycler.RecyclerAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import java.util.Collections

/**
 * RecyclerView 拖动适配器
 * 拖动事件在 [DragCallback] 中定义
 */
abstract class DragAdapter<T>: RecyclerAdapter<T,RecyclerHolder>(){


    private var moveListener: ((Int,T,Int,T) -> Unit)? = null

    /**
     * 将item从起始位置移动到终点位置
     * @param fromPosition 起始位置
     * @param toPosition 终点位置
     */
    open fun moveItem(fromPosition: Int,toPosition: Int): Boolean {
        var from = fromPosition
        var to = toPosition
        // 有头部时去掉头部占用的位置
        if (hasHeader()) {
            --from
            --to
        }

        // With a header, adapter position 0 becomes -1 and is rejected, so the header never moves.
        if ((from < 0 || to < 0 || from >= this.getDataCount()) || to >= this.getDataCount()){
            return false
        }

        if(!canMove(from,getItem(from),to,getItem(to))){
            return false
        }

        // Adjacent swaps shift the items in between rather than exchanging the two ends: from 1 to
        // 3 swaps 1↔2 then 2↔3, so the dragged item lands at 3 and the former items 2 and 3 move
        // to 1 and 2.
        if (from < to) {
            (from until to).forEach { index ->
                Collections.swap(getData(), index, index + 1)
            }
        } else {
            (from downTo to + 1).forEach { index ->
                Collections.swap(getData(), index, index - 1)
            }
        }

        notifyItemMoved(fromPosition, toPosition)

        // Runs after the shift, so the dragged item is passed as the fourth argument.
        moveListener?.invoke(from,getItem(from),to,getItem(to))

        return true
    }

    open fun canMove(
        from: Int,
        fromItem:T?,
        to: Int,
        toItem: T?
    ):Boolean{
        return true
    }

    fun setOnMovedListener(moveListener: ((Int,T,Int,T) -> Unit)?){
        this.moveListener = moveListener
    }
}
