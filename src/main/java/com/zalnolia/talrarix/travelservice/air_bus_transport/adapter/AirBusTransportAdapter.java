/*
 * Renders a mixed RecyclerView list of TravelServiceTitleModel headers and AirBusTransportModel
 * routes through MultiAdapter. getItemType maps each object to a code, getLayoutId turns that code
 * into a row layout, and convertItem uses the same code to fill the row and attach a click
 * listener. Only route rows pass their clicks on to itemClickListener.
 */
package com.zalnolia.talrarix.travelservice.air_bus_transport.adapter;

import android.view.View;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.TravelServiceTitleModel;

public class AirBusTransportAdapter extends MultiAdapter<Object> {

    @Override
    protected int getLayoutId(int itemType) {
        // Any code other than 1 or 2, including the fallback 0 from getItemType, gets the
        // empty-list layout.
        if (itemType == 1) {
            return R.layout.item_left_title;
        } else if (itemType == 2) {
            return R.layout.item_air_bus_transport;
        } else {
            return R.layout.item_list_empty;
        }
    }

    /**
     * These type codes must match the branches in getLayoutId and convertItem. An unrecognised
     * object falls back to 0.
     */
    @Override
    protected int getItemType(Object o) {
        if (o instanceof TravelServiceTitleModel) {
            return 1;
        } else if (o instanceof AirBusTransportModel) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    protected void convertItem(RecyclerHolder holder, Object object, final int position, final int itemType) {
        if (itemType == 1) {
            TravelServiceTitleModel titleModel = ((TravelServiceTitleModel) object);
            holder.setText3(R.id.tv_title, titleModel.getTitle());
        } else if (itemType == 2) {
            AirBusTransportModel model = ((AirBusTransportModel) object);
            // The address line is appended in order: origin text, two spaces, the "bus" text
            // segment with setDrawableRes applied after it, two spaces, then the destination;
            // origin A and destination B give "A  bus  B" plus the bus drawable.
            SpannedTextFactory.SpanBuilder2 spannableStringBuilder =
                    TextBuilderUtils.fromSequence(model.getOriShow() + "  ");

            spannableStringBuilder.setText("bus")
                    .setDrawableRes(R.drawable.bus_transport)
                    .setText("  " + model.getDesShow());
            holder.setText3(R.id.tv_address, spannableStringBuilder.build());
            holder.setText(2131366250, model.getSerCount());
        }
        // The listener is attached to every row type, including titles and empty rows, so the type
        // filtering happens in onItemClick rather than here.
        final AirBusTransportAdapter adapter = AirBusTransportAdapter.this;
        holder.setItemOnClickListener(v -> adapter.onItemClick(itemType, holder, object, position, v));
    }

    /**
     * Forwards only type-2 (route) clicks, and only once a listener has been set; taps on title
     * and empty rows are dropped.
     */
    private void onItemClick(int itemType, RecyclerHolder holder, Object object, int position, View v) {
        if (itemClickListener != null) {
            if (itemType == 2) {
                itemClickListener.onItemClick(holder, object, position);
            }
        }
    }
}
