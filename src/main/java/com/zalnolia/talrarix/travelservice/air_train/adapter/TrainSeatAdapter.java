/*
 * Draws each cell of a seat map with BaseQuickAdapter. Seat cells show their number, styled by
 * whether they are selected. Other cells show a window or aisle label. Every branch sets text,
 * typeface, text colour and background, so a recycled cell never keeps an earlier cell's look.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.air_train.TrainSeatModel;

import java.util.List;

public class TrainSeatAdapter extends BaseQuickAdapter<TrainSeatModel, BaseViewHolder> {

    /**
     * Instantiates a new Train seat adapter.
     *
     * @param data the data
     */
    public TrainSeatAdapter(@Nullable List<TrainSeatModel> data) {
        // All cells share the item_train_seat layout, and the data list may be null.
        super(R.layout.item_train_seat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainSeatModel item) {
        final TextView tvSeatNo = helper.getView(R.id.tvSeatNo);
        if (item.isSeat()) {
            tvSeatNo.setText(item.getSeatNo());
            tvSeatNo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (item.isSelected()) {
                tvSeatNo.setBackgroundResource(R.drawable.icon_seat_preferred);
                tvSeatNo.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            } else {
                tvSeatNo.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_color_black));
                tvSeatNo.setBackgroundResource(R.drawable.rec_white_1px_bg);
            }
        } else {
            if (item.isWindow()) {
                tvSeatNo.setText(R.string.seat_window);
            } else {
                tvSeatNo.setText(R.string.seat_aisle);
            }
            tvSeatNo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSeatNo.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black_4));
            // A background of 0 removes any seat background left from an earlier bind.
            tvSeatNo.setBackgroundResource(0);
        }
    }

}
