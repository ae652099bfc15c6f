/*
 * Binds the seat-map legend: each row shows a state description beside a seat icon drawn for that
 * entry's seat state and hex colour.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.seat.SeatLegendModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

import java.util.List;

import seat.draw.SeatBitmapUtil;

public class TicketSeatColorAdapter extends BaseQuickAdapter<SeatLegendModel, BaseViewHolder> {
    public TicketSeatColorAdapter(@Nullable List<SeatLegendModel> data) {
        super(R.layout.item_seat_color, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeatLegendModel item) {
        helper.setText(R.id.tv_seat_legend_desc, item.getSeatDesc());
        // The bitmap is drawn at 25dp converted to pixels, so legend icons keep one physical size
        // across screen densities. The row's item view is handed to the drawing helper.
        Bitmap bitmap = SeatBitmapUtil.getSeatBitmap(
                helper.itemView,
                item.getSeatState(),
                item.getHexSeatColor(),
                DensityUtils2.dp2px(25.0F));
        ((ImageView) helper.getView(R.id.iv_seat_legend)).setImageBitmap(bitmap);
    }
}
