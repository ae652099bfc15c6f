/*
 * Binds one row per MoreSeatTravelModel for the more-seat list and reports taps back through the
 * SpecialServiceTravelView listener. When showDirectFlag is set, rows show only placeholders.
 * Otherwise each row gets the base-class binding, a seat number and a status badge. The value of
 * seatFlag decides which of the four views are visible. A tap on the title is forwarded to the
 * listener's deleteTravel.
 */
package com.zalnolia.talrarix.travelservice.more_seat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseSpecialServiceAdapter;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelModel;

import java.util.List;

import app.travelservice.SpecialServiceTravelView;

public class MoreSeatFlightAdapter extends BaseSpecialServiceAdapter<MoreSeatTravelModel> {

    public MoreSeatFlightAdapter(Context context, LayoutHelper layoutHelper, int serviceType, List<MoreSeatTravelModel> data, SpecialServiceTravelView listener, boolean showDirectFlag) {
        super(context, layoutHelper, serviceType, data, listener, showDirectFlag);
    }

    /**
     * Routes a title tap to the listener. MoreSeatTravelActivity implements deleteTravel by
     * alerting for seat flags "2" and "3" when it holds travels, and by opening order details
     * otherwise.
     */
    private void onSeatClick(MoreSeatTravelModel travel, View view) {
        listener.deleteTravel(travel);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, 1, so convert always receives type 1 and all rows
        // share one holder layout.
        return 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, int pos, int type) {
        // With showDirectFlag true, no item data is read and the row only gets placeholders.
        if (!showDirectFlag) {
            ((TextView) helper.getView(R.id.tvTitle)).setText(context.getString(R.string.hint_seat_for_more_seat));
            MoreSeatTravelModel travel = getItem(pos);
            bindItem(travel, helper, pos);
            ((AirTextView) helper.getView(R.id.tvTitle)).setOnClickListener(view -> onSeatClick(travel, view));
            ((TextView) helper.getView(R.id.etSeat)).setText(TextHelper.emptyIfBlank(travel.seat_no));
            // Every branch sets the visibility of all four views (badge, order, title and seat),
            // because recycled holders keep the previous row's state. Only flags "3" and "4" leave
            // the title and seat visible, so only those rows can be tapped to reach onSeatClick.
            switch (TextHelper.emptyIfBlank(travel.seatFlag)) {
                case "1":
                    // Flag "1" shows a red not-bookable badge and hides everything else.
                    helper.getView(R.id.tvNoSubscribe).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvNoSubscribe).setBackgroundResource(R.drawable.seat_bg_red);
                    ((AirTextView) helper.getView(R.id.tvNoSubscribe)).setText(context.getString(R.string.not_bookable));
                    ((AirTextView) helper.getView(R.id.tvOrder)).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tvTitle)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.etSeat)).setVisibility(View.GONE);
                    break;
                case "2":
                    // Flag "2" shows a green badge and hides the title, seat and order views.
                    helper.getView(R.id.tvNoSubscribe).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvNoSubscribe).setBackgroundResource(R.drawable.seat_bg_green);
                    ((AirTextView) helper.getView(R.id.tvNoSubscribe)).setText(context.getString(R.string.register_status2));
                    ((AirTextView) helper.getView(R.id.tvOrder)).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tvTitle)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.etSeat)).setVisibility(View.GONE);
                    break;
                case "3":
                    // Flag "3" shows a green ordering badge and keeps the title and seat visible
                    // for tapping.
                    helper.getView(R.id.tvNoSubscribe).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvNoSubscribe).setBackgroundResource(R.drawable.seat_bg_green);
                    ((AirTextView) helper.getView(R.id.tvNoSubscribe)).setText(context.getString(R.string.ordering));
                    ((AirTextView) helper.getView(R.id.tvOrder)).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tvTitle)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.etSeat)).setVisibility(View.VISIBLE);
                    break;
                case "4":
                    // Flag "4" shows a yellow paying badge and keeps the title and seat visible.
                    helper.getView(R.id.tvNoSubscribe).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvNoSubscribe).setBackgroundResource(R.drawable.seat_bg_yellow);
                    ((AirTextView) helper.getView(R.id.tvNoSubscribe)).setText(context.getString(R.string.paying));
                    ((AirTextView) helper.getView(R.id.tvOrder)).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tvTitle)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.etSeat)).setVisibility(View.VISIBLE);
                    break;
                case "5":
                    ((AirTextView) helper.getView(R.id.tvOrder)).setVisibility(View.VISIBLE);
                    ((AirTextView) helper.getView(R.id.tvOrder)).setText(context.getString(R.string.gader_info));
                    ((AirTextView) helper.getView(R.id.tvOrder)).setSelected(true);
                    helper.getView(R.id.tvNoSubscribe).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tvTitle)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.etSeat)).setVisibility(View.GONE);
                    break;
                default:
                    ((AirTextView) helper.getView(R.id.tvOrder)).setVisibility(View.GONE);
                    helper.getView(R.id.tvNoSubscribe).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tvTitle)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.etSeat)).setVisibility(View.GONE);
                    break;
            }
        } else {
            // The placeholder path sets none of the per-flag visibilities above.
            resetPlaceholders(helper);
        }
    }
}
