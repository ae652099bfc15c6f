/*
 * Shows a grid of round-trip fares: a horizontal strip of outbound dates on top, a vertical strip
 * of return dates on the left, and a price cell for every pair of dates. initListener builds both
 * date windows, fills priceList row by row with placeholder cells, wires up the three
 * RecyclerViews and selects the dates passed in. initData asks the server for fares, and the
 * Handler fills them in on the main thread. Scrolling in any one list is copied to the others
 * through shared pixel offsets, and confirming returns the chosen pair unless the outbound date is
 * after the return date.
 */
package com.neu.airchina.bookticket.backcalendar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.travel.LanguageUtil;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import com.zalnolia.talrarix.R;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 往返低价日历: 上边去程日期, 左边回程日期, 中间每个格子是一对去回程日期的最低价.
 * 传入 startDate, backDate, org, dst; 确定后把 {go, back} 以 "lowCalendarInfo" 返回.
 */
@NBSInstrumented
public class BackCalendarActivity extends BaseActivity implements View.OnClickListener,
        PriceAdapter.OnPriceItemClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Message kinds for the handler: a loaded message carries the fare list, and a failed message
     * carries the text to show.
     */
    private static final int MSG_PRICE_LOADED = 1;
    private static final int MSG_PRICE_FAILED = 2;

    /**
     * Row-major grid: the cell for return row y and outbound column x is at index y *
     * goDates.size() + x.
     */
    private List<Map<String, Object>> priceList = new ArrayList<>();
    private List<Map<String, Object>> goDates = new ArrayList<>(); // 去程 日期列表
    private List<Map<String, Object>> backDates = new ArrayList<>();    // 返程 日期列表
    private Map<String, Object> selectedDates = new HashMap<>();    // 选中的去，回程日期
    private RecyclerView sectionList;
    private RecyclerView leftList;
    private RecyclerView topList;
    private PriceAdapter priceAdapter;
    private TextView priceText; // 价格
    private TextView dateText;  // 选中的去回程日期
    private DateAdapter goDateAdapter;
    private DateAdapter backDateAdapter;
    private int itemWidth;
    /**
     * The total pixels the price grid has scrolled horizontally (X) and vertically (Y); the date
     * strips are placed from these values.
     */
    private int scrollOffsetX = 0;
    private int scrollOffsetY = 0;
    /** 最后被拖动的是价格格子(true)还是日期栏(false) */
    private boolean mainActive = true;

    /**
     * Network callbacks post here so that views are only changed on the main thread; every message
     * first hides the loading indicator.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case MSG_PRICE_LOADED:
                    fillPrices((List<Map<String, Object>>) msg.obj);
                    break;
                case MSG_PRICE_FAILED:
                    DialogUtils.showTip(context, StringUtil.valueOf(msg.obj));
                    break;
            }
        }
    };

    private RecyclerView.OnScrollListener mainScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only grid scrolls started by the user move the strips. When a strip was touched
            // last, the grid is moving because of that strip, and copying the movement back would
            // loop.
            if ((dx == 0 && dy == 0) || !mainActive) return;
            scrollOffsetX += dx;
            scrollOffsetY += dy;
            // The strips are placed at absolute positions from the total offsets rather than
            // scrolled by dx and dy.
            scrollToOffset(scrollOffsetX, topList);
            scrollToOffset(scrollOffsetY, leftList);
        }
    };
    private RecyclerView.OnScrollListener leftScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // When a strip leads, its movement is added to the shared offset and copied to the
            // grid on the same axis.
            if (dy != 0 && !mainActive) {
                scrollOffsetY += dy;
                sectionList.scrollBy(0, dy);
            }
        }
    };
    private RecyclerView.OnScrollListener topScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dx != 0 && !mainActive) {
                scrollOffsetX += dx;
                sectionList.scrollBy(dx, 0);
            }
        }
    };

    @Override
    protected void initView() {
        View layoutActionbar = actionBar.getCustomView();
        LinearLayout leftLayout = (LinearLayout) layoutActionbar.findViewById(R.id.layout_actionbar_left);
        TextView tvTitel = (TextView) layoutActionbar.findViewById(R.id.tv_actionbar_title);
        tvTitel.setText(R.string.string_date_goback);
        tvTitel.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_back_calendar);
        priceText = (TextView) findViewById(R.id.tv_travel_price);
        dateText = (TextView) findViewById(R.id.tv_travel_date_week);

        // itemWidth is 60 dp converted to pixels; it is passed to the grid layout and used to turn
        // pixel offsets into positions.
        itemWidth = LanguageUtil.dpToPx(context, 60f);
        // The calendar height is the screen height minus one item size.
        AppConfig.calendarListHeight = DeviceUtil.getScreenHeight(this) - itemWidth;
        AppConfig.calendarListWidth = DeviceUtil.getScreenWidth(this);

        String startDate = StringUtil.valueOf(getIntent().getStringExtra("startDate"));
        String backDate = StringUtil.valueOf(getIntent().getStringExtra("backDate"));
        goDates = getDateWindow(startDate);
        backDates = getDateWindow(backDate);
        // 每个格子先是 "--", 查询回来后填价格
        for (Map<String, Object> back : backDates) {
            // The outer loop runs over return dates and the inner loop over outbound dates, which
            // gives the row-major order that fillPrices and selectDates rely on; with 30 outbound
            // columns, return row 1 and outbound column 4 is cell 34.
            for (Map<String, Object> go : goDates) {
                Map<String, Object> cell = new HashMap<>();
                cell.put("go", go.get("date"));
                cell.put("back", back.get("date"));
                cell.put("price", "--");
                // rowColSelect: 0 is a plain cell, 1 lies in the selected row or column, and 2 is
                // the selected cell.
                cell.put("rowColSelect", "0");
                priceList.add(cell);
            }
        }

        sectionList = (RecyclerView) findViewById(R.id.section_list);
        leftList = (RecyclerView) findViewById(R.id.rv_left);
        topList = (RecyclerView) findViewById(R.id.rv_top);
        sectionList.setHasFixedSize(true);
        sectionList.setItemAnimator(null);
        sectionList.setLayoutManager(new CardLayoutManager(goDates.size(), itemWidth));
        priceAdapter = new PriceAdapter(context, priceList, goDates.size());
        priceAdapter.setOnPriceItemClickListener(this);
        priceAdapter.setClickable(true);
        sectionList.setAdapter(priceAdapter);

        leftList.setLayoutManager(new LinearLayoutManager(this));
        backDateAdapter = new DateAdapter(backDates, context);
        leftList.setAdapter(backDateAdapter);

        LinearLayoutManager topLayoutManager = new LinearLayoutManager(this);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topList.setLayoutManager(topLayoutManager);
        goDateAdapter = new DateAdapter(goDates, context);
        topList.setAdapter(goDateAdapter);

        sectionList.addOnScrollListener(mainScrollListener);
        leftList.addOnScrollListener(leftScrollListener);
        topList.addOnScrollListener(topScrollListener);
        // Touching a strip hands control to the strips, and touching the grid hands it back;
        // returning false lets the list handle the touch as usual.
        View.OnTouchListener sideTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mainActive = false;
                return false;
            }
        };
        sectionList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mainActive = true;
                return false;
            }
        });
        leftList.setOnTouchListener(sideTouch);
        topList.setOnTouchListener(sideTouch);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        // Runs after the adapters exist, because selectDates ends in onItemClick, which updates
        // the date adapters and the price text.
        selectDates(startDate, backDate);
    }

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("org", StringUtil.valueOf(getIntent().getStringExtra("org")));
        params.put("dst", StringUtil.valueOf(getIntent().getStringExtra("dst")));
        // The request sends the raw extras, while the grid uses windows that may have been moved
        // to today or clamped, so fillPrices skips any returned fares outside the windows.
        params.put("date", StringUtil.valueOf(getIntent().getStringExtra("startDate")));
        params.put("backDate", StringUtil.valueOf(getIntent().getStringExtra("backDate")));
        params.put("rtType", "1");
        showLoading();
        WlRequestHelper.request("ACFlight", "getRtCalendar", new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject result = wlResponse.getResponseJSON();
                JSONObject resp = result == null ? null : result.optJSONObject("resp");
                // Success needs a non-null body, statusCode 200 and the success code inside resp;
                // otherwise the server's message, or a generic busy text when resp is missing, is
                // shown.
                if (result != null && "200".equals(result.optString("statusCode")) && resp != null
                        && AppConstants.successCode.equals(resp.optString("code"))) {
                    // The fare list under RT is parsed here and handed to the handler inside the
                    // message.
                    handler.obtainMessage(MSG_PRICE_LOADED, JsonUtils.toMapList(resp.optString("RT"))).sendToTarget();
                } else {
                    handler.obtainMessage(MSG_PRICE_FAILED, resp == null ? getString(R.string.tip_error_server_busy)
                            : resp.optString("msg")).sendToTarget();
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                handler.obtainMessage(MSG_PRICE_FAILED, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }, true, params);
    }

    @Override
    protected void initOther() {
        pageName = "往返日历页面";
    }

    /**
     * 日期前后各 15 天, 共 30 天, 不早于今天, 不晚于一年以后.
     */
    private List<Map<String, Object>> getDateWindow(String date) {
        String today = DateUtils.getToday();
        String lastDay = DateUtils.addYears(today, 1);
        if (StringUtils.isEmpty(date) || DateUtils.compareDate(date, today) < 0) {
            date = today;
        }
        // Example: with today as day 0 and a date on day 5, begin would be day -10, so it is
        // clamped to today and the window covers days 0 to 29; a date on day 40 gives days 25 to
        // 54.
        String begin = DateUtils.addDays(date, -15);
        if (DateUtils.compareDate(begin, today) < 0) {
            begin = today;
        }
        String end = DateUtils.addDays(begin, 29);
        // Near the one-year limit, the window is shifted back so that it keeps its length and ends
        // on the last allowed day.
        if (DateUtils.compareDate(end, lastDay) > 0) {
            end = lastDay;
            begin = DateUtils.addDays(end, -29);
        }
        return DateUtils.getDateList(begin, end);
    }

    /**
     * 把查到的价格填进它的去回程日期格子, 范围外的跳过.
     */
    private void fillPrices(List<Map<String, Object>> prices) {
        // There is nothing to fill without data or before the windows exist.
        if (prices == null || goDates.isEmpty() || backDates.isEmpty()) return;
        String firstGo = StringUtil.valueOf(goDates.get(0).get("date"));
        String firstBack = StringUtil.valueOf(backDates.get(0).get("date"));
        for (Map<String, Object> price : prices) {
            // A fare's position is its distance in days from the first date of each strip. An
            // outbound date two days after the first column and a return date one day after the
            // first row, with 30 columns, lands in cell 1 * 30 + 2 = 32.
            int x = DateUtils.daysBetween(firstGo, StringUtil.valueOf(price.get("go")));
            int y = DateUtils.daysBetween(firstBack, StringUtil.valueOf(price.get("back")));
            if (x < 0 || x >= goDates.size() || y < 0 || y >= backDates.size()) continue;
            Map<String, Object> cell = priceList.get(y * goDates.size() + x);
            cell.put("price", price.get("price"));
        }
        // The price label is refreshed when a cell was selected before the fares arrived, because
        // selectedDates is the same map object that was just updated.
        if (!selectedDates.isEmpty()) {
            showPrice();
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * 选中给定的去回程日期: 交点标 2, 同行同列标 1, 日期栏跟着变.
     */
    private void selectDates(String goDate, String backDate) {
        if (StringUtils.isEmpty(goDate) || StringUtils.isEmpty(backDate)) return;
        int goPosition = DateUtils.daysBetween(StringUtil.valueOf(goDates.get(0).get("date")), goDate);
        int backPosition = DateUtils.daysBetween(StringUtil.valueOf(backDates.get(0).get("date")), backDate);
        // Nothing is selected when either date is missing or falls outside its window.
        if (goPosition < 0 || goPosition >= goDates.size() || backPosition < 0 || backPosition >= backDates.size()) {
            return;
        }
        int position = backPosition * goDates.size() + goPosition;
        for (int i = 0; i < priceList.size(); i++) {
            Map<String, Object> cell = priceList.get(i);
            if (i == position) {
                cell.put("rowColSelect", "2");
            } else if (backPosition == i / goDates.size() || goPosition == i % goDates.size()) {
                cell.put("rowColSelect", "1");
            } else {
                cell.put("rowColSelect", "0");
            }
        }
        // Reuses the click handler so that the first selection shows the same way as a tapped
        // cell.
        onItemClick(position, backPosition, goPosition);
    }

    @Override
    public void onItemClick(int position, int backPosition, int goPosition) {
        // The selected cell's own map is kept, and confirm reads the go and back dates from it.
        selectedDates = priceList.get(position);
        showPrice();
        String goDate = StringUtil.valueOf(selectedDates.get("go"));
        String backDate = StringUtil.valueOf(selectedDates.get("back"));
        dateText.setText(String.format(getString(R.string.string_go_back_date),
                DateUtils.getWeekDay(goDate, context), DateUtils.getWeekDay(backDate, context)));
        // isSelect 0 可选 1被选中
        for (int i = 0; i < goDates.size(); i++) {
            goDates.get(i).put("isSelect", i == goPosition ? "1" : "0");
        }
        for (int i = 0; i < backDates.size(); i++) {
            backDates.get(i).put("isSelect", i == backPosition ? "1" : "0");
        }
        backDateAdapter.setData(backDates);
        goDateAdapter.setData(goDates);
    }

    private void showPrice() {
        String sPrice = StringUtil.valueOf(selectedDates.get("price"));
        // A placeholder or empty price shows "--"; any other price gets a yuan sign in front.
        if ("--".equals(sPrice) || StringUtils.isEmpty(sPrice)) {
            priceText.setText("--");
        } else {
            priceText.setText("¥" + sPrice);
        }
    }

    /**
     * 左边和上边跟着下面格子改变
     */
    private void scrollToOffset(int scrollOffset, RecyclerView recycle) {
        ((LinearLayoutManager) recycle.getLayoutManager()).scrollToPositionWithOffset(scrollOffset / itemWidth,
                -(scrollOffset % itemWidth));
    }

    @Override
    public void onClick(View view) {
        // The enter and exit calls wrap the whole switch, so every break, including the early ones
        // under confirm, still reaches the exit call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_confirm:
                if (selectedDates.isEmpty()) {
                    break;
                }
                String goDate = StringUtil.valueOf(selectedDates.get("go"));
                String backDate = StringUtil.valueOf(selectedDates.get("back"));
                // A result of 1 from compareDate, meaning the outbound date is after the return
                // date, refuses the pair with a tip.
                if (DateUtils.compareDate(goDate, backDate) == 1) {
                    DialogUtils.showTip(context, getString(R.string.tip_go_later_back));
                    break;
                }
                Map<String, Object> lowCalendarInfo = new HashMap<>();
                lowCalendarInfo.put("go", goDate);
                lowCalendarInfo.put("back", backDate);
                Intent data = new Intent();
                data.putExtra("lowCalendarInfo", (Serializable) lowCalendarInfo);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /***NBS埋点代码  */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the span covers the base
        // class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
    /** NBS埋点代码结束  */
}
