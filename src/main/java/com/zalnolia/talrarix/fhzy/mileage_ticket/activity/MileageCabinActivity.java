/*
 * Shows the cabin list for one selected mileage-ticket flight. The caller packs a BriroZaModel
 * into the intent, and handleIntent reads it back, builds a RecyclerView with a
 * MileageCabinAdapter, a header and a footer, and then titles the toolbar. The header layout
 * depends on the last selected flight: a transfer header that lists stops when the flight has a
 * stop city, otherwise a direct header. Two inner holder classes fill their header views once, in
 * their constructors, and reach back to the activity's model to open the aircraft image. The
 * lifecycle overrides only wrap the default behaviour in instrumentation hooks.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.SpannedTextFactory;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.fhzy.mileage_ticket.adapter.MileageCabinAdapter;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFlightAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

/**
 * 舱位信息
 */
@NBSInstrumented
public class MileageCabinActivity extends MvpBaseActivity {

    /**
     * Toolbar parts and the cabin list, assigned by Butter Knife from their ids.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Booking state read from the intent in initRecyclerView and null until then; both holders'
     * showFlightImage read it again when an aircraft link is tapped, long after construction.
     */
    private BriroZaModel briroZa;

    /**
     * 舱位信息参数传递
     */
    public static void start(Activity context, BriroZaModel briroZa) {
        // The key "bookFlightInfo" must match the one initRecyclerView reads, and the model must
        // be Serializable to go in this way.
        Bundle ticketManage = new Bundle();
        ticketManage.putSerializable("bookFlightInfo", briroZa);
        IntentUtils2.startActivityWithBundle(context, MileageCabinActivity.class, ticketManage);
    }

    @Override
    protected int getLayoutId4() {
        // Layout id supplied to the base activity for this screen.
        return R.layout.activity_mileage_cabin;
    }

    /**
     * The order matters: initRecyclerView assigns briroZa from the intent, and
     * updateToolbarTitle reads it, so swapping the two calls leaves the title code with a null
     * model.
     */
    @Override
    protected void handleIntent(Intent intent) {
        initRecyclerView();
        updateToolbarTitle();
    }

    @Override
    public void onBackPressed() {
        // Records the back tap before the default handling finishes the screen.
        AnalyticsEvents.trackRewardFlightReserveBackClick();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base activity's setup falls inside the
        // measured creation; the end hook runs after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code and class name, then returns whatever the default handling returns.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start each bracket the super call with begin and end instrumentation
        // hooks; the screen adds no behaviour of its own.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Only a stop notification is sent, before the default handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * 底部添加View并且赋值
     */
    private void addEmptyFooter(final MileageCabinAdapter adapter) {
        // Inflated without a parent; the footer becomes part of the list only when the adapter
        // adds it.
        View footer = View.inflate(this, R.layout.view_footer_for_ticket, null);
        TextView tv_footer_title = footer.findViewById(R.id.tv_footer_title);
        // The string resource is formatted with an empty string as its only argument.
        tv_footer_title.setText(String.format(getString(R.string.SER_0178), ""));
        adapter.addFooterView(footer);
    }

    /**
     * 初始化Toolbar
     */
    private void updateToolbarTitle() {
        // The title follows the flight at the selected index of the query list, not the last
        // selected mileage flight. That index must lie inside the list, or get throws
        // IndexOutOfBoundsException.
        TicketQryFlightModel lastFLight = briroZa.getQryFlightModels().get(briroZa.getSelectFlightIndex());
        String startCity = AppConfigHolder.getAppConfig().getCityName(lastFLight.startCity);
        String endCity = AppConfigHolder.getAppConfig().getCityName(lastFLight.endCity);
        // Example: cities A and B give "A-B"; for the outbound leg of a round trip the title
        // becomes the ticket_ft_05 text, a full-width colon, then "A-B".
        String targetInfo = startCity + "-" + endCity;
        // The round-trip check comes first, so a round-trip model never reaches the multi-trip
        // branch; inside it, isGoTrip picks the outbound or the return label.
        if (briroZa.isGoBackTrip()) {
            if (briroZa.isGoTrip()) {
                targetInfo = getString(R.string.ticket_ft_05) + "：" + targetInfo;
            } else {
                targetInfo = getString(R.string.ticket_ft_12) + "：" + targetInfo;
            }
        } else if (briroZa.isMoreTrip()) {
            // For a multi-trip, the SER_0039 text is formatted with the selected flight count as a
            // string and joined straight to the cities with no colon; for example, a size of 2
            // formats with "2", and "A-B" follows.
            targetInfo = getString(R.string.SER_0039, briroZa.getSelectFlightSize() + "") + startCity + "-" + endCity;
        }
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, targetInfo);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The extras must hold the model under "bookFlightInfo". If the activity was not started
        // through start(), there is no bundle or model here, and the following lines throw
        // NullPointerException.
        Bundle bundle = getIntent().getExtras();
        briroZa = (BriroZaModel) bundle.getSerializable("bookFlightInfo");
        // The header shows the last selected flight, while the adapter receives the whole model.
        MileageFlightModel mileageOther = briroZa.getLastSelectFlight();
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        MileageCabinAdapter cabinAdapter = new MileageCabinAdapter(this, briroZa);
        // A vertical divider drawn with a custom drawable separates the rows.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        recycle_view.addItemDecoration(divider);
        // A flight with a stop city gets the transfer layout that lists its stops; any other
        // flight gets the direct layout.
        if (mileageOther.isHaveStopCity()) {
            View headerTwo = View.inflate(this, R.layout.item_header_mileage_cabin_transfer, null);
            // The holder is not stored: its constructor fills the header at once, and any
            // clickable aircraft span it puts into the flight info text keeps it reachable for
            // later taps.
            new HeaderTwoViewHoler(headerTwo, mileageOther);
            cabinAdapter.addHeaderView(headerTwo);
        } else {
            View header = View.inflate(this, R.layout.item_header_mileage_cabin, null);
            new HeaderViewHoler(header, mileageOther);
            cabinAdapter.addHeaderView(header);
        }
        // Header and footer are both added before the adapter is set on the list.
        addEmptyFooter(cabinAdapter);
        recycle_view.setAdapter(cabinAdapter);
    }

