/*
 * Shows the flight search results for the leg being booked and lets the user re-date, sort, filter
 * and pick a flight to move on to cabin selection. The launch extras are read once into
 * searchBundle, which then holds the mutable search state: date pickers, transfer info and flight
 * choice write back into it, and the same bundle goes on to the cabin, calendar and mileage
 * screens. The presenter drives loading through the TicketSearchView callbacks. showFlightLoading
 * swaps in a placeholder adapter, showFlightStatus may require a captcha before the query, and
 * showFlightInfo stores the result, rebuilds filters, sorts it and fills the side lists.
 * flightInfoList keeps the full result while the flight adapter shows the filtered, sorted subset,
 * so each filter change starts again from the full list.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.talrarix.base.ui.dialog.DialogDX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DefaultCalendarFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.MoreTripCalendarFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogFilterFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogFlightRightFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTravelTip;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneLowerCalendarFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.RecyclerUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.BriroZaFlightActivity;
import com.zalnolia.talrarix.find.kill_second.activity.KillLowerCalendarActivity;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.kill.AldaTraModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.model.ticket_book.FilterCityModel;
import com.zalnolia.talrarix.model.ticket_book.GroupModel;
import com.zalnolia.talrarix.model.ticket_book.TFilterModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketGoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.model.ticket_book.TicketRecommondModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTrainRecommendModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.shadowadapter.FlightShadowAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.TicketDateAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFlightAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.NorviTecAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.AldaTraAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.TicketRecommondAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.TicketTrainRecommondAdapter;
import com.zalnolia.talrarix.ticketbook.view.FlightLastViewHoler;

import app.constants.CalendarCache;
import app.input.TicketSearchView;
import app.kill.KillCalendarNavigator;
import app.network.rx.RxTaskHelper;
import app.ticket.presenter.FlightGoPresenter;
import app.ticket2.TicketBookHelper;
import app.ticket3.DepartureTimeComparator;
import app.ticket3.LowPriceComparator;
import app.ticket3.ReminderComparator;
import app.ticket3.SegmentCountComparator;
import app.ticket3.SharedComparator;
import app.ticket3.TotalTimeComparator;
import app.user.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import static com.zalnolia.talrarix.common.utils.TextHelper.contentEquals3;
import static com.zalnolia.talrarix.common.utils.TextHelper.isBlankOrNull;

/**
 * Flight information
 */
@NBSInstrumented
public class TicketBookFlightActivity extends MvpBaseActivity<FlightGoPresenter> implements TicketSearchView, CompoundButton.OnCheckedChangeListener, DialogFilterFragment.FilterConfirmListener, TicketDateAdapter.DateSelectListener, BaseQuickAdapter.OnItemClickListener, TicketFlightAdapter.RefundCallback {

