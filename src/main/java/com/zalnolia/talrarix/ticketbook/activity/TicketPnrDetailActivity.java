/*
 * Shows the flights of a booked itinerary. launch() puts a TicketPnrModel into the intent, and
 * handleIntent() sets up the toolbar and inflates one row per flight, the first into
 * ll_flight_info and every later one into ll_back_flight_info. Each row is filled once by the
 * HeaderTwoViewHoler constructor, which formats times, cities, code-share data and a flight info
 * line. The holder stays reachable through the click listeners its binding attaches. Taps on the
 * toolbar's right icon, the code-share tag, the use-instruction text and the link in the flight
 * info line open dialogs or web pages. The lifecycle overrides only wrap the superclass with
 * instrumentation calls.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ActivityUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

import app.ticket3.MailingChecks;

@NBSInstrumented
public class TicketPnrDetailActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.ll_flight_info)
    LinearLayout ll_flight_info;
    @BindView(R.id.ll_back_flight_info)
    LinearLayout ll_back_flight_info;
    @BindView(R.id.tv_circle_line)
    TextView tv_circle_line;


    /**
     * Stores the model under the key "ticketPnrInfo", the same key addFlightViews() reads back, so
     * the two must change together.
     */
    public static void launch(Activity activity, TicketPnrModel ticketPnrInfo) {
        IntentUtils2.startActivityWithSerializable(activity, TicketPnrDetailActivity.class, "ticketPnrInfo", ticketPnrInfo);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The toolbar views used here are the activity's @BindView fields, so they must already be
        // bound when this runs.
        ToolbarUtils.setupToolbarWithVisibleIconAndBackground(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.ticket_book_129));
        addFlightViews();
    }

    private void addFlightViews() {
        // Reads back the model stored by launch(). Its segmentflag is shared by all rows and
        // decides their trip-type labels.
        TicketPnrModel ticketPnrInfo = (TicketPnrModel) IntentUtils2.getSerializableExtra(getIntent(), "ticketPnrInfo");
        String segmentflag = ticketPnrInfo.segmentflag;
        List<TicketPnrModel.FlightsBean> flights = ticketPnrInfo.flights;
        if (ListUtils.isNotEmpty(flights)) {
            for (int i = 0; i < flights.size(); i++) {
                TicketPnrModel.FlightsBean flight = flights.get(i);
                // Inflated with no parent so it can be added to whichever container the index
                // selects below.
                View flight_item = View.inflate(this, R.layout.item_ticket_book_detail_header2, null);
                // The holder is not stored: its constructor fills the row completely, and the
                // click listeners bound to the row keep it reachable for later taps.
                HeaderTwoViewHoler headerTwoViewHoler = new HeaderTwoViewHoler(flight_item, i, segmentflag, flight);
                // Index 0 goes to the first container and every other index to the back container,
                // so with three flights, rows 1 and 2 both land in ll_back_flight_info.
                if (i == 0) {
                    ll_flight_info.addView(flight_item);
                } else {
                    ll_back_flight_info.addView(flight_item);
                }
            }
        }
    }

    @NBSInstrumented
    class HeaderTwoViewHoler implements TextLinkUtils.OnLinkClickListener {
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
         * Kept after construction because onLinkClick() needs the model image fields when the link
         * is tapped.
         */
        private TicketPnrModel.FlightsBean flight;

        public HeaderTwoViewHoler(View itemView, int departPos, String segmentflag, TicketPnrModel.FlightsBean flight) {
            // Binding comes first because every statement below writes to the bound text views.
            ButterKnife.bind(this, itemView);
            this.flight = flight;
            // Only an isDirect value equal to "1" shows the stop label with its text; any other
            // value hides it with GONE.
            if (TextHelper.contentEquals3(flight.isDirect, "1")) {
                tv_trans_stop.setText(getString(R.string.ticket_book_77));
                tv_trans_stop.setVisibility(View.VISIBLE);
            } else {
                tv_trans_stop.setVisibility(View.GONE);
            }
            // Rows after the first hide the use-instruction text with INVISIBLE rather than GONE,
            // so the row still reserves its space.
            if (departPos != 0) {
                tv_use_instruction.setVisibility(View.INVISIBLE);
            }
            // segmentflag selects a label pair: "1" and "2" each give the first row one label and
            // every later row another, and any other value hides the label.
            if (TextHelper.contentEquals3("1", segmentflag)) {
                if (departPos == 0) {
                    tv_trip_type.setText(getString(R.string.ticket_book_84));
                } else {
                    tv_trip_type.setText(getString(R.string.ticket_book_107));
                }
            } else if (TextHelper.contentEquals3("2", segmentflag)) {
                if (departPos == 0) {
                    tv_trip_type.setText(getString(R.string.ticket_book_152));
                } else {
                    tv_trip_type.setText(getString(R.string.ticket_book_45));
                }
            } else {
                tv_trip_type.setVisibility(View.GONE);
            }

            // The transfer time view is hidden in every row, whatever the data.
            tv_trans_time.setVisibility(View.GONE);

            String cabinIdName = this.flight.getCabinIdName();
            String departDate = DateUtils.formatWithWeekday(TicketPnrDetailActivity.this, this.flight.flightDepdatePlan);
            // The depart date with its weekday and the cabin name are joined as "<date> |
            // <cabin>".
            String departDateCabin = departDate + " | " + cabinIdName;
            tv_depart_date.setText(departDateCabin);

            // Both times are reparsed from an hour-minute-second pattern into an hour-minute
            // pattern.
            tv_start_time.setText(DateUtils.parseString(this.flight.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));
            tv_end_time.setText(DateUtils.parseString(this.flight.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));

            String depDate = this.flight.flightDepdatePlan;
            String arrDate = this.flight.flightArrdatePlan;
            // The day difference is shown only when arrival falls on another date and neither date
            // is the "--" placeholder; otherwise the text is empty.
            if (!depDate.equals(arrDate) && !"--".equals(depDate) && !"--".equals(arrDate)) {
                tv_distance.setText(DateUtils.formatDayDifference(TicketPnrDetailActivity.this, depDate, arrDate));
            } else {
                tv_distance.setText("");
            }

            // Terminals pass through toSafeString before joining, and the separating space is
            // added even when the terminal text is empty.
            String flightDepTerminal = ObjectUtils.toSafeString(this.flight.flightTerminal);
            String flightArrTerminal = ObjectUtils.toSafeString(this.flight.flightHTerminal);
            tv_start_city.setText(AppConfigHolder.getAppConfig().getCityName(ObjectUtils.toSafeString(this.flight.flightDep)) + " " + flightDepTerminal);
            tv_end_city.setText(AppConfigHolder.getAppConfig().getCityName(ObjectUtils.toSafeString(this.flight.flightArr)) + " " + flightArrTerminal);

            // A blank operating airline and an operating airline equal to "CA" take the same path:
            // the tag's text, icon and background are cleared and the share line is hidden.
            if (TextHelper.isBlankOrNull(this.flight.OperatingAirline)) {
//不展示共享标签
                tv_code_share.setText("");
                tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_code_share.setBackgroundResource(0);
                tv_share_airline.setVisibility(View.GONE);
            } else {
                if (TextHelper.contentEquals3(this.flight.OperatingAirline, "CA")) {
//不展示共享标签
                    tv_code_share.setText("");
                    tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_code_share.setBackgroundResource(0);
                    tv_share_airline.setVisibility(View.GONE);
                } else {
                    // Otherwise the share line shows the operating airline's configured name
                    // followed by the real flight number. This text is passed as the first format
                    // argument, with an empty second one.
                    String ocode = ObjectUtils.toSafeString(this.flight.OperatingAirline);
                    String airlineName = AppConfigHolder.getAppConfig().getAirlineName(ocode);
                    String shareText = airlineName + ObjectUtils.toSafeString(this.flight.realFlightNo);
                    tv_share_airline.setText(getString(R.string.air_business_314, shareText, ""));
                    // When classDesc passes isRegisterType3, the tag is cleared as well, but the share
                    // line text set above stays.
                    if (MailingChecks.isRegisterType3(this.flight.classDesc)) {
                        tv_code_share.setText("");
                        tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tv_code_share.setBackgroundResource(0);
                    }
                }
            }
            // totalTime goes through toDisplayNumber and then formatHourMinute to give the
            // duration text.
            String time_text = TimeFormatUtils.formatHourMinute(ObjectUtils.toDisplayNumber(this.flight.totalTime));
            String foodType = ObjectUtils.toSafeString(this.flight.foodType);
            String modelCode = ObjectUtils.toSafeString(this.flight.flightModel);
            String modelCapacity = ObjectUtils.toSafeString(this.flight.flightModelType);
            String modeText = ObjectUtils.toSafeString(this.flight.planeCompanyName);
            String for_text = time_text;
            String model_text = "";
            // The model part appears only when the model code is not blank. It joins company name,
            // model code and the capacity passed through FlightTextUtils.wrapInParentheses, then
            // hands the result to TextLinkUtils.wrapInParentheses.
            if (!TextHelper.isBlankOrNull(modelCode)) {
                model_text = " | " + TextLinkUtils.wrapInParentheses(TicketPnrDetailActivity.this, modeText + modelCode + FlightTextUtils.wrapInParentheses(modelCapacity));
            }
            // With flight number F1, no model code and no food type, the line is "F1 | " followed
            // by the duration; a food type appends " | " and its text.
            String flight_text = this.flight.flightNo + model_text + " | " + for_text;

            String meal_text;
            if (!TextHelper.isBlankOrNull(foodType)) {
                meal_text = flight_text + " | " + foodType;
            } else {
                meal_text = flight_text;
            }
            // Passing this registers onLinkClick() as the callback for links in the text; the
            // operating airline's icon is then set on the same view.
            TextLinkUtils.getInstance().setLinkTextWithCallback(TicketPnrDetailActivity.this, tv_flight_info, meal_text, this);
            ResourceUtils2.setCompanyIconToView(TicketPnrDetailActivity.this, this.flight.OperatingAirline, tv_flight_info);

        }

        @Override
        public void onLinkClick(String linkurl) {
            if (!TextHelper.isBlankOrNull(flight.modelImageUrl) &&
                    !TextHelper.isBlankOrNull(flight.modelImageName)) {
                WebViewModel model = new WebViewModel(flight.modelImageUrl + flight.modelImageName, TicketPnrDetailActivity.this.getString(R.string.air_business_172));
                WebViewActivity.start(TicketPnrDetailActivity.this, model);
            } else {
                DialogUtils.showAlertMessage(TicketPnrDetailActivity.this, getString(R.string.air_business_325));
            }
        }


        @OnClick({R.id.tv_code_share, R.id.tv_use_instruction})
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.tv_code_share:
                    DialogUtils.showAlertMessage(TicketPnrDetailActivity.this, getString(R.string.ticket_book_19));
                    break;
                case R.id.tv_use_instruction:
                    // The page address ends with the current region from LocaleUtils.
                    String resultUrl = "https://m.carrier.example/ac/c/invoke/fareRules@pg" + LocaleUtils.getRegion();
                    WebViewActivity.startWithTitle(TicketPnrDetailActivity.this, resultUrl, getString(R.string.ticket_book_148));
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @OnClick({R.id.iv_toolbar_right})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                ActivityUtils.showOnlineServiceDialog(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_book_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // covers the superclass's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart, resume and start overrides follow the same pattern: a begin or state call
        // before the superclass and an end call after it.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop only notifies the state monitor before the superclass runs; no end marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
