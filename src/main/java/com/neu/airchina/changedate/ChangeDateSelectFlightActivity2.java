/*
 * Shows the flights that one ticket coupon can be moved to on a new day, and sends the chosen
 * flight onward. initData reads the date range, the chosen day and the ticket image from the
 * intent, draws the date bar and starts loadFlights. loadFlights' background request fills
 * flightList and allFlightList through flightQueryListener and messageHandler, and ResultAdapter
 * draws flightList. Sorting, the filter dialog and the date controls each rewrite or reorder
 * flightList and then notify the adapter. A row tap opens the class page or the confirm page, or
 * asks the server through queryRevalidationTime and reopens this page for another coupon.
 */
package com.neu.airchina.changedate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.calendar.activity.SelectCanlendarActivity;
import com.neu.airchina.changedate.adapter.AirCompanyAdapter;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * flightList is what the list shows and allFlightList is the full result of the last load. Right
 * after a load both point to the same list object, so sorting or clearing one also changes the
 * other until a filter gives flightList a new list.
 */
@NBSInstrumented
public class ChangeDateSelectFlightActivity2 extends BaseActivity implements OnClickListener, OnItemClickListener {
    public NBSTraceUnit _nbs_trace;
    private View bottomResultLayout;
    private TextView preDayTicketText, currentDayText, currentTicketText, nextTicketText, flightTipText, changeDateTipText;
    /**
     * Holds the day whose flights are shown. initData, the previous and next buttons and the
     * calendar result all move it, and loadFlights sends it as selectDate.
     */
    private Calendar calendar = Calendar.getInstance();

    private View preLayout, nextLayout;
    /**
     * The range from the intent is passed as minDate and maxDate to the calendar page, and
     * refreshDateBar uses it to disable the previous or next button at its edges.
     */
    private String beginDate, endDate, selectDate;
    private ListView resultListView;
    private ResultAdapter resultAdapter;
    private List<Map<String, Object>> flightList;
    /**
     * Replaced by the server's companyNameList on each load. buildFilterView inserts a header
     * entry at index 0, so adapter position 0 means no company is picked.
     */
    private List<String> companyNames = new ArrayList<String>();
    private List<Map<String, Object>> allFlightList, taxesFeesList;// 所有的航班，进行筛选时使用
    private Dialog filterDialog;
    private RadioButton priceRadio, timeRadio;
    /**
     * Each direction is flipped before its sort runs. The first time tap therefore sorts late to
     * early (true becomes false), and the first price tap sorts low to high (false becomes true).
     */
    private boolean timeAscending = true, priceAscending = false;

    /**
     * Holds the flights picked on earlier pages, taken from the intent, plus the row just tapped.
     * It is rebuilt on every row tap and passed on as flightInfomations.
     */
    private ArrayList<Map<String, Object>> selectedFlights = new ArrayList<Map<String, Object>>();

    private Map<String, Object> ticketImage;
    private List<Map<String, Object>> ticketCouponList;
    /**
     * Finger travel along Y, in pixels, that a move must exceed before the bottom bar changes
     * state; smaller moves keep the last scrollState.
     */
    private int swipeThreshold = 5;
    /**
     * The ids follow one another: load success is 1, server error 2, network error 3, the calendar
     * request code 4, and revalidation 3 + 3 = 6, so no two repeat.
     */
    private final int msgLoadSuccess = 1;
    private final int msgServerError = msgLoadSuccess + 1;
    private final int msgNetworkError = msgServerError + 1;
    private final int requestCodeCalendar = msgNetworkError + 1;
    private final int msgRevalidation = msgNetworkError + 3;
    private float touchDownY = 0, touchMoveY = 0;
    /**
     * 0 keeps the bottom result bar shown and 1 keeps it hidden; only a move past swipeThreshold
     * changes it.
     */
    private int scrollState = 0;
    /**
     * Created only when the filter view is built with a non-empty company list, and null
     * otherwise, which is why the clear paths check it first.
     */
    private AirCompanyAdapter airCompanyAdapter = null;

