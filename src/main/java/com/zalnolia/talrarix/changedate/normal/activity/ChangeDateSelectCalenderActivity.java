/*
 * Lets the user pick a new travel date for one ticket coupon, or a pair of dates across coupons 0
 * and 1, during a date change, and writes each pick into the shared travelModel. A caller starts
 * it through startForResult or startWithRevalidation, and handleIntent reads those extras. It then
 * either uses the supplied revalidation model at once or asks the presenter for one, which arrives
 * through onRevalidationLoaded. That callback builds a range calendar when passengerCount is above
 * 1, but only after ChangeDateFlow.confirmContinue calls back; otherwise it builds a single-date
 * calendar for segmentIndex. A pick past the lifetime tier end date with tier flag "Y" is held
 * behind a confirm dialog. Submit either opens flight selection (firstLoad) or returns the date to
 * the caller.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.service.Action;
import app.util.CalendarDateUtils;
import app.util.DateUtils;
import app.changedate2.ChangeDateFlow;
import app.ticket.changedate.ChangeDateRevalidatePresenter;
import app.analytics.changedate.ChangeDateTracker;
import contract.ChangeDateRevalidateView;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.RangeCalendarAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycleview.MonthDecoration;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.obterix.adapter.CalendarAdapter;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import calendar.ToggleCalendarView;
import calendar.DefaultRangeCalendarView;

/**
 * View fields below are filled by ChangeDateSelectCalenderActivity_ViewBinding and set back to
 * null by its unbind, so they are usable only while that binding is live.
 */
