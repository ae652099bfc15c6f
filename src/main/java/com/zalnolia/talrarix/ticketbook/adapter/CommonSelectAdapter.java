/*
 * Lists named options with a single highlighted row. Each model carries a selectPosition, and a
 * row shows as selected when that value equals the row's own adapter position; selectItem keeps
 * this true for just one row.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;

import java.util.List;

public class CommonSelectAdapter extends BaseQuickAdapter<CommonSelectModel, BaseViewHolder> {

    public CommonSelectAdapter(@Nullable List<CommonSelectModel> data) {
        super(2131559475, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonSelectModel item) {
        View root = helper.getView(2131364597);
        TextView nameView = helper.getView(2131365501);
        ImageView imageView = helper.getView(2131363551);
        // -1 never matches a real position. Example: after selectItem(2), item 2 holds 2 and
        // matches its row. If the list is reordered without calling selectItem again, the stored
        // value can stop matching.
        if (item.selectPosition == helper.getAdapterPosition()) {
            root.setBackgroundResource(2131100293);
            imageView.setImageResource(2131233863);
        } else {
            root.setBackgroundResource(2131234481);
            imageView.setImageResource(0);
        }
        nameView.setText(item.name);
    }

    /**
     * Marks the new row and clears the selection of every other row. position must be
     * within getData().
     */
    public void selectItem(int position) {
        getData().get(position).selectPosition = position;
        for (int i = 0; i < getData().size(); i++)
            if (i != position) getData().get(i).selectPosition = -1;
        notifyDataSetChanged();
    }
}
