/*
 * Skeleton row for trip information. convert looks up each placeholder text and image view in the
 * row and starts its animation. The weather text and the logo's shadow shape are configured before
 * their animations start.
 */
package com.zalnolia.talrarix.shadowadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

/**
 * 行程信息 骨架屏加载
 */
public class ServiceTripShadowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected ServiceTripShadowAdapter() {
        // Protected, so instances are made only by subclasses or within this package.
        super(0);
    }

    /**
     * Each cast assumes the row layout holds these ids with these view classes; otherwise convert
     * throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((AirTextView) helper.getView(R.id.tv_weather)).setRange(1, 0);
        ((AirTextView) helper.getView(R.id.tv_weather)).setType(2);
        ((AirTextView) helper.getView(R.id.tv_weather)).setState(10);
        ((AirTextView) helper.getView(R.id.tv_weather)).startAnimation();
        ((AirTextView) helper.getView(R.id.tv_wifi)).startAnimation();
        ((AirTextView) helper.getView(R.id.tv_time)).startAnimation();
        ((AirTextView) helper.getView(R.id.tv_date)).startAnimation();
        ((AirTextView) helper.getView(R.id.tv_from_airport_name)).startAnimation();
        ((AirTextView) helper.getView(R.id.tv_from_airport)).startAnimation();
        ((AirTextView) helper.getView(R.id.tv_to_airport_name)).startAnimation();
        ((AirTextView) helper.getView(R.id.tv_to_airport)).startAnimation();
        ((AirTextView) helper.getView(R.id.tv_company)).startAnimation();
        ((AirImageView) helper.getView(R.id.iv_line)).startAnimation();
        ((AirImageView) helper.getView(R.id.iv_airport)).startAnimation();
        ((AirTextView) helper.getView(R.id.tv_flight_number)).startAnimation();
        ((AirImageView) helper.getView(R.id.iv_company_logo)).setShadowShap(1);
        ((AirImageView) helper.getView(R.id.iv_company_logo)).startAnimation();
        ((AirTextView) helper.getView(R.id.tv_plane_type)).startAnimation();
    }
}
