/*
 * Lets a RecyclerView's items be reordered by long press and drag, with swiping turned off.
 * ItemTouchHelper asks getMovementFlags which way the held item may travel, and each time it
 * passes another item onMove hands both adapter positions to the DragAdapter, which moves the
 * data.
 */
package com.zalnolia.talrarix.common.widget.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动事件：长按后沿列表方向拖动，松开时由 DragAdapter 移动数据
 */
public class DragCallback extends ItemTouchHelper.Callback {

    private final DragAdapter<?> dragAdapter;

    public DragCallback(DragAdapter<?> dragAdapter) {
        this.dragAdapter = dragAdapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // GridLayoutManager is a LinearLayoutManager too, so grids also take this branch and drag
        // only along their orientation.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Adapter positions still count the header; moveItem takes it off.
        dragAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // True tells ItemTouchHelper the item moved, so dragging continues from the new position.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
