/*
 * Fills seat-legend rows: each SeatLegendModel becomes a seat bitmap drawn by SeatBitmapUtil from
 * its state and hex color, placed next to its description text.
 */
package com.zalnolia.talrarix.checkin.adapter;

import androidx.annotation.Nullable;

import com.talrarix.base.model.seat.SeatLegendModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;

import java.util.List;

import seat.draw.SeatBitmapUtil;

public class SeatColorAdapter extends BaseQuickAdapter<SeatLegendModel, BaseViewHolder> {
    public SeatColorAdapter(int layoutResId, @Nullable List<SeatLegendModel> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SeatLegendModel item) {
        // The 25 dp size is converted to pixels so the legend icon keeps the same physical size
        // across screen densities.
        helper.setImageBitmap(R.id.comSeatView, SeatBitmapUtil.getSeatBitmap(helper.itemView, item.getSeatState(), item.getHexSeatColor(), DensityUtils.dpToPx(25.0F)));
        helper.setText(R.id.tv_seat_text, item.getSeatDesc());
    }
}
