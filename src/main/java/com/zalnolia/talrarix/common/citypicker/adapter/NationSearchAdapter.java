/*
 * Lists nation search results as single rows showing the nationality in the black row layout;
 * unlike NationAdapter it has no header grid, click forwarding or letter scrolling.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.NationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

public class NationSearchAdapter extends BaseQuickAdapter<NationModel, BaseViewHolder> {
    public NationSearchAdapter(@Nullable List data) {
        super(R.layout.item_country_info_item_black, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NationModel item) {
        helper.setText(R.id.tv_country_info_item_name, item.nationality);
    }
}
