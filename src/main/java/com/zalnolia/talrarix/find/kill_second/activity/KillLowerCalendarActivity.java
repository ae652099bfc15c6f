/*
 * Shows a grid of prices for every outbound and return date pair, with a horizontal header of
 * outbound dates, a vertical header of return dates and a body list laid out by CardLayoutManager.
 * handleIntent builds both date ranges from the cached calendar and calls refreshSelection once to
 * fill priceModels and mark excluded dates. It then wires up three RecyclerViews whose scroll
 * listeners share totalScrollX/totalScrollY and the touching/syncScroll flags, so the headers
 * follow the body and the body follows a dragged header. Tapping a cell reaches onPriceSelected,
 * which stores that cell's model, shows its price and dates, and highlights the matching header
 * dates. The confirm button then hands the pair to KillCalendarNavigator and closes the screen.
 */
package com.zalnolia.talrarix.find.kill_second.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.ticketbook.adapter.CalendarPriceAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.DateAdapter;
import com.zalnolia.talrarix.ticketbook.calendar.CardLayoutManager;

import app.kill.KillCalendarNavigator;

import java.util.ArrayList;
import java.util.List;

import app.constants.CalendarCache;

/**
 * Date-pair price grid: columns are outbound dates, rows are return dates. Its input comes only
 * from CalendarCache.killCalendar, which is cleared again in onDestroy once the screen is closed.
 */
