/*
 * Shows toolkit menu entries in rows inflated from item_toolkit_home, putting each entry's title
 * into tv_home_title and its drawable into iv_home_icon. The list passed in is the same one the
 * home screen's click handler indexes by position.
 */
package com.zalnolia.talrarix.toolkit.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.toolkit.TookitHomeItemModel;

import java.util.List;

public class ToolkitHomeAdapter extends BaseQuickAdapter<TookitHomeItemModel, BaseViewHolder> {

    public ToolkitHomeAdapter(@Nullable List<TookitHomeItemModel> data) {
        super(R.layout.item_toolkit_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TookitHomeItemModel item) {
        helper.setText(R.id.tv_home_title, item.title);
        helper.setImageResource(R.id.iv_home_icon, item.icon);
    }
}