    /**
     * Sets the action bar title and makes the left action-bar area close the page.
     */
    @Override
    protected void initView() {
        View contentView2 = getBaseActionBar().getCustomView();
        TextView title = (TextView) contentView2.findViewById(R.id.tv_actionbar_title);
        title.setText(R.string.title_select_changedate);
        LinearLayout leftLayout = (LinearLayout) contentView2
                .findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Finds the views, reads the range, the day and the ticket from the intent, draws the date
     * bar, wires the handlers and starts the first load.
     */
    @Override
    protected void initData() {
        EventTracker.onEvent(context, "206005");
        setContentView(R.layout.layout_activity_changedate_select_airline);
        preDayTicketText = (TextView) findViewById(R.id.tv_pre_ticket);
        currentDayText = (TextView) findViewById(R.id.tv_current_day);
        currentTicketText = (TextView) findViewById(R.id.tv_current_ticket);
        nextTicketText = (TextView) findViewById(R.id.tv_next_ticket);
        flightTipText = (TextView) findViewById(R.id.tv_flight_tip);
        changeDateTipText = (TextView) findViewById(R.id.tv_change_date_think);
        resultListView = (ListView) findViewById(R.id.lv_result);
        bottomResultLayout = findViewById(R.id.layout_result_bottom);
        preLayout = findViewById(R.id.layout_pre);
        nextLayout = findViewById(R.id.layout_next);

        // Each date extra is a string that DateUtils parses; calendar starts on selectDate.
        Bundle b = getIntent().getExtras();
        beginDate = b.getString("beginDate");
        endDate = b.getString("endDate");
        selectDate = b.getString("selectDate");
        calendar.setTime(DateUtils.parseDate(selectDate));

        timeRadio = (RadioButton) findViewById(R.id.rb_result_time);
        priceRadio = (RadioButton) findViewById(R.id.rb_result_price);

        // 前一天和后一天
        preLayout.setOnClickListener(this);
        // Both date-bar listeners are attached before refreshDateBar runs. setOnClickListener
        // makes a view clickable, so a setClickable(false) that refreshDateBar applies at a range
        // edge only sticks if it comes afterwards.
        nextLayout.setOnClickListener(this);
        // 刷新布局
        refreshDateBar();
        // ticketCouponList is read out of the ticketImage map itself. Later writes into its
        // entries, such as the couponChangeStatus mark in buildTicketImageBean, therefore appear
        // in ticketImage as well.
        ticketImage = (Map<String, Object>) getIntent().getSerializableExtra("ticketImage");
        ticketCouponList = (List<Map<String, Object>>) ticketImage.get("ticketCouponList");

        // The base runs initListener before initData, so the listeners are set here, once the
        // layout above is in place.
        setListeners();
        // loadFlights runs last because its worker thread calls buildTicketImageBean, which reads
        // the ticketImage and ticketCouponList set just above.
        loadFlights();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Attaches the sort, filter and low-fare calendar handlers, plus the list's tap and touch
     * handlers. The touch handler slides the bottom result bar in or out according to drag
     * direction.
     */
    private void setListeners() {
        findViewById(R.id.layout_low_calendar).setOnClickListener(this);
        timeRadio.setOnClickListener(this);
        priceRadio.setOnClickListener(this);
        findViewById(R.id.tv_result_filter).setOnClickListener(this);
        resultListView.setOnItemClickListener(this);
        resultListView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Direction is measured against the down point, not the previous move. Moving the
                // finger down more than 5 px sets state 0 and shows the bar, and moving it up more
                // than 5 px sets state 1 and hides it. For example, down at y 100 and a move to y
                // 93 gives 100 − 93 = 7 > 5, so the bar hides.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchMoveY = event.getY();
                        // 上滑
                        if (touchMoveY - touchDownY > swipeThreshold) {
                            scrollState = 0;
                        }
                        // 下滑
                        else if (touchDownY - touchMoveY > swipeThreshold) {
                            scrollState = 1;
                        }
                        if (scrollState == 1) {
                            if (bottomResultLayout.getVisibility() == View.VISIBLE) {
                                bottomResultLayout.setVisibility(View.GONE);
                                bottomResultLayout.setAnimation(slideOutToBottom());
                            }
                        } else if (scrollState == 0) {
                            if (bottomResultLayout.getVisibility() != View.VISIBLE) {
                                bottomResultLayout.setVisibility(View.VISIBLE);
                                bottomResultLayout.setAnimation(slideInFromBottom());
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false leaves the event to the ListView, so scrolling and item taps
                // keep working.
                return false;
            }
        });
    }

    /**
     * Dispatches all clicks on the page. The calendar, previous-day and next-day actions run only
     * while the base-class flag loadingShown is true. The sort and filter actions need at least
     * one flight in flightList.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_low_calendar:
                if (loadingShown) {
                    EventTracker.onEvent(context, "206006");
                    Intent intent = new Intent(this, SelectCanlendarActivity.class);
                    intent.putExtra("minDate", beginDate);
                    intent.putExtra("startDate", selectDate);
                    intent.putExtra("maxDate", endDate);
                    // The picked day comes back in onActivityResult under requestCodeCalendar,
                    // which is 4.
                    startActivityForResult(intent, requestCodeCalendar);
                }
                break;
            case R.id.layout_pre:
                if (!loadingShown) {
                    break;
                }
                // Moves calendar one day back and redraws the date bar, which also empties the old
                // list; loadFlights then queries the new day.
                calendar.add(Calendar.DATE, -1);
                refreshDateBar();
                loadFlights();
                break;

            case R.id.layout_next:
                if (!loadingShown) {
                    break;
                }
                calendar.add(Calendar.DATE, 1);
                refreshDateBar();
                loadFlights();
                break;
            case R.id.rb_result_time:
                if (flightList != null && flightList.size() >= 1) {
                    // Flipping first means every tap reverses the last time order. The price label
                    // is reset because only one sort label shows a direction at a time.
                    timeAscending = !timeAscending;
                    sortByDepartureTime(timeAscending);
                    if (timeAscending) {
                        timeRadio.setText(getResources().getString(R.string.string_zao_wan));
                    } else {
                        timeRadio.setText(getResources().getString(R.string.string_wan_zao));
                    }
                    priceRadio.setText(getString(R.string.result_price));
                }
                break;
            case R.id.rb_result_price:
                if (flightList != null && flightList.size() >= 1) {
                    // Same pattern as the time sort: the flag flips, the list is sorted in place,
                    // and the time label goes back to its plain text.
                    priceAscending = !priceAscending;
                    sortByPrice(priceAscending);
                    if (priceAscending) {
                        priceRadio.setText(getResources().getString(R.string.string_di_gao));
                    } else {
                        priceRadio.setText(getResources().getString(R.string.string_gao_di));
                    }
                    timeRadio.setText(getString(R.string.result_time));
                }
                break;
            case R.id.tv_result_filter:
                if (flightList != null && flightList.size() >= 1) {
                    showFilterDialog();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Routes the tapped flight. It copies the shared taxesFeesList and the current coupon's
     * couponNumber into the flight map, then builds selectedFlights from the intent's earlier
     * picks plus this flight. The choice then depends on the first leg's solutionType: RCT and
     * RCT_ENDORSEMENT lead to revalidation or the confirm page, and any other value leads to the
     * class selection page.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        Map flightInfo = flightList.get(position);
        Map flightSegment = (Map) ((List) flightInfo.get("flightSegmentList")).get(0);
        EventTracker.onEventWithLabel(context, "206007", StringUtil.valueOf(flightSegment.get("flightDep")) + "-" + StringUtil.valueOf(flightSegment.get("flightArr")));

        String solutionType = StringUtil.valueOf(((Map) ((List) (flightInfo.get("flightSegmentList"))).get(0)).get("solutionType"));
        // The coupon being changed is the one at the intent's position extra, or 0 when the extra
        // is absent.
        Object currentCouponNumber = ticketCouponList.get(getIntent().getIntExtra("position", 0)).get("couponNumber");
        flightInfo.put("taxesFeesList", taxesFeesList);
        flightInfo.put("couponNumber", currentCouponNumber);
        ArrayList<Map<String, Object>> flightInfos = (ArrayList<Map<String, Object>>) getIntent().getSerializableExtra("flightInfomations");
        selectedFlights.clear();
        if (flightInfos != null) {
            selectedFlights.addAll(flightInfos);
        }
        selectedFlights.add(flightInfo);
        // isAllChange ends true only if every coupon's couponChangeStatus is "Y". The first coupon
        // that is not Y stops the loop with false, and an empty coupon list leaves it false.
        boolean isAllChange = false;
        if ("RCT".equals(solutionType) || "RCT_ENDORSEMENT".equals(solutionType)) {
            for (Map<String, Object> map : ticketCouponList) {
                if (!"Y".equals(map.get("couponChangeStatus"))) {
                    isAllChange = false;
                    break;
                } else {
                    isAllChange = true;
                }
            }
            // Revalidation is requested only when some coupon is not yet marked, the ticket has
            // more than one coupon, and the intent did not set isOnlyOne.
            if (!isAllChange && ticketCouponList.size() != 1 && !getIntent().getBooleanExtra("isOnlyOne", false)) {
                // Picks the next coupon. When isInter is "N" the position flips between 0 and 1: 0
                // gives 1, 1 gives 0, and 2 gives 0. Otherwise it moves up by one, so 1 gives 2.
                selectedPosition = getIntent().getIntExtra("position", 0);
                if ("N".equals(ticketImage.get("isInter"))) {
                    selectedPosition = selectedPosition == 0 ? 1 : 0;
                } else {
                    selectedPosition += 1;
                }
                // RCT_ENDORSEMENT first shows string_rct_dialog and goes on only when the user
                // confirms; plain RCT goes on at once.
                if ("RCT_ENDORSEMENT".equals(solutionType)) {
                    DialogUtils.showTipWithCallback(context, getString(R.string.string_rct_dialog),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    queryRevalidationTime(selectedPosition, solutionType);
                                }
                            });
                } else {
                    queryRevalidationTime(selectedPosition, solutionType);
                }
            } else if ("RCT_ENDORSEMENT".equals(solutionType)) {
                DialogUtils.showTipWithCallback(context, getString(R.string.string_rct_dialog),
                        new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                openConfirmPage(solutionType);
                            }
                        });
            } else {
                openConfirmPage(solutionType);
            }
        } else {
            Intent target = new Intent(ChangeDateSelectFlightActivity2.this,
                    ChangeDateSelectFlightClassActivity2.class);
            // Passes every current extra along, replacing flightInfomations with the enlarged
            // selectedFlights and putting back ticketImage, which may now carry coupon marks.
            Bundle tmp1 = getIntent().getExtras();
            tmp1.putSerializable("flightInfomations", selectedFlights);
            tmp1.putSerializable("ticketImage", (Serializable) ticketImage);
            target.putExtras(tmp1);
            startActivity(target);
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * open confirm page
     */
    private void openConfirmPage(final String solutionType) {
        // Adds isFromSelectFlight and solutionType to the current extras. The confirm page thus
        // receives the same ticket, position and range, plus the full selectedFlights list.
        Intent target = new Intent(ChangeDateSelectFlightActivity2.this, ChangeDateConfirmActivity2.class);
        Bundle tmp1 = getIntent().getExtras();
        tmp1.putBoolean("isFromSelectFlight", true);
        tmp1.putString("solutionType", solutionType);
        tmp1.putSerializable("ticketImage", (Serializable) ticketImage);
        tmp1.putSerializable("flightInfomations", selectedFlights);
        target.putExtras(tmp1);
        startActivity(target);
    }

    /**
     * 初始化筛选对话框的视图
     */
    private View buildFilterView() {
        // Builds the filter dialog content. Four category tabs swap one of four inflated panels
        // into the container. Confirm applies only the tab that is showing and then clears every
        // panel's choice, so filters never combine, and each filter starts again from
        // allFlightList.
        View filterView = LayoutInflater.from(context)
                .inflate(R.layout.layout_changedate_menu_filter, null);
        final RadioGroup categoryGroup = (RadioGroup) filterView.findViewById(R.id.rg_filter);
        TextView canleltext = (TextView) filterView.findViewById(R.id.tv_cancel);
        TextView configText = (TextView) filterView.findViewById(R.id.tv_confirm);
        TextView clearfilterText = (TextView) filterView.findViewById(R.id.tv_clear);
        final View timesLayout;
        final View stopLayout;
        final View aircraftLayout;
        final View recyclerLayout;
        final FrameLayout container = (FrameLayout) filterView.findViewById(R.id.layout_container);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        stopLayout = LayoutInflater.from(context).inflate(R.layout.layout_item_stop, null);
        timesLayout = LayoutInflater.from(context).inflate(R.layout.layout_item_times, null);
        aircraftLayout = LayoutInflater.from(context).inflate(R.layout.layout_item_aircraft_model, null);
        recyclerLayout = LayoutInflater.from(context).inflate(R.layout.layout_recycleview_only, null);
        final RadioGroup timesGroup = (RadioGroup) timesLayout.findViewById(R.id.rg_times);
        final RadioGroup stopGroup = (RadioGroup) stopLayout.findViewById(R.id.rg_stop);
        final RadioGroup aircraftGroup = (RadioGroup) aircraftLayout.findViewById(R.id.rg_flight_craft);
        // The air-company tab appears only when the last load returned company names. The header
        // string inserted at index 0 stands for all companies, which is why applyCompanyFilter
        // treats position 0 as no filter.
        if (companyNames != null && companyNames.size() >= 1) {
            companyNames.add(0, getString(R.string.rb_stop_tip));
            RecyclerView showAirCompanyList = (RecyclerView) recyclerLayout
                    .findViewById(R.id.recycleview_only);
            airCompanyAdapter = new AirCompanyAdapter(companyNames);
            showAirCompanyList.setLayoutManager(new LinearLayoutManager(ChangeDateSelectFlightActivity2.this));
            showAirCompanyList.setAdapter(airCompanyAdapter);
            filterView.findViewById(R.id.rb_air_company).setVisibility(View.VISIBLE);
        } else {
            filterView.findViewById(R.id.rb_air_company).setVisibility(View.GONE);
        }
        // The times panel is what the container shows when the dialog is first built.
        container.removeAllViews();
        container.addView(timesLayout, layoutParams);
        canleltext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                dismissFilterDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Clear resets every panel's choice and restores the full list at once, without closing
        // the dialog.
        clearfilterText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                timesGroup.clearCheck();
                aircraftGroup.clearCheck();
                if (airCompanyAdapter != null) {
                    airCompanyAdapter.clearSelection();
                }
                stopGroup.clearCheck();
                flightList = allFlightList;
                refreshTotalCount();
                refreshResultList();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        configText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                dismissFilterDialog();
                // Only the checked category's panel is read, and a panel with nothing checked (-1)
                // leaves flightList as it was. The company tab is applied even without a pick,
                // since a selected position of 0 or less restores the full list.
                switch (categoryGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_f00:
                        int stopCheckId = stopGroup.getCheckedRadioButtonId();
                        if (stopCheckId != -1) {
                            filterByStop(stopCheckId);
                        }
                        break;
                    case R.id.rb_f01:
                        int timesCheckId = timesGroup.getCheckedRadioButtonId();
                        if (timesCheckId != -1) {
                            applyTimeFilter(timesCheckId);
                        }
                        break;
                    case R.id.rb_f02:
                        int aircraftCheckId = aircraftGroup.getCheckedRadioButtonId();
                        if (aircraftCheckId != -1) {
                            applyAircraftFilter(aircraftCheckId);
                        }
                        break;
                    case R.id.rb_air_company:
                        applyCompanyFilter();
                        break;
                }
                // Choices are cleared after being applied, so reopening the dialog shows no
                // selection while the list stays filtered.
                timesGroup.clearCheck();
                aircraftGroup.clearCheck();
                stopGroup.clearCheck();
                if (airCompanyAdapter != null) {
                    airCompanyAdapter.clearSelection();
                }
                refreshTotalCount();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Switching tab discards any choice made on the panel that was showing before.
        categoryGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_f00:
                        container.removeAllViews();
                        container.addView(stopLayout, layoutParams);
                        break;
                    case R.id.rb_f01:
                        container.removeAllViews();
                        container.addView(timesLayout, layoutParams);
                        break;
                    case R.id.rb_f02:
                        container.removeAllViews();
                        container.addView(aircraftLayout, layoutParams);
                        break;
                    case R.id.rb_air_company:
                        container.removeAllViews();
                        container.addView(recyclerLayout, layoutParams);
                        break;
                }
                timesGroup.clearCheck();
                aircraftGroup.clearCheck();
                stopGroup.clearCheck();
                if (airCompanyAdapter != null) {
                    airCompanyAdapter.clearSelection();
                }
            }
        });
        return filterView;
    }

    /**
     * One dialog is reused until messageHandler sets filterDialog to null after a load. The next
     * tap then rebuilds it with the new company list.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            View filterView = buildFilterView();
            filterDialog = DialogUtils.createViewDialog(this, filterView);
        }
        filterDialog.show();
    }

    private void dismissFilterDialog() {
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
    }

    /**
     * rb_stop00 shows every flight, rb_stop01 keeps flights whose first leg has isDirect "0", and
     * rb_stop02 keeps those with "1".
     */
    private void filterByStop(int checkId) {
        switch (checkId) {
            case R.id.rb_stop00:
                flightList = allFlightList;
                break;
            case R.id.rb_stop01:
                flightList = filterByDirect(allFlightList, 0);
                break;
            case R.id.rb_stop02:
                flightList = filterByDirect(allFlightList, 1);
                break;
        }
        refreshResultList();
    }

    /**
     * Maps the four time buttons to slots 1 to 4 of filterByTimeSlot; rb_times00 restores the full
     * list.
     */
    private void applyTimeFilter(int checkId) {
        switch (checkId) {
            case R.id.rb_times00:
                flightList = allFlightList;
                break;
            case R.id.rb_times01:
                flightList = filterByTimeSlot(allFlightList, 1);
                break;
            case R.id.rb_times02:
                flightList = filterByTimeSlot(allFlightList, 2);
                break;
            case R.id.rb_times03:
                flightList = filterByTimeSlot(allFlightList, 3);
                break;
            case R.id.rb_times04:
                flightList = filterByTimeSlot(allFlightList, 4);
                break;
        }
        refreshResultList();
    }

    private void applyAircraftFilter(int checkId) {
        switch (checkId) {
            case R.id.rb_fc00:
                flightList = allFlightList;
                break;

        }
        refreshResultList();
    }

    /**
     * Position 0 is the inserted all-companies header and a negative value means nothing is
     * picked; both restore the full list. Any other position keeps flights whose companyName
     * equals the name at that index exactly.
     */
    private void applyCompanyFilter() {
        int position = airCompanyAdapter.getSelectedPosition();
        if (position <= 0)
            flightList = allFlightList;
        else
            flightList = filterByCompanyName(allFlightList, companyNames.get(position));
        refreshResultList();
    }

    /**
     * Posts to the UI thread so it can be called from any thread. ResultAdapter reads the
     * flightList field on every call, so a notify is enough after flightList is reassigned. Before
     * the first successful load the adapter is null and nothing happens.
     */
    private void refreshResultList() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (resultAdapter != null) {
                    resultAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for requestCodeCalendar is used. start_off_date may hold several
        // values joined by "##" and the first is taken as the new day, so "A##B" gives "A".
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeCalendar) {
            // 得到日历中选中的日期，更新界面
            String date = data.getStringExtra("start_off_date").split("##")[0];
            calendar.setTime(DateUtils.parseDate(date));
            refreshDateBar();
            loadFlights();
        }
    }

    /**
     * Empties the list in place. After a load flightList and allFlightList are one object, so this
     * clears both. It does nothing while flightList is still null, as on the first refreshDateBar
     * call from initData.
     */
    private void clearFlightList() {
        if (flightList != null) {
            flightList.clear();
            dismissFilterDialog();
            refreshResultList();
        }
    }

    /**
     * Calendar.MONTH counts from 0, hence the + 1: a stored 0 is shown as month 1.
     */
    private void refreshTipText() {
        changeDateTipText
                .setText(String.format(getString(R.string.change_date_we_introduce),
                        String.valueOf(calendar.get(Calendar.YEAR)),
                        String.valueOf(calendar.get(Calendar.MONTH) + 1),
                        String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))));
    }

    /**
     * Queries queryFlights on a worker thread for the day in calendar. The request describes the
     * last flight already picked (from the intent's flightInfomations) and the ticket with the
     * current coupon marked, and the answer arrives in flightQueryListener. showLoading runs only
     * when the base-class flag loadingShown is true.
     */
    private void loadFlights() {
        if (loadingShown) {
            showLoading();
        }
        // 需要的参数 1.solutionType 2.flightInfomationList 最后选中的票联的segment
        // 需要的参数 3.票联
        new Thread(new Runnable() {

            @Override
            public void run() {

                Map<String, Object> queryImageParams = new HashMap<String, Object>();
                List<Map<String, Object>> segmentList = (List<Map<String, Object>>) getIntent().getSerializableExtra("flightInfomations");
                Map<String, Object> flightInfo = null;
                Map<String, Object> classInfo = null;
                Map<String, Object> segment = null;
                // Without earlier picks, flightInfo, segment and classInfo stay null. The four
                // select fields are then sent as empty strings, and so is solutionType when the
                // extra is empty as well.
                if (segmentList != null && segmentList.size() > 0) {
                    flightInfo = segmentList.get(segmentList.size() - 1);
                    segment = (Map<String, Object>) ((List) flightInfo.get("flightSegmentList")).get(0);
                    classInfo = (Map<String, Object>) flightInfo.get("classInfo");
                }
                /** 此处按照客户端传回的solutionType **/
                String solutionType = StringUtil.valueOf(getIntent().getStringExtra("solutionType"));
                // The solutionType extra wins; the last pick's classInfo supplies it only when the
                // extra is empty.
                if (!TextUtils.isEmpty(solutionType)) {
                    queryImageParams.put("solutionType", solutionType);
                } else {
                    queryImageParams.put("solutionType", classInfo != null ? StringUtil.valueOf(classInfo.get("solutionType")) : "");
                }
                // 最后选择的segment
                queryImageParams.put("selectDepartureDate", segment != null ? StringUtil.valueOf(segment.get("flightDepdatePlan")) : "");
                queryImageParams.put("selectDepartureTime", segment != null ? StringUtil.valueOf(segment.get("flightDeptimePlan")) : "");
                queryImageParams.put("selectArrivalDate", segment != null ? StringUtil.valueOf(segment.get("flightArrdatePlan")) : "");
                queryImageParams.put("selectArrivalTime", segment != null ? StringUtil.valueOf(segment.get("flightArrtimePlan")) : "");
                // 票联
                queryImageParams.put("ticketImageBean", buildTicketImageBean(getIntent()
                        .getIntExtra("position", 0)));
                queryImageParams.put("selectDate", DateUtils.formatDate(calendar.getTime()));

                WlRequestHelper.request("ACNonVol", "queryFlights", flightQueryListener, TravelUtils.LanguageUtil.getLanguage(), queryImageParams);

            }
        }).start();
    }

    /**
     * On success it parses the flight, company and tax lists on the callback thread. It then
     * assigns the shared fields inside runOnUiThread, on the same thread that draws the list, and
     * posts msgLoadSuccess from there. The tip is the server's infantMsg, or empty when infantCode
     * equals the success code.
     */
    private WLResponseListener flightQueryListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse response) {

            JSONObject totalJsonObject = response.getResponseJSON().optJSONObject("resp");
            if (AppConstants.SUCCESS_CODE.equals(totalJsonObject.optString("code"))) {
                String infantCode = totalJsonObject.optString("infantCode");
                String infantMsg = totalJsonObject.optString("infantMsg");
                final String tip = AppConstants.SUCCESS_CODE.equals(infantCode) ? "" : infantMsg;
                JSONObject flightImage = totalJsonObject.optJSONObject("msg");
                final List<Map<String, Object>> flights = JsonUtils.toMapList(flightImage.optString("flightInfomationList"));
                final List<String> names = JsonUtils.toStringList(flightImage.optString("companyNameList"));
                final List<Map<String, Object>> taxes = JsonUtils.toMapList(flightImage.optString("taxesFeesList"));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        flightList = flights;
                        companyNames = names;
                        // allFlightList points at the same list as flightList rather than a copy;
                        // the filters build new lists from it.
                        allFlightList = flightList;
                        taxesFeesList = taxes;
                        messageHandler.obtainMessage(msgLoadSuccess, tip).sendToTarget();
                    }
                });
            } else {
                // A code other than success passes on the server message, and messageHandler falls
                // back to the busy text when that message is empty.
                messageHandler.obtainMessage(msgServerError, totalJsonObject.optString("msg"))
                        .sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {

            // Any transport failure becomes msgNetworkError, which also hides the bottom result
            // bar.
            messageHandler.sendEmptyMessage(msgNetworkError);
        }
    };

    /**
     * 按最低价格排序
     * @param ascending true:从低到高，false:从高到低
     */
    private void sortByPrice(final boolean ascending) {
        // Sorts flightList in place by lowPrice parsed as a double. With ascending false the
        // operands are swapped, so "200" comes before "150".
        Collections.sort(flightList, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                return compareByLowPrice((Map) o1, (Map) o2);
            }

            public int compareByLowPrice(Map flightInfo1, Map flightInfo2) {
                try {
                    Double price1 = Double.valueOf(StringUtil.valueOf(flightInfo1.get("lowPrice")));
                    Double price2 = Double.valueOf(StringUtil.valueOf(flightInfo2.get("lowPrice")));
                    if (ascending) {
                        return price1.compareTo(price2);
                    } else {
                        return price2.compareTo(price1);
                    }
                } catch (NumberFormatException e) {
                    // Flights whose lowPrice fails to parse sort after all others and compare
                    // equal among themselves.
                    boolean valid1 = hasValidLowPrice(flightInfo1);
                    boolean valid2 = hasValidLowPrice(flightInfo2);
                    // For example, "120" against "abc": the first parses and the second fails, so
                    // the result is -1 and the priced flight comes first in either direction.
                    return valid1 == valid2 ? 0 : (valid1 ? -1 : 1);
                }
            }
        });
        refreshResultList();
    }

    /**
     * Reports whether lowPrice parses as a double; the price comparator's fallback uses it.
     */
    private boolean hasValidLowPrice(Map flightInfo) {
        try {
            Double.valueOf(StringUtil.valueOf(flightInfo.get("lowPrice")));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * @param type true:早到晚,false:晚到早
     * 按航班的起飞时间进行排序
     */
    private void sortByDepartureTime(final boolean type) {
        // Sorts flightList in place by the first leg's flightDeptimePlan through
        // DateUtils.compareTime; type true is early to late.
        Collections.sort(flightList, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                return compareByDepartureTime((Map) o1, (Map) o2);
            }

            public int compareByDepartureTime(Map AIInfoItem1, Map AIInfoItem2) {
                List<Map<String, Object>> arrayItem1 = (List<Map<String, Object>>) AIInfoItem1.get("flightSegmentList");
                List<Map<String, Object>> arrayItem2 = (List<Map<String, Object>>) AIInfoItem2.get("flightSegmentList");
                // If either flight has no legs the comparator returns 1, whatever the argument
                // order.
                if (arrayItem1 == null || arrayItem1.size() <= 0 || arrayItem2 == null || arrayItem2.size() <= 0) {
                    return 1;
                }
                String departureDate1 = StringUtil.valueOf(arrayItem1.get(0).get("flightDeptimePlan"));
                String departureDate2 = StringUtil.valueOf(arrayItem2.get(0).get("flightDeptimePlan"));
                // Five-character times get seconds added, so "08:30" becomes "08:30:00" and
                // matches the longer form.
                if (departureDate1.length() == 5) {
                    departureDate1 += ":00";
                }
                if (departureDate2.length() == 5) {
                    departureDate2 += ":00";
                }
                if (type) {
                    return DateUtils.compareTime(departureDate1, departureDate2);
                } else {
                    return DateUtils.compareTime(departureDate2, departureDate1);
                }
            }
        });
        refreshResultList();
    }

    /**
     * @param beans 所有的数据源
     * @param isDirect 0:直达；1：中转
     * @return 过滤出直达或中转的航班集合
     */
    public List<Map<String, Object>> filterByDirect(List<Map<String, Object>> beans, int isDirect) {
        List<Map<String, Object>> filterBeans = new ArrayList<Map<String, Object>>();
        try {
            for (Map<String, Object> bean : beans) {
                Map flightSegment = (Map) ((List) (bean.get("flightSegmentList"))).get(0);
                if (flightSegment != null) {
                    String isdirect = StringUtil.valueOf(flightSegment.get("isDirect"));
                    if (String.valueOf(isDirect).equals(isdirect)) {
                        filterBeans.add(bean);
                    }
                }
            }
            return filterBeans;
        } catch (Exception e) {
            return filterBeans;
        }
    }

    /**
     * Keeps flights whose companyName equals name exactly; an exception ends the scan and the
     * matches so far are returned.
     */
    public List<Map<String, Object>> filterByCompanyName(List<Map<String, Object>> beans, String name) {
        List<Map<String, Object>> filterBeans = new ArrayList<Map<String, Object>>();
        try {
            for (int i = 0; i < beans.size(); i++) {
                Map<String, Object> bean = beans.get(i);
                if (name.equals(StringUtil.valueOf(bean.get("companyName")))) {
                    filterBeans.add(bean);
                }
            }
        } catch (Exception e) {

        }
        return filterBeans;
    }

    /**
     * @param beans 所有的数据源
     * @param type 1:00-06点 2:06-12点 3:12-18点 4:18-24点
     * @return 按起飞时段过滤出的航班集合
     */
    public List<Map<String, Object>> filterByTimeSlot(List<Map<String, Object>> beans, int type) {
        // Builds "date HH:mm:ss" strings from the first leg and tests them against the slot bounds
        // with isTimeInRange. Its fixed offsets need a ten-character date before the space. Any
        // exception, including a parse failure from another format, ends the scan and returns what
        // was matched so far.
        List<Map<String, Object>> filterBeans = new ArrayList<Map<String, Object>>();
        try {
            for (Map<String, Object> bean : beans) {
                Map flightSegment = (Map) ((List) (bean.get("flightSegmentList"))).get(0);
                if (flightSegment != null) {
                    String departureDate = StringUtil.valueOf(flightSegment.get("flightDepdatePlan"));
                    String plane_time = StringUtil.valueOf(flightSegment.get("flightDeptimePlan"));
                    // A five-character time gets ":00" so that the combined string reaches index
                    // 19, which isTimeInRange reads.
                    if (plane_time.length() == 5) {
                        plane_time = plane_time + ":00";
                    }
                    plane_time = departureDate + " " + plane_time;
                    switch (type) {
                        case 1:
                            if (isTimeInRange(plane_time, departureDate + " " + dayStartTime, departureDate
                                    + " " + morningStartTime))
                                filterBeans.add(bean);
                            break;
                        case 2:
                            if (isTimeInRange(plane_time, departureDate + " " + morningStartTime, departureDate
                                    + " " + afternoonStartTime))
                                filterBeans.add(bean);
                            break;
                        case 3:
                            if (isTimeInRange(plane_time, departureDate + " " + afternoonStartTime,
                                    departureDate + " " + eveningStartTime))
                                filterBeans.add(bean);
                            break;
                        case 4:
                            if (isTimeInRange(plane_time, departureDate + " " + eveningStartTime,
                                    departureDate + " " + dayEndTime))
                                filterBeans.add(bean);
                            break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return filterBeans;
    }

    /**
     * Slot bounds as HH:mm:ss. The last bound is 24:00:00, so slot 4 lets every time from 18:00:00
     * through 23:59:59 pass.
     */
    private final String dayStartTime = "00:00:00";
    private final String morningStartTime = "06:00:00";
    private final String afternoonStartTime = "12:00:00";
    private final String eveningStartTime = "18:00:00";
    private final String morningSlotTime = "06:00:00";
    private final String afternoonSlotTime = "12:00:00";
    private final String eveningSlotTime = "18:00:00";
    private final String dayEndTime = "24:00:00";

    @SuppressLint("SimpleDateFormat")
    private boolean isTimeInRange(String time, String morning, String night) {
        int date1Hour = Integer.parseInt(time.substring(11, 13));
        int date1Min = Integer.parseInt(time.substring(14, 16));
        int date1Sec = Integer.parseInt(time.substring(17, 19));

        int morningHour = Integer.parseInt(morning.substring(11, 13));
        int morningMin = Integer.parseInt(morning.substring(14, 16));
        int morningSec = Integer.parseInt(morning.substring(17, 19));

        int nightHour = Integer.parseInt(night.substring(11, 13));
        int nightMin = Integer.parseInt(night.substring(14, 16));
        int nightSec = Integer.parseInt(night.substring(17, 19));

        // An hour outside the bounds' hours fails at once; the checks below settle the minutes and
        // seconds only when the hour equals one of the bounds.
        if (date1Hour >= morningHour && date1Hour <= nightHour) {
            if (date1Hour > morningHour && date1Hour < nightHour) {
                return true;

            }
            if (date1Hour == morningHour && date1Min > morningMin && date1Hour < nightHour) {
                return true;
            }
            if (date1Hour == morningHour && date1Min == morningMin && date1Sec > morningSec
                    && date1Hour < nightHour) {
                return true;
            }
            if (date1Hour == morningHour && date1Min == morningMin && date1Sec == morningSec
                    && date1Hour < nightHour) {
                return true;
            }
            if (date1Hour > morningHour && date1Hour == nightHour && date1Min < nightMin) {
                return true;
            }
            if (date1Hour > morningHour && date1Hour == nightHour && date1Min == nightMin && date1Sec < nightSec) {
                return true;
            }
            if (date1Hour > morningHour && date1Hour == nightHour && date1Min == nightMin && date1Sec == nightSec) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param position 标记为改期的票联位置
     */
    private List<Map<String, Object>> buildTicketImageBean(int position) {
        // Builds the one-element ticketImageBean list sent to the server: a copy of the ticket's
        // fields plus one reduced entry per coupon. Each coupon carries the first fareGroupList
        // entry's baseFareAmount as classFee. The coupon at position gets couponChangeStatus "Y"
        // and the others get "N".
        List<Map<String, Object>> newTicketImages = new ArrayList<Map<String, Object>>();
        Map<String, Object> ticketImage = this.ticketImage;
        List<Map<String, Object>> couponSegmentList = ticketCouponList;
        Map<String, Object> newImageBean = new HashMap<String, Object>();
        List<Map<String, Object>> newCouponSegmentList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < couponSegmentList.size(); i++) {
            Map<String, Object> segment = couponSegmentList.get(i);
            Map<String, Object> newSegment = new HashMap<String, Object>();
            newSegment.put("carrierAirlineCode", StringUtil.valueOf(segment.get("carrierAirlineCode")));
            newSegment.put("carrierFlightNumber", StringUtil.valueOf(segment.get("carrierFlightNumber")));
            newSegment.put("departureAirportCode", StringUtil.valueOf(segment.get("departureAirportCode")));
            newSegment.put("couponStatus", StringUtil.valueOf(segment.get("couponStatus")));
            newSegment.put("arrivalDate", StringUtil.valueOf(segment.get("arrivalDate")));
            newSegment.put("isOpen", StringUtil.valueOf(segment.get("isOpen")));
            newSegment.put("classOfService", StringUtil.valueOf(segment.get("classOfService")));
            newSegment.put("classFee", StringUtil.valueOf(((List<Map<String, Object>>) ticketImage.get("fareGroupList"))
                    .get(0).get("baseFareAmount")));
            newSegment.put("stopOverIndicator", StringUtil.valueOf(segment.get("stopOverIndicator")));
            newSegment.put("cabinClassType", StringUtil.valueOf(segment.get("cabinClassType")));
            newSegment.put("departureDate", StringUtil.valueOf(segment.get("departureDate")));
            newSegment.put("arrivalAirportCode", StringUtil.valueOf(segment.get("arrivalAirportCode")));
            newSegment.put("couponNumber", StringUtil.valueOf(segment.get("couponNumber")));
            newSegment.put("departureTime", StringUtil.valueOf(segment.get("departureTime")));
            newSegment.put("arrivalTime", StringUtil.valueOf(segment.get("arrivalTime")));
            // Pages reached from the ticket detail supply the status under irrstatus; both
            // spellings end up as irrStatus in the request.
            if (getIntent().getBooleanExtra("changeDateFromDetail", false)) {
                newSegment.put("irrStatus", StringUtil.valueOf(segment.get("irrstatus")));
            } else {
                newSegment.put("irrStatus", StringUtil.valueOf(segment.get("irrStatus")));
            }

            // 此处存在可以兼容重新验证的情况
            if (i == position) {
                newSegment.put("couponChangeStatus", "Y");
            } else {
                newSegment.put("couponChangeStatus", "N");
            }
            // Separately, the coupon at the intent's position is marked "Y" in the shared
            // ticketCouponList itself, so the mark stays in ticketImage and counts in
            // onItemClick's isAllChange check. For example, with two coupons, revalidation for
            // position 1 and an intent position of 0, the request marks coupon 1 while the stored
            // list marks coupon 0.
            if (i == getIntent().getIntExtra("position", 0)) {
                segment.put("couponChangeStatus", "Y");

            }
            newCouponSegmentList.add(newSegment);

        }
        newImageBean.put("ticketCouponList", newCouponSegmentList);
        newImageBean.put("tktIssueDate", StringUtil.valueOf(ticketImage.get("tktIssueDate")));
        newImageBean.put("certId", StringUtil.valueOf(ticketImage.get("certId")));
        newImageBean.put("agencyDataIATA", StringUtil.valueOf(ticketImage.get("agencyDataIATA")));
        newImageBean.put("ec", StringUtil.valueOf(ticketImage.get("ec")));
        newImageBean.put("exchangeForTicketNumber", StringUtil.valueOf(ticketImage.get("exchangeForTicketNumber")));
        newImageBean.put("prior", StringUtil.valueOf(ticketImage.get("prior")));
        newImageBean.put("origin", StringUtil.valueOf(ticketImage.get("origin")));
        newImageBean.put("numberInParty", StringUtil.valueOf(ticketImage.get("numberInParty")));
        newImageBean.put("isInter", StringUtil.valueOf(ticketImage.get("isInter")));
        newImageBean.put("docType", StringUtil.valueOf(ticketImage.get("docType")));
        newImageBean.put("next", StringUtil.valueOf(ticketImage.get("next")));
        newImageBean.put("certType", StringUtil.valueOf(ticketImage.get("certType")));
        newImageBean.put("givenName", StringUtil.valueOf(ticketImage.get("givenName")));
        newImageBean.put("isInsurance", StringUtil.valueOf(ticketImage.get("isInsurance")));
        newImageBean.put("surname", StringUtil.valueOf(ticketImage.get("surname")));
        newImageBean.put("docName", StringUtil.valueOf(ticketImage.get("docName")));
        newImageBean.put("destination", StringUtil.valueOf(ticketImage.get("destination")));
        newImageBean.put("ticketNumber", StringUtil.valueOf(ticketImage.get("ticketNumber")));
        newImageBean.put("travelerType", StringUtil.valueOf(ticketImage.get("travelerType")));
        newTicketImages.add(newImageBean);
        return newTicketImages;
    }

    /**
     * Turns load and revalidation results into changes on the main thread; nothing runs once the
     * page is finishing.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case msgLoadSuccess:
                    if (flightList != null) {
                        // The adapter is created on the first successful load, and later loads
                        // only notify it. filterDialog is dropped so that the next filter tap
                        // rebuilds it with the new companyNames.
                        if (resultAdapter == null) {
                            resultAdapter = new ResultAdapter();
                            resultListView.setAdapter(resultAdapter);
                        } else {
                            refreshResultList();
                        }
                        filterDialog = null;
                    }
                    String tip = (String) msg.obj;
                    // The infant tip shows only while the AppConfig flag is true. It is cleared
                    // here and set again in onDestroy, so the tip appears once until some instance
                    // of this page is destroyed.
                    if (!TextUtils.isEmpty(tip) && AppConfig.showInfantTip) {
                        AppConfig.showInfantTip = false;
                        DialogUtils.showTip(context, tip);
                    }
                    bottomResultLayout.setVisibility(View.VISIBLE);
                    break;
                case msgServerError:
                    tip = (String) msg.obj;
                    if (TextUtils.isEmpty(tip)) {
                        tip = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showTip(context, tip);
                    break;
                case msgNetworkError:
                    DialogUtils.showTip(ChangeDateSelectFlightActivity2.this,
                            getString(R.string.tip_error_network));
                    bottomResultLayout.setVisibility(View.GONE);
                    break;
                // Revalidation messages return early: they show the text and hide loading but
                // leave the tip text and the count untouched.
                case msgRevalidation:
                    tip = StringUtil.valueOf(msg.obj);
                    DialogUtils.showTip(context, tip);
                    hideLoading();
                    return;
            }
            // Every other message kind falls through to here to refresh the tip, the count and the
            // loading state.
            refreshTipText();
            refreshTotalCount();
            hideLoading();
        }
    };

    private void refreshTotalCount() {
        // A null list counts as 0.
        String total = flightList == null ? "0" : String.valueOf(flightList.size());
        flightTipText.setText(String.format(getString(R.string.label_total_flight), total));
    }

    /**
     * 重新验证时选中的票联位置
     */
    private int selectedPosition;

    /**
     * Asks getTicketRevalidationTime on a worker thread about the coupon at position, describing
     * the flight just picked through the first leg of the last entry in selectedFlights. On
     * success, the server's range and day go into an intent that reopens this page for that coupon
     * or opens the confirm page, depending on specialCode. Every other outcome goes through
     * msgRevalidation.
     */
    private void queryRevalidationTime(final int position, final String solutionType) {
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {

                Map<String, Object> queryImageParams = new HashMap<String, Object>();
                List<Map<String, Object>> ticketImageBean = buildTicketImageBean(position);
                List<Map<String, Object>> segmentList = (List<Map<String, Object>>) selectedFlights
                        .get(selectedFlights.size() - 1).get("flightSegmentList");
                Map<String, Object> segment = segmentList.get(0);

                /** 此处按照客户端传回的solutionType **/
                queryImageParams.put("solutionType", solutionType);
                // 最后选择的segment
                queryImageParams.put("selectDepartureDate", segment != null ? StringUtil.valueOf(segment.get("flightDepdatePlan")) : "");
                queryImageParams.put("selectDepartureTime", segment != null ? StringUtil.valueOf(segment.get("flightDeptimePlan")) : "");
                queryImageParams.put("selectArrivalDate", segment != null ? StringUtil.valueOf(segment.get("flightArrdatePlan")) : "");
                queryImageParams.put("selectArrivalTime", segment != null ? StringUtil.valueOf(segment.get("flightArrtimePlan")) : "");
                // 票联
                queryImageParams.put("ticketImageBean", ticketImageBean);

                WlRequestHelper.request("ACNonVol", "getTicketRevalidationTime",
                        new WLResponseListener() {

                            @Override
                            public void onSuccess(WLResponse wlResponse) {

                                try {
                                    JSONObject totalJsonObject = wlResponse.getResponseJSON().getJSONObject("resp");
                                    if (AppConstants.SUCCESS_CODE.equals(totalJsonObject.getString("code"))) {
                                        JSONObject segmentInfo = totalJsonObject.getJSONObject("msg");
                                        final String begindate = segmentInfo.optString("beginDate");
                                        final String enddate = segmentInfo.optString("endDate");
                                        final String selectdate = segmentInfo.optString("selectDate");
                                        final Intent intent = new Intent(context, ChangeDateSelectFlightActivity2.class);
                                        Bundle tmp = getIntent().getExtras();
                                        // selectedPosition equals the position argument in both
                                        // callers, so the next page starts on the coupon that was
                                        // just queried.
                                        tmp.putInt("position", selectedPosition);
                                        tmp.putString("beginDate", begindate);
                                        tmp.putString("endDate", enddate);
                                        tmp.putString("selectDate", selectdate);
                                        tmp.putSerializable("ticketImage", (Serializable) ticketImage);
                                        tmp.putSerializable("flightInfomations", selectedFlights);
                                        tmp.putBoolean("isFromSelectFlight", true);
                                        tmp.putString("solutionType", solutionType);
                                        intent.putExtras(tmp);
                                        // Each specialCode leads to a different result. "11111111"
                                        // only shows the server message. "22222222" and "33333333"
                                        // ask first, then open this page again. "00000000" opens
                                        // it directly. "77777777" and "88888888" open the confirm
                                        // page. Other codes show the server message.
                                        switch (segmentInfo.getString("specialCode")) {
                                            case "11111111":
                                                messageHandler.obtainMessage(msgRevalidation, segmentInfo.getString("msg")).sendToTarget();
                                                break;
                                            case "22222222":
                                            case "33333333":
                                                final String tip = segmentInfo.getString("msg");
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideLoading();
                                                        DialogUtils.showConfirm(context, tip, new DialogUtils.DialogCallback() {
                                                            @Override
                                                            public void onConfirm() {
                                                                startActivity(intent);
                                                            }
                                                        });
                                                    }
                                                });
                                                break;
                                            case "00000000":
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideLoading();
                                                        startActivity(intent);
                                                    }
                                                });
                                                break;
                                            case "77777777":
                                            case "88888888":
                                                // The same extras go to the confirm page instead of
                                                // a new copy of this page.
                                                intent.setClass(context, ChangeDateConfirmActivity2.class);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideLoading();
                                                        startActivity(intent);
                                                    }
                                                });
                                                break;
                                            default:
                                                messageHandler.obtainMessage(msgRevalidation, segmentInfo.optString("msg")).sendToTarget();
                                                break;
                                        }
                                    } else {
                                        messageHandler.obtainMessage(msgRevalidation, totalJsonObject.getString("msg")).sendToTarget();
                                    }
                                } catch (JSONException e) {
                                    messageHandler.obtainMessage(msgRevalidation, getString(R.string.tip_error_server_busy)).sendToTarget();
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {

                                messageHandler.obtainMessage(msgRevalidation, getString(R.string.tip_error_network)).sendToTarget();
                            }
                        }, TravelUtils.LanguageUtil.getLanguage(), queryImageParams);
            }
        }).start();
    }

    /**
     * Reads flightList afresh on every call, so reassigning flightList and notifying is enough to
     * change what is shown.
     */
    class ResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return flightList == null ? 0 : flightList.size();
        }

        @Override
        public Object getItem(int position) {

            return flightList == null ? null : flightList.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        /**
         * Reuses row views through ResultViewHolder. Any exception while filling a row is
         * swallowed: fields set before it keep their new values, and the rest keep what the
         * recycled view last showed.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ResultViewHolder holder;
            if (convertView == null) {
                holder = new ResultViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_changedate_search_result, null);
                holder.startTimeText = (TextView) convertView.findViewById(R.id.tv_start_time);
                holder.departureText = (TextView) convertView.findViewById(R.id.tv_depart);
                holder.endTimeText = (TextView) convertView.findViewById(R.id.tv_end_time);
                holder.destinationText = (TextView) convertView.findViewById(R.id.tv_destination);
                holder.priceText = (TextView) convertView.findViewById(R.id.tv_ticket_price);
                holder.seatsLeftText = (TextView) convertView.findViewById(R.id.tv_surplus);
                holder.stopInfoText = (TextView) convertView.findViewById(R.id.tv_flight_stop);
                holder.flightNumberText = (TextView)
                        convertView.findViewById(R.id.tv_flight_number_no_ontime);
                holder.dateOffsetText = (TextView) convertView.findViewById(R.id.tv_end_time_space);
                convertView.setTag(holder);
            } else {
                holder = (ResultViewHolder) convertView.getTag();
            }
            try {
                Map<String, Object> flightInfo = flightList.get(position);
                String lowPrice = AddressFormatter
                        .format(StringUtil.valueOf(flightInfo.get("lowPrice")));
                // Prices that format to "0" or "0.0" show the no-price text instead of an amount
                // with the ¥ sign.
                if ("0.0".equals(lowPrice) || "0".equals(lowPrice)) {
                    holder.priceText.setText(getString(R.string.cost_no_maney));
                } else {
                    holder.priceText.setText("¥" + lowPrice);
                }
                String sets = StringUtil.valueOf(flightInfo.get("ticketNum"));
                // An empty ticketNum or "A" shows the plenty-of-seats text; any other value is
                // shown as a count.
                if (sets == null || TextUtils.isEmpty(sets) || "A".equals(sets)) {
                    holder.seatsLeftText
                            .setText(R.string.msg_ticket_is_enough);
                } else {
                    holder.seatsLeftText.setText(getResources().getString(R.string.msg_ticket, sets));
                }
                // 保存每一个航班信息的列表
                Object flightSegmentObj = flightInfo.get("flightSegmentList");
                if (flightSegmentObj != null && flightSegmentObj instanceof List) {
                    List flightSegmentList = (List) flightSegmentObj;
                    Map firstLeg = (Map) flightSegmentList.get(0);
                    Map lastLeg = (Map) flightSegmentList.get(flightSegmentList.size() - 1);
                    String fltcode = StringUtil.valueOf(firstLeg.get("flightCompany"));
                    String airCompanyText = StringUtil.valueOf(firstLeg.get("flightModel"));
                    // The "#.0%" pattern multiplies by 100, so a ratio of 0.856 shows as 85.6%; an
                    // empty ratio shows "--".
                    DecimalFormat df = new DecimalFormat("#.0%");
                    String onTimeRatio = StringUtil.valueOf(firstLeg.get("ratio"));
                    onTimeRatio = TextUtils.isEmpty(onTimeRatio) ? "--" : df.format(Double.valueOf(onTimeRatio));
                    boolean isShared = "1".equals(StringUtil.valueOf(firstLeg.get("isShared")));
                    String sharedTitle = isShared ? " | " + getString(R.string.share_line) : "";
                    holder.flightNumberText.setText(StringUtil.valueOf(firstLeg.get("flightCompany")) +
                            StringUtil.valueOf(firstLeg.get("flightNo")) +
                            (TextUtils.isEmpty(airCompanyText) ? "" : " | " + airCompanyText) + " | " +
                            getString(R.string.label_ontime, onTimeRatio) + sharedTitle);
                    // The carrier icon is found by name, so code "AB" gives icon_air_company_ab.
                    // getIdentifier returns 0 when no such drawable exists, and then no left icon
                    // is set.
                    int icon = getResources().getIdentifier("icon_air_company_" + fltcode.toLowerCase(),
                            "drawable", getPackageName());
                    holder.flightNumberText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                    // Only the first five characters, HH:mm, are shown; a shorter time throws and
                    // the row stops filling.
                    String departureTime = StringUtil.valueOf(firstLeg.get("flightDeptimePlan")).substring(0, 5);
                    String endTime = StringUtil.valueOf(firstLeg.get("flightArrtimePlan")).substring(0, 5);
                    holder.startTimeText.setText(departureTime);
                    holder.endTimeText.setText(endTime);
                    String startTimeDate = StringUtil.valueOf(firstLeg.get("flightDepdatePlan"));
                    String endTimeDate = StringUtil.valueOf(firstLeg.get("flightArrdatePlan"));
                    // When the first leg arrives on a different date than it leaves,
                    // DateUtils.getDayOffset supplies the day-offset label; on the same date the
                    // label is blanked for the recycled view.
                    if (!startTimeDate.equals(endTimeDate)) {
                        holder.dateOffsetText.setText(DateUtils.getDayOffset(startTimeDate, endTimeDate));
                    } else {
                        holder.dateOffsetText.setText("");
                    }
                    // The departure airport comes from the first leg and the arrival airport from
                    // the last, so a connection shows its whole journey. Both terminals are read
                    // from the first leg.
                    String depName = AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(firstLeg.get("flightDep")));
                    String destName = AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(lastLeg.get("flightArr")));
                    holder.departureText.setText(depName + StringUtil.valueOf(firstLeg.get("flightTerminal")));
                    holder.destinationText.setText(destName + StringUtil.valueOf(firstLeg.get("flightHTerminal")));
                    // The stop label appears when isDirect is not "0" and the transfer label when
                    // there is more than one leg; when both apply they are joined by "/".
                    boolean direct = !"0".equals(StringUtil.valueOf(firstLeg.get("isDirect")));
                    boolean transfer = flightSegmentList.size() > 1;
                    if (direct || transfer) {
                        String totalText = "";
                        if (direct) {
                            totalText = getString(R.string.rb_stop_text);
                        }
                        if (transfer) {
                            totalText = TextUtils.isEmpty(totalText) ?
                                    getString(R.string.rb_transfer) :
                                    totalText + "/" + getString(R.string.rb_transfer);
                        }
                        holder.stopInfoText.setText(totalText);
                        holder.stopInfoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                                R.drawable.icon_stop_bottom);
                    } else {
                        holder.stopInfoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                                R.drawable.icon_nostop_bottom);
                    }
                }
            } catch (Exception e) {
            }
            return convertView;
        }
    }

    /**
     * Caches one row's text views so getView skips findViewById on recycled rows.
     */
    class ResultViewHolder {
        public TextView startTimeText;
        public TextView departureText;
        public TextView endTimeText;
        public TextView destinationText;
        public TextView flightNumberText;
        public TextView seatsLeftText;
        public TextView priceText;
        public TextView stopInfoText;
        public TextView dateOffsetText;
    }

    /**
     * Greys and disables the previous or next button when that day falls outside
     * beginDate..endDate, relabels the three day cells and empties the list for the new day. For
     * example, when calendar is on beginDate, the day before is earlier than minDate, so the
     * previous button is disabled.
     */
    private void refreshDateBar() {
        Calendar minDate = Calendar.getInstance();
        minDate.setTime(DateUtils.parseDay(beginDate));
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTime(DateUtils.parseDay(endDate));
        Calendar date = Calendar.getInstance();
        date.setTime(calendar.getTime());

        date.add(Calendar.DATE, -1);
        if (date.compareTo(minDate) < 0) {
            preDayTicketText.setTextColor(getResources().getColor(R.color.be_gray));
            preLayout.setClickable(false);
        } else {
            preDayTicketText.setTextColor(getResources().getColor(R.color.common_text_black_color));
            preLayout.setClickable(true);
        }
        // Adding 2 moves the copy from the day before to the day after.
        date.add(Calendar.DATE, 2);
        if (date.compareTo(maxDate) > 0) {
            nextTicketText.setTextColor(getResources().getColor(R.color.be_gray));
            nextLayout.setClickable(false);
        } else {
            nextTicketText.setTextColor(getResources().getColor(R.color.common_text_black_color));
            nextLayout.setClickable(true);
        }
        // calendar itself is shifted by -1, +2 and -1 to label its neighbours, then returns to the
        // selected day. The net change is zero, which loadFlights relies on when it reads the day.
        calendar.add(Calendar.DATE, -1);
        preDayTicketText.setText(DateUtils.getDayLabel(calendar, getResources()));
        calendar.add(Calendar.DATE, 2);
        nextTicketText.setText(DateUtils.getDayLabel(calendar, getResources()));
        calendar.add(Calendar.DATE, -1);
        currentTicketText.setText(DateUtils.getDayLabel(calendar, getResources()));
        currentDayText.setText(DateUtils.formatWithPattern(calendar.getTime(), "MM-dd"));
        // 日期发生变化后，清空之前的对话框数据，摧毁重来
        clearFlightList();
        // The tip and the count are redrawn after the clear, so the count reads 0 until the new
        // load arrives.
        refreshTipText();
        refreshTotalCount();
    }

    /**
     * Slides the view up from one own height below its place over 300 ms, slowing at the end.
     */
    private TranslateAnimation slideInFromBottom() {
        TranslateAnimation an1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        an1.setInterpolator(new DecelerateInterpolator());
        an1.setDuration(300);
        return an1;
    }

    /**
     * Mirror of slideInFromBottom: slides the view down by its own height over 300 ms.
     */
    private TranslateAnimation slideOutToBottom() {
        TranslateAnimation an1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        an1.setInterpolator(new DecelerateInterpolator());
        an1.setDuration(300);
        return an1;
    }

    @Override
    protected void initOther() {
        // Assigns the base-class pageName field for this page.
        super.pageName = "改期-航班列表页面";
    }

    @Override
    protected void onDestroy() {
        // Resets the shared infant-tip flag before the base teardown, so a later visit can show
        // the tip again.
        AppConfig.showInfantTip = true;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The NBS trace starts before super.onCreate and its end mark follows it, so the trace
        // spans the base class's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle and key override below only brackets the base call with NBS agent hooks
        // and keeps the base behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The start and stop hooks report the activity's visibility to NBSApplicationStateMonitor
        // around the base calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
