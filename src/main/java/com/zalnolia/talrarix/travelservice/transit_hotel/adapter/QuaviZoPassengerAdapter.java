/*
 * Renders the companions added to a transit-hotel booking, one row each with a name, a labelled
 * masked ID number, a divider and a delete icon. One adapter-wide flag controls whether every
 * row's delete icon is visible. Tapping the icon logs an analytics event and hands the row to the
 * base class's removeItem.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AccompanierModel;

public class QuaviZoPassengerAdapter extends CommonAdapter<AccompanierModel> {
    private boolean showDelete = true;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_transit_hotel_passage;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, AccompanierModel item, int position) {
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The divider is hidden only on the last row: with three companions, position 2 equals
        // getDataCount() - 1 and gets GONE, while positions 0 and 1 keep it.
        holder.setVisibility(R.id.viewLine, position == getDataCount() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tvName, item.getAccompanierName());
        holder.setText(R.id.tvIDNumber, holder.getString(R.string.passenger_id_number) + "    " + TextHelper.maskTail(item.getAccompanierCertNo()));
        holder.setVisibility(R.id.ivDelete, showDelete ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.ivDelete, v -> {
            AnalyticsTracker.trackEventAsync("ZZZS29");
            removeItem(holder, item);
        });
    }

    /**
     * notifyDataSetChanged rebinds every row so convertItem reads showDelete again; without it,
     * rows already on screen would keep the old icon state.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

}
