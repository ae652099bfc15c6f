/*
 * Shows the cabins and fares for the last flight of a booking flow and lets the user pick one. The
 * launch extras drive everything: handleIntent stores them, sets the title and builds the list
 * adapter with one or more flight headers. queryCabins then turns the extras into a request map
 * for the presenter. The presenter answers through showCabinLoading and hideCabinLoading, then
 * showCabinDetail or showCabinRule. showCabinDetail merges its segment data into the last trip in
 * the extras, rebinds the headers and adds tip, notice and footer views. Fare selection comes back
 * through onFlyBookingSelected and onActivityResult, and sharing through shareFlight and
 * reportFlightInfo.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.SpannedTextFactory;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogTipFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogCabinRightFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogFlyFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTravelTip;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.CabinTipModel;
import com.zalnolia.talrarix.model.ticket_book.FlyBindingModel;
import com.zalnolia.talrarix.model.ticket_book.TCabinModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;
import com.zalnolia.talrarix.shadowadapter.CabinShadowAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.JJTipAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFlightAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFlightCabinAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.ticket3.MailingChecks;
import app.ticket.presenter.PelraVelPresenter;
import app.input.PelraVelView;
import app.user.UserSession;

import share2.PromptCallback;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This activity is the presenter's view and the cabin adapter's booking callback. Most of its
 * methods read the same stored extras bundle.
 */
