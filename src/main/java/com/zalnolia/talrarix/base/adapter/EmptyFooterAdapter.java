/*
 * Footer adapter that draws the white background layout in rows of its own view type, 100.
 * createDefault builds one with a BackgroundView layout helper, a background color of 0 (fully
 * transparent ARGB) and a one-item list, so it renders exactly one row. The item's value is never
 * read in binding.
 */
package com.zalnolia.talrarix.base.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.zalnolia.talrarix.R;

import app.view2.BackgroundView;

import com.alibaba.android.vlayout.layout.BaseLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class EmptyFooterAdapter extends BaseDelegateAdapter<String> {
    public EmptyFooterAdapter(Context context, LayoutHelper layoutHelper, List<String> data) {
        super(context, layoutHelper, R.layout.layout_white_background_its_empty, data);
    }

    public static EmptyFooterAdapter createDefault(Context context) {
        BaseLayoutHelper layoutHelper = new BackgroundView();
        layoutHelper.setBgColor(0);
        List<String> data = new ArrayList<>();
        // Only the count matters here: one item yields one footer row.
        data.add("1");
        return new EmptyFooterAdapter(context, layoutHelper, data);
    }

    @Override
    public int getItemViewType(int position) {
        return 100;
    }
}
