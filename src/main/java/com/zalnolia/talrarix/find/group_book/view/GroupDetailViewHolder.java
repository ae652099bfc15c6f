/*
 * Fills one flight segment's detail view, taken from a list of segments, when it is constructed.
 * The constructor binds the views, takes flightList at flightIndex, and sets the stop line, a
 * trip-type label and usage link that appear only for the first segment, the transfer time from
 * the previous segment, dates, airports, the code-share airline, and a flight-info line whose
 * aircraft-model part is a tappable link. Taps on the code-share and instruction views reach
 * onClick. A tap on the model link reaches onLinkClick, which opens the model image in a web page
 * or shows an alert. The activity, the chosen segment and the rule inputs are kept for those later
 * callbacks.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

import app.ticket2.TicketBookHelper;

/**
 * Acts as the link listener for its own flight-info text, so it has to outlive the constructor for
 * as long as the view is shown.
 */
@NBSInstrumented
public class GroupDetailViewHolder implements TextLinkUtils.OnLinkClickListener {

    /**
     * Not used for display; onClick passes these three to the rules page when the instruction view
     * is tapped.
     */
    private GroupFlightModel.FfListBean ffListBean;
    private String cabinCode, tripType;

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

    private AppCompatActivity activity;
    /**
     * Segment at flightIndex; onLinkClick reads its model image fields after construction.
     */
    private GroupFlightModel.FfListBean.FlightListBean flightItem;

