/*
 * Fills each winning-record row with the prize cover from the item's image path, the prize name
 * and a labelled win time.
 */
package com.zalnolia.talrarix.personcenter.gold_center.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.GoldWinningRecordModel;

public class GoldWinningRecordAdapter extends CommonAdapter<GoldWinningRecordModel> {
    @Override
    protected int getLayoutId3() {
        return R.layout.item_gold_winning_record;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, GoldWinningRecordModel item, int position) {
        holder.loadImage(R.id.productCover, "https://m.service.example:9062" + item.getImageUrl());
        holder.setText3(R.id.productName, item.getLuckyName());
        // The label is read from a string resource and joined to the raw luckyTime text with ": ".
        holder.setText3(R.id.exchangeTime, holder.getString5(R.string.gold_lucky_3) + ": " + item.getLuckyTime());
    }
}
