/*
 * Binds each exchange-type entry to an icon, a name and an optional description line whose colour
 * comes from the model.
 */
package com.zalnolia.talrarix.personcenter.gold_center.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.GoldCenterModel;

/**
 * 金币中心
 */
public class GoldExchangeTypeAdapter extends CommonAdapter<GoldCenterModel.ExchangeTypeModel> {
    @Override
    protected int getLayoutId3() {
        return R.layout.item_gold_center_p3;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, GoldCenterModel.ExchangeTypeModel model, int position) {
        holder.loadImage(R.id.item3Icon, "https://m.service.example:9062" + model.getImageUrl());
        holder.setText3(R.id.item3Text1, model.getProductName());
        holder.setText3(R.id.item3Text2, model.getProductDesc());

        // INVISIBLE rather than GONE keeps the row height the same whether or not a description is
        // present.
        holder.setVisibility3(R.id.item3Text2, StringUtils.isNotEmpty(model.getProductDesc()) ? View.VISIBLE : View.INVISIBLE);
        // The colour string from the model is parsed on every bind, so each row can carry its own
        // description colour.
        holder.setTextColor3(R.id.item3Text2, ColorUtils.parseColorOrDefault(model.getColorValue()));
    }
}
