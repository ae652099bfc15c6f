/*
 * Fills one row of the lifetime-card history list per record: the level text, an obtained or
 * not-obtained label whose wording and colour follow the record's active flag, and a time line
 * made of a localized prefix and the valuation date.
 */
package com.zalnolia.talrarix.fhzy.lifetime_card.adapter;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.LifeTimeCardHistoryModel;

public class LifeTimeCardHistoryAdapter extends CommonAdapter<LifeTimeCardHistoryModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_life_time_card_history;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, LifeTimeCardHistoryModel item, int position) {
        holder.setText(R.id.tv_tip, item.getLevel());
        // Only the flag "Y" selects the obtained label in red, and any other value takes the else
        // branch. Each branch sets both text and colour, so a reused row never keeps the previous
        // record's colour.
        if (StringUtils.contentEquals(item.getActiveFlag(), "Y")) {
            holder.setText(R.id.tv_get, holder.getContext().getString(R.string.lifetime_card_history_get));
            holder.setTextColor(R.id.tv_get, ContextCompat.getColor(holder.getContext(), R.color.red));
        } else {
            holder.setText(R.id.tv_get, holder.getContext().getString(R.string.lifetime_card_history_not_get));
            holder.setTextColor(R.id.tv_get, ContextCompat.getColor(holder.getContext(), R.color.font_on_way));
        }
        holder.setText(R.id.tv_time, holder.getContext().getString(R.string.lifetime_card_history_time) + "  " + item.getValuationDate());
    }
}
