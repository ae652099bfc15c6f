/*
 * Fills one result row for a one-way group flight offer from a FfListBean. Departure details come
 * from the first leg, arrival details from the last leg, and the middle shows the connection count
 * and stop cities. The row also shows the price through an HTML template, the cabin and seat text,
 * the day difference between departure and arrival, and a selection icon taken from the bean. All
 * binding happens once in the constructor. Tapping the select area reports the row position to the
 * hosting activity, and tapping the detail area opens the offer's rules with the two search
 * parameters.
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

public class FlightOneViewHolder {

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

    @BindView(R.id.tv_ticket_price)
    TextView tv_ticket_price;
    @BindView(R.id.tv_ticket_number)
    TextView tv_ticket_number;


    @BindView(R.id.iv_selected)
    ImageView iv_selected;

    /**
     * Row index reported to the activity when this offer is selected.
     */
    private int position = 0;
    private final Activity activity;
    private final GroupFlightModel.FfListBean flightBean;
    private final String searchParamOne;
    private final String searchParamTwo;


    public FlightOneViewHolder(Activity activity, View view, GroupFlightModel.FfListBean flightBean,
                               int position, String searchParamOne, String searchParamTwo) {
        ButterKnife.bind(this, view);
        this.position = position;
        this.activity = activity;
        this.flightBean = flightBean;
        this.searchParamOne = searchParamOne;
        this.searchParamTwo = searchParamTwo;

        // flightList must hold at least one leg, because get(0) throws on an empty list. With a
        // single leg, firstFlight and lastFlight are the same object.
        List<GroupFlightModel.FfListBean.FlightListBean> flightList = flightBean.flightList;
        GroupFlightModel.FfListBean.FlightListBean firstFlight = flightList.get(0);
        GroupFlightModel.FfListBean.FlightListBean lastFlight = flightList.get(flightList.size() - 1);

        // The text depends on the leg count. One leg gives empty text. Two legs give a resource
        // prefix plus the city name of the second leg's origin. Three or more legs fill a format
        // with legs minus one, so 3 legs show "2".
        if (flightList.size() >= 2) {
            if (flightList.size() >= 3) {
                tv_change_trip.setText(activity.getString(R.string.sp_bzjh_hbljlxt_tit1, flightList.size() - 1 + ""));
            } else {
                tv_change_trip.setText(activity.getString(R.string.sp_bzzw_yjcl_cgs) + AppConfigHolder.getAppConfig().getCityName(lastFlight.org));
            }
        } else {
            tv_change_trip.setText("");
        }

        // Collects each leg's non-blank stopStation. A multi-leg offer shows the stop count with a
        // unit string, and a single leg shows the city name of its one stop.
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


        String formatShortDate = DateUtils.formatShortDate(activity, firstFlight.departureDate, " ");
        String safeString1 = StringUtils2.toSafeString(firstFlight.lowClassName);
        tv_flight_date_no.setText(StringUtils2.toSafeString(firstFlight.flightNo) + " | " + formatShortDate);
        tv_depart_time.setText(StringUtils2.toSafeString(firstFlight.departureTime));
        tv_arrive_time.setText(StringUtils2.toSafeString(lastFlight.arrivalTime));
        // Airport names are looked up by code, and the terminal text is appended directly after
        // the name.
        tv_depart_airport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(firstFlight.org)) + StringUtils2.toSafeString(firstFlight.orgTerminal));
        tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(lastFlight.dst)) + StringUtils2.toSafeString(lastFlight.dstTerminal));

        // The template takes two arguments, a label string and the price. Html.fromHtml lets any
        // markup in the template render.
        String priceHeadStr = String.format(activity.getString(R.string.sp_bzjh_dx_tip3),
                this.activity.getString(R.string.sp_bzjh_cp4), StringUtils2.toSafeString(flightBean.ticketPrice));
        tv_ticket_price.setText(Html.fromHtml(priceHeadStr));

        // A seat count above 100 shows a fixed resource string; otherwise the number is formatted
        // in. For example, "150" gives the fixed text, while "100" (compareTo returns 0) shows the
        // count. new BigDecimal throws NumberFormatException if seatNum is not numeric.
        String seatNum = StringUtils2.toDisplayNumber(firstFlight.seatNum);
        BigDecimal bigDecimal1 = new BigDecimal(seatNum);
        BigDecimal bigDecimal2 = new BigDecimal(100);
        String text2 = bigDecimal1.compareTo(bigDecimal2) == 1 ? activity.getString
                (R.string.sp_bzzw_yjcl_kyzwsd) : activity.getString(R.string.sp_bzzw_yjcl_kyzw, seatNum);
        tv_ticket_number.setText(safeString1 + "   " + text2);
        tv_distance.setText(DateUtils.formatDayDifference(activity, StringUtils2.toSafeString(firstFlight.departureDate), StringUtils2.toSafeString(lastFlight.arrivalDate)));
        //判断选中状态
        setSelectedIcon(flightBean.isSelected());
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space reserved, so the row layout does not shift
     * when selection changes.
     */
    public void setSelectedIcon(boolean isSelected) {
        iv_selected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }


    @OnClick({R.id.ff_go_select, R.id.ff_go_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            // The hosting activity must implement IntResultListener, or this cast throws
            // ClassCastException.
            case R.id.ff_go_select: {
                ((IntResultListener) activity).onResult(position);
            }
            break;
            case R.id.ff_go_detail: {
                TicketBookHelper.openGroupFfRules(activity, flightBean, searchParamOne, searchParamTwo);
            }
            break;
            default:
                break;
        }

    }
}
