/*
 * Binds each round-trip group fare into one card with an outbound half and a return half. Each
 * half is filled by the same steps. The first segment gives the flight number, date, departure
 * time and origin airport. The last segment gives the arrival time and destination airport. The
 * segment count picks the transfer text, and the segments' stop stations pick the stopover text.
 * Two buttons act on the bound item: one opens the fare rules with the cities given at
 * construction, and the other waits 400 ms before opening the booking confirmation.
 */
package com.zalnolia.talrarix.find.group_book.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;

import java.util.ArrayList;
import java.util.List;

import app.network.rx.RxTaskHelper;
import app.ticket2.TicketBookHelper;
import app.norvitec.FenvaRaHelper;

public class GroupFlightTwoAdapter extends BaseQuickAdapter<GroupFlightModel.FfListBean, BaseViewHolder> {
    /**
     * Held for the delayed subscription and the confirmation screen; the two cities are only
     * forwarded to the rules screen.
     */
    private AppCompatActivity activity;
    private String departCity, arriveCity;
    private boolean useAltLabels = true;

    public GroupFlightTwoAdapter(AppCompatActivity a, @Nullable List<GroupFlightModel.FfListBean> data, String departCity, String arriveCity) {
        super(2131559765, data);
        this.departCity = departCity;
        this.activity = a;
        this.arriveCity = arriveCity;
    }

    /**
     * Does not refresh any rows, so rows already bound keep their old titles until they are bound
     * again.
     */
    public void setUseAltLabels(boolean s){useAltLabels=s;}

