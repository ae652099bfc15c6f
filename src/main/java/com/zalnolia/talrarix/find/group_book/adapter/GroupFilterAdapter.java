/*
 * Shows filter options grouped under section headers, with a separate layout for headers and for
 * option rows. An option row shows its text and, when selected, a selected state and a visible
 * icon. deselectByFilterType() clears the selection flag for all options of one type but does not
 * refresh the list. The caller must notify the adapter for the change to appear.
 */
package com.zalnolia.talrarix.find.group_book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_group.GroupFilterModel;

import java.util.List;

public class GroupFilterAdapter extends BaseSectionQuickAdapter<GroupFilterModel, BaseViewHolder> {

    public GroupFilterAdapter(List<GroupFilterModel> data) {
        super(R.layout.item_ticket_group_sort, R.layout.header_ticket_group_filter, data);
    }

    /**
     * Only the isSelected flags are changed. Rows already on screen keep their old look until they
     * are rebound.
     */
    public void deselectByFilterType(String filterType) {
        for (GroupFilterModel groupFilterModel : getData()) {
            if (TextHelper.contentEquals3(groupFilterModel.filterType, filterType)) {
                groupFilterModel.isSelected = false;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupFilterModel item) {
        TextView tv_info = helper.getView(R.id.tv_group);
        ImageView iv_img = helper.getView(R.id.iv_img);
        if (item.isSelected) {
            tv_info.setSelected(true);
            iv_img.setVisibility(View.VISIBLE);
        } else {
            tv_info.setSelected(false);
            iv_img.setVisibility(View.GONE);
        }
        // The option text is in t, while header rows get their text from header in convertHead.
        tv_info.setText(item.t);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GroupFilterModel item) {
        helper.setText(R.id.tv_title, item.header);
    }
}
