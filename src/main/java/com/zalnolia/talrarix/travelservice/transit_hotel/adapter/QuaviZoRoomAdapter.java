/*
 * Lists a hotel's rooms, loading each room image through the shared ImageLoader and showing the
 * room name.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.QuaviZoModel;

import app.imageload.ImageLoader;

public class QuaviZoRoomAdapter extends CommonAdapter<QuaviZoModel.HotelRoomModel> {
    @Override
    protected int getLayoutId3() {
        return R.layout.item_transit_hotel_room;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, QuaviZoModel.HotelRoomModel item, int position) {
        ImageLoader.getInstance().loadSimple(holder.getContext(), item.getRoomImageUrl(), holder.getImageView(R.id.imageView));
        holder.setText(R.id.tvInfo, item.getRoomName());
        // The pre-order button is registered through bindChildClick with the room and its
        // position, so whoever receives child clicks from the base class handles the booking.
        bindChildClick(holder, R.id.btnPreOrder, item, position);
    }
}