    /**
     * itemHeader
     */
    @NBSInstrumented
    class HeaderViewHoler {
        /**
         * Views of the direct-flight header, filled by ButterKnife.bind at the start of the
         * constructor; every later step assumes they are set.
         */
        @BindView(R.id.tv_depart_date)
        TextView tv_depart_date;
        @BindView(R.id.tv_departdate_desc)
        TextView tv_departdate_desc;
        @BindView(R.id.tv_flight_distance)
        TextView tv_flight_distance;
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
        @BindView(R.id.tv_code_share)
        TextView tv_code_share;
        @BindView(R.id.tv_share_airline)
        TextView tv_share_airline;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_share_macau_label)
        TextView tv_share_macau_label;

        public HeaderViewHoler(View view, MileageFlightModel otherInfoModel) {
            // Binding must come first, because each following line writes into these fields.
            ButterKnife.bind(this, view);
            // The date with its weekday comes from the depDate text; departure and arrival times
            // are shown as received.
            String depDateWeek = DateUtils.formatWithWeekday(MileageCabinActivity.this, otherInfoModel.depDate);
            tv_depart_date.setText(depDateWeek);
            tv_depart_time.setText(otherInfoModel.depTime);
            tv_arrive_time.setText(otherInfoModel.arriTime);

            // Terminal and airport values are made null-safe first. The airport code is then
            // mapped to its display name and followed by a space and the terminal, for example a
            // display name followed by " T2".
            String orgTerm = StringUtils2.toSafeString(otherInfoModel.depTerm);
            String dstTerm = StringUtils2.toSafeString(otherInfoModel.arriTerm);
            String orgAirport = AppConfigHolder.getAppConfig().getAirportDisplayName(StringUtils2.toSafeString(otherInfoModel.orgAirport));
            String dstAirport = AppConfigHolder.getAppConfig().getAirportDisplayName(StringUtils2.toSafeString(otherInfoModel.dstAirport));
            tv_depart_airport.setText(orgAirport + " " + orgTerm);
            tv_arrive_airport.setText(dstAirport + " " + dstTerm);

            // The total flight time is rendered from its minutes by TimeFormatUtils.
            tv_flight_distance.setText(TimeFormatUtils.formatMinutes(otherInfoModel.totalTime));
            // The day-offset label stays empty when departure and arrival share a date or either
            // date is the placeholder "--"; otherwise it shows the difference between the two
            // dates. depDate must not be null, because equals is called on it.
            if (otherInfoModel.depDate.equals(otherInfoModel.arriDate) || "--".equals(otherInfoModel.depDate) || "--".equals(otherInfoModel.arriDate)) {
                tv_distance.setText("");
            } else {
                tv_distance.setText(DateUtils.formatDayDifference(MileageCabinActivity.this, otherInfoModel.depDate, otherInfoModel.arriDate));
            }
            // The Macau label shows only with non-blank text, and the same condition later appends
            // SER_0449 to the flight info line.
            if (!TextHelper.isBlankOrNull(otherInfoModel.airMacauLabel)) {
                tv_share_macau_label.setText(otherInfoModel.airMacauLabel);
                tv_share_macau_label.setVisibility(View.VISIBLE);
            } else {
                tv_share_macau_label.setVisibility(View.GONE);
            }

            // Both code-share labels start hidden, and nothing in this constructor shows them
            // again.
            tv_code_share.setVisibility(View.GONE);
            tv_share_airline.setVisibility(View.GONE);
            // The flight info line is built segment by segment, with each optional segment after
            // the flight number preceded by " | ". The order is carrier icon, carrier plus flight
            // number, express tag, wifi icon and text, clickable aircraft with cabin style, Macau
            // note, then meal type.
            SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.fromSequence("");
            int compnayId = ResourceUtils2.getCompanyIconRes(MileageCabinActivity.this, otherInfoModel.carrier);
            // An icon resource id of 0 means there is no icon for this carrier, so the placeholder
            // text is skipped too.
            if (compnayId != 0) {
                // The literal "companyId" is the text the carrier drawable is applied to, followed
                // by a space.
                spanBuilder.setText("companyId").setDrawableRes(compnayId).setText(" ");
            }
            String foodType = StringUtils2.toSafeString(otherInfoModel.foodType);
            // Carrier and flight number are joined before the null-safe conversion, so carrier
            // "XX" and number "123" give "XX123".
            String carrierFlight = StringUtils2.toSafeString(otherInfoModel.carrier + otherInfoModel.flightNo);
            String airCraft = StringUtils2.toSafeString(otherInfoModel.airCraft);
            String paneStyle = StringUtils2.toSafeString(otherInfoModel.paneStyle);
            spanBuilder.setText(carrierFlight);
            if (otherInfoModel.isExpressFlight()) {
                TicketFlightAdapter.appendTalraRixGoTag(MileageCabinActivity.this, spanBuilder);
            }
            int wifiId = otherInfoModel.getWifiDrawableId();
            // A negative id means no wifi icon; 0 and above add the icon and, when it is present,
            // the network description.
            if (wifiId >= 0) {
                spanBuilder.setText(" | ").setText("WifiId").setDrawableRes(wifiId, true);
                String wifiText = StringUtils2.toSafeString(otherInfoModel.netDes);
                if (!TextHelper.isBlankOrNull(wifiText)) {
                    spanBuilder.setText(" " + wifiText);
                }
            }
            if (!TextHelper.isBlankOrNull(airCraft)) {
                // The cabin style is wrapped in parentheses after the aircraft type, and tapping
                // this segment opens the aircraft image.
                String airCraftText = airCraft + FlightTextUtils.wrapInParentheses(paneStyle);
                spanBuilder.setText(" | ");
                spanBuilder.setText(airCraftText).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        showFlightImage();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            if (!TextHelper.isBlankOrNull(otherInfoModel.airMacauLabel)) {
                spanBuilder.setText(" | " + getString(R.string.SER_0449));
            }
            if (!TextHelper.isBlankOrNull(foodType)) {
                spanBuilder.setText(" | " + foodType);
            }

            // LinkMovementMethod routes taps on the text to the ClickableSpan; without it, the
            // aircraft segment would not react.
            tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());
            tv_flight_info.setText(spanBuilder.build());
            // The remaining-time value is normalized here and again inside setRemainTime before it
            // is parsed.
            String returnDate = StringUtils2.toDisplayNumber(otherInfoModel.remainTime);
            setRemainTime(returnDate);
        }

