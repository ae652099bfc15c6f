package com.talrarix.base.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 滚动工具
 */
public class RecyclerViewUtil {

    /**
     * 平滑滚动，把 position 这一项停在列表顶部
     */
    public static void smoothScrollToPosition(Context context, int position, RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null || position < 0) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
