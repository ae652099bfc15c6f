/*
 * Shows each medal's image and a linkified description formatted with its threshold value.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.adapter;

import app.util.HtmlTextHelper;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioMedalListModel;

public class RalviRioMedalListAdapter extends CommonAdapter<RalviRioMedalListModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_enjoy_flying_medal_description;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, RalviRioMedalListModel model, int position) {
        // MEDAL_URL is a path appended to a fixed host.
        holder.loadImage(R.id.image_pic, "https://m.airline.example:9062" + model.getMEDAL_URL());
        // THE_FIRST equal to "1" selects the surpass message and any other value the reach
        // message. Both take THRESHOLD_VALUE as their argument.
        holder.setText(R.id.text_description, HtmlTextHelper.buildLinkified(holder.getFormattedString(
                StringUtils.contentEquals(model.getTHE_FIRST(), "1") ? R.string.mileage_surpass_message : R.string.mileage_reach_message,
                model.getTHRESHOLD_VALUE())));
    }
}
