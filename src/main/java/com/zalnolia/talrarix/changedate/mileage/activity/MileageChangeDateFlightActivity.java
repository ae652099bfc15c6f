package com.zalnolia.talrarix.changedate.mileage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.mileage.adapter.MileageChangeDateFlightAdapter;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateTicketDateAdapter;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogFilterFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTravelTip;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.talrarix.base.common.behavior.MyBottomSheetBehavior;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateFlightModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDatePriceModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;
import com.zalnolia.talrarix.shadowadapter.FlightShadowAdapter;

import app.network.rx.RxTaskHelper;
import app.changedate.ChangeDatePresenter;
import app.sort.DeptTimeComparator;
import app.sort.FltTimeComparator;
import app.sort.NullComparator;
import app.ui.popup.BasePopupWindow;
import talrarix.view.contract.TravelTipView;
import ticket.changedate.track.TicketChangeTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists available flights for changing the date of the first segment of the first passenger, in a
 * mileage change. A day strip sits on top and the flight list is in a bottom sheet. The list can
 * be sorted or filtered, and tapping a flight queries its price.
 */
@NBSInstrumented
public class MileageChangeDateFlightActivity extends MvpBaseActivity<ChangeDatePresenter> implements TravelTipView, DialogFilterFragment.FilterConfirmListener {

