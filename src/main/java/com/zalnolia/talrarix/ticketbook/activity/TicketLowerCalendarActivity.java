/*
 * Shows round-trip fares as a grid, with outbound dates in a header row above it and return dates
 * in a header column beside it. handleIntent builds both date lists and a "--" cell for each pair,
 * marks the dates passed in, and sets up the three lists; refreshData then asks the presenter,
 * whose fares reach showLowerCalendar and are placed by day distance. Scroll offsets and two touch
 * flags keep the grid and headers in step. A tapped cell sets the price, date line and headers and
 * enables confirm, which returns that cell.
 */
package com.zalnolia.talrarix.ticketbook.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.ticketbook.adapter.CalendarPriceAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.DateAdapter;
import com.zalnolia.talrarix.ticketbook.calendar.CardLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.input.LowerCalendarView;
import app.ticket.presenter.LowerCalendarPresenter;
import app.ticket2.TicketBookHelper;

/**
 * Round-trip low-price calendar of the flight list. Outbound dates are the columns and return
 * dates the rows; the chosen cell goes back to the caller as "lowerPriceInfo".
 */
@NBSInstrumented
public class TicketLowerCalendarActivity extends MvpBaseActivity<LowerCalendarPresenter> implements LowerCalendarView, CalendarPriceAdapter.PriceSelectListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.rv_top)//去程日期
            RecyclerView rv_top;
    @BindView(R.id.rv_left)//返程日期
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
     * Flat, row by row: the cell for return index y and outbound index x is at goDates.size() * y
     * + x, e.g. 2 * 30 + 5 = 65 with 30 outbound dates.
     */
    private List<TicketLowerCalendarModel> priceModels = new ArrayList<>();
    /**
     * Header lists; their sizes fix the grid's columns and rows, and the day-distance lookups
     * below expect each to run one day per item from index 0.
     */
    private List<TicketCalendarModel> goDates = new ArrayList<>();
    private List<TicketCalendarModel> backDates = new ArrayList<>();
    private DateAdapter goDateAdapter;
    private DateAdapter backDateAdapter;
    private CalendarPriceAdapter priceAdapter;

    /**
     * Replaced when refreshSelection finds the passed dates in the grid and on each tap; confirm
     * returns whatever it holds.
     */
    private TicketLowerCalendarModel selectedModel = new TicketLowerCalendarModel();

    /**
     * The bundle is the flight list's search bundle: startDate, backDate, departCityCode and
     * arriveCityCode are read from it. The result comes back under requestCode.
     */
    public static void start(Activity activity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, TicketLowerCalendarActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_lower_calendar;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.select_round_trip_date));
        // One header item is 60dp; scrollToOffset splits offsets by the same value, so the two
        // must stay equal.
        int DEFALUT_WIDTH = DensityUtils2.dpToPx(60.0F);
        String startDate = StringUtils2.toSafeString(intent.getStringExtra("startDate"));
        String backDate = StringUtils2.toSafeString(intent.getStringExtra("backDate"));
        // 30 days around each chosen date, kept within today and one year ahead.
        goDates = TicketBookHelper.buildMonthCalendar(startDate);
        backDates = TicketBookHelper.buildMonthCalendar(backDate);
        // Cells must exist before refreshSelection marks them, so this comes first.
        buildPriceGrid();
        // The adapter does not exist yet, so nothing is notified.
        refreshSelection(startDate, backDate, false);

        // Given the column count, as the price adapter is, and the screen height less one header
        // size.
        CardLayoutManager layoutManager = new CardLayoutManager(goDates.size(), DEFALUT_WIDTH,
                DeviceUtils.getScreenHeight(this) - DEFALUT_WIDTH);
        section_list.setHasFixedSize(true);
        // Without an item animator, re-marked cells redraw at once.
        section_list.setItemAnimator(null);
        section_list.setLayoutManager(layoutManager);
        priceAdapter = new CalendarPriceAdapter(this, priceModels, goDates.size());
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

        // Each list both reports its scroll and follows the others; the touch flags below decide
        // which side leads.
        section_list.addOnScrollListener(sectionScrollListener);
        rv_left.addOnScrollListener(leftScrollListener);
        rv_top.addOnScrollListener(topScrollListener);
        section_list.setOnTouchListener((v, event) -> onSectionListTouch(v, event));
        rv_left.setOnTouchListener((v, event) -> onHeaderTouch(v, event));
        rv_top.setOnTouchListener((v, event) -> onHeaderTouch(v, event));

        // Attached by onViewsReady; the query runs from refreshData.
        presenter = new LowerCalendarPresenter();
    }

    /**
     * Sends both city codes and both dates from the start bundle, with rtType always "1"; the
     * answer comes back through showLowerCalendar.
     */
    @Override
    protected void refreshData() {
        Intent intent = getIntent();
        Map<String, Object> params = new HashMap<>();
        params.put("org", StringUtils2.toSafeString(intent.getStringExtra("departCityCode")));
        params.put("dst", StringUtils2.toSafeString(intent.getStringExtra("arriveCityCode")));
        params.put("date", StringUtils2.toSafeString(intent.getStringExtra("startDate")));
        params.put("backDate", StringUtils2.toSafeString(intent.getStringExtra("backDate")));
        params.put("rtType", "1");
        presenter.queryLowerCalendar(params);
    }

    /**
     * One cell per return row and outbound column, row by row, each priced "--" until the query
     * answers.
     */
    private void buildPriceGrid() {
        // Cleared first, so a second call rebuilds the grid rather than appending to it.
        priceModels.clear();
        for (TicketCalendarModel back : backDates) {
            for (TicketCalendarModel go : goDates) {
                TicketLowerCalendarModel model = new TicketLowerCalendarModel(go.date, "--");
                model.back = back.date;
                // Cells start unmarked; "3" and "4", which refreshSelection leaves alone, are
                // never set in this class.
                model.rowColSelect = "0";
                priceModels.add(model);
            }
        }
    }

    /**
     * Each answered price is put into the cell of its outbound and return date; dates outside the
     * shown range are skipped.
     */
    @Override
    public void showLowerCalendar(List<TicketLowerCalendarModel> calendars) {
        // Besides a missing answer, empty headers end here, which also keeps the get(0) calls
        // below from failing.
        if (calendars == null || goDates.isEmpty() || backDates.isEmpty()) {
            return;
        }
        String firstGo = StringUtils2.toSafeString(goDates.get(0).date);
        String firstBack = StringUtils2.toSafeString(backDates.get(0).date);
        for (TicketLowerCalendarModel calendar : calendars) {
            // Column and row are day distances from the first header dates: a fare 5 days after
            // the first outbound date and 2 days after the first return date goes to index
            // goDates.size() * 2 + 5.
            int x = DateUtils.daysBetween(firstGo, StringUtils2.toSafeString(calendar.go));
            int y = DateUtils.daysBetween(firstBack, StringUtils2.toSafeString(calendar.back));
            // Fares outside the grid are dropped instead of indexing past it.
            if (x < 0 || x >= goDates.size() || y < 0 || y >= backDates.size()) {
                continue;
            }
            TicketLowerCalendarModel cell = priceModels.get(goDates.size() * y + x);
            cell.price = calendar.price;
            cell.type = calendar.type;
        }
        // One redraw after all fares are placed.
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the cell of the given dates with "2", its row and column with "1", and the two headers.
     */
    private void refreshSelection(String selectedGoDate, String selectedBackDate, boolean notify) {
        // Blank dates or empty headers leave all marks and the date line as they were.
        if (TextHelper.isBlankOrNull(selectedGoDate) || TextHelper.isBlankOrNull(selectedBackDate)
                || goDates.isEmpty() || backDates.isEmpty()) {
            return;
        }
        // A result of 1 is treated as outbound after return: the alert shows and nothing is
        // marked.
        if (DateUtils.compareDayStrings(selectedGoDate, selectedBackDate) == 1) {
            DialogUtils.showAlertMessage(this, getString(R.string.return_date_error));
            return;
        }
        String goWeek = DateUtils.formatDateWithWeekday(this, selectedGoDate);
        String backWeek = DateUtils.formatDateWithWeekday(this, selectedBackDate);
        tv_travel_date_week.setText(String.format(getString(R.string.travel_date_contain_week), goWeek, backWeek));

        // Not range-checked: if a date lies outside its list, no index equals position, so no cell
        // gets "2" and selectedModel keeps its value.
        int xPosition = DateUtils.daysBetween(StringUtils2.toSafeString(goDates.get(0).date), selectedGoDate);
        int yPosition = DateUtils.daysBetween(StringUtils2.toSafeString(backDates.get(0).date), selectedBackDate);
        int position = goDates.size() * yPosition + xPosition;
        for (int i = 0; i < priceModels.size(); i++) {
            TicketLowerCalendarModel model = priceModels.get(i);
            String selectType = StringUtils2.toSafeString(model.rowColSelect);
            // Cells marked "3" or "4" keep their mark and are skipped here, so refreshSelection
            // never selects them.
            if ("3".equals(selectType) || "4".equals(selectType)) {
                continue;
            }
            if (position == i) {
                model.rowColSelect = "2";
                selectedModel = model;
            } else if (yPosition == i / goDates.size() || xPosition == i % goDates.size()) {
                model.rowColSelect = "1";
            } else {
                model.rowColSelect = "0";
            }
        }
        // Headers are marked even without notify, but the date adapters are not told here.
        markHeaders(xPosition, yPosition);
        if (notify) {
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets isSelect "1" on the header at each index and "0" on the rest; an index outside a list
     * leaves that list all "0".
     */
    private void markHeaders(int xPosition, int yPosition) {
        for (int i = 0; i < goDates.size(); i++) {
            goDates.get(i).isSelect = i == xPosition ? "1" : "0";
        }
        for (int i = 0; i < backDates.size(); i++) {
            backDates.get(i).isSelect = i == yPosition ? "1" : "0";
        }
    }

    /**
     * Pixel offset of the grid along each axis; the headers are placed from it.
     */
    private int totalScrollX = 0;
    private int totalScrollY = 0;
    /**
     * True after a header is touched: header scrolls then move the grid.
     */
    private boolean touching = false;
    /**
     * True after the grid is touched, and at start: grid scrolls then move the headers. Each touch
     * sets the two flags opposite, so the following side's scrolls are not sent back to the
     * leader.
     */
    private boolean syncScroll = true;

    /**
     * Every header item is 60dp wide, so the offset splits into an item index and a remainder.
     */
    private void scrollToOffset(int totalOffset, RecyclerView recyclerView) {
        // The same 60dp is used for both headers. E.g. at 3x density (180px), an offset of 400px
        // is item 2 moved back by 40px.
        int height = DensityUtils2.dpToPx(60.0F);
        int position = totalOffset / height;
        int lastOffset = totalOffset % height;
        LinearLayoutManager manger = (LinearLayoutManager) recyclerView.getLayoutManager();
        manger.scrollToPositionWithOffset(position, -lastOffset);
    }

    private RecyclerView.OnScrollListener sectionScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Layout passes can report zero deltas; they change nothing.
            if (dx == 0 && dy == 0) {
                return;
            }
            // While a header leads, the grid's own scrollBy calls arrive here too and are skipped,
            // so the offsets are not counted twice.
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
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The offset is counted here, as the grid listener skips it while a header leads.
            if (dy != 0 && touching) {
                totalScrollY += dy;
                section_list.scrollBy(0, dy);
            }
        }
    };

    private RecyclerView.OnScrollListener topScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Same for the outbound header along x.
            if (dx != 0 && touching) {
                totalScrollX += dx;
                section_list.scrollBy(dx, 0);
            }
        }
    };

    /**
     * Returns false, so the grid still handles the touch; it only makes the grid the leader.
     */
    private boolean onSectionListTouch(View v, MotionEvent event) {
        syncScroll = true;
        touching = false;
        return false;
    }

    /**
     * Returns false as well; a touch on either header makes the headers lead.
     */
    private boolean onHeaderTouch(View v, MotionEvent event) {
        touching = true;
        syncScroll = false;
        return false;
    }

    /**
     * position indexes priceModels, and yPosition and xPosition are its row and column for the
     * headers. This marks no cells itself and does not check the date order; confirm does that.
     */
    @Override
    public void onPriceSelected(int position, int yPosition, int xPosition) {
        selectedModel = priceModels.get(position);
        String price = StringUtils2.toSafeString(selectedModel.price);
        // "--" is shown as is; a price gets the currency unit.
        if ("--".equals(price)) {
            tv_travel_price.setText("--");
        } else {
            tv_travel_price.setText(getString(R.string.unit_Yuan) + price);
        }
        String goWeek = DateUtils.formatDateWithWeekday(this, StringUtils2.toSafeString(selectedModel.go));
        String backWeek = DateUtils.formatDateWithWeekday(this, StringUtils2.toSafeString(selectedModel.back));
        tv_travel_date_week.setText(String.format(getString(R.string.travel_date_contain_week), goWeek, backWeek));
        markHeaders(xPosition, yPosition);
        // The re-marked header lists are passed to their adapters.
        backDateAdapter.setDates(backDates);
        goDateAdapter.setDates(goDates);
        tv_confirm.setEnabled(true);
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        // Every exit calls the exit hook, the early return after the alert too, so enter and exit
        // stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_confirm) {
            String go = StringUtils2.toSafeString(selectedModel.go);
            String back = StringUtils2.toSafeString(selectedModel.back);
            // Same order check as refreshSelection, because a tap does not run one.
            if (DateUtils.compareDayStrings(go, back) == 1) {
                DialogUtils.showAlertMessage(this, getString(R.string.return_date_error));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // TicketBookFlightActivity reads the dates from "lowerPriceInfo".
            Intent data = new Intent();
            data.putExtra("lowerPriceInfo", (Serializable) selectedModel);
            // Leaving by back instead returns RESULT_CANCELED with no data.
            setResult(RESULT_OK, data);
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * This and the following lifecycle overrides only wrap the super call with tracing hooks and
     * change no screen state.
     */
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

    /**
     * Only the stop hook runs, and it runs before super.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
