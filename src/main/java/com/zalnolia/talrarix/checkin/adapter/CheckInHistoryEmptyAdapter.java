/*
 * Renders a single placeholder row in a virtual-layout list, filled with the empty-history string.
 * Tapping that row clears the SeatMapView given at creation.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.view2.BackgroundView;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import app.checkin.ui.SeatMapView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckInHistoryEmptyAdapter extends BaseDelegateAdapter<String> {

    private SeatMapView listener;

    public CheckInHistoryEmptyAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<String> data, SeatMapView seatMapView) {
        super(context, layoutHelper, layoutId, data);
        this.listener = seatMapView;
    }

    /**
     * Builds the adapter with a transparent background (colour value 0 has zero alpha) and a
     * one-element data list, so exactly one row is drawn. The string in that list is never read.
     */
    public static CheckInHistoryEmptyAdapter create(Context context, SeatMapView seatMapView) {
        final BaseLayoutHelper layoutHelper = new BackgroundView();
        layoutHelper.setBgColor(0);
        final List<String> data = new ArrayList<>();
        data.add("1");
        return new CheckInHistoryEmptyAdapter(context, layoutHelper, R.layout.item_check_in_history_empty
                , data, seatMapView);
    }

    @Override
    protected void onBindViewHolder2(final BaseViewHolder holder, int position, int type) {
        ((TextView) holder.getView(R.id.tvEmpty)).setText(context.getString(R.string.check_in_history_empty));
        holder.itemView.setOnClickListener(this::onEmptyClick);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same constant type, so the row is always bound as this kind.
        return 3;
    }

    /**
     * The listener must be non-null, since create passes the given SeatMapView straight through.
     */
    private void onEmptyClick(View view) {
        listener.clearSeatMap();
    }
}
