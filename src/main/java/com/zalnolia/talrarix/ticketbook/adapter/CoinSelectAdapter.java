/*
 * Lists currency labels and highlights the one equal to the global AppConstants.currencyLabel. The
 * adapter keeps no selection of its own: changing the highlight means updating that global value
 * and then refreshing the list.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;

import app.constants.AppConstants;

public class CoinSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CoinSelectAdapter(@Nullable List<String> data) {
        super(2131559475, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View root = helper.getView(2131364597);
        TextView nameView = helper.getView(2131365501);
        ImageView imageView = helper.getView(2131363551);
        // Reads the global label on every bind, so a change only shows after rows are rebound.
        if (TextHelper.contentEquals3(item, AppConstants.currencyLabel)) {
            root.setBackgroundResource(2131100293);
            imageView.setImageResource(2131233863);
        } else {
            root.setBackgroundResource(2131234481);
            imageView.setImageResource(0);
        }
        nameView.setText(item);
    }
}
