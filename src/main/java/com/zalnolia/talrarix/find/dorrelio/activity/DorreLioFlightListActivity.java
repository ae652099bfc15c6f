/*
 * Shows the flights for one free-travel product, either as a one-way list under a horizontal
 * low-price date strip or as a round-trip list under go and back date headers. The
 * DorreLioBundleModel in the launching intent drives all of it: handleIntent sets the city-pair
 * title and calls setupFlightList, which picks the layout from the product's trip type and builds
 * the adapters. A date picked from the strip, from the calendar dialog or from the calendar
 * screen's result updates startDate or backDate, clears the list and asks the presenter for
 * flights. The GroupFreeCalendarView callbacks then open the calendar screen or refill the list
 * from the presenter's flight model.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ticket2.TicketBookHelper;
import app.constants.CalendarCache;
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
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.RecyclerUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.find.dorrelio.adapter.DorreLioFlightOneAdapter;
import com.zalnolia.talrarix.find.dorrelio.adapter.DorreLioFlightTwoAdapter;
import com.zalnolia.talrarix.find.group_book.activity.GroupFreeCalendarActivity;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioBundleModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFreeCalendarModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketDateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dorrelio.DorreLioFlightPresenter;
import app.dorrelio.GroupFreeCalendarView;

/**
 * 自由行航班列表页
 */
@NBSInstrumented
public class DorreLioFlightListActivity extends MvpBaseActivity<DorreLioFlightPresenter> implements TicketDateAdapter.DateSelectListener, GroupFreeCalendarView {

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

    /**
     * Created only for the one-way layout, so its null check in onDateSelected and
     * showEmptyCalendar is what tells the two layouts apart.
     */
    private TicketDateAdapter dateAdapter;
    private DorreLioFlightOneAdapter oneWayAdapter;
    /**
     * Created only for the round-trip layout.
     */
    private DorreLioFlightTwoAdapter roundTripAdapter;
    /**
     * startDate and backDate start as empty strings rather than null, and requestFlightList sends
     * both on every request, even for one-way products.
     */
    private String startDate = "";
    private String backDate = "";
    /**
     * Set by onActivityResult and consumed once by onResumeFragments, so the reload waits until
     * the screen's fragments have resumed.
     */
    private boolean needRefresh;
    /**
     * Filled lazily by getBundleModel; read it through that method, not directly.
     */
    private DorreLioBundleModel bundleModel = null;

    /**
     * The low-price button opens the calendar for the current layout; both round-trip date headers
     * load the free calendar, and the presenter's answer arrives in
     * showCalendar(GroupFreeCalendarModel).
     */
    @OnClick({R.id.tv_low_calendar, R.id.tv_go_date, R.id.tv_back_date})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_low_calendar:
                showCalendar();
                break;
            case R.id.tv_go_date:
            case R.id.tv_back_date:
                // This local shadows the field, but getBundleModel returns the same cached object.
                DorreLioBundleModel bundleModel = getBundleModel();
                Map<String, Object> param = new HashMap<>();
                param.put("roundTrip", bundleModel.getProductModel().roundTrip);
                param.put("productId", bundleModel.getProductModel().productId);
                presenter.loadFreeCalendar(param);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Copies the caller's own extras, so whatever the caller was started with passes through. The
     * bundle model is added under "dorreLioFlightModel", the key getBundleModel reads.
     */
    public static void start(Activity activity, DorreLioBundleModel bundleModel) {
        Intent intent = new Intent(activity, DorreLioFlightListActivity.class);
        Bundle data = activity.getIntent().getExtras();
        data.putSerializable("dorreLioFlightModel", bundleModel);
        intent.putExtras(data);
        activity.startActivity(intent);
    }

    /**
     * For a single trip it opens a calendar dialog built from the strip's selected date and the
     * flight model's goBegin and goEnd, and the picked date comes back through
     * onCalendarDateSelected. Otherwise it asks the presenter for the free calendar, just as a
     * click on a date header does.
     */
    private void showCalendar() {
        DorreLioBundleModel bundleModel = getBundleModel();
        DorreLioModel.ProductModel productModel = bundleModel.getProductModel();
        if (productModel.isSingle()) {
            DorreLioFlightModel flightModel = bundleModel.getDorreLioFlightModel();
            // 单程查询
            CalendarBaseMonthModel calendarModel = CalendarBaseMonthModel.Companion.simpleMax(dateAdapter.getSelectedDate(),
                    CalendarModel.getInstance(flightModel.goEnd),
                    CalendarModel.getInstance(flightModel.goBegin));
            CalendarOneWayModel model = new CalendarOneWayModel("dorreLioBook");
            model.roundTrip = productModel.roundTrip;
            model.productId = productModel.productId;
            OneCalendarFragment.show104(this, calendarModel, model, DorreLioFlightListActivity.this::onCalendarDateSelected);
        } else {
            // 往返查询
            Map<String, Object> param = new HashMap<>();
            param.put("productId", productModel.productId);
            param.put("roundTrip", productModel.roundTrip);
            presenter.loadFreeCalendar(param);
        }
    }

