/*
 * Fills a single-trip flight card in its constructor: date, times, airports with terminals, cabin,
 * duration, day difference and a spanned info line, and stores the flight-number text back on the
 * model. The info line's aircraft segment opens an aircraft image page and its baggage segment can
 * open a baggage dialog. The activity, flight, fare family and two bundle values are kept in
 * fields so the refund and change rules icon can open the group fare rules later.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.SpannedTextFactory;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPkgFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.ticket2.TicketBookHelper;

@NBSInstrumented
public class OneTripViewHoler {
    @BindView(R.id.tv_depart_date)
    TextView tv_depart_date;
    @BindView(R.id.tv_depart_time)
    TextView tv_depart_time;
    @BindView(R.id.tv_arrive_time)
    TextView tv_arrive_time;
    @BindView(R.id.tv_depart_airport)
    MarqueeTextView tv_depart_airport;
    @BindView(R.id.tv_arrive_airport)
    MarqueeTextView tv_arrive_airport;
    @BindView(R.id.tv_flight_info)
    TextView tv_flight_info;
    @BindView(R.id.tv_cabin_name)
    TextView tv_cabin_name;
    @BindView(R.id.tv_flight_distance)
    TextView tv_flight_distance;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    /**
     * Kept beyond the constructor for the click handlers, which run after construction.
     */
    private AppCompatActivity activity;
    private GroupFlightModel.FfListBean.FlightListBean flight;
    private String internationalFlag;
    private GroupFlightModel.FfListBean ffList;
    private String tripType;

    public OneTripViewHoler(AppCompatActivity activity, View view, GroupFlightModel.FfListBean ffList, GroupFlightModel.FfListBean.FlightListBean flight, Bundle mBundle) {
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.flight = flight;
        // Both bundle values are used only when the rules icon is tapped.
        this.internationalFlag = mBundle.getString("isInterNational");
        this.ffList = ffList;
        this.tripType = mBundle.getString("tripType");
        // Needed so the aircraft and baggage ClickableSpans react to taps.
        tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());

        String departDate = DateUtils.formatWithWeekday(activity, flight.departureDate);
        tv_depart_date.setText(departDate);
        tv_depart_time.setText(flight.departureTime);
        tv_arrive_time.setText(flight.arrivalTime);
        //机场
        String orgTerminal = StringUtils2.toSafeString(flight.orgTerminal);
        String dstTerminal = StringUtils2.toSafeString(flight.dstTerminal);
        tv_depart_airport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(flight.org)) + " " + orgTerminal);
        tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(flight.dst)) + " " + dstTerminal);
        //舱位
        tv_cabin_name.setText(StringUtils2.toSafeString(flight.lowClassName) + "(" +
                StringUtils2.toSafeString(flight.seatClass) + ")");
        //飞行时间
        tv_flight_distance.setText(TimeFormatUtils.formatMinutes(flight.totalTime));
        //执勤航班
        ResourceUtils2.setCompanyIconToView(activity, flight.operatingAirline, tv_flight_info);
        // Unlike the multi-trip row, the dates go to formatDayDifference without any equal-date or
        // "--" check.
        tv_distance.setText(DateUtils.formatDayDifference(activity, flight.departureDate, flight.arrivalDate));

        String foodType = StringUtils2.toSafeString(flight.foodtype);
        String flightNo = StringUtils2.toSafeString(flight.flightNo);
        String flightModel = StringUtils2.toSafeString(flight.flightModel);
        String planeCompanyName = StringUtils2.toSafeString(flight.planeCompanyName);
        String planeCompanyType = FlightTextUtils.wrapInParentheses(StringUtils2.toSafeString(flight.flightModelType));
        // 航班号
        SpannedTextFactory.SpanBuilder2 mSpanBuilder = TextBuilderUtils.fromSequence(flightNo);
        //机型
        StringBuffer nameTexts = new StringBuffer();
        nameTexts.append(StringUtils2.toSafeString(flight.flightNo));
        // The aircraft segment is added, and made tappable, only when flightModel is non-blank.
        if (!TextHelper.isBlankOrNull(flightModel)) {
            mSpanBuilder.setText(" | ");
            mSpanBuilder.setText(planeCompanyName + flightModel + planeCompanyType).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    // Both the image URL and the image name are needed; the page opened is their
                    // plain concatenation, otherwise an alert reports missing info.
                    if (TextHelper.isBlankOrNull(flight.modelImageUrl) || TextHelper.isBlankOrNull(flight.modelImageName)) {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.string_info_null));
                    } else {
                        WebViewModel model = new WebViewModel(flight.modelImageUrl + flight.modelImageName, activity.getString(R.string.launch_plane));
                        WebViewActivity.start(activity, model);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // nameTexts mirrors the visible text up to the meal, without baggage, and is what
            // setFlightNoType stores.
            nameTexts.append(" | " + planeCompanyName + flightModel + planeCompanyType);
        }

        //餐食
        if (!TextHelper.isBlankOrNull(foodType)) {
            mSpanBuilder.setText(" | " + foodType);
            nameTexts.append(" | " + foodType);
        }
        flight.setFlightNoType(nameTexts.toString());
        //行李
        String atl = flight.getFreeBaggageAllow();

        // The baggage segment appears only with an allowance, and its tap handler only when the
        // flight asks for the baggage dialog.
        if (!TextHelper.isBlankOrNull(atl)) {
            mSpanBuilder.setText(" | ").setText("package")
                    .setDrawableRes(com.zalnolia.talrarix.R.drawable.ic_package_baggage).setText(" " + atl).setImageCircle(true);
            if (flight.isShowPkgDialog()) {
                mSpanBuilder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        DialogPkgFragment.show(activity, flight.freeBaggageAllowUrl);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

        }

        // The built spans replace whatever text tv_flight_info held.
        tv_flight_info.setText(mSpanBuilder.build());
    }

    /**
     * The rules icon opens the group fare rules using the fare family and bundle values saved in
     * the constructor.
     */
    @OnClick(R.id.image_refund_change_rules)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (v.getId() == R.id.image_refund_change_rules) {
            TicketBookHelper.openGroupFfRules(activity, ffList, internationalFlag, tripType);
        }
        NBSActionInstrumentation.onClickEventExit();

    }
}
