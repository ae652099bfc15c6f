/*
 * Fills a single-segment flight card in its constructor. It sets dates, times, airports with
 * terminals, cabin, duration, airline icon and day difference, then builds a spanned flight line.
 * That line is the flight number, then a clickable aircraft model, then food, then an optional
 * package entry. It also stores a plain flight summary on the segment with setFlightNoType. The
 * activity, flight list model, international flag and round-trip value are kept so that the "look
 * flight" button and the click spans can open pages later.
 */
package com.zalnolia.talrarix.find.dorrelio.view;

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
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioConfirmModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import dorrelio.util.DorreLioHelper;

@NBSInstrumented
public class OneTripViewHoler {

    @BindView(R.id.tv_depart_airport)
    MarqueeTextView tv_depart_airport;
    @BindView(R.id.tv_depart_date)
    TextView tv_depart_date;
    @BindView(R.id.tv_depart_time)
    TextView tv_depart_time;
    @BindView(R.id.tv_arrive_airport)
    MarqueeTextView tv_arrive_airport;
    @BindView(R.id.tv_arrive_time)
    TextView tv_arrive_time;
    @BindView(R.id.tv_flight_distance)
    TextView tv_flight_distance;
    @BindView(R.id.tv_cabin_name)
    TextView tv_cabin_name;
    @BindView(R.id.tv_flight_info)
    TextView tv_flight_info;

    @BindView(R.id.tv_distance)
    TextView tv_distance;

    /**
     * These fields are captured at construction and read later by onClick and the click spans.
     */
    private DorreLioFlightListModel.FlightSegmentList segment;
    private AppCompatActivity activity;
    private String internationalFlag;
    private DorreLioFlightListModel flightListModel;
    private String roundTrip;

    public OneTripViewHoler(AppCompatActivity activity, View view,
                            DorreLioFlightListModel flightListModel,
                            final DorreLioFlightListModel.FlightSegmentList segment, DorreLioConfirmModel confirmModel) {

        ButterKnife.bind(this, view);
        this.activity = activity;
        this.segment = segment;
        this.internationalFlag = confirmModel.is_international;
        this.flightListModel = flightListModel;
        this.roundTrip = confirmModel.roundTrip;

        // Needed so that the model and package click spans react to taps.
        tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());

        String departDate = segment.departDate;
        String departTime = segment.departTime;
        String arriveTime = segment.arriveTime;

        //起飞时间
        String simpleTime = DateUtils.formatWithWeekday(activity, departDate);

        tv_depart_date.setText(simpleTime);
        tv_depart_time.setText(departTime);
        tv_arrive_time.setText(arriveTime);
        //机场航站楼
        String departTerminal = StringUtils2.toSafeString(segment.departTerminal);
        String arriveTerminal = StringUtils2.toSafeString(segment.arrTerminal);

        //起飞机场和抵达机场的名称
        String origcName = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(segment.org));
        String destdName = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(segment.dst));

        // A space always separates the name from the terminal, so an empty terminal leaves a
        // trailing space.
        tv_depart_airport.setText(origcName + " " + departTerminal);
        tv_arrive_airport.setText(destdName + " " + arriveTerminal);
        //舱位等级
        String cabinClassName = StringUtils2.toSafeString(flightListModel.seatName) + "(" + StringUtils2.toSafeString(flightListModel.seat) + ")";
        tv_cabin_name.setText(cabinClassName);
        //飞行时长

        tv_flight_distance.setText(TimeFormatUtils.formatMinutes(segment.totalTime));

        // Puts the operating airline's icon on the flight info view before its text is set.
        ResourceUtils2.setCompanyIconToView(activity, segment.operatingAirline, tv_flight_info);

        //行程时间和天数
        String distanceText = DateUtils.formatDayDifference(activity, segment.departDate, segment.arriveDate);
        // Unlike the multi-trip row, this is always computed, with no check for equal or "--"
        // dates.
        tv_distance.setText(distanceText);
        //机型描述
        String food = StringUtils2.toSafeString(segment.foodtype);
        String flightNo = StringUtils2.toSafeString(segment.flightNo);
        String planeModelCn = StringUtils2.toSafeString(segment.flightModel);
        String planeComName = StringUtils2.toSafeString(segment.planeCompanyName);
        String modle_cn = StringUtils2.toSafeString(segment.flightModelType);
        modle_cn = FlightTextUtils.wrapInParentheses(modle_cn);
        SpannedTextFactory.SpanBuilder2 builder2 = TextBuilderUtils.fromSequence(flightNo);

        // Mirrors the shown line without the package entry. It is stored on the segment, not
        // displayed.
        StringBuffer more = new StringBuffer();

        more.append(StringUtils2.toSafeString(segment.flightNo));

        // The model text is shown and clickable only when a model name exists. A tap opens a web
        // page at the image URL followed by the image name. It shows an alert instead when either
        // value is blank.
        if (!TextHelper.isBlankOrNull(planeModelCn)) {
            builder2.setText(" | ");
            builder2.setText(planeComName + planeModelCn + modle_cn).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    //跳转h5页面
                    if (TextHelper.isBlankOrNull(segment.modelImageUrl) || TextHelper.isBlankOrNull(segment.modelImageName)) {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.t861_256));
                    } else {
                        WebViewModel model = new WebViewModel(segment.modelImageUrl + segment.modelImageName, activity.getString(R.string.t500_tquan_664));
                        WebViewActivity.start(activity, model);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            more.append(" | " + planeComName + planeModelCn + modle_cn);
        }

        if (!TextHelper.isBlankOrNull(food)) {
            builder2.setText(" | " + food);
            more.append(" | " + food);
        }

        segment.setFlightNoType(more.toString());

        //判断行李
        String pkgName = segment.getFreeBaggageAllow();

        // Added only when a free baggage allowance is set. It becomes clickable, opening the
        // package dialog, only when isShowPkgDialog is true.
        if (!TextHelper.isBlankOrNull(pkgName)) {
            builder2.setText(" | ").setText("package")
                    .setDrawableRes(R.drawable.ic_package_img).setText(" " + pkgName).setImageCircle(true);
            if (segment.isShowPkgDialog()) {
                builder2.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        DialogPkgFragment.show(activity, segment.freeBaggageAllowUrl);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

        }

        tv_flight_info.setText(builder2.build());


    }

    /**
     * Bound to tv_look_flight. It relies on the flight list model, international flag and
     * round-trip value captured in the constructor.
     */
    @OnClick(R.id.tv_look_flight)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (view.getId() == R.id.tv_look_flight) {

            // ffType "2" opens a fixed web address with getFFReq() appended and an empty
            // isTransferRmind parameter. Every other type goes through DorreLioHelper.
            if (StringUtils.equalsSequence(flightListModel.ffType, "2")) {
                WebViewActivity.startWithUrl(activity, "https://m.airline.example/app/c/invoke/17/353/42/" + flightListModel.getFFReq() + "?isTransferRmind=");
            } else {
                DorreLioHelper.openGroupTourWeb(activity, flightListModel, internationalFlag, roundTrip, "");
            }

        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
