/*
 * Draws meal-category names as a list with one selected position, which starts at the first row.
 * The selected row gets a highlight background and its name passed through an HTML format string;
 * the other rows get a transparent background and the plain name.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.text.Html;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.MealServiceListModel;

public class TicketMenuFoodOldAdapter extends CommonAdapter<MealServiceListModel> {
    /**
     * Position of the highlighted row; a value outside the list leaves every row unhighlighted.
     */
    private int mSelectedPosition = 0;

    @Override
    protected int getLayoutId3() {
        return 2131559744;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, MealServiceListModel item, int position) {
        // The highlight depends on the bind position, not on the item itself.
        if (mSelectedPosition == position) {
            holder.setBackgroundResource(2131367559, 2131099730);
            holder.setText(2131367559, Html.fromHtml(String.format(holder.getContext().getString(2131824574), item.getBigName())));
        } else {
            holder.setBackgroundResource(2131367559, R.color.transparent);
            holder.setText(2131367559, item.getBigName());
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Redraws all rows so both the old and the new selection update.
        notifyDataSetChanged();
    }
}