    private static final int REQUEST_CHANGE_DATE = 123;
    /**
     * -1 until a sheet method runs, 0 after expandSheet and 1 after collapseSheet. Repeated scroll
     * events then call setState only when the value changes. handleIntent sets the sheet state
     * directly without touching this field.
     */
    public int sheetState = -1;
    @BindView(R.id.recycler_view_change_date_flight)
    RecyclerView recycler_view_change_date_flight;
    @BindView(R.id.recycler_view_change_date_day)
    RecyclerView recycler_view_change_date_day;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.tv_trip)
    TextView tv_trip;
    @BindView(R.id.rb_result_time)
    RadioButton rb_result_time;
    @BindView(R.id.rb_result_price)
    RadioButton rb_result_price;
    @BindView(R.id.rb_result_distance)
    RadioButton rb_result_distance;
    @BindView(R.id.fl_change_date_flight)
    View fl_change_date_flight;

    /**
     * The tip dialog opens by itself only for the first tip shown. After that it opens only
     * through a tap on tv_trip.
     */
    private boolean travelTipPending = true;
    private MileageChangeDateFlightAdapter flightAdapter;
    private ChangeDateTicketDateAdapter dayAdapter;
    /**
     * Unfiltered list from the last showFlightList. onFilterConfirm always filters from this, so
     * filters never stack. It is null while a reload is pending, and a filter applied then yields
     * an empty list.
     */
    private List<MileageChangeDateFlightModel> flightList;
    /**
     * Handed back to the filter dialog to restore the previous selection. Null until the first
     * confirm.
     */
    private List<TicketFilterModel> filterList;
    private MyBottomSheetBehavior<View> bottomSheetBehavior;
    private BasePopupWindow morePopup;
    private MileageChangeDateAvailabilityModel availabilityModel;

    /**
     * The model needs at least one passenger with one segment, or handleIntent fails on get(0).
     */
    public static void start(Context context, MileageChangeDateAvailabilityModel flights) {
        context.startActivity(new Intent(context, MileageChangeDateFlightActivity.class).putExtra("model", flights));
    }

    private final FltTimeComparator distanceSorter = new FltTimeComparator();
    private final NullComparator priceSorter = new NullComparator();
    private final DeptTimeComparator timeSorter = new DeptTimeComparator();

    /**
     * Sorts the adapter's current, possibly filtered, list in place and sets it again. An empty
     * list is left untouched.
     */
    private void sortByTime() {
        List<MileageChangeDateFlightModel> datas = flightAdapter.getData();
        if (datas.size() > 0) {
            Collections.sort(datas, timeSorter);
            flightAdapter.setNewData(datas);
        }
    }

    private void sortByDistance() {
        List<MileageChangeDateFlightModel> datas = flightAdapter.getData();
        if (datas.size() > 0) {
            Collections.sort(datas, distanceSorter);
            flightAdapter.setNewData(datas);
        }
    }

    private void sortByPrice() {
        List<MileageChangeDateFlightModel> datas = flightAdapter.getData();
        if (datas.size() > 0) {
            Collections.sort(datas, priceSorter);
            flightAdapter.setNewData(datas);
        }
    }

    /**
     * Blocked in immersion mode. The order flips before the label is chosen, so the label follows
     * the new order.
     */
    private void toggleDistanceSort() {
        if (getImmersionEnabled()) return;
        distanceSorter.toggleOrder();
        if (distanceSorter.isDescending()) {
            rb_result_distance.setText(getString(R.string.low_fly_first));
        } else {
            rb_result_distance.setText(getString(2131822226));
        }
        sortByDistance();
    }

    private void togglePriceSort() {
        if (getImmersionEnabled()) return;
        priceSorter.toggleOrder();
        if (priceSorter.isDescending()) {
            rb_result_price.setText(getString(R.string.price_sorter_low_to_high));
        } else {
            rb_result_price.setText(getString(R.string.price_sorter_high_to_low));
        }
        sortByPrice();
    }

    private void toggleTimeSort() {
        if (getImmersionEnabled()) return;
        timeSorter.toggleOrder();
        if (timeSorter.isDescending()) {
            rb_result_time.setText(getString(R.string.time_sorter_fly_first));
        } else {
            rb_result_time.setText(getString(R.string.time_sorter_take_off_first));
        }
        sortByTime();
    }

    private void onMoreCancelClick(View view) {
        DialogLauncher.showOnlineServiceDialog(this);
        morePopup.dismiss();
    }

    /**
     * The picked date is written into the model before the query. List and cache are cleared so
     * stale flights are neither shown nor filtered. tv_trip stays hidden until showTravelTip shows
     * it again.
     */
    private void onDayItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getImmersionEnabled()) return;
        String date = dayAdapter.getItem(position).getDate();
        dayAdapter.setSelectedDate(date);
        availabilityModel.getPassenger().get(0).getSegment().get(0).setChangeDate(date);
        flightAdapter.setNewData(null);
        flightList = null;
        presenter.queryAvailableFlights(availabilityModel);
        dayAdapter.notifyDataSetChanged();

        tv_trip.setVisibility(View.GONE);
    }

    private void onFlightItemClick(BaseQuickAdapter adapter, View view, int position) {
        TicketChangeTrack.trackFlightChange(tv_toolbar_title.getText().toString(), availabilityModel, flightAdapter.getItem(position));
        presenter.queryFlightPrice(flightAdapter.getItem(position), availabilityModel);
    }

    /**
     * The Long argument only matches the RxTaskHelper callback and is not used.
     */
    private void reloadFlights(Long aLong) throws Exception {
        flightAdapter.setNewData(null);
        flightList = null;
        presenter.queryAvailableFlights(availabilityModel);
    }

    /**
     * Rebuilds the day options from the segment's change, start and end dates, then scrolls so the
     * match sits two items in. For example, a match at index 5 scrolls to 3, and a match at 0 or 1
     * scrolls to 0. A date not in the list causes no scroll. date must be non-null.
     */
    public void scrollToDate(String date) {
        dayAdapter.setSelectedDate(date);
        dayAdapter.setNewData(presenter.buildDateOptions(this, availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeDate(), availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeStartDate(), availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeEndDate()));
        for (int i = 0; i < dayAdapter.getData().size(); i++) {
            if (date.equals(dayAdapter.getData().get(i).getDate())) {
                // Changing the loop index is harmless because the loop breaks right after.
                i -= 2;
                if (i < 0) {
                    recycler_view_change_date_day.scrollToPosition(0);
                } else {
                    recycler_view_change_date_day.scrollToPosition(i);
                }
                break;
            }
        }
    }

    public void collapseSheet() {
        if (sheetState != 1) {
            sheetState = 1;
            bottomSheetBehavior.setState(4);
        }
    }

    /**
     * Filters flightList, not the shown list, so earlier filters and sorts are dropped. The
     * current sort is not reapplied to the result.
     */
    @Override
    public void onFilterConfirm(List<TicketFilterModel> data) {
        filterList = data;
        List<MileageChangeDateFlightModel> lists = new ArrayList<>();
        if (flightList != null) {
            lists.addAll(flightList);
        }
        // With no filter entries every departure time passes. With a non-empty list, a flight
        // passes only if some selected time range contains its departure.
        String time = "00:00-24:00";
        String plane = getString(R.string.full_maxicabins);
        if (ListUtils.isNotEmpty(data)) {
            // Selected ranges are joined with ';'. For example, 06:00-12:00 and 18:00-24:00 become
            // "06:00-12:00;18:00-24:00;". The trailing empty piece is dropped by split.
            time = "";
            for (TicketFilterModel filterModel : data) {
                if (filterModel.isSelected) {
                    // Entries of these flight types are never applied here.
                    if (StringUtils2.contentEquals3(filterModel.flightType, "direct") || StringUtils2.contentEquals3(filterModel.flightType, "talrarix")) {
                        continue;
                    }
                    if (StringUtils2.contentEquals3(filterModel.filterType, "time") && !StringUtils2.isBlankOrNull(filterModel.t)) {
                        String t = filterModel.t;
                        if (getString(R.string.talrarix_flightfiltermodel_time_all).equals(t)) {
                            t = "00:00-24:00";
                        }
                        time += t + ";";
                    } else if (StringUtils2.contentEquals3(filterModel.filterType, "plane")) {
                        // If several plane entries are selected, the last one wins.
                        plane = filterModel.t;
                    }
                }
            }
        }
        List<MileageChangeDateFlightModel> lastModels = new ArrayList<>();
        for (MileageChangeDateFlightModel actualFltModel : lists) {
            String[] timeArr = time.split(";");
            boolean isAviable = false;
            if (timeArr.length >= 1) {
                // Departure time is reparsed and formatted with the same hour-minute format, so it
                // compares in the form the range bounds use.
                String timeFrom = DateUtils.parseString(actualFltModel.getDeptTime(), DateUtils.createHourMinuteFormat(), DateUtils.createHourMinuteFormat());
                for (String oneTime : timeArr) {
                    String[] oneTimes = oneTime.split("-");
                    // Both bounds are inclusive. Each range must contain '-', or oneTimes[1] is
                    // out of bounds.
                    if (!StringUtils2.isBlankOrNull(oneTime) && DateUtils.compareDates(timeFrom, oneTimes[0], DateUtils.createHourMinuteFormat()) >= 0 && DateUtils.compareDates(timeFrom, oneTimes[1], DateUtils.createHourMinuteFormat()) <= 0) {
                        isAviable = true;
                        break;
                    }
                }
            }
            if (!isAviable) {
                continue;
            }
            // One label keeps only planeSize "0" and the other only "1". Any other value,
            // including the default, keeps every flight.
            if (StringUtils2.contentEquals3(plane, getString(R.string.airlines_onlyhasfullmaxi_cabins))) {
                if (!"0".equals(actualFltModel.getMealMap().getPlaneSize())) {
                    continue;
                }
            } else if (StringUtils2.contentEquals3(plane, getString(R.string.select_ture))) {
                if (!"1".equals(actualFltModel.getMealMap().getPlaneSize())) {
                    continue;
                }
            }
            lastModels.add(actualFltModel);
        }
        flightAdapter.setNewData(lastModels);
    }

    @Override
    public void showTravelTip(TicketTravelTipModel tipModel) {
        if (tipModel == null || !tipModel.isHaveTips()) {
            tv_trip.setVisibility(View.GONE);
            return;
        }
        tv_trip.setText(getString(R.string.change_flight_trip, tipModel.tipSize()));
        tv_trip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Inside the listener `this` is the listener itself, which the instrumentation
                // call needs, so the activity comes from self().
                DialogTravelTip.show(MileageChangeDateFlightActivity.this.self(), tipModel, null);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_trip.setVisibility(View.VISIBLE);
        if (travelTipPending) {
            travelTipPending = false;
            DialogTravelTip.show(this, tipModel, null);
        }
    }

    /**
     * Stores the unfiltered result. A saved filterList is not applied to new results.
     */
    @Override
    public void showFlightList(List<MileageChangeDateFlightModel> models) {
        flightList = models;
        flightAdapter.setNewData(models);
        expandSheet();
    }

    public void expandSheet() {
        if (sheetState != 0) {
            sheetState = 0;
            bottomSheetBehavior.setState(3);
        }
    }

    @Override
    public void showPriceDetail(MileageChangeDateFlightModel models, MileageChangeDatePriceModel priceModel) {
        MileageChangeDateBookActivity.launch(this, availabilityModel, models, priceModel);
    }

    /**
     * Order matters. presenter and the sheet come first, availabilityModel is read before the
     * title and scrollToDate use it, and dayAdapter exists before scrollToDate fills it.
     */
    @Override
    protected void handleIntent(Intent intent) {
        presenter = new ChangeDatePresenter();
        presenter.attachView(this);
        // The price sort button is hidden, so togglePriceSort is only reachable if it is shown
        // again.
        rb_result_price.setVisibility(View.GONE);
        bottomSheetBehavior = MyBottomSheetBehavior.from(fl_change_date_flight);
        bottomSheetBehavior.setState(3);
        fl_change_date_flight.setOnTouchListener(MileageChangeDateFlightActivity::consumeTouch);
        recycler_view_change_date_flight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down the list collapses the sheet and scrolling up expands it. dy == 0
                // changes nothing.
                if (dy > 0) {
                    collapseSheet();
                } else if (dy < 0) {
                    expandSheet();
                }
            }
        });

        flightAdapter = new MileageChangeDateFlightAdapter(R.layout.item_change_date_flight, null);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_ticket_result));
        recycler_view_change_date_flight.addItemDecoration(dividerItemDecoration);
        flightAdapter.addFooterView(getLayoutInflater().inflate(R.layout.foot_of_travel, null));
        recycler_view_change_date_flight.setAdapter(flightAdapter);
        availabilityModel = (MileageChangeDateAvailabilityModel) intent.getSerializableExtra("model");
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, R.drawable.title_more, tv_toolbar_title, AppConfigHolder.getAppConfig().formatAirport(availabilityModel.getPassenger().get(0).getSegment().get(0).getDepInfo().getAirport()) + "-" + AppConfigHolder.getAppConfig().formatAirport(availabilityModel.getPassenger().get(0).getSegment().get(0).getArriInfo().getAirport()));
        dayAdapter = new ChangeDateTicketDateAdapter(null, this, "");
        recycler_view_change_date_day.setAdapter(dayAdapter);
        scrollToDate(availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeDate());
        dayAdapter.setOnItemClickListener(this::onDayItemClick);
        presenter.queryAvailableFlights(availabilityModel);
        flightAdapter.setOnItemClickListener(this::onFlightItemClick);
    }

    /**
     * Turns loading on and swaps in a placeholder adapter. Only showNetworkError reattaches
     * flightAdapter, and showFlightList does not.
     */
    @Override
    public void hideLoading4() {
        setLoading(true);
        recycler_view_change_date_flight.setAdapter(FlightShadowAdapter.createDefault());
    }

    @Override
    public void showNetworkError() {
        setLoading(false);
        recycler_view_change_date_flight.setAdapter(flightAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with REQUEST_CHANGE_DATE is handled. data is assumed non-null then.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CHANGE_DATE) {
            String newDate = data.getStringExtra("date");
            if (!StringUtils2.isBlankOrNull(newDate)) {
                availabilityModel.getPassenger().get(0).getSegment().get(0).setChangeDate(newDate);
                scrollToDate(availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeDate());
                tv_trip.setVisibility(View.GONE);
                // The reload runs one second later, through reloadFlights.
                RxTaskHelper.subscribeAfterSeconds(this, 1, this::reloadFlights);
            }
        }
    }

    @OnClick({R.id.iv_toolbar_right, R.id.rb_result_time, R.id.rb_result_price, R.id.rb_result_distance, R.id.tv_calendar, R.id.positive_layout_ll})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                // The popup is built once and reused. Its item listeners are set again on each
                // show.
                if (morePopup == null) {
                    View content = View.inflate(this, R.layout.more_menu_window_msg, null);
                    morePopup = new BasePopupWindow(content, -2, -2);
                    morePopup.setFadeAnimation();
                    morePopup.setRoundedBackground(2131367926);
                    morePopup.setDimBackground(true);
                }
                morePopup.getContentView().findViewById(R.id.more_menu_service).setOnClickListener(this::shareFlights);
                morePopup.getContentView().findViewById(R.id.more_menu_cancel).setOnClickListener(this::onMoreCancelClick);
                morePopup.showAsDropDown(iv_toolbar_right, 0, 0);
                break;
            case R.id.tv_calendar:
                // Calendar and sort clicks are blocked in immersion mode. Share and filter are
                // not.
                if (getImmersionEnabled()) return;
                MileageChangeDateCalenderActivity.start(this, availabilityModel, false, availabilityModel.getFlag());
                break;
            case R.id.rb_result_time:
                toggleTimeSort();
                break;
            case R.id.rb_result_price:
                togglePriceSort();
                break;
            case R.id.rb_result_distance:
                toggleDistanceSort();
                break;
            case R.id.positive_layout_ll:
                DialogFilterFragment.show78(this, filterList, false, this);
                break;
        }
    }

    private void shareFlights(View view) {
        AirRouter.shareSimple(this, ShareModel.create(toolbar, recycler_view_change_date_flight).hasWXWBEmail());
        morePopup.dismiss();
    }

    /**
     * Returning true consumes every touch on the sheet container, so touches do not reach views
     * behind it.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_change_date_flight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate so base class setup falls inside the traced span.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
