/*
 * Shows the user's check-in history as a paged list and lets them act on listed passengers.
 * Records arrive from FlightRecordPresenter through the SeatMapView callbacks. Each record becomes
 * a flight section followed by a passenger section, stacked under a toggle row and closed by a
 * footer inside one DelegateAdapter. adapterList holds those sections in order and pageNo holds
 * the next page to request, and every callback shares both. initRecyclerView must run before any
 * presenter callback because it creates adapter and adapterList, which is why handleIntent calls
 * it before the first load.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.checkin.ui.SeatMapView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.checkin.adapter.CheckInHistoryEmptyAdapter;
import com.zalnolia.talrarix.checkin.adapter.HistoryFilghtAdapter;
import com.zalnolia.talrarix.checkin.adapter.HistoryFooterAdapter;
import com.zalnolia.talrarix.checkin.adapter.HistoryPersonAdapter;
import com.zalnolia.talrarix.checkin.adapter.HistoryTogAdapter;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import app.checkin.FlightRecordPresenter;

import app.constants.AppConstants;

import app.view2.BackgroundView;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Check-in history list built on VLayout.
 */
@NBSInstrumented
public class CheckInHistoryActivity extends MvpBaseActivity<FlightRecordPresenter>
        implements SeatMapView {

    /**
     * Single adapter given to the RecyclerView; it renders adapterList's sections in order, and
     * each change to adapterList reaches it only through setAdapters.
     */
    private DelegateAdapter adapter;
    /**
     * Page to request next: it starts at 1 and each delivered page increments it, so after the
     * first page refreshSeatMap asks for page 2. Pull-to-refresh and the empty result reset it to
     * 1.
     */
    private int pageNo = 1;

    @BindView(R.id.recycler_view_checkin_history)
    public RecyclerView recycler_view_checkin_history;
    @BindView(R.id.easylayout)
    public EasyRefreshLayout easylayout;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    /**
     * Ordered section adapters: each rebuild starts with the toggle row, and the last entry is
     * normally the footer, which showSeatLegend and hideSeatMapLoading look for.
     */
    private LinkedList<DelegateAdapter.Adapter> adapterList;

    /**
     * Opens the history screen and forwards the caller's "entranceFrom" extra unchanged, so a null
     * value passes through as null.
     */
    public static void start(AppCompatActivity context) {
        context.startActivity(new Intent(context, CheckInHistoryActivity.class)
                .putExtra("entranceFrom", context.getIntent().getStringExtra("entranceFrom")));
    }

    /**
     * Setup runs in a fixed order so that the first result has adapters to fill: the presenter is
     * created and attached, load-more is switched off, and the list is built before
     * loadRecordPage(1, 5) is called. The refresh listener is added last.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.checkIn_05));
        PreferenceUtils2.putBoolean("checkin_toggle_btn", true);
        presenter = new FlightRecordPresenter();
        presenter.attachView(this);
        pageNo = 1;
        easylayout.setLoadMoreModel(LoadModel.NONE);
        initRecyclerView();
        presenter.loadRecordPage(pageNo, 5);
        easylayout.addRefreshListener(this);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_checkin_list;
    }

    /**
     * Appends the toggle row, backed by a one-element list holding false, to adapterList without
     * pushing it to the adapter; callers call setAdapters afterwards.
     */
    public void addToggleItem() {
        BackgroundView view = new BackgroundView();
        view.setBgColor(0);
        List<Boolean> toggle = new ArrayList<>();
        toggle.add(false);
        adapterList.add(new HistoryTogAdapter(this, view, R.layout.item_checkin_toggle, toggle, this));
    }

    /**
     * Reloads from page 1; nothing happens while getImmersionEnabled() is true.
     */
    @Override
    public void onPullRefresh() {
        if (getImmersionEnabled()) return;
        pageNo = 1;
        presenter.loadRecordPage(1, 5);
    }

    /**
     * Requests pageNo, which the last delivery has already advanced, so this fetches the following
     * page; it is skipped while getImmersionEnabled() is true.
     */
    @Override
    public void refreshSeatMap() {
        if (getImmersionEnabled()) return;
        presenter.loadRecordPage(pageNo, 5);
    }

    /**
     * For every record this adds two sections: a flight section holding the presenter's
     * copyTourFields result, and a passenger section over the record's "checkinRecord" list that
     * also receives that copied model. A footer is then appended and told whether at least 5
     * records came back (5 records give true, 3 give false), and the whole list is pushed to the
     * adapter.
     */
    public void appendHistoryItems(List<Map<String, Object>> recordList) {
        for (int i = 0; i < recordList.size(); i++) {
            BackgroundView view = new BackgroundView();
            List<Map<String, Object>> models = new ArrayList<>();
            view.setBgColor(0);
            Map<String, Object> flightModel = recordList.get(i);
            Map<String, Object> model = presenter.copyTourFields(flightModel);
            models.add(model);
            adapterList.add(new HistoryFilghtAdapter(this, view, R.layout.item_history_flight, models));

            view = new BackgroundView();
            view.setBgColor(0);
            List<Map<String, Object>> personList = (List<Map<String, Object>>) flightModel.get("checkinRecord");
            adapterList.add(new HistoryPersonAdapter(this, view, R.layout.item_history_person, personList, model, this));
        }
        adapterList.add(HistoryFooterAdapter.create(this, this, recordList.size() >= 5));
        adapter.setAdapters(adapterList);
    }

    /**
     * First-page delivery: advances pageNo, rebuilds the list from just the toggle row and pushes
     * it, then appends the new records, so earlier pages are dropped.
     */
    @Override
    public void showSeatRows(List<Map<String, Object>> checkinRecordList) {
        pageNo++;
        adapterList.clear();
        addToggleItem();
        adapter.setAdapters(adapterList);
        adapter.notifyDataSetChanged();
        appendHistoryItems(checkinRecordList);
    }

    /**
     * Later-page delivery: advances pageNo and removes the trailing footer first, so appending the
     * new records leaves one footer at the end rather than one in mid-list.
     */
    @Override
    public void showSeatLegend(List<Map<String, Object>> checkinRecordList) {
        pageNo++;
        DelegateAdapter.Adapter footer = adapterList.get(adapterList.size() - 1);
        if (footer instanceof HistoryFooterAdapter) {
            adapterList.remove(footer);
        }
        appendHistoryItems(checkinRecordList);
    }

    /**
     * Marks the passenger at index in the section found at position section with CHECKCODE "2",
     * and marks the following item too when it exists and its ediFlag is "true". With 3 items and
     * index 0, 3 - 1 > 0 holds, so item 1 is checked. The section then redraws and an alert is
     * shown; if no section is found, nothing happens.
     */
    @Override
    public void scrollToSeat(final int index, int section) {
        if (adapter.findAdapterByPosition(section) != null) {
            DelegateAdapter.Adapter bindAdapter = adapter.findAdapterByPosition(section).second;
            if (bindAdapter != null) {
                if (bindAdapter.getItemCount() - 1 > index) {
                    if ("true".equals(StringUtils2.toSafeString(((HistoryPersonAdapter) bindAdapter).getItem(index + 1).get("ediFlag")))) {
                        ((HistoryPersonAdapter) bindAdapter).getItem(index + 1).put("CHECKCODE", "2");
                    }
                }
                ((HistoryPersonAdapter) bindAdapter).getItem(index).put("CHECKCODE", "2");
                bindAdapter.notifyDataSetChanged();
                DialogUtils.showAlertMessage(this, getString(R.string.result_13));
            }
        }
    }

    /**
     * Reports the same flag that makes the other callbacks return early.
     */
    @Override
    public boolean isSeatMapReady() {
        return getImmersionEnabled();
    }

    /**
     * scanState is set to 3 before the detail query starts; the call is skipped while
     * getImmersionEnabled() is true.
     */
    @Override
    public void showSeatDetails(Map<String, Object> flightModel, Map<String, Object> passenger) {
        if (getImmersionEnabled()) return;
        AppConstants.scanState = 3;
        presenter.queryTravelDetail(flightModel, passenger);
    }

    /**
     * Logs three events, then asks for confirmation; the confirm label switches to num_8 when the
     * passenger's extraSeat is non-blank.
     */
    @Override
    public void showSeatPicked(final Map<String, Object> flightModel, final Map<String, Object> passenger, final int row, final int col) {
        if (getImmersionEnabled()) return;

        AnalyticsUtils.trackEventAsync("ZJKEY17");
        AnalyticsUtils.trackEventAsync("ZJKEY20");
        AnalyticsUtils.trackEventAsync("ZJKEY21");
        String confirm = getString(R.string.confirm_1);
        if (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(passenger.get("extraSeat")))) {
            confirm = getString(R.string.num_8);
        }
        DialogUtils.showConfirm(CheckInHistoryActivity.this, new DialogInfoModel(confirm, getString(R.string.message_10), getString(R.string.cancel_1)), new DialogConfirmFragment.ConfirmListener() {
            // On confirm, the flight's city codes are mapped to names to build a "from-to" event
            // value, and then the check-in request is sent with the chosen row and column.
            @Override
            public void onConfirm() {
                String fromCity = StringUtils2.toSafeString(flightModel.get("fromCity"));
                fromCity = AppConfigHolder.getAppConfig().getCityName(fromCity);
                String toCity = StringUtils2.toSafeString(flightModel.get("toCity"));
                toCity = AppConfigHolder.getAppConfig().getCityName(toCity);
                AnalyticsUtils.trackEventWithValue("ZJKEY22", fromCity + "-" + toCity);
                presenter.sendCheckInRequest(row, col, flightModel, passenger);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Besides the base handling, stops any running refresh or load-more animation and redraws the
     * list.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        finishRefreshAndLoad();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        adapter.notifyDataSetChanged();
    }

    /**
     * Empty result: resets pageNo and rebuilds the list as the toggle row plus an empty-state
     * section.
     */
    @Override
    public void showSeatMapEmpty() {
        pageNo = 1;
        adapterList.clear();
        addToggleItem();
        adapterList.add(CheckInHistoryEmptyAdapter.create(this, this));
        adapter.setAdapters(adapterList);
    }

    /**
     * Lays the list out with a VirtualLayoutManager and a dedicated view pool that keeps up to 10
     * recycled views for each of view types 0 and 1. It then creates adapter and adapterList, with
     * the toggle row as the first section.
     */
    public void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recycler_view_checkin_history.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycler_view_checkin_history.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        viewPool.setMaxRecycledViews(1, 10);

        layoutManager.setRecycleOffset(50);
        layoutManager.setInitialPrefetchItemCount(10);

        adapter = new DelegateAdapter(layoutManager, false);
        recycler_view_checkin_history.setAdapter(adapter);

        adapterList = new LinkedList<>();
        addToggleItem();
        adapter.setAdapters(adapterList);
    }

    /**
     * Each animation is ended only if it is running, so calling this when idle does nothing.
     */
    public void finishRefreshAndLoad() {
        if (easylayout.isRefreshing()) {
            easylayout.refreshComplete();
        }
        if (easylayout.isLoadingMore()) {
            easylayout.loadMoreComplete(null);
        }
    }

    /**
     * A new intent reaching this activity reloads from page 1.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onPullRefresh();
    }

    /**
     * A failed load falls back to reloading from page 1.
     */
    @Override
    public void showSeatMapError() {
        onPullRefresh();
    }

    @Override
    public void onEmptyHook() {

    }

    /**
     * This callback also just reloads from page 1.
     */
    @Override
    public void clearSeatMap() {
        onPullRefresh();
    }

    /**
     * When adapterList is empty nothing changes at all.
     */
    @Override
    public void hideSeatMapLoading() {
        // If a footer already ends the list, it is collapsed and nothing is added. Otherwise a
        // text footer is appended and pushed to the adapter.
        if (adapterList.size() > 0) {
            if (adapterList.get(adapterList.size() - 1) instanceof HistoryFooterAdapter) {
                ((HistoryFooterAdapter) adapterList.get(adapterList.size() - 1)).setExpanded(false);
                adapter.notifyDataSetChanged();
                return;
            }
            BackgroundView view = new BackgroundView();
            view.setBgColor(0);
            List<String> items = new ArrayList<>();
            items.add(getString(R.string.checkIn_52));
            adapterList.add(new HistoryFooterAdapter(this, view, R.layout.item_empty_card, items, this, false));
            adapter.setAdapters(adapterList);
        }
    }

    /**
     * These lifecycle overrides only wrap the base calls with the tracing library's begin and end
     * hooks and leave the list untouched.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
