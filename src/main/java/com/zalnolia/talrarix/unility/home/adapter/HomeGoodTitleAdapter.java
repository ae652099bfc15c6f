/*
 * Shows one title row for the goods section; tapping it logs an analytics event and opens the web
 * view activity at its default URL.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class HomeGoodTitleAdapter extends BaseDelegateAdapter {

    public HomeGoodTitleAdapter(Context context, List<Integer> data) {
        super(context, new LinearLayoutHelper(), R.layout.item_home_good_title, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 13 for every position.
        return 13;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // No data is bound to the row; only the click listener is set, once per bind.
        holder.itemView.setOnClickListener(this::onTitleClick);
    }

    private void onTitleClick(View v) {
        AnalyticsUtils.trackEventAsync("SY61");
        WebViewActivity.startWithDefaultUrl(context);
    }
}
