package com.zalnolia.talrarix.common.widget.recycler;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sends every kind of adapter change to the single onDataChanged callback, without positions or
 * payloads. Useful for reacting to any change, such as toggling an outer empty state.
 */
public abstract class RecyclerAdapterDataObserver extends RecyclerView.AdapterDataObserver {

    @Override
    public void onChanged() {
        super.onChanged();
        onDataChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        onDataChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        onDataChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        onDataChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        onDataChanged();
    }

    /**
     * This method is called when partial data change happens
     *
     * @param positionStart the position
     * @param itemCount     the item count
     * @param payload       the payload
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        // Partial updates carrying a payload also count as a data change.
        super.onItemRangeChanged(positionStart, itemCount, payload);
        onDataChanged();
    }

    /**
     * This method is called whenever the adapter data changes
     */
    public abstract void onDataChanged();
}
