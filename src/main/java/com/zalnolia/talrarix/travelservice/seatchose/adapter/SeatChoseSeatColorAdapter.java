/*
 * Renders the seat legend. Each SeatLegendModel becomes a row with a description and a seat icon,
 * drawn from the model's state and hex colour at 25 dp.
 */
package com.zalnolia.talrarix.travelservice.seatchose.adapter;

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

public class SeatChoseSeatColorAdapter extends BaseQuickAdapter<SeatLegendModel, BaseViewHolder> {

    /**
     * Fixed at construction: true shows the mileage description, false shows the plain one.
     */
    private final boolean mileageMode;

    public SeatChoseSeatColorAdapter(int layoutResId, @Nullable List<SeatLegendModel> data, boolean mileageMode) {
        super(layoutResId, data);
        this.mileageMode = mileageMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeatLegendModel item) {
        if (mileageMode) {
            helper.setText(R.id.tv_seat_color_info, item.getSeatMileageDesc());
        } else {
            helper.setText(R.id.tv_seat_color_info, item.getSeatDesc());
        }
        // The icon is redrawn on every bind from the model's state and colour, at a size of 25 dp
        // converted to pixels.
        Bitmap bitmap = SeatBitmapUtil.getSeatBitmap(helper.itemView, item.getSeatState(), item.getHexSeatColor(), DensityUtils2.dpToPx(25.0F));
        ((ImageView) helper.getView(R.id.iv_color)).setImageBitmap(bitmap);
    }
}
