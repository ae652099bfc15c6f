/*
 * Binds a round-trip flight offer to a list row. The outbound block is filled from
 * `flightSegmentList` exactly as in the one-way row. A second block is filled from
 * `backFlightSegmentList`, using its first segment as the return departure and its last as the
 * return arrival. Price and seat count come from the offer itself and are shown once for both
 * legs. Share and detail taps behave as in the one-way adapter: a web page opened with the
 * constructor's source page and tag, and the confirm screen opened after a 400 ms delay.
 */
package com.zalnolia.talrarix.find.dorrelio.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

import dorrelio.util.DorreLioHelper;

/**
 * Adapter for round-trip offer rows.
 */
public class DorreLioFlightTwoAdapter extends BaseQuickAdapter<DorreLioFlightListModel, BaseViewHolder> {

    /**
     * Passed unchanged, together with `pageTag`, to the group tour web page on each share tap.
     */
    private final String sourcePage;
    /**
     * Owner of the delayed detail task and the host the confirm screen is opened from.
     */
    private final AppCompatActivity activity;
    private final String pageTag;

    public DorreLioFlightTwoAdapter(AppCompatActivity activity, @Nullable List<DorreLioFlightListModel> data, String sourcePage, String pageTag) {
        super(R.layout.recycler_item_free_tour_flight_two, data);
        this.sourcePage = sourcePage;
        this.activity = activity;
        this.pageTag = pageTag;
    }

    private void onShareClick(DorreLioFlightListModel item, View v) {
        DorreLioHelper.openGroupTourWeb(mContext, item, sourcePage, pageTag, "");
    }

    private void onDetailClick(final DorreLioFlightListModel item, View v) {
        // The confirm screen is opened 400 ms after the tap, not immediately.
        RxTaskHelper.subscribeAfterMillis(activity, 400, l -> openDetailDelayed(item, l));
    }

