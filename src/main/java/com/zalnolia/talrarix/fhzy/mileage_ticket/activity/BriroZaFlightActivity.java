/*
 * Shows the flights for one leg of a booking, carried in the intent's bookFlightInfo extra, and
 * lets the user change the date, sort, filter and pick a flight. handleIntent builds the presenter
 * from that model before anything reads it. refreshData clears the list and asks the presenter to
 * check a value. The view callback showNotice then either opens a captcha dialog or loads flights,
 * and showMileageFlight stores the response, sorts it and fills the adapter. Each sort is applied
 * both to the adapter's list and to the full response list, so filtering, which starts from the
 * response list, keeps the current order. Picking a flight deep-copies the booking model, appends
 * that flight and opens the cabin screen, while every date change ends in onStartDateSelected,
 * which reloads.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.talrarix.base.ui.dialog.DialogDX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogLineTipFragment;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogFilterFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTravelTip;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneCalendarFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.RecyclerUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.fhzy.mileage_ticket.adapter.MileageFlightAdapter;
import com.zalnolia.talrarix.fhzy.mileage_ticket.adapter.TicketDateAdapter;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightRespModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageLowerModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;
import com.zalnolia.talrarix.model.ticket_book.FilterCityModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;
import com.zalnolia.talrarix.shadowadapter.FlightShadowAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.booking2.BriroZaHelper;
import ticket.view.MileageFlightView;
import briroza.MileageFlightPresenter;
import app.network.rx.RxTaskHelper;
import app.sort2.DepartTimeComparator;
import app.sort2.PriceComparator;
import app.sort2.TotalTimeComparator;
import app.user.UserSession;

/**
 * List screen for one leg. It is both the MVP view for MileageFlightPresenter and the listener for
 * list clicks, sort-button check changes, the filter dialog and date picks.
 */
