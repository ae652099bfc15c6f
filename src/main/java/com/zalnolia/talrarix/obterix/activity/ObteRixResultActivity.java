/*
 * Lists the flights found for one search, either by route (type 1) or by flight number, for one
 * date that the user can change. The launching intent supplies the search bean and, optionally, a
 * preloaded result list. Without that list, FlightSearchPresenter loads the flights, and its
 * showPage callback swaps a placeholder shadow adapter for ObteRixResultAdapter. flightBean is
 * shared state: every date change writes into it before the reload, and pull-to-refresh reuses it
 * as is. Tapping a row opens the details screen and remembers the row for the returned favorite
 * state. The star toggles a favorite through the presenter, and the ticket button starts a booking
 * query. Date stepping and the calendar are bounded by dates computed from today.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DefaultCalendarFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.obterix.adapter.ObteRixResultAdapter;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryModel;
import com.zalnolia.talrarix.shadowadapter.FlightShadowAdapter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import obterix.ObteRixPageView;

import flight.dynamics.presenter.FlightSearchPresenter;

import elvelix.ElveLixTracker;

import app.ticket2.TicketBookHelper;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;

@NBSInstrumented
public class ObteRixResultActivity extends MvpBaseActivity<FlightSearchPresenter> implements ObteRixPageView {

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.recycler_view_flight_dynamics_result)
    public RecyclerView recycler_view_flight_dynamics_result;
    @BindView(R.id.tv_current_day)
    public TextView tv_current_day;
    /**
     * Search parameters from the intent; updateDate overwrites its date, and every loadFlights
     * call reads it.
     */
    private ObteRixModel.ObteRixBean flightBean;

    private ObteRixResultAdapter resultAdapter;

    /**
     * Flights are attached only when the list is non-empty, so a null or empty list makes the new
     * screen load through the presenter instead.
     */
    public static void start(Context context, ObteRixModel.ObteRixBean obteRixBean, List<Map<String, Object>> flights) {
        Intent intent = new Intent(context, ObteRixResultActivity.class);
        intent.putExtra("bean", obteRixBean);
        if (flights != null && flights.size() > 0) {
            intent.putExtra("flights", (Serializable) flights);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_flight_dynamics_result;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Every step below dereferences flightBean, so the "bean" extra must be present.
        flightBean = (ObteRixModel.ObteRixBean) intent.getSerializableExtra("bean");
        iv_toolbar_back.setTag("ElveLixListPage_Click");
        // Type 1 titles the page with the two city names, so cities X and Y give "X-Y"; any other
        // type joins the company id and the flight number with no separator.
        if (flightBean.getType() == 1) {
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, AppConfigHolder.getAppConfig().getCityName(flightBean.getOrg()) + "-" + AppConfigHolder.getAppConfig().getCityName(flightBean.getDst()));
        } else {
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, flightBean.getCompanyId() + flightBean.getFlightNum());
        }

        presenter = new FlightSearchPresenter();
        presenter.attachView(this);

        // Shows the shadow placeholder until results arrive.
        initRecyclerView();
        // Load-more is off, so only pull-to-refresh triggers extra loads, each re-running the
        // search with the bean's current date.
        easylayout.setLoadMoreModel(LoadModel.NONE);
        easylayout.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            @Override
            public void onEmptyHook() {
            }

            @Override
            public void onPullRefresh() {
                presenter.loadFlights(flightBean);
            }
        });
        // The bounds must exist before any date click is handled; updateDate then shows the
        // incoming date and writes it back into the bean.
        initDateRange();
        updateDate(flightBean.getDate());

        // Preloaded results skip both the network load and the list-page tracking call.
        if (intent.hasExtra("flights")) {
            showPage((List<Map<String, Object>>) intent.getSerializableExtra("flights"));
        } else {
            presenter.loadFlights(flightBean);
            ElveLixTracker.trackListPageView();
        }
    }

    /**
     * Computes the bounds from the device clock when the screen opens; Calendar months are
     * 0-based, hence the +1 in each model. maxDate is six months plus one day ahead,
     * maxDateExtended is seven months ahead, minDate is 30 days back and earliestDate is 60 days
     * back. Calendar.add clamps the day, so opening on August 31 of a non-leap year gives February
     * 28 after six months and March 1 after the extra day.
     */
    private void initDateRange() {
        // 计算起飞日期范围
        Calendar horizonCal = Calendar.getInstance();
        horizonCal.add(Calendar.MONTH, 6);
        horizonCal.add(Calendar.DAY_OF_MONTH, 1);
        maxDate = new CalendarModel();
        maxDate.setYear(horizonCal.get(Calendar.YEAR));
        maxDate.setMonth(horizonCal.get(Calendar.MONTH) + 1);
        maxDate.setDay(horizonCal.get(Calendar.DAY_OF_MONTH));
        // 计算起飞日期扩展范围
        Calendar horizonExCal = Calendar.getInstance();
        horizonExCal.add(Calendar.MONTH, 7);
        maxDateExtended = new CalendarModel();
        maxDateExtended.setYear(horizonExCal.get(Calendar.YEAR));
        maxDateExtended.setMonth(horizonExCal.get(Calendar.MONTH) + 1);
        maxDateExtended.setDay(horizonExCal.get(Calendar.DAY_OF_MONTH));
        // 计算最早起飞日期
        Calendar earliestDateCal = Calendar.getInstance();
        earliestDateCal.add(Calendar.DAY_OF_MONTH, -30);
        minDate = new CalendarModel();
        minDate.setYear(earliestDateCal.get(Calendar.YEAR));
        minDate.setMonth(earliestDateCal.get(Calendar.MONTH) + 1);
        minDate.setDay(earliestDateCal.get(Calendar.DAY_OF_MONTH));
        // 计算最早起飞日期扩展
        Calendar earliestDateExt = Calendar.getInstance();
        earliestDateExt.add(Calendar.DAY_OF_MONTH, -60);
        earliestDate = new CalendarModel();
        earliestDate.setYear(earliestDateExt.get(Calendar.YEAR));
        earliestDate.setMonth(earliestDateExt.get(Calendar.MONTH) + 1);
        earliestDate.setDay(earliestDateExt.get(Calendar.DAY_OF_MONTH));
    }

    private CalendarModel maxDateExtended;
    private CalendarModel earliestDate;
    private CalendarModel maxDate;
    private CalendarModel minDate;
    /**
     * Row last opened by onItemClick, or -1 until then; onActivityResult reads it when the details
     * screen returns.
     */
    public int selectedPosition = -1;

    /**
     * The shadow adapter is set first; resultAdapter is built with no data and attached only in
     * showPage.
     */
    private void initRecyclerView() {
        recycler_view_flight_dynamics_result.setAdapter(FlightShadowAdapter.createWithLayout(R.layout.fragment_flight_dynamics_result_shadow));

        resultAdapter = new ObteRixResultAdapter(R.layout.item_flight_dynamics_result, null);
        resultAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        resultAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Builds a fresh bean from the row rather than reusing flightBean, with an empty companyId and
     * the whole flightNO as flightNum. The row's isFav and true are passed to the details screen.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Map<String, Object> item = (Map<String, Object>) resultAdapter.getItem(position);

        // Stored so onActivityResult knows which row to update with the returned favorite state.
        selectedPosition = position;

        ObteRixModel.ObteRixBean bean = new ObteRixModel.ObteRixBean();
        bean.setCompanyId("");
        bean.setFlightNum(StringUtils2.toSafeString(item.get("flightNO")));
        bean.setDst(StringUtils2.toSafeString(item.get("flightArr")));
        bean.setOrg(StringUtils2.toSafeString(item.get("flightDep")));
        bean.setDate(StringUtils2.toSafeString(item.get("flightDate")));
        bean.setFlightId(StringUtils2.toSafeString(item.get("flightId")));
        bean.setIsStopOver(StringUtils2.toSafeString(item.get("isStopOver")));

        ElveLixTracker.trackChoosingFlightAsync(item);

        ObteRixDetailsActivity.startForResult(this, bean, StringUtils2.toSafeString(item.get("isFav")), true);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // For the star, the "关注" event is tracked only when isFav is not "1". The presenter then
        // changes the favorite state for this position, and onPageFailed can write a state back
        // into that row.
        if (view.getId() == R.id.tvStar) {
            Map<String, Object> item = (Map<String, Object>) resultAdapter.getItem(position);
            if (!"1".equals(StringUtils2.toSafeString(item.get("isFav")))) {
                ElveLixTracker.trackListAsync("关注", item);
            }
            presenter.setFavoriteState(item, flightBean.getDate(), position);
        } else if (view.getId() == R.id.tvTicket) {
            Map<String, Object> item = (Map<String, Object>) resultAdapter.getItem(position);

            TicketQryModel ticket = new TicketQryModel();
            ticket.startAirport = StringUtils2.toSafeString(item.get("flightDep"));
            ticket.backAirport = StringUtils2.toSafeString(item.get("flightArr"));
            ticket.startDate = StringUtils2.toSafeString(item.get("flightDeptimePlan")).substring(0, 10);
            ticket.tripType = "1";
            ticket.backDate = "";

            ElveLixTracker.trackListAsync("预订机票", item);

            TicketBookHelper.startFlightBook(self(), ticket);
        }
    }

    private void onDateSelected(String date) {
        queryFlights(date);
    }

    /**
     * updateDate must write the date into flightBean before loadFlights reads it. Clearing the
     * data and restoring the shadow adapter shows the placeholder while loading. A date of five
     * characters or fewer is ignored by updateDate, so the reload then uses the previous date.
     */
    private void queryFlights(String date) {
        updateDate(date);
        resultAdapter.setNewData(null);
        recycler_view_flight_dynamics_result.setAdapter(FlightShadowAdapter.createWithLayout(R.layout.fragment_flight_dynamics_result_shadow));
        presenter.loadFlights(flightBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful results, and among those only request code 214.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 214: {
                // Skips when no row was opened, when the list has since shrunk below the stored
                // position, or when the result has no isFav. Otherwise that row's isFav is
                // replaced in place and the list is redrawn.
                if (selectedPosition == -1) {
                    return;
                }
                if (selectedPosition >= resultAdapter.getItemCount()) {
                    return;
                }
                if (!data.hasExtra("isFav")) {
                    return;
                }
                Map<String, Object> item = (Map<String, Object>) resultAdapter.getItem(selectedPosition);
                item.put("isFav", data.getStringExtra("isFav"));
                resultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        resultAdapter.setNewData(null);
        finish();
    }

    /**
     * One handler for the three date controls; each branch returns early while
     * getImmersionEnabled() is true.
     */
    @OnClick({R.id.iv_current_day, R.id.tv_current_day, R.id.iv_next_day})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_current_day: {
                if (getImmersionEnabled()) return;

                // The calendar gets today plus maxDate, minDate and maxDateExtended as its limits,
                // and preselects the current search date; a pick goes through onDateSelected to
                // queryFlights.
                CalendarBaseMonthModel calendarBaseMonthModel = CalendarBaseMonthModel.Companion.simpleMax(
                        DateUtils.getCurrentDate(), maxDate, minDate, maxDateExtended);
                calendarBaseMonthModel.selectDate = flightBean.getDate();

                DefaultCalendarFragment.show9(this, calendarBaseMonthModel, selectedDate -> {
                    onDateSelected(selectedDate);
                });
            }
            break;
            // iv_current_day steps one day back.
            case R.id.iv_current_day: {
                if (getImmersionEnabled()) return;

                String previousDay = DateUtils.getPreviousDay(flightBean.getDate());
                // A new day is accepted only when minDate <= day < maxDate, compared against the
                // toPrice() strings. For example, when the current date equals minDate, the
                // previous day falls below it and the tap does nothing.
                int cmp = DateUtils.compareDayStrings(previousDay, maxDate.toPrice());
                if (cmp < 0) {
                    int cmp1 = DateUtils.compareDayStrings(minDate.toPrice(), previousDay);
                    if (cmp1 <= 0) {
                        queryFlights(previousDay);
                    }
                }
            }
            break;

            case R.id.iv_next_day: {
                if (getImmersionEnabled()) return;

                // Uses the same window, and its upper bound is exclusive, so stepping forward
                // stops on the day before maxDate.
                String nextDay = DateUtils.getNextDay(flightBean.getDate());
                int cmp = DateUtils.compareDayStrings(nextDay, maxDate.toPrice());
                if (cmp < 0) {
                    int cmp1 = DateUtils.compareDayStrings(minDate.toPrice(), nextDay);
                    if (cmp1 <= 0) {
                        queryFlights(nextDay);
                    }
                }
            }
            break;
        }
    }

    /**
     * Presenter callback that replaces the shadow adapter with resultAdapter before setting the
     * data, so the placeholder disappears. Any exception from the timing analytics call is
     * swallowed so the list still shows.
     */
    @Override
    public void showPage(List<Map<String, Object>> result) {
        recycler_view_flight_dynamics_result.setAdapter(resultAdapter);
        resultAdapter.setNewData(result);
        try {
            AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing","航班动态","PageLoad_Timing","1.5_航班动态列表页",getElapsedSeconds());
        } catch (Exception e) {

        }
    }

    /**
     * Ends both the load-more and the pull-refresh indicators, whichever one started the load.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        easylayout.loadMoreComplete(null);
        easylayout.refreshComplete();
    }

    /**
     * Drops the list data as the screen closes; onBackPressed also clears it before calling
     * finish.
     */
    @Override
    public void finish() {
        resultAdapter.setNewData(null);
        super.finish();
    }

    /**
     * Takes effect only for dates longer than five characters; shorter input leaves both the bean
     * and the label unchanged. The label drops the first five characters and appends the weekday
     * text computed from the full date.
     */
    public void updateDate(String date) {
        if (date.length() > 5) {
            flightBean.setDate(date);
            tv_current_day.setText(date.substring(5) + " " + DateUtils.getWeekdayText(date, getResources()));
        }
    }

    /**
     * Presenter callback that writes favState into the row at pos and redraws the whole list.
     */
    @Override
    public void onPageFailed(int pos, String favState) {
        // 只更新关注状态
        Map<String, Object> item = (Map<String, Object>) resultAdapter.getItem(pos);
        item.put("isFav", favState);
        resultAdapter.notifyDataSetChanged();
    }


    /**
     * These lifecycle and key overrides only wrap the superclass calls with instrumentation hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

}
