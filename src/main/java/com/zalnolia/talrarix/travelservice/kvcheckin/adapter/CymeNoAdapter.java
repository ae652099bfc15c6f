/*
 * Binds each product entry to one service selector row, with the attribute name as the title and
 * the option name as the content, and sets the selector icon's visibility from the row's position.
 * Rows come from the list given to the constructor and always use the fixed service item layout.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirSelectEditText;
import com.zalnolia.talrarix.model.special_serivce.TalviRixModel;

import java.util.List;

public class CymeNoAdapter extends BaseQuickAdapter<TalviRixModel.ListProductModel, BaseViewHolder> {

    /**
     * The list may be null, and the row layout is fixed here rather than chosen by the caller.
     */
    public CymeNoAdapter(@Nullable List<TalviRixModel.ListProductModel> data) {
        super(R.layout.item_kv_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalviRixModel.ListProductModel item) {
        helper.<AirSelectEditText>getView(R.id.select_item_service).setTitleText(item.getAttrNm());
        helper.<AirSelectEditText>getView(R.id.select_item_service).setContentText(item.getOptionsName());

        // The icon is hidden only when the adapter position equals getItemCount() - 1. For example,
        // with a count of 3 that means position 2.
        helper.<AirSelectEditText>getView(R.id.select_item_service).setIconHidden(helper.getAdapterPosition() == this.getItemCount() - 1);
    }
}
