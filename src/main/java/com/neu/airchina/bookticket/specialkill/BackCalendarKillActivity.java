/*
 * Shows a round-trip fare calendar: a horizontal list of outbound dates along the top, a vertical
 * list of return dates on the left, and a price grid whose CardLayoutManager has one column per
 * outbound date. Input comes from AppConfig.backCalendarParams, including the date ranges, the
 * excluded dates and the price cells. Touch listeners pick which list drives scrolling, and scroll
 * listeners mirror its movement into the others. Taps on dates or price cells rewrite the isSelect
 * and rowColSelect flags in the shared maps. Confirm checks the date order and opens
 * SearchResultActivity with the chosen dates.
 */
package com.neu.airchina.bookticket.specialkill;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.bookticket.SearchResultActivity;
import com.neu.airchina.bookticket.backcalendar.CardLayoutManager;
import com.neu.airchina.bookticket.backcalendar.DateAdapter;
import com.neu.airchina.bookticket.backcalendar.PriceAdapter;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特价机票, 往返日历选择页面
 */
@NBSInstrumented
public class BackCalendarKillActivity extends BaseActivity implements View.OnClickListener,
        PriceAdapter.OnPriceItemClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Price cells in grid order, the same list instance held by priceAdapter; it is refilled with
     * clear/addAll so the adapter keeps seeing it.
     */
    private List<Map<String, Object>> priceList = new ArrayList<>();
    private List<Map<String, Object>> goDates = new ArrayList<>(); // 去程 日期列表
    private List<Map<String, Object>> backDates = new ArrayList<>();    // 返程 日期列表
    /**
     * Holds keys go, back and price; onItemClick copies every key of a tapped price cell into it.
     */
    private Map<String, Object> selectedDates = new HashMap<>();    // 选中的去，回程日期
    private RecyclerView sectionList;
    private RecyclerView leftList;
    private RecyclerView topList;
    private PriceAdapter priceAdapter;
    private TextView priceText; // 价格
    private TextView dateText;  // 选中的去回程日期
    private DateAdapter goDateAdapter;
    private DateAdapter backDateAdapter;
    private Map<String, Object> searchParams;   // 查询参数
    /**
     * Accumulated pixel scroll of the price grid, mirrored into the top list (X) and the left list
     * (Y).
     */
    private int scrollOffsetX = 0;
    private int scrollOffsetY = 0;

    /**
     * Runs only while the grid was last touched. The header lists are then positioned with
     * scrollToOffset, and their own listeners stay silent because sideActive is false, so no
     * scroll echoes back.
     */
    private RecyclerView.OnScrollListener mainScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dx == 0 && dy == 0) return;

            if (mainActive) {
                scrollOffsetX += dx;
                scrollOffsetY += dy;

                scrollToOffset(scrollOffsetX, topList);
                scrollToOffset(scrollOffsetY, leftList);
            }
        }
    };
    /**
     * While a header was last touched, its vertical movement is replayed on the grid. mainActive
     * is false then, so the grid's listener does not push it back. Adding dy here keeps
     * scrollOffsetY correct for when the grid takes over again.
     */
    private RecyclerView.OnScrollListener leftScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dx == 0 && dy == 0) return;

            if (sideActive) {
                scrollOffsetY += dy;
                sectionList.scrollBy(0, dy);
            }
        }
    };
    /**
     * Horizontal counterpart of the left-list listener: it moves the grid by dx and keeps
     * scrollOffsetX in step.
     */
    private RecyclerView.OnScrollListener topScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dx == 0 && dy == 0) return;

            if (sideActive) {
                scrollOffsetX += dx;
                sectionList.scrollBy(dx, 0);
            }
        }
    };
    /**
     * Set only by the touch listeners; the grid starts as the scroll driver.
     */
    private boolean mainActive = true;
    private boolean sideActive = false;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Shows the action-bar title and the back area, whose clicks go to onClick and finish the
        // page.
        View layoutActionbar = actionBar.getCustomView();
        LinearLayout leftLayout = (LinearLayout) layoutActionbar.findViewById(R.id
                .layout_actionbar_left);
        TextView tvTitel = (TextView) layoutActionbar.findViewById(R.id.tv_actionbar_title);
        tvTitel.setText(R.string.string_date_goback);
        tvTitel.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content view is set here, so every view lookup in this method depends on this call
        // coming first.
        setContentView(R.layout.activity_back_calendar);

        priceText = (TextView) findViewById(R.id.tv_travel_price);
        dateText = (TextView) findViewById(R.id.tv_travel_date_week);

        // Cell size of 60dp, shared by the grid's default params and by scrollToOffset.
        int itemWidth = LanguageUtil.dpToPx(context,60f);
        // CardLayoutManager.canScrollVertically/Horizontally read these AppConfig values, so they
        // must be set before the grid is laid out; the height leaves room for one row of top
        // dates.
        AppConfig.calendarListHeight = DeviceUtil.getScreenHeight(this) - itemWidth;

        AppConfig.calendarListWidth = DeviceUtil.getScreenWidth(this);

        // 由调用页面传来的参数
        searchParams = AppConfig.backCalendarParams;
        // Without the caller's parameters the page closes before any list is built.
        if (searchParams == null) {
            finish();
            return;
        }

        String startGoDate = StringUtil.valueOf(searchParams.get("GO_TRAVEL_BEGIN_DATE")); // 去程开始日期
        String endGoDate = StringUtil.valueOf(searchParams.get("GO_TRAVEL_END_DATE"));      // 去程结束日期

        String startBackDate = StringUtil.valueOf(searchParams.get("BACK_TRAVEL_BEGIN_DATE"));    // 回程开始日期
        String endBackDate = StringUtil.valueOf(searchParams.get("BACK_TRAVEL_END_DATE"));       // 回程结束日期

        // 上半部分去程日期
        goDates = DateUtils.getDateList(startGoDate, endGoDate);
        // 左边回程日期
        backDates = DateUtils.getDateList(startBackDate, endBackDate);

        // First call with empty dates skips the selection block. It loads priceList from
        // searchParams, marks each cell 0 or 4 and sets the date flags. goDates and backDates must
        // both be non-empty, because it reads element 0 of each.
        updateSelectedDates("", "", false);

        // ----------------------------------------------------------
        // 下半部分价格列表
        sectionList = (RecyclerView) findViewById(R.id.section_list);
        leftList = (RecyclerView) findViewById(R.id.rv_left);
        topList = (RecyclerView) findViewById(R.id.rv_top);
        // One column per outbound date, so cell index = returnIndex * goDates.size() + goIndex;
        // with 7 outbound dates, cell 16 is return index 2, outbound index 2.
        CardLayoutManager layoutManager = new CardLayoutManager(goDates.size(), itemWidth);
        sectionList.setHasFixedSize(true);

        // 这里把动画删除
        ((SimpleItemAnimator) sectionList.getItemAnimator()).setSupportsChangeAnimations(false);
        sectionList.getItemAnimator().setChangeDuration(0);
        sectionList.setItemAnimator(null);
        sectionList.setLayoutManager(layoutManager);
        // The adapter receives the same column count, so its positions match the layout manager's
        // grid.
        priceAdapter = new PriceAdapter(context, priceList, goDates.size());
        priceAdapter.setOnPriceItemClickListener(this);
        priceAdapter.setClickable(true);
        sectionList.setAdapter(priceAdapter);

        // 左边回程日期, 侧边
        leftList.setLayoutManager(new LinearLayoutManager(this));
        backDateAdapter = new DateAdapter((List) backDates, context);
        leftList.setAdapter(backDateAdapter);


        // 上边去程日期
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(this);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topList.setLayoutManager(topLayoutManager);
        goDateAdapter = new DateAdapter((List) goDates, context);
        topList.setAdapter(goDateAdapter);

        // 主界面
        sectionList.addOnScrollListener(mainScrollListener);

        leftList.addOnScrollListener(leftScrollListener);

        topList.addOnScrollListener(topScrollListener);
        // Each touch listener returns false, so the event still reaches the list's own scrolling
        // after the driver flag is switched.
        sectionList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mainActive = true;
                sideActive = false;
                return false;
            }
        });
        leftList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sideActive = true;
                mainActive = false;
                return false;
            }
        });
        topList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sideActive = true;
                mainActive = false;
                return false;
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        // Taps are ignored unless loadingShown is true or the date is marked 4 (unselectable). The
        // current return date is kept, and setData redraws the header. If the new outbound date is
        // after the return date, updateSelectedDates shows a tip and leaves the flags unchanged.
        goDateAdapter.setOnItemClickListener(new DateAdapter.OnDateItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (!loadingShown) return;

                Map<String, Object> item = goDates.get(position);
                String isSelect = StringUtil.valueOf(item.get("isSelect"));
                if ("4".equals(isSelect)) return;

                String newGoDate = StringUtil.valueOf(item.get("date"));
                String backDate = StringUtil.valueOf(selectedDates.get("back"));
                updateSelectedDates(newGoDate, backDate, true);
                goDateAdapter.setData((List) goDates);
            }
        });

        // Mirror of the outbound handler: it keeps the selected outbound date and replaces the
        // return date.
        backDateAdapter.setOnItemClickListener(new DateAdapter.OnDateItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (!loadingShown) return;

                Map<String, Object> item = backDates.get(position);
                String isSelect = StringUtil.valueOf(item.get("isSelect"));
                if ("4".equals(isSelect)) return;

                String newBackDate = StringUtil.valueOf(item.get("date"));
                String goDate = StringUtil.valueOf(selectedDates.get("go"));

                updateSelectedDates(goDate, newBackDate, true);
                backDateAdapter.setData((List) backDates);
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "往返日历页面";
    }

    @Override
    public void onItemClick(int position, int backPosition, int goPosition) {

        // 价格列表
        Map<String, Object> item = priceList.get(position);
        selectedDates.putAll(item);
        String sPrice = StringUtil.valueOf(selectedDates.get("price"));
        if ("--".equals(sPrice)) {
            priceText.setText("--");
        } else {
            priceText.setText("¥" + sPrice);
        }
        // 日期信息
        String goDate = StringUtil.valueOf(selectedDates.get("go"));
        String backDate = StringUtil.valueOf(selectedDates.get("back"));

        String goDateWeek = DateUtils.getWeekDay(goDate, context); // 周几
        String backDateWeek = DateUtils.getWeekDay(backDate, context); // 周几
        dateText.setText(String.format(getString(R.string.string_go_back_date), goDateWeek,
                backDateWeek));

        // isSelect 0 可选 1被选中 4 无法选择
        String goExceptDate = StringUtil.valueOf(searchParams.get("GO_EXCEPT_TRAVEL_DATE"));
        String backExceptDate = StringUtil.valueOf(searchParams.get("BACK_EXCEPT_TRAVEL_DATE"));

        // Header flags follow the tapped cell's column and row. Excluded dates stay 4 even when
        // they match the tapped position.
        for (int i = 0; i < goDates.size(); i++) {
            Map<String, Object> itemGoDate = goDates.get(i);
            if (goExceptDate.contains(StringUtil.valueOf(itemGoDate.get("date")))) {
                itemGoDate.put("isSelect", "4");
            } else {
                if (goPosition == i) {
                    itemGoDate.put("isSelect", "1");
                } else {
                    itemGoDate.put("isSelect", "0");
                }
            }
        }
        for (int i = 0; i < backDates.size(); i++) {
            Map<String, Object> itemBackDate = backDates.get(i);
            if (backExceptDate.contains(StringUtil.valueOf(itemBackDate.get("date")))) {
                itemBackDate.put("isSelect", "4");
            } else {
                if (backPosition == i) {
                    itemBackDate.put("isSelect", "1");
                } else {
                    itemBackDate.put("isSelect", "0");
                }
            }
        }

        // Both headers are refreshed from the updated maps; the price cells' rowColSelect values
        // are not changed here.
        backDateAdapter.setData((List) backDates);
        goDateAdapter.setData((List) goDates);
    }

    /**
     * 左边和上边跟着下面格子改变
     */
    private void scrollToOffset(int scrollOffset, RecyclerView recycle) {
        // Splits a pixel offset into whole cells and a remainder: with a 180px cell, offset 400
        // gives position 2 shifted by -40px. This assumes every header cell is exactly one cell
        // long in the scroll direction.
        int itemWidth = LanguageUtil.dpToPx(this, 60f);
        int firstPos = 0 + (scrollOffset / itemWidth);
        int offset = scrollOffset % itemWidth;
        ((LinearLayoutManager) recycle.getLayoutManager()).scrollToPositionWithOffset
                (firstPos, -offset);
    }

    @Override
    public void onClick(View view) {
        // Click handling is wrapped between enter/exit tracing calls, and the exit call runs after
        // every branch.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_confirm:
                // Nothing happens until a date or price cell has set something in selectedDates.
                if (selectedDates.isEmpty()) {
                    break;
                }
                String goDate = StringUtil.valueOf(selectedDates.get("go"));
                String backDate = StringUtil.valueOf(selectedDates.get("back"));

                int sameDate = DateUtils.compareDate(goDate, backDate);
                // A compareDate result of 1 is treated as the outbound date being after the return
                // date, using the same tip as updateSelectedDates.
                if (sameDate == 1) {
                    DialogUtils.showTip(context, getResources().getString(R.string
                            .tip_go_later_back));
                    break;
                }
                // 跳转至查询结果页
                jumpToSearchResult(goDate, backDate);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 筛选选中的出发、回程日期
     *
     * @param goDate      出发
     * @param backDate    回程
     * @param pushChanged 当点击item时，需要更新
     */
    private void updateSelectedDates(String goDate, String backDate, boolean pushChanged) {

        // -----------日历栏刷新----------
        if (!StringUtils.isEmpty(goDate) && !StringUtils.isEmpty(backDate)) {
            if (DateUtils.compareDate(goDate, backDate) == 1) {
                DialogUtils.showTip(context, getString(R.string.tip_go_later_back));
                return;
            }
            selectedDates.put("go", goDate);
            selectedDates.put("back", backDate);
            String goDateWeek = DateUtils.getWeekDay(goDate, context); // 周几
            String backDateWeek = DateUtils.getWeekDay(backDate, context); // 周几
            dateText.setText(String.format(getString
                    (R.string.string_go_back_date), goDateWeek, backDateWeek));
        }

        // 日期列表的第一天
        String firstGoDate = StringUtil.valueOf(goDates.get(0).get("date"));
        String firstBackDate = StringUtil.valueOf(backDates.get(0).get("date"));

        // 和第一天差几天
        int dayInterDiffGo = DateUtils.daysBetween(firstGoDate, goDate);
        int dayInterDiffBack = DateUtils.daysBetween(firstBackDate, backDate);

        // 选择的去回程格子id
        int selectId = dayInterDiffBack * goDates.size() + dayInterDiffGo;

        // ---------------价格列表-------------
        // rowColSelect 0 默认 1 同行或同列 2 交点 3、4 不更新
        String goExceptDate = StringUtil.valueOf(searchParams.get("GO_EXCEPT_TRAVEL_DATE"));
        String backExceptDate = StringUtil.valueOf(searchParams.get("BACK_EXCEPT_TRAVEL_DATE"));

        if (priceList != null && priceList.size() > 0) {
            for (int i = 0; i < priceList.size(); i++) {
                Map<String, Object> item = priceList.get(i);
                // 默认0, 4 是不能选择
                String state = StringUtil.valueOf(item.get("rowColSelect"));
                // Cells marked 3 or 4 are never restyled by a selection.
                if ("3".equals(state) || "4".equals(state)) {
                    continue;
                }
                // 点击更新后，其他恢复默认
                if (pushChanged && !("0".equals(state))) {
                    item.put("rowColSelect", "0");
                    priceAdapter.notifyItemChanged(i);
                }
                // 交点
                if (selectId == i) {
                    item.put("rowColSelect", "2");
                    if (pushChanged) {
                        priceAdapter.notifyItemChanged(i);
                    }
                    continue;
                }
                // 更新横列, 同变色
                if (dayInterDiffBack == i / goDates.size() || dayInterDiffGo == i % goDates.size()) {
                    item.put("rowColSelect", "1");
                    if (pushChanged) {
                        priceAdapter.notifyItemChanged(i);
                    }
                    continue;
                }
                // Set without a notify; a cell whose state was not 0 was already reset and redrawn
                // above.
                item.put("rowColSelect", "0");
            }
        } else {
            // First load: cells are copied from searchParams into the shared priceList. No
            // highlights are computed here; a cell is marked 4 when either of its dates is
            // excluded.
            List<Map<String, Object>> list = (List<Map<String, Object>>) searchParams
                    .get("priceList");
            if (list != null) {
                priceList.clear();
                priceList.addAll(list);
            }
            if (priceList.size() > 0) {
                for (int i = 0; i < priceList.size(); i++) {
                    Map<String, Object> item = priceList.get(i);
                    String gotravelDate = StringUtil.valueOf(item.get("go"));
                    String backTravelDate = StringUtil.valueOf(item.get("back"));

                    if (!(goExceptDate.contains(gotravelDate)) && !(backExceptDate.contains
                            (backTravelDate))) {
                        item.put("rowColSelect", "0");
                    } else {
                        item.put("rowColSelect", "4");
                    }
                }
            }
        }

        // -------------日期--------------
        // isSelect 0 可选 1被选中 4 无法选择
        // 当前没选中交叉点时，日期选择器没有被选择
        for (int i = 0; i < goDates.size(); i++) {
            Map<String, Object> item = goDates.get(i);
            if (goExceptDate.contains(StringUtil.valueOf(item.get("date")))) {
                item.put("isSelect", "4");
            } else {
                // A date is marked selected only when its index matches the offset and a date was
                // actually given, so the first call leaves every allowed date at 0.
                if (i == dayInterDiffGo && !StringUtils.isEmpty(goDate)) {
                    item.put("isSelect", "1");
                } else {
                    item.put("isSelect", "0");
                }
            }
        }
        for (int i = 0; i < backDates.size(); i++) {
            Map<String, Object> item = backDates.get(i);
            if (backExceptDate.contains(StringUtil.valueOf(item.get("date")))) {
                item.put("isSelect", "4");
            } else {
                if (i == dayInterDiffBack && !StringUtils.isEmpty(backDate)) {
                    item.put("isSelect", "1");
                } else {
                    item.put("isSelect", "0");
                }
            }
        }
    }

    /**
     * Builds the search bundle for the chosen round trip and closes this page after starting the
     * search, so Back does not return here.
     */
    private void jumpToSearchResult(String goDate, String backDate) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        Bundle bundle = new Bundle();

        String orgTimeCode = StringUtil.valueOf(searchParams.get("org"));
        String dstTimeCode = StringUtil.valueOf(searchParams.get("dst"));
        // The org and dst codes from the caller are resolved to city names, which are used both
        // for display and for the airport lookup below.
        String orgCity = CityNameResolver.getInstance().getCityName
                (orgTimeCode, context);
        String dstCity = CityNameResolver.getInstance().getCityName
                (dstTimeCode, context);
        bundle.putString("way", orgCity + "-" + dstCity);
        bundle.putString("multi_way", dstCity + "-" + orgCity);
        bundle.putString("org", orgTimeCode);
        bundle.putString("dst", dstTimeCode);

        // Fixed search: one adult, no children or infants, economy cabin.
        bundle.putString("adt", "1");
        bundle.putString("cnn", "0");
        bundle.putString("inf", "0");
        bundle.putString("cabin", "Economy");
        bundle.putString("start_off_date", goDate);

        // 判断来/去是否美国航线
        List<Map<String, Object>> orgS = AirportManager.getInstance(context).queryCity(orgCity);
        List<Map<String, Object>> dstS = AirportManager.getInstance(context).queryCity(dstCity);

        Map<String, Object> orgAirport = new HashMap<String, Object>();
        Map<String, Object> dstAirport = new HashMap<String, Object>();
        if (orgS != null && orgS.size() > 0) {
            if (orgS.size() > 0) {
                orgAirport = orgS.get(0);
            }
        }
        if (dstS != null && dstS.size() > 0) {
            if (dstS.size() > 0) {
                dstAirport = dstS.get(0);
            }
        }
        // True when either city's first airport record has nationalityId "US".
        bundle.putBoolean("isUsaLine", orgAirport != null && dstAirport != null &&
                orgAirport.containsKey("nationalityId") && dstAirport.containsKey("nationalityId")
                && ("US".equals(orgAirport.get("nationalityId")) || "US".equals
                (dstAirport.get("nationalityId"))));

        bundle.putString("ACCOUNT_CODE", StringUtil.valueOf(searchParams.get
                ("TC_CODE")));

        bundle.putString("activityId", StringUtil.valueOf(searchParams.get
                ("activityId")));
        bundle.putString("ID", StringUtil.valueOf(searchParams.get("ID")));
        bundle.putString("flightid", StringUtil.valueOf(searchParams.get("flightid")));

        int orgIsCity = 0;
        int dstIsCity = 0;
        if (orgAirport != null && dstAirport != null && orgAirport.containsKey("cityType") &&
                dstAirport.containsKey("cityType")) {
            // Values are parsed as integers; flag becomes "1" when either city's cityType is above
            // zero.
            orgIsCity = Integer.valueOf(orgAirport.get("cityType").toString());
            dstIsCity = Integer.valueOf(dstAirport.get("cityType").toString());
        }
        if (orgIsCity + dstIsCity > 0) {
            bundle.putString("flag", "1");
        } else {
            bundle.putString("flag", "0");
        }
        bundle.putString("back_date", backDate);
        bundle.putBoolean("is_single", false);

        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }


    /***NBS埋点代码  */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These lifecycle and key overrides each delegate to super, with tracing calls placed
        // around the call.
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
