/*
 * Binds each patrol donation row: icon, name, percent text, amount with its label, and a progress
 * bar derived from the percent text. The amount text is registered as a clickable child.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.adapter;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioCharityModel;

public class RalviRioCharityPatrolAdapter extends CommonAdapter<RalviRioCharityModel.PatrolmandonationModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_enjoy_flying_charity_patrol;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, RalviRioCharityModel.PatrolmandonationModel model, int position) {
        // TASK_URL is a path appended to a fixed host.
        holder.loadImage(R.id.iv_icon, "https://m.airline.example:9062" + model.getTASK_URL());
        holder.setText(R.id.tv_name, model.getTASK_NAME());
        holder.setText(R.id.tv_percent, model.getDONATION_PERCENT());
        holder.setText(R.id.tv_amount, model.getDONATION_NUM() + holder.getString(R.string.units)
                + "\n" + holder.getString(R.string.match));

        int progress = 0;
        // Strips the percent sign and parses the rest, so "45%" gives 45. If getting or parsing
        // the value throws, the catch falls back to 0.
        try {
            progress = PriceFormatter.parseIntFromString(model.getDONATION_PERCENT().replace("%", ""));
        } catch (Exception ex) {
            progress = 0;
        }
        holder.getProgressBar(R.id.progress).setProgress(progress);

        // Clicks on the amount reach the adapter's child-click handling with this row's model and
        // position.
        bindChildClick(holder, R.id.tv_amount, model, position);
    }
}
