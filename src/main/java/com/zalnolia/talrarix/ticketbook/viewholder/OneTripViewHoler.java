/*
 * Fills one flight-segment card from a PayShowBaseModel.TripModel in a single constructor pass. It
 * sets dates, times, airports with terminals, duration, cabin text, the operating-carrier badge, a
 * spanned info line, the day-offset label and a trip-type label picked by productExtendType. No
 * state is kept after construction; the only later behaviour is the share-code badge click, which
 * opens an alert through DialogUtils.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.SpannedTextFactory;

import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.extra_package.GarreTraBookSuccessModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFlightAdapter;

import order.status.OrderStatusHelper;

import app.ticket3.MailingChecks;

public class OneTripViewHoler {
    @BindView(R.id.tv_service_title)
    TextView tv_service_title;
    @BindView(R.id.tv_trip_type)
    TextView tv_trip_type;
    @BindView(R.id.tv_depart_date)
    TextView tv_depart_date;
    @BindView(R.id.tv_cabin_name)
    TextView tv_cabin_name;
    @BindView(R.id.tv_flight_distance)
    TextView tv_flight_distance;
    @BindView(R.id.tv_depart_time)
    TextView tv_depart_time;
    @BindView(R.id.tv_arrive_time)
    TextView tv_arrive_time;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_depart_airport)
    MarqueeTextView tv_depart_airport;
    @BindView(R.id.tv_arrive_airport)
    MarqueeTextView tv_arrive_airport;
    @BindView(R.id.tv_flight_info)
    TextView tv_flight_info;
    @BindView(R.id.tv_code_share)
    TextView tv_code_share;
    @BindView(R.id.tv_share_airline)
    TextView tv_share_airline;

    public OneTripViewHoler(AppCompatActivity activity, View view, PayShowBaseModel.TripModel tripModel, String productExtendType, Object bookModel) {
        ButterKnife.bind(this, view);
        String departDate = tripModel.departDate;
        String arriveDate = tripModel.arriveDate;
        // departDate must be non-null: it is formatted here and compared with equals further down.
        tv_depart_date.setText(DateUtils.formatWithWeekday(activity, departDate));
        tv_depart_time.setText(tripModel.departTime);
        tv_arrive_time.setText(tripModel.arriveTime);
        final String departTerminal = StringUtils2.toSafeString(tripModel.flightTerminal);
        final String arriveTerminal = StringUtils2.toSafeString(tripModel.flightHTerminal);
        // Each airport line is the configured city name, a space, then the terminal.
        tv_depart_airport.setText(AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(tripModel.departCity)) + " " + departTerminal);
        tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(tripModel.arriveCity)) + " " + arriveTerminal);
        tv_flight_distance.setText(TimeFormatUtils.formatMinutes(tripModel.totalTime));
        StringBuffer cabinTextBuff = new StringBuffer();
        // Cabin text example: in a Chinese locale, with cabinName Economy, cabinChildName Y1 and
        // cabinId Y, the result is Economy-Y1(Y). In another locale the same input gives Y1(Y),
        // because there the main name is kept only when no child name exists.
        if (LocaleUtils.isChineseLocale() || TextHelper.isBlankOrNull(tripModel.cabinChildName)) {
            cabinTextBuff.append(StringUtils2.toSafeString(tripModel.cabinName));
        }
        if (!TextHelper.isBlankOrNull(tripModel.cabinChildName)) {
            // The dash is added only when something already precedes the child name, so the text
            // never starts with a dash.
            if (cabinTextBuff.toString().length() >= 1) {
                cabinTextBuff.append("-");
            }
            cabinTextBuff.append(StringUtils2.toSafeString(tripModel.cabinChildName));
        }
        if (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(tripModel.cabinId))) {
            cabinTextBuff.append("(" + StringUtils2.toSafeString(tripModel.cabinId) + ")");
        }
        tv_cabin_name.setText(cabinTextBuff);
        // Each path that does not leave the badge clickable clears its text, compound drawables
        // and background together, so no badge styling remains.
        if (TextHelper.isBlankOrNull(tripModel.operatingAirline)) {
            tv_code_share.setText("");
            tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_code_share.setBackgroundResource(0);
            tv_share_airline.setVisibility(View.GONE);
        } else {
            // The operator line and badge appear only when the operating carrier differs from CA
            // and isShowShareCode is set; otherwise the outcome matches the blank-carrier branch.
            if (!TextHelper.contentEquals3(tripModel.operatingAirline, "CA") && tripModel.isShowShareCode) {
                String shareCode = StringUtils2.toSafeString(tripModel.operatingAirline);
                String realFlight = StringUtils2.toSafeString(tripModel.realFlightNo);
                String airlineName = AppConfigHolder.getAppConfig().getAirlineName(shareCode);
                tv_share_airline.setText(activity.getString(R.string.ticket_operate_airline2, airlineName, realFlight));
                boolean isBusiness = MailingChecks.isRegisterType3(tripModel.classDesc);
                boolean isCodeShare = MailingChecks.isRegisterTypeHuaxia(tripModel.classDesc);
                // For either class type tested above, the badge is cleared. Only the type matched
                // by isRegisterTypeHuaxia also hides the operator line; the other keeps that line
                // visible without a badge.
                if (isBusiness || isCodeShare) {
                    tv_code_share.setText("");
                    tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_code_share.setBackgroundResource(0);
                    if (isCodeShare) {
                        tv_share_airline.setVisibility(View.GONE);
                    }
                } else {
                    // Only this path gives the badge a click action.
                    tv_code_share.setOnClickListener(v -> onShareCodeClick(activity, v));
                }
            } else {
                tv_code_share.setText("");
                tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_code_share.setBackgroundResource(0);
                tv_share_airline.setVisibility(View.GONE);
            }
        }

        // The builder starts from an airline-icon span with empty text, and flight info items are
        // appended to it in array order.
        SpannedTextFactory.SpanBuilder2 infoText = TextBuilderUtils.fromAirlineIcon("");
        String[] flightInfos = tripModel.getFlightInfos();
        if (flightInfos != null) {
            for (int i = 0; i < flightInfos.length; i++) {
                String item = flightInfos[i];
                // A tag span goes in before the item at index 1, but only when that item is
                // non-blank. With a single item, or a blank second one, no tag is added.
                if (i == 1 && !TextHelper.isBlankOrNull(item)) {
                    TicketFlightAdapter.appendTalraRixGoTag(activity, infoText);
                }
                infoText.setText(item);
            }
        }
        // The baggage segment is appended only when a limit exists, after a separator, the word
        // package and its icon.
        if (!TextHelper.isBlankOrNull(tripModel.getBaggLimit())) {
            infoText.setText(" | ")
                    .setText("package")
                    .setDrawableRes(R.drawable.drawable_icon_package)
                    .setText(" " + tripModel.getBaggLimit());
        }
        tv_flight_info.setText(infoText.build());
        // This runs after the text is set and is keyed by the operating carrier field.
        ResourceUtils2.setCompanyIconToView(activity, tripModel.operatingAirline, tv_flight_info);
        // The day-offset label stays empty for a same-day arrival or when either date is the
        // placeholder --; otherwise DateUtils computes it from the two date strings.
        if (departDate.equals(arriveDate) || "--".equals(departDate) || "--".equals(arriveDate)) {
            tv_distance.setText("");
        } else {
            tv_distance.setText(DateUtils.formatDayDifference(activity, departDate, arriveDate));
        }

        // Code 2 is tested with StringUtils.contentEquals2 and the other codes with
        // TextHelper.contentEquals3. Codes 1, 99, 27 and 26 share one label, and any other value
        // falls to the normal label.
        if (StringUtils.contentEquals2(productExtendType, "2")) {
            tv_trip_type.setText(R.string.export_standbay_pass);
        } else if (TextHelper.contentEquals3(productExtendType, "1")
                || TextHelper.contentEquals3(productExtendType, "99")
                || TextHelper.contentEquals3(productExtendType, "27")
                || TextHelper.contentEquals3(productExtendType, "26")) {
            tv_trip_type.setText(R.string.ticket_standbay_pass);
        } else {
            tv_trip_type.setText(R.string.export_normal_pass);
        }
        // "14" overrides the label set above: the trip type is hidden and the service title shown
        // instead. bookModel must then be an GarreTraBookSuccessModel, or the cast throws.
        if (TextHelper.contentEquals3(productExtendType, "14")) {
            tv_trip_type.setVisibility(View.GONE);
            tv_service_title.setVisibility(View.VISIBLE);
            GarreTraBookSuccessModel model = ((GarreTraBookSuccessModel) bookModel);
            // For KG baggage the title joins the service text for code 14 with the model's
            // description, with no separator between them. Any other baggage type shows the fixed
            // extra-package string.
            if (StringUtils.contentEquals2(model.baggageType, GarreTraPriceModel.KG)) {
                tv_service_title.setText(OrderStatusHelper.getServiceText(activity, 14) + model.description);
            } else {
                tv_service_title.setText(activity.getString(R.string.ticket_extra_package));
            }
        }
    }

    /**
     * This method is static and keeps no state; it only shows the share-code explanation in an
     * alert over activity.
     */
    private static void onShareCodeClick(AppCompatActivity activity, View view) {
        DialogUtils.showAlertMessage(activity, activity.getString(R.string.ticket_share_code_content));
    }
}
