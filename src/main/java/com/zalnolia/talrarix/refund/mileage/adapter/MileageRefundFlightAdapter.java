/*
 * Fills one list row for each flight segment of a mileage refund ticket. convert loads the airline
 * logo from a drawable chosen by airline code. It then chains text setters for date plus weekday,
 * times, day, airports with terminals, flight time, cabin and a flight summary. The caller
 * supplies the row layout id, so that layout has to contain every id set here.
 */
package com.zalnolia.talrarix.refund.mileage.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;

import app.imageload.ImageLoader;

import java.util.List;

/**
 * 里程退票申请，航班
 */
public class MileageRefundFlightAdapter extends BaseQuickAdapter<MileageRefundPersonModel.RefundTicketInfosBean.RefundFlightInfosBean, BaseViewHolder> {

    /**
     * Unlike the other adapters here, the row layout is passed in; data may be null.
     */
    public MileageRefundFlightAdapter(int layoutId, @Nullable List<MileageRefundPersonModel.RefundTicketInfosBean.RefundFlightInfosBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageRefundPersonModel.RefundTicketInfosBean.RefundFlightInfosBean item) {
        // The airline code is passed through toSafeString before the resource lookup, and the
        // resulting id goes straight to the image loader.
        int resId = ResourceUtils2.getCompanyIconRes(mContext, StringUtils2.toSafeString(item.getAirlineCode()));
        ImageLoader.getInstance().loadResId(mContext, resId, (ImageView) helper.getView(R.id.iv_airlogo));
        // The date text and its weekday are joined by one space, so a date D gives "D " followed
        // by the weekday text for D. Each airport name is followed by prefixSpace of its terminal.
        // The flight summary gets airline code plus flight number, for example "XY" and "123" give
        // "XY123", together with the whole item.
        helper.setText(R.id.tv_date, TextHelper.emptyIfBlank(item.getDepartureDate()) + " " + DateUtils.getWeekdayText(item.getDepartureDate(), mContext.getResources()))
                .setText(R.id.tv_to_date, item.getDepartureTime())
                .setText(R.id.tv_from_date, item.getArrivalTime())
                .setText(R.id.tv_day, TextHelper.emptyIfBlank(item.getDay()))
                .setText(R.id.tv_from, item.getFromAirPortName() + TextHelper.prefixSpace(item.getDepartureTerminal()))
                .setText(R.id.tv_to, item.getToAirPortName() + TextHelper.prefixSpace(item.getArrivalTerminal()))
                .setText(R.id.tv_flight_office_time, TextHelper.emptyIfBlank(item.getFlightTime()))
                .setText(R.id.tv_cabin, TextHelper.emptyIfBlank(item.getCabinName()))
                .setText(R.id.tv_flight_name, FlightTextUtils.buildFlightSummary(item.getAirlineCode() + item.getFlightNumber(), item));
    }
}