@NBSInstrumented
public class TicketBookCabinActivity extends MvpBaseActivity<PelraVelPresenter> implements PelraVelView,
        TicketFlightCabinAdapter.FlyBookingCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    /**
     * Holds cabinAdapter, or a placeholder adapter while the cabin query is loading.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    /**
     * Shows the travel tip count once data arrives. Tapping it opens the travel tip dialog.
     */
    @BindView(R.id.tv_flight_tip)
    TextView tv_flight_tip;

    /**
     * Compact header holder. It is non-null only when the last trip has exactly one segment and
     * that segment has no stop stations.
     */
    private HeaderViewHoler headerViewHolder;
    /**
     * One holder per segment, in segment order, so index i pairs with segment i when
     * showCabinDetail rebinds them.
     */
    private final List<HeaderTwoViewHoler> headerTwoViewHolders = new ArrayList<>();

    /**
     * First per-segment holder. It alone receives the remaining-time text.
     */
    private HeaderTwoViewHoler headerTwoViewHolder;

    /**
     * Launch extras kept for every later step: trip type, flight lists, passenger counts and query
     * data.
     */
    private Bundle extras;
    /**
     * Created only when the last trip has segments. Loading callbacks, fare callbacks and footers
     * all go through it.
     */
    private TicketFlightCabinAdapter cabinAdapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_cabin;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The stored extras must be non-null, because the next line reads from them directly.
        extras = getIntent().getExtras();
        String account_code = extras.getString("account_code");
        // Analytics page name. With no account code it is one fixed name. With an account code,
        // tripType "2" and "3" each choose their own name, and any other type leaves pageName
        // unchanged.
        if (TextHelper.isBlankOrNull(account_code)) {
            pageName = "JPYD11";
        } else {
            final String tripType = extras.getString("tripType");
            if ("2".equals(tripType)) {
                pageName = "MS4";
            } else if ("3".equals(tripType)) {
                pageName = "MS6";
            }
        }
        // The title comes before the list. initCabinList also creates the presenter that
        // queryCabins and the presenter callbacks rely on.
        setupToolbarTitle(intent);
        initCabinList();
    }


    @Override
    protected void refreshData() {
        // Every refresh rebuilds the request from extras and queries the cabins again.
        queryCabins();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act. Request 2 just redraws the list. For request 100, a
        // selected student-VIP binding relaunches this screen with the same extras and closes this
        // instance, so the cabins load afresh. Otherwise the adapter's book action runs and the
        // list is redrawn.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                cabinAdapter.notifyDataSetChanged();
            } else if (requestCode == 100) {
                if (cabinAdapter.getSelectedFlyBinding() != null && cabinAdapter.getSelectedFlyBinding().isStudentVip()) {
                    start(this, extras);
                    finish();
                } else {
                    cabinAdapter.onBookClick();
                    cabinAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The event is logged before super, which may finish the activity.
        AnalyticsEvents.trackFlightCabinHeadClick("返回");
        super.onBackPressed();
    }

    /**
     * The share icon opens a dialog whose action runs shareFlight. The tip label opens the travel
     * tip dialog.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.tv_flight_tip})
    public void onClick(View v) {
        // The instrumentation enter and exit calls wrap the whole switch, so exit runs for every
        // id, including unknown ones.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                DialogCabinRightFragment.show(this, TicketBookCabinActivity.this::shareFlight);
                break;
            case R.id.tv_flight_tip:
                showTravelTipDialog();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base setup falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
        // The agent is told of start and stop before the base lifecycle code runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Runs when cabin data arrives. The tip label is always refreshed, while the dialog opens only
     * for trip shapes that shouldShowTravelTip accepts.
     */
    private void showTips() {
        showFlightTip();
        if (shouldShowTravelTip()) showTravelTipDialog();
    }

    /**
     * The title depends on tripType. "1" shows the route name alone. "2" and "3" prefix a leg
     * label and log an event whose key depends on whether the user is logged in. Any other type gets a
     * numbered multi-trip title.
     */
    private void setupToolbarTitle(Intent intent) {
        final Bundle extras = this.extras;
        String title;
        String tripType = extras.getString("tripType");
        if ("1".equals(tripType)) {
            title = extras.getString("cityLineName");
        } else if ("2".equals(tripType)) {
            if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY13");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY55");
            }
            title = getString(R.string.fare_booking_go) + "：" + extras.getString("cityLineName");
        } else if ("3".equals(tripType)) {
            if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY17");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY59");
            }
            title = getString(R.string.travel_way_two) + "：" + extras.getString("cityBackLineName");
        } else {
            // For other trip types the shown leg is one past the cabins already picked. Two
            // entries in flightCabins give index 3, so the title uses flightqryTrips.get(2) and
            // the "trip 3" string. Null or empty flightCabins give index 1.
            final List<PelraVelModel> flightCabins = (List<PelraVelModel>) extras.getSerializable("flightCabins");
            final List<TicketQryFlightModel> flightqryTrips = (List<TicketQryFlightModel>) extras
                    .getSerializable("flightqryTrips");
            // flightqryTrips must hold at least index entries, or get(index - 1) throws.
            final int index = ListUtils.isNotEmpty(flightCabins) ? flightCabins.size() + 1 : 1;
            TicketQryFlightModel model = flightqryTrips.get(index - 1);
            final String start = AppConfigHolder.getAppConfig().getCityName(model.startCity);
            final String end = AppConfigHolder.getAppConfig().getCityName(model.endCity);
            title = getString(R.string.fare_booking_trips, index + "") + start + "-" + end;
        }
        // The toolbar gets the back icon, the share icon on the right and the chosen title.
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, R.mipmap
                .icon_ticket_book_share_1, tv_toolbar_title, title);
    }

    private void initCabinList() {
        // The last entry of flightTrips is the flight being priced on this screen. Earlier entries
        // are legs already chosen.
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) extras
                .getSerializable("flightTrips");
        final TicketFlightInfoModel lastFlightTrip = flightTrips.get(flightTrips.size() - 1);
        // setHuaXia runs before the headers are built, because isHuaXia is passed into every
        // per-segment header.
        lastFlightTrip.setHuaXia();

        List<TicketFlightSegModel> flightSegModels = lastFlightTrip.flightSegmentList;
        // A non-empty flightSegmentListG5 replaces flightSegmentList as the source for the
        // headers.
        if (ListUtils.isNotEmpty(lastFlightTrip.flightSegmentListG5)) {
            flightSegModels = lastFlightTrip.flightSegmentListG5;
        }
        // With no segments, no adapter or headers are created, and only the presenter and the
        // page-view event follow.
        if (ListUtils.isNotEmpty(flightSegModels)) {
            recycle_view.setLayoutManager(new LinearLayoutManager(this));
            cabinAdapter = new TicketFlightCabinAdapter(this, new ArrayList<>());
            recycle_view.setAdapter(cabinAdapter);
            // One segment without stop stations gets the compact header. Any other shape gets one
            // per-segment header each, for example two connecting segments or one segment with a
            // stop, added in order so header i shows segment i.
            if (flightSegModels.size() == 1 && !ListUtils.isNotEmpty(flightSegModels.get(0).stopStationList)) {
                final View header = View.inflate(this, R.layout.layout_cabin_header, null);
                headerViewHolder = new HeaderViewHoler(header, flightSegModels.get(0));
                cabinAdapter.addHeaderView(header);
            } else {
                for (int i = 0; i < flightSegModels.size(); i++) {
                    final View header = View.inflate(this, R.layout.layout_cabin_header_two, null);
                    final HeaderTwoViewHoler headerTwoViewHolder =
                            new HeaderTwoViewHoler(header, flightSegModels, lastFlightTrip.isHuaXia(), i);
                    // Only the first per-segment holder is remembered separately, for the
                    // remaining-time text.
                    if (i == 0) {
                        this.headerTwoViewHolder = headerTwoViewHolder;
                    }
                    headerTwoViewHolders.add(headerTwoViewHolder);
                    cabinAdapter.addHeaderView(header);
                }
            }
        }
        // The presenter is created here whether or not any segments were found.
        presenter = new PelraVelPresenter();
        // A default entrance label is used when entranceFrom is absent from the extras.
        AnalyticsEvents.trackFlightListPageView(extras.getString("entranceFrom", "航班搜索页"));
    }

    /**
     * Returns true for tripType "1" or "3". For other types it returns true once every queried leg
     * has a chosen flight, for example three query legs and three flightTrips. flightTrips must be
     * non-null whenever the query list is non-empty.
     */
    private boolean shouldShowTravelTip() {
        final Bundle extras = this.extras;
        String tripType = extras.getString("tripType");
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) extras
                .getSerializable("flightTrips");
        List<TicketQryFlightModel> qryFlightModels = (List<TicketQryFlightModel>) extras
                .getSerializable("flightqryTrips");
        return TextHelper.contentEquals(tripType, "1")
                || TextHelper.contentEquals(tripType, "3")
                || (ListUtils.isNotEmpty(qryFlightModels) && flightTrips.size() == qryFlightModels.size());
    }

    /**
     * Dismiss callback for the travel tip dialog. It does nothing.
     */
    private static void onTravelTipDismissed() {
    }

    /**
     * Shows the cabin's service tag list as HTML in a tip dialog with a single done button.
     */
    private void showServiceTag(TCabinModel cabinModel, View view) {
        DialogTipFragment.showTip(this, new DialogInfoModel(getString(R.string.text_service_tag),
                cabinModel.serviceTagList, getString(R.string.alert_button_done), false)
                .setShowHtml(true));
    }

    /**
     * Confirm callback for a student-VIP binding that is not yet authenticated. It opens the
     * adapter's fare detail.
     */
    private void onFlyDialogConfirmed() {
        cabinAdapter.showFareDetail();
    }

    /**
     * Confirm callback for bindings that are not student VIP. It also opens the fare detail.
     */
    private void onStudentVipConfirmed() {
        cabinAdapter.showFareDetail();
    }

    /**
     * Opens the share sheet for a capture built from the toolbar and the list. The msg returned by
     * the callback is logged as the share channel, and the action code i is not read.
     */
    private void shareFlight() {
        AirRouter.share(this, ShareModel.create(toolbar, recycle_view).hasWXWBEmail(), new
                PromptCallback() {
                    @Override
                    public void onAction(int i, @NonNull final String msg) {
                        reportFlightInfo(msg);
                    }
                });
    }

    /**
     * Any cabin error sends the user back to the flight query screen. The code "01010002" also
     * logs the expired-list event, with the key chosen by whether the user is logged in.
     */
    private void onCabinListExpired(String errorCode) {
        // Only this code logs the expired-list event. The return to the query screen below runs
        // for every code.
        if (TextHelper.contentEquals("01010002", errorCode)) {
            if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventWithValue("JPYDKEY1", "航班列表失效");
            } else {
                AnalyticsTracker.trackEventWithValue("JPYDKEY45", "航班列表失效");
            }
        }
        TicketBookQryActivity.startFromActivity(this);
    }

    /**
     * Builds the request for the last flight in flightTrips and hands it to the presenter. A later
     * put replaces an earlier value under the same key, so the order of the steps below decides
     * what is sent.
     */
    private void queryCabins() {
        final Map<String, Object> paramMap = new HashMap<>();
        final Bundle extras = this.extras;
        String tripType = extras.getString("tripType");
        List<TicketQryFlightModel> qryFlightModels = (List<TicketQryFlightModel>) extras
                .getSerializable("flightqryTrips");
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) extras
                .getSerializable("flightTrips");

        // Only the first segment of the last trip supplies the airline, flight number and times.
        // The whole trip is identified by that leg plus flightID.
        final TicketFlightInfoModel lastFlight = flightTrips.get(flightTrips.size() - 1);
        List<TicketFlightSegModel> fs = lastFlight.flightSegmentList;
        if (ListUtils.isNotEmpty(fs)) {
            TicketFlightSegModel fm = fs.get(0);
            // operatingAirline is sent when it is non-blank. Otherwise flightCompany is sent.
            if (TextHelper.isBlankOrNull(fm.operatingAirline)) {
                paramMap.put("airline", fm.flightCompany);
            } else {
                paramMap.put("airline", fm.operatingAirline);
            }

            // The first two characters are dropped, so "CA1234" is sent as "1234" and a
            // two-character value as an empty string. Shorter values add no flightno key.
            String flightnoStr = StringUtils2.toSafeString(fm.flightNo);
            if (flightnoStr.length() >= 2) {
                paramMap.put("flightno", flightnoStr.substring(2));
            }

            paramMap.put("searchId", fm.searchId);
            paramMap.put("classDesc", fm.classDesc);
            // Each time is parsed and re-emitted with the same hour-minute-second format, then
            // joined to its plan date with "T" by joinDateTime.
            final String depTime = DateUtils.parseString(fm.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(),
                    DateUtils.createHourMinuteSecondFormat());
            final String arrTime = DateUtils.parseString(fm.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(),
                    DateUtils.createHourMinuteSecondFormat());
            paramMap.put("takeoffdate", joinDateTime(fm.flightDepdatePlan, depTime));
            paramMap.put("arrivedate", joinDateTime(fm.flightArrdatePlan, arrTime));
        }
        paramMap.put("flightID", lastFlight.flightID);
        // flag defaults to "0" when isInterNational is absent.
        paramMap.put("flag", extras.getString("isInterNational", "0"));
        paramMap.put("adultNum", extras.getString("adtNumber"));
        paramMap.put("childNum", extras.getString("childNumber"));
        paramMap.put("infantNum", extras.getString("infNumber"));
        // isgap starts at "0". Only the branch for other trip types changes it.
        paramMap.put("isgap", "0");

        // JSON-encoded extra fields are merged after the base fields, so a key of the same name
        // overrides them. The istworeq, isgap and city/date puts below override the merged values
        // in turn.
        String queryFlightMap = extras.getString("queryFlightMap");
        if (!TextHelper.isBlankOrNull(queryFlightMap)) {
            paramMap.putAll(JsonUtils.parseMap(queryFlightMap));
        }

        // For istworeq, tripType "2" sends "1" and "3" sends "2". For any other type it is the
        // size of flightTrips, so the third chosen leg sends "3". isgap there becomes "2" for
        // three or more query legs and "1" for one or two.
        if (TextHelper.contentEquals(tripType, "2")) {
            paramMap.put("istworeq", "1");
        } else if (TextHelper.contentEquals(tripType, "3")) {
            paramMap.put("istworeq", "2");
        } else {
            final List<TicketQryFlightModel> flightOrTrips = (List<TicketQryFlightModel>) extras
                    .getSerializable("flightqryTrips");
            if (ListUtils.isNotEmpty(flightOrTrips)) {
                if (flightOrTrips.size() >= 3) {
                    paramMap.put("isgap", "2");
                } else {
                    paramMap.put("isgap", "1");
                }
            }
            int istworeq = 1;
            if (ListUtils.isNotEmpty(flightTrips)) {
                istworeq = flightTrips.size();
                // In this branch classDesc is read again from flightSegmentList, replacing the
                // earlier value. The last trip must then have at least one segment.
                paramMap.put("classDesc", lastFlight.flightSegmentList.get(0).classDesc);
            }
            paramMap.put("istworeq", istworeq + "");
        }

        // City and date values come from the single-trip extras unless query legs exist. In that
        // case the first leg gives org, dst and date, the second leg's start date becomes
        // backDate, and every leg goes into multiCity as an org/dst/date map. A non-empty list
        // needs at least two entries here.
        String org = extras.getString("departCityCode");
        String dst = extras.getString("arriveCityCode");
        String date = extras.getString("startDate");
        String backDate = extras.getString("backDate");
        if (ListUtils.isNotEmpty(qryFlightModels)) {
            final TicketQryFlightModel goFlight = qryFlightModels.get(0);
            final TicketQryFlightModel backFlight = qryFlightModels.get(1);
            org = goFlight.startCity;
            dst = goFlight.endCity;
            date = goFlight.startDate;
            backDate = backFlight.startDate;
            List<HashMap<String, String>> multiList = new ArrayList<>();
            for (TicketQryFlightModel qryFlight : qryFlightModels) {
                HashMap<String, String> map = new HashMap<>();
                map.put("org", qryFlight.startCity);
                map.put("dst", qryFlight.endCity);
                map.put("date", qryFlight.startDate);
                multiList.add(map);
            }
            paramMap.put("multiCity", multiList);
        }
        paramMap.put("org", org);
        paramMap.put("dst", dst);
        paramMap.put("date", date);
        paramMap.put("backDate", backDate);
        paramMap.put("mileageFlag", "0");
        paramMap.put("onesearchId", extras.getString("onesearchId", ""));
        paramMap.put("iszj", lastFlight.iszj);
        // The second argument is true only for tripType "1".
        presenter.loadCabinInfo(paramMap, "1".equals(tripType));
    }


    public static void start(final Activity activity, final Bundle bundle) {
        IntentUtils2.startActivityWithBundle(activity, TicketBookCabinActivity.class, bundle);
    }

    /**
     * The placeholder adapter replaces the real one while loading. hideCabinLoading puts
     * cabinAdapter back, so its headers and footer survive the swap.
     */
    @Override
    public void showCabinLoading() {
        recycle_view.setAdapter(CabinShadowAdapter.createSample());
    }

    @Override
    public void hideCabinLoading() {
        //恢复原状
        recycle_view.setAdapter(cabinAdapter);
    }

    @Override
    public void showCabinRule(String errorCode, String errorMsg) {
        // Load time is logged under the same labels as on success, so failures are timed too.
        AnalyticsTracker.trackEventWithBuilderLabel("PageLoad_Timing", "机票预订", "PageLoad_Timing", "3_舱位选择页",
                getElapsedSeconds());
        // A blank server message falls back to a fixed string resource. Closing the alert runs
        // onCabinListExpired with the same error code.
        final String message = TextHelper.isBlankOrNull(errorMsg) ? getString(2131825724) : errorMsg;
        DialogUtils.showAlertMessageWithCallback(this, message, () -> onCabinListExpired(errorCode));
    }

    @Override
    public void onFlyBookingSelected(FlyBindingModel model) {
        // A student-VIP binding that is already authenticated gets a confirm dialog with its tips.
        // Confirm opens the fare detail and cancel does nothing. A student-VIP binding that is not
        // authenticated, and every other binding, get the binding dialog, whose confirm also opens
        // the fare detail.
        if (model.isStudentVip()) {
            if (model.isAuthentication()) {
                DialogUtils.showConfirm(this,
                        new DialogInfoModel(StringUtils2.toSafeString(model.authenticationTips), getString(2131825160),
                                getString(2131824081)), new DialogConfirmFragment.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                cabinAdapter.showFareDetail();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
            } else {
                DialogFlyFragment.show(this, model, this::onFlyDialogConfirmed);
            }
        } else {
            DialogFlyFragment.show(this, model, this::onStudentVipConfirmed);
        }
    }

    /**
     * Copies segment details from the trip in the given bundle into the presenter's segments.
     */
    public void syncFlightSegments(Bundle extras) {
        // Nothing is copied unless the presenter has segments and both lists have the same length,
        // so index i pairs segment i of each list.
        final List<TicketFlightSegModel> flightSegments = presenter.getFlightSegments();
        if (ListUtils.isNotEmpty(flightSegments)) {
            List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) extras
                    .getSerializable("flightTrips");
            final TicketFlightInfoModel lastFlightTrip = flightTrips.get(flightTrips.size() - 1);
            List<TicketFlightSegModel> flightSegModels = lastFlightTrip.flightSegmentList;
            if (flightSegModels.size() == flightSegments.size()) {
                for (int i = 0; i < lastFlightTrip.flightSegmentList.size(); i++) {
                    TicketFlightSegModel model = flightSegments.get(i);
                    TicketFlightSegModel flightSeg = flightSegModels.get(i);
                    model.foodType = flightSeg.foodType;
                    model.foodType_code = flightSeg.foodType;
                    model.stopStationList = flightSeg.stopStationList;
                    model.realFlightNo = flightSeg.realFlightNo;
                }
            }
            // setHuaXia still runs when the lengths differ, as long as the presenter has segments.
            lastFlightTrip.setHuaXia();
        }
    }

    private void showFlightTip() {
        // The presenter's tip JSON is parsed each time. A blank value returns early and leaves the
        // label's visibility unchanged.
        final String jsonString = presenter.getTravelTip();
        if (!TextHelper.isBlankOrNull(jsonString)) {
            TicketTravelTipModel tips = JsonUtils.parseObject(jsonString, TicketTravelTipModel.class);
            // The label shows the tip count when parsing succeeds and there are tips. A failed
            // parse or an empty set of tips hides it.
            if (tips != null && tips.isHaveTips()) {
                tv_flight_tip.setText(getString(R.string.ticket_book_fill_tip, tips.tipSize()));
                tv_flight_tip.setVisibility(View.VISIBLE);
            } else {
                tv_flight_tip.setVisibility(View.GONE);
            }
        }
    }

    private void showTravelTipDialog() {
        // Same parsing as showFlightTip. The dialog opens only when parsed tips exist, and nothing
        // happens otherwise.
        final String jsonString = presenter.getTravelTip();
        if (!TextHelper.isBlankOrNull(jsonString)) {
            TicketTravelTipModel tips = JsonUtils.parseObject(jsonString, TicketTravelTipModel.class);
            if (tips != null && tips.isHaveTips()) {
                DialogTravelTip.show(this, tips, TicketBookCabinActivity::onTravelTipDismissed);
            }
        }
    }


    private void addFooter(String ffDesc, String publishPrice) {
        // The footer is added only once. Later calls, for example from another showCabinDetail,
        // find the existing footer and change nothing.
        if (cabinAdapter.getFooterLayoutCount() == 0) {
            View view = View.inflate(this, R.layout.layout_ticket_book_cabin_footer, null);
            TextView content = view.findViewById(R.id.tv_publish_price_content);

            List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) extras
                    .getSerializable("flightTrips");
            final TicketFlightInfoModel model = flightTrips.get(flightTrips.size() - 1);
            final List<TicketFlightSegModel> segModels = model.flightSegmentList;
            StringBuffer sb = new StringBuffer();
            if (ListUtils.isNotEmpty(segModels)) {
                if (!TextHelper.isBlankOrNull(publishPrice)) {
                    // publishPrice holds one adult price per segment, separated by ';'. Lines are
                    // built only when the counts match: "500;600" with two segments gives two
                    // route lines, while "500" with two segments gives none.
                    final String[] split = publishPrice.split(";");
                    if (split.length == segModels.size()) {
                        for (int i = 0; i < segModels.size(); i++) {
                            final TicketFlightSegModel fs = segModels.get(i);
                            final String start = AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(fs.flightDep));
                            final String end = AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(fs.flightArr));
                            String itf = getString(R.string.cabin_adult) + split[i];
                            // A newline goes before every entry but the first.
                            if (i >= 1) {
                                sb.append("\n");
                            }
                            sb.append(String.format(getString(R.string.cabin_publish_fare_format), start + " - " + end, itf));
                        }
                    }
                }
            }
            cabinAdapter.addFooterView(view);
            // The route lines, possibly none, fill the content template, and a non-blank ffDesc is
            // added on its own line after them.
            String desc = String.format(getString(R.string.cabin_publish_fare_content), sb);
            if (!TextHelper.isBlankOrNull(ffDesc)) {
                desc += "\n" + ffDesc;
            }
            content.setText(desc);
        }
    }

    private void addVoyageNoticeHeader(TCabinModel cabinModel) {
        // The notice header is added only when voyageNotice or serviceTagTitle is non-blank. Each
        // text inside shows only when its own field is set.
        if (!TextHelper.isBlankOrNull(cabinModel.voyageNotice)
                || !TextHelper.isBlankOrNull(cabinModel.serviceTagTitle)) {
            View notice = View.inflate(TicketBookCabinActivity.this, R.layout.layout_ticket_cabin_notice,
                    null);
            TextView noticeTv = notice.findViewById(R.id.text_voyage_notice);
            TextView txtServiceTag = notice.findViewById(R.id.txt_service_tag);
            if (!TextHelper.isBlankOrNull(cabinModel.voyageNotice)) {
                noticeTv.setText(cabinModel.voyageNotice);
                noticeTv.setVisibility(View.VISIBLE);
            } else {
                noticeTv.setVisibility(View.GONE);
            }
            if (!TextHelper.isBlankOrNull(cabinModel.serviceTagTitle)) {
                txtServiceTag.setText(cabinModel.serviceTagTitle);
                txtServiceTag.setVisibility(View.VISIBLE);
                // Tapping the tag title opens the service tag dialog for this cabin model.
                txtServiceTag.setOnClickListener(view1 -> showServiceTag(cabinModel, view1));
            } else {
                txtServiceTag.setVisibility(View.GONE);
            }
            cabinAdapter.addHeaderView(notice);
        }
    }

    private void addTipHeader(List<CabinTipModel> tipModelList) {
        // An empty or null tip list adds no header. Otherwise the header holds a nested list of
        // the tips.
        if (ListUtils.isNotEmpty(tipModelList)) {
            View view = View.inflate(this, R.layout.layout_cabin_header_tip, null);
            RecyclerView recyclerView = view.findViewById(R.id.rv_platform);
            JJTipAdapter adapter = new JJTipAdapter(tipModelList);
            recyclerView.setAdapter(adapter);
            cabinAdapter.addHeaderView(view);
        }
    }

    @Override
    public void showCabinDetail(TCabinModel cabinModel, List<PelraVelModel> models, List<CabinTipModel>
            tipModelList) {
        // Load time is logged first, so it measures up to the moment data is shown.
        AnalyticsTracker.trackEventWithBuilderLabel("PageLoad_Timing", "机票预订", "PageLoad_Timing", "3_舱位选择页",
                getElapsedSeconds());

        showTips();
        // Stop stations, food type and real flight number are copied from the presenter's segments
        // into the last trip's segments, the reverse direction of syncFlightSegments, only when
        // the two lists have equal length.
        final List<TicketFlightSegModel> flightSegments = presenter.getFlightSegments();
        if (ListUtils.isNotEmpty(flightSegments)) {
            List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) extras
                    .getSerializable("flightTrips");
            final TicketFlightInfoModel lastFlightTrip = flightTrips.get(flightTrips.size() - 1);
            List<TicketFlightSegModel> flightSegModels = lastFlightTrip.flightSegmentList;
            if (flightSegModels.size() == flightSegments.size()) {
                for (int i = 0; i < lastFlightTrip.flightSegmentList.size(); i++) {
                    TicketFlightSegModel model = flightSegments.get(i);
                    TicketFlightSegModel flightSeg = flightSegModels.get(i);
                    flightSeg.foodType = model.foodType;
                    flightSeg.foodType_code = model.foodType;
                    flightSeg.stopStationList = model.stopStationList;
                    flightSeg.realFlightNo = model.realFlightNo;
                }
            }
            lastFlightTrip.setHuaXia();

            // The compact header takes segment 0. Per-segment headers are rebound only when the
            // adapter's header count equals the number of presenter segments, a count taken before
            // this call adds its tip and notice headers.
            if (headerTwoViewHolders.isEmpty()) {
                if (headerViewHolder != null) headerViewHolder.bindSegment(flightSegments.get(0));
            } else {
                final int headerCount = cabinAdapter.getHeaderLayoutCount();
                if (flightSegments.size() == headerCount) {
                    for (int i = 0; i < headerCount; i++) {
                        headerTwoViewHolders.get(i).bindSegment(flightSegments, lastFlightTrip.isHuaXia(), i);
                    }
                }
            }
        }
        // The remaining time goes to the compact header if there is one, otherwise to the first
        // per-segment header.
        if (headerViewHolder != null) headerViewHolder.updateRemainTime(cabinModel);
        else if (headerTwoViewHolder != null) headerTwoViewHolder.updateRemainTime(cabinModel);

        // The tip header and then the notice header go after the flight headers, followed by the
        // footer and the cabin rows.
        addTipHeader(tipModelList);
        addVoyageNoticeHeader(cabinModel);
        addFooter(cabinModel.ffDesc, cabinModel.publishPrice);
        // The models are copied into a new list before reaching the adapter, together with the
        // presenter's getOneIndex value.
        cabinAdapter.updateCabins(presenter.getOneIndex(), new ArrayList<>(models));
    }


    public static String joinDateTime(final String date, final String time) {
        // Joins with a literal "T", and a null part becomes the text "null" through string
        // concatenation.
        return date + "T" + time;
    }

    private void reportFlightInfo(String shareWay) {
        // Builds one tagged string from the first segment and, with two or more segments, the last
        // segment of the last trip, joined by "/". Middle segments are left out. The tags are A
        // for flight numbers, B for operating airlines, C for aircraft models, D for routes, E for
        // planned times, F for the share channel and G for the trip count. One segment gives the
        // form "A::x_B::y_C::..._F::channel_G::1".
        String flightno, airline, aircompany, aircross, aircrosstime, partner;
        try {
            List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) extras
                    .getSerializable("flightTrips");
            final TicketFlightInfoModel lastFlightTrip = flightTrips.get(flightTrips.size() - 1);
            List<TicketFlightSegModel> flightSegs = lastFlightTrip.flightSegmentList;

            TicketFlightSegModel goModel = flightSegs.get(0);
            flightno = goModel.realFlightNo;
            airline = goModel.operatingAirline;
            aircompany = goModel.flightModel;
            aircross = goModel.flightDep + "-" + goModel.flightArr;
            aircrosstime = goModel.flightDeptimePlan + "-" + goModel.flightArrtimePlan;

            if (flightSegs.size() >= 2) {
                TicketFlightSegModel backModel = flightSegs.get(flightSegs.size() - 1);
                flightno = flightno + "/" + backModel.realFlightNo;
                airline = airline + "/" + backModel.operatingAirline;
                aircompany = aircompany + "/" + backModel.flightModel;
                aircross = aircross + "/" + backModel.flightDep + "-" + backModel.flightArr;
                aircrosstime = aircrosstime + "/" + backModel.flightDeptimePlan + "-" + backModel.flightArrtimePlan;
            }

            flightno = "A::" + flightno;
            airline = "_B::" + airline;
            aircompany = "_C::" + aircompany;
            aircross = "_D::" + aircross;
            aircrosstime = "_E::" + aircrosstime;
            partner = "_F::" + shareWay;
            String isMultiTransit = "_G::" + flightTrips.size();

            StringBuilder builder = new StringBuilder();
            builder.append(flightno)
                    .append(airline)
                    .append(aircompany)
                    .append(aircross)
                    .append(aircrosstime)
                    .append(partner)
                    .append(isMultiTransit);
            AnalyticsEvents.trackDeleteCardConfirmView(builder.toString());
        } catch (Exception e) {
            //turn a blind eye
        }
    }

    /**
     * Compact header for a single non-stop segment. It binds its views on construction, and
     * showCabinDetail rebinds it with the presenter's segment.
     */
    @NBSInstrumented
    class HeaderViewHoler {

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
        @BindView(R.id.tv_change_trip)
        TextView tv_change_trip;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_share_macau_label)
        TextView tv_share_macau_label;

        public HeaderViewHoler(View view, TicketFlightSegModel segModel) {
            ButterKnife.bind(this, view);
            bindSegment(segModel);
        }


        /**
         * Reads the first segment of the last trip from extras, not the segment passed to
         * bindSegment. It opens a web page at the image URL plus the image name when both are set,
         * and shows an alert otherwise.
         */
        private void showModelImage() {
            List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) extras
                    .getSerializable("flightTrips");
            List<TicketFlightSegModel> segModels = flightTrips.get(flightTrips.size() - 1).flightSegmentList;

            if (ListUtils.isNotEmpty(segModels)) {
                TicketFlightSegModel segModel = segModels.get(0);
                if (!TextHelper.isBlankOrNull(segModel.modelImageUrl) && !TextHelper.isBlankOrNull(segModel.modelImageName)) {
                    AnalyticsTracker.trackEventAsync("JPYD23");
                    WebViewModel webViewModel = new WebViewModel(segModel.modelImageUrl + segModel
                            .modelImageName, getString(R.string.detail_title));
                    WebViewActivity.start(TicketBookCabinActivity.this, webViewModel);
                } else {
                    DialogUtils.showAlertMessage(TicketBookCabinActivity.this, getString(R.string
                            .text_ticket_book_no_airplane_info));
                }
                // The click is logged whether the page opened or the alert was shown.
                AnalyticsEvents.trackCabinFlightSearchClick("查看机型::" + StringUtils2.toSafeString(segModel
                        .flightModel) + FlightTextUtils.wrapInParentheses(segModel.flightModelType));
            }
        }

        @OnClick({
                R.id.tv_code_share
        })
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Only the code-share tag is routed here. It shows an explanatory alert.
            switch (view.getId()) {
                case R.id.tv_code_share:
                    DialogUtils.showAlertMessage(TicketBookCabinActivity.this, getString(R.string.text_code_share));
                    break;
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        public void updateRemainTime(TCabinModel cabinModel) {
            // remainTime goes through toDisplayNumber before Long.parseLong. A result that is not
            // a whole number makes parseLong throw NumberFormatException.
            final long longTime = Long.parseLong(StringUtils2.toDisplayNumber(cabinModel.remainTime));
            final String remainString = DateUtils.formatDurationHours(longTime, TicketBookCabinActivity.this);
            final String htmlAdtDesc = String.format(getString(R.string.cabin_can_adt_ticket_desc_4),
                    remainString);
            // The formatted string contains HTML markup, so it is rendered through Html.fromHtml.
            tv_departdate_desc.setText(Html.fromHtml(htmlAdtDesc));

        }

        public void bindSegment(TicketFlightSegModel fs) {
            boolean isHxPlatform = fs.isHuaXia();
            final String departParse = fs.flightDepdatePlan;
            final String arriveParse = fs.flightArrdatePlan;
            tv_depart_date.setText(DateUtils.formatWithWeekday(TicketBookCabinActivity.this, fs.flightDepdatePlan));
            tv_depart_time.setText(DateUtils.parseString(fs.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(),
                    DateUtils.createHourMinuteFormat()));
            tv_arrive_time.setText(DateUtils.parseString(fs.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(),
                    DateUtils.createHourMinuteFormat()));

            final String startTerminal = StringUtils2.toSafeString(fs.flightTerminal);
            final String endTerminal = StringUtils2.toSafeString(fs.flightHTerminal);
            tv_depart_airport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString
                    (fs.flightDep)) + " " + startTerminal);
            tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString
                    (fs.flightArr)) + " " + endTerminal);
            tv_flight_distance.setText(TimeFormatUtils.formatHourMinute(fs.totalTime));
            // The day difference shows only when the two plan dates differ and neither is "--". A
            // same-day flight gets empty text.
            if (fs.flightDepdatePlan.equals(fs.flightArrdatePlan)
                    || "--".equals(fs.flightDepdatePlan)
                    || "--".equals(fs.flightArrdatePlan)) {
                tv_distance.setText("");
            } else {
                tv_distance.setText(DateUtils.formatDayDifference(TicketBookCabinActivity.this, departParse, arriveParse));
            }

            // A blank operatingAirline or "CA" hides both the code-share tag and the carrier line.
            // Any other carrier shows its name followed by realFlightNo.
            if (TextHelper.isBlankOrNull(fs.operatingAirline)) {
                tv_code_share.setVisibility(View.GONE);
                tv_share_airline.setVisibility(View.GONE);
            } else {
                if (TextHelper.contentEquals(fs.operatingAirline, "CA")) {
                    tv_code_share.setVisibility(View.GONE);
                    tv_share_airline.setVisibility(View.GONE);
                } else {
                    final String operatingAirline = StringUtils2.toSafeString(fs.operatingAirline);
                    final String shareAirName = AppConfigHolder.getAppConfig().getAirlineName(operatingAirline)
                            + StringUtils2.toSafeString(fs.realFlightNo);
                    tv_share_airline.setText(getString(R.string.cabin_share_info, shareAirName, ""));
                    tv_share_airline.setVisibility(View.VISIBLE);
                    tv_code_share.setVisibility(View.VISIBLE);
                }
            }

            if (!TextHelper.isBlankOrNull(fs.airMacauLabel)) {
                tv_share_macau_label.setText(fs.airMacauLabel);
                tv_share_macau_label.setVisibility(View.VISIBLE);
            } else {
                tv_share_macau_label.setVisibility(View.GONE);
            }

            final boolean isCodeB = MailingChecks.isRegisterType3(fs.classDesc);
            final String foodType = StringUtils2.toSafeString(fs.foodType);
            final String airNo = StringUtils2.toSafeString(fs.flightNo);
            SpannedTextFactory.SpanBuilder2 text = TextBuilderUtils.fromSequence("");
            // The carrier icon is prefixed only when a drawable exists for the carrier. A zero id
            // means none was found.
            final int airlineCompanyId = ResourceUtils2.getCompanyIconRes(TicketBookCabinActivity.this, fs.operatingAirline);
            if (airlineCompanyId != 0) {
                text.setText("companyId").setDrawableRes(airlineCompanyId, true).setText(" ");
            }
            // A class that passes isRegisterType3, or the isHuaXia flag, hides the code-share tag
            // even when the step above showed it. isHuaXia also hides the carrier line.
            if (isCodeB || isHxPlatform) {
                tv_code_share.setVisibility(View.GONE);
                if (isHxPlatform) {
                    tv_share_airline.setVisibility(View.GONE);
                }
            }
            text.setText(airNo);
            if (fs.isExpressFlight()) {
                TicketFlightAdapter.appendTalraRixGoTag(TicketBookCabinActivity.this, text);
            }
            final int wifiDrawableId = fs.getWifiDrawableId();
            // A negative id means no wifi icon, and then the wifi part and netDes are skipped.
            if (wifiDrawableId >= 0) {
                text.setText(" | ").setText("WifiId").setDrawableRes(wifiDrawableId, true);
                final String netDes = StringUtils2.toSafeString(fs.netDes);
                if (!TextHelper.isBlankOrNull(netDes)) {
                    text.setText(" " + netDes);
                }
            }
            final String flightModel = StringUtils2.toSafeString(fs.flightModel);
            final String isAirMacau = StringUtils2.toSafeString(fs.airMacauLabel);
            final String flightModelT = StringUtils2.toSafeString(fs.flightModelType);
            final String planeCompanyName = StringUtils2.toSafeString(fs.planeCompanyName);
            final String modelType = FlightTextUtils.wrapInParentheses(flightModelT);

            // The model name becomes a tappable span that opens showModelImage. It is added only
            // when flightModel is non-blank.
            if (!TextHelper.isBlankOrNull(flightModel)) {
                final String fullModelName = planeCompanyName + flightModel + modelType;
                text.setText(" | ");
                text.setText(fullModelName)
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                NBSActionInstrumentation.onClickEventEnter(widget, this);
                                //开启查看机型
                                showModelImage();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
            }
            if (!TextHelper.isBlankOrNull(isAirMacau)) {
                text.setText(" | " + getString(2131825073));
            }

            if (!TextHelper.isBlankOrNull(foodType)) {
                text.setText(" | " + foodType);
            }


            // LinkMovementMethod is what lets the model span receive taps. Without it the span
            // would be inert text.
            tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());
            tv_flight_info.setText(text.build());
            // tv_change_trip shows the direct-flight text for direct segments and is cleared
            // otherwise, so a rebind leaves no stale value.
            if (fs.getIsDirect()) {
                tv_change_trip.setText(getString(R.string.text_direct));
            } else {
                tv_change_trip.setText("");
            }
        }
    }

    /**
     * Per-segment header. Each instance shows one segment of a list, and its index decides the
     * transfer line and the directDesc line.
     */
    @NBSInstrumented
    class HeaderTwoViewHoler {

        @BindView(R.id.tv_trans_time)
        TextView tv_trans_time;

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
        @BindView(R.id.tv_trans_stop)
        TextView tv_trans_stop;
        @BindView(R.id.rl_trans_stop)
        RelativeLayout rl_trans_stop;
        @BindView(R.id.tv_direct_desc)
        TextView tv_direct_desc;
        @BindView(R.id.tv_share_macau_label)
        TextView tv_share_macau_label;

        /**
         * The segment last bound. showModelImage reads it, so a tap on the model follows the
         * latest rebind.
         */
        private TicketFlightSegModel segment;

        public HeaderTwoViewHoler(View view, List<TicketFlightSegModel> segModels, boolean isHxPlatform, int
                showIndex) {
            ButterKnife.bind(this, view);
            bindSegment(segModels, isHxPlatform, showIndex);
        }

        private void showModelImage() {
            // Uses this header's own segment: it opens the image page when both URL parts are set
            // and shows an alert otherwise, then logs the click in both cases.
            if (!TextHelper.isBlankOrNull(segment.modelImageUrl)
                    && !TextHelper.isBlankOrNull(segment.modelImageName)) {
                final WebViewModel url = new WebViewModel(segment.modelImageUrl
                        + segment.modelImageName, getString(R.string.detail_title));
                WebViewActivity.start(TicketBookCabinActivity.this, url);
            } else {
                DialogUtils.showAlertMessage(TicketBookCabinActivity.this, getString(R.string
                        .text_ticket_book_no_airplane_info));
            }
            AnalyticsEvents.trackCabinFlightSearchClick("查看机型::" + StringUtils2.toSafeString(segment.flightModel)
                    + FlightTextUtils.wrapInParentheses(segment.flightModelType));
        }


        @OnClick({
                R.id.tv_code_share
        })
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            switch (view.getId()) {
                case R.id.tv_code_share:
                    DialogUtils.showAlertMessage(TicketBookCabinActivity.this,
                            getString(R.string.text_code_share));
                    break;
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        public void updateRemainTime(TCabinModel cabinModel) {
            // Same conversion as in the compact header. A value that is not a whole number after
            // toDisplayNumber makes parseLong throw.
            final long longTime = Long.parseLong(StringUtils2.toDisplayNumber(cabinModel.remainTime));
            final String remainString = DateUtils.formatDurationHours(longTime, TicketBookCabinActivity.this);
            final String htmlAdtDesc = String.format(getString(R.string.cabin_can_adt_ticket_desc_4), remainString);
            tv_departdate_desc.setText(Html.fromHtml(htmlAdtDesc));
        }

        public void bindSegment(List<TicketFlightSegModel> segModels, boolean isHxPlatform, int showIndex) {
            // showIndex must be a valid index into segModels.
            segment = segModels.get(showIndex);
            final List<TicketStopModel> stopStationList = segment.stopStationList;
            // Each stop station becomes one line holding its airport name and wait time, separated
            // by newlines. Without stops the block is hidden.
            if (ListUtils.isNotEmpty(stopStationList)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < stopStationList.size(); i++) {
                    TicketStopModel stationStop = stopStationList.get(i);
                    if (i != 0) {
                        sb.append("\n");
                    }
                    final String stopTime = StringUtils2.toSafeString(stationStop.getStopTime());
                    sb.append(AppConfigHolder.getAppConfig().getAirportName(stationStop.getStopStation()) + " "
                            + getString(R.string.air_search_wait_time) + stopTime);
                }
                tv_trans_stop.setText(sb.toString());
                rl_trans_stop.setVisibility(View.VISIBLE);
            } else {
                rl_trans_stop.setVisibility(View.GONE);
            }
            // The first segment has no transfer line. Segment i shows the transfer at its
            // departure city with the wait from segment i-1's flightStopTime, so header 1 uses
            // segment 0's stop time. A blank wait hides the line.
            if (showIndex == 0) {
                tv_trans_time.setVisibility(View.GONE);
            } else {
                final String stopTime = StringUtils2.toSafeString(segModels.get(showIndex - 1).flightStopTime);
                if (!TextHelper.isBlankOrNull(stopTime)) {
                    final String city = AppConfigHolder.getAppConfig().
                            getCityName(segment.flightDep);
                    final String text = getString(R.string.air_search_trans_plane) + "  " + city
                            + getString(R.string.air_search_wait_time) + stopTime;
                    tv_trans_time.setText(text);
                    tv_trans_time.setVisibility(View.VISIBLE);
                } else {
                    tv_trans_time.setVisibility(View.GONE);
                }
            }
            tv_depart_date.setText(DateUtils.formatWithWeekday(TicketBookCabinActivity.this, segment
                    .flightDepdatePlan));
            tv_start_time.setText(DateUtils.parseString(segment.flightDeptimePlan, DateUtils
                    .createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));
            tv_end_time.setText(DateUtils.parseString(segment.flightArrtimePlan, DateUtils
                    .createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));

            final String departParse = segment.flightDepdatePlan;
            final String arriveParse = segment.flightArrdatePlan;
            final String startTerminal = StringUtils2.toSafeString(segment.flightTerminal);
            final String endTerminal = StringUtils2.toSafeString(segment.flightHTerminal);
            tv_start_city.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString
                    (segment.flightDep)) + " "
                    + startTerminal);
            tv_end_city.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString
                    (segment.flightArr)) + " "
                    + endTerminal);
            // The day difference shows only when the plan dates differ and neither is "--".
            // Otherwise the text is cleared.
            if (!segment.flightDepdatePlan.equals(segment.flightArrdatePlan) &&
                    !"--".equals(segment.flightDepdatePlan) &&
                    !"--".equals(segment.flightArrdatePlan)) {
                tv_distance.setText(DateUtils.formatDayDifference(TicketBookCabinActivity.this, departParse, arriveParse));
            } else {
                tv_distance.setText("");
            }

            // For "CA", the code-share tag is blanked in text, icon and background rather than
            // hidden, and the carrier line is hidden. For other values, both the carrier line and
            // the tag are shown.
            if (TextHelper.contentEquals(segment.operatingAirline, "CA")) {
                tv_code_share.setText("");
                tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_code_share.setBackgroundResource(0);
                tv_share_airline.setVisibility(View.GONE);
            } else {
                final String operatingAirline = StringUtils2.toSafeString(segment.operatingAirline);
                final String shareAirName = AppConfigHolder.getAppConfig().getAirlineName(operatingAirline);
                tv_share_airline.setText(getString(R.string.cabin_share_info, shareAirName + StringUtils2.toSafeString
                        (segment.realFlightNo), ""));
                tv_share_airline.setVisibility(View.VISIBLE);
                tv_code_share.setVisibility(View.VISIBLE);
            }
            if (!TextHelper.isBlankOrNull(segment.airMacauLabel)) {
                tv_share_macau_label.setText(segment.airMacauLabel);
                tv_share_macau_label.setVisibility(View.VISIBLE);
            } else {
                tv_share_macau_label.setVisibility(View.GONE);
            }

            final boolean mustBuy = MailingChecks.isRegisterType3(segment.classDesc);
            // A class that passes isRegisterType3, or the HuaXia flag, hides the code-share tag
            // afterwards. HuaXia also hides the carrier line.
            if (mustBuy || isHxPlatform) {
                tv_code_share.setVisibility(View.GONE);
                if (isHxPlatform) {
                    tv_share_airline.setVisibility(View.GONE);
                }
            }
            // totalTime goes through toDisplayNumber before formatting. Unlike the compact header,
            // the duration always joins the info line.
            final String duration = TimeFormatUtils.formatHourMinute(StringUtils2.toDisplayNumber(segment.totalTime));
            final String foodType = StringUtils2.toSafeString(segment.foodType);
            final String isAirMacau = StringUtils2.toSafeString(segment.airMacauLabel);
            final String flightModel = StringUtils2.toSafeString(segment.flightModel);
            final String companyName = StringUtils2.toSafeString(segment.planeCompanyName);
            final String flightModelT = StringUtils2.toSafeString(segment.flightModelType);
            final String airNo = segment.flightNo;
            final SpannedTextFactory.SpanBuilder2 text = TextBuilderUtils.fromSequence("");
            final int airlineCompanyId = ResourceUtils2.getCompanyIconRes(TicketBookCabinActivity.this, segment.operatingAirline);
            if (airlineCompanyId != 0) {
                text.setText("companyId").setDrawableRes(airlineCompanyId).setText(" ");
            }
            text.setText(airNo);
            if (segment.isExpressFlight()) {
                TicketFlightAdapter.appendTalraRixGoTag(TicketBookCabinActivity.this, text);
            }
            final int wifiDrawableId = segment.getWifiDrawableId();
            // A negative wifi id skips the icon and netDes.
            if (wifiDrawableId >= 0) {
                text.setText(" | ").setText("WifiId").setDrawableRes(wifiDrawableId, true);
                final String netDes = StringUtils2.toSafeString(segment.netDes);
                if (!TextHelper.isBlankOrNull(netDes)) {
                    text.setText(" " + netDes);
                }
            }

            // The model text, with its leading separator, is a tappable span that opens
            // showModelImage for this segment.
            if (!TextHelper.isBlankOrNull(flightModel)) {
                String modelName = companyName + flightModel + FlightTextUtils.wrapInParentheses(flightModelT);
                text.setText(" | " + modelName).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        showModelImage();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            text.setText(" | " + duration);
            if (!TextHelper.isBlankOrNull(isAirMacau)) {
                text.setText(" | " + getString(2131825073));
            }
            if (!TextHelper.isBlankOrNull(foodType)) {
                text.setText(" | " + foodType);
            }
            // HuaXia segments get one extra fixed label at the end of the line.
            if (isHxPlatform) {
                text.setText(" | " + getString(2131824986));
            }
            // The movement method makes the model span respond to taps.
            tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());
            tv_flight_info.setText(text.build());
            // Only the last header shows directDesc, which is read from the first segment. This
            // method never hides the view, so a visible state from an earlier bind remains.
            if (showIndex == segModels.size() - 1 &&
                    !TextHelper.isBlankOrNull(segModels.get(0).directDesc)) {
                tv_direct_desc.setText(StringUtils2.toSafeString(segModels.get(0).directDesc));
                tv_direct_desc.setVisibility(View.VISIBLE);
            }
        }
    }
}
