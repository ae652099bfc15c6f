/*
 * Renders one flight segment of a travel list entry into an inflated card and wires its taps. The
 * constructor inflates layout_travel_flight_home into this ConstraintLayout and binds the view
 * fields, so bindFlight only works after construction outside edit mode. bindFlight reads a
 * TravelListModel.ValueBean and fills status, flight number and date, times, airports, distance,
 * duration, code share, counters, gates, seat and baggage, setting each view's visibility as it
 * goes. Taps can copy the ticket number, open a disruption dialog that may start the change-date
 * flow, open the ticket details screen after a delay, open the baggage screen, or run the caller's
 * boarding pass action.
 */
package com.zalnolia.talrarix.travel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.common.utils.ClipboardUtils;
import app.util.SpannedTextFactory;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;

import kotlin.Unit;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.widget.layout.ILayout;
import com.zalnolia.talrarix.model.TravelBaggageModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;
import com.zalnolia.talrarix.travel.activity.TravelBaggageActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

import app.network.rx.RxTaskHelper;

import app.service.Action;

import app.changedate2.ChangeDateFlow;

public class TravelFlightHomeLayout extends ConstraintLayout {
    /**
     * Bound fields stay null until ButterKnife.bind runs in the constructor, and stay null in edit
     * mode, so every access in bindFlight depends on that bind having happened.
     */
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.tv_flight_status)
    TextView tv_flight_status;
    @BindView(R.id.tv_right_pic)
    TextView tv_right_pic;
    @BindView(R.id.tv_flight_date)
    TextView tv_flight_date;
    @BindView(R.id.tv_ticket_no)
    TextView tv_ticket_no;
    @BindView(R.id.tv_flight_distance)
    TextView tv_flight_distance;
    @BindView(R.id.tv_flight_time)
    TextView tv_flight_time;

    @BindView(R.id.tv_depart_time)
    TextView tv_depart_time;
    @BindView(R.id.tv_arrive_time)
    TextView tv_arrive_time;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_depart_airport)
    MarqueeTextView tv_depart_airport;
    @BindView(R.id.tv_arrive_airport)
    MarqueeTextView tv_arrive_airport;

    @BindView(R.id.tv_code_share)
    TextView tv_code_share;
    @BindView(R.id.tv_code_share_desc)
    TextView tv_code_share_desc;
    @BindView(R.id.line_first)
    View line_first;

    @BindView(R.id.tv_check_in_counters_title)
    MarqueeTextView tv_check_in_counters_title;
    @BindView(R.id.tv_gate_title)
    MarqueeTextView tv_gate_title;
    @BindView(R.id.tv_baggage_turntable_title)
    MarqueeTextView tv_baggage_turntable_title;
    @BindView(R.id.tv_arrive_gate_title)
    MarqueeTextView tv_arrive_gate_title;
    @BindView(R.id.tv_seat_number_title)
    MarqueeTextView tv_seat_number_title;

    /**
     * Value views for the info grid; the _title fields above are bound but never written here, and
     * the _desc fields below carry optional secondary lines whose visibility bindFlight sets.
     */
    @BindView(R.id.tv_check_in_counters)
    MarqueeTextView tv_check_in_counters;
    @BindView(R.id.tv_gate)
    MarqueeTextView tv_gate;
    @BindView(R.id.tv_baggage_turntable)
    MarqueeTextView tv_baggage_turntable;
    @BindView(R.id.tv_arrive_gate)
    MarqueeTextView tv_arrive_gate;
    @BindView(R.id.tv_seat_number)
    MarqueeTextView tv_seat_number;

    @BindView(R.id.tv_gate_desc)
    MarqueeTextView tv_gate_desc;
    @BindView(R.id.tv_check_in_counters_desc)
    MarqueeTextView tv_check_in_counters_desc;
    @BindView(R.id.tv_baggage_turntable_desc)
    MarqueeTextView tv_baggage_turntable_desc;
    @BindView(R.id.tv_arrive_gate_desc)
    MarqueeTextView tv_arrive_gate_desc;

    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    @BindView(R.id.iv_boarding_pass)
    ImageView iv_boarding_pass;

    public TravelFlightHomeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before binding, because bind looks up the child views by id and they
     * only exist once the layout is attached to this view with attachToRoot true.
     */
    public TravelFlightHomeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_travel_flight_home, this, true);
        // Layout editor previews run in edit mode, where binding is skipped and the fields remain
        // null.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    /**
     * Null, empty or the literal "--" all map to the shared placeholder string; for example a GATE
     * of "--" shows the placeholder, while "B12" is shown as is.
     */
    private String textOrPlaceholder(String content) {
        return (StringUtils2.isEmpty(content) || StringUtils.isEqual(content, "--")) ? getContext().getString(R.string.placeholder_string) : content;
    }

    @SuppressLint("SetTextI18n")
    public void bindFlight(final TravelListModel.ValueBean bean, final int index, int listCount, Action boardingPassAction) {
        if (!StringUtils2.isEmpty(TextHelper.nullToEmpty(bean.COUPONSTATUSMSG))) {
            tv_flight_status.setVisibility(VISIBLE);
            try {
                tv_flight_status.setText(TextHelper.nullToEmpty(bean.COUPONSTATUSMSG));
                // mutate() gives this view its own drawable state, so recolouring does not change
                // other views that share the same background resource.
                GradientDrawable background = (GradientDrawable) tv_flight_status.getBackground().mutate();
                // If COLOR is missing or malformed, or the background is not a GradientDrawable,
                // the catch leaves the status text set but the background unchanged.
                background.setColor(Color.parseColor(bean.COLOR));
                tv_flight_status.setBackground(background);
            } catch (Exception ignored) {
            }
        } else {
            tv_flight_status.setVisibility(INVISIBLE);
        }
        final String airlineCode = TextHelper.nullToEmpty(bean.MCAIRLINECODE);
        final String flightNumber = TextHelper.nullToEmpty(bean.MCFLIGHTNUMBER);
        final String flightDate = TextHelper.nullToEmpty(bean.DEPARTUREDATE);
        final String airportDate = TextHelper.nullToEmpty(bean.AIRPORTDATE);
        //航班日期
        SpannedTextFactory.SpanBuilder2 flightPlaneNumber = SpannedTextFactory.create("");
        // IFOPEN of "Y" always prefixes "CA"; otherwise MCAIRLINECODE is used when non-empty, and
        // when it is empty no airline code is added.
        if ("Y".equals(bean.IFOPEN))
            flightPlaneNumber.appendAirLineCode("CA");
        else if (!StringUtils2.isEmpty(bean.MCAIRLINECODE))
            flightPlaneNumber.appendAirLineCode(bean.MCAIRLINECODE);
        flightPlaneNumber.setText(bean.getMcFlightNum());
        // The flight number comes first, then " | " and the departure date with weekday, giving
        // one line in that order.
        flightPlaneNumber.setText(" | " + DateUtils.formatDateWithWeekday(getContext(), flightDate));
        if (StringUtils.isNotEmpty(bean.EXPRESSFLIGHT)) {
            // LinkMovementMethod is what lets the ClickableSpan below receive taps inside the
            // TextView.
            tv_right_pic.setMovementMethod(LinkMovementMethod.getInstance());
            SpannedTextFactory.SpanBuilder2 emptySpanBuilder2 = SpannedTextFactory.create("");
            // One span instance is attached to both the label segment and the icon segment, so
            // tapping either opens the same dialog.
            ClickableSpan clickableSpan = new ClickableSpan() {
                private void onDialogResult(TravelListModel.ValueBean bean, boolean showDialogResult) {
                    if (showDialogResult) {
                        ChangeDateFlow.startFromTravelList((AppCompatActivity) getContext(), bean);
                    }
                }

                @Override
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    DialogModel dialogModel = new DialogModel();
                    dialogModel.setContent(bean.EXPRESSFLIGHT);
                    dialogModel.setConfirmString(getContext().getString(R.string.set_the_disrupt_button));
                    // The dialog callback is a Kotlin function type, hence the Unit.INSTANCE
                    // return; only a true result starts the change-date flow for this bean.
                    DialogConfirm.show((AppCompatActivity) getContext(), dialogModel, result -> {
                        onDialogResult(bean, result);
                        return Unit.INSTANCE;
                    });
                    NBSActionInstrumentation.onClickEventExit();
                }
            };
            // Chinese locale gets a segment drawn with shape_point_bg, while other locales get the
            // localized disruption_program_is_being_set text instead.
            if (EnvUtils.isChineseLocale()) {
                emptySpanBuilder2.setText(" ").setText("expressFlight").setDrawableRes(R.drawable.shape_point_bg, true).setClickSpan(clickableSpan);
            } else {
                emptySpanBuilder2.setText(" ").setText(getContext().getString(R.string.disruption_program_is_being_set)).setClickSpan(clickableSpan);
            }
            // The alert icon is sized to 14 dp converted to pixels and follows the label in either
            // locale.
            emptySpanBuilder2.setText(" ").setText("expressFlightIcon").setDrawableRes(R.drawable.common_icon_alert_14_14, true, DensityUtils.dp2px(14.0F)).setClickSpan(clickableSpan);
            tv_right_pic.setText(emptySpanBuilder2.build());
        } else {
            // Clearing the text removes spans left by an earlier bindFlight call when the bean has
            // no EXPRESSFLIGHT.
            tv_right_pic.setText("");
        }
        tv_flight_date.setMovementMethod(LinkMovementMethod.getInstance());
        tv_flight_date.setText(flightPlaneNumber.build());
        tv_ticket_no.setText(TextHelper.nullToEmpty(bean.TICKETNUMBER));
        tv_ticket_no.setOnClickListener(view -> copyTicketNumber(bean, view));
        tv_depart_time.setText(TextHelper.nullToEmpty(bean.DEPARTURETIME));
        tv_arrive_time.setText(TextHelper.nullToEmpty(bean.AIRPORTTIME));
        // Airport name is looked up from the code and then joined with the terminal by a space, so
        // an empty terminal leaves a trailing space.
        tv_depart_airport.setText(AppConfigHolder.getAppConfig().getAirportName(TextHelper.nullToEmpty(bean.DEPARTURECODE)) + " " + TextHelper.nullToEmpty(bean.DEPARTURETERMINAL));
        tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getAirportName(TextHelper.nullToEmpty(bean.AIRPORTCODE)) + " " + TextHelper.nullToEmpty(bean.ARRIVALTERMINAL));
        // Day difference between the departure date and the arrival date, both taken from the bean
        // as strings.
        tv_distance.setText(DateUtils.formatDayDifference(getContext(), flightDate, airportDate));
        tv_flight_distance.setText(TextHelper.formatDecimal(bean.FLTDISTANCE) + "km");//航程
        tv_flight_time.setText(FlightTextUtils.formatDuration(TextHelper.nullToEmpty(bean.FLTTIME)));//飞行时间
        // Only the exact flag "1" shows the boarding pass; otherwise the icon is GONE but
        // fl_bottom is INVISIBLE, so it keeps its space in the layout.
        if (StringUtils2.isEqual(bean.BOARDING_PASS_FLAG, "1")) {//显示登机牌
            iv_boarding_pass.setVisibility(VISIBLE);
            fl_bottom.setVisibility(VISIBLE);
        } else {
            iv_boarding_pass.setVisibility(GONE);
            fl_bottom.setVisibility(INVISIBLE);
        }
        // Each call replaces the whole-card listener, capturing this bean's values, index and
        // listCount.
        setOnClickListener(view -> requestOpenDetails(bean, flightDate, airlineCode, flightNumber, index, listCount, view));
        iv_boarding_pass.setOnClickListener(view -> onBoardingPassClick(boardingPassAction, view));
        //代码共享
        if (StringUtils.isNotEmpty(bean.getCarrierFlightNum())) {
            tv_code_share.setVisibility(VISIBLE);
            tv_code_share_desc.setVisibility(VISIBLE);
            // The code_share_title format receives the carrier airline's name from app config and
            // the carrier flight number, in that order.
            tv_code_share_desc.setText(tv_code_share_desc.getContext().getString(R.string.code_share_title,
                    AppConfigHolder.getAppConfig().getAirlineName(bean.CARRIERAIRLINECODE), bean.getCarrierFlightNum()));
        } else {
            tv_code_share.setVisibility(GONE);
            tv_code_share_desc.setVisibility(GONE);
        }


        // Visibility of the check-in description follows CKICOUNTER, but its text comes from
        // CKIGAGE, so an empty CKIGAGE can still leave a visible empty line.
        boolean updateCheckInCounterData = StringUtils.isNotEmpty(bean.CKICOUNTER);
        tv_check_in_counters_desc.setVisibility(updateCheckInCounterData ? VISIBLE : GONE);
        tv_check_in_counters.setText(textOrPlaceholder(bean.CKICOUNTER));
        tv_check_in_counters_desc.setText(bean.CKIGAGE);
        tv_gate_desc.setText(bean.formatISFAR(getContext()));
        // Visibility is decided from the text after formatting, so a formatter that returns empty
        // hides the line.
        tv_gate_desc.setVisibility(StringUtils.isNotEmpty(tv_gate_desc.getText()) ? VISIBLE : GONE);
        tv_arrive_gate.setText(textOrPlaceholder(bean.FLIGHTARRPORT));
        tv_arrive_gate_desc.setText(bean.formatAIRCRAFTSTOPARR(getContext()));
        tv_arrive_gate_desc.setVisibility(StringUtils.isNotEmpty(tv_arrive_gate_desc.getText()) ? VISIBLE : GONE);
        tv_seat_number.setText(textOrPlaceholder(bean.SEATNO));


        tv_baggage_turntable.setText(textOrPlaceholder(bean.BAGGAGE));
        //行李提取转盘描述
        if (StringUtils.isEqual(bean.HASBAG, "Y")) {
            // The prompt is followed by the BAGCOUNT quantity string; setBold is called right
            // after that quantity segment, and a tap on the line opens the baggage screen.
            SpannableStringBuilder ssb = TextBuilderUtils
                    .fromSequence("")
                    .setText(getContext().getString(R.string.view_baggage_try))
                    .setText(getContext().getString(R.string.baggage_quantity, bean.BAGCOUNT))
                    .setBold()
                    .build();
            tv_baggage_turntable_desc.setText(ssb);
            tv_baggage_turntable_desc.setOnClickListener(view -> openBaggage(bean, view));
            tv_baggage_turntable_desc.setVisibility(VISIBLE);
        } else {
            tv_baggage_turntable_desc.setVisibility(GONE);
        }
        tv_gate.setText(textOrPlaceholder(bean.GATE));
    }

    private void copyTicketNumber(TravelListModel.ValueBean item, View view) {
        ClipboardUtils.copyToClipboard((AppCompatActivity) getContext(), TextHelper.nullToEmpty(item.TICKETNUMBER));
    }

    /**
     * Records two analytics events and then launches the details screen with a query model
     * converted from the bean; the route and time fields are joined with "-", for example codes
     * AAA and BBB give "AAA-BBB", and index and listCount are sent as strings.
     */
    private void openTicketDetails(TravelListModel.ValueBean bean, String flightDate, String airlineCode,
                                   String flightNumber, int index, int listCount, Long aLong) throws Exception {
        AnalyticsUtils.onEvent("SY36");
        AnalyticsUtils.trackEvent("HomePage_Click", "首页客票服务", "HomeTicket_Click", AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(
                TextHelper.nullToEmpty(bean.TICKETNUMBER))),
                TextHelper.nullToEmpty(bean.DEPARTURECODE) + "-" + TextHelper.nullToEmpty(bean.AIRPORTCODE), flightDate,
                TextHelper.nullToEmpty(bean.DEPARTURETIME) + "-" + TextHelper.nullToEmpty(bean.AIRPORTTIME), airlineCode + flightNumber, "客票状态",
                String.valueOf(index), String.valueOf(listCount));
        TravelDetailsActivity.launch(getContext(), TravelDetailsQryModel.convert(bean));
    }

    private void requestOpenDetails(TravelListModel.ValueBean bean, String flightDate, String airlineCode,
                                    String flightNumber, int index, int listCount, View view) {
        // Opening is scheduled 200 ms after the tap through RxTaskHelper, with the activity found
        // from this view's context, instead of launching inside the click callback.
        RxTaskHelper.subscribeAfterMillis(ILayout.findAirActivity(getContext()), 200,
                aLong -> openTicketDetails(bean, flightDate, airlineCode, flightNumber, index, listCount, aLong));
    }

    /**
     * Static because it needs no view state: it records the event and then runs the caller's
     * action.
     */
    private static void onBoardingPassClick(Action boardingPassAction, View view) {
        AnalyticsUtils.onEvent("SY37");
        boardingPassAction.run();
    }

    private void openBaggage(TravelListModel.ValueBean data, View view) {
        // The baggage screen gets its own model converted from the same list bean.
        TravelBaggageActivity.start(getContext(), TravelBaggageModel.convert(data));
    }
}
