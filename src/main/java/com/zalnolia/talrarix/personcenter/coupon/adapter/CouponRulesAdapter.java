/*
 * Lists rule texts, one per row, with a top margin above the first row and a bottom margin below
 * the last.
 */
package com.zalnolia.talrarix.personcenter.coupon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

public class CouponRulesAdapter extends CommonAdapter<CharSequence> {
    @Override
    protected int getLayoutId3() {
        return com.zalnolia.talrarix.R.layout.item_coupon_rules;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, CharSequence item, int position) {
        holder.setText3(R.id.text, item);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Margins are set on every bind because recycled rows keep their old params. With a single
        // rule, position 0 is also the last, and only the top margin applies.
        if (position == 0) {
            params.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
        } else if (position == getDataCount() - 1) {
            params.setMargins(0, 0, 0, DensityUtils.dpToPx(20.0F));
        } else {
            params.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(params);
    }
}
