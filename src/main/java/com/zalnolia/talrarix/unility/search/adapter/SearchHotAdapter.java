/*
 * Shows ranked hot-search strings, with the rank drawn in orange for the first three rows and in
 * grey after that.
 */
package com.zalnolia.talrarix.unility.search.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The placeholders are the color, the rank number and the search text.
     */
    private String itemTemplate = "<font color=\"%1$s\">%2$d</font>     %3$s";

    public SearchHotAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_hit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The adapter position is zero-based, so position 2 shows rank 3, which is still orange,
        // and position 3 shows rank 4 in grey.
        int position = helper.getAdapterPosition() + 1;
        if (position > 3) {
            helper.setText(R.id.tv_item_search_hot, Html.fromHtml(String.format(itemTemplate, "#999999", position, item)));
        } else {
            helper.setText(R.id.tv_item_search_hot, Html.fromHtml(String.format(itemTemplate, "#FF942B", position, item)));
        }

    }
}
