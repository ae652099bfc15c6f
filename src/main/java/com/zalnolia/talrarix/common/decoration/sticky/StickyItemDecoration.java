/*
 * Runs on every RecyclerView draw pass. It finds the header row of the group that the top visible
 * row belongs to and tells the container which one it is. It then reports to the listener either
 * hide or show with a push offset. It draws nothing itself, and moving the container is left to
 * the listener.
 */
package com.zalnolia.talrarix.common.decoration.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组吸顶：列表中 viewType 为 stickyType 的行是分组头。滚动时找出第一可见行所属的分组交给吸顶容器，
 * 下一个分组头顶到容器底部时把容器往上推
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer container;
    private final int stickyType;
    private StickyListener stickyListener;

    public StickyItemDecoration(StickyHeadContainer container, int stickyType) {
        this.container = container;
        this.stickyType = stickyType;
    }

    public void setStickyListener(StickyListener stickyListener) {
        this.stickyListener = stickyListener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || parent.getChildCount() == 0) {
            hide();
            return;
        }
        // If the first child has no adapter position, this is NO_POSITION (-1). The loop below
        // then does not run and the header is hidden.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int stickyPosition = RecyclerView.NO_POSITION;
        // Walks upward from the first visible row, so a header already scrolled above the screen
        // still counts as current.
        for (int i = firstPosition; i >= 0; i--) {
            if (adapter.getItemViewType(i) == stickyType) {
                stickyPosition = i;
                break;
            }
        }
        if (stickyPosition == RecyclerView.NO_POSITION) {
            hide();
            return;
        }
        container.onDataChange(stickyPosition);
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Only the first header after the current one is checked. The loop stops there even
            // when that header is not pushing.
            if (position > stickyPosition && adapter.getItemViewType(position) == stickyType) {
                int top = child.getTop();
                if (top > 0 && top < container.getHeight()) {
                    // Example: a container height of 100 and a next-header top of 30 give an
                    // offset of -70. That moves the header up so its bottom meets the next header.
                    offset = top - container.getHeight();
                }
                break;
            }
        }
        if (stickyListener != null) {
            stickyListener.onShow(offset);
        }
    }

    private void hide() {
        if (stickyListener != null) {
            stickyListener.onHide();
        }
    }
}
