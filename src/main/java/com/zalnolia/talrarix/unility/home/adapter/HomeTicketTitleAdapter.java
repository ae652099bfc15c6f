/*
 * Header row for the discounted-ticket section. Each bind wires the "more" view: a tap logs two
 * analytics events, notifies the HomeCallback, then starts SpecialTicketActivity.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.unility.home.activity.SpecialTicketActivity;

import java.util.List;

import callback.HomeCallback;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class HomeTicketTitleAdapter extends BaseDelegateAdapter {
    /**
     * Called in onMoreClicked with no null check, so a null listener fails on the first tap.
     */
    private HomeCallback listener;

    public HomeTicketTitleAdapter(Context context, List<Integer> dataList, HomeCallback listener) {
        super(context, new LinearLayoutHelper(), R.layout.item_home_vlayout_ticket_title, dataList);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // The listener is set on every bind, so a recycled header view always points at this
        // adapter.
        baseViewHolder.getView(R.id.tv_more).setOnClickListener(this::onMoreClicked);
    }

    private void onMoreClicked(View v) {
        AnalyticsUtils.trackEventAsync("SY53");
        listener.onTicketMoreClick();
        AnalyticsEvents.trackHomeDiscountedTicketClick("更多");
        SpecialTicketActivity.start(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 9 keeps this header apart from the ticket pager row, which uses type 10.
        return 9;
    }
}
