/*
 * Renders MergeServiceModel rows with one of two layouts chosen by item type. Every row gets a
 * title and an icon, and type 60 rows also handle a subtitle view.
 */
package com.zalnolia.talrarix.travelservice.merge.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.MergeServiceModel;

import java.util.List;

public class MergeServiceAdapter extends BaseMultiItemQuickAdapter<MergeServiceModel, BaseViewHolder> {

    public MergeServiceAdapter(List<MergeServiceModel> data) {
        super(data);
        // Item type 53 maps to item_merge_service and type 60 maps to item_merge_service2. These
        // are the fourth values MergeServiceActivity passes when it builds entries.
        addItemType(53, R.layout.item_merge_service);
        addItemType(60, R.layout.item_merge_service2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MergeServiceModel item) {
        helper.setText(R.id.tv_merge_title, item.title);
        helper.setImageResource(R.id.iv_merge, item.icon);
        // Type 53 rows never touch a subtitle view, so only the type 60 layout needs
        // tv_merge_sub_title.
        if (item.getItemType() == 60) {
            if (StringUtils.isNotEmpty(item.subTitle)) {
                helper.setText(R.id.tv_merge_sub_title, item.subTitle);
                helper.setVisible(R.id.tv_merge_sub_title, true);
            } else {
                // Passing false hides the subtitle view as GONE, so an entry with no subtitle
                // takes no space. The non-empty branch above makes it visible again for recycled
                // rows.
                helper.setGone(R.id.tv_merge_sub_title, false);
            }
        }

    }

}
