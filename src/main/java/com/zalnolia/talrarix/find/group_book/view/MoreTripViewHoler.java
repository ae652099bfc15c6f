/*
 * Fills one row of a multi-trip itinerary: the trip label, departure weekday and times, a
 * day-difference marker, and a spanned summary with cities, an optional baggage badge and the
 * cabin. All of it happens in the constructor, which reads tripType from the activity's intent
 * extras to pick the label wording. Besides setting views it writes the combined flight-number
 * text and the cabin name back onto the flight model. An exception in the main block is logged and
 * leaves the row partly filled.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.SpannedTextFactory;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPkgFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;

public class MoreTripViewHoler {
    @BindView(R.id.tv_trip_type)
    TextView tv_trip_type;
    @BindView(R.id.tv_depart_week)
    TextView tv_depart_week;
    @BindView(R.id.tv_flight_info)
    TextView tv_flight_info;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    /**
     * position is compared with goSize: rows past goSize get return wording, and tripSize only
     * decides whether that return label carries a number.
     */
    public MoreTripViewHoler(AppCompatActivity activity, View view, GroupFlightModel.FfListBean.FlightListBean flight, int goSize, int position, int tripSize) {
        ButterKnife.bind(this, view);
        // Without LinkMovementMethod the baggage ClickableSpan would not receive taps.
        tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());

        String dateStr = flight.departureDate;
        String dateStrReturn = flight.arrivalDate;
        // The day marker appears only when the two dates differ and neither is "--"; if either is
        // "--", tv_distance is left empty.
        boolean isTwoDay = !dateStr.equals(dateStrReturn) && !"--".equals(dateStr) && !"--".equals(dateStrReturn);
        if (isTwoDay) {
            tv_distance.setText(DateUtils.formatDayDifference(activity, dateStr, dateStrReturn));
        } else {
            tv_distance.setText("");
        }
        Bundle mBundle = activity.getIntent().getExtras();
        String tripType = mBundle.getString("tripType");
        //日期星期
        try {
            String departureTime = flight.departureTime;
            String arrivalTime = flight.arrivalTime;
            String departDate = DateUtils.formatWithWeekday(activity, dateStr);
            tv_depart_week.setText(departDate + "  " + departureTime + " - " + arrivalTime);
            String textkey = "";
            // tripType "0" labels every row one-way plus position, "2" uses the extra go/back
            // strings and any other value the plain go/back strings. With tripType "1", goSize 2
            // and tripSize 3: position 1 gives the one-way label + "1", position 3 gives the bare
            // back label since goSize + 1 equals tripSize; with tripSize 4, position 4 gives the
            // back label + "2".
            if ("0".equals(tripType)) {
                textkey = activity.getString(R.string.string_one_ways) + position;
            } else if ("2".equals(tripType)) {
                textkey = position > goSize ? (goSize + 1 == tripSize ? activity.getString(R.string.string_extra_back) :
                        (activity.getString(R.string.string_extra_back) + (position - goSize))) :
                        goSize == 1 ? activity.getString(R.string.string_multiple_go) : (activity.getString(R.string.string_multiple_go) + position);
            } else {
                textkey = position > goSize ? (goSize + 1 == tripSize ? activity.getString(R.string.string_back) :
                        (activity.getString(R.string.string_back) + (position - goSize))) :
                        goSize == 1 ? activity.getString(R.string.string_one_ways) : (activity.getString(R.string.string_one_ways) + position);
            }
            tv_trip_type.setText(textkey);

            // The displayed summary starts with origin and destination city names, not the flight
            // number.
            String orgDstText = AppConfigHolder.getAppConfig().getAirportCityName(flight.org) + " - " + AppConfigHolder.getAppConfig().getAirportCityName(flight.dst);
            //文本内容
            String flightModel = StringUtils2.toSafeString(flight.flightModel);
            String planeCompanyName = StringUtils2.toSafeString(flight.planeCompanyName);
            String planeCompanyType = FlightTextUtils.wrapInParentheses(StringUtils2.toSafeString(flight.flightModelType));
            String foodtype = StringUtils2.toSafeString(flight.foodtype);
            String noteText = StringUtils2.toSafeString(flight.flightNo);
            SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.fromSequence(orgDstText);
            //机型
            StringBuffer nameTexts = new StringBuffer();
            nameTexts.append(noteText);
            if (!TextHelper.isBlankOrNull(flightModel)) {
                nameTexts.append(" | " + planeCompanyName + flightModel + planeCompanyType);
            }
            //餐食
            if (!TextHelper.isBlankOrNull(foodtype)) {
                nameTexts.append(" | " + foodtype);
            }

            flight.setFlightNoType(nameTexts.toString());

            //行李
            String atl = flight.getFreeBaggageAllow();

            //舱位
            String cabinName = StringUtils2.toSafeString(flight.lowClassName) + "(" + StringUtils2.toSafeString(flight.seatClass) + ")";
            // The same "lowClassName(seatClass)" text ends the displayed summary and is stored on
            // the model.
            flight.setCabinIdName(cabinName);

            // The baggage segment is added only when an allowance exists, and it becomes tappable
            // only when the flight asks for the baggage dialog.
            if (!TextHelper.isBlankOrNull(atl)) {
                spanBuilder.setText(" | ").setText("package")
                        .setDrawableRes(com.zalnolia.talrarix.R.drawable.ic_package_baggage).setText(" " + atl).setImageCircle(true);
                if (flight.isShowPkgDialog()) {
                    spanBuilder.setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            NBSActionInstrumentation.onClickEventEnter(widget, this);
                            // Opens the baggage dialog for this flight's freeBaggageAllowUrl.
                            DialogPkgFragment.show(activity, flight.freeBaggageAllowUrl);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            }
            spanBuilder.setText(" | " + cabinName);


            tv_flight_info.setText(spanBuilder.build());

        } catch (Exception e) {
            Log.e("MoreTripViewHoler", "Failed to fill trip row", e);
        }

    }
}
