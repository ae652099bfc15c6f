/*
 * Binds each hotel in a transit-hotel list to the item_transit_hotel row: image, name and address
 * go straight into their views, and two flag strings decide whether the breakfast and shuttle-bus
 * labels appear.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.QuaviZoModel;

public class QuaviZoAdapter extends CommonAdapter<QuaviZoModel.HotelModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_transit_hotel;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, QuaviZoModel.HotelModel item, int position) {
        holder.loadImage(R.id.imageView, item.getHotelImage());
        holder.setText(R.id.tvName, item.getHotelName());
        holder.setText(R.id.tvAddress, item.getHotelAdress());
        // A label shows only when its flag is exactly the string "1"; any other value, such as
        // "0", hides it with GONE so the row leaves no empty gap.
        holder.setVisibility(R.id.tvBreakfast, StringUtils.contentEquals(item.getBreakfastFlag(), "1") ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tvShuttleBus, StringUtils.contentEquals(item.getRegularbusFlag(), "1") ? View.VISIBLE : View.GONE);
    }
}
