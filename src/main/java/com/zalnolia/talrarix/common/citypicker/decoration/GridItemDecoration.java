/*
 * Spaces grid items so every gap between columns and between rows equals spacing, with none at the
 * outer left, right or top edges; column comes from position modulo spanCount, which holds when
 * each item takes one span.
 */
package com.zalnolia.talrarix.common.citypicker.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 仅限于GridLayoutManager自定义间隔距离
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;


    public GridItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);// item position
        int column = position % spanCount;   // item column
        // 第i列的左间隔 i * 间距 / 列数
        outRect.left = column * spacing / spanCount;
        // 第i列的右间隔 间距 - (i + 1) * 间距 / 列数
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount)
            outRect.top = spacing;// item top
    }
}
