/*
 * Report-reason list adapter: it shows each reason's title and marks the reason whose key equals
 * selectedKey with a check icon and the selected state. Callers change selectedKey and refresh the
 * list to move the mark.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.snapshot.SnapInformTypeModel;

/**
 * 随手拍-举报类型，举报适配器
 */
public class SnapInformTypeAdapter extends CommonAdapter<SnapInformTypeModel> {

    /**
     * Key of the chosen reason. Starting empty, nothing is marked unless an item's key compares
     * equal to it.
     */
    public String selectedKey = "";

    @Override
    protected int getLayoutId3() {
        return R.layout.item_snap_inform_type;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, SnapInformTypeModel itemModel, int position) {
        // 避免一些空数据出现
        holder.itemView.setVisibility(itemModel == null ? View.INVISIBLE : View.VISIBLE);
        if (itemModel == null) return;

        // The title uses size 13 in a Chinese locale and 11 otherwise.
        if (EnvUtils.isChineseLocale()) {
            holder.setTextSize3(R.id.item_title, 13);
        } else {
            holder.setTextSize3(R.id.item_title, 11);
        }
        holder.setText3(R.id.item_title, itemModel.title);

        if (StringUtils.contentEquals2(selectedKey, itemModel.key)) {
            holder.setVisibility3(R.id.iv_select, View.VISIBLE);
            holder.getView(R.id.item_title).setSelected(true);
        } else {
            holder.setVisibility3(R.id.iv_select, View.GONE);
            holder.getView(R.id.item_title).setSelected(false);
        }
    }
}
