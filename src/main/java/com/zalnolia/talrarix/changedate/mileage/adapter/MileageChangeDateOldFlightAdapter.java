/*
 * Shows a flight from a MileageChangeDateAvailabilityModel in the same row layout as
 * MileageChangeDateNewFlightAdapter, but takes every value from the first segment of the first
 * passenger. Times, date with weekday, airport names and the day difference come from that
 * segment's departure and arrival info. Cabin text, plane model and flight time are filled only in
 * the meal-map branch, and the carrier code is lowercased before the logo lookup.
 */
package com.zalnolia.talrarix.changedate.mileage.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;

import java.util.List;

public class MileageChangeDateOldFlightAdapter extends BaseQuickAdapter<MileageChangeDateAvailabilityModel, BaseViewHolder> {
    public MileageChangeDateOldFlightAdapter(int layoutResId, @Nullable List<MileageChangeDateAvailabilityModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageChangeDateAvailabilityModel item) {
        // Only passenger 0 and segment 0 are read; an empty passenger or segment list makes get(0)
        // throw IndexOutOfBoundsException, so each item needs at least one of each.
        MileageChangeDateAvailabilityModel.PassengerBean.SegmentBean segmentBean = item.getPassenger().get(0).getSegment().get(0);
        helper.setText(R.id.tv_start_time, TextHelper.emptyIfBlank(segmentBean.getDepInfo().getTime()))
                .setText(R.id.tv_end_time, TextHelper.emptyIfBlank(segmentBean.getArriInfo().getTime()))
                .setText(R.id.tv_should_date, TextHelper.emptyIfBlank(segmentBean.getDepInfo().getDate()) + " " + DateUtils.getWeekdayText(segmentBean.getDepInfo().getDate(), mContext.getResources()))
                .setText(R.id.tv_start_airport, AppConfigHolder.getAppConfig().getAirportName(segmentBean.getDepInfo().getAirport()))
                .setText(R.id.tv_end_airport, AppConfigHolder.getAppConfig().getAirportName(segmentBean.getArriInfo().getAirport()))
                .setText(R.id.tv_flight_time, DateUtils.formatDayDifference(mContext, segmentBean.getDepInfo().getDate(), segmentBean.getArriInfo().getDate()));
        MileageChangeDateAvailabilityModel.PassengerBean.SegmentBean.MealMapBean mealMap = segmentBean.getMealMap();
        if (mealMap != null) {
            // The class code is wrapped in parentheses after the cabin description, so description
            // Economy and class Y give Economy(Y).
            helper.setText(R.id.tv_ticket_price, TextHelper.emptyIfBlank(segmentBean.getCabinDes()) + "(" + segmentBean.getClassCode() + ")");
            helper.setText(R.id.tv_plane_model, FlightTextUtils.buildFlightDescText(mContext, segmentBean.getCarrier() + segmentBean.getFlightNo(), mealMap))
                .setText(R.id.tv_plane_time, TextHelper.emptyIfBlank(segmentBean.getMealMap().getFormatTime()));
        }
        ((ImageView) helper.getView(R.id.img_air_logo)).setImageResource(FlightTextUtils.getNetIconRes(mContext, StringUtils2.toSafeString(segmentBean.getCarrier()).toLowerCase()));
    }
}
