/*
 * Binds one train option per row of a change-ticket list: departure and arrival clock times,
 * station names, travel duration, a day-offset marker, the first ticket's price, and the train
 * code behind a rail icon. Each bind writes every text view it touches, and it clears the price
 * when the price cannot be built, so recycled rows do not keep an earlier train's values. Taps on
 * the rlNotify area go to the base adapter's child-click handling.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.text.Spanned;

import app.util.DateUtils;
import app.util.PriceFormatter;
import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.air_train.TrainChangeSegmentModel;

public class TrainChangeSegmentAdapter extends CommonAdapter<TrainChangeSegmentModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_train_change_segment;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, TrainChangeSegmentModel item, final int position) {
        holder.setText3(R.id.tvStartTime, DateUtils.toHourMinute(item.getStartTime()));
        holder.setText3(R.id.tvArriveTime, DateUtils.toHourMinute(item.getArriveTime()));
        holder.setText(R.id.tvFromStationName, item.getFromStationName());
        holder.setText(R.id.tvToStationName, item.getToStationName());
        holder.setText3(R.id.tvTotalTime, DateUtils.formatClockAsDuration(item.getTravelTime()));
        // The raw day difference gets a plus sign only when it parses to a number above zero, so
        // "1" becomes "+1" and "0" leaves the view empty.
        holder.setText(R.id.tvDayDiff, PriceFormatter.parseIntFromString(item.getDayDifference()) > 0 ? "+" + item.getDayDifference() : "");

        // Any exception here, such as get(0) failing on an empty ticket list, clears the price
        // instead of leaving the recycled row's old text.
        try {
            final String price = PriceFormatter.formatRmbFromStringOnly(item.getTicketDataList().get(0).getTicketPrice()).toString();
            final Spanned summaryPrice = SpannedTextFactory.create(price).setText(holder.getString(R.string.specials_y)).setRelativeSize(0.5f).build();
            holder.setText(R.id.tvPrice, summaryPrice);
        } catch (Exception e) {
            holder.setText(R.id.tvPrice, "");
        }

        final Spanned trainCode = SpannedTextFactory.create("image")
                .setDrawableRes(R.drawable.ic_gaotie, true, DensityUtils.dpToPx(12f))
                .setText(" ").setText(StringUtils2.emptyIfBlank(item.getTrainCode())).build();
        holder.setText(R.id.tvTrainCode, trainCode);

        bindChildClick(holder, R.id.rlNotify, item, position);
    }

}
