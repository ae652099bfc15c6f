/*
 * Binds a flat list of flight segments with one fixed layout per segment. Each row shows the
 * airline logo, a line with airline code, flight number and cabin name, both airports with
 * terminals, and shortened departure and arrival times.
 */
package com.zalnolia.talrarix.refund.history.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryListModel;

import java.util.List;

public class RefundHistoryFlightAdapter extends BaseQuickAdapter<RefundHistoryListModel.RefundFlightInfosBean, BaseViewHolder> {

    public RefundHistoryFlightAdapter(@Nullable List<RefundHistoryListModel.RefundFlightInfosBean> data) {
        super(R.layout.layout_refund_history_flight_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundHistoryListModel.RefundFlightInfosBean item) {
        // The logo resource comes from ResourceUtils2.getCompanyIconRes for the airline code.
        int draw = ResourceUtils2.getCompanyIconRes(mContext, item.getAirlineCode());
        ImageView icAirline = helper.getView(R.id.ic_refund_history_airline);
        icAirline.setImageResource(draw);
        // Terminals are appended straight after the airport text with no space. A date of ten or
        // more characters is cut to indices 5 to 9, so "YYYY-MM-DD" shows as "MM-DD" before the
        // time. A shorter date is shown whole.
        helper.setText(R.id.tv_refund_history_flight_info, item.getAirlineCode() + item.getFlightNumber() + " | " + item.getCabinName())
                .setText(R.id.tv_departure_airport, item.getDep_airport_desc() + TextHelper.emptyIfBlank(item.getDepartureTerminal()))
                .setText(R.id.tv_arrivals_airport, item.getArr_airport_desc() + TextHelper.emptyIfBlank(item.getArrivalTerminal()))
                .setText(R.id.tv_departure_time, (TextHelper.emptyIfBlank(item.getDepartureDate()).length() >= 10 ? item.getDepartureDate().substring(5, 10) : item.getDepartureDate()) + " " + item.getDepartureTime())
                .setText(R.id.tv_arrivals_time, TextHelper.emptyIfBlank(item.getArrivalDate()).length() >= 10 ? item.getArrivalDate().substring(5, 10) + " " + item.getArrivalTime() : item.getArrivalDate() + " " + item.getArrivalTime());
    }
}