@NBSInstrumented
public class BriroZaFlightActivity extends MvpBaseActivity<MileageFlightPresenter>
        implements MileageFlightView, BaseQuickAdapter.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener, DialogFilterFragment.FilterConfirmListener,
        TicketDateAdapter.DateSelectListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.recycle_view_top)
    RecyclerView recycle_view_top;

    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    @BindView(R.id.radio_bottom)
    RadioGroup radio_bottom;

    @BindView(R.id.rb_result_price)
    RadioButton rb_result_price;

    @BindView(R.id.rb_result_distance)
    RadioButton rb_result_distance;

    @BindView(R.id.rb_result_time)
    RadioButton rb_result_time;

    @BindView(R.id.rl_go_flight_info)
    RelativeLayout rl_go_flight_info;

    @BindView(R.id.tv_back_date_info)
    TextView tv_back_date_info;

    @BindView(R.id.tv_back_flag)
    TextView tv_back_flag;

    @BindView(R.id.tv_go_flight_info)
    TextView tv_go_flight_info;

    @BindView(R.id.tv_low_calendar)
    TextView tv_low_calendar;

    @BindView(R.id.view_left_shadow)
    View view_left_shadow;

    @BindView(R.id.tv_flight_tip)
    TextView tv_flight_tip;

    @BindView(R.id.rl_money_mileage_button)
    View rl_money_mileage_button;

    @BindView(R.id.tv_mileage_ticket)
    TextView tv_mileage_ticket;

    @BindView(R.id.tv_money_ticket)
    TextView tv_money_ticket;

    @BindView(R.id.tv_white_circle)
    TextView tv_white_circle;

    /**
     * Adapter for the visible flights. It is swapped out for a placeholder while loading and
     * swapped back in hideFlightLoading.
     */
    private MileageFlightAdapter mileageFlightAdapter;

    /**
     * Horizontal date strip. It is only created on the go leg, so code that touches it runs only
     * when isGoTrip is true.
     */
    private TicketDateAdapter ticketDateAdapter;
    /**
     * Last filter selection from the dialog, passed back in when the dialog reopens so earlier
     * choices are kept; null until the first confirm.
     */
    private List<TicketFilterModel> filterModels;
    /**
     * Latest flight response; null before the first load and again while a reload shows the
     * placeholder, which makes hasFlightData false in those windows.
     */
    private MileageFlightRespModel flightRespModel;

    /**
     * Each comparator keeps its own ascending flag, so each sort button flips its own direction
     * independently across clicks.
     */
    private final PriceComparator priceSorter = new PriceComparator();
    private final DepartTimeComparator timeSorter = new DepartTimeComparator();
    /**
     * The comparator held in distanceSorter backs the distance button.
     */
    private final TotalTimeComparator distanceSorter = new TotalTimeComparator();

    @Override
    protected int getLayoutId4() {
        return R.layout.fhzy_activity_mileage_flight;
    }

    /**
     * Runs setupFlightList first because it creates and assigns the presenter that
     * updateToolbarTitle then reads.
     */
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "HY14";
        setupFlightList();
        updateToolbarTitle();
    }

    /**
     * Builds the toolbar title from the route at index getSelectFlightSize. For example, a
     * multi-trip with one flight already chosen uses route 1 and passes "2" into the trip-index
     * label before the city pair.
     */
    private void updateToolbarTitle() {
        BriroZaModel briroZa = presenter.getBriroZa();
        List<TicketQryFlightModel> routeModels = briroZa.getQryFlightModels();
        int selectIndex = briroZa.getSelectFlightSize();
        TicketQryFlightModel mainRoute = routeModels.get(selectIndex);
        String origin = AppConfigHolder.getAppConfig().getCityName(mainRoute.startCity);
        String destination = AppConfigHolder.getAppConfig().getCityName(mainRoute.endCity);

        String defaultTitle = origin + "-" + destination;
        String finalTitle;
        if (briroZa.isGoBackTrip()) {
            if (briroZa.isGoTrip()) {
                // Round trip: the go or back prefix is joined to the city pair with a full-width
                // colon.
                finalTitle = getString(R.string.ticket_go) + "：" + defaultTitle;
            } else {
                finalTitle = getString(R.string.ticket_back) + "：" + defaultTitle;
            }
        } else if (briroZa.isMoreTrip()) {
            String name = origin + "-" + destination;
            finalTitle = getString(R.string.ticket_trip_index, (selectIndex + 1) + "") + name;
        } else {
            finalTitle = defaultTitle;
        }
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, finalTitle);
    }

    /**
     * Reads the booking model from the intent, installs a new presenter around it and lays out the
     * header for either the first leg or a later one. The first leg gets a date strip; a later leg
     * gets a summary of the flight already chosen. It then wires the flight list, sort buttons and
     * scroll listener.
     */
    private void setupFlightList() {
        // Dismisses any dialogs still open through the shared provider before this screen builds
        // its own UI.
        InstanceProvider.getInstance().dismissAllDialogs();
        Intent intent = getIntent();
        BriroZaModel item = (BriroZaModel) intent.getExtras().getSerializable("bookFlightInfo");
        List<TicketQryFlightModel> qryFlightModels = item.getQryFlightModels();
        MileageFlightPresenter viewsP = new MileageFlightPresenter();
        this.presenter = viewsP;
        viewsP.setBriroZa(item);

        // The go date comes from the first route, and the back date from the second one only when
        // at least two routes exist; otherwise it stays empty.
        String goDate = qryFlightModels.get(0).startDate;
        String backDate = "";
        if (qryFlightModels.size() >= 2) {
            backDate = qryFlightModels.get(1).startDate;
        }
        // The money/mileage switch shows only when the model reports it came from ticket booking
        // and this is the go leg.
        int i = item.isFromTicketBook() && item.isGoTrip() ? View.VISIBLE : View.GONE;
        rl_money_mileage_button.setVisibility(i);
        if (item.isGoTrip()) {
            rl_go_flight_info.setVisibility(View.GONE);
            tv_back_date_info.setVisibility(View.GONE);
            // On multi-trips the low-price calendar button and its shadow are hidden even on the
            // first leg.
            if (item.isMoreTrip()) {
                tv_low_calendar.setVisibility(View.GONE);
                view_left_shadow.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycle_view_top.setLayoutManager(layoutManager);
            // Builds the strip's dates around the go date, then scrolls to the go date's position
            // so the selected day is in view.
            List<MileageLowerModel> mExamples = BriroZaHelper.buildCalendarDates(goDate);

            ticketDateAdapter = new TicketDateAdapter(mExamples, this, goDate, backDate);
            recycle_view_top.setAdapter(ticketDateAdapter);
            int index = BriroZaHelper.findDateIndex(goDate, mExamples);
            RecyclerUtils.smoothScrollToPosition(this, index, recycle_view_top.getLayoutManager());
        } else {
            tv_low_calendar.setVisibility(View.GONE);
            view_left_shadow.setVisibility(View.GONE);
            recycle_view_top.setVisibility(View.GONE);

            // Later leg: the last selected flight is summarised at the top, for example
            // "carrier+flightNo | MM-dd dep-arr | cabin class".
            MileageFlightModel flightModel = item.getLastSelectFlight();
            String formatBackDate = DateUtils.formatWithWeekday(this, backDate);
            if (item.isMoreTrip()) {
                // With size flights already chosen, the info line names leg size+1 and the flag
                // names leg size. For example, size 1 shows leg 2 in the date line and leg 1 as
                // the flag.
                int size = item.getSelectFlightSize();
                String backInfo = getString(R.string.ticket_trip_label) + getString(R.string.ticket_start, size + 1 + "") + "  " + formatBackDate;
                tv_back_date_info.setText(backInfo);
                String backFlag = getString(R.string.ticket_start, size + "");
                tv_back_flag.setText(backFlag);
            } else {
                tv_back_date_info.setText(getString(R.string.ticket_date) + "  " + formatBackDate);
                tv_back_flag.setText(getString(R.string.ticket_go));
            }
            MileageFlightModel.CabinsEntity cabinModel = flightModel.getSelectCabin();
            // Reformats the chosen flight's departure date from the default pattern to month-day
            // for the summary.
            String goDateText = DateUtils.parseString(
                    flightModel.depDate,
                    DateUtils.createDefaultDateFormat(),
                    DateUtils.createFormat("MM-dd")
            );
            String depTime = flightModel.depTime;
            String arrTime = flightModel.arriTime;
            // toSafeString is used for the cabin class so a missing value does not end up in the
            // text as is.
            String traceString = flightModel.carrier + flightModel.flightNo + " | " + goDateText + " " + depTime + "-" + arrTime + " | " + StringUtils2.toSafeString(cabinModel.classCodeFull);
            tv_go_flight_info.setText(traceString);
        }
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        mileageFlightAdapter = new MileageFlightAdapter(this, new ArrayList<>(), item);
        // The divider drawable replaces the default one on the vertical list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.fhzy_recycle_view_divider));
        recycle_view.addItemDecoration(itemDecoration);
        recycle_view.setAdapter(mileageFlightAdapter);
        mileageFlightAdapter.setOnItemClickListener(this);
        rb_result_price.setOnCheckedChangeListener(this);
        rb_result_time.setOnCheckedChangeListener(this);
        rb_result_distance.setOnCheckedChangeListener(this);
        // The cast picks NestedScrollView's own scroll-change listener type for the lambda, which
        // forwards to onScrollChanged.
        scroll_view.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        );

        AnalyticsEvents.trackRewardFlightListView();
    }

    @Override
    public void hideFlightLoading() {
        recycle_view.setAdapter(mileageFlightAdapter);
    }

    @Override
    public void showFlightLoading() {
        if (flightRespModel != null) {
            flightRespModel = null;
        }
        recycle_view.setAdapter(FlightShadowAdapter.createDefault());
        updateFlightTip(false);
    }

    @Override
    protected void refreshData() {
        mileageFlightAdapter.replaceData(new ArrayList<>());
        radio_bottom.clearCheck();
        Map<String, Object> map = new HashMap<>();
        map.put("keyId", "83");
        presenter.checkTicketValue(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                TicketLowerCalendarModel mExample = (TicketLowerCalendarModel) data.getSerializableExtra("lowerPriceInfo");
                presenter.getBriroZa().setStartDate(mExample.go);
                resumePending = true;
            } else if (requestCode == 2) {
                mileageFlightAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (rl_money_mileage_button.getVisibility() == View.VISIBLE) {
            onBottomBarBackClick();
        } else {
            AnalyticsEvents.trackRewardFlightListBackClick();
            super.onBackPressed();
        }
    }

    /**
     * The Boolean tag on the white circle guards against re-entry, so repeated taps do not start a
     * second animation or a second finish. The circle fades for 300 ms, then the screen finishes
     * with a slide animation. Halfway, at 150 ms, the two labels swap colours to show the switch
     * moving.
     */
    private void onBottomBarBackClick() {
        if (tv_white_circle.getTag() != null && (Boolean) (tv_white_circle.getTag())) {
            return;
        }
        tv_white_circle.setTag(true);
        ViewAnimationUtils.fadeOutThen(tv_white_circle, 300, () -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left);
        });
        RxTaskHelper.subscribeAfterMillis(this, 150, aLong -> {
            tv_money_ticket.setTextColor(ContextCompat.getColor(this, R.color.color_990511));
            tv_mileage_ticket.setTextColor(ContextCompat.getColor(this, R.color.color_10bf7c));
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setTextColor(ContextCompat.getColor(this, R.color.color_990511));
        } else {
            buttonView.setTextColor(ContextCompat.getColor(this, R.color.color_ff0000));
        }
        switch (buttonView.getId()) {
            case R.id.rb_result_price:
                if (!isChecked) {
                    rb_result_price.setText(getString(R.string.sort_price));
                }
                break;
            case R.id.rb_result_time:
                if (!isChecked) {
                    rb_result_time.setText(getString(R.string.qccj_result_time));
                }
                break;
            case R.id.rb_result_distance:
                if (!isChecked) {
                    rb_result_distance.setText(getString(R.string.qccj_result_distance));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Single click entry for the bound views, wrapped in the instrumentation enter/exit calls so
     * each click is timed.
     */
    @OnClick({R.id.tv_flight_tip, R.id.rb_result_time, R.id.rl_money_mileage_button,
            R.id.rb_result_price, R.id.rb_result_distance, R.id.tv_filter, R.id.tv_low_calendar})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rb_result_price:
                onPriceSortClick();
                break;
            case R.id.rb_result_time:
                onTimeSortClick();
                break;
            case R.id.rb_result_distance:
                onDistanceSortClick();
                break;
            case R.id.rl_money_mileage_button:
                onBottomBarBackClick();
                break;
            case R.id.tv_low_calendar:
                onCalendarClick();
                break;
            case R.id.tv_filter:
                onFilterClick();
                break;
            case R.id.tv_flight_tip:
                showTravelTipDialog();
                break;
            default:
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Does nothing without flight data. The label reflects the direction about to be applied, read
     * before sortByPrice toggles it, so the next click sorts the other way.
     */
    private void onPriceSortClick() {
        if (!hasFlightData()) {
            return;
        }
        if (priceSorter.isAscending()) {
            rb_result_price.setText(getString(R.string.qccj_result_price));
        } else {
            rb_result_price.setText(getString(R.string.qccj_result_price_down));
        }
        sortByPrice();
    }

    /**
     * Same pattern as the price button, using the time comparator's current direction for the
     * label.
     */
    private void onTimeSortClick() {
        if (!hasFlightData()) {
            return;
        }
        if (timeSorter.isAscending()) {
            rb_result_time.setText(getString(R.string.qccj_result_time_up));
        } else {
            rb_result_time.setText(getString(R.string.qccj_result_time_down));
        }
        sortByTime();
    }

    /**
     * Same pattern again for the distance button and its comparator.
     */
    private void onDistanceSortClick() {
        if (!hasFlightData()) {
            return;
        }
        if (distanceSorter.isAscending()) {
            rb_result_distance.setText(getString(R.string.qccj_result_distance_up));
        } else {
            rb_result_distance.setText(getString(R.string.qccj_result_distance_down));
        }
        sortByDistance();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MileageFlightModel mFlightModel = (MileageFlightModel) adapter.getItem(position);
        BriroZaModel copyNew = presenter.getBriroZa().copyDeep();
        copyNew.setTravelTips(presenter.getTravelTip());
        copyNew.addSelectFlightModel(mFlightModel);
        AnalyticsEvents.trackBriroZaRouteClick(copyNew, mFlightModel);
        MileageCabinActivity.start(this, copyNew);
        AnalyticsUtils.trackEventAsync("HY227");
    }

    @Override
    public void showMileageFlight(MileageFlightRespModel flightModel) {
        this.flightRespModel = flightModel;
        BriroZaModel mBriroZa = presenter.getBriroZa();
        if (mBriroZa.isGoTrip()) {
            List<MileageLowerModel> mMileageLower = flightModel.lowPriceList;
            String currentDate = mBriroZa.getStartDate();
            if (ListUtils.isNotEmpty(mMileageLower)) {
                ticketDateAdapter.refresh(currentDate, mMileageLower);
                int index = BriroZaHelper.findDateIndex(currentDate, mMileageLower);
                RecyclerUtils.smoothScrollToPosition(this, index, recycle_view_top.getLayoutManager());
            }
        }
        sortAllByDefault();
        showTipsIfNeeded();
        updateFlightTip(true);
    }

    /**
     * Mileage tips from the presenter take priority. Otherwise the travel-tip dialog opens only
     * when the model in the original intent is a go leg.
     */
    private void showTipsIfNeeded() {
        if (presenter.shouldShowTravelTip()) {
            showMileageTips();
        } else if (((BriroZaModel) getIntent().getExtras().getSerializable("bookFlightInfo")).isGoTrip()) {
            showTravelTipDialog();
        }
    }

    @Override
    public void showNotice(String captchaId) {
        boolean balancePositive = "1".equals(captchaId) && UserSession.getUserInfo() == null;
        boolean balanceNegative = "2".equals(captchaId) && UserSession.getUserInfo() != null;
        boolean balanceMerge = "3".equals(captchaId);
        boolean balanceInfo = balancePositive || balanceNegative || balanceMerge;
        if (balanceInfo) {
            showCaptchaDialog();
        } else {
            Map<String, Object> map = BriroZaHelper.buildQueryParams(presenter.getBriroZa());
            presenter.loadFlightInfo(map);
        }
    }

    /**
     * Shared path for every date change. It stores the date, re-highlights it in the strip with
     * the strip's existing data, then clears and reloads through refreshData.
     */
    public void onStartDateSelected(String flightDate) {
        presenter.getBriroZa().setStartDate(flightDate);
        ticketDateAdapter.refresh(flightDate, ticketDateAdapter.getData());
        refreshData();
    }

    public static void start(Activity activity, Bundle bundle) {
        IntentUtils2.startActivityWithBundle(activity, BriroZaFlightActivity.class, bundle);
    }

    /**
     * True only when a response is held and its flight list is non-empty.
     */
    public boolean hasFlightData() {
        return flightRespModel != null && ListUtils.isNotEmpty(flightRespModel.mMileageFlightModels);
    }

    /**
     * A blank token or a cancel shows the failure alert and finishes the screen from its callback.
     * A valid token is added to the query parameters as captchaClientToken for the flight load.
     */
    private void showCaptchaDialog() {
        DialogLauncher.showDxDialog(this, new DialogDX.DialogDXListener() {
            private void closeAfterCancel() {
                BriroZaFlightActivity.this.finish();
            }

            private void closeAfterSuccess() {
                BriroZaFlightActivity.this.finish();
            }

            @Override
            public void onCancel() {
                DialogUtils.showAlertMessageWithCallback(BriroZaFlightActivity.this, getString(R.string.dx_submit_failure), this::closeAfterCancel);
            }

            @Override
            public void onSuccess(String token) {
                if (TextHelper.isBlankOrNull(token)) {
                    DialogUtils.showAlertMessageWithCallback(BriroZaFlightActivity.this, getString(R.string.dx_submit_failure), this::closeAfterSuccess);
                } else {
                    Map<String, Object> map = BriroZaHelper.buildQueryParams(presenter.getBriroZa());
                    map.put("captchaClientToken", token);
                    presenter.loadFlightInfo(map);
                }
            }
        });
    }

    /**
     * With false, the badge is always hidden. With true, the travel-tip JSON is parsed and the
     * badge shows the tip count when tips exist; a blank tip string leaves the visibility as it
     * was.
     */
    private void updateFlightTip(boolean hasDisplayType) {
        String travelTip;
        TicketTravelTipModel ticketTipModel;
        if (hasDisplayType) {
            travelTip = presenter.getTravelTip();
            if (!TextHelper.isBlankOrNull(travelTip)) {
                ticketTipModel = JsonUtils.parseObject(travelTip, TicketTravelTipModel.class);
                if (ticketTipModel != null && ticketTipModel.isHaveTips()) {
                    tv_flight_tip.setText(getString(R.string.ticket_flight_tip_format, ticketTipModel.tipSize()));
                    tv_flight_tip.setVisibility(View.VISIBLE);
                } else {
                    tv_flight_tip.setVisibility(View.GONE);
                }
            }
        } else {
            tv_flight_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the presenter's mileage tips once and then clears them, so later calls show nothing
     * until the presenter fills them again.
     */
    private void showMileageTips() {
        List<DialogTipModel> list = presenter.getDialogTips();
        if (ListUtils.isNotEmpty(list)) {
            DialogLineTipFragment.show(this, new ArrayList<>(list), "", "", true, null);
            presenter.clearDialogTips();
        }
    }

    /**
     * Needs a response with at least one flight and a parsed tip model that reports tips.
     * Confirming the dialog continues with showTipsThenConfirm.
     */
    private void showTravelTipDialog() {
        if (flightRespModel == null || !ListUtils.isNotEmpty(flightRespModel.mMileageFlightModels)) {
            return;
        }
        String travelTip = presenter.getTravelTip();
        if (!TextHelper.isBlankOrNull(travelTip)) {
            TicketTravelTipModel ticketTipModel = JsonUtils.parseObject(travelTip, TicketTravelTipModel.class);
            if (ticketTipModel != null && ticketTipModel.isHaveTips()) {
                DialogTravelTip.show(this, ticketTipModel, () -> {
                        showTipsThenConfirm();
                });
            }
        }
    }

    /**
     * Shows any pending mileage tips, then has the presenter mark the tips as shown.
     */
    private void showTipsThenConfirm() {
        showMileageTips();
        presenter.markTipsShown();
    }

    /**
     * Resets all three directions to ascending and applies the sorts in reverse priority.
     * Collections.sort is stable, so the result is ordered by price, with ties broken by departure
     * time and then by the distance comparator. For example, two flights at the same price keep
     * their time order from the earlier pass.
     */
    private void sortAllByDefault() {
        List<MileageFlightModel> list = flightRespModel.mMileageFlightModels;
        timeSorter.setAscending(true);
        priceSorter.setAscending(true);
        distanceSorter.setAscending(true);
        Collections.sort(list, distanceSorter);
        Collections.sort(list, timeSorter);
        Collections.sort(list, priceSorter);
        // The adapter receives the response's own list object, so later sorts on either list start
        // from the same order.
        mileageFlightAdapter.replaceData(list);
    }

    /**
     * Sorts the adapter's rows and the full response list with the same comparator, so a later
     * filter, which rebuilds from the response list, keeps this order. The direction is toggled
     * only after both sorts.
     */
    private void sortByTime() {
        List<MileageFlightModel> list = mileageFlightAdapter.getData();
        Collections.sort(list, timeSorter);
        Collections.sort(flightRespModel.mMileageFlightModels, timeSorter);
        timeSorter.toggleOrder();
        mileageFlightAdapter.replaceData(list);
    }

    /**
     * Same as sortByTime with the distance comparator.
     */
    private void sortByDistance() {
        List<MileageFlightModel> list = mileageFlightAdapter.getData();
        Collections.sort(list, distanceSorter);
        Collections.sort(flightRespModel.mMileageFlightModels, distanceSorter);
        distanceSorter.toggleOrder();
        mileageFlightAdapter.replaceData(list);
    }

    /**
     * Same as sortByTime with the price comparator.
     */
    private void sortByPrice() {
        List<MileageFlightModel> list = mileageFlightAdapter.getData();
        Collections.sort(list, priceSorter);
        Collections.sort(flightRespModel.mMileageFlightModels, priceSorter);
        priceSorter.toggleOrder();
        mileageFlightAdapter.replaceData(list);
    }

    /**
     * One departure/arrival airport pair per flight, in list order with duplicates kept; a null or
     * empty list gives an empty result.
     */
    private List<FilterCityModel> buildFilterCities(List<MileageFlightModel> list) {
        List<FilterCityModel> cities = new ArrayList<>();
        if (ListUtils.isNotEmpty(list)) {
            for (MileageFlightModel model : list) {
                String departure = model.orgAirport;
                String arrival = model.dstAirport;
                FilterCityModel city = new FilterCityModel(departure, arrival);
                cities.add(city);
            }
        }
        return cities;
    }

    /**
     * Always uses the first route's cities and the model's current start date. A round trip is
     * detected only when the model reports go-back and the second route has a non-blank date. For
     * a round trip, the upper bound is the day after the return date and the lower bound is today.
     */
    private void onCalendarClick() {
        BriroZaModel mBriroZa = presenter.getBriroZa();
        List<TicketQryFlightModel> qryFlightModels = mBriroZa.getQryFlightModels();
        TicketQryFlightModel mainRouteModel = qryFlightModels.get(0);
        String goDate = mBriroZa.getStartDate();
        String backDate = "";
        CalendarBaseMonthModel mConfig;
        if (mBriroZa.isGoBackTrip()) {
            backDate = qryFlightModels.get(1).startDate;
        }
        if (TextHelper.isBlankOrNull(backDate)) {
            // 单程
            String currentTime = DateUtils.getCurrentDate();
            mConfig = CalendarBaseMonthModel.Companion.simpleMonth(goDate, currentTime, 0, 12);
        } else {
            // 往返，只能选择去程
            String backTime = DateUtils.getNextDay(backDate);
            CalendarBaseModel maxDay = CalendarModel.getInstance(backTime);
            CalendarBaseModel minDay = CalendarModel.getInstance(DateUtils.getCurrentDate());
            mConfig = CalendarBaseMonthModel.Companion.simpleMax(goDate, maxDay, minDay);
        }
        String depCode = mainRouteModel.startCity;
        String arrCode = mainRouteModel.endCity;
        String companyId = mBriroZa.getCompanyCode();
        CalendarOneWayModel mInfoModel = new CalendarOneWayModel(depCode, arrCode, "ticketMileageBook", companyId, backDate);
        // The picked date comes back through onDateSelected, so it follows the same reload path as
        // the date strip.
        OneCalendarFragment.show104(this, mConfig, mInfoModel, this::onDateSelected);
    }

    @Override
    public void onDateSelected(String date) {
        onStartDateSelected(date);
    }

    /**
     * Does nothing before the first response. Airport filters are built from every flight in the
     * response, not just the filtered rows, and the previous selection is passed so it stays
     * checked.
     */
    private void onFilterClick() {
        if (flightRespModel != null) {
            List<FilterCityModel> cityModelList = buildFilterCities(flightRespModel.mMileageFlightModels);
            List<TicketFilterModel> filters = DialogFilterFragment.buildAirportFilters(this, cityModelList);
            DialogFilterFragment.showWithFilters(this, filterModels, true, filters, this);
        }
    }

    /**
     * Set when an activity result changes the start date; the reload waits until
     * onResumeFragments.
     */
    private boolean resumePending = false;

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (resumePending) {
            resumePending = false;
            onStartDateSelected(presenter.getBriroZa().getStartDate());
        }
    }

    @Override
    public void onFilterConfirm(List<TicketFilterModel> filters) {
        filterModels = filters;
        List<MileageFlightModel> resultList = new ArrayList<>();
        List<MileageFlightModel> baseFlights = flightRespModel.mMileageFlightModels;
        if (filters == null) {
            resultList.addAll(baseFlights);
        } else {
            String timeStr = "";
            String planeType = getString(R.string.plane_type_all);
            // Collects each selected time range into a semicolon-separated string, mapping the
            // "all" label to 00:00-24:00. The last selected plane filter wins.
            if (ListUtils.isNotEmpty(filters)) {
                for (TicketFilterModel filterModel : filters) {
                    if (filterModel.isSelected) {
                        if (TextHelper.isEqual(filterModel.filterType, "time") && !TextHelper.isBlankOrNull(filterModel.t)) {
                            String time = filterModel.t;
                            if (getString(R.string.talrarix_flightfiltermodel_time_all).equals(time)) {
                                time = "00:00-24:00";
                            }
                            timeStr += time + ";";
                        } else if (TextHelper.isEqual(filterModel.filterType, "plane")) {
                            planeType = filterModel.t;
                        }
                    }
                }
            }
            for (MileageFlightModel flightModel : baseFlights) {
                boolean itemValid1 = false;
                // String.split drops trailing empty parts. For example, "06:00-12:00;18:00-24:00;"
                // gives two ranges.
                String[] split = timeStr.split(";");
                if (split.length >= 1) {
                    String depTimeStr = flightModel.depTime;
                    for (String s : split) {
                        String[] ss = s.split("-");
                        // A flight passes if its departure time falls inside any range, with both
                        // ends inclusive. For example, 07:30 matches 06:00-12:00.
                        if (!TextHelper.isBlankOrNull(s) && DateUtils.compareDates(depTimeStr, ss[0], DateUtils.createHourMinuteFormat()) >= 0 && DateUtils.compareDates(depTimeStr, ss[1], DateUtils.createHourMinuteFormat()) <= 0) {
                            itemValid1 = true;
                            break;
                        }
                    }
                }
                boolean itemValid2 = false;
                String planeModelSize = flightModel.planeSizeId;
                if (itemValid1) {
                    // The plane check runs only after a time match. The wide-body label keeps
                    // planeSizeId "2", the small label keeps "1", and any other label keeps every
                    // size.
                    if (TextHelper.isEqual(planeType, getString(R.string.wide_body))) {
                        if (TextHelper.isEqual(planeModelSize, "2")) {
                            itemValid2 = true;
                        }
                    } else if (TextHelper.isEqual(planeType, getString(R.string.lbl_ticket_flight_info_small))) {
                        if (TextHelper.isEqual(planeModelSize, "1")) {
                            itemValid2 = true;
                        }
                    } else {
                        itemValid2 = true;
                    }
                }
                if (itemValid1 && itemValid2) {
                    resultList.add(flightModel);
                }
            }
        }
        mileageFlightAdapter.replaceData(resultList);
    }

    /**
     * Zero means the bottom bar was not hidden by a downward scroll; otherwise it holds the time
     * it was hidden.
     */
    private long lastScrollTime = 0;
    /**
     * Hides the sort bar when a scroll moves down by more than 5 pixels, for example old 390 to
     * new 400, and shows it again on an upward move of more than 5. At the exact bottom (content
     * height minus viewport height), the bar returns after 50 ms, but only if it had been hidden
     * by scrolling down.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
            RxTaskHelper.subscribeAfterMillis(this, 50, aLong -> {
                if (radio_bottom.getVisibility() == View.GONE) {
                    if (lastScrollTime != 0) {
                        radio_bottom.setVisibility(View.VISIBLE);
                        ViewAnimationUtils.showAnimated(radio_bottom, 200);
                    }
                }
            });
        } else {
            if ((scrollY - oldScrollY) > 5 && lastScrollTime == 0) {//向下滑动
                if (radio_bottom.getVisibility() == View.VISIBLE) {
                    radio_bottom.setVisibility(View.GONE);
                    ViewAnimationUtils.hideAnimated(radio_bottom, 200);
                }
                lastScrollTime = System.currentTimeMillis();//记录隐藏的时间
            } else if ((oldScrollY - scrollY) > 5) {
                if (radio_bottom.getVisibility() == View.GONE) {
                    radio_bottom.setVisibility(View.VISIBLE);
                    ViewAnimationUtils.showAnimated(radio_bottom, 200);
                }
                lastScrollTime = 0;
            }
        }
    }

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
