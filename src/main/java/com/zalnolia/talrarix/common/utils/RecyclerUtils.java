/*
 * Thin static forward of smooth scrolling to RecyclerViewUtil, passing the context, the target
 * position and the layout manager on unchanged.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.utils.RecyclerViewUtil;

public class RecyclerUtils {
    public static void smoothScrollToPosition(Context context, int position, RecyclerView.LayoutManager servicesLayoutManager) {
        RecyclerViewUtil.smoothScrollToPosition(context, position, servicesLayoutManager);
    }
}