    /**
     * flightIndex must be a valid index into flightList, and for an index above 0 the previous
     * entry is read too. tripType must not be null, because the String.contains checks below throw
     * on a null argument.
     */
    public GroupDetailViewHolder(AppCompatActivity activity, View rootView, List<GroupFlightModel.FfListBean.FlightListBean> flightList, int flightIndex, String tripType, GroupFlightModel.FfListBean ffListBean, String cabinCode) {
        // Must come first: every view field is null until this bind fills it.
        ButterKnife.bind(this, rootView);
        this.activity = activity;
        this.ffListBean = ffListBean;
        this.cabinCode = cabinCode;
        this.tripType = tripType;

        flightItem = flightList.get(flightIndex);

        if (!TextHelper.isBlankOrNull(flightItem.stopStation)) {
            String stopTime = StringUtils2.toSafeString(flightItem.stopTime);
            // The stop line shows a fixed label, the station name looked up from the code, and the
            // stop time; with no stop station the row is removed from the layout.
            tv_trans_stop.setText(this.activity.getString(2131825407) + "  " + AppConfigHolder.getAppConfig().getStationName(flightItem.stopStation) + " " + stopTime);
        } else {
            tv_trans_stop.setVisibility(View.GONE);
        }

        // set use instruction
        if (flightIndex != 0) {
            // Only the first segment shows the rules link; INVISIBLE keeps its space in the
            // layout, while GONE would not.
            tv_use_instruction.setVisibility(View.INVISIBLE);
        }
        // set trip type
        if (TextHelper.contentEquals3(tripType, "0") && flightIndex == 0) {
            // Trip type "0" on the first segment gets a single fixed label.
            tv_trip_type.setText(this.activity.getString(2131823292));
        } else if ("13".contains(tripType) && flightIndex == 0) {
            // "13".contains is a substring test, so "1", "3" and "13" all reach this branch;
            // isBack then chooses between the two labels.
            if (flightItem.isBack()) {
                tv_trip_type.setText(this.activity.getString(2131821003));
            } else
                tv_trip_type.setText(this.activity.getString(2131822294));
        } else if ("2".contains(tripType) && flightIndex == 0) {
            // Same choice for tripType "2", with its own pair of labels.
            if (flightItem.isBack()) {
                tv_trip_type.setText(this.activity.getString(2131824191));
            } else
                tv_trip_type.setText(this.activity.getString(2131823287));
        } else {
            // Every later segment, and any first segment with another trip type, hides the label.
            tv_trip_type.setVisibility(View.GONE);
        }

        if (flightIndex == 0) {
            // The first segment has no previous leg, so there is no transfer time to show.
            tv_trans_time.setVisibility(View.GONE);
        } else {
            // The wait is read from the previous segment and the station from this segment's
            // origin; for flightIndex 2 it uses flightList[1].flightStopTime and
            // flightList[2].org.
            String staySeconds = StringUtils2.toSafeString(flightList.get(flightIndex - 1).flightStopTime);
            if (!TextHelper.isBlankOrNull(staySeconds)) {
                String arriveAirport = AppConfigHolder.getAppConfig().getStationName(flightItem.org);

              String stringBuilder =
                  this.activity.getString(2131825472) +
                      "  " +
                      arriveAirport +
                      " " +
                      this.activity.getString(2131824481) +
                      staySeconds;
              tv_trans_time.setText(stringBuilder);
            } else {
                // A blank stop time hides the line rather than showing a label with no time.
                tv_trans_time.setVisibility(View.GONE);
            }
        }

        // set depart time
        String dep_date = DateUtils.formatWithWeekday(activity, flightItem.departureDate) + " | " + flightItem.getCabinIdName();
        // Weekday-formatted departure date and cabin name, joined with " | ".
        tv_depart_date.setText(dep_date);
        tv_start_time.setText(flightItem.departureTime);
        tv_end_time.setText(flightItem.arrivalTime);

        // 飞行天数
        String depDate = flightItem.departureDate;
        String arrDate = flightItem.arrivalDate;
        // A day offset is shown only when both dates are real and differ; equal dates or a "--"
        // placeholder on either side leave the view empty. departureDate must not be null, since
        // equals is called on it.
        if (depDate.equals(arrDate) || "--".equals(depDate) || "--".equals(arrDate))
            tv_distance.setText("");
        else
            tv_distance.setText(DateUtils.formatDayDifference(activity, depDate, arrDate));

        // set terminal
        String oTerm = StringUtils2.toSafeString(flightItem.orgTerminal);
        String dTerm = StringUtils2.toSafeString(flightItem.dstTerminal);

        // set airport name
        tv_start_city.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(flightItem.org)) + " " + oTerm);
        // Airport name, a space, then the terminal; a blank terminal leaves only the trailing
        // space.
        tv_end_city.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(flightItem.dst)) + " " + dTerm);

        // set the flight corporation and code share
        if (TextHelper.isBlankOrNull(flightItem.operatingAirline)) {
            // No operating airline: clear the code-share text, icons and background, and hide the
            // airline line.
            tv_code_share.setText("");
            tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_code_share.setBackgroundResource(0);
            tv_share_airline.setVisibility(View.GONE);
        } else if (TextHelper.contentEquals3(flightItem.operatingAirline, "CA")) {
            // Operating airline "CA" gets the same reset as a blank one.
            tv_code_share.setText("");
            tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_code_share.setBackgroundResource(0);
            tv_share_airline.setVisibility(View.GONE);
        } else {
            String operatingAirline = StringUtils2.toSafeString(flightItem.operatingAirline);
            String airName = AppConfigHolder.getAppConfig().getAirlineName(operatingAirline);
            // The airline name and real flight number are joined into one argument, so airline
            // name N and number "123" give "N123", and the second format argument is empty.
            // tv_code_share keeps its layout look in this branch.
            tv_share_airline.setText(this.activity.getString(2131823339, airName + StringUtils2.toSafeString(flightItem.realFlightNo), ""));
        }

        // set model
        String foodtype = StringUtils2.toSafeString(flightItem.foodtype);
        String flightModel = StringUtils2.toSafeString(flightItem.flightModel);
        String planeCompanyName = StringUtils2.toSafeString(flightItem.planeCompanyName);
        String flightModelType = StringUtils2.toSafeString(flightItem.flightModelType);
        String modelAdd = "";
        // The model part goes through getCallbackLinkText so that tapping it reaches onLinkClick.
        // For flightNo "X100", a model part M and foodtype "meal", the text is "X100 | M | meal";
        // each " | " part is dropped when its source is blank.
        if (!TextHelper.isBlankOrNull(flightModel)) {// 非空的话
            modelAdd = " | " + TextLinkUtils.getCallbackLinkText(activity, planeCompanyName + flightModel + FlightTextUtils.wrapInParentheses(flightModelType));
        }
        // flightNo always leads, even when the model part is empty.
        String flightInfo = flightItem.flightNo + modelAdd;
        if (!TextHelper.isBlankOrNull(foodtype)) {// 非空的话
            flightInfo += " | " + foodtype;
        }
        // Registers this object as the callback, so a tap on the model link reaches onLinkClick.
        TextLinkUtils.getInstance().setLinkTextWithCallback(activity, tv_flight_info, flightInfo, this);

        // Puts the operating airline's icon on the flight-info view; the raw field is passed, not
        // the null-safe copy.
        ResourceUtils2.setCompanyIconToView(activity, flightItem.operatingAirline, tv_flight_info);
    }

    /**
     * ButterKnife sends both annotated views here, and the switch tells them apart by view id.
     */
    @OnClick({R.id.tv_code_share, R.id.tv_use_instruction})
    public void onClick(View v) {
        // Paired with the exit call at the end, so both cases are recorded as one click event.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_code_share:
                // The code-share view shows only a fixed alert.
                DialogUtils.showAlertMessage(activity, activity.getString(2131821448));
                break;
            case R.id.tv_use_instruction:
                // Opens the fare rules using the values kept from the constructor.
                TicketBookHelper.openGroupFfRules(activity, ffListBean, cabinCode, tripType);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The tapped content is not used; the link always refers to flightItem's model.
     */
    @Override
    public void onLinkClick(String content) {
        // jump
        if (!TextHelper.isBlankOrNull(flightItem.modelImageUrl) && !TextHelper.isBlankOrNull(flightItem.modelImageName)) {
            WebViewModel webViewModel = new WebViewModel(flightItem.modelImageUrl + flightItem.modelImageName, this.activity.getString(2131820833));
            WebViewActivity.start(this.activity, webViewModel);
        } else {
            // If either field is blank, an alert is shown instead of a page.
            DialogUtils.showAlertMessage(activity, activity.getString(2131825962));
        }
    }
}
