/*
 * Shows shipping-tracking events as rows of a vertical timeline. CommonAdapter calls convertItem
 * for each position. The first row gets a blue dot and no top spacer, and later rows get a black
 * dot. Every row shows the event text and a two-line time.
 */
package com.zalnolia.talrarix.personcenter.itinerary.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ItineraryExpressModel;

import java.text.SimpleDateFormat;

public class ItineraryExpressRecordAdapter extends CommonAdapter<ItineraryExpressModel.ExpressModel> {

    /**
     * Kept true, so the connector line under each dot shows on every row. When false, only the
     * last row (position getDataCount() - 1) hides it.
     */
    private boolean alwaysShowLast = true;

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void convertItem(RecyclerHolder holder, ItineraryExpressModel.ExpressModel item, int position) {
        // Only the first row drops its top spacer, so the timeline starts flush with the top of
        // the list.
        holder.setVisibility3(R.id.spaceTop, position == 0 ? View.GONE : View.VISIBLE);
        holder.setVisibility3(R.id.spaceLine, alwaysShowLast ? View.VISIBLE :
                position == getDataCount() - 1 ? View.GONE : View.VISIBLE);
        if (position == 0) {
            holder.setImageResource2(R.id.imageCircle, R.mipmap.dot_blue);
        } else {
            holder.setImageResource2(R.id.imageCircle, R.mipmap.dot_black_1);
        }

        holder.setText3(R.id.textExpressName, item.getEvent());
        // The event's time string is parsed with the pattern yyyy-MM-dd HH:mm:ss. It is then
        // reformatted onto two lines: hour:minute first, month-day second.
        holder.setText3(R.id.textExpressTime, DateUtils.formatWith(DateUtils.parseDateWithPattern(
                item.getExpressmap(), "yyyy-MM-dd HH:mm:ss"),
                new SimpleDateFormat("HH:mm\nMM-dd")));
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.adapter_itinerary_express_record;
    }
}
