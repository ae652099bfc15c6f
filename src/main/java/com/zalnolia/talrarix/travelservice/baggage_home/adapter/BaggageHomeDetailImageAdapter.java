/*
 * Loads each URL string into a thumbnail through ImageLoader, passing 6 as the rounding value for
 * the corners; BaggageHomeDetailAdapter uses it for its per-node image grids.
 */
package com.zalnolia.talrarix.travelservice.baggage_home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.imageload.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

public class BaggageHomeDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BaggageHomeDetailImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_baggage_detail_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.getInstance().loadRounded(mContext,item,(ImageView)helper.getView(R.id.iv_item_img),6);
    }

}