    /**
     * Seeds the dates, then builds one of the two layouts: round trip fills the go and back
     * headers and hides the calendar row, while one-way hides the round-trip row and builds the
     * date strip and flight list. It reads the bundle's flight model, which the one-way branch
     * dereferences without a null check.
     */
    private void setupFlightList() {
        DorreLioBundleModel bundleModel = getBundleModel();
        DorreLioModel.ProductModel productModel = bundleModel.getProductModel();
        DorreLioFlightModel flightModel = bundleModel.getDorreLioFlightModel();

        // With a flight model only startDate is taken from it, so backDate keeps its current
        // value, which is empty on first setup.
        if (null != flightModel) {
            startDate = flightModel.date;
        } else {
            startDate = bundleModel.getSelectStartDate();
            backDate = bundleModel.getSelectBackDate();
        }

        if (productModel.isGoBack()) {
            // Both headers use the same format resource with different label resources, and the
            // result is rendered as HTML.
            String goTitle = String.format(getString(2131824653),
                    getString(2131822295),
                    startDate);
            String goBackTitle = String.format(getString(2131824653),
                    getString(2131824083),
                    backDate);
            tv_go_date.setText(Html.fromHtml(goTitle));
            tv_back_date.setText(Html.fromHtml(goBackTitle));

            // A fresh list so the adapter never holds the flight model's own list; it stays empty
            // when there is no flight model.
            List<DorreLioFlightListModel> goBackFlightModel = new ArrayList<>();
            if (null != flightModel) {
                goBackFlightModel.addAll(flightModel.flightList);
            }
            roundTripAdapter = new DorreLioFlightTwoAdapter(this, goBackFlightModel, productModel.flag, productModel.roundTrip);
            recycle_view.setAdapter(roundTripAdapter);

            rl_select_calendar_info.setVisibility(View.GONE);

        } else {
            rl_goback_info.setVisibility(View.GONE);
            List<TicketLowerCalendarModel> models = flightModel.lowPrice;
            // The button needs at least seven low-price entries: six entries hide it, and so does
            // a null or empty list.
            if (ListUtils.isNotEmpty(models) && models.size() >= 7) {
                tv_low_calendar.setVisibility(View.VISIBLE);
            } else {
                tv_low_calendar.setVisibility(View.GONE);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycle_view_top.setLayoutManager(layoutManager);

            dateAdapter = new TicketDateAdapter(flightModel.lowPrice, this, startDate, "");
            recycle_view_top.setAdapter(dateAdapter);
            // Scrolls the strip to the index TicketBookHelper finds for startDate within the
            // low-price list.
            RecyclerUtils.smoothScrollToPosition(this, TicketBookHelper
                    .getCalendarIndex(startDate,
                            models), recycle_view_top.getLayoutManager());

            // Unlike the round-trip branch, this hands the flight model's list straight to the
            // adapter.
            oneWayAdapter = new DorreLioFlightOneAdapter(this, flightModel.flightList, productModel.flag, productModel.roundTrip);
            recycle_view.setAdapter(oneWayAdapter);
        }
        // The presenter is replaced after the adapters are built, so later loads go through this
        // new instance.
        presenter = new DorreLioFlightPresenter();
    }

    /**
     * Method-reference target for the calendar dialog; it forwards to onDateSelected, so a dialog
     * pick behaves like a tap on the strip.
     */
    private void onCalendarDateSelected(String s) {
        onDateSelected(s);
    }

    /**
     * Builds the title as "origin city - destination city" from the product's org and dst codes
     * through AppConfigHolder, shows the bottom title row, and only then lays out the list.
     */
    @Override
    protected void handleIntent(Intent intent) {
        DorreLioBundleModel bundleModel = getBundleModel();
        DorreLioModel.ProductModel productModel = bundleModel.getProductModel();
        String title = AppConfigHolder.getAppConfig().getCityName(productModel.org);
        title = title + " - " + AppConfigHolder.getAppConfig().getCityName(productModel.dst);
        ToolbarUtils.setupToolbarWithTitle(this,
                toolbar,
                iv_toolbar_back,
                tv_toolbar_title,
                title);
        tv_title_bottom.setText(getString(2131821770));
        ll_title_bottom.setVisibility(View.VISIBLE);
        setupFlightList();

    }

    /**
     * Strip taps, calendar-dialog picks, refreshData and onResumeFragments all arrive here. It
     * stores the new start date, clears the visible list, refreshes the strip or the headers, and
     * always ends with a new flight request.
     */
    @Override
    public void onDateSelected(String date) {
        startDate = date;
        getIntent().getExtras();
        if (null != dateAdapter) {
            dateAdapter.updateDates(date, dateAdapter.getData());
            // oneWayAdapter is non-null whenever dateAdapter is, because setupFlightList creates
            // them together.
            oneWayAdapter.replaceData(new ArrayList<>());
        } else if (null != roundTripAdapter) {
            roundTripAdapter.replaceData(new ArrayList<>());
            // The headers are rebuilt with the new startDate and the current backDate, so a back
            // date set by onActivityResult shows up here.
            String goTitle = String.format(getString(2131824653),
                    getString(2131822295),
                    startDate);
            String goBackTitle = String.format(getString(2131824653),
                    getString(2131824083),
                    backDate);
            tv_go_date.setText(Html.fromHtml(goTitle));
            tv_back_date.setText(Html.fromHtml(goBackTitle));
        }
        requestFlightList();
    }

    @Override
    protected void refreshData() {
        DorreLioBundleModel bundleModel = getBundleModel();
        DorreLioFlightModel flightModel = bundleModel.getDorreLioFlightModel();
        // 没有航班数据时才重新请求
        if (flightModel == null || !ListUtils.isNotEmpty(flightModel.flightList)) {
            onDateSelected(startDate);
        }
    }

    /**
     * Reads the "dorreLioFlightModel" extra once and caches it. While the extra is missing it
     * returns null and tries again on the next call.
     */
    public DorreLioBundleModel getBundleModel() {
        if (bundleModel == null)
            bundleModel = (DorreLioBundleModel) IntentUtils2.getSerializableExtra(getIntent(), "dorreLioFlightModel");
        return bundleModel;
    }

    /**
     * For request code 19 with RESULT_OK it takes the returned startDate and backDate extras. It
     * only sets needRefresh, and the reload itself waits for onResumeFragments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 19) {
                needRefresh = true;
                startDate = data.getStringExtra("startDate");
                backDate = data.getStringExtra("backDate");
            }
        }
    }

    /**
     * The model is stored in the static CalendarCache before GroupFreeCalendarActivity is started
     * with the current dates, so the cache must be set first.
     */
    @Override // app.dorrelio.GroupFreeCalendarView
    public void showCalendar(GroupFreeCalendarModel calendarModel) {
        CalendarCache.freeCalendar = calendarModel;
        GroupFreeCalendarActivity.start(this, startDate, backDate);
    }

    /**
     * Refills the list from the presenter's flight model. In the one-way layout it also resets the
     * strip to that model's date and low prices and scrolls to it. startDate itself is not changed
     * here.
     */
    @Override // app.dorrelio.GroupFreeCalendarView
    public void showEmptyCalendar() {
        DorreLioFlightModel flightModel = presenter.getFlightModel();
        if (dateAdapter != null && oneWayAdapter != null) {
            dateAdapter.updateDates(flightModel.date, flightModel.lowPrice);
            RecyclerUtils.smoothScrollToPosition(this, TicketBookHelper.getCalendarIndex(flightModel.date, flightModel.lowPrice), recycle_view_top.getLayoutManager());
            oneWayAdapter.replaceData(flightModel.flightList);
        } else if (roundTripAdapter != null) {
            roundTripAdapter.replaceData(flightModel.flightList);
        }
    }

    /**
     * Runs the reload flagged by onActivityResult once, clearing the flag first so that later
     * resumes don't repeat it.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (needRefresh) {
            needRefresh = false;
            onDateSelected(startDate);
        }
    }

    /**
     * Sends org, dst, productId and roundTrip from the product with the current startDate as
     * "date" and backDate as "backdate"; the results arrive through the presenter.
     */
    protected void requestFlightList() {
        DorreLioBundleModel bundleModel = getBundleModel();
        DorreLioModel.ProductModel productModel = bundleModel.getProductModel();
        Map<String, Object> param = new HashMap<>();
        param.put("roundTrip", productModel.roundTrip);
        param.put("org", productModel.org);
        param.put("dst", productModel.dst);
        param.put("productId", productModel.productId);
        param.put("date", startDate);
        param.put("backdate", backDate);
        presenter.loadFlightModel(param);
    }
    @Override
    protected int getLayoutId4() {
        return 2131558660;
    }

    /**
     * These lifecycle overrides wrap each super call with NBS tracing: begin or start calls before
     * super and end calls after it, while onStop records the stop before super.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press, then returns the superclass's result unchanged.
     */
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
