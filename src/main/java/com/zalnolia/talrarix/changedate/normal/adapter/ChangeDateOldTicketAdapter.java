/*
 * Binds each original ticket coupon of a change-date travel record into one list row: departure
 * and arrival times, date with weekday, cabin title, duration, flight number, airports with
 * terminals, day offset and carrier logo. The travel model passed at construction is shared by
 * every row, and only its quick flag is read, to choose between two title builders. Blank text
 * fields are turned into empty strings before display, so a missing terminal or code simply drops
 * out of the concatenated text.
 */
package com.zalnolia.talrarix.changedate.normal.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import java.util.List;

import app.changedate2.ChangeDateFlow;

public class ChangeDateOldTicketAdapter extends BaseQuickAdapter<TicketCouponListBean, BaseViewHolder> {
    /**
     * Held for the adapter's lifetime and read on every bind, so a change to its quick flag shows
     * up on the next redraw.
     */
    private final ChangeDateTravelModel travelModel;

    public ChangeDateOldTicketAdapter(int layoutResId, ChangeDateTravelModel travelModel, @Nullable List<TicketCouponListBean> data) {
        super(layoutResId, data);
        this.travelModel = travelModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketCouponListBean item) {
        // The cabin line depends on the quick flag. When it is set, the title is built from cabin
        // description and class only. Otherwise, cabin name and baggage allowance are added. The
        // flight number passed on is the airline code directly followed by the flight number, with
        // no separator.
        helper.setText(R.id.tv_dep_time, TextHelper.emptyIfBlank(item.getDepartureTime()))//起飞
                .setText(R.id.tv_arr_time, TextHelper.emptyIfBlank(item.getArrivalTime()))//降落
                .setText(R.id.tv_dep_date, item.getDepartureDate() + " " + item.getWeek_string())
                .setText(R.id.tv_cabin_class, travelModel.isQuickFlag() ? ChangeDateFlow.buildTicketTitle(item.getCabinDes(), item.getCabinClass()) :
                        ChangeDateFlow.buildFlightTitle(item.getCabinDes(), item.getCabinName(), item.getCabinClass(), item.getBaggageAllowance()))
                .setText(R.id.tv_total_time, FlightTextUtils.formatDuration(item.getFormatTime()))
                .setText(R.id.tv_flight_num, FlightTextUtils.buildFlightInfo(mContext, TextHelper.emptyIfBlank(item.getCarrierAirlineCode())
                        + TextHelper.emptyIfBlank(item.getCarrierFlightNumber()), item))
                .setText(R.id.tv_dep_name, TextHelper.emptyIfBlank(item.getFrom_air_port_desc()) + TextHelper.emptyIfBlank(item.getDepartureTerminal()))
                .setText(R.id.tv_arr_name, TextHelper.emptyIfBlank(item.getTo_air_port_desc()) + TextHelper.emptyIfBlank(item.getArrivalTerminal()))
                .setText(R.id.tv_plus_day, TextHelper.emptyIfBlank(item.getDays()));//多少天后到达

        // The description view is hidden only when the inflated layout contains it, because the
        // layout id comes from the caller and the view lookup can return null.
        if (helper.getView(R.id.tv_dep_description) != null) {
            helper.getView(R.id.tv_dep_description).setVisibility(View.GONE);
        }
        ((ImageView) helper.getView(R.id.iv_flight_logo)).setImageResource(
                FlightTextUtils.getNetIconRes(mContext, item.getCarrierAirlineCode()));

    }
}