        /**
         * 方法描述：显示航班图片
         */
        private void showFlightImage() {
            // Reads the last selected flight from the activity's model, which is the same flight
            // initRecyclerView passed to this holder.
            MileageFlightModel flightModelTwo = briroZa.getLastSelectFlight();
            // Both the base URL and the image name must be non-blank, or an alert is shown instead
            // of the page; the page URL is their plain concatenation.
            if (TextHelper.isBlankOrNull(flightModelTwo.imageUrl) || TextHelper.isBlankOrNull(flightModelTwo.imageName)) {
                DialogUtils.showAlertMessage(MileageCabinActivity.this, getString(R.string.SER_0218));
            } else {
                String imageUrl = flightModelTwo.imageUrl + flightModelTwo.imageName;
                WebViewModel model = new WebViewModel(imageUrl, getString(R.string.ticket_book_32));
                WebViewActivity.start(MileageCabinActivity.this, model);
            }
        }

        public void setRemainTime(String returnDate) {
            // Long.parseLong throws NumberFormatException if the normalized text is not a whole
            // number, which would abort the header constructor that calls this method.
            long days = Long.parseLong(StringUtils2.toDisplayNumber(returnDate));
            String dayDistance = DateUtils.formatRemainDays(days, MileageCabinActivity.this);
            // The day text fills the SER_0195 template, and the result is parsed as HTML so that
            // markup in the resource shows as styling.
            String returnDes = String.format(getString(R.string.SER_0195), dayDistance);
            tv_departdate_desc.setText(Html.fromHtml(returnDes));
        }

