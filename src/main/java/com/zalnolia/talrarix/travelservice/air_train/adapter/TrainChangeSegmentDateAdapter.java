/*
 * Binds the strip of candidate dates for a ticket change. Each item is a yyyy-MM-dd string, shown
 * as month-day plus weekday. The date equal to the change model's train date is drawn in white
 * with its root's selected state set to false. Every other date gets the default colour with
 * selected set to true.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.view.View;

import app.util.DateUtils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;

public class TrainChangeSegmentDateAdapter extends CommonAdapter<String> {

    private final TrainChangeModel changeModel;

    /**
     * Instantiates a new Train change segment date adapter.
     *
     * @param changeModel the change model
     */
    public TrainChangeSegmentDateAdapter(TrainChangeModel changeModel) {
        this.changeModel = changeModel;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_train_change_segment_date;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, String item, int position) {
        holder.setText3(R.id.tvDate, DateUtils.reformatDate("yyyy-MM-dd", "MM-dd", item));
        holder.setText3(R.id.tvWeek, DateUtils.weekdayOf(item));

        if (StringUtils.contentEquals2(changeModel.getTrainDate(), item)) {
            holder.setTextColorRes(R.id.tvDate, R.color.white);
            holder.setTextColorRes(R.id.tvWeek, R.color.white);
            holder.setTextColorRes(R.id.tvPrice, R.color.white);

            holder.getLinearLayout(R.id.linearRoot).setSelected(false);
            holder.setVisibility(R.id.vRightLine, View.GONE);
        } else {
            holder.setTextColorRes(R.id.tvDate, R.color.default_text_color);
            holder.setTextColorRes(R.id.tvWeek, R.color.default_text_color);
            holder.setTextColorRes(R.id.tvPrice, R.color.default_text_color);

            holder.getLinearLayout(R.id.linearRoot).setSelected(true);

            // The right divider is hidden on the chosen date, on the last date, and on the date
            // just before the chosen one. With three dates and the chosen one at position 1, all
            // three lines are hidden. With the chosen one at position 2, only position 0 shows its
            // line.
            if (position == getData().size() - 1) {
                holder.setVisibility(R.id.vRightLine, View.GONE);
            } else {
                if (StringUtils.contentEquals2(changeModel.getTrainDate(), getItem(position + 1))) {
                    holder.setVisibility(R.id.vRightLine, View.GONE);
                } else {
                    holder.setVisibility(R.id.vRightLine, View.VISIBLE);
                }
            }
        }
    }

}
