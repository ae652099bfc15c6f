/*
 * Binds each nation in the picker's header grid to one item_circle_text cell showing its
 * nationality; NationAdapter and PhoneAreaAdapter create it and take its cell clicks.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.NationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

public class NationGridAdapter extends BaseQuickAdapter<NationModel, BaseViewHolder> {
    public NationGridAdapter(@Nullable List<NationModel> data) {
        super(R.layout.item_circle_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NationModel item) {
        helper.setText(R.id.tv_text, item.nationality);
    }
}