        @OnClick({R.id.tv_code_share})
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (view.getId() == R.id.tv_code_share) {
                DialogUtils.showAlertMessage(MileageCabinActivity.this, getString(R.string.ticket_av_33));
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * itemHeaderTwo
     */
    class HeaderTwoViewHoler {
        /**
         * Views of the transfer header, filled by ButterKnife.bind before anything else in the
         * constructor.
         */
        @BindView(R.id.tv_depart_date)
        TextView tv_depart_date;
        @BindView(R.id.tv_departdate_desc)
        TextView tv_departdate_desc;
        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        @BindView(R.id.tv_start_city)
        TextView tv_start_city;
        @BindView(R.id.tv_flight_info)
        TextView tv_flight_info;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.tv_end_city)
        TextView tv_end_city;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_trans_stop)
        TextView tv_trans_stop;
        @BindView(R.id.tv_direct_desc)
        TextView tv_direct_desc;
        @BindView(R.id.tv_share_macau_label)
        TextView tv_share_macau_label;

        public HeaderTwoViewHoler(View view, MileageFlightModel lastFLight) {
            ButterKnife.bind(this, view);
            // stopInfo and its stopList must be non-null; an empty list leaves the stop text
            // blank.
            List<MileageFlightModel.StopListBean> stopList = lastFLight.stopInfo.stopList;
            StringBuffer stringBuffer = new StringBuffer();
            // One line per stop, with a newline before every line except the first, so two stops
            // give two lines and no trailing break. Each line is the SER_0167 text, two spaces,
            // the airport name, the SER_0065 text and the stop time.
            for (int i = 0; i < stopList.size(); i++) {
                if (i != 0) {
                    stringBuffer.append("\n");
                }
                MileageFlightModel.StopListBean stopListBean = stopList.get(i);
                // Stops use getAirportName, while the departure and arrival airports below use
                // getAirportDisplayName.
                String airportName = AppConfigHolder.getAppConfig().getAirportName(stopListBean.airport);
                stringBuffer.append(getString(R.string.SER_0167) + "  " + airportName + getString(R.string.SER_0065) + stopListBean.getStopTime());
            }
            tv_trans_stop.setText(stringBuffer.toString());

            String depDateWeek = DateUtils.formatWithWeekday(MileageCabinActivity.this, lastFLight.depDate);
            tv_depart_date.setText(depDateWeek);
            tv_start_time.setText(lastFLight.depTime);
            tv_end_time.setText(lastFLight.arriTime);
            String orgTerm = StringUtils2.toSafeString(lastFLight.depTerm);
            String dstTerm = StringUtils2.toSafeString(lastFLight.arriTerm);
            String orgAirport = StringUtils2.toSafeString(lastFLight.orgAirport);
            String dstAirport = StringUtils2.toSafeString(lastFLight.dstAirport);
            orgAirport = AppConfigHolder.getAppConfig().getAirportDisplayName(orgAirport);
            dstAirport = AppConfigHolder.getAppConfig().getAirportDisplayName(dstAirport);

            tv_start_city.setText(orgAirport + " " + orgTerm);
            tv_end_city.setText(dstAirport + " " + dstTerm);
            // Same day-offset rule as the direct header: the label is empty for equal dates or a
            // "--" date, and depDate must be non-null.
            if (lastFLight.depDate.equals(lastFLight.arriDate) || "--".equals(lastFLight.depDate) || "--".equals(lastFLight.arriDate)) {
                tv_distance.setText("");
            } else {
                tv_distance.setText(DateUtils.formatDayDifference(MileageCabinActivity.this, lastFLight.depDate, lastFLight.arriDate));
            }
            // The flight info line is assembled the same way as in the direct header, with the
            // same segment order and the same clickable aircraft segment.
            SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.fromSequence("");

            int compnayId = ResourceUtils2.getCompanyIconRes(MileageCabinActivity.this, lastFLight.carrier);
            if (compnayId != 0) {
                spanBuilder.setText("companyId").setDrawableRes(compnayId).setText(" ");
            }

            String foodType = StringUtils2.toSafeString(lastFLight.foodType);
            String carrierFlight = StringUtils2.toSafeString(lastFLight.carrier + lastFLight.flightNo);
            String airCraft = StringUtils2.toSafeString(lastFLight.airCraft);
            String paneStyle = StringUtils2.toSafeString(lastFLight.paneStyle);
            spanBuilder.setText(carrierFlight);
            if (lastFLight.isExpressFlight()) {
                TicketFlightAdapter.appendTalraRixGoTag(MileageCabinActivity.this, spanBuilder);
            }
            int wifiId = lastFLight.getWifiDrawableId();
            if (wifiId >= 0) {
                spanBuilder.setText(" | ").setText("WifiId").setDrawableRes(wifiId, true);
                String wifiText = StringUtils2.toSafeString(lastFLight.netDes);
                if (!TextHelper.isBlankOrNull(wifiText)) {
                    spanBuilder.setText(" " + wifiText);
                }
            }
            if (!TextHelper.isBlankOrNull(airCraft)) {
                String airCraftText = airCraft + FlightTextUtils.wrapInParentheses(paneStyle);
                spanBuilder.setText(" | ");
                spanBuilder.setText(airCraftText).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        showFlightImage();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            if (!TextHelper.isBlankOrNull(lastFLight.airMacauLabel)) {
                spanBuilder.setText(" | " + getString(R.string.SER_0449));
            }
            if (!TextHelper.isBlankOrNull(foodType)) {
                spanBuilder.setText(" | " + foodType);
            }
            tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());
            tv_flight_info.setText(spanBuilder.build());
            // Here the Macau label is set after the flight info; the same non-blank check already
            // appended SER_0449 to that line above.
            if (!TextHelper.isBlankOrNull(lastFLight.airMacauLabel)) {
                tv_share_macau_label.setText(lastFLight.airMacauLabel);
                tv_share_macau_label.setVisibility(View.VISIBLE);
            } else {
                tv_share_macau_label.setVisibility(View.GONE);
            }
            // Same double normalization and parse as the direct header, so a non-numeric value
            // throws out of the constructor.
            String returnDate = StringUtils2.toDisplayNumber(lastFLight.remainTime);
            setRemainTime(returnDate);
        }

