/*
 * Binds each legend item to one row, setting its image from imgRes and its label from title.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeLegendItemModel;

import java.util.List;

/**
 * 行李到家图例：每行一个图标和它的说明
 */
public class BaggageHomeLegendAdapter extends BaseQuickAdapter<BaggageHomeLegendItemModel, BaseViewHolder> {

    public BaggageHomeLegendAdapter(@Nullable List<BaggageHomeLegendItemModel> data) {
        super(R.layout.item_baggage_home_legend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaggageHomeLegendItemModel item) {
        // imgRes is used as a drawable resource id, so it must name an existing resource.
        helper.setImageResource(R.id.iv_legend, item.imgRes);
        helper.setText(R.id.tv_legend, item.title);
    }
}
