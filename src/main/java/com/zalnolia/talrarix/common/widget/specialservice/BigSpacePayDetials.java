/*
 * Fills a payment details view for the big-space check-in service from one
 * CheckInBigSpaceSuccessModel. All the work happens in the constructor: ButterKnife binds the
 * fields first, then the flight, airport, passenger and document texts are each set once, with no
 * later update method. Airport names and credential type labels are looked up in the shared config
 * returned by AppConfigHolder.getAppConfig.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.common.CredentialModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePassengerModel;

import java.util.List;

public class BigSpacePayDetials {

    @BindView(R.id.tv_pay_specials_service_name)
    TextView tv_pay_specials_service_name;
    @BindView(R.id.tv_pay_specials_service_date)
    TextView tv_pay_specials_service_date;
    @BindView(R.id.tv_pay_specials_service_cabin)
    TextView tv_pay_specials_service_cabin;
    @BindView(R.id.tv_pay_specials_service_from_time)
    TextView tv_pay_specials_service_from_time;
    @BindView(R.id.tv_pay_specials_service_to_time)
    TextView tv_pay_specials_service_to_time;
    @BindView(R.id.tv_pay_specials_service_from_airport)
    TextView tv_pay_specials_service_from_airport;
    @BindView(R.id.tv_pay_specials_service_to_airport)
    TextView tv_pay_specials_service_to_airport;
    @BindView(R.id.iv_pay_specials_service_company)
    ImageView iv_pay_specials_service_company;
    @BindView(R.id.tv_pay_specials_service_flight)
    TextView tv_pay_specials_service_flight;

    /**
     * Passenger block: name, type badge, document type and document number.
     */
    @BindView(R.id.tv_pay_specials_service_pass_name)
    TextView tv_pay_specials_service_pass_name;
    @BindView(R.id.tv_pay_specials_service_cert_type)
    AirTextView tv_pay_specials_service_cert_type;
    @BindView(R.id.tv_pay_specials_service_cert_id)
    AirTextView tv_pay_specials_service_cert_id;
    @BindView(R.id.tv_pay_specials_service_format_time)
    TextView tv_pay_specials_service_format_time;
    @BindView(R.id.tv_pay_specials_service_pass_type)
    TextView tv_pay_specials_service_pass_type;
    @BindView(R.id.tv_pay_specials_service_day)
    TextView tv_pay_specials_service_day;

    public BigSpacePayDetials(AppCompatActivity activity, View view, CheckInBigSpaceSuccessModel info) {
        // Binding must come before any setText, since the fields stay null until then; view must
        // contain every @BindView id or binding throws.
        ButterKnife.bind(this, view);

        // The format string receives the service name, the seat number and an empty third
        // argument, and the result is parsed as HTML so markup in the string resource is rendered.
        String name = String.format(activity.getString(R.string.flight_boarding_special_service_order_detail_service_name), activity.getString(R.string.bag_type_big_space), info.getSeatNum(), "");

        tv_pay_specials_service_name.setText(Html.fromHtml(name));
        // Tour date followed by a space and the weekday name computed from the same date.
        tv_pay_specials_service_date.setText(info.getTourDate() + " " + DateUtils.getWeekdayNamesNow(info.getTourDate(), activity));
        tv_pay_specials_service_cabin.setText(info.getCabinName());
        tv_pay_specials_service_from_time.setText(info.getDepartureTime());
        tv_pay_specials_service_to_time.setText(info.getArrive_time());
        // Day offset between the tour date and the arrival date, so overnight flights can show a
        // day shift.
        tv_pay_specials_service_day.setText(DateUtils.formatDayDifference(activity, info.getTourDate(), info.getToDate()));

        // Airport name looked up by city code with the terminal appended directly, without a
        // separator.
        tv_pay_specials_service_from_airport.setText(AppConfigHolder.getAppConfig().getAirportName(info.getFromCity()) + info.getFrom_ter());
        tv_pay_specials_service_to_airport.setText(AppConfigHolder.getAppConfig().getAirportName(info.getToCity()) + info.getTo_ter());

        tv_pay_specials_service_format_time.setText(TextHelper.emptyIfBlank(info.getFormatTime()));
        // Hidden by default; the passenger type check below decides whether it shows.
        tv_pay_specials_service_pass_type.setVisibility(View.GONE);

        // The first two characters of the flight number choose the airline icon, so the flight
        // number must be non-null and at least two characters long or substring throws.
        iv_pay_specials_service_company.setImageResource(FlightTextUtils.getNetIconRes(activity,
                info.getFlightNumber().substring(0, 2)));
        tv_pay_specials_service_flight.setText(FlightTextUtils.buildFlightSummary(info.getFlightNumber(),
                info));

        // Passenger model must be non-null; "ADT" shows the main passenger text selected, "CHD"
        // shows the child text unselected, and a blank or any other type hides the badge.
        SpecialServicePassengerModel passengerModel = info.getPassengerModel();
        String passenger_type = passengerModel.getPassenger_type();
        if (TextHelper.isBlankOrNull(passenger_type)) {
            tv_pay_specials_service_pass_type.setVisibility(View.GONE);
        } else {
            if ("ADT".equals(passenger_type)) {
                tv_pay_specials_service_pass_type.setVisibility(View.VISIBLE);
                tv_pay_specials_service_pass_type.setText(activity.getString(R.string.layout_etc_plan_bookpassager_mainpassager));
                tv_pay_specials_service_pass_type.setSelected(true);
            } else if ("CHD".equals(passenger_type)) {
                tv_pay_specials_service_pass_type.setVisibility(View.VISIBLE);
                tv_pay_specials_service_pass_type.setText(activity.getString(R.string.child));
                tv_pay_specials_service_pass_type.setSelected(false);
            } else {
                tv_pay_specials_service_pass_type.setVisibility(View.GONE);
            }
        }
        tv_pay_specials_service_pass_name.setText(passengerModel.getName());
        if ("C".equals(passengerModel.getCert_type())) {
            tv_pay_specials_service_cert_id.setText(TextHelper.emptyIfBlank(passengerModel.getCert_num()));
        } else {
            tv_pay_specials_service_cert_id.setText(TextHelper.emptyIfBlank(passengerModel.getCert_num()));
        }

        // Linear scan for the first credential whose credentialId equals the passenger's cert
        // type; with no match the view keeps its layout text, and each credentialId must be
        // non-null for equals to be called.
        List<CredentialModel> list = AppConfigHolder.getAppConfig().getCredentialList();
        for (CredentialModel credentialModel : list) {
            if (credentialModel.credentialId.equals(passengerModel.getCert_type())) {
                tv_pay_specials_service_cert_type.setText(credentialModel.credentialType);
                break;
            }
        }
    }


}
