/*
 * Binds one row per fare option in a group flight search. Each row is built from the option's list
 * of flight segments: the first segment gives flight number, date, departure airport, cabin and
 * seats, and the last gives arrival. Tapping detail opens the fare rules with the search's origin
 * and destination codes. Tapping select records an analytics event and, 400 ms later, opens order
 * confirmation for the option through the activity. The activity passed in is used both to start
 * the confirmation screen and to own the delayed task.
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
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;

import app.network.rx.RxTaskHelper;
import app.ticket2.TicketBookHelper;
import app.norvitec.FenvaRaHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupFlightOneAdapter extends BaseQuickAdapter<GroupFlightModel.FfListBean, BaseViewHolder> {

    private String originCode;
    private AppCompatActivity activity;
    private String destinationCode;

    public GroupFlightOneAdapter(AppCompatActivity activity, @Nullable List<GroupFlightModel.FfListBean> data, String originCode, String destinationCode) {
        super(R.layout.item_fnes_date, data);
        this.originCode = originCode;
        this.activity = activity;
        this.destinationCode = destinationCode;
    }

    private void openFlightDetail(GroupFlightModel.FfListBean item, View view) {
        TicketBookHelper.openGroupFfRules(mContext, item, originCode, destinationCode);
    }

    /**
     * Runs as the delayed callback. The tick value is not used, and the declared exception lets
     * the call site pass it as a lambda that may throw.
     */
    private void openTicketOrder(GroupFlightModel.FfListBean item, Long aLong) throws Exception {
        FenvaRaHelper.openConfirmFromIntent(activity, item);
    }

    private void onSelectClick(GroupFlightModel.FfListBean item, View view) {
        // The 400 ms delay is tied to the activity through RxTaskHelper. The analytics event is
        // sent at once, before the screen opens.
        RxTaskHelper.subscribeAfterMillis(activity, 400, aLong -> openTicketOrder(item, aLong));
        AnalyticsTracker.trackEventAsync("TG28");
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupFlightModel.FfListBean item) {
        TextView tv_flightNo = helper.getView(R.id.tv_flightNo);
        TextView tv_startEnd = helper.getView(R.id.tv_startEnd);
        TextView tv_departureTime = helper.getView(R.id.tv_departureTime);
        MarqueeTextView tv_orgDepartureTime = helper.getView(R.id.tv_orgDepartureTime);
        TextView tv_transit = helper.getView(R.id.tv_transit);
        MarqueeTextView tv_transit_site = helper.getView(R.id.tv_transit_site);
        TextView tv_arrivalTime = helper.getView(R.id.tv_arrivalTime);
        MarqueeTextView tv_orgArrivalTime = helper.getView(R.id.tv_orgArrivalTime);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_office = helper.getView(R.id.tv_office);
        List<GroupFlightModel.FfListBean.FlightListBean> list = item.flightList;
        // flightList must hold at least one segment, or get(0) throws. With a single segment,
        // firstFlight and lastFlight are the same object.
        GroupFlightModel.FfListBean.FlightListBean firstFlight = list.get(0);
        GroupFlightModel.FfListBean.FlightListBean lastFlight = list.get(list.size() - 1);
        // With two segments, the transfer city is the last segment's origin. With three or more,
        // only a count of transfers is shown: 3 segments gives "2".
        if (list.size() >= 2) {
            if (list.size() >= 3) {
                tv_transit.setText(mContext.getString(R.string.more_site, "" + (list.size() - 1)));
            } else {
                tv_transit.setText(mContext.getString(R.string.change_site) + AppConfigHolder.getAppConfig().getCityName(lastFlight.org));
            }
        } else {
            tv_transit.setText("");
        }
        List<String> stopList = new ArrayList<>();
        // Collects every non-blank stop station across all segments.
        for (GroupFlightModel.FfListBean.FlightListBean bean : list) {
            if (!TextHelper.isBlankOrNull(bean.stopStation)) {
                stopList.add(bean.stopStation);
            }
        }
        if (ListUtils.isNotEmpty(stopList)) {
            // Multi-segment rows show only the number of stops. A single segment names its first
            // stop's city.
            if (list.size() >= 2) {
                tv_transit_site.setText(mContext.getString(R.string.intermediate_stop, "" + (stopList.size()), "") + mContext.getString(R.string.station_few));
            } else {
                tv_transit_site.setText(mContext.getString(R.string.middle_station) + AppConfigHolder.getAppConfig().getCityName(stopList.get(0)));
            }
        } else {
            tv_transit_site.setText("");
        }
        String startDate = DateUtils.formatShortDate(mContext, firstFlight.departureDate, " ");
        String office = StringUtils2.toSafeString(firstFlight.lowClassName);
        tv_flightNo.setText(StringUtils2.toSafeString(firstFlight.flightNo) + " | " + startDate);
        tv_departureTime.setText(StringUtils2.toSafeString(firstFlight.departureTime));
        tv_arrivalTime.setText(StringUtils2.toSafeString(lastFlight.arrivalTime));
        tv_orgDepartureTime.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(firstFlight.org)) + StringUtils2.toSafeString(firstFlight.orgTerminal));
        tv_orgArrivalTime.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(lastFlight.dst)) + StringUtils2.toSafeString(lastFlight.dstTerminal));
        tv_price.setText(Html.fromHtml(String.format(mContext.getString(R.string.group_buy_head_price_f),
                mContext.getString(R.string.RMB), StringUtils2.toSafeString(item.ticketPrice))));
        tv_office.setText(office + "   " + mContext.getString(R.string.inventory, StringUtils2.toSafeString(firstFlight.seatNum)));
        String finalStartDate = StringUtils2.toSafeString(firstFlight.departureDate);
        String finalStartEnd = StringUtils2.toSafeString(lastFlight.arrivalDate);
        // The day-difference label is based on the first segment's departure date and the last
        // segment's arrival date, so an overnight arrival is shown.
        String normalDate = DateUtils.formatDayDifference(mContext, finalStartDate, finalStartEnd);
        tv_startEnd.setText(normalDate);
        // Listeners are set again on each bind so that a recycled row acts on the item it
        // currently shows.
        helper.getView(R.id.tv_detail).setOnClickListener(view -> openFlightDetail(item, view));
        helper.getView(R.id.tv_select).setOnClickListener(view -> onSelectClick(item, view));
    }
}
