/*
 * Binds one flight segment per row in a multi-trip list. Each row shows times, the date with its
 * weekday, a flight summary, airports with terminals and the day difference, plus the airline logo
 * and a fixed orange trip label. A stopover line can appear only on the first row.
 */
package com.zalnolia.talrarix.travelservice.extra_package.adapter;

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
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;

import app.imageload.ImageLoader;

import java.util.List;

public class MoreTripExtraSengmentList extends BaseQuickAdapter<SpecialServiceInfoModel, BaseViewHolder> {
    public MoreTripExtraSengmentList(@Nullable List<SpecialServiceInfoModel> data) {
        super(R.layout.item_more_trip_extra_flyseq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialServiceInfoModel item) {
        // Blank fields go through emptyIfBlank, so every text view is overwritten on each bind,
        // including recycled holders. Airport texts are the configured airport name followed by
        // the terminal.
        helper.setText(R.id.airport_city_tv, TextHelper.emptyIfBlank(item.formatTime));
        /*set times, flight and airports*/
        BaseViewHolder baseViewHolder = helper.setText(R.id.tv_depart_time, TextHelper.emptyIfBlank(item.departure_time))
                .setText(R.id.tv_arrival_time, TextHelper.emptyIfBlank(item.arrive_time))
                .setText(R.id.tv_flight_date, TextHelper.emptyIfBlank(item.departure_date) + " " + DateUtils.getWeekdayText(item.departure_date, mContext.getResources()))
                .setText(R.id.tv_flight_flight_no, FlightTextUtils.buildFlightSummary(item.getFlightNum(), item))
                .setText(R.id.tv_depart_airport, AppConfigHolder.getAppConfig().getAirportName(item.departure_code) + TextHelper.emptyIfBlank(item.departure_terminal))
                .setText(R.id.tv_arrival_airport, AppConfigHolder.getAppConfig().getAirportName(item.arrive_code) + TextHelper.emptyIfBlank(item.arrive_terminal))
                .setText(R.id.tv_depart_date, DateUtils.formatDayDifference(mContext, item.departure_date, item.arrive_date));
        /*show stopover only for the first segment*/
        int adapterPosition = baseViewHolder.getAdapterPosition();
        // The chained setText calls return the same holder, so this is the row's own position. The
        // stop line needs both position 0 and a non-blank stopTime.
        if (adapterPosition == 0
                && !TextHelper.isBlankOrNull(item.stopTime)) {
            // The stop city name comes from this segment's arrive_code, the airport where the
            // connection happens.
            String stopCityName = AppConfigHolder.getAppConfig().getCityName(item.arrive_code);
            helper.setText(R.id.tv_trip_flight_time, mContext.getString(R.string.s_700_23, stopCityName, item.getStopTime()));
            helper.getView(R.id.tv_trip_flight_time).setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly so a holder recycled from row 0 does not keep the stop line.
            helper.getView(R.id.tv_trip_flight_time).setVisibility(View.GONE);
        }
        // The airline code passes through toSafeString before the logo resource id is resolved,
        // and ImageLoader then loads that id into the logo view.
        int iconId = ResourceUtils2.getCompanyIconRes(mContext, StringUtils2.toSafeString(item.airlinecode));
        ImageLoader.getInstance().loadResId(mContext, iconId, ((ImageView) helper.getView(R.id.iv_airline_log)));
        ((AirTextView) helper.getView(R.id.tv_trip_date)).setTextColor(ContextCompat.getColor(mContext, R.color.price_orange_2));
        ((AirTextView) helper.getView(R.id.tv_trip_date)).setText(mContext.getString(R.string.s_700_32));
    }
}
