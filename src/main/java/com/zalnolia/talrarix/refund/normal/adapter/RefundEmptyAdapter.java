/*
 * Supplies one fixed row for a vlayout delegate list. createDefault gives it a single placeholder
 * string, so exactly one item of the d_item_empty layout is shown, and nothing is bound into it.
 */
package com.zalnolia.talrarix.refund.normal.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;

import app.view2.BackgroundView;

import java.util.ArrayList;
import java.util.List;

public class RefundEmptyAdapter extends BaseDelegateAdapter<String> {

    public RefundEmptyAdapter(Context context, LayoutHelper layoutHelper, int itemLayoutId, List<String> data) {
        super(context, layoutHelper, itemLayoutId, data);
    }

    @Override
    protected void onBindViewHolder2(BaseViewHolder holder, int position, int viewType) {

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 3, whatever the data holds.
        return 3;
    }

    public static RefundEmptyAdapter createDefault(Context context) {
        BackgroundView headerLayoutHelper = new BackgroundView();
        headerLayoutHelper.setBgColor(0);
        List<String> list = new ArrayList<>();
        // The string's content is never read; it only makes the data size one.
        list.add("111");
        return new RefundEmptyAdapter(context, headerLayoutHelper, R.layout.d_item_empty, list);
    }
}
