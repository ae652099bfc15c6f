/*
 * Binds each medal row: the medal image, its name and description, a corner tag that marks a worn
 * medal, and an overlay that covers locked medals.
 */
package com.zalnolia.talrarix.personcenter.gold_center.adapter;

import android.graphics.Color;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.label.LabelTextView;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.GoldMedalModel;

/**
 * 徽章列表
 */
public class GoldMedalListAdapter extends CommonAdapter<GoldMedalModel> {
    @Override
    protected int getLayoutId3() {
        return R.layout.item_gold_medal;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, GoldMedalModel item, int position) {

        holder.loadImage(R.id.huizhangIcon,"https://m.service.example:9062" + item.getImageUrl());
        // The corner tag is set directly on the LabelTextView. Its text and colour are the same
        // for every row, and only its visibility depends on the item.
        LabelTextView tagLable = holder.getView(R.id.goldHomeCornerTag);

        tagLable.setText(R.string.gold_medal_w);
        tagLable.setBackgroundColor(Color.parseColor("#DF3736"));
        // The tag shows only when ifWear is "1". GONE is used otherwise, so it takes no space.
        tagLable.setVisibility(StringUtils.contentEquals2(item.getIfWear(),"1") ? View.VISIBLE : View.GONE);

        holder.setText3(R.id.huizhangName,item.getMedalName());
        holder.setText3(R.id.huizhangPrompt,item.getDescription());

        // The hide overlay is removed only when ifUnlock is "1". Any other value, including a
        // missing one, keeps the medal covered.
        if (StringUtils.contentEquals2(item.getIfUnlock(),"1")){
            holder.setVisibility3(R.id.huizhangHideIcon,View.GONE);
        }else{
            holder.setVisibility3(R.id.huizhangHideIcon,View.VISIBLE);
        }
    }
}
