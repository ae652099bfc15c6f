/*
 * Adds spacing to grid cells: every item gets the padding below it, and an item gets the same
 * padding on its left only when the filter model at its layout position asks for it.
 */
package com.zalnolia.talrarix.ticketbook.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;

import java.util.List;

/**
 *  GridLayoutManager RecyclerView 分割线辅助类
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int padding;
    private List<TicketFilterModel> items;

    public GridItemDecoration(int padding, List<TicketFilterModel> items) {
        this.padding = padding;
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = padding;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        // Positions beyond the list, or an empty list, keep the left offset set by super. The list
        // is indexed by layout position, so it must follow adapter order.
        if (ListUtils.isNotEmpty(items) && position <= items.size() - 1) {
            outRect.left = items.get(position).isHavaLeftPadding() ? padding : 0;
        }
    }
}
