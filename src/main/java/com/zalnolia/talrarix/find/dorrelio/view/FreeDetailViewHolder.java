/*
 * Fills a layout with one flight segment of a confirmed order, and all of the filling happens in
 * the constructor. It takes the segment by position from the outbound or return list, then sets
 * the trip label, date and cabin, times, day difference, city names with terminals,
 * operating-airline text and a flight-info line with a tappable aircraft-model link. The activity,
 * the segment and the flight model are kept for the later callbacks. A code-share click shows a
 * warning, a usage-instruction click opens a web page chosen by ffType, and the model link ends in
 * onLinkClick.
 */
package com.zalnolia.talrarix.find.dorrelio.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioConfirmModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

import dorrelio.util.DorreLioHelper;

/**
 * 一程信息
 */
@NBSInstrumented
public class FreeDetailViewHolder implements AgreementUtils.OnLinkClickListener {
    @BindView(R.id.tv_trans_time)
    TextView tv_trans_time;
    @BindView(R.id.tv_depart_date)
    TextView tv_depart_date;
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
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_end_city)
    TextView tv_end_city;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_trip_type)
    TextView tv_trip_type;
    @BindView(R.id.tv_trans_stop)
    TextView tv_trans_stop;
    @BindView(R.id.tv_use_instruction)
    TextView tv_use_instruction;

    /**
     * Held together with the fields below so the click handlers and onLinkClick can use them after
     * construction.
     */
    private final AppCompatActivity activity;
    private final String isInternational;
    private final String roundTrip;
    private final DorreLioFlightListModel.FlightSegmentList segment;
    private final DorreLioFlightListModel flightModel;

    /**
     * Binding must come first, since every later step writes to bound views. position must be a
     * valid index into the chosen segment list, or get throws.
     */
    public FreeDetailViewHolder(AppCompatActivity activity, View view, DorreLioConfirmModel model, int position, boolean isDepart) {
        ButterKnife.bind(this, view);
        flightModel = model.mFlightListModel;
        List<DorreLioFlightListModel.FlightSegmentList> segmentList = isDepart ? flightModel.flightSegmentList : flightModel.backFlightSegmentList;
        this.activity = activity;
        isInternational = model.is_international;
        roundTrip = model.roundTrip;
        DorreLioFlightListModel.FlightSegmentList flight = segmentList.get(position);
        segment = flight;
        // The transfer-stop and transfer-time views are always hidden for this holder.
        tv_trans_stop.setVisibility(View.GONE);
        // Only the first segment shows the usage link; INVISIBLE keeps its space so rows stay
        // aligned.
        if (position != 0) {
            tv_use_instruction.setVisibility(View.INVISIBLE);
        }
        // The single-trip check runs first, so the first segment of a single trip shows the
        // one-way label whatever its back flag says; other segments get the return or go label
        // from the flag.
        if (model.isSingle() && position == 0) {
            tv_trip_type.setText(activity.getString(R.string.free_tour_ow));
        } else if (flight.isBackFlag()) {
            tv_trip_type.setText(activity.getString(R.string.balloon_return));
        } else {
            tv_trip_type.setText(activity.getString(R.string.general_go));
        }
        tv_trans_time.setVisibility(View.GONE);
        // For example, a formatted date with weekday followed by " | " and the cabin name.
        String departInfo = DateUtils.formatWithWeekday(activity, flight.departDate) + " | " + flight.getCabinIdName();
        tv_depart_date.setText(departInfo);
        tv_start_time.setText(flight.departTime);
        tv_end_time.setText(flight.arriveTime);
        String depart = flight.departDate;
        String arrival = flight.arriveDate;
        // The day-difference text stays empty when both dates are equal or either one is the "--"
        // placeholder.
        if (depart.equals(arrival) || "--".equals(depart) || "--".equals(arrival)) {
            tv_distance.setText("");
        } else {
            tv_distance.setText(DateUtils.formatDayDifference(activity, depart, arrival));
        }

        String departTermial = ObjectUtils.toSafeString(flight.departTerminal);
        String arrivalTermial = ObjectUtils.toSafeString(flight.arrTerminal);
        // The city name is looked up from the code, followed by a space and the terminal, which
        // toSafeString turns into text when it is absent.
        tv_start_city.setText(AppConfigHolder.getAppConfig().getCityName(ObjectUtils.toSafeString(flight.org)) + " " + departTermial);
        tv_end_city.setText(AppConfigHolder.getAppConfig().getCityName(ObjectUtils.toSafeString(flight.dst)) + " " + arrivalTermial);
        // A blank operator or "CA" clears the code-share text, icon and background and hides the
        // operator line. Any other operator leaves the code-share view as laid out and fills the
        // operator line with that airline's name and the flight number, with "" as the second
        // format argument.
        if (StringUtils2.isBlankOrNull(flight.operatingAirline)) {
            tv_code_share.setText("");
            tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_code_share.setBackgroundResource(0);
            tv_share_airline.setVisibility(View.GONE);
        } else if (StringUtils2.isSame(flight.operatingAirline, "CA")) {
            tv_code_share.setText("");
            tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_code_share.setBackgroundResource(0);
            tv_share_airline.setVisibility(View.GONE);
        } else {
            String operatingAirline = ObjectUtils.toSafeString(flight.operatingAirline);
            String airline = AppConfigHolder.getAppConfig().getAirlineName(operatingAirline) + ObjectUtils.toSafeString(flight.flightNo);
            tv_share_airline.setText(activity.getString(R.string.checkin_ope_des, airline, ""));
        }
        String foodType = ObjectUtils.toSafeString(flight.foodtype);
        String flightModelName = ObjectUtils.toSafeString(flight.flightModel);
        String planeCompanyName = ObjectUtils.toSafeString(flight.planeCompanyName);
        String flightModelType = ObjectUtils.toSafeString(flight.flightModelType);
        // The model part is empty when the model name is blank; otherwise it is " | " plus link
        // text of company, model and the type in parentheses. Example: flight X1, model 737, food
        // meal gives "X1 | <link> | meal".
        String modelInfo = StringUtils2.isBlankOrNull(flightModelName) ? "" : " | " + AgreementUtils.getCallbackLinkText(activity, planeCompanyName + flightModelName + FlightTextUtils.wrapInParentheses(flightModelType));
        String flightInfoText = segment.flightNo + modelInfo;
        flightInfoText = StringUtils2.isBlankOrNull(foodType) ? flightInfoText : flightInfoText + " | " + foodType;
        // Passing this makes taps on the model link call onLinkClick.
        AgreementUtils.getInstance().setLinkTextWithCallback(activity, tv_flight_info, flightInfoText, this);
        // The airline icon comes from the segment's operating airline, which can be blank or "CA"
        // as well.
        ResourceUtils2.setCompanyIconToView(activity, segment.operatingAirline, tv_flight_info);
    }

    @OnClick({R.id.tv_code_share, R.id.tv_use_instruction})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_code_share:
                DialogUtils.showAlertMessage(activity, activity.getString(R.string.code_share_flight_warning));
                break;
            case R.id.tv_use_instruction:

                // ffType "2" opens a fixed page with getFFReq appended. Every other type goes
                // through DorreLioHelper.
                if (StringUtils.equalsSequence(flightModel.ffType, "2")) {
                    WebViewActivity.startWithUrl(activity, "https://m.carrier.example/app/c/invoke/17/353/42/" + flightModel.getFFReq() + "?isTransferRmind=");
                } else {
                    DorreLioHelper.openGroupTourWeb(activity, flightModel, isInternational, roundTrip, "");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The url argument is ignored: the page address is the segment's image URL joined with the
     * image name, and an alert is shown if either part is blank.
     */
    @Override
    public void onLinkClick(String url) {
        if (StringUtils2.isBlankOrNull(segment.modelImageUrl) || StringUtils2.isBlankOrNull(segment.modelImageName)) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.free_tour_empty_air_info));
        } else {
            WebViewModel webViewModel = new WebViewModel(segment.modelImageUrl + segment.modelImageName, activity.getString(R.string.order_state_plane_tag));
            WebViewActivity.start(activity, webViewModel);
        }
    }
}