    /**
     * The Long delivered by the delayed callback is not used.
     */
    private void openDetailDelayed(DorreLioFlightListModel item, Long aLong) throws Exception {
        DorreLioHelper.openConfirm(activity, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DorreLioFlightListModel item) {
        // The outbound views come first; the views whose ids start with "return" belong to the
        // return block.
        TextView takeOff = helper.getView(R.id.flightInfo_take_off);
        TextView flightNo = helper.getView(R.id.flight_info);
        TextView dateRange = helper.getView(R.id.flightInfo_Date);
        TextView depTime = helper.getView(R.id.flightInfo_Time);
        MarqueeTextView depAirport = helper.getView(R.id.flightInfo_Airport);
        TextView stopTip = helper.getView(R.id.flightInfo_stop);
        MarqueeTextView stopStation = helper.getView(R.id.flightInfo_station);
        TextView destTime = helper.getView(R.id.flightInfo_arrivalTime);
        MarqueeTextView destAirport = helper.getView(R.id.flightInfo_arrivalAirport);
        TextView cabin = helper.getView(R.id.flightInfo_Cabin);

        TextView seat = helper.getView(R.id.flightInfo_seat);
        TextView destdateRange = helper.getView(R.id.returnFlightInfo_Date);
        TextView takeOff_return = helper.getView(R.id.returnFlightInfo_take_off);

        TextView flightNo_return = helper.getView(R.id.return_flight_info);
        TextView depTime_return = helper.getView(R.id.returnFlightInfo_Time);
        TextView destTime_return = helper.getView(R.id.returnFlightInfo_arrivalTime);
        MarqueeTextView depAirport_return = helper.getView(R.id.returnFlightInfo_Airport);
        MarqueeTextView destAirport_return = helper.getView(R.id.returnFlightInfo_arrivalAirport);

        TextView over_return = helper.getView(R.id.returnFlightInfo_stop);
        MarqueeTextView stop_return = helper.getView(R.id.returnFlightInfo_station);

        // The two leg headings are fixed strings, set again on each bind.
        takeOff.setText(mContext.getString(R.string.string_go));
        takeOff_return.setText(mContext.getString(R.string.string_go_back));

        List<DorreLioFlightListModel.FlightSegmentList> flightSegments = item.flightSegmentList;
        // Both segment lists must be non-empty; an empty outbound or return list makes `get(0)`
        // throw before anything is shown.
        DorreLioFlightListModel.FlightSegmentList dep = flightSegments.get(0);
        DorreLioFlightListModel.FlightSegmentList dest = flightSegments.get(flightSegments.size() - 1);

        List<DorreLioFlightListModel.FlightSegmentList> backflightSegments = item.backFlightSegmentList;
        DorreLioFlightListModel.FlightSegmentList depReturn = backflightSegments.get(0);
        DorreLioFlightListModel.FlightSegmentList destReturn = backflightSegments.get(backflightSegments.size() - 1);

        // The outbound flight line is dated by the first outbound segment's departure date.
        String fDate = DateUtils.formatShortDate(mContext, dep.departDate, " ");
        // The outbound transfer label follows the count: one segment clears it, two name the city
        // where the last segment starts, and three or more show the transfer count (4 segments
        // give "3").
        if (flightSegments.size() >= 2) {
            if (flightSegments.size() >= 3) {
                String num = (flightSegments.size() - 1) + "";
                stopTip.setText(mContext.getString(R.string.string_over_station_num, num));
            } else {
                stopTip.setText(mContext.getString(R.string.string_over_station) + AppConfigHolder.getAppConfig().getCityName(dest.org));
            }
        } else {
            stopTip.setText("");
        }

        // Non-blank stop stations are collected from every outbound segment.
        List<String> stopList = new ArrayList<>();
        for (DorreLioFlightListModel.FlightSegmentList e : flightSegments) {
            if (!TextHelper.isBlankOrNull(e.stopStation)) {
                stopList.add(e.stopStation);
            }
        }
        if (ListUtils.isNotEmpty(stopList)) {
            // Across several segments, only the stop count is shown. On a single segment, its stop
            // city is named.
            if (flightSegments.size() >= 2) {
                stopStation.setText(
                        mContext.getString(R.string.string_stopover_num, stopList.size() + "", "") +
                                mContext.getString(R.string.string_stop));
            } else {
                stopStation.setText(mContext.getString(R.string.string_over_station_backSlash) +
                        AppConfigHolder.getAppConfig().getCityName(stopList.get(0)));
            }
        } else {
            stopStation.setText("");
        }
        String seat_name = StringUtils2.toSafeString(item.seatName);

        flightNo.setText(StringUtils2.toSafeString(dep.flightNo) + " | " + fDate);
        depTime.setText(StringUtils2.toSafeString(dep.departTime));
        destTime.setText(StringUtils2.toSafeString(dest.arriveTime));
        depAirport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(dep.org)) + StringUtils2.toSafeString(dep.departTerminal));
        destAirport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(dest.dst)) + StringUtils2.toSafeString(dest.arrTerminal));

        // The outbound day span runs from the first segment's departure to the last segment's
        // arrival.
        dateRange.setText(DateUtils.formatDayDifference(mContext, StringUtils2.toSafeString(dep.departDate), StringUtils2.toSafeString(dest.arriveDate)));

        /**
         * 回程信息
         */
        if (backflightSegments.size() >= 2) {
            // The return transfer label applies the same count rule to the return segments, taking
            // the city from the origin of the last return segment.
            if (backflightSegments.size() >= 3) {
                String num = (backflightSegments.size() - 1) + "";
                over_return.setText(mContext.getString(R.string.string_over_station_num, num));
            } else {
                over_return.setText(mContext.getString(R.string.string_over_station) + AppConfigHolder.getAppConfig().getCityName(destReturn.org));
            }
        } else {
            over_return.setText("");
        }

        // Stop stations are collected from the return segments only, separately from the outbound
        // list.
        List<String> stopListReturn = new ArrayList<>();
        for (DorreLioFlightListModel.FlightSegmentList e : backflightSegments) {
            if (!TextHelper.isBlankOrNull(e.stopStation)) {
                stopListReturn.add(e.stopStation);
            }
        }
        if (ListUtils.isNotEmpty(stopListReturn)) {
            // The multi-segment return stopover text is assembled differently from the outbound
            // one: the backslash prefix, then the stop count, then `string_int_station`. The
            // single-segment case matches the outbound format.
            if (backflightSegments.size() >= 2) {
                stop_return.setText(mContext.getString(R.string.string_over_station_backSlash) +
                        stopListReturn.size() + mContext.getString(R.string.string_int_station));
            } else {
                stop_return.setText(mContext.getString(R.string.string_over_station_backSlash)
                        + AppConfigHolder.getAppConfig().getCityName(stopListReturn.get(0)));
            }
        } else {
            stop_return.setText("");
        }
        // The return flight line is dated by the first return segment's departure date.
        String fDateReturn = DateUtils.formatShortDate(mContext, depReturn.departDate, " ");

        flightNo_return.setText(StringUtils2.toSafeString(depReturn.flightNo) + " | " + fDateReturn);
        depTime_return.setText(StringUtils2.toSafeString(depReturn.departTime));
        destTime_return.setText(StringUtils2.toSafeString(destReturn.arriveTime));
        // The return airports come from the first and last return segments, with the terminal
        // appended directly after the name.
        depAirport_return.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(depReturn.org)) + StringUtils2.toSafeString(depReturn.departTerminal));
        destAirport_return.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(destReturn.dst)) + StringUtils2.toSafeString(destReturn.arrTerminal));

        // Price is item-level and shown once for the round trip; the HTML in the formatted
        // resource is parsed for styling.
        cabin.setText(Html.fromHtml(String.format(mContext.getString(R.string.string_money_point), mContext.getString(R.string.string_int_points),
                StringUtils2.toSafeString(item.price))));
        // The seat text uses `string_se_bed_continue` instead of the one-way `string_se_bed`
        // resource.
        seat.setText(seat_name + "   " + mContext.getString(R.string.string_se_bed_continue, StringUtils2.toSafeString(item.seatNum)));
        // The return day span covers the first return departure to the last return arrival, shown
        // in the return block's date view.
        destdateRange.setText(DateUtils.formatDayDifference(mContext, StringUtils2.toSafeString(depReturn.departDate), StringUtils2.toSafeString(destReturn.arriveDate)));

        // The listeners are rebound each time, so a recycled row acts on its current item.
        helper.getView(R.id.btn_share).setOnClickListener(v -> onShareClick(item, v));
        helper.getView(R.id.btn_detail).setOnClickListener(v -> onDetailClick(item, v));
    }
}
