/*
 * Binds a list of strings to rows of one layout and sets each row's title from its string parsed
 * as HTML. The row at adapter position 0 is first wrapped in bold and big tags.
 */
package com.zalnolia.talrarix.fhzy.account_destory.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

public class AccountIntroAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AccountIntroAdapter(@Nullable List<String> data) {
        super(R.layout.item_account_destory_intro_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        boolean showTitle = helper.getAdapterPosition() == 0;
        // 首项加粗放大显示
        item = showTitle ? "<b><big>" + item + "</big></b>" : item;
        // Every item goes through Html.fromHtml, so any tags already in the data are rendered
        // rather than shown as text.
        tvTitle.setText(Html.fromHtml(item));
    }
}
