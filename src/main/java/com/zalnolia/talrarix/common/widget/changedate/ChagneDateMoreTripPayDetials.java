/*
 * Fills a date-change payment panel that can hold several flights. The constructor binds the
 * views. It shows the passenger name, an optional masked card number and the certificate data. It
 * hands the flight list to an inner adapter that draws one row per flight. The constructor also
 * sets hasSingleFlight, and the adapter reads it when it binds rows to decide whether to print a
 * trip number. City names, station names and airline icons come from the shared app config and the
 * formatting helpers.
 */
package com.zalnolia.talrarix.common.widget.changedate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.common.CredentialModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDatePayFlight;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePassengerModel;

import java.util.List;

import app.changedate2.ChangeDateFlow;

public class ChagneDateMoreTripPayDetials {
    @BindView(R.id.tv_pay_specials_service_name)
    TextView tv_pay_specials_service_name;
    @BindView(R.id.tv_pay_specials_service_pass_name)
    TextView tv_pay_specials_service_pass_name;
    @BindView(R.id.tv_pay_specials_service_pass_type)
    TextView tv_pay_specials_service_pass_type;
    @BindView(R.id.tv_pay_specials_service_cert_type)
    AirTextView tv_pay_specials_service_cert_type;
    @BindView(R.id.tv_pay_specials_service_cert_id)
    AirTextView tv_pay_specials_service_cert_id;
    @BindView(R.id.recycler_view_pay_change_date)
    RecyclerView recycler_view_pay_change_date;
    @BindView(R.id.tv_pay_zhiyin_card_title)
    TextView tv_pay_zhiyin_card_title;
    @BindView(R.id.tv_pay_zhiyin_card)
    TextView tv_pay_zhiyin_card;
    /**
     * Set by the constructor from the flight count and read by FlightAdapter2.convert; true only
     * when the list holds exactly one flight, so an empty list counts as several.
     */
    private boolean hasSingleFlight = false;

    /**
     * Requires checkModel to carry a passenger; the activity is used here only for string lookup.
     */
    public ChagneDateMoreTripPayDetials(AppCompatActivity activity, View root, ChangeDateCheckPriceModel checkModel) {
        ButterKnife.bind(this, root);
        tv_pay_specials_service_name.setText(activity.getString(R.string.history_change_date));
        // The adapter is attached before hasSingleFlight is set, but RecyclerView binds rows in a
        // later layout pass rather than inside setAdapter, so convert sees the value set a few
        // lines below.
        recycler_view_pay_change_date.setAdapter(new FlightAdapter2(checkModel.getFlightList()));
        tv_pay_specials_service_pass_type.setSelected(true);
        SpecialServicePassengerModel model = checkModel.getPassenger();
        hasSingleFlight = checkModel.getFlightList().size() == 1;
        tv_pay_specials_service_pass_name.setText(model.getName());
        // The card title and the number are revealed together and only for a non-blank card;
        // otherwise both keep the visibility set in the layout.
        if (!TextHelper.isBlankOrNull(checkModel.getZhiYinCard())) {
            tv_pay_zhiyin_card_title.setVisibility(View.VISIBLE);
            tv_pay_zhiyin_card.setVisibility(View.VISIBLE);
            tv_pay_zhiyin_card.setText(TextHelper.maskMiddleDigits(checkModel.getZhiYinCard(), true));
        }
        // With no certificate number, both certificate views are cleared and the type lookup below
        // is skipped.
        if (TextHelper.isBlankOrNull(model.getCert_num())) {
            tv_pay_specials_service_cert_id.setText("");
            tv_pay_specials_service_cert_type.setText("");
            return;
        }
        tv_pay_specials_service_cert_id.setText(TextHelper.maskTail(model.getCert_type(), model.getCert_num()));
        // The loop does not stop at the first match, so if several credentials share the id the
        // last one wins; with no match the type view keeps its current text.
        for (CredentialModel type : AppConfigHolder.getAppConfig().getCredentialList()) {
            if (type.credentialId.equals(model.getCert_type())) {
                tv_pay_specials_service_cert_type.setText(type.credentialType);
            }
        }
    }

    /**
     * Row adapter for ChangeDatePayFlight items, inflating item_pay_more_trip_change_date for each
     * position.
     */
    class FlightAdapter2 extends BaseQuickAdapter<ChangeDatePayFlight, BaseViewHolder> {
        public FlightAdapter2(@Nullable List<ChangeDatePayFlight> data) {
            super(R.layout.item_pay_more_trip_change_date, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChangeDatePayFlight item) {
            // The index is 1-based: adapter position 0 shows trip 1 and position 1 shows trip 2.
            // It is left unset when only one flight exists.
            if (!hasSingleFlight) {
                helper.setText(R.id.tv_trip_index, mContext.getString(R.string.pay_tab_flight_index, helper.getAdapterPosition() + 1));
            }
            // The date line is the flight date, a space and its weekday name. The arrival-day
            // label compares the flight date with the arrive date. Each airport line is the
            // configured city name followed directly by the terminal text.
            helper.setText(R.id.tv_change_date_trip_date, item.getFlightDete() + " "  + DateUtils.getWeekdayNamesNow(item.getFlightDete(), mContext))
                    .setText(R.id.tv_change_date_departure_time, item.getFromTime()).setText(R.id.tv_change_date_arrival_time, item.getToTime())
                    .setText(R.id.tv_pay_specials_service_cabin, ChangeDateFlow.buildFlightTitle(item.getCabinDes(), item.getCabinName(), item.getCabin(), ""))
                    .setText(R.id.tv_change_date_arrival_day, DateUtils.formatDayDifference(mContext, item.getFlightDete(), item.getArriveDate()))
                    .setText(R.id.tv_change_date_departure_airport, AppConfigHolder.getAppConfig().getCityName(item.getFromCity()) + item.getFromTer())
                    .setText(R.id.tv_change_date_arrival_airport, AppConfigHolder.getAppConfig().getCityName(item.getToCity()) + item.getToTer())
                    .setText(R.id.tv_change_date_flight_talk, FlightTextUtils.buildFlightDesc(mContext, item.getAirlinecode() + item.getFlightNo(), item));
            helper.getView(R.id.tv_pay_specials_service_cabin).setVisibility(View.VISIBLE);
            ((AirImageView) helper.getView(R.id.iv_change_date_network_icon)).setImageResource(FlightTextUtils.getNetIconRes(mContext, item.getRealAirLineCode()));
            // Both branches set the visibility because recycled rows keep the state of the flight
            // they last showed; without the GONE branch a stop notice could linger on a nonstop
            // flight.
            if (!TextHelper.isBlankOrNull(item.getStopStation())) {
                String stopStationName = AppConfigHolder.getAppConfig().getStationName(item.getStopStation());
                helper.setText(R.id.tv_change_date_brack_info, mContext.getString(R.string.order_res_hint_23, stopStationName, item.getStopTime()));
                helper.getView(R.id.tv_change_date_brack_info).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_change_date_brack_info).setVisibility(View.GONE);
            }
        }
    }
}