@NBSInstrumented
public class ChangeDateSelectCalenderActivity extends MvpBaseActivity<ChangeDateRevalidatePresenter>

        implements ChangeDateRevalidateView {
    @BindView(R.id.tv_toolbar_title)

    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)

    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)

    public ImageView iv_toolbar_back;
    @BindView(R.id.ll_chenge_date_bottom)

    View ll_chenge_date_bottom;
    @BindView(R.id.recycler_view_change_date_calender)

    RecyclerView recycler_view_change_date_calender;
    @BindView(R.id.cl_change_date_trip_two)

    View cl_change_date_trip_two;
    @BindView(R.id.line_change_date_to)

    View line_change_date_to;
    @BindView(R.id.line_change_date_from)

    View line_change_date_from;
    @BindView(R.id.btn_change_date_submit)

    Button btn_change_date_submit;
    @BindView(R.id.tv_change_date_from_date)

    TextView tv_change_date_from_date;
    @BindView(R.id.tv_change_date_to_date)

    TextView tv_change_date_to_date;
    @BindView(R.id.tv_to_desc)

    TextView tv_to_desc;
    @BindView(R.id.tv_from_desc)

    TextView tv_from_desc;
    @BindView(R.id.tv_cheange_date_from_tag)

    TextView tv_cheange_date_from_tag;
    @BindView(R.id.tv_change_date_from_date_tag)

    TextView tv_change_date_from_date_tag;
    @BindView(R.id.tv_toolbar_title_small)

    AirTextView tv_toolbar_title_small;
    @BindView(R.id.tv_change_date_calender_hint)
    TextView tv_change_date_calender_hint;
    /**
     * Shared mutable state: every date pick is stored as a coupon change date here, and submit and
     * setResult read it back from here rather than from the calendar views.
     */
    private ChangeDateTravelModel travelModel;
    /**
     * Assigned only in onRevalidationLoaded; showTips and the first-load submit path read it, so
     * it stays null until that callback has run.
     */
    private ChangeDateRevalidationModel revalidationModel;
    /**
     * Read from the "size" extra (default 1); a value above 1 switches to the two-coupon range
     * calendar.
     */
    private int passengerCount;
    /**
     * When true, the bottom bar is shown, a single pick keeps the activity open, and submit moves
     * on to flight selection; when false, a single pick returns the date to the caller at once.
     */
    private boolean firstLoad;
    /**
     * Index into the coupon list for single-date mode; range mode ignores it and always works on
     * coupons 0 and 1.
     */
    private int segmentIndex;

    /**
     * Packs the extras that handleIntent reads under the same keys, with request code 123. With no
     * "revalidationModel" extra, the screen fetches that model through the presenter.
     */
    public static void startForResult(Activity activity, ChangeDateTravelModel model, int passengerCount,
                                      int segmentIndex, boolean isFirstLoad) {
        Intent intent = new Intent(activity, ChangeDateSelectCalenderActivity.class);
        intent.putExtra("index", segmentIndex)
                .putExtra("model", model)
                .putExtra("size", passengerCount)
                .putExtra("firstLoad", isFirstLoad);
        activity.startActivityForResult(intent, 123);
    }

    /**
     * Same as startForResult but also passes the revalidation model, so handleIntent calls
     * onRevalidationLoaded directly and skips the presenter request.
     */
    public static void startWithRevalidation(Activity activity, ChangeDateTravelModel model,
                                             ChangeDateRevalidationModel revalModel, int passengerCount,
                                             int segmentIndex, boolean isFirstLoad) {
        Intent intent = new Intent(activity, ChangeDateSelectCalenderActivity.class);
        intent.putExtra("index", segmentIndex)
                .putExtra("model", model)
                .putExtra("size", passengerCount)
                .putExtra("revalidationModel", revalModel)
                .putExtra("firstLoad", isFirstLoad);
        activity.startActivityForResult(intent, 123);
    }

    /**
     * Uses the coupon's departure date on first load and its change date otherwise, and also shows
     * or hides the bottom bar to match. It then searches monthModel.month linearly for the first
     * [year, month] pair equal to the target and scrolls the list there; if no pair matches, the
     * list stays where it is.
     */
    private void scrollToSelectedMonth(CalendarBaseMonthModel monthModel, boolean needToast) {
        int targetYear;
        int targetMonth;
        if (firstLoad) {
            ll_chenge_date_bottom.setVisibility(View.VISIBLE);
            CalendarBaseModel dep = CalendarModel.getInstance(
                    travelModel.getTicketCouponList().get(segmentIndex).getDepartureDate());
            targetYear = dep.getYear();
            targetMonth = dep.getMonth();
        } else {
            ll_chenge_date_bottom.setVisibility(View.GONE);
            CalendarBaseModel chg = CalendarModel.getInstance(
                    travelModel.getTicketCouponList().get(segmentIndex).getChangeDate());
            targetYear = chg.getYear();
            targetMonth = chg.getMonth();
        }
        // The toast is shown before the zero check, so it appears even when no scroll follows.
        if (needToast) {
            ToastUtils.showToast(getString(2131823742));
        }
        // A zero year or month is taken as having no usable date. The bottom-bar visibility set
        // above is kept, but no scroll happens.
        if (targetYear == 0 || targetMonth == 0) {
            return;
        }
        for (int i = 0; i < monthModel.month.size(); i++) {
            int[] yearMonth = monthModel.month.get(i);
            if (yearMonth[0] == targetYear && yearMonth[1] == targetMonth) {
                recycler_view_change_date_calender.scrollToPosition(i);
                break;
            }
        }
    }

    private void onRangeCalendarConfirmed(ChangeDateRevalidationModel revalidationModel) {
        setupRangeCalendar(revalidationModel);
    }

    /**
     * Stores start as coupon 0's change date and end as coupon 1's. When end is null, only the
     * first tap has landed: coupon 1's date and label are cleared and submit is disabled, so
     * submit is enabled only once both ends are set.
     */
    private void applyRangeSelection(CalendarBaseModel start, CalendarBaseModel end,
                                     RangeCalendarAdapter adapter) {
        line_change_date_from.setBackgroundColor(
                ContextCompat.getColor(this, 2131100065));
        travelModel.getTicketCouponList().get(0).setChangeDate(start.toPrice());
        tv_change_date_from_date.setText(start.toPrice());
        if (end == null) {
            ToastUtils.showToast(getString(2131823758));
            line_change_date_to.setBackgroundColor(
                    ContextCompat.getColor(this, 2131100245));
            btn_change_date_submit.setEnabled(false);
            tv_change_date_to_date.setText("");
            travelModel.getTicketCouponList().get(1).setChangeDate("");
        } else {
            line_change_date_to.setBackgroundColor(
                    ContextCompat.getColor(this, 2131100065));
            btn_change_date_submit.setEnabled(true);
            tv_change_date_to_date.setText(end.toPrice());
            travelModel.getTicketCouponList().get(1).setChangeDate(end.toPrice());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * On confirm, runs the deferred applyRangeSelection. On decline, whether or not end is null,
     * it sets the calendar start back to coupon 0's stored date and clears the end. The tap is
     * undone on screen, and the model keeps its previous dates.
     */
    private void confirmRangeEnd(Action action, CalendarBaseModel end,
                                 DefaultRangeCalendarView rangeCalendarView,
                                 RangeCalendarAdapter adapter, boolean confirmed) {
        if (confirmed) {
            action.run();
        } else {
            if (end == null) {
                rangeCalendarView.setStartDate(CalendarDateUtils.parseDate(
                        travelModel.getTicketCouponList().get(0).getChangeDate()));
                rangeCalendarView.setEndDate(null);
            } else {
                rangeCalendarView.setStartDate(CalendarDateUtils.parseDate(
                        travelModel.getTicketCouponList().get(0).getChangeDate()));
                rangeCalendarView.setEndDate(null);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The tier check uses end when present, otherwise start. For example, a first tap with end
     * null checks start.toPrice(); it asks for confirmation only when getIfTLevel() is "Y" and
     * compareDates returns 1 against getLifetimeTierEndDT().
     */
    private void onRangeDatesSelected(RangeCalendarAdapter adapter, ChangeDateRevalidationModel revalidationModel,
                                      DefaultRangeCalendarView rangeCalendarView,
                                      CalendarBaseModel start, CalendarBaseModel end) {
        // Held as an Action so the same update can run directly or later from the dialog callback.
        Action applyChange = () -> applyRangeSelection(start, end, adapter);
        String checkDate = end == null ? start.toPrice() : end.toPrice();
        if (StringUtils.isEqual(revalidationModel.getIfTLevel(), "Y")
                && DateUtils.compareDates(checkDate, revalidationModel.getLifetimeTierEndDT()) == 1) {
            ChangeDateFlow.showCancelConfirm(self(), confirmed -> {
                confirmRangeEnd(applyChange, end, rangeCalendarView, adapter, confirmed);
            });
        } else {
            applyChange.run();
        }
    }

    /**
     * The date is written to the coupon before branching, so the "date" extra returned on the
     * non-first-load path is the date just tapped.
     */
    private void onSingleDateSelected(CalendarBaseModel calendarBaseModel, CalendarAdapter adapter) {
        travelModel.getTicketCouponList().get(segmentIndex).setChangeDate(calendarBaseModel.toPrice());
        if (firstLoad) {
            line_change_date_from.setBackgroundColor(
                    ContextCompat.getColor(this, 2131100065));
            btn_change_date_submit.setEnabled(true);
            tv_change_date_from_date.setText(calendarBaseModel.toPrice());
            adapter.notifyDataSetChanged();
        } else {
            setResult(RESULT_OK, new Intent().putExtra("date",
                    travelModel.getTicketCouponList().get(segmentIndex).getChangeDate()));
            finish();
        }
    }

    /**
     * Decline resets the calendar to the coupon's stored change date. onSingleDateSelected has not
     * run yet, so that is still the previously chosen date, and the adapter redraws to drop the
     * tapped mark.
     */
    private void confirmLifetimeTier(Action applyChange, CalendarAdapter adapter, ToggleCalendarView calendarView,
                                     boolean confirmed) {
        if (confirmed) {
            applyChange.run();
        } else {
            calendarView.setSelectedDate(CalendarDateUtils.parseDate(
                    travelModel.getTicketCouponList().get(segmentIndex).getChangeDate()));
            adapter.notifyDataSetChanged();
        }
    }

    private void checkLifetimeTier(CalendarAdapter adapter, ChangeDateRevalidationModel revalidationModel,
                                   ToggleCalendarView calendarView, CalendarBaseModel calendarBaseModel) {
        // Deferred so that the dialog path and the direct path both reach onSingleDateSelected
        // through the same call.
        Action applyChange = () -> onSingleDateSelected(calendarBaseModel, adapter);
        // Confirm first when the tier flag is set and the date is past the tier end date
        if (StringUtils.isEqual(revalidationModel.getIfTLevel(), "Y")
                && DateUtils.compareDates(calendarBaseModel.toPrice(),
                revalidationModel.getLifetimeTierEndDT()) == 1) {
            ChangeDateFlow.showCancelConfirm(self(),
                    confirmed -> confirmLifetimeTier(applyChange, adapter, calendarView, confirmed));
        } else {
            applyChange.run();
        }
    }

    /**
     * Layout resource id that the base activity inflates for this screen.
     */
    @Override
    protected int getLayoutId4() {
        return 2131560670;
    }

    /**
     * Tracks the submit with the current toolbar title and model before branching. The first-load
     * path passes revalidationModel, which is set only after onRevalidationLoaded has run.
     */
    @OnClick(R.id.btn_change_date_submit)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_change_date_submit) {
            ChangeDateTracker.trackSubmit(tv_toolbar_title.getText().toString(), travelModel);
            if (firstLoad) {
                ChangeDateSelectFlightActivity.launch(this, segmentIndex, travelModel, revalidationModel);
            } else {
                setResult(RESULT_OK, new Intent().putExtra("date",
                        travelModel.getTicketCouponList().get(segmentIndex).getChangeDate()));
                finish();
            }
        }
    }

    /**
     * Order matters: firstLoad, travelModel, passengerCount and segmentIndex must be read before
     * the branch at the end, because onRevalidationLoaded can run synchronously from there and
     * uses all four.
     */
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "GQ2";
        ChangeDateTracker.trackPageShow(tv_toolbar_title.getText().toString());
        AnalyticsUtils.trackEvent("GAKEY10");
        tv_toolbar_title.setTag("TicketChangeDateCosePage_Click");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131821728));
        tv_toolbar_title_small.setText(getString(2131821770));
        tv_toolbar_title_small.setVisibility(View.VISIBLE);
        firstLoad = intent.getBooleanExtra("firstLoad", false);
        presenter = new ChangeDateRevalidatePresenter();
        presenter.attachView(this);
        travelModel = (ChangeDateTravelModel) intent.getSerializableExtra("model");
        passengerCount = intent.getIntExtra("size", 1);
        segmentIndex = intent.getIntExtra("index", 0);
        line_change_date_from.setBackgroundColor(ContextCompat.getColor(this, 2131100245));
        tv_from_desc.setText(travelModel.getTicketCouponList().get(segmentIndex).getFrom_city_desc()
                + "-" + travelModel.getTicketCouponList().get(segmentIndex).getTo_city_desc());
        // A model handed in by the caller skips the network round trip; otherwise the presenter
        // reports back later through onRevalidationLoaded.
        if (intent.hasExtra("revalidationModel")) {
            onRevalidationLoaded((ChangeDateRevalidationModel) intent.getSerializableExtra("revalidationModel"));
        } else {
            presenter.revalidateChangeDate(travelModel, segmentIndex);
        }
    }

    /**
     * Builds a month list from the revalidation begin date to its end date with no preselected
     * date, then marks any dates already stored on coupons 0 and 1. Submit is enabled here only if
     * coupon 1 already has a date. The listener is attached after the adapter exists because its
     * callback needs that adapter.
     */
    public void setupRangeCalendar(ChangeDateRevalidationModel revalidationModel) {
        ToastUtils.showToast(getString(2131823743));
        tv_cheange_date_from_tag.setText(getString(2131823288));
        tv_change_date_from_date_tag.setText(getString(2131823289));
        tv_to_desc.setText(travelModel.getTicketCouponList().get(1).getFrom_city_desc()
                + "-" + travelModel.getTicketCouponList().get(1).getTo_city_desc());
        cl_change_date_trip_two.setVisibility(View.VISIBLE);
        // Passes an empty select date, so range mode starts with no single preselected day.
        CalendarBaseMonthModel monthModel = CalendarBaseMonthModel.Companion.simpleMax("",
                CalendarModel.getInstance(revalidationModel.getEndDate(), 1),
                CalendarModel.getInstance(revalidationModel.getBeginDate()));

        DefaultRangeCalendarView rangeCalendarView = new DefaultRangeCalendarView(this,
                monthModel.max, monthModel.min, false);
        rangeCalendarView.setTicketTexts(getString(2131823288),
                getString(2131824192), getString(2131823291));
        if (!TextHelper.isEmpty(travelModel.getTicketCouponList().get(0).getChangeDate())) {
            line_change_date_from.setBackgroundColor(ContextCompat.getColor(this, 2131100065));
            tv_change_date_from_date.setText(travelModel.getTicketCouponList().get(0).getChangeDate());
            rangeCalendarView.selectDate(CalendarModel.getInstance(travelModel.getTicketCouponList().get(0).getChangeDate()));
        }
        if (!TextHelper.isEmpty(travelModel.getTicketCouponList().get(1).getChangeDate())) {
            line_change_date_to.setBackgroundColor(ContextCompat.getColor(this, 2131100065));
            btn_change_date_submit.setEnabled(true);
            tv_change_date_to_date.setText(travelModel.getTicketCouponList().get(1).getChangeDate());
            rangeCalendarView.selectDate(CalendarModel.getInstance(travelModel.getTicketCouponList().get(1).getChangeDate()));
        }
        RangeCalendarAdapter adapter = new RangeCalendarAdapter(monthModel.month, rangeCalendarView);
        rangeCalendarView.setOnSelectDateListener(
                (start, end) -> onRangeDatesSelected(adapter, revalidationModel, rangeCalendarView, start, end));
        // Runs after the listener is set and only when coupon 1 has no date, leaving the "to" line
        // in its unselected color.
        if (TextHelper.isEmpty(travelModel.getTicketCouponList().get(1).getChangeDate())) {
            line_change_date_to.setBackgroundColor(ContextCompat.getColor(this, 2131100245));
        }
        recycler_view_change_date_calender.addItemDecoration(new MonthDecoration(this, monthModel.month));
        recycler_view_change_date_calender.setAdapter(adapter);
        // Passes false because a toast was already shown at the top of this method.
        scrollToSelectedMonth(monthModel, false);
        onCalendarSetupDone();

    }

    /**
     * Empty hook, called at the end of range setup and at the end of single setup only on first
     * load.
     */
    public void onCalendarSetupDone() {

    }

    /**
     * Preselects the coupon's normalized change date and fills the month list between the
     * revalidation begin and end dates. Submit is enabled only if the coupon already carries a
     * change date, so a fresh pick is needed otherwise.
     */
    public void setupSingleCalendar(ChangeDateRevalidationModel revalidationModel) {
        tv_cheange_date_from_tag.setText("");
        tv_change_date_from_date_tag.setText(getString(2131821772));
        CalendarBaseMonthModel monthModel = CalendarBaseMonthModel.Companion.simpleMax(
                TextHelper.normalize(travelModel.getTicketCouponList().get(segmentIndex).getChangeDate()),
                CalendarModel.getInstance(revalidationModel.getEndDate(), 1),
                CalendarModel.getInstance(revalidationModel.getBeginDate()));
        ToggleCalendarView calendarView = new ToggleCalendarView(this, monthModel.max, monthModel.min);
        calendarView.setSelectedDate(CalendarDateUtils.parseDate(monthModel.selectDate));
        CalendarAdapter adapter = new CalendarAdapter(monthModel.month, calendarView);
        calendarView.setSelectDateChangedListener(calendarBaseModel ->
                checkLifetimeTier(adapter, revalidationModel, calendarView, calendarBaseModel));
        recycler_view_change_date_calender.addItemDecoration(new MonthDecoration(this, monthModel.month));
        recycler_view_change_date_calender.setAdapter(adapter);
        if (!TextHelper.isEmpty(travelModel.getTicketCouponList().get(segmentIndex).getChangeDate())) {
            line_change_date_from.setBackgroundColor(ContextCompat.getColor(this, 2131100065));
            btn_change_date_submit.setEnabled(true);
            tv_change_date_from_date.setText(travelModel.getTicketCouponList().get(segmentIndex).getChangeDate());
        }
        // Passes true, so the single-date screen always shows its toast, even when no scroll
        // follows.
        scrollToSelectedMonth(monthModel, true);
        if (firstLoad) {
            onCalendarSetupDone();
        }
    }

    /**
     * Intentionally empty; no UI change is tied to the presenter's load-finished signal here.
     */
    @Override
    public void onLoadFinished() {

    }

    /**
     * Copies the card number and level onto travelModel, and on first load also replaces its extra
     * coupon list with getFList(). The model is stored before branching so showTips and submit can
     * read it. In range mode the calendar appears only after confirmContinue calls back, but
     * showTips runs immediately either way.
     */
    @Override
    public void onRevalidationLoaded(ChangeDateRevalidationModel revalidationModel) {
        AnalyticsUtils.trackTiming("PageLoad_Timing", "客票变更", "PageLoad_Timing", "3_日期选择页", getElapsedSeconds());
        travelModel.setCard_no(revalidationModel.getCard_no());
        travelModel.setCard_level(revalidationModel.getCard_level());
        if (firstLoad) {
            travelModel.setMoreTicketCouponList(revalidationModel.getFList());
        }
        this.revalidationModel = revalidationModel;
        if (passengerCount > 1) {
            ChangeDateFlow.confirmContinue(this, revalidationModel, () -> onRangeCalendarConfirmed(revalidationModel));
        } else {
            setupSingleCalendar(revalidationModel);
        }
        showTips();
    }

    /**
     * Renders the tips as HTML. When they are empty, the hint's visibility is not touched.
     */
    public void showTips() {
        if (!TextHelper.isEmpty(revalidationModel.getTips())) {
            tv_change_date_calender_hint.setText(Html.fromHtml(revalidationModel.getTips()));
            tv_change_date_calender_hint.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Lifecycle overrides wrap each super call with tracing hooks: begin hooks run before super
     * and end hooks after it, so the measured span covers the base-class work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press, then defers fully to the base handling, whose return value is passed
     * through unchanged.
     */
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
