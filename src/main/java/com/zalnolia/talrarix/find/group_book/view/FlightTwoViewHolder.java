/*
 * Fills one result row for a group flight offer that has an outbound leg list and a back leg list.
 * Each half follows the same rules as the one-way row: first leg for departure, last leg for
 * arrival, connection and stop-city text in between, and its own day difference. Price, cabin and
 * seat text and the selection icon are shown once for the whole offer. When isOneWay is false,
 * both halves also get trip-type labels. Binding happens only in the constructor; tapping the row
 * root reports the position to the activity, and tapping the detail area opens the offer's rules.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback7.IntResultListener;
import app.ticket2.TicketBookHelper;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FlightTwoViewHolder {

    @BindView(R.id.tv_flight_date_no)
    TextView tv_flight_date_no;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    @BindView(R.id.tv_depart_time)
    TextView tv_depart_time;
    @BindView(R.id.tv_depart_airport)
    MarqueeTextView tv_depart_airport;

    @BindView(R.id.tv_change_trip)
    TextView tv_change_trip;
    @BindView(R.id.tv_change_city)
    MarqueeTextView tv_change_city;


    @BindView(R.id.tv_arrive_time)
    TextView tv_arrive_time;
    @BindView(R.id.tv_arrive_airport)
    MarqueeTextView tv_arrive_airport;


    /**
     * Views ending in _two show the back trip and are fed from backflightList.
     */
    @BindView(R.id.tv_flight_date_no_two)
    TextView tv_flight_date_no_two;
    @BindView(R.id.tv_distance_two)
    TextView tv_distance_two;
    @BindView(R.id.tv_depart_time_two)
    TextView tv_depart_time_two;
    @BindView(R.id.tv_depart_airport_two)
    MarqueeTextView tv_depart_airport_two;
    @BindView(R.id.tv_change_trip_two)
    TextView tv_change_trip_two;

    @BindView(R.id.tv_change_city_two)
    MarqueeTextView tv_change_city_two;

    @BindView(R.id.tv_arrive_time_two)
    TextView tv_arrive_time_two;
    @BindView(R.id.tv_arrive_airport_two)
    MarqueeTextView tv_arrive_airport_two;

    @BindView(R.id.tv_ticket_price)
    TextView tv_ticket_price;
    @BindView(R.id.tv_ticket_number)
    TextView tv_ticket_number;
    /**
     * Trip-type labels. They are only set when isOneWay is false; otherwise they keep whatever
     * text the layout gives them.
     */
    @BindView(R.id.tv_trip_type)
    TextView tv_trip_type;
    @BindView(R.id.tv_trip_type_two)
    TextView tv_trip_type_two;

    @BindView(R.id.iv_selected)
    ImageView iv_selected;

    /**
     * Row index passed to the activity when the row is tapped.
     */
    private int position = 0;
    private final Activity activity;
    private final GroupFlightModel.FfListBean flightBean;
    private final String searchParamOne;
    private final String searchParamTwo;


    public FlightTwoViewHolder(Activity activity, View view,  GroupFlightModel.FfListBean flightBean,
                               int position, boolean isOneWay, String searchParamOne, String searchParamTwo) {
        ButterKnife.bind(this, view);
        this.position = position;
        this.activity = activity;
        this.flightBean = flightBean;
        this.searchParamOne = searchParamOne;
        this.searchParamTwo = searchParamTwo;


        if (!isOneWay) {
            tv_trip_type.setText(activity.getString(R.string.sp_bzjh_qcwc_tit1));
            tv_trip_type_two.setText(activity.getString(R.string.sp_bzjh_fcwc_tit2));
        }

        // Both flightList and backflightList must hold at least one leg, because get(0) throws on
        // an empty list.
        List<GroupFlightModel.FfListBean.FlightListBean> flightList = flightBean.flightList;
        GroupFlightModel.FfListBean.FlightListBean firstFlight = flightList.get(0);
        GroupFlightModel.FfListBean.FlightListBean lastFlight = flightList.get(flightList.size() - 1);


        List<GroupFlightModel.FfListBean.FlightListBean> backflightList = flightBean.backflightList;
        GroupFlightModel.FfListBean.FlightListBean firstFlightTwo = backflightList.get(0);
        GroupFlightModel.FfListBean.FlightListBean lastFlightTwo = backflightList.get(backflightList.size() - 1);


        String formatShortDate = DateUtils.formatShortDate(activity, firstFlight.departureDate, " ");
        // Outbound connection text. One leg gives empty text, two legs name the second leg's
        // origin city after a resource prefix, and three or more fill a format with legs minus
        // one, so 4 legs show "3".
        if (flightList.size() >= 2) {
            if (flightList.size() >= 3) {
                tv_change_trip.setText(activity.getString(R.string.sp_bzjh_hbljlxt_tit1, flightList.size() - 1 + ""));
            } else {
                tv_change_trip.setText(activity.getString(R.string.sp_bzzw_yjcl_cgs) + AppConfigHolder.getAppConfig().getCityName(lastFlight.org));
            }
        } else {
            tv_change_trip.setText("");
        }

        // Gathers non-blank stopStation values across the outbound legs. With several legs the
        // count plus unit is shown; with one leg, the city of its stop.
        List<String> cityList = new ArrayList<>();

        for (GroupFlightModel.FfListBean.FlightListBean flightListBean : flightList) {

            if (!TextHelper.isBlankOrNull(flightListBean.stopStation)) {
                cityList.add(flightListBean.stopStation);
            }
        }

        if (ListUtils.isNotEmpty(cityList)) {
            if (flightList.size() >= 2) {
                tv_change_city.setText(this.activity.getString(R.string.sp_bzzw_yjcl_cgc) + cityList.size() + this.activity.getString(R.string.indi_global_city_unit));
            } else {
                tv_change_city.setText(this.activity.getString(R.string.sp_bzzw_yjcl_cgc) + AppConfigHolder.getAppConfig().getCityName(cityList.get(0)));
            }

        } else {
            tv_change_city.setText("");
        }


        // The cabin name comes from the first outbound leg and is later joined with the back
        // trip's seat text.
        String safeString1 = StringUtils2.toSafeString(firstFlight.lowClassName);
        tv_flight_date_no.setText(StringUtils2.toSafeString(firstFlight.flightNo) + " | " + formatShortDate);
        tv_depart_time.setText(StringUtils2.toSafeString(firstFlight.departureTime));
        tv_arrive_time.setText(StringUtils2.toSafeString(lastFlight.arrivalTime));
        tv_depart_airport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(firstFlight.org)) + StringUtils2.toSafeString(firstFlight.orgTerminal));
        tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(lastFlight.dst)) + StringUtils2.toSafeString(lastFlight.dstTerminal));
        // The day difference spans the first outbound departure date to the last outbound arrival
        // date.
        tv_distance.setText(DateUtils.formatDayDifference(activity, StringUtils2.toSafeString(firstFlight.departureDate), StringUtils2.toSafeString(lastFlight.arrivalDate)));


        // The same leg-count rule applied to the back legs. For example, 2 back legs show the
        // prefix plus the city of the second back leg's origin.
        if (backflightList.size() >= 2) {
            if (backflightList.size() >= 3) {
                tv_change_trip_two.setText(this.activity.getString(R.string.sp_bzjh_hbljlxt_tit1, backflightList.size() - 1 + ""));
            } else {
                tv_change_trip_two.setText(this.activity.getString(R.string.sp_bzzw_yjcl_cgs) + AppConfigHolder.getAppConfig().getCityName(lastFlightTwo.org));
            }
        } else {
            tv_change_trip_two.setText("");
        }

        // Back-trip stop cities, collected the same way from backflightList.
        List<String> cityListTwo = new ArrayList<>();

        for (GroupFlightModel.FfListBean.FlightListBean flightListBean : backflightList) {

            if (!TextHelper.isBlankOrNull(flightListBean.stopStation)) {
                cityListTwo.add(flightListBean.stopStation);
            }
        }

        if (ListUtils.isNotEmpty(cityListTwo)) {
            if (backflightList.size() >= 2) {
                tv_change_city_two.setText(this.activity.getString(R.string.sp_bzzw_yjcl_cgc) + cityListTwo.size() + this.activity.getString(R.string.indi_global_city_unit));
            } else {
                tv_change_city_two.setText(this.activity.getString(R.string.sp_bzzw_yjcl_cgc) + AppConfigHolder.getAppConfig().getCityName(cityListTwo.get(0)));
            }

        } else {
            tv_change_city_two.setText("");
        }


        // Back-trip date, flight number, times and airports mirror the outbound block but read
        // firstFlightTwo and lastFlightTwo.
        String formatShortDateTwo = DateUtils.formatShortDate(activity, firstFlightTwo.departureDate, " ");
        tv_flight_date_no_two.setText(StringUtils2.toSafeString(firstFlightTwo.flightNo) + " | " + formatShortDateTwo);
        tv_depart_time_two.setText(StringUtils2.toSafeString(firstFlightTwo.departureTime));
        tv_arrive_time_two.setText(StringUtils2.toSafeString(lastFlightTwo.arrivalTime));
        tv_depart_airport_two.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(firstFlightTwo.org)) + StringUtils2.toSafeString(firstFlightTwo.orgTerminal));
        tv_arrive_airport_two.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(lastFlightTwo.dst)) + StringUtils2.toSafeString(lastFlightTwo.dstTerminal));


        // The price is shown once for the whole offer, using the same two-argument template and
        // HTML rendering as the one-way row.
        String priceHeadStr = String.format(activity.getString(R.string.sp_bzjh_dx_tip3), this.activity.getString(R.string.sp_bzjh_cp4), StringUtils2.toSafeString(flightBean.ticketPrice));
        tv_ticket_price.setText(Html.fromHtml(priceHeadStr));

        // Seat text uses the first back leg's seatNum: above 100 it shows a fixed resource string,
        // otherwise the count, so "80" shows 80. A non-numeric value makes new BigDecimal throw
        // NumberFormatException.
        String seatNum = StringUtils2.toDisplayNumber(firstFlightTwo.seatNum);
        BigDecimal decimal1 = new BigDecimal(seatNum);
        BigDecimal decimal2 = new BigDecimal(100);
        String text2 = decimal1.compareTo(decimal2) == 1 ? activity.getString
                (R.string.sp_bzzw_yjcl_kyzwsd) : activity.getString(R.string.sp_bzzw_yjcl_kyzw, seatNum);
        tv_ticket_number.setText(safeString1 + "   " + text2);

        // Back-trip day difference, from the first back departure date to the last back arrival
        // date.
        tv_distance_two.setText(DateUtils.formatDayDifference(activity, StringUtils2.toSafeString(firstFlightTwo.departureDate), StringUtils2.toSafeString(lastFlightTwo.arrivalDate)));


        //加载图标选中状态
        setSelectedIcon(flightBean.isSelected());

    }

    /**
     * INVISIBLE keeps the icon's space reserved, so the row does not reflow when selection
     * changes.
     */
    public void setSelectedIcon(boolean isSelected) {
        iv_selected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }


    @OnClick({R.id.layout_root, R.id.ff_go_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            // Here the whole row root triggers selection. The activity must implement
            // IntResultListener, or the cast throws ClassCastException.
            case R.id.layout_root: {
                ((IntResultListener) activity).onResult(position);
            }
            break;
            // Opens the rules with the full offer, including both directions, and the two search
            // strings as they were passed in.
            case R.id.ff_go_detail: {
                TicketBookHelper.openGroupFfRules(activity, flightBean, searchParamOne, searchParamTwo);
            }
            break;
            default:
                break;
        }

    }
}