@NBSInstrumented
public class KillLowerCalendarActivity extends MvpBaseActivity implements CalendarPriceAdapter.PriceSelectListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.rv_top)//日期，第一行的日期
            RecyclerView rv_top;
    @BindView(R.id.rv_left)//第一列的日期
            RecyclerView rv_left;
    @BindView(R.id.section_list)
    RecyclerView section_list;

    @BindView(R.id.tv_travel_date_week)
    TextView tv_travel_date_week;
    @BindView(R.id.tv_travel_price)
    TextView tv_travel_price;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Grid cells in row-major order, where index = row (return-day offset) * goDates.size() +
     * column (outbound-day offset); refreshSelection copies them in from killCalendar.priceList.
     */
    private List<TicketLowerCalendarModel> priceModels = new ArrayList<>();
    /**
     * Column headers, one model per day of the outbound range; its size is the column count given
     * to CardLayoutManager and CalendarPriceAdapter.
     */
    private List<TicketCalendarModel> goDates = new ArrayList<>();
    /**
     * Row headers, one model per day of the return range.
     */
    private List<TicketCalendarModel> backDates = new ArrayList<>();
    private DateAdapter goDateAdapter;
    private DateAdapter backDateAdapter;
    private CalendarPriceAdapter priceAdapter;

    /**
     * The pair that confirm sends. It starts empty, refreshSelection fills it only for non-blank
     * dates, and onPriceSelected replaces it with the tapped cell's own model.
     */
    private TicketLowerCalendarModel selectedModel = new TicketLowerCalendarModel();
    /**
     * Taken from CalendarCache in handleIntent; its date ranges, excluded-date strings and
     * priceList drive the whole grid.
     */
    private AldaTraCalendarModel killCalendar;

    /**
     * Starts the screen with no extras, so the caller must fill CalendarCache.killCalendar first
     * or handleIntent finishes at once.
     */
    public static void start(Activity activity) {
        IntentUtils2.startActivity(activity, KillLowerCalendarActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_kill_lower_calendar;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void handleIntent(Intent intent) {
        pageName = "MS2";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.select_date));
        // Pixel size of one header cell; scrollToOffset uses the same 60dp as its step, so the two
        // values must stay equal for the headers to line up with the body.
        int DEFALUT_WIDTH = DensityUtils2.dpToPx(60.0F);
        DeviceUtils.getRealScreenWidth(this);
        killCalendar = CalendarCache.killCalendar;
        // No cached calendar means there is nothing to show, so the screen closes before any view
        // is set up.
        if (killCalendar == null) {
            finish();
            return;
        }

        String beginGoDate = StringUtils2.toSafeString(killCalendar.GO_TRAVEL_BEGIN_DATE);
        String endGoDate = StringUtils2.toSafeString(killCalendar.GO_TRAVEL_END_DATE);
        String beginBackDate = StringUtils2.toSafeString(killCalendar.BACK_TRAVEL_BEGIN_DATE);
        String endBackDate = StringUtils2.toSafeString(killCalendar.BACK_TRAVEL_END_DATE);
        // Each range holds one TicketCalendarModel per day, and refreshSelection reads element 0
        // of both, so neither range may be empty.
        goDates = DateUtils.buildDateModelRange(beginGoDate, endGoDate);
        backDates = DateUtils.buildDateModelRange(beginBackDate, endBackDate);

        // With blank dates nothing is marked as chosen. Here the call copies priceList into
        // priceModels and gives cells whose go or back date is excluded the value "4". notify is
        // false because the adapter does not exist yet.
        refreshSelection("", "", false);

        // Takes the column count, the cell size and the screen height minus one header cell.
        CardLayoutManager layoutManager = new CardLayoutManager(goDates.size(), DEFALUT_WIDTH,
                DeviceUtils.getScreenHeight(this) - DEFALUT_WIDTH);

        section_list.setHasFixedSize(true);
        //关闭列表change刷新动画
        ((SimpleItemAnimator) section_list.getItemAnimator()).setSupportsChangeAnimations(false);
        section_list.getItemAnimator().setChangeDuration(0);
        section_list.setItemAnimator(null);
        section_list.setLayoutManager(layoutManager);
        // The adapter shares the priceModels list, so later rowColSelect changes show once
        // notifyItemChanged is called.
        priceAdapter = new CalendarPriceAdapter(this, priceModels, goDates.size());
        priceAdapter.setShowUnavailablePrice(false);
        section_list.setAdapter(priceAdapter);
        priceAdapter.setPriceSelectListener(this);

        rv_left.setLayoutManager(new LinearLayoutManager(this));
        backDateAdapter = new DateAdapter(backDates, this);
        rv_left.setAdapter(backDateAdapter);

        LinearLayoutManager topLayoutManager = new LinearLayoutManager(this);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_top.setLayoutManager(topLayoutManager);
        goDateAdapter = new DateAdapter(goDates, this);
        rv_top.setAdapter(goDateAdapter);

        section_list.addOnScrollListener(sectionScrollListener);
        rv_left.addOnScrollListener(leftScrollListener);
        rv_top.addOnScrollListener(topScrollListener);

        // The touch handlers only flip touching/syncScroll and return false, so RecyclerView still
        // handles the drag. Touching the body makes it lead; touching a header makes that header
        // lead.
        section_list.setOnTouchListener((v, event) -> onSectionListTouch(v, event));
        rv_left.setOnTouchListener((v, event) -> onLeftListTouch(v, event));
        rv_top.setOnTouchListener((v, event) -> onTopListTouch(v, event));
    }

    /**
     * Marks the selection for a go/back pair. If the dates compare as 1, it shows an alert and
     * returns with nothing changed. Otherwise cells get "2" for the chosen cell, "1" for cells
     * sharing its row or column and "0" for the rest, while "3" and "4" are left alone. Headers
     * get "4" for excluded days, "1" for the chosen day and "0" otherwise.
     */
    private void refreshSelection(String selectedGoDate, String selectedBackDate, boolean notify) {
        if (TextHelper.isBlankOrNull(selectedGoDate) || TextHelper.isBlankOrNull(selectedBackDate)) {
        } else if (DateUtils.compareDayStrings(selectedGoDate, selectedBackDate) == 1) {
            DialogUtils.showAlertMessage(this, getString(R.string.return_date_error));
            return;
        } else {
            selectedModel.go = selectedGoDate;
            selectedModel.back = selectedBackDate;
            String goWeek = DateUtils.formatDateWithWeekday(this, selectedGoDate);
            String backWeek = DateUtils.formatDateWithWeekday(this, selectedBackDate);
            tv_travel_date_week.setText(String.format(getString(R.string.travel_date_contain_week), goWeek, backWeek));
        }

        String frontDate = StringUtils2.toSafeString(goDates.get(0).date);
        String backDate = StringUtils2.toSafeString(backDates.get(0).date);

        // Grid coordinates are day offsets from the first header date. A go date two days after
        // the first outbound day gives xPosition 2; a back date three days after the first return
        // day gives yPosition 3.
        int xPosition = DateUtils.daysBetween(frontDate, selectedGoDate);
        int yPosition = DateUtils.daysBetween(backDate, selectedBackDate);

        // Row-major index: with 7 outbound days and the offsets above, position = 7 * 3 + 2 = 23.
        int position = goDates.size() * yPosition + xPosition;
        // Each exclusion list is one string checked with contains, so a date counts as excluded
        // whenever its text appears anywhere in that string.
        String GO_EXCEPT_TRAVEL_DATE = StringUtils2.toSafeString(killCalendar.GO_EXCEPT_TRAVEL_DATE);
        String BACK_EXCEPT_TRAVEL_DATE = StringUtils2.toSafeString(killCalendar.BACK_EXCEPT_TRAVEL_DATE);
        /**
         * 有票价的时候执行
         */
        if (priceModels != null && priceModels.size() > 0) {
            for (int i = 0; i < priceModels.size(); i++) {
                TicketLowerCalendarModel model = priceModels.get(i);
                String selectType = StringUtils2.toSafeString(model.rowColSelect);
                // "4" marks cells with an excluded date (set in the else branch below); these and
                // "3" are fixed states that a selection never overwrites.
                if ("3".equals(selectType) || "4".equals(selectType)) {
                    continue;
                }
                // When notifying, every previously marked cell is reset first so the old
                // row/column highlight clears; the branches below then re-mark and notify the
                // cells that need it.
                if (notify && !"0".equals(selectType)) {
                    model.rowColSelect = "0";
                    priceAdapter.notifyItemChanged(i);
                }
                if (position == i) {
                    model.rowColSelect = "2";
                    if (notify) {
                        priceAdapter.notifyItemChanged(i);
                    }
                } else if (yPosition == i / goDates.size() || xPosition == i % goDates.size()) {
                    model.rowColSelect = "1";
                    if (notify) {
                        priceAdapter.notifyItemChanged(i);
                    }
                } else {
                    // Needs no notify: the cell was either already "0" or was reset and notified
                    // above.
                    model.rowColSelect = "0";
                }
            }
        } else {//priceModels集合没有数据的时候，从killCalendar.priceList中取数据
            List<TicketLowerCalendarModel> prices = killCalendar.priceList;
            if (prices != null) {
                // clear/addAll keep the same list instance that priceAdapter is built with,
                // instead of swapping in the cached list.
                priceModels.clear();
                priceModels.addAll(prices);
            }
            if (priceModels.size() > 0) {//有数据可以显示
                for (int i = 0; i < priceModels.size(); i++) {
                    TicketLowerCalendarModel model = priceModels.get(i);
                    String go = StringUtils2.toSafeString(model.go);
                    String back = StringUtils2.toSafeString(model.back);
                    // A cell is usable only if neither its go nor its back date is excluded;
                    // otherwise it gets "4", and later passes skip it.
                    boolean flag = !GO_EXCEPT_TRAVEL_DATE.contains(go) && !BACK_EXCEPT_TRAVEL_DATE.contains(back);
                    model.rowColSelect = flag ? "0" : "4";
                }
            }
        }
        /**
         * 去程日期
         */
        for (int i = 0; i < goDates.size(); i++) {
            TicketCalendarModel model = goDates.get(i);
            String go = StringUtils2.toSafeString(model.date);
            // Excluded days take "4" before the selection is checked, so they are never marked as
            // chosen; the chosen day gets "1" only when a go date was passed in.
            if (GO_EXCEPT_TRAVEL_DATE.contains(go)) {
                model.isSelect = "4";
            } else if (i == xPosition && !TextHelper.isBlankOrNull(selectedGoDate)) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }
        /**
         * 返程日期
         */
        for (int i = 0; i < backDates.size(); i++) {
            TicketCalendarModel model = backDates.get(i);
            String back = StringUtils2.toSafeString(model.date);
            // Same rule as the outbound loop, applied to return days and yPosition.
            if (BACK_EXCEPT_TRAVEL_DATE.contains(back)) {
                model.isSelect = "4";
            } else if (i == yPosition && !TextHelper.isBlankOrNull(selectedBackDate)) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }
    }

    /**
     * Running pixel offsets of the body, summed from scroll deltas; the headers are positioned
     * from these sums, not read back from the body.
     */
    private int totalScrollX = 0;
    private int totalScrollY = 0;

    /**
     * Turns a pixel offset into an item index and remainder for a header of 60dp items. If 60dp is
     * 180px and the offset is 400, position = 2 and lastOffset = 40, so item 2 starts 40px before
     * the list edge.
     */
    private void scrollToOffset(int totalOffset, RecyclerView recyclerView) {
        int height = DensityUtils2.dpToPx(60.0F);
        int has = 0;
        int position = has + (totalOffset / height);
        int lastOffset = totalOffset % height;

        LinearLayoutManager manger = (LinearLayoutManager) recyclerView.getLayoutManager();
        manger.scrollToPositionWithOffset(position, -lastOffset);
    }

    /**
     * touching means a header is being dragged and its scrolls are pushed to the body. syncScroll
     * means the body leads and its scrolls are copied to both headers. The touch handlers always
     * set the two opposite, so only one direction runs and the lists never feed back into each
     * other.
     */
    private boolean touching = false;
    private boolean syncScroll = true;
    private RecyclerView.OnScrollListener sectionScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // RecyclerView reports zero deltas after layout passes; skipping them avoids
            // repositioning the headers for nothing.
            if (dx == 0 && dy == 0) {
                return;
            }
            // Headers are moved to absolute positions from the running totals rather than by
            // dx/dy, so they cannot drift from the body.
            if (syncScroll) {
                totalScrollX += dx;
                totalScrollY += dy;
                scrollToOffset(totalScrollX, rv_top);
                scrollToOffset(totalScrollY, rv_left);
            }

        }
    };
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
            // Only a drag that began on this header is forwarded; scrolls caused by scrollToOffset
            // arrive with touching false and stop here. The total is updated here because the
            // body's listener does not count while syncScroll is false.
            if (touching) {
                totalScrollY += dy;
                section_list.scrollBy(0, dy);
            }
        }
    };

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
            // Horizontal twin of the left header: forwards dx to the body and keeps totalScrollX
            // in step.
            if (touching) {
                totalScrollX += dx;
                section_list.scrollBy(dx, 0);
            }
        }
    };

    private boolean onSectionListTouch(View v, MotionEvent event) {
        syncScroll = true;
        touching = false;
        return false;
    }

    private boolean onLeftListTouch(View v, MotionEvent event) {
        touching = true;
        syncScroll = false;
        return false;
    }

    private boolean onTopListTouch(View v, MotionEvent event) {
        touching = true;
        syncScroll = false;
        return false;
    }

    /**
     * Called by CalendarPriceAdapter with the cell index and its row and column. It shows the
     * cell's price ("--" is shown without the currency unit) and dates, re-marks both header lists
     * by the same rules as refreshSelection, hands them back to their adapters and enables
     * confirm. rowColSelect is not changed here.
     */
    @Override
    public void onPriceSelected(int position, int yPosition, int xPosition) {

        // Index follows the row-major layout, so it matches yPosition * goDates.size() +
        // xPosition.
        selectedModel = priceModels.get(position);
        String price = StringUtils2.toSafeString(selectedModel.price);
        if ("--".equals(price)) {
            tv_travel_price.setText("--");
        } else {
            tv_travel_price.setText(getString(R.string.unit_Yuan) + price);
        }
        String go = StringUtils2.toSafeString(selectedModel.go);
        String back = StringUtils2.toSafeString(selectedModel.back);
        String goWeek = DateUtils.formatDateWithWeekday(this, go);
        String backWeek = DateUtils.formatDateWithWeekday(this, back);
        tv_travel_date_week.setText(String.format(getString(R.string.travel_date_contain_week), goWeek, backWeek));
        /**
         * 去程日期
         */
        String GO_EXCEPT_TRAVEL_DATE = StringUtils2.toSafeString(killCalendar.GO_EXCEPT_TRAVEL_DATE);
        String BACK_EXCEPT_TRAVEL_DATE = StringUtils2.toSafeString(killCalendar.BACK_EXCEPT_TRAVEL_DATE);
        for (int i = 0; i < goDates.size(); i++) {
            TicketCalendarModel model = goDates.get(i);
            String go2 = StringUtils2.toSafeString(model.date);
            if (GO_EXCEPT_TRAVEL_DATE.contains(go2)) {
                model.isSelect = "4";
            } else if (xPosition == i) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }

        /**
         * 返程日期
         */
        for (int i = 0; i < backDates.size(); i++) {
            TicketCalendarModel model = backDates.get(i);
            String back2 = StringUtils2.toSafeString(model.date);
            if (BACK_EXCEPT_TRAVEL_DATE.contains(back2)) {
                model.isSelect = "4";
            } else if (yPosition == i) {
                model.isSelect = "1";
            } else {
                model.isSelect = "0";
            }
        }

        // Header models were changed in place; setDates passes them back to each adapter.
        backDateAdapter.setDates(backDates);
        goDateAdapter.setDates(goDates);
        tv_confirm.setEnabled(true);
    }

    /**
     * Checks the stored pair again before leaving: a pair comparing as 1 shows the alert and the
     * screen stays open. The exit hook must run on every path, which is why it is called before
     * the early return too.
     */
    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_confirm) {
            String go = StringUtils2.toSafeString(selectedModel.go);
            String back = StringUtils2.toSafeString(selectedModel.back);
            if (DateUtils.compareDayStrings(go, back) == 1) {
                DialogUtils.showAlertMessage(this, getString(R.string.return_date_error));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            confirmSelection(go, back);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Navigation receives the whole cached calendar plus the chosen days; finishing afterwards
     * lets onDestroy drop the cache.
     */
    private void confirmSelection(String go, String back) {
        KillCalendarNavigator.navigate(this,killCalendar,go,back);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the cache once the screen is closed means a later start without a fresh
        // calendar closes at once; a screen recreated after a rotation still reads it.
        if (isFinishing()) CalendarCache.killCalendar = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base activity's setup falls inside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides only wrap the superclass call in monitoring hooks; behaviour is
     * otherwise the base activity's.
     */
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
