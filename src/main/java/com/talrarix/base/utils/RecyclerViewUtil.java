package com.talrarix.base.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 滚动工具
 */
public class RecyclerViewUtil {

    /**
     * 平滑滚动，直到 position 这一项完整可见：向后滚时停在列表末端，向前滚时停在列表开头
     */
    public static void smoothScrollToPosition(Context context, int position, RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null || position < 0) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(context);
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
