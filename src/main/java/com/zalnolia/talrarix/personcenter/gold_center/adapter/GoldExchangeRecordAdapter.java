/*
 * Fills each exchange-record row with the product cover from the item's image path, the product
 * name and a labelled exchange time.
 */
package com.zalnolia.talrarix.personcenter.gold_center.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.GoldExchangeRecordModel;

public class GoldExchangeRecordAdapter extends CommonAdapter<GoldExchangeRecordModel> {
    @Override
    protected int getLayoutId3() {
        return R.layout.item_gold_ex_record;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, GoldExchangeRecordModel item, int position) {
        holder.loadImage(R.id.productCover, "https://m.service.example:9062" + item.getImageUrl());
        holder.setText3(R.id.productName, item.getProductName());
        // The label comes from a string resource and is joined to the raw operDate text with ": ",
        // so the date is shown exactly as the model holds it.
        holder.setText3(R.id.exchangeTime, holder.getString5(R.string.gold_pointex_exchangetime) + ": " + item.getOperDate());
    }
}
