/*
 * Shows the group-booking flight list for one product and picks one of three layouts from the
 * product in the launching intent: a one-way list with a horizontal date strip, or a two-leg list
 * for round or multi trips. handleIntent sets the title and calls initDateViews, which builds the
 * adapters from the extras. A date picked from the strip, the calendar dialog or a returned
 * free-calendar result goes through onDateSelected, which clears the list and calls loadFlights.
 * startDate and backDate are shared state that every request and date label reads.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import app.group.ticket.GroupFlightPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneCalendarFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.RecyclerUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.find.group_book.adapter.GroupFlightOneAdapter;
import com.zalnolia.talrarix.find.group_book.adapter.GroupFlightTwoAdapter;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFreeCalendarModel;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketDateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.CalendarCache;
import app.fenvara.GroupCalendarView;
import app.ticket2.TicketBookHelper;

@NBSInstrumented
public class GroupFlightListActivity extends MvpBaseActivity<GroupFlightPresenter> implements TicketDateAdapter.DateSelectListener, GroupCalendarView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.ll_title_bottom)
    LinearLayout ll_title_bottom;
    @BindView(R.id.tv_title_bottom)
    TextView tv_title_bottom;
    @BindView(R.id.tv_low_calendar)
    TextView tv_low_calendar;

    @BindView(R.id.tv_go_date)
    TextView tv_go_date;
    @BindView(R.id.tv_back_date)
    TextView tv_back_date;

    @BindView(R.id.recycle_view_top)
    RecyclerView recycle_view_top;
    @BindView(R.id.rl_select_calendar_info)
    RelativeLayout rl_select_calendar_info;
    @BindView(R.id.rl_goback_info)
    RelativeLayout rl_goback_info;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    /**
     * Only one adapter family is built, depending on the trip type: flightOneAdapter with
     * dateAdapter for one-way, flightTwoAdapter otherwise; the others stay null and later methods
     * branch on which one is set.
     */
    private GroupFlightOneAdapter flightOneAdapter;
    private GroupFlightTwoAdapter flightTwoAdapter;

    private TicketDateAdapter dateAdapter;

    /**
     * Both dates start as empty strings, so loadFlights sends "" rather than null for a missing
     * return date.
     */
    private String startDate = "";
    private String backDate = "";
    /**
     * Set when a result with request code 19 arrives, and consumed in onResumeFragments so the
     * reload runs once the activity is resumed.
     */
    private boolean needsReload = false;

    /**
     * ROUND_TRIP 为 "0" 时弹出日历选择日期，否则请求团购日历
     */
    private void showCalendar() {
        // The product model must be in the intent extras; every path in this method dereferences
        // it.
        GroupProductModel groupProductModel = IntentUtils2.getParcelableExtra(getIntent(), "groupProductModel");
        if (TextHelper.contentEquals3(groupProductModel.ROUND_TRIP, "0")) {
            GroupFlightModel groupFlightModel = IntentUtils2.getParcelableExtra(getIntent(), "groupFlightModel");
            CalendarBaseModel startCalendar = CalendarModel.getInstance(groupFlightModel.goEnd);
            CalendarBaseModel endCalendar = CalendarModel.getInstance(groupFlightModel.goBegin);
            // The month range is built around the date currently selected in the strip, so this
            // path depends on dateAdapter, which initDateViews creates only for one-way products.
            CalendarBaseMonthModel monthModel = CalendarBaseMonthModel.Companion.simpleMax(dateAdapter.getSelectedDate(), startCalendar
                    , endCalendar);
            CalendarOneWayModel model = new CalendarOneWayModel("norviTecBook");
            model.productId = groupProductModel.PRODUCT_ID;
            // The picked date goes to applyPickedDate and so into the same onDateSelected path as
            // a tap on the date strip.
            OneCalendarFragment.show104(this, monthModel, model
                    , date -> applyPickedDate(date));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("productId", groupProductModel.PRODUCT_ID);
            // The response is handled in showFreeCalendar, which opens the free-calendar screen.
            presenter.loadFreeCalendar(params);
        }
    }

    private void initDateViews() {
        Bundle bundle = getIntent().getExtras();
        // The product model is required; a flight model is present only when the caller used
        // startWithFlight.
        GroupProductModel model = bundle.getParcelable("groupProductModel");
        GroupFlightModel flightModel = bundle.getParcelable("groupFlightModel");
        // A preloaded flight model carries its own departure date; otherwise both dates come from
        // the extras that startWithDates wrote, defaulting to "".
        if (flightModel != null) {
            startDate = flightModel.date;
        } else {
            startDate = bundle.getString("startDate", "");
            backDate = bundle.getString("backDate", "");
        }
        // Round trip and multi trip share the two-leg adapter and hide the single-date picker row;
        // they differ only in label order and in setUseAltLabels(false) for multi trip.
        if (model.isGoBack()) {
            // s_s1 takes two strings: for a round trip the label comes first and the date second,
            // for example the go label followed by startDate; the result is HTML and is rendered
            // through Html.fromHtml.
            final String goText = String.format(getString(R.string.s_s1), getString(R.string.ticket_go), startDate);
            final String backText = String.format(getString(R.string.s_s1), getString(R.string.ticket_back), backDate);
            tv_go_date.setText(Html.fromHtml(goText));
            tv_back_date.setText(Html.fromHtml(backText));

            List<GroupFlightModel.FfListBean> groupFlights = new ArrayList<>();
            if (flightModel != null) {
                // Without a preloaded flight model the list starts empty and is filled later by
                // showGroupFlight.
                groupFlights.addAll(flightModel.ffList);
            }
            flightTwoAdapter = new GroupFlightTwoAdapter(this, groupFlights, model.INTERNATIONAL_FLAG, model.ROUND_TRIP);
            recycle_view.setAdapter(flightTwoAdapter);
            rl_select_calendar_info.setVisibility(View.GONE);
        } else if (model.isMoreTrip()) {
            // For multi trip the order is reversed: the date comes first and the selection hint
            // second.
            final String goText = String.format(getString(R.string.s_s1), startDate, getString(R.string.select_od));
            final String backText = String.format(getString(R.string.s_s1), backDate, getString(R.string.select_might));
            tv_go_date.setText(Html.fromHtml(goText));
            tv_back_date.setText(Html.fromHtml(backText));

            List<GroupFlightModel.FfListBean> groupFlights = new ArrayList<>();
            if (flightModel != null) {
                groupFlights.addAll(flightModel.ffList);
            }
            flightTwoAdapter = new GroupFlightTwoAdapter(this, groupFlights, model.INTERNATIONAL_FLAG, model.ROUND_TRIP);
            flightTwoAdapter.setUseAltLabels(false);
            recycle_view.setAdapter(flightTwoAdapter);
            rl_select_calendar_info.setVisibility(View.GONE);
        } else {
            // One-way path: the go/back header is hidden and the flight model's lowPrice list
            // drives the horizontal date strip.
            rl_goback_info.setVisibility(View.GONE);
            List<TicketLowerCalendarModel> dateModels = flightModel.lowPrice;
            // The low-price calendar button appears only when at least seven price dates exist;
            // for example, a list of 5 hides it and a list of 7 shows it.
            if (ListUtils.isNotEmpty(dateModels) && dateModels.size() >= 7) {
                tv_low_calendar.setVisibility(View.VISIBLE);
            } else {
                tv_low_calendar.setVisibility(View.GONE);
            }

            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycle_view_top.setLayoutManager(manager);
            dateAdapter = new TicketDateAdapter(flightModel.lowPrice, this, startDate, "");
            recycle_view_top.setAdapter(dateAdapter);
            // Scrolls the strip to the index of startDate within the price dates so that the
            // selected day is in view.
            RecyclerUtils.smoothScrollToPosition(this, TicketBookHelper.getCalendarIndex(startDate, dateModels), recycle_view_top.getLayoutManager());

            flightOneAdapter = new GroupFlightOneAdapter(this, flightModel.ffList, model.INTERNATIONAL_FLAG, model.ROUND_TRIP);
            recycle_view.setAdapter(flightOneAdapter);
        }
        presenter = new GroupFlightPresenter();
    }

    private void applyPickedDate(String date) {
        onDateSelected(date);
    }

    /**
     * Launches this screen with the caller's own extras, which must already hold
     * groupProductModel, plus the preloaded flight data.
     */
    public static void startWithFlight(Activity activity, GroupFlightModel data) {
        Intent intent = new Intent(activity, GroupFlightListActivity.class);
        final Bundle bundle = activity.getIntent().getExtras();
        bundle.putParcelable("groupFlightModel", data);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Launches with dates only; no flight model is added, so refreshData will fetch the list for
     * startDate.
     */
    public static void startWithDates(Activity activity, String startDate, String backDate) {
        Intent intent = new Intent(activity, GroupFlightListActivity.class);
        final Bundle bundle = activity.getIntent().getExtras();
        bundle.putString("startDate", startDate);
        bundle.putString("backDate", backDate);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void showFreeCalendar(GroupFreeCalendarModel data) {
        // The calendar data is passed through a static field rather than through the intent.
        CalendarCache.freeCalendar = data;
        GroupFreeCalendarActivity.start(this, startDate, backDate);
    }

    @Override
    public void showGroupFlight(GroupFlightModel data) {
        // The dateAdapter and flightOneAdapter exist only on the one-way layout; otherwise the
        // result replaces the two-leg list if that adapter was built.
        if (dateAdapter == null || flightOneAdapter == null) {
            if (flightTwoAdapter != null) {
                flightTwoAdapter.replaceData(data.ffList);
            }
        } else {
            // Moves the strip's selection to the date the server returned and scrolls to it before
            // the list is refreshed.
            dateAdapter.updateDates(data.date, data.lowPrice);
            RecyclerUtils.smoothScrollToPosition(this, TicketBookHelper.getCalendarIndex(data.date, data.lowPrice), recycle_view_top
                    .getLayoutManager());
            flightOneAdapter.replaceData(data.ffList);
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_group_flight_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Page tag used by the base activity for this screen.
        pageName = "TG4";
        GroupProductModel model = IntentUtils2.getParcelableExtra(intent, "groupProductModel");
        // The title is the origin and destination city names joined by " - ", looked up from the
        // product's ORG and DST codes.
        String title = AppConfigHolder.getAppConfig().getCityName(model.ORG) + " - " + AppConfigHolder.getAppConfig().getCityName(model.DST);
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, title);
        tv_title_bottom.setText(getString(R.string.s_cangku_house));
        ll_title_bottom.setVisibility(View.VISIBLE);
        // initDateViews writes to the bound views, so it must run after view binding.
        initDateViews();
    }

    @Override
    public void onDateSelected(String date) {
        startDate = date;
        // Writes the date back into the intent so that later reads of the extras see the picked
        // date, not the launch date.
        getIntent().putExtra("startDate", date);
        if (dateAdapter != null) {
            dateAdapter.updateDates(startDate, dateAdapter.getData());
            // The list is emptied before the request so flights for the previous date are not
            // shown while loading.
            flightOneAdapter.replaceData(new ArrayList<>());
        } else if (flightTwoAdapter != null) {
            flightTwoAdapter.replaceData(new ArrayList<>());
            GroupProductModel model = IntentUtils2.getParcelableExtra(getIntent(), "groupProductModel");
            // Rebuilds the header labels in the same formats that initDateViews uses for the
            // round-trip and multi-trip cases.
            final String goText = model.isGoBack()
                    ? String.format(getString(R.string.s_s1), getString(R.string.ticket_go), startDate)
                    : String.format(getString(R.string.s_s1), startDate, getString(R.string.select_od));
            final String backText = model.isGoBack()
                    ? String.format(getString(R.string.s_s1), getString(R.string.ticket_back), backDate)
                    : String.format(getString(R.string.s_s1), backDate, getString(R.string.select_might));
            tv_go_date.setText(Html.fromHtml(goText));
            tv_back_date.setText(Html.fromHtml(backText));
        }
        loadFlights();
    }

    @Override
    protected void refreshData() {
        GroupFlightModel flightModel = IntentUtils2.getParcelableExtra(getIntent(), "groupFlightModel");
        // Fetches only when the intent has no preloaded, non-empty flight list; for example, after
        // startWithDates this reloads for startDate.
        if (flightModel == null || !ListUtils.isNotEmpty(flightModel.ffList)) {
            onDateSelected(startDate);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 19 is acted on; the dates it carries replace
        // the current ones, and the reload waits for onResumeFragments.
        if (resultCode == RESULT_OK && requestCode == 19) {
            needsReload = true;
            startDate = data.getStringExtra("startDate");
            backDate = data.getStringExtra("backDate");
        }
    }

    @OnClick({R.id.tv_low_calendar, R.id.tv_go_date, R.id.tv_back_date})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The low-calendar button opens the date choice and records the TG27 analytics event;
            // both header dates instead request the free calendar for the product.
            case R.id.tv_low_calendar:
                showCalendar();
                AnalyticsUtils.trackEventAsync("TG27");
                break;
            case R.id.tv_go_date:
            case R.id.tv_back_date:
                GroupProductModel groupProductModel = IntentUtils2.getParcelableExtra(getIntent(), "groupProductModel");
                Map<String, Object> params = new HashMap<>();
                params.put("productId", groupProductModel.PRODUCT_ID);
                presenter.loadFreeCalendar(params);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The flag is cleared before reloading so that each returned result triggers exactly one
        // reload.
        if (needsReload) {
            needsReload = false;
            onDateSelected(startDate);
        }
    }

    /**
     * Reads the trip type and product id from the intent and the dates from the fields at call
     * time, so callers must update startDate first, as onDateSelected does.
     */
    protected void loadFlights() {
        GroupProductModel groupProductModel = IntentUtils2.getParcelableExtra(getIntent(), "groupProductModel");
        Map<String, Object> params = new HashMap<>();
        params.put("roundTrip", groupProductModel.ROUND_TRIP);
        params.put("date", startDate);
        params.put("backdate", backDate);
        params.put("PRODUCT_ID", groupProductModel.PRODUCT_ID);
        presenter.loadGroupFlight(params);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The tracing start comes before super.onCreate so that creation is timed; the lifecycle
        // overrides below only wrap their super call in these instrumentation hooks.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
