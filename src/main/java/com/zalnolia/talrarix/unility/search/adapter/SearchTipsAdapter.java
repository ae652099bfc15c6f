/*
 * Shows each airport's name in the tv_item_search_hot view; the constructor passes layout id 0 and
 * is protected, so only this package or subclasses can create it.
 */
package com.zalnolia.talrarix.unility.search.adapter;

import com.talrarix.base.model.common.AirPortModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

public class SearchTipsAdapter extends BaseQuickAdapter<AirPortModel, BaseViewHolder> {
    protected SearchTipsAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirPortModel item) {
        helper.setText(R.id.tv_item_search_hot, item.airPortName);
    }
}
