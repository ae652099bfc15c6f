/*
 * Renders one trip segment of a payment or order screen from tripModelList at position. The
 * constructor binds the row's views and fills them in one pass, using the trip's position flag,
 * the page type, coinsFlag and the channel of trainModel. The position flag drives the segment
 * label and the time row. A trip whose flag has no middle part of "1" reads the entry before it
 * for transfer time. Later steps write stops, dates, the day difference, stations, code-share
 * state, a spanned flight info line with a logo, and the cabin text.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.SpannedTextFactory;

import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.extra_package.GarreTraBookSuccessModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFlightAdapter;

import java.util.List;

import order.status.OrderStatusHelper;

import app.ticket3.MailingChecks;

public class HeaderTwoViewHoler {

    /**
     * Shown only when the flag's last two parts match; it is never hidden here, so otherwise its
     * visibility is whatever the layout gives it.
     */
    @BindView(R.id.view_line_top)
    View view_line_top;

    @BindView(R.id.tv_trans_time)
    TextView tv_trans_time;

    @BindView(R.id.tv_trip_type)
    TextView tv_trip_type;

    @BindView(R.id.tv_depart_date)
    TextView tv_depart_date;

    @BindView(R.id.tv_cabin_name)
    TextView tv_cabin_name;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;

    @BindView(R.id.tv_start_city)
    TextView tv_start_city;

    @BindView(R.id.tv_flight_info)
    TextView tv_flight_info;

    @BindView(R.id.tv_code_share)
    TextView tv_code_share;

    @BindView(R.id.tv_share_airline)
    TextView tv_share_airline;

    @BindView(R.id.tv_distance)
    TextView tv_distance;

    @BindView(R.id.tv_trans_stop)
    TextView tv_trans_stop;

    @BindView(R.id.rl_trans_stop)
    RelativeLayout rl_trans_stop;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_end_city)
    TextView tv_end_city;

    public HeaderTwoViewHoler(AppCompatActivity activity, View view, List<PayShowBaseModel.TripModel> tripModelList,
                              int pageType, int position, String coinsFlag, TicketPayShowModel trainModel) {
        // Binding must come first, because every later step writes to the bound fields.
        ButterKnife.bind(this, view);
        // Cast to GarreTraBookSuccessModel only when youGo holds and coinsFlag is "14"; other
        // paths never read it.
        Object orderCreatedModel = trainModel.requestData;
        // There is no bounds check: position must index tripModelList, and the path where youGo is
        // false also reads position - 1.
        PayShowBaseModel.TripModel tripModel = tripModelList.get(position);
        String connectTime = tripModel.connectTime;
        // 有经停
        if (!TextHelper.isBlankOrNull(tripModel.stopStation)) {
            // Each comma-separated stop code becomes one line made of a city name, the stop label
            // and a stop time, and the stop block is shown; with no stops the block is hidden
            // instead.
            String finalString = StringUtils2.toSafeString(tripModel.stopStation);
            // Limit -1 keeps trailing empty entries, so stop codes and stop times line up by
            // index. A stop code without a matching stop time gets an empty time.
            // Two codes with two times give two lines joined by a newline.
            String[] stopCodes = finalString.split(",", -1);
            String finalString2 = StringUtils2.toSafeString(tripModel.getStopTime());
            String[] stopTimes = finalString2.split(",", -1);
            StringBuffer stringBuffer = new StringBuffer();
            // Line breaks go only between entries, so one stop yields a single line.
            for (int i = 0; i < stopCodes.length; i++) {
                if (i != 0) {
                    stringBuffer.append("\n");
                }
                String stopCityName = AppConfigHolder.getAppConfig().getCityName(stopCodes[i]);
                String stopTime = i < stopTimes.length ? stopTimes[i] : "";
                String itemInfo = stopCityName + " " + activity.getString(R.string.ticket_stop_2) + stopTime;
                stringBuffer.append(itemInfo);
            }
            tv_trans_stop.setText(stringBuffer.toString());
            rl_trans_stop.setVisibility(View.VISIBLE);
        } else {
            rl_trans_stop.setVisibility(View.GONE);
        }
        String positionFlag = "";
        boolean youGo = false;
        boolean goOne = false;

        // The flag is split on "-" into three parts. For "2-1-3", positionFlag is "2", youGo is
        // true because the middle part is "1", and goOne is false because "1" differs from "3".
        // With fewer than three parts all three keep their defaults and the row takes the youGo
        // false paths. For example, split drops the trailing empty part of "1-1-", leaving two
        // parts.
        String[] codes = tripModel.getTripPositionFlag().split("-");
        if (codes.length >= 3) {
            positionFlag = codes[0];
            youGo = TextHelper.contentEquals3(codes[1], "1");
            goOne = TextHelper.contentEquals3(codes[1], codes[2]);
        }
        if (goOne) {
            view_line_top.setVisibility(View.VISIBLE);
        }
        // 购票类型
        if (trainModel.isVeldeLixChannel()) {
            if (tripModel.isTrain) {
                tv_trip_type.setText(activity.getString(R.string.ticket_air_train));
            } else {
                tv_trip_type.setText(activity.getString(R.string.ticket_change_cabin));
            }
        } else if (tripModel.change) {  // 换乘航班
            tv_trip_type.setVisibility(View.GONE);
        } else if (pageType == 1 && youGo) {
            tv_trip_type.setText(activity.getString(R.string.ticket_re_turn));
        } else if (pageType == 3 && youGo) {
            if (TextHelper.contentEquals3(positionFlag, "1")) {
                tv_trip_type.setText(activity.getString(R.string.ticket_went));
            } else {
                tv_trip_type.setText(activity.getString(R.string.ticket_back));
            }
        } else if (youGo) {
            if (TextHelper.contentEquals3(coinsFlag, "14")) {
                tv_trip_type.setVisibility(View.GONE);
            } else if (TextHelper.contentEquals3(positionFlag, "1")) {
                tv_trip_type.setText(activity.getString(R.string.ticket_single_1));
            } else if (TextHelper.contentEquals3(positionFlag, "2")) {
                tv_trip_type.setText(activity.getString(R.string.ticket_single_2));
            } else if (TextHelper.contentEquals3(positionFlag, "3")) {
                tv_trip_type.setText(activity.getString(R.string.ticket_single_3));
            } else if (TextHelper.contentEquals3(positionFlag, "4")) {
                tv_trip_type.setText(activity.getString(R.string.ticket_single_4));
            } else if (TextHelper.contentEquals3(positionFlag, "5")) {
                tv_trip_type.setText(activity.getString(R.string.ticket_single_5));
            } else {
                tv_trip_type.setText("--");
            }
        } else {
            tv_trip_type.setVisibility(View.GONE);
        }

        // With youGo and coinsFlag "14", requestData is cast. The row then shows the service text
        // plus description when baggageType equals GarreTraPriceModel.KG, and a fixed message
        // otherwise. Other youGo trips hide the row.
        if (youGo) {  // 时间行
            if (TextHelper.contentEquals3(coinsFlag, "14")) {
                GarreTraBookSuccessModel garreTraBookSuccessModel = (GarreTraBookSuccessModel) orderCreatedModel;
                if (StringUtils.contentEquals2(garreTraBookSuccessModel.baggageType, GarreTraPriceModel.KG)) {
                    String flightName = OrderStatusHelper.getServiceText(activity, 14);
                    String desc = garreTraBookSuccessModel.description;
                    tv_trans_time.setText(flightName + desc);
                } else {
                    tv_trans_time.setText(activity.getString(R.string.ticket_package_discount_change_vip));
                }
            } else {
                tv_trans_time.setVisibility(View.GONE);
            }
        } else {    // 是否有航班中转
            // This path reads the previous entry, so it needs position of at least 1. Flights show
            // the previous trip's flightStopTime at this trip's departure city, while trains show
            // their own connectTime.
            PayShowBaseModel.TripModel lastTripModel = tripModelList.get(position - 1);
            if (!tripModel.isTrain) {
                String flightStopTime = StringUtils2.toSafeString(lastTripModel.flightStopTime);
                if (!TextHelper.isBlankOrNull(flightStopTime)) {
                    String cityCode = tripModel.departCity;
                    String presetName = AppConfigHolder.getAppConfig().getCityName(cityCode);
                    String info = activity.getString(R.string.all_on_transfer) + "  " + presetName + activity.getString(R.string.ticket_stop_2) + flightStopTime;
                    tv_trans_time.setText(info);
                } else {
                    tv_trans_time.setVisibility(View.GONE);
                }
            } else {
                if (!TextHelper.isBlankOrNull(connectTime)) {
                    String info = activity.getString(R.string.ticket_stop) + connectTime;
                    tv_trans_time.setText(info);
                    // Only the train branch sets VISIBLE explicitly; the other visible paths rely
                    // on the layout's default.
                    tv_trans_time.setVisibility(View.VISIBLE);
                } else {
                    tv_trans_time.setVisibility(View.GONE);
                }
            }
        }

        // 起飞终点日期 时间
        String departDate = DateUtils.formatWithWeekday(activity, tripModel.departDate);
        tv_depart_date.setText(departDate);
        tv_start_time.setText(tripModel.departTime);
        tv_end_time.setText(tripModel.arriveTime);

        // 差距
        String startDate = tripModel.departDate;
        String endDate = tripModel.arriveDate;
        // Equal dates, or "--" on either side, leave the distance empty; otherwise DateUtils
        // formats the gap between the two dates.
        if (startDate.equals(endDate) || "--".equals(startDate) || "--".equals(endDate)) {
            tv_distance.setText("");
        } else {
            // 差距日期
            String distance = DateUtils.formatDayDifference(activity, startDate, endDate);
            tv_distance.setText(distance);
        }

        // 出发 到达城市 机场
        String startTerminal = StringUtils2.toSafeString(tripModel.flightTerminal);
        String endTerminal = StringUtils2.toSafeString(tripModel.flightHTerminal);
        // For this channel, station names go through formatStationName with the trip's train flag;
        // other channels always use airport names.
        if (trainModel.isVeldeLixChannel()) {
            String start = StringUtils2.toSafeString(tripModel.departCity);
            tv_start_city.setText(AppConfigHolder.getAppConfig().formatStationName(start, tripModel.isTrain) + " " + startTerminal);
            String end = StringUtils2.toSafeString(tripModel.arriveCity);
            tv_end_city.setText(AppConfigHolder.getAppConfig().formatStationName(end, tripModel.isTrain) + " " + endTerminal);
        } else {
            String start = StringUtils2.toSafeString(tripModel.departCity);
            tv_start_city.setText(AppConfigHolder.getAppConfig().getAirportName(start) + " " + startTerminal);
            String end = StringUtils2.toSafeString(tripModel.arriveCity);
            tv_end_city.setText(AppConfigHolder.getAppConfig().getAirportName(end) + " " + endTerminal);
        }

        // 共享航班
        if (TextHelper.isBlankOrNull(tripModel.operatingAirline)) {
            tv_code_share.setText("");
            tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_code_share.setBackgroundResource(0);
            tv_share_airline.setVisibility(View.GONE);
        } else {
            if (!TextHelper.contentEquals3(tripModel.operatingAirline, "CA") && tripModel.isShowShareCode) {
                String shareAirCode = StringUtils2.toSafeString(tripModel.operatingAirline);
                String shareAirName = AppConfigHolder.getAppConfig().getAirlineName(shareAirCode);
                // The second format argument is passed empty, so only the airline name fills the
                // message.
                tv_share_airline.setText(activity.getString(R.string.ticket_share_info, shareAirName, ""));
                // Either class type found by MailingChecks clears the badge as above; the C type
                // also hides the airline line, while the B type keeps it.
                boolean isCodeB = MailingChecks.isRegisterType3(tripModel.classDesc);
                boolean isCodeC = MailingChecks.isRegisterTypeHuaxia(tripModel.classDesc);
                // 共享B C 舱位 不显示共享航班
                if (isCodeB || isCodeC) {
                    tv_code_share.setText("");
                    tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_code_share.setBackgroundResource(0);
                    if (isCodeC) {
                        tv_share_airline.setVisibility(View.GONE);
                    }
                } else {
                    tv_code_share.setOnClickListener(view1 -> showCodeShareTip(activity, view1));
                }
            } else {
                tv_code_share.setText("");
                tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_code_share.setBackgroundResource(0);
                tv_share_airline.setVisibility(View.GONE);
            }
        }


        // Builds the flight line piece by piece. Each entry of getFlightInfos is added in order,
        // with a tag inserted before the second entry when that entry is not blank. A baggage part
        // follows and, for trains, the cabin name.
        SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.fromSequence("");
        String[] infos = tripModel.getFlightInfos();
        if (infos != null) {
            for (int i = 0; i < infos.length; i++) {
                String info = infos[i];
                if (i == 1 && !TextHelper.isBlankOrNull(info)) {
                    TicketFlightAdapter.appendTalraRixGoTag(activity, spanBuilder);
                }
                spanBuilder.setText(info);
            }
        }
        // 携带行李
        boolean isCarryBag = !TextHelper.isBlankOrNull(tripModel.getBaggLimit());
        if (isCarryBag) {
            // The word "package" is drawn on an orange tag background and followed by the limit.
            // For example, limit "20KG" yields " | ", the tagged word, then " 20KG".
            spanBuilder.setText(" | ").setText("package").setDrawableRes(R.drawable.shape_group_tag_orange_bg).setText(" " + tripModel.getBaggLimit());
        }
        if (tripModel.isTrain) {
            spanBuilder.setText(" | " + StringUtils2.toSafeString(tripModel.cabinName));
        }
        tv_flight_info.setText(spanBuilder.build());
        // 航空公司 logo
        if (!tripModel.isTrain) {
            String showLogoCode = tripModel.operatingAirline;
            ResourceUtils2.setCompanyIconToView(activity, showLogoCode, tv_flight_info);
        } else {
            tv_flight_info.setCompoundDrawablesWithIntrinsicBounds(R.drawable.airline_train, 0, 0, 0);
        }

        // Cabin text is built only for flights, so trains show an empty cabin view. For cabinName
        // "A", child "B" and id "C" it reads "A-B(C)". With an empty cabinName the dash is left
        // out, giving "B(C)", and with no child the text is "A(C)".
        StringBuffer cabinBuffer = new StringBuffer();
        if (!tripModel.isTrain) {
            cabinBuffer.append(StringUtils2.toSafeString(tripModel.cabinName));
            if (!TextHelper.isBlankOrNull(tripModel.cabinChildName)) {
                if (cabinBuffer.toString().length() >= 1) {
                    cabinBuffer.append("-");
                }
                cabinBuffer.append(StringUtils2.toSafeString(tripModel.cabinChildName));
            }
            cabinBuffer.append("(" + StringUtils2.toSafeString(tripModel.cabinId) + ")");
        }
        tv_cabin_name.setText(cabinBuffer);
        // Set last on every path, so this is the listener tv_code_share keeps, replacing any set
        // above.
        tv_code_share.setOnClickListener(view1 -> showCodeShareDetail(activity, view1));
    }

    /**
     * Shows the alert_service_reserve string in a dialog without reading the clicked view.
     */
    private static void showCodeShareTip(AppCompatActivity activity, View view) {
        String alertMsg = activity.getString(R.string.alert_service_reserve);
        DialogUtils.showAlertMessage(activity, alertMsg);
    }

    /**
     * Shows the same alert_service_reserve dialog as showCodeShareTip.
     */
    private static void showCodeShareDetail(AppCompatActivity activity, View view) {
        String alertMsg = activity.getString(R.string.alert_service_reserve);
        DialogUtils.showAlertMessage(activity, alertMsg);
    }
}
