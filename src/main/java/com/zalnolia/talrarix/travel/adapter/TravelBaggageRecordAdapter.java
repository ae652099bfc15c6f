/*
 * Binds one row of a vertical baggage-status timeline per list entry, drawing connector lines so
 * that the first row has none above it and the last has none below. The first row is styled as the
 * current state, and every later row uses the progress icon and the primary text colour.
 * setBaggageStatus must be called before any row is bound, because convertItem reads the shared
 * baggage text from that model.
 */
package com.zalnolia.talrarix.travel.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.BaggageStatusModel;

public class TravelBaggageRecordAdapter extends CommonAdapter<BaggageStatusModel.ListBean> {
    private BaggageStatusModel baggageStatus;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convertItem(RecyclerHolder holder, BaggageStatusModel.ListBean item, int position) {
        // Hiding the top line on row 0 and the bottom line on the last row leaves the timeline
        // open at both ends, so a single-row list hides both lines.
        holder.setVisibility(R.id.top_line, position == 0 ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.bottom_line, position == getDataCount() - 1 ? View.GONE : View.VISIBLE);
        if (position == 0) {
            holder.setImageResource(R.id.iv_state, R.drawable.d_baggage_status_now);
            holder.setTextColor(R.id.tv_state_message, ContextCompat.getColor(holder.getContext(), R.color.colorTitle));
        } else {
            holder.setImageResource(R.id.iv_state, R.drawable.d_baggage_status_progress);
            holder.setTextColor(R.id.tv_state_message, ContextCompat.getColor(holder.getContext(), R.color.colorTextPrimary));
        }
        holder.setText(R.id.tv_state_message, item.getNodeName());
        // With an airport code, the text is the airport name in brackets followed by the status
        // description, for example "[" + name + "]" + desc. Without a code, it is the description
        // alone.
        String s = (StringUtils.isNotEmpty(item.getAirportCode())
                ? "[" + AppConfigHolder.getAppConfig().getAirportName(item.getAirportCode()) + "]" : "")
                + item.getStatusDesc();
        // Only row 0 gets the baggage text, added on a new line, and only when that text is not
        // empty.
        holder.setText(R.id.tv_baggage_status, StringUtils.isNotEmpty(baggageStatus.getBaggage())&&position == 0 ? s + "\n" + baggageStatus.getBaggage() : s);
    }

    public void setBaggageStatus(BaggageStatusModel baggageStatus) {
        this.baggageStatus = baggageStatus;
    }


    @Override
    protected int getLayoutId3() {
        return R.layout.item_baggage_travel_record;
    }
}
