/*
 * Shows a price grid for choosing an outbound date and a return date. Outbound dates run along a
 * horizontal header and return dates down a vertical header. handleIntent reads the grid data from
 * CalendarCache.freeCalendar, builds both header date lists from its begin and end strings, and
 * fills lowerCalendarList, which the price adapter renders as cells indexed row by row with one
 * cell per outbound date. Tapping a cell calls onPriceSelected, which records the cell, updates
 * the price and date labels and highlights the matching headers. Three scroll listeners keep the
 * headers aligned with the grid, and confirming either returns the dates to the caller or opens a
 * flight list, depending on the extras the screen was started with.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.find.dorrelio.activity.DorreLioFlightListActivity;
import com.zalnolia.talrarix.model.dorrelio.DorreLioBundleModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFreeCalendarModel;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;
import com.zalnolia.talrarix.ticketbook.adapter.CalendarPriceAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.DateAdapter;
import com.zalnolia.talrarix.ticketbook.calendar.CardLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.constants.CalendarCache;

@NBSInstrumented
public class GroupFreeCalendarActivity extends MvpBaseActivity implements CalendarPriceAdapter.PriceSelectListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.section_list)
    RecyclerView section_list;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.tv_travel_price)
    TextView tv_travel_price;
    @BindView(R.id.tv_travel_date_week)
    TextView tv_travel_date_week;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    //下部日历数据
    private final List<TicketLowerCalendarModel> lowerCalendarList = new ArrayList<>();
    private CalendarPriceAdapter priceAdapter;
    private DateAdapter leftDateAdapter;
    private DateAdapter topDateAdapter;
    /**
     * Set from the cache in handleIntent. updateSelection copies its dateList into
     * lowerCalendarList the first time it runs, while that list is still empty.
     */
    private GroupFreeCalendarModel groupCalendarModel;
    /**
     * Outbound dates, one per grid column and per top header cell. Both lists are rebuilt in
     * handleIntent, and updateSelection uses the first entry of each as day zero, so neither may
     * be empty when it runs.
     */
    private List<TicketCalendarModel> goCalendarList = new ArrayList<>();
    private List<TicketCalendarModel> backCalendarList = new ArrayList<>();
    /**
     * Starts as an empty model and is replaced by the tapped grid cell in onPriceSelected. onClick
     * reads its go and back dates.
     */
    private TicketLowerCalendarModel selectedLowerModel = new TicketLowerCalendarModel();

    /**
     * Starts the screen for a result under request code 19. The startDate extra set here later
     * makes confirmDates return the chosen dates instead of opening a flight list.
     */
    public static void start(Activity mActivity, String goDate, String backDate) {
        Intent intent = new Intent(mActivity, GroupFreeCalendarActivity.class);
        intent.putExtra("startDate", goDate);
        intent.putExtra("backDate", backDate);
        mActivity.startActivityForResult(intent, 19);
    }

    /**
     * Starts the screen without a result. confirmDates finds the dorreLioModel extra and opens the
     * flight list for that product with the chosen dates.
     */
    public static void startWithDorreLio(Context context, DorreLioModel.ProductModel dorreLioModel) {
        ActivityNavigator.startActivityWithSerializable(context, GroupFreeCalendarActivity.class,
                "dorreLioModel", dorreLioModel);
    }

    public static void startWithGroupProduct(Context context, GroupProductModel groupProductModel) {
        ActivityNavigator.startActivityWithParcelable(context, GroupFreeCalendarActivity.class,
                groupProductModel, "groupProductModel");
    }

    /**
     * @param forceRefreshView 当为 true 时将刷新日历(显示 go 和 back 对应的 row,col 样式)
     */
    private void updateSelection(final String go, final String back, final boolean forceRefreshView) {
        // Dates are validated and written to the label only when both are non-blank. With blanks,
        // as in the call from handleIntent, the grid and headers are still reset below.
        if (!TextHelper.isBlankOrNull(go) && !TextHelper.isBlankOrNull(back)) {
            // 结束-开始时间 判断
            int daySelect = DateUtils.compareDayStrings(go, back);
            // A comparison result of 1 rejects the pair with an alert and leaves every cell and
            // header as it was.
            if (1 == daySelect) {
                DialogUtils.showAlertMessage(this, getString(R.string.end_date_bigger_than_start_date));
                return;
            }
            selectedLowerModel.go = go;
            selectedLowerModel.back = back;
            String week_A = DateUtils.formatDateWithWeekday(this, go);
            String week_B = DateUtils.formatDateWithWeekday(this, back);
            String ss = String.format(getString(R.string.f3_choose_calendar_date_date_week_espe), week_A, week_B);
            tv_travel_date_week.setText(ss);
        }

        // goRow is the column of the outbound date and backCol the row of the return date, each
        // counted in days from the first header entry. Cells are stored row by row, so with 5
        // outbound dates, goRow 2 and backCol 3, the chosen cell is 3 * 5 + 2 = 17.
        int goRow = DateUtils.daysBetween(StringUtils2.toSafeString(goCalendarList.get(0).date), go);
        int backCol = DateUtils.daysBetween(StringUtils2.toSafeString(backCalendarList.get(0).date), back);
        int goColFixed = backCol * goCalendarList.size() + goRow;

        // 最核心的数据
        if (lowerCalendarList != null && lowerCalendarList.size() > 0) {
            for (int i = 0; i < lowerCalendarList.size(); i++) {
                TicketLowerCalendarModel mod = lowerCalendarList.get(i);
                String rowColSelect = StringUtils2.toSafeString(mod.rowColSelect);
                // Cells marked 3 or 4 keep their mark and are never highlighted.
                if ("3".equals(rowColSelect) || "4".equals(rowColSelect)) {
                    continue;
                }
                // With forceRefreshView set, any highlighted cell is first cleared and redrawn so
                // an earlier selection does not linger. Without it, cells change silently and the
                // adapter is not notified.
                if (forceRefreshView && !"0".equals(rowColSelect)) {
                    mod.rowColSelect = "0";
                    priceAdapter.notifyItemChanged(i);
                }
                // The chosen cell gets 2, and other cells sharing its column (i % size == goRow)
                // or its row (i / size == backCol) get 1. In the example, that marks 15, 16, 18
                // and 19 in row 3, and 2, 7, 12 and so on in column 2.
                if (goColFixed == i) {
                    mod.rowColSelect = "2";
                    if (forceRefreshView) {
                        priceAdapter.notifyItemChanged(i);
                    }
                } else if (goRow == i % goCalendarList.size() || backCol == i / goCalendarList.size()) {
                    mod.rowColSelect = "1";
                    if (forceRefreshView) {
                        priceAdapter.notifyItemChanged(i);
                    }
                } else {
                    mod.rowColSelect = "0";
                }
            }
        } else {
            // On the first call the list is empty, so it is filled from the cached model and every
            // cell starts unmarked; no highlighting is applied on this pass.
            List<TicketLowerCalendarModel> temp = groupCalendarModel.dateList;
            if (temp != null) {
                lowerCalendarList.clear();
                lowerCalendarList.addAll(temp);
            }
            if (lowerCalendarList.size() > 0) {
                for (int i = 0; i < lowerCalendarList.size(); i++) {
                    TicketLowerCalendarModel mod = lowerCalendarList.get(i);
                    mod.rowColSelect = "0";
                }
            }
        }

        //更新 top
        for (int i = 0; i < goCalendarList.size(); i++) {
            TicketCalendarModel model = goCalendarList.get(i);
            // A header cell is marked only when its date was given, so blank dates clear every
            // header cell. These loops change the models only; no adapter is notified here.
            if (i == goRow && !TextHelper.isBlankOrNull(go)) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }
        //更新 left
        for (int i = 0; i < backCalendarList.size(); i++) {
            TicketCalendarModel model = backCalendarList.get(i);
            if (i == backCol && !TextHelper.isBlankOrNull(back)) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Both dates come from the last tapped cell. The same comparison rule as in
                // updateSelection rejects the pair with an alert.
                final String go = StringUtils2.toSafeString(selectedLowerModel.go);
                final String back = StringUtils2.toSafeString(selectedLowerModel.back);
                if (DateUtils.compareDayStrings(go, back) == 1) {
                    DialogUtils.showAlertMessage(this, getString(R.string.end_date_bigger_than_start_date));
                } else {
                    confirmDates(go, back);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A startDate extra marks a launch that expects a result, so the dates go back with RESULT_OK
     * and the screen closes. Otherwise, a dorreLioModel extra opens that product's flight list,
     * and without it the group flight list opens. In both of those cases this screen stays open.
     */
    private void confirmDates(String go, String back) {
        if (getIntent().hasExtra("startDate")) {
            Intent intent = new Intent();
            intent.putExtra("startDate", go);
            intent.putExtra("backDate", back);
            setResult(RESULT_OK, intent);
            finish();
        } else {//自由行
            DorreLioModel.ProductModel dorreLioModel = (DorreLioModel.ProductModel) ActivityNavigator.
                    getSerializableExtra(getIntent(), "dorreLioModel");
            if (dorreLioModel != null) {
                DorreLioBundleModel bundleModel = new DorreLioBundleModel(dorreLioModel);
                bundleModel.setSelectStartDate(go);
                bundleModel.setSelectBackDate(back);
                DorreLioFlightListActivity.start(GroupFreeCalendarActivity.this, bundleModel);
            } else {
                GroupFlightListActivity.startWithDates(this, go, back);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The cached calendar is cleared once the screen is closed. handleIntent finishes at once
        // when the cache is empty, so every launch needs it set again; a rotation keeps it.
        if (isFinishing()) CalendarCache.freeCalendar = null;
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "TG3";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(R.string.free_title));
        // Grid cells are square, 60 dp per side. syncScrollOffset assumes the same 60 dp when it
        // converts scroll offsets to header positions, so the two values must change together.
        int itemWidth = DensityUtils2.dpToPx(60);
        int itemHeight = itemWidth;
        DeviceUtils.getRealScreenWidth(GroupFreeCalendarActivity.this);

        GroupFreeCalendarModel calendarModel = CalendarCache.freeCalendar;
        // Without cached data there is nothing to draw, so the screen closes before any view is
        // set up.
        if (null == calendarModel) {
            finish();
            return;
        }
        this.groupCalendarModel = calendarModel;
        String goBeginStr = StringUtils2.toSafeString(groupCalendarModel.goBegin);
        String goEndStr = StringUtils2.toSafeString(groupCalendarModel.goEnd);
        String backBeginStr = StringUtils2.toSafeString(groupCalendarModel.backBegin);
        String backEndStr = StringUtils2.toSafeString(groupCalendarModel.backEnd);
        // The header lists must be built before updateSelection, which indexes their first
        // entries.
        this.goCalendarList = DateUtils.buildDateModelRange(goBeginStr, goEndStr);
        backCalendarList = DateUtils.buildDateModelRange(backBeginStr, backEndStr);
        // Passing blank dates fills lowerCalendarList from the cache and leaves every header
        // unselected before the adapters below are created over these same lists.
        updateSelection("", "", false);

        CardLayoutManager lm = new CardLayoutManager(goCalendarList.size(), itemHeight, DeviceUtils.getScreenHeight(this) - itemWidth);
        section_list.setHasFixedSize(true);
        ((SimpleItemAnimator) section_list.getItemAnimator()).setSupportsChangeAnimations(false);
        section_list.getItemAnimator().setChangeDuration(0);
        // Removing the item animator makes the notifyItemChanged calls in updateSelection redraw
        // cells instantly. The two calls before it only affect the animator that is then
        // discarded.
        section_list.setItemAnimator(null);
        section_list.setLayoutManager(lm);
        // The adapter works over lowerCalendarList itself, so marks written by updateSelection
        // appear once the adapter is notified.
        priceAdapter = new CalendarPriceAdapter(this, lowerCalendarList, goCalendarList.size());
        priceAdapter.setShowUnavailablePrice(false);
        section_list.setAdapter(priceAdapter);
        priceAdapter.setPriceSelectListener(this);

        rv_left.setLayoutManager(new LinearLayoutManager(this));
        leftDateAdapter = new DateAdapter(backCalendarList, this);
        rv_left.setAdapter(leftDateAdapter);

        LinearLayoutManager linearLayoutManagerTop = new LinearLayoutManager(this);
        linearLayoutManagerTop.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_top.setLayoutManager(linearLayoutManagerTop);
        topDateAdapter = new DateAdapter(goCalendarList, this);
        rv_top.setAdapter(topDateAdapter);

        // Each list gets a scroll listener and a touch listener. The touch listeners decide which
        // side drives the scrolling.
        section_list.addOnScrollListener(sectionScrollListener);
        rv_left.addOnScrollListener(leftColumnScrollListener);
        rv_top.addOnScrollListener(topRowScrollListener);
        section_list.setOnTouchListener((v, event) -> onSectionTouch(v, event));
        rv_left.setOnTouchListener((v, event) -> onLeftTouch(v, event));
        rv_top.setOnTouchListener((v, event) -> onTopTouch(v, event));
    }

    /**
     * Touching a header sets isSectionTouching and clears isScrollSynced, so header scrolls drive
     * the grid and grid scrolls are not echoed back. Touching the grid flips both flags, so the
     * grid drives the headers. This keeps the two sides from feeding each other's scrollBy calls
     * in a loop.
     */
    private boolean isScrollSynced = true, isSectionTouching = false;
    /**
     * Running pixel totals of the grid's vertical and horizontal scroll. Whichever listener
     * currently drives updates them, so the headers can be placed from a single number.
     */
    private int sectionVOffset = 0, sectionHOffset = 0; // left, top

    private boolean onLeftTouch(View v, MotionEvent ev) {
        isSectionTouching = true;
        isScrollSynced = false;
        // Returning false leaves the event to the RecyclerView, so the header still scrolls
        // normally.
        return false;
    }

    private boolean onTopTouch(View v, MotionEvent ev) {
        isSectionTouching = true;
        isScrollSynced = false;
        return false;
    }

    private boolean onSectionTouch(View v, MotionEvent ev) {
        isScrollSynced = true;
        isSectionTouching = false;
        return false;
    }

    private final RecyclerView.OnScrollListener sectionScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            // RecyclerView can report a 0,0 scroll after a layout pass; those calls are skipped so
            // the offsets are not disturbed.
            if (dx == 0 && dy == 0) {
                return;
            }
            // Only while the grid drives: horizontal movement repositions the top header and
            // vertical movement repositions the left header.
            if (isScrollSynced) {
                sectionHOffset += dx;
                sectionVOffset += dy;

                syncScrollOffset(sectionHOffset, rv_top);
                syncScrollOffset(sectionVOffset, rv_left);
            }
        }
    };
    private final RecyclerView.OnScrollListener leftColumnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            if (dx == 0 && dy == 0) {
                return;
            }
            // While a header drives, its movement is copied to the grid and added to the grid's
            // offset, so the totals stay correct when control returns to the grid. The grid's own
            // listener ignores the resulting scroll because isScrollSynced is false.
            if (isSectionTouching) {
                sectionVOffset += dy;
                section_list.scrollBy(0, dy);
            }
        }
    };

    private final RecyclerView.OnScrollListener topRowScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView sv, int dx, int dy) {
            super.onScrolled(sv, dx, dy);
            if (dx == 0 && dy == 0) {
                return;
            }
            // Same as the left column, for the horizontal axis.
            if (isSectionTouching) {
                sectionHOffset += dx;
                section_list.scrollBy(dx, 0);
            }
        }
    };

    /**
     * Converts a pixel offset into a header position plus a remainder. With 60 dp equal to 180 px,
     * an offset of 400 gives item 2 shifted 40 px back, matching the grid's partly scrolled cell.
     * A negative total gives item 0 with a positive offset.
     */
    private void syncScrollOffset(int scrollBy, RecyclerView target) {
        int itemW = DensityUtils2.dpToPx(60);
        int targetScrollX = scrollBy / itemW + 0;
        int diff = scrollBy % itemW;
        ((LinearLayoutManager) target.getLayoutManager()).scrollToPositionWithOffset(targetScrollX, -diff);
    }

    @Override
    public void onPriceSelected(final int position, int col, int row) {
        // The tapped cell itself becomes the selection, so its go and back dates are what onClick
        // later confirms.
        selectedLowerModel = lowerCalendarList.get(position);
        final String price = StringUtils2.toSafeString(selectedLowerModel.price);
        String newPrice;
        // A price of -- is shown as is; any other value gets the price_signal string as a prefix.
        if ("--".equals(price)) {
            newPrice = price;
            tv_travel_price.setText(newPrice);
        } else {
            newPrice = getString(R.string.price_signal) + price;
            tv_travel_price.setText(newPrice);
        }
        String goDate = StringUtils2.toSafeString(selectedLowerModel.go);
        String backDate = StringUtils2.toSafeString(selectedLowerModel.back);
        String week_A = DateUtils.formatDateWithWeekday(this, goDate);
        String week_B = DateUtils.formatDateWithWeekday(this, backDate);
        String ss = String.format(getString(R.string.f3_choose_calendar_date_date_week_espe), week_A, week_B);
        tv_travel_date_week.setText(ss);

        // row selects the top outbound header cell and col selects the left return header cell.
        for (int i=0; i<goCalendarList.size();i++) {
            TicketCalendarModel model = goCalendarList.get(i);
            if (row == i) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }
        //更新 left
        for (int i=0; i<backCalendarList.size();i++) {
            TicketCalendarModel model = backCalendarList.get(i);
            if (col == i) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }
        // Unlike updateSelection, this path pushes the changed header models into both adapters
        // and enables confirm.
        leftDateAdapter.setDates(backCalendarList);
        topDateAdapter.setDates(goCalendarList);
        tv_confirm.setEnabled(true);
    }

    /*NBS_AUTOGEN_EDIT_START.*/
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_group_calendar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it.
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
        // The stop is reported before super.onStop, with no matching end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /*NBS_AUTOGEN_EDIT_END.*/
}