    @BindView(R.id.iv_toolbar_right) ImageView iv_toolbar_right;
    /**
     * Shows the filtered and sorted subset of flightInfoList. While a query runs,
     * showFlightLoading replaces it on the RecyclerView with a placeholder adapter, and
     * hideFlightLoading puts it back.
     */
    private TicketFlightAdapter flightAdapter;
    /**
     * Horizontal low-price date strip. It is created only for one-way, round-trip or first-leg
     * searches, so the loading callbacks check it for null before use.
     */
    private TicketDateAdapter dateAdapter;
    private NorviTecAdapter groupAdapter;
    /**
     * Special-offer list. A tap on an item asks the presenter for that offer's calendar, and the
     * answer arrives in showKillCalendar.
     */
    private AldaTraAdapter killAdapter;
    /**
     * Alternative-route suggestions. showTrainRecommend attaches a header for a notice or train
     * suggestions when it receives either.
     */
    private TicketRecommondAdapter recommondAdapter;
    @BindView(R.id.tv_toolbar_title) TextView tv_toolbar_title;
    @BindView(R.id.layout_title) RelativeLayout layout_title;
    @BindView(R.id.iv_toolbar_back) ImageView iv_toolbar_back;
    @BindView(R.id.recycle_view) RecyclerView recycle_view;
    @BindView(R.id.recycle_view_top) RecyclerView recycle_view_top;
    @BindView(R.id.radio_bottom) RadioGroup radio_bottom;
    @BindView(R.id.rb_result_time) RadioButton rb_result_time;
    @BindView(R.id.rb_result_price) RadioButton rb_result_price;
    @BindView(R.id.rb_result_distance) RadioButton rb_result_distance;
    @BindView(R.id.tv_flight_tip) TextView tv_flight_tip;
    @BindView(R.id.tv_mileage_ticket) TextView tv_mileage_ticket;
    @BindView(R.id.recycle_view_group) RecyclerView recycle_view_group;
    @BindView(R.id.tv_money_ticket) TextView tv_money_ticket;
    @BindView(R.id.tv_white_circle) TextView tv_white_circle;
    @BindView(R.id.rl_root) RelativeLayout rl_root;
    @BindView(R.id.recycle_view_kill) RecyclerView recycle_view_kill;
    @BindView(R.id.tv_low_calendar) TextView tv_low_calendar;
    @BindView(R.id.rl_money_mileage_button) RelativeLayout rl_money_mileage_button;
    @BindView(R.id.recycle_view_recommond) RecyclerView recycle_view_recommond;
    @BindView(R.id.scroll_view) NestedScrollView scroll_view;
    @BindView(R.id.tv_totalprice_title) TextView tv_totalprice_title;
    @BindView(R.id.view_left_shadow) View view_left_shadow;
    @BindView(R.id.tv_flight_distance) TextView tv_flight_distance;
    @BindView(R.id.ll_trans_content) LinearLayout ll_trans_content;
    @BindView(R.id.tv_trans_type) TextView tv_trans_type;
    @BindView(R.id.ll_trans_info) LinearLayout ll_trans_info;
    @BindView(R.id.tv_trans_startcity) TextView tv_trans_startcity;
    @BindView(R.id.tv_trans_endcity) TextView tv_trans_endcity;
    @BindView(R.id.tv_trans_info) TextView tv_trans_info;
    @BindView(R.id.rl_select_calendar_info) RelativeLayout rl_select_calendar_info;
    @BindView(R.id.tv_back_date_info) TextView tv_back_date_info;
    @BindView(R.id.ll_go_flight_info) LinearLayout ll_go_flight_info;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rl_talrarix) RelativeLayout rl_talrarix;
    @BindView(R.id.tv_talrarix_info) TextView tv_talrarix_info;
    @BindView(R.id.iv_talrarix_selected) ImageView iv_talrarix_selected;
    @BindView(R.id.rl_directfly) RelativeLayout rl_directfly;
    @BindView(R.id.tv_directfly_info) TextView tv_directfly_info;
    @BindView(R.id.iv_directfly_selected) ImageView iv_directfly_selected;

    //time of the last downward scroll, reset to 0 after scrolling back up
    private long lastScrollTime = 0;
    /**
     * Full, unfiltered result of the last query. Filters read from it, the sort methods reorder it
     * in place, and showFlightLoading clears it so that hasFlights turns false.
     */
    private List<TicketFlightInfoModel> flightInfoList = new ArrayList<>();
    /**
     * The three sorters keep their direction between taps. Each sort method flips its direction
     * after sorting, and sortAllFlights resets all three to ascending for every new result.
     */
    private final LowPriceComparator priceSorter = new LowPriceComparator();
    private final DepartureTimeComparator timeSorter = new DepartureTimeComparator();
    private final TotalTimeComparator distanceSorter = new TotalTimeComparator();
    /**
     * Current filter selection. refreshFilters rebuilds it for each result, the filter dialog
     * receives it, and onFilterConfirm replaces it with the confirmed list.
     */
    private List<TicketFilterModel> filterList = new ArrayList<>();

    /**
     * Search state copied from the launch extras. Most methods read or write keys in it, and it is
     * forwarded to the calendar, cabin and mileage screens.
     */
    private Bundle searchBundle = null;

    /**
     * Set by a calendar result so that the reload runs in onResumeFragments, after the result
     * callback has returned.
     */
    private boolean needReload = false;


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_flight_2;
    }

    /**
     * Reads the launch extras through getIntent() and picks the analytics page name. A non-blank
     * account_code gives MS3 for tripType "2" and MS5 for tripType "3", and leaves pageName
     * unchanged for other types. Without one the page name is JPYD10. setupToolbar must run after
     * searchBundle is assigned because buildTitle reads it, and initViews creates the adapters
     * that every later callback uses.
     */
    @Override
    protected void handleIntent(Intent intent) {
        searchBundle = getIntent().getExtras();
        if (!isBlankOrNull(searchBundle.getString("account_code"))) {
            String tripType = searchBundle.getString("tripType");
            if ("2".equals(tripType)) {
                pageName = "MS3";
            } else if (contentEquals3(tripType, "3")) {
                pageName = "MS5";
            }
        } else {
            pageName = "JPYD10";
        }
        setupToolbar();
        initViews();
    }

    /**
     * Called with the presenter's retry count to try a later day when the searched day has no
     * flights. The date tried is startDate plus retryCount days. If compareDayStrings of the
     * strip's last date against that date is zero or more, the strip moves to it and the query
     * runs again. Otherwise loading stops, the retry counter resets and the screen closes after
     * the alert. For example, a strip ending two days after startDate gives up at retryCount 3.
     * The date strip must exist here.
     */
    @Override
    public void showFlightCount(int retryCount) {
        String startDate = searchBundle.getString("startDate", "");
        TicketLowerCalendarModel lastModel = dateAdapter.getItem(dateAdapter.getItemCount() - 1);
        startDate = DateUtils.addDays(startDate, retryCount);
        if (DateUtils.compareDayStrings(lastModel.go, startDate) >= 0) {
            dateAdapter.updateDates(startDate, dateAdapter.getData());
            refreshData();
        } else {
            hideFlightLoading();
            presenter.resetRetry();
            // The alert's callback closes the screen, so the user cannot stay on an empty list
            // once the strip's dates are used up.
            DialogUtils.showAlertMessageWithCallback(this, getString(R.string.lbl_ticket_flight_info_null), () -> closeActivity());
        }
    }

    /**
     * Moves the search to a new departure date and reloads. For a multi-trip search the first
     * trip's date is rewritten in place inside the bundle's list, and the second trip's date
     * serves as the return date, so a non-empty list must hold at least two trips. Without a trip
     * list the return date is backDate from the bundle. The strip is redrawn around the new pair
     * before refreshData starts the query.
     */
    @Override
    public void onDateSelected(String startDate) {
        List<TicketQryFlightModel> trips = (List<TicketQryFlightModel>) searchBundle.getSerializable("flightqryTrips");
        if (ListUtils.isNotEmpty(trips)) {
            trips.get(0).startDate = startDate;
        }
        searchBundle.putString("startDate", startDate);
        String backDate = searchBundle.getString("backDate", "");
        String returnDate = ListUtils.isNotEmpty(trips) ? trips.get(1).startDate : backDate;
        dateAdapter.updateData(startDate, returnDate, dateAdapter.getData());
        refreshData();
    }

    /**
     * Switches the presenter to channel "1" and queries again. Later query parameters built in
     * showFlightStatus and verifyCaptchaAndSearch read this channel back through getChannel.
     */
    @Override
    public void onCancelConfirmed() {
        presenter.setChannel("1");
        refreshData();
    }

    /**
     * Only RESULT_OK results are handled. Request 1 comes from the round-trip price calendar
     * opened in showDateCalendar and carries the chosen go and back dates. They are copied into
     * the bundle and into the first two trip entries, and the reload is deferred through
     * needReload. Request 2 only redraws the existing flight rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        //calendar selected
        if (requestCode == 1) {
            TicketLowerCalendarModel lcModel = (TicketLowerCalendarModel) data.getSerializableExtra("lowerPriceInfo");
            searchBundle.putString("startDate", lcModel.go);
            searchBundle.putString("backDate", lcModel.back);
            List<TicketQryFlightModel> trips = (List<TicketQryFlightModel>) searchBundle.getSerializable("flightqryTrips");
            if (ListUtils.isNotEmpty(trips)) {
                trips.get(0).startDate = lcModel.go;
                trips.get(1).startDate = lcModel.back;
            }
            needReload = true;
        } else if (requestCode == 2) {
            flightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the deferred reload once the fragments have resumed. needReload is cleared before
     * reloading so that a later resume does not query again.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (needReload) {
            needReload = false;
            onDateSelected(searchBundle.getString("startDate", ""));
        }
    }

    /**
     * Applies a query result, and the order of steps matters. refreshFilters rebuilds the filters
     * and, through the quick-chip toggles, fills the adapter from the new flightInfoList.
     * sortAllFlights then orders that list and pushes it to the adapter. A server message in
     * flightDesc takes precedence over the generic no-flight alert, which shows only after 1 to 3
     * retries. The retry count is read before resetRetry clears it, because the date shift below
     * still needs it.
     */
    @Override
    public void showFlightInfo(TicketFlightRespModel o) {
        flightInfoList = o.mTicketGoModel.flightInfomationList;
        refreshFilters();
        int retryCount = presenter.getRetryCount();
        if (o.mTicketGoModel != null && !isBlankOrNull(o.mTicketGoModel.flightDesc)) {
            DialogUtils.showAlertMessage(this, o.mTicketGoModel.flightDesc);
        } else if (retryCount <= 3 && retryCount >= 1) {
            DialogUtils.showAlertMessage(this, getString(R.string.lbl_ticket_flight_info_null));
        }
        presenter.resetRetry();
        //update date
        String tripType = searchBundle.getString("tripType");
        List<PelraVelModel> cabinList = (List<PelraVelModel>) searchBundle.getSerializable("flightCabins");
        List<TicketQryFlightModel> qryFlightList = (List<TicketQryFlightModel>) searchBundle.getSerializable("flightqryTrips");
        // Only the first leg owns the date strip: one-way, round trip, or a multi-trip search with
        // no cabin chosen yet. After retries the strip centres on the shifted date; for example,
        // retryCount 2 places it two days after startDate.
        if ("1".equals(tripType) || "2".equals(tripType) || ListUtils.isEmpty(cabinList)) {
            List<TicketLowerCalendarModel> lowPriceList = o.mTicketGoModel.lowPriceList;
            String startDate = searchBundle.getString("startDate", "");
            if (retryCount >= 1) {
                startDate = DateUtils.addDays(startDate, retryCount);
            }
            dateAdapter.updateDates(startDate, lowPriceList);
            RecyclerUtils.smoothScrollToPosition(this, TicketBookHelper.getCalendarIndex(startDate, lowPriceList), recycle_view_top.getLayoutManager());
            // For a two-trip search, the server's isHideCalendar flag decides whether the price
            // calendar button and its shadow are shown.
            if (ListUtils.isNotEmpty(qryFlightList) && qryFlightList.size() == 2) {
                if (o.mTicketGoModel.isHideCalendar()) {
                    tv_low_calendar.setVisibility(View.GONE);
                    view_left_shadow.setVisibility(View.GONE);
                } else {
                    tv_low_calendar.setVisibility(View.VISIBLE);
                    view_left_shadow.setVisibility(View.VISIBLE);
                }
            }
        }
        // Header and filters first, then sorting, then the side lists. The mileage button and tip
        // come last because showFlightLoading hid both.
        updateTotalPriceTitle();
        sortAllFlights();
        updateGroupList(o.mTicketGoModel.tuanList);
        updateKillList(o.mTicketGoModel.msList);
        updateTransferInfo(o.mTicketGoModel);
        updateMileageButton(true);
        updateFlightTip(true);
    }

    /**
     * A response carrying that code shows the server message and starts the mileage hand-off
     * animation when the alert closes. Any other response starts the animation at once. Both paths
     * pass the animation's re-entry guard, so a second call while it runs does nothing.
     */
    @Override
    public void showFlightJson(JSONObject json) {
        if (contentEquals3(json.optString("code"), "06080120")) {
            DialogUtils.showAlertMessageWithCallback(this, json.optString("msg"), () -> retryQuery());
        } else {
            startWhiteCircleAnimation();
        }
    }

    /**
     * Stops loading and asks the user to change the date or leave. Confirming runs the same query
     * again; cancelling goes through onBackPressed, which also logs the back event.
     */
    @Override
    public void showFlightNotice(String notice) {
        hideFlightLoading();
        DialogUtils.showConfirm(this, new DialogInfoModel(notice, getString(R.string.lbl_ticket_flight_info_date), getString(R.string.lbl_change_other)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                refreshData();
            }

            @Override
            public void cancel() {
                onBackPressed();
            }
        });
    }

    /**
     * Decides whether a captcha is needed before querying. Status "3" always needs one, status "2"
     * needs one only while UserSession has user info, and any other status queries directly. The
     * second argument of queryGoBack is true only for one-way trips.
     */
    @Override
    public void showFlightStatus(String status, int retryCount) {
        boolean needLogin = "3".equals(status);
        if ("2".equals(status)) {
            needLogin = UserSession.getUserInfo() != null;
        }

        //verify the captcha before querying
        if (needLogin) {
            verifyCaptchaAndSearch(retryCount);
        } else {
            String tripType = searchBundle.getString("tripType", "");
            presenter.queryGoBack(TicketBookHelper.buildQueryParams(searchBundle, retryCount, presenter.getChannel(), presenter.isNoRetry()), "1".equals(tripType));
        }
    }

    /**
     * Reports a failed query to analytics with the planned departure dates and the whole
     * itinerary. One-way gives "ORG-DST"; round trip and return give "ORG-DST/DST-ORG". Other trip
     * types join the legs with "-/-", so legs A-B and B-C give "A-B-/-B-C". With no trip list the
     * itinerary stays empty.
     */
    @Override
    public void showFlightError(String msg) {
        String tripType = searchBundle.getString("tripType");
        String flightDepdatePlan = searchBundle.getString("flightDepDates");
        String org = searchBundle.getString("departCityCode");
        String dst = searchBundle.getString("arriveCityCode");
        String wholeIti = "";
        boolean isOW = "1".equals(tripType);
        if (isOW) {
            wholeIti = org + "-" + dst;
        } else if ("2".equals(tripType) || "3".equals(tripType)) {
            wholeIti = org + "-" + dst + "/" + dst + "-" + org;
        } else {
            //多程和转机
            List<TicketQryFlightModel> qryFlightList = (List<TicketQryFlightModel>) searchBundle.getSerializable("flightqryTrips");
            if (ListUtils.isNotEmpty(qryFlightList)) {
                for (int i = 0; i < qryFlightList.size(); i++) {
                    TicketQryFlightModel qryFlightModel = qryFlightList.get(i);
                    if (i == 0) {
                        wholeIti = wholeIti + qryFlightModel.startCity + "-" + qryFlightModel.endCity;
                    } else {
                        wholeIti = wholeIti + "-/-" + qryFlightModel.startCity + "-" + qryFlightModel.endCity;
                    }
                }
            }
        }
        Bundle builder = new Bundle();
        builder.putString("firstdepDate", flightDepdatePlan);
        builder.putString("wholeIti", wholeIti);
        AnalyticsEvents.trackFlightQueryErrorEvent(msg, builder);
    }

    /**
     * Reverses showFlightLoading. It re-enables date taps and the sort buttons, and puts the real
     * flight adapter back in place of the placeholder. markNoRetry changes the isNoRetry flag that
     * the presenter passes into later query parameters.
     */
    @Override
    public void hideFlightLoading() {
        if (dateAdapter != null) {
            dateAdapter.setClickable(true);
        }
        rb_result_distance.setEnabled(true);
        rb_result_time.setEnabled(true);
        rb_result_price.setEnabled(true);
        presenter.markNoRetry();
        recycle_view.setAdapter(flightAdapter);
    }

    /**
     * Locks the list while a query runs. Date taps and sorting are disabled; the tip, title, quick
     * chips and mileage button are hidden; placeholder rows replace the flights. Clearing
     * flightInfoList makes hasFlights false, so sorting, filtering, the calendar button and scroll
     * handling do nothing until a result arrives.
     */
    @Override
    public void showFlightLoading() {
        if (dateAdapter != null) {
            dateAdapter.setClickable(false);
        }
        updateFlightTip(false);
        setTitleVisible(false);
        updateFilterButtons(false, false);
        if (hasFlights()) {
            flightInfoList.clear();
        }
        rb_result_distance.setEnabled(false);
        rb_result_time.setEnabled(false);
        rb_result_price.setEnabled(false);
        recycle_view.setAdapter(FlightShadowAdapter.createDefault());
        updateMileageButton(false);
    }

    /**
     * Fills the suggestion list and, when needed, a header explaining the result. With no notice
     * and no train suggestions, the sort bar and calendar row are shown and no header is added.
     * Otherwise one header carries the notice, or hides the empty view when the notice is blank,
     * plus the train list, and both bars are hidden. Old headers are removed first so repeated
     * calls do not stack them. A blank JSON leaves the suggestion list empty.
     */
    @Override
    public void showTrainRecommend(String noticeMsg, String jsonRecommend, List<TicketTrainRecommendModel> trainRecommendList) {
        // 记录页面加载时长
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "机票预订", "PageLoad_Timing", "2_机票列表页", getElapsedSeconds());
        recommondAdapter.removeAllHeaderView();
        List<TicketRecommondModel> recommondList = new ArrayList<>();
        if (!isBlankOrNull(jsonRecommend)) {
            recommondList = JsonUtils.parseArrayList(jsonRecommend, TicketRecommondModel.class);
        }
        if (isBlankOrNull(noticeMsg) && !ListUtils.isNotEmpty(trainRecommendList)) {
            radio_bottom.setVisibility(View.VISIBLE);
            rl_select_calendar_info.setVisibility(View.VISIBLE);
        } else {
            View headerView = View.inflate(this, R.layout.include_no_flight_empty_view, null);
            EmptyView emptyView = (EmptyView) headerView.findViewById(R.id.empty_view);
            if (!isBlankOrNull(noticeMsg)) {
                emptyView.setEmpty(noticeMsg);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            if (ListUtils.isNotEmpty(trainRecommendList)) {
                RecyclerView trainRecyclerView = (RecyclerView) headerView.findViewById(R.id.recycle_view_train);
                TicketTrainRecommondAdapter adapter = new TicketTrainRecommondAdapter(trainRecommendList);
                trainRecyclerView.setAdapter(adapter);
            }
            recommondAdapter.addHeaderView(headerView);
            rl_select_calendar_info.setVisibility(View.GONE);
            radio_bottom.setVisibility(View.GONE);
        }
        recommondAdapter.replaceData(recommondList);
    }

    /**
     * Shared gate for sorting, filtering, scrolling, the filter dialog and the calendar. It is
     * true only when the last result held at least one flight.
     */
    public boolean hasFlights() {
        return ListUtils.isNotEmpty(flightInfoList);
    }

    /**
     * A round-trip offer ("RT") is parked in the static CalendarCache for
     * KillLowerCalendarActivity to read. Any other offer opens a one-range calendar between its
     * travel begin and end dates, with GO_EXCEPT_TRAVEL_DATE passed as the dates that cannot be
     * picked. The picked date goes to openKillCalendar.
     */
    @Override
    public void showKillCalendar(AldaTraCalendarModel killModel) {
        if ("RT".equals(StringUtils2.toSafeString(killModel.round_trip))) {
            CalendarCache.killCalendar = killModel;
            KillLowerCalendarActivity.start(this);
        } else {
            CalendarBaseMonthModel singleMonth = CalendarBaseMonthModel.Companion.simpleMax(
                    "",
                    CalendarModel.getInstance(killModel.GO_TRAVEL_BEGIN_DATE),
                    CalendarModel.getInstance(killModel.GO_TRAVEL_END_DATE)
            );
            DefaultCalendarFragment.showWithUnselectDate(this, singleMonth, killModel.GO_EXCEPT_TRAVEL_DATE, date -> openKillCalendar(killModel, date));
        }
    }

    /**
     * Empties the flight, group and offer lists and hides the transfer row before querying again,
     * so nothing from the old date stays visible. clearCheck unchecks the active sort button, and
     * onCheckedChanged then restores its neutral label. The query runs through the presenter's
     * retry path.
     */
    @Override
    protected void refreshData() {
        flightAdapter.replaceData(new ArrayList<>());
        groupAdapter.replaceData(new ArrayList<>());
        killAdapter.replaceData(new ArrayList<>());
        ll_trans_info.setVisibility(View.GONE);
        radio_bottom.clearCheck();
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("keyId", "83");
        presenter.queryTicketWithRetry(queryParams);
    }

    /**
     * Logs the chosen route as airport codes: the first departure, then each later segment's
     * departure followed by its stop stations, then the final arrival. Segments A to B and B to C,
     * with a stop S on the second, give "A-B-S-C". Stops on the first segment are not included,
     * and the list needs at least one segment.
     */
    private void recordRouteLog(TicketFlightInfoModel flightInfoModel) {
        List<TicketFlightSegModel> segmentList = flightInfoModel.flightSegmentList;
        TicketFlightSegModel firstSegmentModel = segmentList.get(0);
        TicketFlightSegModel lastSegmentModel = segmentList.get(segmentList.size() - 1);
        StringBuffer iti = new StringBuffer();
        iti.append(firstSegmentModel.flightDep);
        if (segmentList.size() >= 2) {
            for (int i = 1; i < segmentList.size(); i++) {
                TicketFlightSegModel segModel = segmentList.get(i);
                iti.append("-" + segModel.flightDep);
                List<TicketStopModel> stopList = segModel.stopStationList;
                if (ListUtils.isNotEmpty(stopList)) {
                    for (TicketStopModel stopModel : stopList) {
                        iti.append("-" + stopModel.getStopStation());
                    }
                }
            }
        }
        iti.append("-" + lastSegmentModel.flightArr);
        String route = iti.toString();

        AnalyticsUtils.trackEventWithValue("JPYDKEY12", route);
    }

    /**
     * Builds the toolbar title from the trip type. For types "2" and "3" it also logs an event
     * split by login state, so every call counts once. Type "1" shows cityLineName; "2" and "3"
     * prefix the outbound or return label. Otherwise the leg number is the number of chosen cabins
     * plus one, so one chosen cabin gives leg 2 with the second trip's city names. If no case
     * applies, the raw tripType string is returned.
     */
    private String buildTitle() {
        List<TicketQryFlightModel> qryFlightList = (List<TicketQryFlightModel>) searchBundle.getSerializable("flightqryTrips");
        String title = searchBundle.getString("tripType");
        if ("1".equals(title)) {
            title = searchBundle.getString("cityLineName");
        } else if ("2".equals(title)) {
            if (UserSession.isLogin()) {
                AnalyticsUtils.trackEventAsync("JPYDKEY11");
            } else {
                AnalyticsUtils.trackEventAsync("JPYDKEY53");
            }
            title = getString(R.string.lbl_today_ticket_go) + "：" + searchBundle.getString("cityLineName");
        } else if (contentEquals3(title, "3")) {
            if (UserSession.isLogin()) {
                AnalyticsUtils.trackEventAsync("JPYDKEY15");
            } else {
                AnalyticsUtils.trackEventAsync("JPYDKEY57");
            }
            title = getString(R.string.lbl_today_return) + "：" + searchBundle.getString("cityBackLineName");
        } else if (ListUtils.isNotEmpty(qryFlightList)) {
            List<PelraVelModel> cabinList = (List<PelraVelModel>) searchBundle.getSerializable("flightCabins");
            int number = 1;
            if (ListUtils.isNotEmpty(cabinList)) {
                number = cabinList.size() + 1;
            }
            TicketQryFlightModel qryflightModel = qryFlightList.get(number - 1);
            String startCityName = AppConfigHolder.getAppConfig().getCityName(qryflightModel.startCity);
            String endCityName = AppConfigHolder.getAppConfig().getCityName(qryflightModel.endCity);
            title = getString(R.string.lbl_flight_holder, number + "") + startCityName + "-" + endCityName;
        }
        return title;
    }

    /**
     * Packs the current search into a BriroZaModel for the mileage flight screen. extra refers to
     * the same bundle as searchBundle. cabinType "Economy", which is also the default when the key
     * is missing, maps to "X"; any other cabin maps to "O". A multi-trip search copies each trip's
     * cities and date. Otherwise one leg is built from the depart and arrive codes, plus a
     * reversed leg on backDate unless tripType is "1".
     */
    private Bundle buildMileageBundle() {
        Bundle extra = searchBundle;
        String tripType = extra.getString("tripType", "");
        String cabinCode = contentEquals3(extra.getString("cabinType", "Economy"), "Economy") ? "X" : "O";

        List<TicketQryFlightModel> flightList = new ArrayList<>();
        List<TicketQryFlightModel> qryflightList = (List<TicketQryFlightModel>) searchBundle.getSerializable("flightqryTrips");
        if (ListUtils.isNotEmpty(qryflightList)) {
            for (TicketQryFlightModel model : qryflightList) {
                flightList.add(new TicketQryFlightModel(model.startCity, model.endCity, model.startDate));
            }
        } else {
            String org = extra.getString("departCityCode", "");
            String dst = extra.getString("arriveCityCode", "");
            String startDates = extra.getString("startDate", "");
            flightList.add(new TicketQryFlightModel(org, dst, startDates));
            if (!"1".equals(tripType)) {
                String backDate = extra.getString("backDate", "");
                flightList.add(new TicketQryFlightModel(dst, org, backDate));
            }
        }

        BriroZaModel model = new BriroZaModel(flightList,
                StringUtils2.toDisplayNumber(extra.get("adtNumber")),
                StringUtils2.toDisplayNumber(extra.get("childNumber")),
                cabinCode, "CA", extra.getBoolean("isUsaLine", false), extra.getString("isInterNational", "0"));
        boolean isMoreTrip = ListUtils.isNotEmpty(qryflightList);
        model.setMoreTrip(isMoreTrip);
        model.setFromTicketBook();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bookFlightInfo", model);
        return bundle;
    }

    /**
     * For each flight, collects the first departure and last arrival airports for the airport
     * filters. It also computes the two flags that decide whether the quick direct and airline
     * chips are shown. Each flag, once set, stays set for the rest of the loop.
     */
    private TFilterModel buildFilterModel(List<TicketFlightInfoModel> allList) {
        boolean isShowDirect = false;
        boolean isShowTalraRix = false;
        List<FilterCityModel> cityModels = new ArrayList<>();
        if (ListUtils.isNotEmpty(allList)) {
            for (TicketFlightInfoModel infoModel : allList) {
                List<TicketFlightSegModel> segList = infoModel.flightSegmentList;
                if (ListUtils.isNotEmpty(segList)) {
                    TicketFlightSegModel firstSegmentModel = segList.get(0);
                    TicketFlightSegModel lastSegmentModel = segList.get(segList.size() - 1);
                    cityModels.add(new FilterCityModel(firstSegmentModel.flightDep, lastSegmentModel.flightArr));
                }
                if (!isShowDirect && (segList.size() != 1 || segList.get(0).getIsDirect())) {
                    isShowDirect = true;
                }
                if (!isShowTalraRix && !contentEquals3(infoModel.operatingAirline, "CA")) {
                    isShowTalraRix = true;
                }
            }
        }
        return new TFilterModel(cityModels, isShowDirect, isShowTalraRix);
    }

    /**
     * Title visible
     */
    private void setTitleVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the header's space, so the list below does not shift
        // while loading.
        layout_title.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Show direct or air china tip
     */
    private void updateFilterButtons(boolean isDirect, boolean isTalrarix) {
        rl_directfly.setVisibility(isDirect ? View.VISIBLE : View.GONE);
        rl_talrarix.setVisibility(isTalrarix ? View.VISIBLE : View.GONE);
    }

    /**
     * Update flight travel tip
     */
    private void updateFlightTip(boolean visible) {
        // When visible is true and the tip JSON is blank, the method returns early and leaves the
        // tip as it was; showFlightLoading has already hidden it. When tips exist, the text shows
        // their count from tipSize.
        if (visible) {
            String travelTipJson = presenter.getTravelTip();
            if (isBlankOrNull(travelTipJson)) {
                return;
            }
            TicketTravelTipModel model = JsonUtils.parseObject(travelTipJson, TicketTravelTipModel.class);
            if (model != null && model.isHaveTips()) {
                tv_flight_tip.setText(getString(R.string.ticket_has_notice, model.tipSize()));
                tv_flight_tip.setVisibility(View.VISIBLE);
            } else {
                tv_flight_tip.setVisibility(View.GONE);
            }
        } else {
            tv_flight_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Determine mileage button visible
     */
    private void updateMileageButton(boolean condition) {
        // Besides the trip-type rule, the button needs at least one adult, no infants, at most two
        // children and no mileage account code. The counts are compared as bundle strings, so a
        // missing infNumber hides the button, while a missing or non-numeric childNumber counts as
        // 0. Example: adtNumber "1", infNumber "0", childNumber "2" shows it; childNumber "3"
        // hides it.
        if (condition) {
            String tripType = searchBundle.getString("tripType");
            String mileageCode = searchBundle.getString("account_code");
            List<TicketQryFlightModel> qryFlightList = (List<TicketQryFlightModel>) searchBundle.getSerializable("flightqryTrips");
            boolean canSelectMileage = false;
            //check multi type search
            if (ListUtils.isNotEmpty(qryFlightList) && qryFlightList.size() == 2) {
                List<PelraVelModel> cabinList = (List<PelraVelModel>) searchBundle.getSerializable("flightCabins");
                if (cabinList == null || cabinList.size() == 0) {
                    canSelectMileage = true;
                }
            }
            //only one-way, round-trip or a two-leg search without a chosen cabin
            if ("1".equals(tripType) || "2".equals(tripType) || canSelectMileage) {
                int childNumber = StringUtils2.parseIntOrDefault(searchBundle.getString("childNumber"), 0);
                boolean isVisible = !"0".equals(searchBundle.getString("adtNumber")) && "0".equals(searchBundle.getString("infNumber")) && childNumber <= 2 && isBlankOrNull(mileageCode);
                rl_money_mileage_button.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            } else {
                rl_money_mileage_button.setVisibility(View.GONE);
            }
        } else {
            rl_money_mileage_button.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the transfer row when the server suggests another route. transport "0" hides it. "1"
     * and "2" choose the label, colour and icon; any other value keeps the share icon with empty
     * text. updateRouteTitle runs first in every case, so the title reflects the same result.
     */
    private void updateTransferInfo(TicketGoModel model) {
        List<PelraVelModel> cabinList = (List<PelraVelModel>) searchBundle.getSerializable("flightCabins");
        String transport = StringUtils2.toSafeString(model.transport);
        String transportTime = StringUtils2.toSafeString(model.transporttime);
        String transportMsg = StringUtils2.toSafeString(model.transporMsg);
        String realityFlight = StringUtils2.toSafeString(model.realityFlight);
        updateRouteTitle(model);
        if ("0".equals(transport)) {
            ll_trans_info.setVisibility(View.GONE);
        } else {
            if ("1".equals(transport)) {
                tv_trans_type.setText(R.string.lbl_ticket_trans_shark);
                tv_trans_type.setTextColor(ContextCompat.getColor(this, R.color.text666666));
                tv_trans_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_share, 0, 0, 0);
            } else if ("2".equals(transport)) {
                tv_trans_type.setText(R.string.lbl_ticket_trans_change);
                tv_trans_type.setTextColor(ContextCompat.getColor(this, R.color.text2bae88));
                tv_trans_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_change, 0, 0, 0);
            } else {
                tv_trans_type.setText("");
                tv_trans_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_share, 0, 0, 0);
            }
            // Without a message, the row shows the two cities parsed from realityFlight plus the
            // formatted transfer time. For example, "AAA-BBB" gives the city names for AAA and
            // BBB. A value without a dash leaves the old city texts in place.
            if (isBlankOrNull(transportMsg)) {
                String[] result = realityFlight.split("-");
                if (result.length >= 2) {
                    String startCityName = AppConfigHolder.getAppConfig().getCityName(result[0]);
                    String endCityName = AppConfigHolder.getAppConfig().getCityName(result[1]);
                    tv_trans_startcity.setText(startCityName);
                    tv_trans_endcity.setText(endCityName);
                    tv_flight_distance.setText(TimeFormatUtils.formatMinutes(transportTime));
                }
                tv_trans_info.setText("");
                ll_trans_content.setVisibility(View.VISIBLE);
            } else {
                tv_trans_info.setText(transportMsg);
                ll_trans_content.setVisibility(View.GONE);
            }
            String tripType = searchBundle.getString("tripType");
            // The route is stored as transportGo for the first leg and as transportBack for later
            // legs, so the screens that receive searchBundle see it.
            if ("1".equals(tripType) || "2".equals(tripType) || ListUtils.isEmpty(cabinList)) {
                searchBundle.putString("transportGo", realityFlight);
            } else {
                searchBundle.putString("transportBack", realityFlight);
            }
            // Tapping the arrival city only explains that a flight must be chosen.
            tv_trans_endcity.setOnClickListener(view -> showTransInfoTip(view));
            ll_trans_info.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the server rerouted the search (transport not "0") and returned flights, the line names
     * are rebuilt from the first flight's first departure and last arrival. For multi-trip, the
     * current trip, indexed by the number of chosen cabins, has its cities overwritten in place.
     * Otherwise the names are read again from the intent that opened the screen. The toolbar title
     * is rebuilt in both cases.
     */
    private void updateRouteTitle(TicketGoModel model) {
        String transport = StringUtils2.toSafeString(model.transport);
        List<TicketFlightInfoModel> flightList = model.flightInfomationList;
        String tripType = searchBundle.getString("tripType");
        if (ListUtils.isNotEmpty(flightList) && !"0".equals(transport)) {
            TicketFlightInfoModel infoModel = flightList.get(0);
            List<TicketFlightSegModel> segmentList = infoModel.flightSegmentList;
            TicketFlightSegModel firstSegmentModel = segmentList.get(0);
            TicketFlightSegModel lastSegmentModel = segmentList.get(segmentList.size() - 1);
            String startCityName = AppConfigHolder.getAppConfig().getCityName(firstSegmentModel.flightDep);
            String endCityName = AppConfigHolder.getAppConfig().getCityName(lastSegmentModel.flightArr);
            if ("1".equals(tripType) || "2".equals(tripType)) {
                searchBundle.putString("cityLineName", startCityName + "-" + endCityName);
            } else if (contentEquals3(tripType, "3")) {
                searchBundle.putString("cityBackLineName", startCityName + "-" + endCityName);
            } else {
                List<PelraVelModel> cabinList = (List<PelraVelModel>) searchBundle.getSerializable("flightCabins");
                List<TicketQryFlightModel> qryFlightList = (List<TicketQryFlightModel>) searchBundle.getSerializable("flightqryTrips");
                // With one chosen cabin this updates the second trip; with none it updates the
                // first.
                TicketQryFlightModel qryFlightModel = qryFlightList.get(ListUtils.isNotEmpty(cabinList) ? cabinList.size() : 0);
                qryFlightModel.setStartCity(firstSegmentModel.flightDep);
                qryFlightModel.setEndCity(lastSegmentModel.flightArr);
            }
        } else {
            Bundle booleanData = getIntent().getExtras();
            if ("1".equals(tripType) || "2".equals(tripType)) {
                searchBundle.putString("cityLineName", booleanData.getString("cityLineName"));
            } else if (contentEquals3(tripType, "3")) {
                searchBundle.putString("cityBackLineName", booleanData.getString("cityBackLineName"));
            }
        }

        tv_toolbar_title.setText(buildTitle());
    }

    /**
     * Reset the colors of the money and mileage tabs
     */
    private void resetTabColors() {
        // Stops the circle animation and returns the money and mileage tabs to their resting
        // colours, reversing highlightMoneyTab.
        tv_white_circle.clearAnimation();
        tv_money_ticket.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_mileage_ticket.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
    }

    private void showTransInfoTip(View view) {
        DialogUtils.showAlertMessage(this, getString(R.string.lbl_plese_choose_plane));
    }

    /**
     * The chip's selected state, background and check icon change together. onFilterConfirm calls
     * this so the chip matches the confirmed filters.
     */
    private void setTalraRixFilterState(boolean b) {
        tv_talrarix_info.setSelected(b);
        rl_talrarix.setBackgroundResource(b ? R.drawable.bg_radioroundr2c6_checked : R.drawable.bg_radioroundr2c6_normal);
        iv_talrarix_selected.setImageResource(b ? R.drawable.icon_multiple_selected : R.drawable.icon_multiple_default);
    }

    /**
     * Same as setTalraRixFilterState, for the direct-flight chip.
     */
    private void setDirectFlyFilterState(boolean b) {
        tv_directfly_info.setSelected(b);
        rl_directfly.setBackgroundResource(b ? R.drawable.bg_radioroundr2c6_checked : R.drawable.bg_radioroundr2c6_normal);
        iv_directfly_selected.setImageResource(b ? R.drawable.icon_multiple_selected : R.drawable.icon_multiple_default);
    }

    /**
     * A null server list is shown as empty, so no items remain from the previous date.
     */
    private void updateGroupList(List<GroupModel> list) {
        List<GroupModel> safeList = list == null ? new ArrayList<>() : list;
        groupAdapter.replaceData(safeList);
    }

    private void updateKillList(List<AldaTraModel> list) {
        List<AldaTraModel> safeList = list == null ? new ArrayList<>() : list;
        killAdapter.replaceData(safeList);
    }

    /**
     * The price column title depends on the trip type: one-way, round trip or return ("2" and
     * "3"), or multi-trip. Making the header visible here pairs with showFlightLoading hiding it.
     */
    private void updateTotalPriceTitle() {
        String tripType = searchBundle.getString("tripType");
        if (contentEquals3(tripType, "1")) {
            tv_totalprice_title.setText(R.string.lbl_ticket_cabin_title_ow);
        } else if (contentEquals3(tripType, "2") || contentEquals3(tripType, "3")) {
            tv_totalprice_title.setText(getString(R.string.lbl_ticket_cabin_title_one));
        } else {
            tv_totalprice_title.setText(getString(R.string.lbl_ticket_cabin_title));
        }
        setTitleVisible(true);
    }

    /**
     * A retry from the server message in showFlightJson goes back through the mileage animation;
     * it does not start a new query.
     */
    private void retryQuery() {
        startWhiteCircleAnimation();
    }

    /**
     * Check captcha and query tickets
     */
    private void verifyCaptchaAndSearch(int retryCount) {
        // Queries only after the dialog returns a non-blank token. The token is added as
        // captchaClientToken to the same parameters showFlightStatus would send. Cancelling, or
        // receiving a blank token, shows a retry message and closes the screen when the message is
        // dismissed.
        DialogLauncher.showDxDialog(this, new DialogDX.DialogDXListener() {
            @Override
            public void onCancel() {
                DialogUtils.showAlertMessageWithCallback(TicketBookFlightActivity.this, getString(R.string.ticket_captcha_do_retry), () -> finishFromCancel());
            }

            @Override
            public void onSuccess(String verifyOk) {
                if (isBlankOrNull(verifyOk)) {
                    DialogUtils.showAlertMessageWithCallback(TicketBookFlightActivity.this, getString(R.string.ticket_captcha_do_retry), () -> finishFromSuccess());
                } else {
                    String tripType = searchBundle.getString("tripType", "");
                    Map<String, Object> mapParam = TicketBookHelper.buildQueryParams(searchBundle, retryCount, presenter.getChannel(), presenter.isNoRetry());
                    mapParam.put("captchaClientToken", verifyOk);
                    presenter.queryGoBack(mapParam, "1".equals(tripType));
                }
            }

            private void finishFromCancel() {
                finish();
            }

            private void finishFromSuccess() {
                finish();
            }
        });
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Runs when the 300 ms circle animation ends. Setting the tag to false lets the next animation
     * start. The mileage flight screen opens with the current search, and 300 ms later the tab
     * colours reset.
     */
    private void openBriroZa() {
        tv_white_circle.setTag(false);
        BriroZaFlightActivity.start(this, buildMileageBundle());
        RxTaskHelper.subscribeAfterMillis(this, 300, l -> onWhiteCircleDone(l));
    }

    /**
     * The view tag is a re-entry guard. It is true from the start of the animation until
     * openBriroZa sets it to false, so calls during the 300 ms animation do nothing. The
     * money tab is highlighted halfway through, at 150 ms.
     */
    private void startWhiteCircleAnimation() {
        if (tv_white_circle.getTag() != null && (Boolean) tv_white_circle.getTag()) {
            return;
        }
        tv_white_circle.setTag(true);
        ViewAnimationUtils.animateThenRun(tv_white_circle, 300, () -> openBriroZa());
        RxTaskHelper.subscribeAfterMillis(this, 150, l -> highlightMoneyTab(l));
    }

    private void onWhiteCircleDone(Long l) throws Exception {
        resetTabColors();
    }

    /**
     * Runs halfway through the animation and swaps the two tab colours. resetTabColors swaps them
     * back.
     */
    private void highlightMoneyTab(Long l) throws Exception {
        tv_money_ticket.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
        tv_mileage_ticket.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * buildTitle reads searchBundle, so this needs the bundle loaded. The right icon opens the
     * options dialog handled in onClick.
     */
    private void setupToolbar() {
        ToolbarUtils.setupToolbarWithIconAndBackground(this, toolbar, iv_toolbar_back, iv_toolbar_right, R.drawable.icon_white_right, tv_toolbar_title, buildTitle());
    }

    /**
     * Reset filter options
     */
    private void refreshFilters() {
        // Rebuilt on every result. toggleDirectOnly and toggleTalraRixOnly find the two quick
        // entries again by their text, so these labels must match the strings used there.
        filterList.clear();
        if (hasFlights()) {
            TFilterModel filterModel = buildFilterModel(flightInfoList);
            List<TicketFilterModel> airportFilters = DialogFilterFragment.buildAirportFilters(this, filterModel.getFilterModels());
            // The two quick entries go first and carry the flightType markers "direct" and
            // "talrarix", by which onFilterConfirm recognises them.
            filterList.add(new TicketFilterModel(getString(R.string.lbl_filter_direct_only), false, "direct"));
            filterList.add(new TicketFilterModel(getString(R.string.lbl_filter_talrarix_only), false, "talrarix"));
            filterList.addAll(DialogFilterFragment.buildTimeAndPlaneFilters(this, airportFilters));
            updateFilterButtons(filterModel.isShowDirect(), filterModel.isShowTalraRix());
        }
        // These calls run even without flights and then do nothing, because the toggles check
        // hasFlights. With flights they turn both quick chips off and reapply the filters, so each
        // new result starts unfiltered and the adapter is filled from the new list.
        toggleDirectOnly(true);
        toggleTalraRixOnly(true);
    }

    /**
     * Sets up the header for the current leg and creates the adapters, listeners and presenter;
     * handleIntent calls it once. A multi-trip search takes its go and return dates from the first
     * two trips. The first leg (one-way, round trip, or no cabin yet) gets the low-price date
     * strip. Later legs and returns show their own date and one summary row per chosen flight,
     * pairing cabinList and bookList by index.
     */
    private void initViews() {
        InstanceProvider.getInstance().dismissAllDialogs();
        String tripType = searchBundle.getString("tripType");
        String startDate = searchBundle.getString("startDate", "");
        String backDate = searchBundle.getString("backDate", "");
        String ticketNo = searchBundle.getString("adtTicketNo", "");
        String accountCode = searchBundle.getString("account_code");

        List<PelraVelModel> cabinList = (List<PelraVelModel>) searchBundle.getSerializable("flightCabins");
        List<TicketQryFlightModel> qryFlightList = (List<TicketQryFlightModel>) searchBundle.getSerializable("flightqryTrips");
        List<TicketFlightInfoModel> bookList = (List<TicketFlightInfoModel>) searchBundle.getSerializable("flightTrips");
        if (ListUtils.isNotEmpty(qryFlightList)) {
            startDate = qryFlightList.get(0).startDate;
            backDate = qryFlightList.get(1).startDate;
        }
        int cabinSize = 0;
        if (ListUtils.isNotEmpty(cabinList)) {
            cabinSize = cabinList.size();
        }
        //有 account_code 时不显示日历
        if (!isBlankOrNull(accountCode)) {
            tv_low_calendar.setVisibility(View.GONE);
            view_left_shadow.setVisibility(View.GONE);
            recycle_view_top.setVisibility(View.GONE);
        } else if (ListUtils.isNotEmpty(qryFlightList) && qryFlightList.size() >= 3) {
            //多程模式，不显示价格日历
            tv_low_calendar.setVisibility(View.GONE);
            view_left_shadow.setVisibility(View.GONE);
        }
        // The date strip is centred on the search date. With an issued ticket number the dates are
        // locked below.
        if ("1".equals(tripType) || "2".equals(tripType) || cabinSize == 0) {
            ll_go_flight_info.setVisibility(View.GONE);
            tv_back_date_info.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycle_view_top.setLayoutManager(manager);
            List<TicketLowerCalendarModel> lowList = TicketBookHelper.getLowerCalendarWindow(startDate);
            dateAdapter = new TicketDateAdapter(lowList, this, startDate, backDate);
            recycle_view_top.setAdapter(dateAdapter);
            int index = TicketBookHelper.getCalendarIndex(startDate, lowList);
            RecyclerUtils.smoothScrollToPosition(this, index, recycle_view_top.getLayoutManager());
            //有票号时不允许切换日期
            if (!isBlankOrNull(ticketNo)) {
                tv_low_calendar.setEnabled(false);
                dateAdapter.setClickable(false);
            }
        } else if (contentEquals3(tripType, "3")  || cabinSize >= 1) {
            tv_low_calendar.setVisibility(View.GONE);
            view_left_shadow.setVisibility(View.GONE);
            recycle_view_top.setVisibility(View.GONE);
            // For a multi-trip search with at least two chosen cabins, the date comes from the
            // trip at that index, which is the leg being chosen now. With one cabin, backDate
            // already holds the second trip's date from the lines above.
            String date = DateUtils.formatWithWeekday(this,
                    ListUtils.isNotEmpty(qryFlightList) && cabinList.size() >= 2 ? qryFlightList.get(cabinList.size()).startDate : backDate);
            //考虑多程或直接返程两种情况
            if (contentEquals3(tripType, "3")) {
                tv_back_date_info.setText(getString(R.string.lbl_ticket_goto) + "  " + date);
            } else {
                // For example, one chosen cabin labels this as trip 2.
                tv_back_date_info.setText(getString(R.string.lbl_transtraffic) + getString(R.string.lbl_trip_index_holder, (cabinSize + 1) + "") + "  " + date);
            }
            for (int i = 0; i < cabinSize; i++) {
                PelraVelModel cabinModel = cabinList.get(i);
                TicketFlightInfoModel flightInfoModel = bookList.get(i);
                View subView = getLayoutInflater().inflate(R.layout.adapter_flight_last_info, ll_go_flight_info, false);
                FlightLastViewHoler holder = new FlightLastViewHoler(this, subView, cabinModel, flightInfoModel, i + 1);
                ll_go_flight_info.addView(subView);
            }
        }

        flightAdapter = new TicketFlightAdapter(this, flightInfoList);
        flightAdapter.setOnItemClickListener(this);
        recycle_view.setAdapter(flightAdapter);
        groupAdapter = new NorviTecAdapter(this, new ArrayList<>());
        recycle_view_group.setAdapter(groupAdapter);
        killAdapter = new AldaTraAdapter(this, new ArrayList<>());
        killAdapter.setOnItemClickListener(this);
        recycle_view_kill.setAdapter(killAdapter);
        recommondAdapter = new TicketRecommondAdapter(this, new ArrayList<>());
        recommondAdapter.setOnItemClickListener(this);
        recycle_view_recommond.setAdapter(recommondAdapter);
        rb_result_price.setOnCheckedChangeListener(this);
        rb_result_time.setOnCheckedChangeListener(this);
        rb_result_distance.setOnCheckedChangeListener(this);
        // The scroll handler hides and shows the bottom sort bar; see onScrollChanged.
        scroll_view.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        presenter = new FlightGoPresenter();
        AnalyticsEvents.trackFlightListPageView(searchBundle.getString("entranceFrom", "航班搜索页"));
    }

    /**
     * Hides the sort bar while scrolling down and brings it back when scrolling up or reaching the
     * bottom. Moves of 5 px or less are ignored. lastScrollTime only acts as a flag: non-zero
     * means the last move was downward. The bar is therefore hidden once per downward run, and the
     * bottom case only reopens a bar that scrolling down had hidden.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!hasFlights()) {
            return;
        }
        // reached the bottom: show the sort bar again after a short delay
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            // The bottom is reached when scrollY equals content height minus viewport height; for
            // example, 1200 with content 2000 and viewport 800.
            RxTaskHelper.subscribeAfterMillis(this, 50, l -> showBottomBar(l));
        }
        // scrolling down: hide the sort bar
        else if (scrollY - oldScrollY > 5) {
            if (radio_bottom.getVisibility() == View.VISIBLE && lastScrollTime == 0) {
                radio_bottom.setVisibility(View.GONE);
                ViewAnimationUtils.fadeOut(radio_bottom, 200L);
            }
            lastScrollTime = System.currentTimeMillis();
        }
        // scrolling up: show the sort bar
        else if (oldScrollY - scrollY > 5) {
            if (radio_bottom.getVisibility() == View.GONE) {
                radio_bottom.setVisibility(View.VISIBLE);
                ViewAnimationUtils.fadeIn(radio_bottom, 200L);
            }
            lastScrollTime = 0;
        }
    }

    /**
     * Checked again after the 50 ms delay, because scrolling may have changed the bar or the flag
     * in the meantime.
     */
    private void showBottomBar(Long l) throws Exception {
        if (radio_bottom.getVisibility() == View.GONE && lastScrollTime != 0) {
            radio_bottom.setVisibility(View.VISIBLE);
            ViewAnimationUtils.fadeIn(radio_bottom, 200L);
        }
    }

    /**
     * Show filter dialog
     */
    private void showFilterDialog() {
        // The airport choices are rebuilt from the full result on every opening and passed along
        // with the current filterList. The dialog reports back through onFilterConfirm, with this
        // activity as listener.
        if (hasFlights()) {
            AnalyticsEvents.trackFlightListBottomFilterClick("筛选");
            TFilterModel model = buildFilterModel(flightInfoList);
            List<TicketFilterModel> airportFilters = DialogFilterFragment.buildAirportFilters(this, model.getFilterModels());
            DialogFilterFragment.showWithFilters(this, filterList, false, airportFilters, this);
        }
    }

    /**
     * Date select
     */
    private void showDateCalendar() {
        // Opens the picker that fits the trip type, only when flights are shown and
        // getImmersionEnabled is false. One-way uses an inline calendar built from the search date
        // and today. Round trip opens the price calendar activity with request code 1, which
        // onActivityResult answers. Other types open a two-date picker bounded by the first two
        // trips' dates; its month model is stored in searchBundle under "model".
        if (hasFlights() && !getImmersionEnabled()) {
            String tripType = searchBundle.getString("tripType");
            if ("1".equals(tripType)) {
                String startDate = searchBundle.getString("startDate", DateUtils.getCurrentDate());
                String org = searchBundle.getString("departCityCode", "");
                String dst = searchBundle.getString("arriveCityCode", "");
                String fromTerminal = searchBundle.getString("airDepTransport", "");
                String toTerminal = searchBundle.getString("airArrTransport", "");
                CalendarBaseMonthModel singleMonth = CalendarBaseMonthModel.Companion.simpleMonth(startDate, DateUtils.getCurrentDate(), 0, 12);
                OneLowerCalendarFragment.showCalendar(this, singleMonth, org, dst, fromTerminal, toTerminal, date -> onOneWayDateSelected(date));
            } else if ("2".equals(tripType)) {
                TicketLowerCalendarActivity.start(this, 1, searchBundle);
            } else {
                List<TicketQryFlightModel> tripList = (List<TicketQryFlightModel>) searchBundle.getSerializable("flightqryTrips");
                String min = tripList.get(0).startDate;
                String max = tripList.get(1).startDate;
                CalendarBaseMonthModel singleMonth = CalendarBaseMonthModel.Companion.simpleMonth(min, max, DateUtils.getCurrentDate(), 0, 12);
                searchBundle.putSerializable("model", singleMonth);
                MoreTripCalendarFragment.show32(this, searchBundle, (startDate, backDate) -> onReturnDateSelected(startDate, backDate));
            }
            AnalyticsEvents.trackFlightListDateClick("日历");
        }
    }

    private void onOneWayDateSelected(String date) {
        onDateSelected(date);
    }

    /**
     * backDate is stored first because onDateSelected reads it when there is no trip list.
     */
    private void onReturnDateSelected(String stratTime, String backTime) {
        searchBundle.putString("backDate", backTime);
        onDateSelected(stratTime);
    }

    /**
     * Mileage ticket query
     */
    private void showRewardTicket() {
        // Logged-in users get recommendations loaded by the presenter; other users are sent to
        // login for a result.
        AnalyticsEvents.trackFlightListBottomFilterClick("奖励客票");
        if (UserSession.isLogin()) {
            presenter.loadRecommend();
        } else {
            LoginActivity.startLoginForResult(this);
        }

    }

    /**
     * Price sort
     */

    private void sortByPrice() {
        // The label is picked from the sorter's direction before sorting, and sortByPriceList
        // flips that direction afterwards, so repeated taps alternate. After sortAllFlights, the
        // first tap sorts ascending.
        if (hasFlights()) {
            AnalyticsEvents.trackFlightListBottomFilterClick("价格");
            boolean isPriceAscending = priceSorter.isAsc();
            if (isPriceAscending) {
                rb_result_price.setText(getString(R.string.lbl_ticket_fligth_sort_top_desc));
            } else {
                rb_result_price.setText(getString(R.string.lbl_ticket_fligth_sort_top_asc));
            }
            sortByPriceList();
        }
    }

    /**
     * Depart time sort
     */
    private void sortByTime() {
        // Same pattern as sortByPrice, for departure time.
        if (hasFlights()) {
            AnalyticsEvents.trackFlightListBottomFilterClick("出发时间");
            boolean isTimeAscending = timeSorter.isAsc();
            if (isTimeAscending) {
                rb_result_time.setText(getString(R.string.lbl_ticket_fligth_sort_middle_desc));
            } else {
                rb_result_time.setText(getString(R.string.lbl_ticket_fligth_sort_middle_asc));
            }
            sortByTimeList();
        }
    }

    /**
     * Spend time sort
     */
    private void sortByDistance() {
        // Same pattern as sortByPrice, for flight duration.
        if (hasFlights()) {
            AnalyticsEvents.trackFlightListBottomFilterClick("飞行时长");
            boolean isDistanceAscending = distanceSorter.isAsc();
            if (isDistanceAscending) {
                rb_result_distance.setText(getString(R.string.lbl_ticket_fligth_sort_distance_desc));
            } else {
                rb_result_distance.setText(getString(R.string.lbl_ticket_fligth_sort_distance_asc));
            }
            sortByDistanceList();
        }
    }

    /**
     * Logs a tap on a suggested route. Passenger counts and the searched city codes come from the
     * launch extras, while the label and routeClass use the suggested airports, so both airports
     * must be known to AppConfigHolder. With 1 adult, 0 children and 0 infants, nbrTotal reads
     * "A::adt-{1}_B::chd-{0}_C::inf-{0}_D::dsp-0_E::dpo-0_F::stu-0_G::b15-0".
     */
    private void logRecommendRoute(TicketRecommondModel model) {
        Bundle bundle = this.getIntent().getExtras();
        String adtNumber = bundle.getString("adtNumber");
        String childNumber = bundle.getString("childNumber");
        String infNumber = bundle.getString("infNumber");
        String departCityCode = bundle.getString("departCityCode");
        String arriveCityCode = bundle.getString("arriveCityCode");

        AirPortModel airPortModelStart = AppConfigHolder.getAppConfig().getAirPort(StringUtils2.toSafeString(model.org));
        AirPortModel airPortModelEnd = AppConfigHolder.getAppConfig().getAirPort(StringUtils2.toSafeString(model.dst));

        Bundle newBundle = new Bundle();
        newBundle.putString("label", "航线：" + airPortModelStart.cityName + "-" + airPortModelEnd.cityName);
        newBundle.putString("routeType", "OW");

        newBundle.putString("firstdepDate", StringUtils2.toSafeString(model.date));
        newBundle.putString("DepAirport", departCityCode);
        newBundle.putString("ArrAirport", arriveCityCode);
        newBundle.putString("wholeIti", departCityCode + "-" + arriveCityCode);
        newBundle.putString("entranceFrom", "航班搜索页");
        newBundle.putString("routeClass", airPortModelStart.getCityEvent() + airPortModelEnd.getCityEvent());

        String promoInfo = "A::adt-{" + adtNumber + "}_B::chd-{" + childNumber + "}_C::inf-{" + infNumber +
                "}_D::dsp-0_E::dpo-0_F::stu-0_G::b15-0";
        newBundle.putString("nbrTotal", promoInfo);

        newBundle.putString("searchFlights", "1");

        AnalyticsEvents.trackFlightListOtherOptionClick(newBundle);
    }

    /**
     * Single click handler for the bound views, wrapped by the instrumentation enter and exit
     * calls. A chip tap passes false so the chip flips, whereas refreshFilters passes true to
     * force it off. The right toolbar icon first stores the presenter's low-price reminder value
     * in the bundle handed to its dialog.
     */
    @OnClick({R.id.tv_flight_tip, R.id.iv_toolbar_right, R.id.rb_result_time, R.id.rb_result_price, R.id.rb_result_distance,
            R.id.tv_filter, R.id.tv_low_calendar, R.id.tv_mileage_ticket, R.id.rl_directfly, R.id.rl_talrarix})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                searchBundle.putString("isLowPriceReminder", presenter.getLowPriceReminder());
                DialogFlightRightFragment.show(this, searchBundle);
                break;
            case R.id.rb_result_distance:
                AnalyticsUtils.trackEventAsync("JPYD20");
                sortByDistance();
                break;
            case R.id.rb_result_price:
                AnalyticsUtils.trackEventAsync("JPYD19");
                sortByPrice();
                break;
            case R.id.rb_result_time:
                AnalyticsUtils.trackEventAsync("JPYD18");
                sortByTime();
                break;
            case R.id.rl_talrarix:
                toggleTalraRixOnly(false);
                break;
            case R.id.rl_directfly:
                toggleDirectOnly(false);
                break;
            case R.id.tv_flight_tip:
                showTravelTip();
                break;
            case R.id.tv_low_calendar:
                AnalyticsUtils.trackEventAsync("JPYD14");
                showDateCalendar();
                break;
            case R.id.tv_mileage_ticket:
                AnalyticsUtils.trackEventAsync("JPYD17");
                showRewardTicket();
                break;
            case R.id.tv_filter:
                AnalyticsUtils.trackEventAsync("JPYD21");
                showFilterDialog();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Handles taps from the flight, offer and suggestion adapters. A flight tap records the choice
     * in searchBundle and opens the cabin screen. An offer tap loads its calendar, which
     * showKillCalendar answers. A suggestion tap opens a new instance of this screen for the
     * suggested route.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String mileageCode = searchBundle.getString("account_code");
        if (adapter instanceof TicketFlightAdapter) {
            TicketFlightInfoModel flightInfoModel = (TicketFlightInfoModel) adapter.getItem(position);
            if (flightInfoModel.isTicketWaitBook()) {
                //等待出票
                return;
            }
            String tripType = searchBundle.getString("tripType");
            List<PelraVelModel> cabinList = (List<PelraVelModel>) searchBundle.getSerializable("flightCabins");
            List<TicketFlightInfoModel> bookList = (List<TicketFlightInfoModel>) searchBundle.getSerializable("flightTrips");

            // This logging runs before flightTrips is updated below, so logSelectedFlight adds the
            // tapped flight separately.
            logSelectedFlight(flightInfoModel);

            // On the first leg the search startDate is replaced by the chosen flight's first
            // planned departure date, so later screens use the actual departure day.
            if ("1".equals(tripType) || "2".equals(tripType) || ListUtils.isEmpty(cabinList)) {
                if (!isBlankOrNull(mileageCode)) {
                    AnalyticsUtils.trackEventAsync("MS9");
                    AnalyticsUtils.trackEventAsync("MSKEY4");
                } else {
                    if (UserSession.isLogin()) {
                        AnalyticsUtils.trackEventAsync("JPYDKEY12");
                    } else {
                        AnalyticsUtils.trackEventAsync("JPYDKEY54");
                    }
                }
                String startDate;
                TicketFlightSegModel segModel = flightInfoModel.flightSegmentList.get(0);
                startDate = segModel.flightDepdatePlan;
                searchBundle.putString("startDate", startDate);
            } else {
                if (!isBlankOrNull(mileageCode)) {
                    AnalyticsUtils.trackEventAsync("MS11");
                    AnalyticsUtils.trackEventAsync("MSKEY6");
                } else {
                    if (UserSession.isLogin()) {
                        AnalyticsUtils.trackEventAsync("JPYDKEY16");
                    } else {
                        AnalyticsUtils.trackEventAsync("JPYDKEY58");
                    }
                }
            }

            // flightTrips holds one flight per leg, and flightCabins holds one cabin per finished
            // leg. Equal counts mean this leg has no flight yet, so the flight is appended. One
            // extra flight means the user came back to pick again, so the last entry is replaced.
            // For example, one cabin and one flight appends a second flight; one flight and no
            // cabin replaces it.
            int bookCount = 0;
            if (ListUtils.isNotEmpty(bookList)) {
                bookCount = bookList.size();
            }
            int cabinCount = 0;
            if (ListUtils.isNotEmpty(cabinList)) {
                cabinCount = cabinList.size();
            }
            if (bookCount == cabinCount) {
                //no flight chosen yet for the current leg, so append it
                if (bookCount == 0) {
                    bookList = new ArrayList<>();
                }
                bookList.add(flightInfoModel);
            } else {
                bookList.set(bookList.size() - 1, flightInfoModel);
            }
            searchBundle.putSerializable("flightTrips", (Serializable) bookList);

            // When isUMBook is "0", a fixed child age range goes forward and the presenter's
            // ticket number is kept if present. Otherwise the flight's own childAge is used.
            if (contentEquals3(searchBundle.getString("isUMBook"), "0")) {
                if (!isBlankOrNull(presenter.getTicketNo())) {
                    searchBundle.putString("adtTicketNo", presenter.getTicketNo());
                }
                searchBundle.putString("childAge", "2,12");
            } else {
                searchBundle.putString("childAge", StringUtils2.toSafeString(flightInfoModel.childAge));
            }
            searchBundle.putString("onesearchId", presenter.getOnesearchId());

            flightInfoModel.setHuaXia();
            String res = StringUtils2.toSafeString(flightInfoModel.codeMsg);
            // A non-blank codeMsg makes the user decide first. The cancel callback opens the cabin
            // screen; the confirm callback does nothing and leaves the user on the list.
            if (!isBlankOrNull(res)) {
                DialogUtils.showConfirm(this, new DialogInfoModel("", res, getString(R.string.lbl_book_comfirm), getString(R.string.lbl_choose_cabin), false), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void cancel() {
                        TicketBookCabinActivity.start(TicketBookFlightActivity.this, searchBundle);
                    }
                });
            } else {
                TicketBookCabinActivity.start(this, searchBundle);
            }
            recordRouteLog(flightInfoModel);
        } else if (adapter instanceof AldaTraAdapter) {
            AnalyticsUtils.trackEventAsync("MS2");
            AldaTraModel killModel = (AldaTraModel) adapter.getItem(position);
            // Only the first FFJ entry of the offer is used for the calendar query.
            AldaTraModel.FFJBean ffjBean = killModel.FFJ.get(0);
            Map<String, Object> params = new HashMap<>();
            params.put("activityId", StringUtils2.toSafeString(killModel.ACTIVITY_ID));
            params.put("round_trip", StringUtils2.toSafeString(ffjBean.round_trip));
            params.put("flag", ffjBean.flag);
            params.put("org", ffjBean.org);
            params.put("dst", ffjBean.dst);
            params.put("flightid", ffjBean.flightid);
            params.put("USERID", UserSession.getUserId());
            presenter.queryKillCalendar(params);
        } else if (adapter instanceof TicketRecommondAdapter) {
            TicketRecommondModel recommondModel = (TicketRecommondModel) adapter.getItem(position);
            AirPortModel airPortModelStart = AppConfigHolder.getAppConfig().getAirPort(recommondModel.org);
            AirPortModel airPortModelEnd = AppConfigHolder.getAppConfig().getAirPort(recommondModel.dst);

            // Copies the whole current search and overrides only the route, date and line name,
            // marks it as a suggestion, then opens a new instance of this screen.
            Bundle bundle = new Bundle();
            bundle.putAll(searchBundle);
            bundle.putString("departCityCode", recommondModel.org);
            bundle.putString("arriveCityCode", recommondModel.dst);
            //所选日期
            bundle.putString("startDate", recommondModel.date);
            bundle.putString("isRecommend", "1");
            bundle.putString("cityLineName", airPortModelStart.cityName + "-" + airPortModelEnd.cityName);
            start(this, bundle);
            logRecommendRoute(recommondModel);
        }
    }

    /**
     * Builds analytics fields for a chosen flight from its first segment, and from its last
     * segment when there are two or more. The fields are flight numbers, airports with terminals,
     * planned times cut to five characters, tags and the lowest price. For example, "08:30:00"
     * becomes "08:30". Any exception, such as a short time string or an airport AppConfigHolder
     * does not know, returns null, and logSelectedFlight then logs nothing.
     */
    private Bundle buildTrackingBundle(TicketFlightInfoModel flightInfoModel, String routeType) {
        try {
            List<TicketFlightSegModel> segList = flightInfoModel.flightSegmentList;
            TicketFlightSegModel firstSegmentModel = segList.get(0);
            String flightNo = firstSegmentModel.flightNo;
            String depInfo = firstSegmentModel.flightDep + "-" + firstSegmentModel.flightTerminal;
            String arrInfo = firstSegmentModel.flightArr + "-" + firstSegmentModel.flightHTerminal;
            String timeInfo = firstSegmentModel.flightDeptimePlan.substring(0, 5) + "-" + firstSegmentModel.flightArrtimePlan.substring(0, 5);
            TicketFlightSegModel lastSegmentModel = segList.get(segList.size() - 1);
            StringBuilder flightTag = new StringBuilder();
            flightTag.append("第一程-A::");
            if (firstSegmentModel.isExpressFlight()) {
                flightTag.append("国航快线");
            }
            flightTag.append("_B::");
            if (firstSegmentModel.getWifiDrawableId() >= 0) {
                flightTag.append("机上Wi-Fi");
            }
            flightTag.append("_C::");
            if (!isBlankOrNull(firstSegmentModel.foodType)) {
                flightTag.append(firstSegmentModel.foodType);
            }
            // Connecting flights list the first and last segment joined with "/"; middle segments
            // are not included.
            if (segList.size() >= 2) {
                flightNo = flightNo + "/" + lastSegmentModel.flightNo;
                depInfo = depInfo + "/" + lastSegmentModel.flightDep + "-" + lastSegmentModel.flightTerminal;
                arrInfo = arrInfo + "/" + lastSegmentModel.flightArr + "-" + lastSegmentModel.flightHTerminal;
                timeInfo = timeInfo + "/" + lastSegmentModel.flightDeptimePlan.substring(0, 5) + "-"
                        + lastSegmentModel.flightArrtimePlan.substring(0, 5);
                flightTag.append("/第二程-A::");
                if (lastSegmentModel.isExpressFlight()) {
                    flightTag.append("国航快线");
                }
                flightTag.append("_B::");
                if (lastSegmentModel.getWifiDrawableId() >= 0) {
                    flightTag.append("机上Wi-Fi");
                }
                flightTag.append("_C::");
                if (!isBlankOrNull(lastSegmentModel.foodType)) {
                    flightTag.append(lastSegmentModel.foodType);
                }
            }
            StringBuilder label = new StringBuilder().append("A::" + flightNo).append("_B::" + depInfo)
                    .append("_C::" + arrInfo).append("_D::" + timeInfo).append("_E::" + flightInfoModel.lowPrice);
            AirPortModel depAirPort = AppConfigHolder.getAppConfig().getAirPort(firstSegmentModel.flightDep);
            AirPortModel arrAirPort = AppConfigHolder.getAppConfig().getAirPort(lastSegmentModel.flightArr);
            String routeClass = depAirPort.getCityEvent() + arrAirPort.getCityEvent();
            Bundle bundle = new Bundle();
            bundle.putString("routeType", routeType);
            bundle.putString("routeClass", routeClass);
            StringBuilder promoInfo = new StringBuilder();
            // Promotion names are gathered in a fixed order, and each takes the PROMO_PREFIXES
            // entry at its list position. A blank name from the left activity list is skipped but
            // still uses up its prefix. More names than prefixes throw, and the catch turns that
            // into null. With no names at all, promoInfo is "none".
            List<String> promoList = new ArrayList<>();
            if (!isBlankOrNull(flightInfoModel.skillName)) {
                promoList.add(flightInfoModel.skillName);
            }
            if (!isBlankOrNull(flightInfoModel.groupName)) {
                promoList.add(flightInfoModel.groupName);
            }
            if (ListUtils.isNotEmpty(flightInfoModel.acivityNameList)) {
                promoList.add(flightInfoModel.acivityNameList.get(0).acivity_Name);
            }
            if (!isBlankOrNull(flightInfoModel.pcName)) {
                promoList.add(flightInfoModel.pcName);
            }
            if (!isBlankOrNull(flightInfoModel.pcNameLimit)) {
                promoList.add(flightInfoModel.pcNameLimit);
            }
            if (!isBlankOrNull(flightInfoModel.morePcName)) {
                promoList.add(flightInfoModel.morePcName);
            }
            if (!isBlankOrNull(flightInfoModel.lTName)) {
                promoList.add(flightInfoModel.lTName);
            }
            if (ListUtils.isNotEmpty(flightInfoModel.acivityNameListLeft)) {
                for (TicketFlightInfoModel.ActivityNameModel activityNameModel : flightInfoModel.acivityNameListLeft) {
                    promoList.add(StringUtils2.toSafeString(activityNameModel.acivity_Name));
                }
            }
            if (ListUtils.isNotEmpty(promoList)) {
                for (int i = 0; i < promoList.size(); i++) {
                    String promoName = promoList.get(i);
                    if (!isBlankOrNull(promoName)) {
                        promoInfo.append(AnalyticsUtils.PROMO_PREFIXES[i] + promoName);
                    }
                }
            } else {
                promoInfo.append("none");
            }
            bundle.putString("promoInfo", promoInfo.toString());
            bundle.putString("label", label.toString());
            bundle.putString("flightTag", flightTag.toString());
            return bundle;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Logs the chosen flight together with whole-trip fields. One-way joins this flight's segment
     * numbers and aircraft types with "/". Round trip and return first add the flights already in
     * flightTrips, then this one. Multi-trip uses "-/-" and takes org and dst from the first and
     * last trip. For example, an earlier flight X1 and the current X2 in a round trip give
     * "X1/X2".
     */
    private void logSelectedFlight(TicketFlightInfoModel flightInfoModel) {
        Bundle builder = null;
        String tripType = searchBundle.getString("tripType");
        List<TicketFlightInfoModel> bookList = (List<TicketFlightInfoModel>) searchBundle.getSerializable("flightTrips");

        String flightDepdatePlan = searchBundle.getString("flightDepDates");
        String org = searchBundle.getString("departCityCode");
        String dst = searchBundle.getString("arriveCityCode");

        String wholeIti = "";
        String wholefltNbr = "";
        String wholeaircftTp = "";
        boolean isOW = "1".equals(tripType);
        if (isOW) {
            builder = buildTrackingBundle(flightInfoModel, "OW");
            wholeIti = org + "-" + dst;
            List<TicketFlightSegModel> segList = flightInfoModel.flightSegmentList;
            if (ListUtils.isNotEmpty(segList)) {
                for (TicketFlightSegModel segModel : segList) {
                    wholefltNbr = wholefltNbr + segModel.flightNo + "/";
                    wholeaircftTp = wholeaircftTp + segModel.flightModel + FlightTextUtils.wrapInParentheses(segModel.flightModelType) + "/";
                }
            }
            if (!isBlankOrNull(wholefltNbr)) {
                // Drops the trailing "/" left by the loop.
                wholefltNbr = wholefltNbr.substring(0, wholefltNbr.length() - 1);
            }
            if (!isBlankOrNull(wholeaircftTp)) {
                wholeaircftTp = wholeaircftTp.substring(0, wholeaircftTp.length() - 1);
            }
        } else if ("2".equals(tripType) || "3".equals(tripType)) {
            builder = buildTrackingBundle(flightInfoModel, "RT");
            wholeIti = org + "-" + dst + "/" + dst + "-" + org;
            if (ListUtils.isNotEmpty(bookList)) {
                for (TicketFlightInfoModel infoModel : bookList) {
                    List<TicketFlightSegModel> segList = infoModel.flightSegmentList;
                    if (ListUtils.isNotEmpty(segList)) {
                        for (TicketFlightSegModel segModel : segList) {
                            wholefltNbr = wholefltNbr + segModel.flightNo + "/";
                            wholeaircftTp = wholeaircftTp + segModel.flightModel + FlightTextUtils.wrapInParentheses(segModel.flightModelType) + "/";
                        }
                    }
                }
            }
            List<TicketFlightSegModel> segList = flightInfoModel.flightSegmentList;
            if (ListUtils.isNotEmpty(segList)) {
                for (TicketFlightSegModel segModel : segList) {
                    wholefltNbr = wholefltNbr + segModel.flightNo + "/";
                    wholeaircftTp = wholeaircftTp + segModel.flightModel + FlightTextUtils.wrapInParentheses(segModel.flightModelType) + "/";
                }
            }
            if (!isBlankOrNull(wholefltNbr)) {
                wholefltNbr = wholefltNbr.substring(0, wholefltNbr.length() - 1);
            }
            if (!isBlankOrNull(wholeaircftTp)) {
                wholeaircftTp = wholeaircftTp.substring(0, wholeaircftTp.length() - 1);
            }
        } else {
            List<TicketQryFlightModel> qryFlightList = (List<TicketQryFlightModel>) searchBundle.getSerializable("flightqryTrips");
            if (ListUtils.isNotEmpty(qryFlightList)) {
                org = qryFlightList.get(0).startCity;
                dst = qryFlightList.get(qryFlightList.size() - 1).endCity;
                for (int i = 0; i < qryFlightList.size(); i++) {
                    TicketQryFlightModel qryFlightModel = qryFlightList.get(i);
                    if (i == 0) {
                        wholeIti = wholeIti + qryFlightModel.startCity + "-" + qryFlightModel.endCity;
                    } else {
                        wholeIti = wholeIti + "-/-" + qryFlightModel.startCity + "-" + qryFlightModel.endCity;
                    }
                }
            }
            builder = buildTrackingBundle(flightInfoModel, "MT");
            if (ListUtils.isNotEmpty(bookList)) {
                for (TicketFlightInfoModel infoModel : bookList) {
                    List<TicketFlightSegModel> segList = infoModel.flightSegmentList;
                    if (ListUtils.isNotEmpty(segList)) {
                        for (TicketFlightSegModel segModel : segList) {
                            wholefltNbr = wholefltNbr + segModel.flightNo + "-/-";
                            wholeaircftTp = wholeaircftTp + segModel.flightModel + FlightTextUtils.wrapInParentheses(segModel.flightModelType) + "-/-";
                        }
                    }
                }
            }
            List<TicketFlightSegModel> segList = flightInfoModel.flightSegmentList;
            if (ListUtils.isNotEmpty(segList)) {
                for (TicketFlightSegModel segModel : segList) {
                    wholefltNbr = wholefltNbr + segModel.flightNo + "-/-";
                    wholeaircftTp = wholeaircftTp + segModel.flightModel + FlightTextUtils.wrapInParentheses(segModel.flightModelType) + "-/-";
                }
            }
            if (!isBlankOrNull(wholefltNbr)) {
                // Drops the trailing three-character "-/-" separator.
                wholefltNbr = wholefltNbr.substring(0, wholefltNbr.length() - 3);
            }
            if (!isBlankOrNull(wholeaircftTp)) {
                wholeaircftTp = wholeaircftTp.substring(0, wholeaircftTp.length() - 3);
            }
        }
        if (builder != null) {
            builder.putString("firstdepDate", flightDepdatePlan);
            builder.putString("DepAirport", org);
            builder.putString("ArrAirport", dst);
            builder.putString("wholeIti", wholeIti);
            builder.putString("wholefltNbr", wholefltNbr);
            builder.putString("wholeaircftTp", wholeaircftTp);
            builder.putString("entranceFrom", searchBundle.getString("entranceFrom", "航班搜索页"));

            AnalyticsEvents.trackFlightListChoosingEvent(builder);
        }
    }

    /**
     * Applies filter choices to the full result and shows the flights that pass. A null list means
     * the filters were cleared: every flight is shown, only the cleared label is logged, and the
     * chip states stay unchanged. Otherwise the selections are collected into rules and logged as
     * one label, and each flight must pass the airport, quick-chip, time and plane checks in turn.
     * Storing the list in filterList lets the dialog and the chip toggles see these selections
     * next time.
     */
    @Override
    public void onFilterConfirm(List<TicketFilterModel> list) {
        filterList = list;
        List<TicketFlightInfoModel> sortedList = new ArrayList<>();
        StringBuilder label = new StringBuilder();
        List<TicketFlightInfoModel> allList = flightInfoList;
        if (list == null) {
            sortedList.addAll(allList);
            label.append("清空");
        } else {
            String ruleTime = "";
            String rulePlane = getString(R.string.lbl_filter_plane_all);
            StringBuffer org = new StringBuffer();
            StringBuffer dst = new StringBuffer();
            boolean isDrirect = false;
            boolean isTalrarix = false;
            if (ListUtils.isNotEmpty(list)) {
                for (TicketFilterModel filterModel : list) {
                    if (filterModel.isSelected) {
                        if (contentEquals3(filterModel.flightType, "direct")) {
                            isDrirect = true;
                        } else if (contentEquals3(filterModel.flightType, "talrarix")) {
                            isTalrarix = true;
                        } else if (contentEquals3(filterModel.filterType, "time") && !isBlankOrNull(filterModel.t)) {
                            String tStr = filterModel.t;
                            // The all-day choice becomes a full-day window, so it matches every
                            // departure.
                            if (getString(R.string.talrarix_flightfiltermodel_time_all).equals(tStr)) {
                                tStr = "00:00-24:00";
                            }
                            // Windows are joined with ";"; for example,
                            // "06:00-12:00;18:00-24:00;".
                            ruleTime = ruleTime + tStr + ";";
                        } else if (contentEquals3(filterModel.filterType, "plane")) {
                            rulePlane = filterModel.t;
                        } else if (contentEquals3(filterModel.filterType, "startAirport")) {
                            // Airport names are collected comma-joined. Below, a flight's first
                            // departure or last arrival airport name is matched against them with
                            // contains.
                            org.append(filterModel.t + ",");
                        } else if (contentEquals3(filterModel.filterType, "endAirport")) {
                            dst.append(filterModel.t + ",");
                        }
                    }
                }
            }
            if (isDrirect) {
                label.append("A::仅看直飞");
            } else {
                label.append("A::");
            }
            if (isTalrarix) {
                label.append("_B::仅看国航");
            } else {
                label.append("_B::");
            }
            label.append("_C::" + ruleTime);
            label.append("_D::" + rulePlane);
            label.append("_E::" + org);
            label.append("_F::" + dst);
            AnalyticsEvents.trackFlightListFilterClick(label.toString());

            for (TicketFlightInfoModel model : allList) {
                if (!TextHelper.isEmptyOrNullText(org)) {
                    TicketFlightSegModel segModel = model.flightSegmentList.get(0);
                    String orgName = AppConfigHolder.getAppConfig().getAirportName(segModel.flightDep);
                    if (!org.toString().contains(orgName)) {
                        continue;
                    }
                }
                if (!TextHelper.isEmptyOrNullText(dst)) {
                    List<TicketFlightSegModel> segList = model.flightSegmentList;
                    TicketFlightSegModel segModel = segList.get(segList.size() - 1);
                    String dstName = AppConfigHolder.getAppConfig().getAirportName(segModel.flightArr);
                    if (!dst.toString().contains(dstName)) {
                        continue;
                    }
                }

                if (isDrirect && isTalrarix) {
                    boolean isAddDialog = !(model.flightSegmentList.size() == 1 && !model.flightSegmentList.get(0).getIsDirect()) ||
                            (!contentEquals3(model.operatingAirline, "CA"));
                    if (isAddDialog) {
                        continue;
                    }
                } else if (isDrirect && (model.flightSegmentList.size() != 1 || model.flightSegmentList.get(0).getIsDirect())) {
                    continue;
                } else if (isTalrarix && !contentEquals3(model.operatingAirline, "CA")) {
                    continue;
                }
                //默认为未选中
                boolean time = false;
                // A flight stays only when its departure, converted to hours and minutes, lies in
                // at least one selected window, with both ends inclusive. For example, 08:30
                // passes 06:00-12:00 but not 18:00-24:00. Blank pieces from the split are skipped.
                String[] chooseTimes = ruleTime.split(";");
                if (chooseTimes.length >= 1) {
                    String flightTime = model.flightDeptimePlan;
                    flightTime = DateUtils.parseString(flightTime, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
                    for (String t : chooseTimes) {
                        String[] timeString = t.split("-");
                        if (TextHelper.isBlankOrNull(t)) {
                            continue;
                        }
                        if (DateUtils.compareDates(flightTime, timeString[0], DateUtils.createHourMinuteFormat()) >= 0 && DateUtils.compareDates(flightTime, timeString[1], DateUtils.createHourMinuteFormat()) <= 0) {
                            time = true;
                            break;
                        }
                    }
                }

                if (!time) {
                    continue;
                }

                // The wide-body choice keeps flights whose first segment has modelFlag "1", and
                // the small-plane choice keeps those with "0". Any other plane choice keeps all
                // flights.
                boolean plane = true;
                if (contentEquals3(rulePlane, getString(R.string.wide_body))) {
                    List<TicketFlightSegModel> segList = model.flightSegmentList;
                    plane = false;
                    if (ListUtils.isNotEmpty(segList)) {
                        TicketFlightSegModel ss = segList.get(0);
                        if (contentEquals3(ss.modelFlag, "1")) {
                            plane = true;
                        }
                    }
                } else if (contentEquals3(rulePlane, getString(R.string.lbl_ticket_flight_info_small))) {
                    List<TicketFlightSegModel> segList = model.flightSegmentList;
                    plane = false;
                    if (ListUtils.isNotEmpty(segList)) {
                        TicketFlightSegModel ss = segList.get(0);
                        if (contentEquals3(ss.modelFlag, "0")) {
                            plane = true;
                        }
                    }
                }
                if (!plane) {
                    continue;
                }
                sortedList.add(model);
            }

            // The chips follow the confirmed selections, including selections made in the dialog.
            setDirectFlyFilterState(isDrirect);
            setTalraRixFilterState(isTalrarix);
        }


        // Only the shown list changes; flightInfoList keeps every flight for the next filter.
        flightAdapter.replaceData(sortedList);
    }

    private void openKillCalendar(AldaTraCalendarModel killModel, String date) {
        KillCalendarNavigator.navigate(this, killModel, date, "");
    }

    /**
     * By time filter
     */
    private void sortByTimeList() {
        List<TicketFlightInfoModel> flightList = flightAdapter.getData();
        Collections.sort(flightList, distanceSorter);
        Collections.sort(flightList, priceSorter);
        Collections.sort(flightList, new SegmentCountComparator());
        Collections.sort(flightList, timeSorter);

        Collections.sort(flightInfoList, distanceSorter);
        Collections.sort(flightInfoList, priceSorter);
        Collections.sort(flightInfoList, new SegmentCountComparator());
        Collections.sort(flightInfoList, timeSorter);
        timeSorter.toggleOrder();
        flightAdapter.replaceData(flightList);
    }

    /**
     * By distance filter
     */
    private void sortByDistanceList() {
        List<TicketFlightInfoModel> flightList = flightAdapter.getData();
        Collections.sort(flightList, priceSorter);
        Collections.sort(flightList, timeSorter);
        Collections.sort(flightList, new SegmentCountComparator());
        Collections.sort(flightList, distanceSorter);

        Collections.sort(flightInfoList, priceSorter);
        Collections.sort(flightInfoList, timeSorter);
        Collections.sort(flightInfoList, new SegmentCountComparator());
        Collections.sort(flightInfoList, distanceSorter);
        distanceSorter.toggleOrder();
        flightAdapter.replaceData(flightList);
    }

    /**
     * By price filter
     */
    private void sortByPriceList() {
        List<TicketFlightInfoModel> flightList = flightAdapter.getData();
        Collections.sort(flightList, distanceSorter);
        Collections.sort(flightList, timeSorter);
        Collections.sort(flightList, new SegmentCountComparator());
        Collections.sort(flightList, priceSorter);

        Collections.sort(flightInfoList, distanceSorter);
        Collections.sort(flightInfoList, timeSorter);
        Collections.sort(flightInfoList, new SegmentCountComparator());
        Collections.sort(flightInfoList, priceSorter);

        priceSorter.toggleOrder();
        flightAdapter.replaceData(flightList);
    }

    /**
     * Default order for a new result. All sorters return to ascending first, so the next sort tap
     * also starts ascending. With stable sorts the keys, strongest first, are ReminderComparator,
     * segment count, SharedComparator, departure time, price and duration. Top flights are then
     * moved ahead of all others before the adapter is refreshed.
     */
    private void sortAllFlights() {
        timeSorter.setAsc(true);
        priceSorter.setAsc(true);
        distanceSorter.setAsc(true);
        Collections.sort(flightInfoList, distanceSorter);
        Collections.sort(flightInfoList, priceSorter);
        Collections.sort(flightInfoList, timeSorter);
        Collections.sort(flightInfoList, new SharedComparator());
        Collections.sort(flightInfoList, new SegmentCountComparator());
        Collections.sort(flightInfoList, new ReminderComparator());

        moveTopFlightsToFront();
        flightAdapter.refreshData(flightInfoList);
    }

    /**
     * 把置顶的航班放在最前面
     */
    private void moveTopFlightsToFront() {
        if (hasFlights()) {
            // Top flights move to the front and keep their relative order. With top flights at
            // indexes 1 and 4, index 4 is removed before index 1, and both are reinserted at
            // positions 0 and 1.
            List<Integer> indexList = new ArrayList<>();
            List<TicketFlightInfoModel> placeList = new ArrayList<>();
            for (int i = 0; i < flightInfoList.size(); i++) {
                TicketFlightInfoModel model = flightInfoList.get(i);
                if (model.isTopFlight()) {
                    indexList.add(i);
                    placeList.add(model);
                }
            }
            if (ListUtils.isNotEmpty(indexList)) {
                // remove from the back so the remaining indexes stay valid
                for (int k = indexList.size() - 1; k >= 0; k--) {
                    // The int cast makes this remove by index; an Integer argument would call
                    // remove(Object).
                    flightInfoList.remove((int) indexList.get(k));
                }
                flightInfoList.addAll(0, placeList);
            }
        }
    }

    /**
     * A checked sort button turns black and an unchecked one grey. An unchecked button also swaps
     * its direction label for the neutral one, so only the active sort shows a direction.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            buttonView.setTextColor(ContextCompat.getColor(this, R.color.textbfbfbf));
        }
        switch (buttonView.getId()) {
            case R.id.rb_result_time:
                if (!isChecked) {
                    rb_result_time.setText(getString(R.string.lbl_ticket_fligth_sort_middle));
                }
                break;
            case R.id.rb_result_price:
                if (!isChecked) {
                    rb_result_price.setText(getString(R.string.lbl_ticket_fligth_sort_top_normal));
                }
                break;
            case R.id.rb_result_distance:
                if (!isChecked) {
                    rb_result_distance.setText(getString(R.string.lbl_ticket_fligth_sort_distance));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The instrumentation calls around this and the following lifecycle methods report timings
        // to the monitoring agent, and they bracket each super call.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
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

    /**
     * Opens this screen with the given search bundle. Suggestion taps in onItemClick use it too.
     */
    public static void start(Context context, Bundle bundle) {
        IntentUtils2.startActivityWithBundle(context, TicketBookFlightActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // The back event is logged before the default back handling finishes the screen.
        AnalyticsEvents.trackFlightListHeadClick("返回");
        super.onBackPressed();
    }

    /**
     * Finds the quick direct entry by its label text. isAll true forces it off; false flips it.
     * Turning it on is logged. Only the first matching entry changes, and the filters are
     * reapplied even when no entry matched.
     */
    private void toggleDirectOnly(boolean isAll) {
        if (hasFlights()) {
            for (TicketFilterModel filter : filterList) {
                if (contentEquals3(filter.t, getString(R.string.lbl_filter_direct_only))) {
                    if (isAll) {
                        filter.isSelected = false;
                    } else {
                        filter.isSelected = !filter.isSelected;
                    }
                    if (filter.isSelected) {
                        AnalyticsEvents.trackFlightListTopFilterClick("仅看直飞");
                    }
                    break;
                }
            }
            onFilterConfirm(filterList);
        }
    }

    /**
     * Same as toggleDirectOnly, for the airline entry.
     */
    private void toggleTalraRixOnly(boolean isAll) {
        if (hasFlights()) {
            for (TicketFilterModel filter : filterList) {
                if (contentEquals3(filter.t, getString(R.string.lbl_filter_talrarix_only))) {
                    if (isAll) {
                        filter.isSelected = false;
                    } else {
                        filter.isSelected = !filter.isSelected;
                    }
                    if (filter.isSelected) {
                        AnalyticsEvents.trackFlightListTopFilterClick("仅看国航");
                    }
                    break;
                }
            }
            onFilterConfirm(filterList);
        }
    }

    /**
     * Parses the tip JSON the same way as updateFlightTip. The dialog opens only when tips exist,
     * and its close callback does nothing.
     */
    private void showTravelTip() {
        String travelTipJson = presenter.getTravelTip();
        if (isBlankOrNull(travelTipJson)) {
            return;
        }
        TicketTravelTipModel model = JsonUtils.parseObject(travelTipJson, TicketTravelTipModel.class);
        if (model != null && model.isHaveTips()) {
            DialogTravelTip.show(this, model, () -> noOp());
        }
    }

    private static void noOp() {}
}
