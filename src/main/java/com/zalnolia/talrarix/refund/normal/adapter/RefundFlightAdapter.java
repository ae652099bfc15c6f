/*
 * Renders each flight of a refund ticket as a card. The card shows the airline icon from the
 * airline code, the departure date with its weekday, times, airports with terminals, duration and
 * cabin. A flight info line is built from the airline code plus the flight number. The caller
 * chooses the row layout through the constructor.
 */
package com.zalnolia.talrarix.refund.normal.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import app.imageload.ImageLoader;

import java.util.List;

public class RefundFlightAdapter extends BaseQuickAdapter<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean, BaseViewHolder> {
    public RefundFlightAdapter(int layoutResId, @Nullable List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean item) {
        // FlightTextUtils turns the airline code into a drawable resource id, which is then loaded
        // into the icon view.
        ImageLoader.getInstance().loadResId(mContext, FlightTextUtils.getNetIconRes(mContext, item.getAirlineCode()), (ImageView) helper.getView(R.id.iv_refund_flight));
        // The date and the weekday text from DateUtils are joined with a single space.
        helper.setText(R.id.tv_refund_flight_start_date, TextHelper.emptyIfBlank(item.getDepartureDate()) + " " + DateUtils.getWeekdayText(item.getDepartureDate(), mContext.getResources()))
                .setText(R.id.tv_refund_flight_start_time, item.getDepartureTime())
                .setText(R.id.tv_refund_flight_end_time, item.getArrivalTime())
                .setText(R.id.tv_refund_flight_start_airport, item.getFromAirPortName() + TextHelper.prefixSpace(item.getDepartureTerminal()))
                .setText(R.id.tv_refund_flight_end_airport, item.getToAirPortName() + TextHelper.prefixSpace(item.getArrivalTerminal()))
                .setText(R.id.tv_flight_time, TextHelper.emptyIfBlank(item.getFlightTime()))
                .setText(R.id.tv_cabin_name, TextHelper.emptyIfBlank(item.getCabinName()));
        // The flight number label is a plain concatenation, so code "XX" and number "123" give
        // "XX123" before FlightTextUtils formats the line.
        helper.setText(R.id.tv_refund_flight_flight_info, FlightTextUtils.buildFlightInfo(mContext, item.getAirlineCode() + item.getFlightNumber(), item));
    }
}