        /**
         * 方法描述：显示航班图片
         */
        private void showFlightImage() {
            // Same image lookup as the direct header, using the activity's last selected flight
            // rather than the constructor's argument.
            MileageFlightModel flightModelTwo = briroZa.getLastSelectFlight();
            if (TextHelper.isBlankOrNull(flightModelTwo.imageUrl) || TextHelper.isBlankOrNull(flightModelTwo.imageName)) {
                DialogUtils.showAlertMessage(MileageCabinActivity.this, getString(R.string.SER_0218));
            } else {
                String imageUrl = flightModelTwo.imageUrl + flightModelTwo.imageName;
                WebViewModel model = new WebViewModel(imageUrl, getString(R.string.ticket_book_32));
                WebViewActivity.start(MileageCabinActivity.this, model);
            }
        }

        public void setRemainTime(String returnDate) {
            long days = Long.parseLong(StringUtils2.toDisplayNumber(returnDate));
            String dayDistance = DateUtils.formatRemainDays(days, MileageCabinActivity.this);
            // The formatted day text goes through the SER_0195 template and is rendered as HTML,
            // as in the direct header.
            String returnDes = String.format(getString(R.string.SER_0195), dayDistance);
            tv_departdate_desc.setText(Html.fromHtml(returnDes));
        }

    }
}
