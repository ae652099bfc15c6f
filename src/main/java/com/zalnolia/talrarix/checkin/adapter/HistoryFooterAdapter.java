/*
 * Provides a single-row footer for the history list whose one string item is the not_load_more
 * text. The row's label and visibility follow the expanded flag, and tapping it calls
 * SeatMapView.refreshSeatMap only while expanded. create builds the adapter with a BackgroundView
 * layout helper; setExpanded only changes the flag, so the new state shows on the next bind.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.checkin.ui.SeatMapView;

import app.view2.BackgroundView;

import com.alibaba.android.vlayout.layout.BaseLayoutHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryFooterAdapter extends BaseDelegateAdapter<String> {

    /**
     * Read both at bind time in convert and at tap time in onLoadMoreClick; setExpanded changes it
     * without refreshing the row.
     */
    private boolean expanded;
    private SeatMapView footerCallback;

    public HistoryFooterAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<String> data, SeatMapView callback, boolean expanded) {
        super(context, layoutHelper, layoutId, data);
        footerCallback = callback;
        this.expanded = expanded;
    }

    /**
     * Builds the footer with a BackgroundView layout helper whose item count is set to 0, a
     * one-element data list holding the not_load_more string, and the layout_load_more_view
     * layout.
     */
    public static HistoryFooterAdapter create(Context context, SeatMapView callback, boolean expande) {

        BaseLayoutHelper layoutHelper = new BackgroundView();
        layoutHelper.setItemCount(0);
        List<String> data = new ArrayList<>();
        data.add(context.getString(R.string.not_load_more));

        return new HistoryFooterAdapter(context, layoutHelper, R.layout.layout_load_more_view, data, callback, expande);

    }

    /**
     * Taps while not expanded are ignored.
     */
    private void onLoadMoreClick(View v) {
        if (expanded) {
            footerCallback.refreshSeatMap();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int viewType) {
        holder.getView(R.id.layout_load_more).setOnClickListener(v -> {
            onLoadMoreClick(v);
        });
        // Expanded shows not_load_more. Otherwise the text is set to click_to_load_more but the
        // label is hidden.
        if (expanded) {
            (holder.<TextView>getView(R.id.load_more_tv)).setVisibility(View.VISIBLE);
            (holder.<TextView>getView(R.id.load_more_tv)).setText(context.getString(R.string.not_load_more));
        } else {
            (holder.<TextView>getView(R.id.load_more_tv)).setText(context.getString(R.string.click_to_load_more));
            (holder.<TextView>getView(R.id.load_more_tv)).setVisibility(View.GONE);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns 4 for every position.
     */
    @Override
    public int getItemViewType(int position) {
        return 4;
    }
}