    @Override
    protected void convert(BaseViewHolder helper, GroupFlightModel.FfListBean item) {
        TextView title1 = helper.getView(R.id.status_type);
        TextView dateTv1 = helper.getView(R.id.date_tv1);
        TextView timeTv1 = helper.getView(R.id.time_tv1);
        TextView timeTv2 = helper.getView(R.id.time_tv2);
        TextView fromCityTv = helper.getView(R.id.from_city_tv);
        MarqueeTextView fromAirTv = helper.getView(R.id.from_airport_tv);
        TextView arrowTv = helper.getView(R.id.arrow_tv);
        MarqueeTextView toAirTv = helper.getView(R.id.destination_airport_tv);
        TextView toCityTv = helper.getView(R.id.destination_city_tv);
        TextView priceTv = helper.getView(R.id.ticket_price);
        TextView disTv = helper.getView(R.id.distance_tv);
        TextView title2 = helper.getView(R.id.status_type_return);
        TextView dateTv2 = helper.getView(R.id.date_tv2);
        TextView timeTv1_ = helper.getView(R.id.time_tv1_return);
        TextView timeTv2_ = helper.getView(R.id.time_tv2_return);
        TextView fromCityTv_ = helper.getView(R.id.from_city_tv_return);
        MarqueeTextView fromAirTv_ = helper.getView(R.id.from_airport_tv_return);
        TextView arrowTv_ = helper.getView(R.id.arrow_tv_return);
        MarqueeTextView toAirTv_ = helper.getView(R.id.destination_airport_tv_return);
        TextView toCityTv_ = helper.getView(R.id.destination_city_tv_return);
        
        // The flag only chooses which pair of resource strings titles the outbound and return
        // halves.
        if (useAltLabels){
        	title1.setText(mContext.getString(2131822294));
        	title2.setText(mContext.getString(2131821003));
        } else {
        	title1.setText(mContext.getString(2131823287));
        	title2.setText(mContext.getString(2131824191));
        }
        
        // Both lists must hold at least one segment, because get(0) on an empty list throws; with
        // a single segment the first and last beans are the same object.
        List<GroupFlightModel.FfListBean.FlightListBean> flightList = item.flightList;
        GroupFlightModel.FfListBean.FlightListBean flightsListBean = flightList.get(0);
        GroupFlightModel.FfListBean.FlightListBean endFlightsListBean = flightList.get(flightList.size() - 1);

        List<GroupFlightModel.FfListBean.FlightListBean> backflightList = item.backflightList;
        GroupFlightModel.FfListBean.FlightListBean flightsListBean_ = backflightList.get(0);
        GroupFlightModel.FfListBean.FlightListBean endFlightsListBean_ = backflightList.get(backflightList.size() - 1);

        String date = DateUtils.formatShortDate(mContext, flightsListBean.departureDate, " ");

        // One segment leaves the text blank. Two segments show a prefix plus the city of the
        // second segment's origin. Three or more pass the transfer count, size minus one, to a
        // format string, so four segments give "3".
        if (flightList.size() < 2) {
            fromCityTv.setText("");
        } else if (flightList.size() < 3) {
            fromCityTv.setText(mContext.getString(2131825545)
                    + AppConfigHolder.getAppConfig().getCityName(endFlightsListBean.org));
        } else {
            fromCityTv.setText(mContext.getString(2131825862, (flightList.size() - 1) + ""));
        }

        // Gathers the non-blank stopStation of every outbound segment, in segment order.
        List<String> stopoverCities = new ArrayList<>();
        for (GroupFlightModel.FfListBean.FlightListBean flightsBean : flightList) {
            if (!StringUtils2.isBlankOrNull(flightsBean.stopStation)) {
                stopoverCities.add(flightsBean.stopStation);
            }
        }
        if (ListUtils.isNotEmpty(stopoverCities)) {
            // A single segment with a stop names its first stop city. With more segments, only the
            // stop count is shown, e.g. "2" for two collected stops.
            if (flightList.size() < 2) {
                toCityTv.setText(mContext.getString(2131825407)
                        + AppConfigHolder.getAppConfig().getCityName(stopoverCities.get(0)));
            } else {
                toCityTv.setText(mContext.getString(2131824476, stopoverCities.size() + "", "")
                        + mContext.getString(2131824700));
            }
        } else {
            toCityTv.setText("");
        }

        // The class name comes only from the first outbound segment and is shown later beside its
        // seat count.
        String subClassName = ObjectUtils.toSafeString(flightsListBean.lowClassName);

        dateTv1.setText(ObjectUtils.toSafeString(flightsListBean.flightNo) + " | " + date);
        timeTv1.setText(ObjectUtils.toSafeString(flightsListBean.departureTime));
        // Departure time comes from the first segment and arrival time from the last, so the shown
        // span covers the whole outbound journey.
        timeTv2.setText(ObjectUtils.toSafeString(endFlightsListBean.arrivalTime));
        fromAirTv.setText(AppConfigHolder.getAppConfig().getAirportName(ObjectUtils.toSafeString(flightsListBean.org))
                + ObjectUtils.toSafeString(flightsListBean.orgTerminal));
        toAirTv.setText(AppConfigHolder.getAppConfig().getAirportName(ObjectUtils.toSafeString(endFlightsListBean.dst))
                + ObjectUtils.toSafeString(endFlightsListBean.dstTerminal));

        // Day offset between the first departure date and the last arrival date, passed through
        // toSafeString so null fields reach the formatter as strings.
        disTv.setText(DateUtils.formatDayDifference(mContext,
                        ObjectUtils.toSafeString(flightsListBean.departureDate),
                        ObjectUtils.toSafeString(endFlightsListBean.arrivalDate)));
// return flight
        if (backflightList.size() < 2) {
            fromCityTv_.setText("");
        } else if (backflightList.size() < 3) {
            // Same three-way segment-count rule as the outbound half, applied to the return list.
            fromCityTv_.setText(mContext.getString(2131825545)
                    + AppConfigHolder.getAppConfig().getCityName(endFlightsListBean_.org));
        } else {
            fromCityTv_.setText(mContext.getString(2131825862, (backflightList.size() - 1) + ""));
        }

        List<String> stopoverCities_ = new ArrayList<>();
        for (GroupFlightModel.FfListBean.FlightListBean flightsBean : backflightList) {
            if (!StringUtils2.isBlankOrNull(flightsBean.stopStation)) {
                stopoverCities_.add(flightsBean.stopStation);
            }
        }
        if (ListUtils.isNotEmpty(stopoverCities_)) {
            if (backflightList.size() < 2) {
                toCityTv_.setText(mContext.getString(2131825407)
                        + AppConfigHolder.getAppConfig().getCityName(stopoverCities_.get(0)));
            } else {
                // For several return segments the text is built by joining a prefix, the raw stop
                // count and a suffix, e.g. prefix + "2" + suffix.
                toCityTv_.setText(mContext.getString(2131825407) + stopoverCities_.size()
                        + mContext.getString(2131821406));
            }
        } else {
            toCityTv_.setText("");
        }

        // Reuses the date variable for the return half, formatted from the first return segment.
        date = DateUtils.formatShortDate(mContext, flightsListBean_.departureDate, " ");
        dateTv2.setText(ObjectUtils.toSafeString(flightsListBean_.flightNo) + " | " + date);
        timeTv1_.setText(ObjectUtils.toSafeString(flightsListBean_.departureTime));
        timeTv2_.setText(ObjectUtils.toSafeString(endFlightsListBean_.arrivalTime));
        fromAirTv_.setText(AppConfigHolder.getAppConfig().getAirportName(ObjectUtils.toSafeString(flightsListBean_.org))
                + ObjectUtils.toSafeString(flightsListBean_.orgTerminal));
        toAirTv_.setText(AppConfigHolder.getAppConfig().getAirportName(ObjectUtils.toSafeString(endFlightsListBean_.dst))
                + ObjectUtils.toSafeString(endFlightsListBean_.dstTerminal));
// end of return flight

        priceTv.setText(Html.fromHtml(String.format(mContext.getString(2131825386),
                mContext.getString(2131825332), ObjectUtils.toSafeString(item.ticketPrice))));
        // The outbound class name is paired with the seat count of the first outbound segment.
        arrowTv.setText(subClassName + "   " + mContext.getString(2131825691,
                ObjectUtils.toSafeString(flightsListBean.seatNum)));
        // In the return half this view carries the return day offset, while the outbound one
        // carries class and seat count.
        arrowTv_.setText(DateUtils.formatDayDifference(mContext,
                ObjectUtils.toSafeString(flightsListBean_.departureDate),
                ObjectUtils.toSafeString(endFlightsListBean_.arrivalDate)));

        // Listeners are set again on every bind so that a recycled view always acts on the item it
        // currently shows.
        helper.getView(R.id.rules_and_exp_tv)
                .setOnClickListener(v -> onDetailClick(item, v));
        helper.getView(R.id.group_go_book)
                .setOnClickListener(v -> onBookClick(item, v));
    }

    private void onDetailClick(GroupFlightModel.FfListBean item, View view) {
        TicketBookHelper.openGroupFfRules(mContext, item, departCity, arriveCity);
    }

    private void onBookClick(GroupFlightModel.FfListBean item, View view) {
        // The confirmation opens 400 ms after the tap through a subscription tied to the activity,
        // while the analytics event is sent right away.
        RxTaskHelper.subscribeAfterMillis(activity, 400, l -> onDelayedSelect(item, l));
        AnalyticsTracker.trackEventAsync("TG28");
    }

    /**
     * Receives the timer's emitted value and opens the confirmation with the whole fare item,
     * including both flight lists.
     */
    private void onDelayedSelect(GroupFlightModel.FfListBean item, Long c) throws Exception {
        FenvaRaHelper.openConfirmFromIntent(activity, item);
    }
}
