/*
 * Shows a round-trip price grid and returns or forwards the chosen outbound and return dates. The
 * grid has outbound dates as columns, return dates as rows and one price cell per pair.
 * handleIntent reads its data from the static CalendarCache and builds the header and date lists.
 * It then wires three RecyclerViews: the price grid, a top header and a left header. The scroll
 * listeners share scrollX/scrollY and the two activity flags so the headers follow the grid and
 * the grid follows the headers. A tapped cell updates the summary texts and header highlights and
 * enables confirm. Confirm either sets an activity result or opens GroupFlightListActivity.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import app.constants.CalendarCache;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.NullSafeUtils;
import com.zalnolia.talrarix.common.utils.ScreenUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.model.ticket_group.GroupCalendarModel;
import com.zalnolia.talrarix.ticketbook.adapter.DateAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.CalendarPriceAdapter;
import com.zalnolia.talrarix.ticketbook.calendar.CardLayoutManager;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GroupLowerCalendarActivity extends MvpBaseActivity implements CalendarPriceAdapter.PriceSelectListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.rv_top)
    RecyclerView rv_top;

    @BindView(R.id.rv_left)
    RecyclerView rv_left;

    @BindView(R.id.section_list)
    RecyclerView section_list;

    @BindView(R.id.tv_travel_date_week)
    TextView tv_travel_date_week;

    @BindView(R.id.tv_travel_price)
    TextView tv_travel_price;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private CalendarPriceAdapter dateAdapter;
    private DateAdapter leftAdapter;
    private DateAdapter topAdapter;
    /**
     * Flat row-major grid: cell i sits in row i / goDates.size() (a return date) and column i %
     * goDates.size() (an outbound date). The same list instance is handed to dateAdapter, so
     * changes here are what the adapter draws.
     */
    private List<TicketLowerCalendarModel> lowerDates = new ArrayList<>();
    private String pageId;
    /**
     * One entry per grid column; the top header draws this list and its isSelect flags mark the
     * highlighted column.
     */
    private List<TicketCalendarModel> goDates = new ArrayList<>();
    /**
     * One entry per grid row; the left header draws this list.
     */
    private List<TicketCalendarModel> backDates = new ArrayList<>();
    /**
     * Starts as an empty model, so pressing confirm before any tap passes whatever null-safe
     * strings its go/back fields yield.
     */
    private TicketLowerCalendarModel selectedDate = new TicketLowerCalendarModel();
    /**
     * The touch listeners always set these two flags to opposite values, so only one side drives
     * the other at a time. This stops a programmatic header scroll from being echoed back into the
     * grid.
     */
    private boolean sectionActive = true;// 右侧表格是否活动
    private boolean headerActive = false;// 表头是否活动
    private int scrollX = 0;// 右侧表格x轴滚动距离
    private int scrollY = 0;// 左侧表格y轴滚动距离
    private GroupCalendarModel calendarModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_lower_calendar;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void handleIntent(Intent intent) {
        pageId = "TG3";
        //标题栏
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(R.string.select_round_trip_date));
        // Width reserved for the left header; the grid layout gets the rest of the screen width.
        final int leftWidth = DensityUtils.dp2px(60f);

        // The calendar data comes through the static CalendarCache, not the intent. Without it
        // there is nothing to show.
        if (CalendarCache.groupCalendarModel == null) {
            finish();
            return;
        }
        calendarModel = CalendarCache.groupCalendarModel;
        String goBegin = NullSafeUtils.safeString(calendarModel.goBegin);
        String goEnd = NullSafeUtils.safeString(calendarModel.goEnd);
        String backBegin = NullSafeUtils.safeString(calendarModel.backBegin);
        String backEnd = NullSafeUtils.safeString(calendarModel.backEnd);

        // updateSelection reads element 0 of both lists, so each range must produce at least one
        // date.
        goDates = DateUtils.buildDateModelRange(goBegin, goEnd);
        backDates = DateUtils.buildDateModelRange(backBegin, backEnd);

        // With empty dates and lowerDates still empty, this copies calendarModel.dateList into
        // lowerDates and resets every cell mark to "0". It must run before the adapter is built so
        // the adapter starts with the filled list.
        updateSelection("", "", false);

        // Column count equals the number of outbound dates, matching the row-major index math in
        // updateSelection.
        CardLayoutManager cardLayoutManager = new CardLayoutManager(goDates.size(), leftWidth,
                ScreenUtils.getScreenWidth(this) - leftWidth);

        section_list.setHasFixedSize(true);
        ((SimpleItemAnimator) section_list.getItemAnimator()).setSupportsChangeAnimations(false);
        section_list.getItemAnimator().setChangeDuration(0L);
        // Removing the animator entirely makes notifyItemChanged redraw cells with no change
        // animation.
        section_list.setItemAnimator(null);
        section_list.setLayoutManager(cardLayoutManager);
        dateAdapter = new CalendarPriceAdapter(this, lowerDates, goDates.size());
        dateAdapter.setShowUnavailablePrice(false);
        section_list.setAdapter(dateAdapter);
        dateAdapter.setPriceSelectListener(this);

        rv_left.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new DateAdapter(backDates, this);
        rv_left.setAdapter(leftAdapter);

        LinearLayoutManager topLayoutManager = new LinearLayoutManager(this);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_top.setLayoutManager(topLayoutManager);

        topAdapter = new DateAdapter(goDates, this);
        rv_top.setAdapter(topAdapter);

        section_list.addOnScrollListener(sectionScrollListener);// 主表格滑动监听
        rv_left.addOnScrollListener(leftScrollListener);// 左侧表头滑动监听
        rv_top.addOnScrollListener(topScrollListener);// 顶部表头滑动监听

        // Each touch listener returns false so the RecyclerView still handles the touch. It only
        // records which view the user is driving.
        section_list.setOnTouchListener((v, event) -> {
            sectionActive = true;
            headerActive = false;
            return false;
        });

        rv_left.setOnTouchListener((v, event) -> {
            headerActive = true;
            sectionActive = false;
            return false;
        });

        rv_top.setOnTouchListener((v, event) -> {
            headerActive = true;
            sectionActive = false;
            return false;
        });
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_confirm:
                String goDate = NullSafeUtils.safeString(selectedDate.go);
                String backDate = NullSafeUtils.safeString(selectedDate.back);
                // When DateUtils.calculateAge returns 1 for the pair, a message is shown and the
                // screen stays open.
                if (DateUtils.calculateAge(goDate, backDate) == 1) {
                    DialogUtils2.showMessage(this, getString(R.string.flight_not_last_back_date));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                finishWithDates(goDate, backDate);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPriceSelected(int position, int backIndex, int goIndex) {
        selectedDate = lowerDates.get(position);
        String price = NullSafeUtils.safeString(selectedDate.price);
        // A "--" price is shown as is; any other price gets the currency prefix from string_rmb.
        if ("--".equals(price)) {
            tv_travel_price.setText("--");
        } else {
            tv_travel_price.setText(getString(R.string.string_rmb) + price);
        }

        String go = NullSafeUtils.safeString(selectedDate.go);
        String back = NullSafeUtils.safeString(selectedDate.back);
        String goWeekDesc = DateUtils.formatDateWithWeekday(this, go);
        String backWeekDesc = DateUtils.formatDateWithWeekday(this, back);
        tv_travel_date_week.setText(String.format(getString(R.string.string_go_back_date), goWeekDesc, backWeekDesc));

        //  更新go顶部表格的选中状态
        for (int i = 0; i < goDates.size(); i++) {
            TicketCalendarModel model = goDates.get(i);
            if (goIndex == i) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }
        //  更新back左侧表格的选中状态
        for (int i = 0; i < backDates.size(); i++) {
            TicketCalendarModel model = backDates.get(i);
            if (backIndex == i) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }
        // Hands the updated lists back so both headers redraw their highlights.
        leftAdapter.setDates(backDates);
        topAdapter.setDates(goDates);
        // Confirm becomes usable only after a cell has been tapped.
        tv_confirm.setEnabled(true);
    }

    /**
     * 主表格滑动监听
     */
    private RecyclerView.OnScrollListener sectionScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dx == 0 && dy == 0) {
                return;
            }
            // Header scrolls triggered here fire the header listeners, which do nothing because
            // headerActive is false.
            if (sectionActive) {
                scrollX += dx;
                scrollY += dy;
                scrollToOffset(scrollX, rv_top);
                scrollToOffset(scrollY, rv_left);
            }
        }

    };

    /**
     * 垂直表头滑动监听
     */
    private RecyclerView.OnScrollListener leftScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dx == 0 && dy == 0) {
                return;
            }
            // Only the vertical delta is mirrored. The grid's scrollBy then fires
            // sectionScrollListener, which ignores it while headerActive is set.
            if (headerActive) {
                scrollY += dy;
                section_list.scrollBy(0, dy);
            }
        }
    };

    /**
     * 横向表头滑动监听
     */
    private RecyclerView.OnScrollListener topScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dx == 0 && dy == 0) {
                return;
            }
            // Mirrors the top header's horizontal delta into the grid and keeps scrollX in step
            // for later grid-driven scrolls.
            if (headerActive) {
                scrollX += dx;
                section_list.scrollBy(dx, 0);
            }
        }
    };

    /**
     * 将表格滚动到指定偏移量
     *
     * @param x       偏移量
     * @param manager 需要滚动的表头列表
     */
    private void scrollToOffset(int x, RecyclerView manager) {
        // Treats every header item as 60dp long, so an accumulated pixel offset maps to an item
        // index plus a remainder.
        int headerWidth = DensityUtils.dp2px(60f);
        // Example at 3x density (headerWidth 180px): x = 400 gives position 2 and offset 40, so
        // item 2 is placed 40px before the start edge.
        int scrollFirst = x / headerWidth + 0; // 需要滚动到顶部的位置
        int offsetPx = x % headerWidth; // 顶部位置需要滚动的偏移量
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager.getLayoutManager();

        layoutManager.scrollToPositionWithOffset(scrollFirst, -offsetPx); // 负偏移量
    }

    /**
     * Marks grid cells and headers for a go/back pair. With empty dates it only fills and clears.
     * isNeedNotify controls whether changed cells are redrawn.
     */
    private void updateSelection(String go, String back, boolean isNeedNotify) {
        String firstGo;
        String firstBack;
        int goIndex;
        int backIndex;
        int selectedItemIndex;
        // Both dates present: the calculateAge check can stop here before any state changes;
        // otherwise the selection and summary text are stored.
        if (!StringUtils2.isEmpty(go)
                && !StringUtils2.isEmpty(back)) {
            if (DateUtils.calculateAge(go, back) == 1) {
                DialogUtils2.showMessage(this, getString(R.string.flight_not_last_back_date));
                return;
            }
            selectedDate.go = go;
            selectedDate.back = back;

            String goWeekDesc = DateUtils.formatDateWithWeekday(this, go);

            String backWeekDesc = DateUtils.formatDateWithWeekday(this, back);
            tv_travel_date_week.setText(String.format(getString(R.string.string_go_back_date),
                    goWeekDesc, backWeekDesc));
        }
        // Index 0 of each list is the origin for the day offsets; an empty list throws here.
        firstGo = NullSafeUtils.safeString(goDates.get(0).date);
        firstBack = NullSafeUtils.safeString(backDates.get(0).date);

        goIndex = DateUtils.daysBetween(firstGo, go); //当前选中的日期居顶部日期的差
        backIndex = DateUtils.daysBetween(firstBack, back);

        // Row-major index. Example: 5 outbound dates, backIndex 2, goIndex 3 gives cell 13.
        selectedItemIndex = goDates.size() * backIndex + goIndex;

        if (lowerDates != null && lowerDates.size() > 0) {

            for (int i = 0; i < lowerDates.size(); i++) {
                TicketLowerCalendarModel model = lowerDates.get(i);
                String select = NullSafeUtils.safeString(model.rowColSelect);
                // Cells marked "3" or "4" keep their mark and are never reset or highlighted.
                if ("3".equals(select) || "4".equals(select)) {
                    continue;
                }
                // Resets a marked cell and notifies it. The branches below may then mark it again
                // and notify once more.
                if (isNeedNotify) {
                    if (!"0".equals(select)) {
                        model.rowColSelect = "0";
                        dateAdapter.notifyItemChanged(i);
                    }
                }
                // "2" marks the chosen cell; "1" marks the other cells in its row or column; "0"
                // marks the rest.
                if (selectedItemIndex == i) {
                    model.rowColSelect = "2";
                    if (isNeedNotify) {
                        dateAdapter.notifyItemChanged(i);
                    }
                } else if (backIndex == i / goDates.size()
                        || goIndex == i % goDates.size()) {
                    model.rowColSelect = "1";
                    if (isNeedNotify) {
                        dateAdapter.notifyItemChanged(i);
                    }
                } else {
                    model.rowColSelect = "0";
                }
            }
        } else {
            // First call only: takes the cached cell list. A null dateList leaves lowerDates
            // empty.
            List<TicketLowerCalendarModel> dateList = calendarModel.dateList;
            if (dateList != null) {
                lowerDates.clear();
                lowerDates.addAll(dateList);
            }
            for (int i = 0; i < lowerDates.size(); i++) {
                lowerDates.get(i).rowColSelect = "0";
            }
        }

        //  更新go顶部表格的选中状态
        for (int i = 0; i < goDates.size(); i++) {
            TicketCalendarModel model = goDates.get(i);
            // An empty date never highlights a header, even if daysBetween yields a matching
            // index.
            if (i == goIndex && !StringUtils2.isEmpty(go)) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }
        //  更新back左侧表格的选中状态
        for (int i = 0; i < backDates.size(); i++) {
            TicketCalendarModel model = backDates.get(i);
            if (i == backIndex && !StringUtils2.isEmpty(back)) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared once the screen is closed, so a later launch cannot reuse this calendar's data;
        // a screen recreated after a rotation still reads it.
        if (isFinishing()) CalendarCache.groupCalendarModel = null;
    }

    /**
     * The bundle is passed through ActivityNavigator. Unless it carries a startDate extra, confirm
     * opens the flight list instead of returning a result.
     */
    public static void start(Context context, Bundle bundle) {
        ActivityNavigator.startActivityWithBundle(context, GroupLowerCalendarActivity.class, bundle);
    }

    /**
     * The caller receives request code 19 with the chosen dates under the same startDate and
     * backDate keys.
     */
    public static void startForResult(Activity context, String startDate, String backDate) {
        Intent intent = new Intent(context, GroupLowerCalendarActivity.class);
        intent.putExtra("startDate", startDate);
        intent.putExtra("backDate", backDate);
        context.startActivityForResult(intent, 19);
    }

    private void finishWithDates(String startDate, String backDate) {
        // A startDate extra marks a startForResult launch, so the dates are returned. Otherwise
        // this screen stays open and GroupFlightListActivity is started.
        if (getIntent().hasExtra("startDate")) {
            Intent intent = new Intent();
            intent.putExtra("startDate", startDate);
            intent.putExtra("backDate", backDate);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            GroupFlightListActivity.startWithDates(this, startDate, backDate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keycode, this.getClass().getName());
        return super.onKeyDown(keycode, event);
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
