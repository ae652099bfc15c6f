/*
 * Placeholder list for flight information. The factories fill a list with identical dummy strings,
 * so the adapter shows that many copies of one skeleton layout, and convert binds nothing.
 */
package com.zalnolia.talrarix.shadowadapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 航班信息 骨架屏加载
 */
public class FlightShadowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FlightShadowAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public static FlightShadowAdapter createDefault() {
        // Default: six rows of the flight info placeholder layout.
        return createWithCount(R.layout.item_flight_info_shadow, 6);
    }

    public static FlightShadowAdapter createWithLayout(int layoutId) {
        // Six rows of the given layout.
        return createWithCount(layoutId, 6);
    }

    public static FlightShadowAdapter createWithCount(int layoutId, int count) {
        List<String> list = new ArrayList<>();
        // A count of zero or less gives an empty list and no rows.
        for (int i = 0; i < count; i++) {
            list.add("1");
        }
        return new FlightShadowAdapter(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
