/*
 * Draws a divider below each child of a vertical list, or to the right of each child of a
 * horizontal one, inset by the padding rectangle. getItemOffsets reserves the divider's intrinsic
 * height or width after each item, and onDraw paints the divider into that gap. When the list
 * clips to its padding, drawing is clipped to the padded area.
 */
package com.zalnolia.talrarix.common.widget.recycleview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PaddingDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public Rect padding;
    private int orientation;
    private Drawable divider;
    /**
     * Scratch rectangle reused for each child to receive its decorated bounds, so no rectangle is
     * allocated per draw.
     */
    private Rect tempRect;

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        c.save();
        int bottomPadding;
        int topPadding;
        // When clipping to padding, dividers span only the area between the list's top and bottom
        // padding.
        if (parent.getClipToPadding()) {
            topPadding = parent.getPaddingTop();
            bottomPadding = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), topPadding, parent.getWidth() - parent.getPaddingRight(), bottomPadding);
        } else {
            topPadding = 0;
            bottomPadding = parent.getHeight();
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, tempRect);
            // The right edge of the child's decorated bounds plus its horizontal translation, so
            // the divider follows items that animate sideways.
            int rightPadding = tempRect.right + Math.round(child.getTranslationX());
            int leftPadding = rightPadding - this.divider.getIntrinsicWidth();
            // Each side is inset by padding. For bounds 100..102 wide and 0..500 tall, a
            // padding.top of 10 and a padding.bottom of 10 draw the divider from y 10 to y 490.
            this.divider.setBounds(leftPadding + padding.left, topPadding + padding.top, rightPadding - padding.right, bottomPadding - padding.bottom);
            this.divider.draw(c);
        }

        c.restore();
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        c.save();
        int rightPadding;
        int leftPadding;
        if (parent.getClipToPadding()) {
            leftPadding = parent.getPaddingLeft();
            rightPadding = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(leftPadding, parent.getPaddingTop(), rightPadding, parent.getHeight() - parent.getPaddingBottom());
        } else {
            leftPadding = 0;
            rightPadding = parent.getWidth();
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            parent.getDecoratedBoundsWithMargins(child, tempRect);
            // Adding the vertical translation keeps the divider attached to items that are
            // animating up or down.
            int bottomPadding = tempRect.bottom + Math.round(child.getTranslationY());
            int topPadding = bottomPadding - this.divider.getIntrinsicHeight();
            this.divider.setBounds(leftPadding + padding.left, topPadding + padding.top, rightPadding - padding.right, bottomPadding - padding.bottom);
            this.divider.draw(c);
        }

        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no divider, no space is reserved. Otherwise the gap matches the divider's intrinsic
        // size on the bottom or right edge, which is where drawVertical and drawHorizontal paint
        // it.
        if (this.divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (this.orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing is skipped until a layout manager is set, because the decorated bounds are read
        // through the list and its layout manager.
        if (parent.getLayoutManager() != null && this.divider != null) {
            if (this.orientation == LinearLayoutManager.VERTICAL) {
                this.drawVertical(c, parent);
            } else {
                this.drawHorizontal(c, parent);
            }
        }

    }
}
