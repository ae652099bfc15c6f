/*
 * Shows the recommendation title layout as a linear vlayout section; binding sets nothing, so the
 * layout alone supplies its content and the Integer data is never read here.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;

import java.util.List;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class HomeRecommendTitleAdapter extends BaseDelegateAdapter {

    public HomeRecommendTitleAdapter(Context context, List<Integer> data) {
        super(context, new LinearLayoutHelper(), R.layout.item_home_recommond_title, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type shared by every position of this adapter.
        return 7;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {


    }
}
