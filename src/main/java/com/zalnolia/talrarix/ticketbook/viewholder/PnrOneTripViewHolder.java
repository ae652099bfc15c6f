/*
 * Fills the single-leg flight card from a FlightsBean. The constructor binds the views and sets
 * the date, times, airports with terminals, cabin and duration. It builds a spanned flight info
 * line with an airline icon, an aircraft model link and a baggage link, and shows a day-difference
 * label. The activity and bean are kept in fields so the later click paths (the model span,
 * onLinkClick and the fare rules click) can open a web page or dialog after construction. Like the
 * multi-leg holder, it writes a plain flight description back onto the bean through
 * setFlightNoType.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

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
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

/**
 * onLinkClick receives a url but does not use it. It opens the model page built from the bean's
 * modelImageUrl and modelImageName, the same rule the model span applies.
 */
@NBSInstrumented
public class PnrOneTripViewHolder implements TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.tv_depart_date)
    TextView tv_depart_date;
    @BindView(R.id.tv_flight_distance)
    TextView tv_flight_distance;
    @BindView(R.id.tv_cabin_name)
    TextView tv_cabin_name;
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
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    /**
     * Kept with flight for the click handlers, which run long after the constructor returns.
     */
    private AppCompatActivity activity;
    private TicketPnrModel.FlightsBean flight;

    public PnrOneTripViewHolder(AppCompatActivity activity, View itemView, TicketPnrModel.FlightsBean flight) {
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.flight = flight;

        // Set before the spans are built so that taps on the model and baggage ClickableSpans
        // reach their onClick.
        tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());

        // 出发时间
        String dateText = DateUtils.formatWithWeekday(activity, flight.flightDepdatePlan);

        tv_depart_date.setText(dateText);
        tv_depart_time.setText(DateUtils.parseString(flight.flightDeptimePlan,
                DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));
        tv_arrive_time.setText(DateUtils.parseString(flight.flightArrtimePlan,
                DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));
        // 出发航站楼
        String flightTDep = StringUtils2.toSafeString(flight.flightTerminal);
        // 到达航站楼
        String flightTArr = StringUtils2.toSafeString(flight.flightHTerminal);
        // Airport names come from the app config, keyed by airport code; the terminal is joined
        // after a single space.
        tv_depart_airport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(flight.flightDep)) + " " + flightTDep);
        tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(flight.flightArr)) + " " + flightTArr);

        // 舱位
        tv_cabin_name.setText(StringUtils2.toSafeString(flight.ClassOfName) + "(" +
                StringUtils2.toSafeString(flight.ClassOfService) + ")");
        // 历时
        tv_flight_distance.setText(TimeFormatUtils.formatMinutes(flight.totalTime));

        // 根据飞机类型进行显示 （飞机制式不为空时用“|”分割）
        String foodType = StringUtils2.toSafeString(flight.foodType);
        String flightNo = StringUtils2.toSafeString(flight.flightNo);
        String flightModel = StringUtils2.toSafeString(flight.flightModel);
        String planeCompanyName = StringUtils2.toSafeString(flight.planeCompanyName);
        String fmType = FlightTextUtils.wrapInParentheses(StringUtils2.toSafeString(flight.flightModelType));
        // The builder starts from an empty sequence and each block below appends in order, so the
        // order of these blocks is the order shown on screen.
        SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromSequence("");

        // The first two characters of the flight number pick the airline icon; for example,
        // "AB123" looks up "AB". Shorter numbers skip the icon, which also keeps substring from
        // throwing.
        if (flightNo.length() >= 2) {

            int drawableId = ResourceUtils2.getCompanyIconRes(activity, flightNo.substring(0, 2));

            builder.setText("flightNo").setDrawableRes(drawableId);
        }

        builder.setText(flightNo);
        // flightNoType is a plain-text copy that differs from the displayed line: it leaves out
        // planeCompanyName, the icon and the baggage segment. For "AB123", model "737" and food
        // "Meal" it stores "AB123 | 737" plus fmType plus " | Meal".
        StringBuffer flightNoType = new StringBuffer();
        String fid = StringUtils2.toSafeString(flight.flightNo);
        flightNoType.append(fid);
        if (!TextHelper.isBlankOrNull(flightModel)) {
            // 飞机制式
            builder.setText(" | " + planeCompanyName + flightModel + fmType)
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            NBSActionInstrumentation.onClickEventEnter(widget, this);
                            if (TextHelper.isBlankOrNull(flight.modelImageUrl) || TextHelper.isBlankOrNull(flight.modelImageName)) {
                                DialogUtils.showAlertMessage(activity, activity.getString(R.string.toast_no_data));
                            } else {
                                WebViewModel webViewModel = new WebViewModel(flight.modelImageUrl + flight.modelImageName,
                                        activity.getString(R.string.ticket_model_detail));
                                WebViewActivity.start(activity, webViewModel);
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }

                    });
            flightNoType.append(" | " + flightModel + fmType);
        }
        if (!TextHelper.isBlankOrNull(foodType)) {
            // 餐食
            builder.setText(" | " + foodType);
            flightNoType.append(" | " + foodType);
        }
        flight.setFlightNoType(flightNoType.toString());

        // 免费托运行李自定义样式
        String freeBaggage = StringUtils2.toSafeString(flight.freeBaggageAllow);
        if (!TextHelper.isBlankOrNull(freeBaggage)) {
            // Here the baggage text gets a leading space, which the multi-leg holder does not add.
            // The span that opens the baggage dialog is only attached when isShowPkgDialog is
            // true.
            builder.setText(" | ")
                    .setText("package")
                    .setDrawableRes(R.drawable.icon_package)
                    .setText(" " + freeBaggage)
                    .setImageCircle(true);
            if (flight.isShowPkgDialog()) {
                builder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        DialogPkgFragment.show(activity, flight.freeBaggageAllowUrl);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }

        // 设置文字
        tv_flight_info.setText(builder.build());

        // Same cross-day rule as the multi-leg holder: a label appears only when the plan dates
        // differ and neither is "--".
        String departDate = flight.flightDepdatePlan;
        String arrivalDate = flight.flightArrdatePlan;
        // 跨天到了
        if (!departDate.equals(arrivalDate) && !"--".equals(departDate) && !"--".equals(arrivalDate)) {
            tv_distance.setText(DateUtils.formatDayDifference(this.activity, departDate, arrivalDate));
        } else {
            tv_distance.setText("");
        }

    }

    /**
     * Repeats the model span's rule, so a link click routed here opens the same page or the same
     * alert.
     */
    @Override
    public void onLinkClick(String url) {
        if (TextHelper.isBlankOrNull(flight.modelImageUrl) || TextHelper.isBlankOrNull(flight.modelImageName)) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.toast_no_data));
        } else {
            WebViewModel webViewModel = new WebViewModel(flight.modelImageUrl + flight.modelImageName,
                    activity.getString(R.string.ticket_model_detail));
            WebViewActivity.start(activity, webViewModel);
        }
    }

    /**
     * Bound to tv_fare_rules by the binding class through a debouncing listener. The page address
     * is a fixed base with LocaleUtils.getRegion() appended, so each region gets its own fare
     * rules page, opened with the title_fare_rules title.
     */
    @OnClick(R.id.tv_fare_rules)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_fare_rules:
                String url = "https://m.carrier.example/web/c/invoke/fareRules@pg" + LocaleUtils.getRegion();
                WebViewActivity.startWithTitle(this.activity, url, this.activity.getString(R.string.title_fare_rules));
                break;
        }
    NBSActionInstrumentation.onClickEventExit();
    }
}
