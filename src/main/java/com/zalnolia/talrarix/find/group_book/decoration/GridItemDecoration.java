/*
 * Sets per-item offsets for a grid of filter options: every item gets itemSpacing below it, and an
 * item whose model has isHavaLeftPadding equal to "1" also gets itemSpacing on its left. The
 * filter list is held by reference, so changes the caller makes to it show up on the next layout
 * pass.
 */
package com.zalnolia.talrarix.find.group_book.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_group.GroupFilterModel;

import java.util.List;

/**
 * 筛选条件间隔线decoration
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpacing;
    private List<GroupFilterModel> filterModels;

    public GridItemDecoration(int itemSpacing, List<GroupFilterModel> filterModels) {
        this.itemSpacing = itemSpacing;
        this.filterModels = filterModels;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The layout position indexes filterModels by where the view currently sits in the layout.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        outRect.bottom = itemSpacing;
        // Positions past the end of filterModels keep the left offset that super set, which is
        // zero.
        if (ListUtils.isNotEmpty(filterModels) && position <= filterModels.size() - 1) {
            if (TextHelper.contentEquals3(filterModels.get(position).isHavaLeftPadding, "1")) {
                outRect.left = itemSpacing;
            } else {
                outRect.left = 0;
            }
        }
    }
}
