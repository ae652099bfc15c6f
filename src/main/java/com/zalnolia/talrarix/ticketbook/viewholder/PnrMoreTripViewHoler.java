/*
 * Fills one leg row of a multi-leg booking from a FlightsBean. The constructor binds the views and
 * writes the date and time line and a day-difference label. It then picks a leg label from the
 * search type and the leg index, and calls bindFlightInfo for the route and flight details line.
 * bindFlightInfo also writes two derived strings back onto the bean through setFlightNoType and
 * setCabinIdName, so code that later reads the bean sees them. All of the work runs once, inside
 * the constructor.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;

public class PnrMoreTripViewHoler {

    @BindView(R.id.tv_trip_type)
    TextView tv_trip_type;
    @BindView(R.id.tv_depart_week)
    TextView tv_depart_week;
    @BindView(R.id.tv_flight_info)
    TextView tv_flight_info;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    /**
     * itemCount works as a leg index: 0 marks the first leg and any other value a later one.
     * searchType "1" selects the outbound/return labels, and any other value the first/other-leg
     * labels. For example, searchType "1" with itemCount 2 gives ticket_back_way.
     */
    public PnrMoreTripViewHoler(AppCompatActivity activity, View itemView, TicketPnrModel.FlightsBean data, int itemCount,
                                String searchType) {
        // Binding must come first, because every later setText uses the fields it assigns.
        ButterKnife.bind(this, itemView);
        // The day-difference label shows only when the two plan dates differ and neither one is
        // the "--" placeholder. Equal dates, or "--" on either side, set it to empty text.
        String departDate = data.flightDepdatePlan;
        String arrivalDate = data.flightArrdatePlan;
        // 跨天到了
        if (!departDate.equals(arrivalDate) && !"--".equals(departDate) && !"--".equals(arrivalDate)) {
            tv_distance.setText(DateUtils.formatDayDifference(activity, departDate, arrivalDate));
        } else {
            tv_distance.setText("");
        }
        // If time parsing, date formatting or bindFlightInfo throws, the exception is caught and
        // dropped and the remaining steps are skipped. For example, a parse failure leaves the
        // trip type and flight info unset, while the day-difference label above is already
        // written.
        try {
            String departTime = DateUtils.parseString(data.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            String arriveTime = DateUtils.parseString(data.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            String dateTime = DateUtils.formatWithWeekday(activity, departDate);
            tv_depart_week.setText(dateTime + "  " + departTime + " - " + arriveTime);
            String tripTypeText;
            if ("1".equals(searchType)) {
                if (itemCount == 0) {
                    // 去程
                    tripTypeText = activity.getString(R.string.ticket_go_way);
                } else {
                    // 返程
                    tripTypeText = activity.getString(R.string.ticket_back_way);
                }
            } else {
                if (itemCount == 0) {
                    tripTypeText = activity.getString(R.string.ticket_first_way);
                } else {
                    tripTypeText = activity.getString(R.string.ticket_other_way);
                }

            }
            tv_trip_type.setText(tripTypeText);
            bindFlightInfo(activity, data);
        } catch (Exception ignored) {
        }
    }

    private void bindFlightInfo(AppCompatActivity activity, TicketPnrModel.FlightsBean data) {
        String flightDepName = AppConfigHolder.getAppConfig().getCityName(data.flightDep);
        String flightArrName = AppConfigHolder.getAppConfig().getCityName(data.flightArr);
        String title = flightDepName + " - " + flightArrName;

        String airLine = StringUtils2.toSafeString(data.flightModel);
        String airLineType = StringUtils2.toSafeString(data.flightModelType);
        String airLineFood = StringUtils2.toSafeString(data.foodType);
        String airNo = StringUtils2.toSafeString(data.flightNo);
        // The displayed line starts with "departure city - arrival city", may add a baggage
        // segment, and always ends with " | " plus the cabin name.
        SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromSequence(title);
        // flightTypeStr is not shown here; it is only stored on the bean. For flightNo "AB123",
        // model "737" and food "Meal" it becomes "AB123 | 737" plus the wrapped type plus " |
        // Meal". A blank model or food drops that segment.
        StringBuffer flightTypeStr = new StringBuffer();
        flightTypeStr.append(airNo);
        if (!TextHelper.isBlankOrNull(airLine)) {
            flightTypeStr.append(" | " + airLine + FlightTextUtils.wrapInParentheses(airLineType));
        }
        if (!TextHelper.isBlankOrNull(airLineFood)) {
            flightTypeStr.append(" | " + airLineFood);
        }
        data.setFlightNoType(flightTypeStr.toString());

        String freeBaggage = StringUtils2.toSafeString(data.freeBaggageAllow);
        // For example, ClassOfName "Economy" and ClassOfService "Y" give "Economy(Y)". The result
        // is stored on the bean and also appended to the displayed line.
        String cabinName = StringUtils2.toSafeString(data.ClassOfName) + "(" + StringUtils2.toSafeString(data.ClassOfService) + ")";
        data.setCabinIdName(cabinName);
        if (!TextHelper.isBlankOrNull(freeBaggage)) {
            builder.setText(" | ")
                    .setText("package").setDrawableRes(R.drawable.icon_package)
                    .setText(freeBaggage).setImageCircle(true);
            if (data.isShowPkgDialog()) {
                // LinkMovementMethod is what routes taps to a ClickableSpan; without it the dialog
                // span would not respond. It is only installed when the dialog is enabled.
                tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());
                builder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // freeBaggageAllowUrl is read from the bean at tap time, not when the span
                        // is built.
                        DialogPkgFragment.show(activity, data.freeBaggageAllowUrl);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
        builder.setText(" | ").setText(cabinName);

        tv_flight_info.setText(builder.build());
    }

}
