/*
 * Shows each donation price option on one of four background shapes, repeating in order, with the
 * amount formatted into a linkified text.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.adapter;

import app.util.HtmlTextHelper;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioCharityModel;

public class RalviRioCharityDonateAdapter extends CommonAdapter<RalviRioCharityModel.RiverdonationModel.TaskPriceModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_enjoy_flying_charity_donate;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, RalviRioCharityModel.RiverdonationModel.TaskPriceModel model, int position) {
        // Cycles the backgrounds every four rows: positions 0, 1, 2 and 3 give 1, 2, 3 and 0, and
        // position 4 gives 1 again. For a non-negative position the remainder is 0..3, so one
        // branch always matches.
        int i = (position + 1) % 4;
        if (i == 1) {
            holder.setImageResource(R.id.iv_bg, R.drawable.shape_round5_f6f4ff);
        } else if (i == 2) {
            holder.setImageResource(R.id.iv_bg, R.drawable.shape_round5_ffffef);
        } else if (i == 3) {
            holder.setImageResource(R.id.iv_bg, R.drawable.shape_round5_f0fffa);
        } else if (i == 0) {
            holder.setImageResource(R.id.iv_bg, R.drawable.shape_round5_eefeff);
        }
        // DONATION_NUM fills the price format string, and the result goes through buildLinkified
        // before display.
        holder.setText(R.id.tv_number, HtmlTextHelper.buildLinkified(holder.getFormattedString(R.string.activity_enjoy_flying_charity_campaign_price_format, model.getDONATION_NUM())));
    }
}
