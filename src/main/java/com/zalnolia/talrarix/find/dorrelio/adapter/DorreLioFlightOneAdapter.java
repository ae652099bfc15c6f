/*
 * Binds a one-way flight offer to a list row. `convert` treats the first segment of
 * `flightSegmentList` as the departure and the last segment as the arrival. From the segment count
 * and the segments' stop stations it builds the transfer and stopover labels, then fills in flight
 * number, date, times, airports, price and seats. The share button opens a web page through
 * DorreLioHelper using the source page and tag given to the constructor. The detail button opens
 * the confirm screen after a 400 ms delay scheduled against the activity.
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

public class DorreLioFlightOneAdapter extends BaseQuickAdapter<DorreLioFlightListModel, BaseViewHolder> {

    /**
     * Passed unchanged, together with `pageTag`, to the group tour web page on each share tap.
     */
    private final String sourcePage;
    /**
     * Held for the delayed detail step: it is the owner given to RxTaskHelper and the host that
     * DorreLioHelper opens the confirm screen from.
     */
    private final AppCompatActivity activity;
    private final String pageTag;

    public DorreLioFlightOneAdapter(AppCompatActivity activity, @Nullable List<DorreLioFlightListModel> data, String sourcePage, String pageTag) {
        super(R.layout.recycler_item_free_tour_flight_one, data);
        this.sourcePage = sourcePage;
        this.activity = activity;
        this.pageTag = pageTag;
    }

    private void onShareClick(DorreLioFlightListModel item, View v) {
        DorreLioHelper.openGroupTourWeb(mContext, item, sourcePage, pageTag, "");
    }

    private void onDetailClick(final DorreLioFlightListModel item, View v) {
        // The confirm screen is opened 400 ms after the tap rather than at once.
        RxTaskHelper.subscribeAfterMillis(activity, 400, l -> openDetailDelayed(item, l));
    }

    /**
     * The Long from the delayed callback is ignored; only the item is used.
     */
    private void openDetailDelayed(DorreLioFlightListModel item, Long aLong) throws Exception {
        DorreLioHelper.openConfirm(activity, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DorreLioFlightListModel item) {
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
        List<DorreLioFlightListModel.FlightSegmentList> flightSegments = item.flightSegmentList;

        // The segment list must not be empty, or `get(0)` throws. With one segment, `dep` and
        // `dest` are the same object.
        DorreLioFlightListModel.FlightSegmentList dep = flightSegments.get(0);
        DorreLioFlightListModel.FlightSegmentList dest = flightSegments.get(flightSegments.size() - 1);
        // The transfer label depends on the segment count. One segment clears it. Two segments
        // show the connecting city, which is the origin of the last segment. Three or more show
        // the number of transfers; for example, 3 segments give num "2".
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

        // Gathers the non-blank stop stations from every segment, so a stop on any leg counts.
        List<String> stopList = new ArrayList<>();
        for (DorreLioFlightListModel.FlightSegmentList e : flightSegments) {
            if (!TextHelper.isBlankOrNull(e.stopStation)) {
                stopList.add(e.stopStation);
            }
        }
        if (ListUtils.isNotEmpty(stopList)) {
            // With two or more segments, only the number of stops is shown; for example, two stops
            // over three segments put "2" into `string_stopover_num` with `string_stop` appended.
            // With a single segment, the city of its one stop is named instead.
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

        // The flight number line carries the departure date of the first segment.
        String fDate = DateUtils.formatShortDate(mContext, dep.departDate, " ");
        String seat_name = StringUtils2.toSafeString(item.seatName);

        flightNo.setText(StringUtils2.toSafeString(dep.flightNo) + " | " + fDate);
        depTime.setText(StringUtils2.toSafeString(dep.departTime));
        destTime.setText(StringUtils2.toSafeString(dest.arriveTime));
        // The terminal is appended straight after the airport name with no separator; the last
        // segment supplies the arrival side below.
        depAirport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(dep.org)) + StringUtils2.toSafeString(dep.departTerminal));
        destAirport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(dest.dst)) + StringUtils2.toSafeString(dest.arrTerminal));

        // The price is formatted into a string resource and then parsed by Html.fromHtml, so
        // markup in that resource styles the price text.
        cabin.setText(Html.fromHtml(String.format(mContext.getString(R.string.string_money_point), mContext.getString(R.string.string_int_points),
                StringUtils2.toSafeString(item.price))));
        seat.setText(seat_name + "   " + mContext.getString(R.string.string_se_bed, StringUtils2.toSafeString(item.seatNum)));

        // The day span runs from the first segment's departure date to the last segment's arrival
        // date.
        dateRange.setText(DateUtils.formatDayDifference(mContext, StringUtils2.toSafeString(dep.departDate), StringUtils2.toSafeString(dest.arriveDate)));
        // The listeners are set again on every bind, so a recycled row acts on the item it
        // currently shows.
        helper.getView(R.id.btn_share).setOnClickListener(v -> onShareClick(item, v));
        helper.getView(R.id.btn_detail).setOnClickListener(v -> onDetailClick(item, v));
    }
}
