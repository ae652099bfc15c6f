/*
 * Binds each claimed car-badge row with its image, name and labelled acquire time, plus an action
 * label chosen by whether the badge is in use. Clicks on that label go to the hosting screen.
 */
package com.zalnolia.talrarix.personcenter.gold_center.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.GoldPendantModel;

/**
 * 申领车标列表
 */
public class GoldPendantListAdapter extends CommonAdapter<GoldPendantModel> {
    @Override
    protected int getLayoutId3() {
        return R.layout.item_gold_pendant_car;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, GoldPendantModel item, int position) {
        holder.loadImage(R.id.goldExchangeImage, "https://m.service.example:9062" + item.getImageUrl());
        holder.setText3(R.id.carName, item.getPendantName());
        holder.setText3(R.id.carGetTime, holder.getString5(R.string.gold_cer_acqtim) + ": " + item.getOperDate());
        // ifUsed "1" selects one label resource and every other value selects the other. The
        // choice is made on each bind, so recycled rows always match their item.
        if (StringUtils.contentEquals2(item.getIfUsed(), "1")) {
            holder.setTextRes(R.id.goldCenterP3ItemTv, R.string.gold_pointex_instruct6);
        } else {
            holder.setTextRes(R.id.goldCenterP3ItemTv, R.string.gold_center11_head21);
        }

        // The click carries the item and position, so the screen can act on the right badge.
        bindChildClick(holder, R.id.goldCenterP3ItemTv, item, position);
    }
}
