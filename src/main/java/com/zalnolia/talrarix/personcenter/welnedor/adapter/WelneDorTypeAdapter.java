/*
 * Binds one row per card type name and marks the row whose card type equals selectedCardType with
 * an icon and the selected state.
 */
package com.zalnolia.talrarix.personcenter.welnedor.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.welnedor.WelneDorTypeModel;

public class WelneDorTypeAdapter extends CommonAdapter<WelneDorTypeModel> {

    /**
     * Holds its default of 0 unless set; a row is highlighted only when its card type equals this
     * value.
     */
    private int selectedCardType;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_equity_card_type;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, WelneDorTypeModel item, int position) {
        holder.setText3(R.id.tv_card_name, item.getCardTypeName());
        // Both branches set the icon and the selected state, so a reused holder never keeps the
        // highlight from an earlier row.
        if (selectedCardType == item.getCardType()) {
            holder.setVisibility3(R.id.main_title_icon, View.VISIBLE);
            holder.getView(R.id.tv_card_name).setSelected(true);
        } else {
            holder.setVisibility3(R.id.main_title_icon, View.GONE);
            holder.getView(R.id.tv_card_name).setSelected(false);
        }
    }
}
