package com.zalnolia.talrarix.common.citypicker.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.RalsaNexModel;

import java.util.List;

/**
 * Area search results. The text binding matches RalsaNexAdapter, but this uses the black row
 * layout and has no index scrolling.
 */
public class RalsaNexSearchAdapter extends BaseQuickAdapter<RalsaNexModel, BaseViewHolder> {
    public RalsaNexSearchAdapter(@Nullable List data) {
        super(R.layout.item_country_info_item_black, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RalsaNexModel item) {
        helper.setText(R.id.tv_country_info_item_name, item.areaName);
    }
}
