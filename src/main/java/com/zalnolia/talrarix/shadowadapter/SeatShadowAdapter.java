/*
 * Skeleton rows for the top of the seat map: a fixed list of dummy items drives a fixed layout
 * whose seat text view animates.
 */
package com.zalnolia.talrarix.shadowadapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrarix.base.view.AirTextView;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 座位图顶部 骨架屏加载
 */
public class SeatShadowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SeatShadowAdapter(@Nullable List<String> data) {
        // The layout is fixed; only the list can differ, and its size is the row count.
        super(R.layout.item_e_seat_shadow, data);
    }

    /**
     * Five placeholder rows; the strings are never read.
     */
    public static SeatShadowAdapter create() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("1");
        }
        return new SeatShadowAdapter(list);
    }

    /**
     * Each row only starts its text animation.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        AirTextView tvSeat = helper.getView(R.id.tv_green_seat);
        // Runs on each bind, so a rebound row starts its animation again.
        tvSeat.startAnimation();
    }
}
