/*
 * Fills the date-change payment panel when a single flight is involved. The constructor binds the
 * views and writes the first flight's date, cabin, times, airports, duration, day offset, airline
 * icon and flight description straight into fixed views. It then shows the optional masked card
 * number and the passenger's certificate data, which it resolves against the configured credential
 * list.
 */
package com.zalnolia.talrarix.common.widget.changedate;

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
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDatePayFlight;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePassengerModel;

import app.changedate2.ChangeDateFlow;

public class ChagneDateOneTripPayDetials {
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
    @BindView(R.id.tv_pay_zhiyin_card_title)
    TextView tv_pay_zhiyin_card_title;
    @BindView(R.id.tv_pay_zhiyin_card)
    TextView tv_pay_zhiyin_card;

    /**
     * Requires a flight list with at least one entry; only index 0 is read, so any further flights
     * are not shown.
     */
    public ChagneDateOneTripPayDetials(AppCompatActivity activity, View root, ChangeDateCheckPriceModel checkModel) {
        ButterKnife.bind(this, root);
        tv_pay_specials_service_name.setText(R.string.change_date);
        ChangeDatePayFlight flight = checkModel.getFlightList().get(0);
        // The date text is the flight date, a space and the weekday name for that date.
        tv_pay_specials_service_date.setText(flight.getFlightDete() + " " + DateUtils.getWeekdayNamesNow(flight.getFlightDete(), activity));
        tv_pay_specials_service_cabin.setText(ChangeDateFlow.buildFlightTitle(flight.getCabinDes(), flight.getCabinName(), flight.getCabin(), ""));
        tv_pay_specials_service_from_time.setText(flight.getFromTime());
        tv_pay_specials_service_to_time.setText(flight.getToTime());
        // Airports here are resolved with getStationName, and the terminal text is appended with
        // no separator.
        tv_pay_specials_service_from_airport.setText(AppConfigHolder.getAppConfig().getStationName(flight.getFromCity()) + flight.getFromTer());
        tv_pay_specials_service_to_airport.setText(AppConfigHolder.getAppConfig().getStationName(flight.getToCity()) + flight.getToTer());
        // The raw duration value from the flight is turned into display text by formatDuration.
        tv_pay_specials_service_format_time.setText(FlightTextUtils.formatDuration(flight.getFormartTime()));
        // The day-offset label is derived from the departure date and the arrival date, as in the
        // multi-trip rows.
        tv_pay_specials_service_day.setText(DateUtils.formatDayDifference(activity, flight.getFlightDete(), flight.getArriveDate()));
        // Only the selected state is set on the passenger type view; its text comes from the
        // layout.
        tv_pay_specials_service_pass_type.setSelected(true);
        iv_pay_specials_service_company.setImageResource(FlightTextUtils.getNetIconRes(activity, flight.getRealAirLineCode()));
        tv_pay_specials_service_flight.setText(FlightTextUtils.buildFlightDesc(activity, flight.getAirlinecode() + flight.getFlightNo(), flight));
        // The card title and number are shown together only when the card is non-blank; the number
        // is passed through maskMiddleDigits.
        if (!TextHelper.isBlankOrNull(checkModel.getZhiYinCard())) {
            tv_pay_zhiyin_card_title.setVisibility(View.VISIBLE);
            tv_pay_zhiyin_card.setVisibility(View.VISIBLE);
            tv_pay_zhiyin_card.setText(TextHelper.maskMiddleDigits(checkModel.getZhiYinCard(), true));
        }
        SpecialServicePassengerModel model = checkModel.getPassenger();
        tv_pay_specials_service_pass_name.setText(model.getName());
        // A blank certificate number empties both certificate views and returns before the type
        // lookup.
        if (TextHelper.isBlankOrNull(model.getCert_num())) {
            tv_pay_specials_service_cert_id.setText("");
            tv_pay_specials_service_cert_type.setText("");
            return;
        }
        tv_pay_specials_service_cert_id.setText(TextHelper.maskTail(model.getCert_type(), model.getCert_num()));
        // The loop scans the whole list without breaking, so the last matching id sets the type
        // text; with no match the view keeps its existing text.
        for (CredentialModel type : AppConfigHolder.getAppConfig().getCredentialList()) {
            if (type.credentialId.equals(model.getCert_type())) {
                tv_pay_specials_service_cert_type.setText(type.credentialType);
            }
        }
    }
}
