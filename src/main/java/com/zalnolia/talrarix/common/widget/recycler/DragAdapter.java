/*
 * Adapter base that reorders its data list to follow a drag and reports the move to RecyclerView.
 */
package com.zalnolia.talrarix.common.widget.recycler;

import java.util.Collections;

/**
 * 拖动效果adapter
 */

public abstract class DragAdapter<T> extends RecyclerAdapter<T, RecyclerHolder> {


    /**
     * 移动两个item的位置
     */
    public void moveItem(int fromPosition, int toPosition) {
        // Adapter positions count the header row, so one is subtracted to get data indices and
        // added back for notifyItemMoved.
        if (hasHeader()) {
            fromPosition--;
            toPosition--;
        }
        // Out-of-range moves are ignored, so dropping onto the header does nothing.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= getDataCount() || toPosition >= getDataCount()) {
            return;
        }

        // Adjacent swaps shift the item one slot at a time and keep the others in order. For
        // example, moving 1 to 3 in [A,B,C,D] gives [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(hasHeader() ? fromPosition + 1 : fromPosition, hasHeader() ? toPosition + 1 : toPosition);
    }

}
