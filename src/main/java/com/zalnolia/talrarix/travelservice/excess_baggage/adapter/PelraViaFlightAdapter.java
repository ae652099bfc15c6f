/*
 * Binds each flight segment of a details model into one row of the check-in flight layout. Each
 * row shows departure and arrival times, the date with its weekday, the flight number, airport
 * names with terminals, the day difference and the carrier icon. BaseQuickAdapter calls convert
 * for every row it binds, and airport and city names come from the shared app config. Only the row
 * at position 0 can show the stop notice, and the status label is set to on-time in blue on every
 * row.
 */
package com.zalnolia.talrarix.travelservice.excess_baggage.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;


import java.util.List;

public class PelraViaFlightAdapter extends BaseQuickAdapter<PelraViaDetailsModel.SegmentListBean, BaseViewHolder> {


    public PelraViaFlightAdapter(@Nullable List<PelraViaDetailsModel.SegmentListBean> data) {
        // The base adapter inflates this layout for every row; the list may be null, as the
        // annotation allows.
        super(R.layout.item_check_in_flight, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PelraViaDetailsModel.SegmentListBean item) {

        helper.setText(R.id.tv_date_before, TextHelper.emptyIfBlank(item.formatTime));
        // Each setText returns the holder, so one chain fills every text view. Terminal strings
        // are appended straight after the airport name with no separator between them.
        helper.setText(R.id.tv_departure_time, TextHelper.emptyIfBlank(item.departureTime))
                .setText(R.id.tv_arrival_time, TextHelper.emptyIfBlank(item.arrivalTime))
                .setText(R.id.tv_day, TextHelper.emptyIfBlank(item.departDate) + " " +
                        DateUtils.getWeekdayText(item.departDate, mContext.getResources()))
                .setText(R.id.tv_flight_no, FlightTextUtils.buildSegmentInfo(item.carrFlightNo, item))
                .setText(R.id.tv_departure_city,
                        AppConfigHolder.getAppConfig().getAirportName(item.departCityCode) +
                                TextHelper.emptyIfBlank(item.orgTerminal))
                .setText(R.id.tv_arrival_city,
                        AppConfigHolder.getAppConfig().getAirportName(item.arriCityCode) +
                                TextHelper.emptyIfBlank(item.dstTerminal))
                .setText(R.id.tv_flight_day, DateUtils.formatDayDifference(mContext, item.departDate, item.arrivalDate));
        // The position is read at bind time, so the stop notice follows the row's place in the
        // list rather than the segment's content.
        int position = helper.getAdapterPosition();
        if (position == 0 && !TextHelper.isBlankOrNull(item.stopTime)) {
            // The stop city is the first segment's arrival city, looked up as a city name rather
            // than an airport name. The template takes that city and the stop time.
            String cityName = AppConfigHolder.getAppConfig().getCityName(item.arriCityCode);
            helper.setText(R.id.tv_stop_info, mContext.getString(R.string.stop_info_template,
                    cityName,
                    item.getStopTime()));
            helper.getView(R.id.tv_stop_info).setVisibility(View.VISIBLE);
        } else {
            // This hide branch is needed because holders are recycled. Without it, a row reused
            // from position 0 would keep showing a stop line.
            helper.getView(R.id.tv_stop_info).setVisibility(View.GONE);
        }
        // The carrier code goes through toSafeString before the icon lookup, and the returned id
        // is set directly on the image view.
        int icCompany = ResourceUtils2.getCompanyIconRes(mContext, StringUtils2.toSafeString(item.carrierCode));
        ((ImageView) helper.getView(R.id.iv_company_img)).setImageResource(icCompany);
        ((AirTextView) helper.getView(R.id.tv_flight_status)).setTextColor(ContextCompat.getColor(mContext, R.color.map_status_blue));
        ((AirTextView) helper.getView(R.id.tv_flight_status)).setText(mContext.getString(R.string.flight_status_ontime));

    }
}
