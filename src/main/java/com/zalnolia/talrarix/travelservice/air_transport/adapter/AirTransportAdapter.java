/*
 * Renders one service per row as a route line and a price badge. The route line is origin city,
 * transport icon and destination city, built piece by piece with SpanBuilder2. Each icon is a
 * placeholder word given an image through setDrawableRes. The price badge is shown only when a
 * count is present.
 */
package com.zalnolia.talrarix.travelservice.air_transport.adapter;

import android.view.View;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirTransportModel;

public class AirTransportAdapter extends CommonAdapter<AirTransportModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_air_transport;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, AirTransportModel data, int position) {
        // Starts empty, so a service that matches none of the four type checks gets an empty route
        // line.
        SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromSequence("");
        if (data.isBus()) {
            builder.setText(data.getRealOriCity() + "  ")
                    .setText("image").setDrawableRes(R.drawable.color_bus_30, true)
                    .setText("  " + data.getRealDesCity());
        } else if (data.isRail()) {
            builder.setText(data.getOriCityName() + "  ")
                    .setText("image").setDrawableRes(R.drawable.color_train_30, true)
                    .setText("  " + data.getDesCityName());
        } else if (data.isBusAndRail()) {
            // Combined services show origin, icon, transfer city, icon, destination. isPickUp puts
            // the bus icon first and the train icon second; otherwise the order is reversed.
            builder.setText(data.getOriCityName() + "  ")
                    .setText("image1").setDrawableRes(data.isPickUp() ? R.drawable.color_bus_30 : R.drawable.color_train_30, true)
                    .setText("  " + data.getTransferCityName() + "  ")
                    .setText("image2").setDrawableRes(data.isPickUp() ? R.drawable.color_train_30 : R.drawable.color_bus_30, true)
                    .setText("  " + data.getDesCityName());
        } else if (data.isSubway()) {
            builder.setText(data.getOriCityName() + "  ")
                    .setText("image").setDrawableRes(R.drawable.color_air_rail_30, true)
                    .setText("  " + data.getDesCityName());
        }
        holder.setText3(R.id.tv_cities, builder.build());
        // The count string followed by the unit string at half size, so "12" is drawn with a
        // smaller unit after it.
        holder.setText3(R.id.tv_service_price, TextBuilderUtils.fromSequence(data.getSerCount())
                .setText(holder.getString(R.string.double_unit))
                .setRelativeSize(0.5f)
                .build());
        // Hidden when the count is null or empty, so the unit never shows on its own.
        holder.setVisibility(R.id.tv_service_price, StringUtils.isEmptyOrNull(data.getSerCount()) ? View.GONE : View.VISIBLE);
    }

}
