/*
 * A LinearLayoutManager built from a context alone, so it keeps the default vertical, top-down
 * layout.
 */
package com.zalnolia.talrarix.common.widget.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 纵向列表的 LayoutManager
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
