/*
 * Date-range picker screen. It reads a search model from the launching intent, preselects that
 * model's departure and arrival dates in a CalendarRangeSelector, and hands the chosen pair back
 * through setResult. The selector is shared with the recycler adapter, so each selection change
 * redraws the grid through notifyDataSetChanged in updateDateViews. When the selector reports a
 * start date with no end date, the presenter is asked for reminder data. That data arrives in
 * showSubmitResult and is stored on the selector as extras. A checkbox switches the selector's
 * range flag, and that flag is returned as "1" or "0".
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycleview.MonthDecoration;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;
import com.zalnolia.talrarix.personcenter.jalroza.adapter.JalroZaCalenderAdapter;

import app.jalroza.view.JalroZaInfoView;

import app.lowprice2.JalroZaPresenter;

import java.util.Map;

import app.calendar.CalendarRangeSelector;

@NBSInstrumented
public class JalroZaCalenderActivity extends MvpBaseActivity<JalroZaPresenter> implements JalroZaInfoView {
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.recycler_view_change_date_calender)
    RecyclerView recycler_view_change_date_calender;
    @BindView(R.id.btn_change_date_submit)
    Button btn_change_date_submit;
    @BindView(R.id.ll_chenge_date_bottom)
    View ll_chenge_date_bottom;
    @BindView(R.id.cb_low_reminder_near)
    CheckBox cb_low_reminder_near;
    @BindView(R.id.tv_change_date_from_date)
    TextView tv_change_date_from_date;
    @BindView(R.id.tv_from_desc)
    TextView tv_from_desc;

    /**
     * Single source of the selected start and end dates. The adapter, the labels, the submit
     * button and the result intent all read from this one instance.
     */
    private CalendarRangeSelector dateSelector;
    private JalroZaCalenderAdapter adapter;
    /**
     * Comes from the "searchModel" extra. Its dep_date, arr_date and near_date seed the initial
     * state, and the model itself is passed to every reminder query.
     */
    private JalroZaSearchModel searchModel;

    /**
     * Launches for a result with request code 1231, so the calling fragment's onActivityResult
     * receives dep_date, arr_date and isLowNearMap after a submit. The model travels as a
     * Serializable extra under "searchModel".
     */
    public static void start(Fragment fragment, JalroZaSearchModel searchModel) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), JalroZaCalenderActivity.class)
                .putExtra("searchModel", searchModel), 1231);
    }

    /**
     * Ignores both arguments and always reports the event as consumed.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created and attached here, before any queryReminder call further down
        // in this method.
        presenter = new JalroZaPresenter();
        presenter.attachView(this);
        searchModel = (JalroZaSearchModel) intent.getSerializableExtra("searchModel");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.select_flight_day));

        // One month list drives the selector bounds (max, min), the adapter rows and the month
        // decoration. This keeps adapter positions and decoration in step, and lets the scroll
        // search below use the same indices.
        CalendarBaseMonthModel dateItemList = CalendarBaseMonthModel.Companion.simpleMonth("", "",
                DateUtils.getCurrentDate(), 0, 12);
        dateSelector = new CalendarRangeSelector(this, dateItemList.max, dateItemList.min);
        dateSelector.setTicketTexts("", "", "");

        // the bottom bar swallows touches so they don't reach the calendar below
        ll_chenge_date_bottom.setOnTouchListener((v, event) -> consumeTouch(v, event));
        // Preselection needs both dates to be non-blank; a lone departure or arrival date is
        // ignored. Departure is passed to the selector first, then arrival.
        if (!StringUtils2.isBlankOrNull(searchModel.getDep_date()) &&
                !StringUtils2.isBlankOrNull(searchModel.getArr_date())) {
            dateSelector.selectDate(CalendarModel.getInstance(searchModel.getDep_date()));
            dateSelector.selectDate(CalendarModel.getInstance(searchModel.getArr_date()));
        }
        // The box is checked only when near_date equals "1"; null or any other value leaves it
        // unchecked. The flag is copied to the selector before the change listener is attached, so
        // this setChecked does not run onNearDateChanged.
        cb_low_reminder_near.setChecked("1".equals(searchModel.getNear_date()));
        dateSelector.setRangeEnabled(cb_low_reminder_near.isChecked());
        cb_low_reminder_near.setOnCheckedChangeListener((buttonView, isChecked) -> onNearDateChanged(buttonView, isChecked));
        // The footer is inflated without a parent and added below the month rows.
        adapter = new JalroZaCalenderAdapter(dateItemList.month, dateSelector);
        adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.view_ticket_info_calendar, null));
        recycler_view_change_date_calender.addItemDecoration(new MonthDecoration(this, dateItemList.month));
        recycler_view_change_date_calender.setAdapter(adapter);
        // Attached after the preselection above, so those selectDate calls do not reach
        // onDateRangeSelected. The initial state is applied by hand further down instead.
        dateSelector.setListener((fromCalendar, toCalendar) -> onDateRangeSelected(fromCalendar, toCalendar));
        recycler_view_change_date_calender.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state, dragging or settling, calls onCalendarScrolled, so a single
                // fling can call it more than once.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    onCalendarScrolled();   //手动滚动日历
                }
            }
        });
        presenter.triggerRefresh();
        if (dateSelector.getEndDate() != null) {
            btn_change_date_submit.setEnabled(true);
        }
        // Queries reminders for a preselected start date, whether or not an end date is also set.
        if (dateSelector.getStartDate() != null) {
            presenter.queryReminder(searchModel, dateSelector.getStartDate().toPrice());
        }
        // Must come after adapter is assigned, because updateDateViews calls
        // adapter.notifyDataSetChanged first.
        updateDateViews(dateSelector.getStartDate(), dateSelector.getEndDate());
        if (dateSelector.getStartDate() != null) {
            // Scrolls to the first month row whose first two values equal the start date's
            // getYear() and getMonth(). For a start in year Y and month M, the entry {Y, M, ...}
            // at index i gives scrollToPosition(i). With no match, the list stays at its top.
            CalendarBaseModel currentSelect = dateSelector.getStartDate();
            for (int i = 0; i < dateItemList.month.size(); i++) {

                int[] mm = dateItemList.month.get(i);
                if (mm[0] == currentSelect.getYear() && mm[1] == currentSelect.getMonth()) {
                    recycler_view_change_date_calender.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Toggling the box flips the selector's range flag, refreshes the labels and submit state,
     * redraws the grid and logs an analytics event.
     */
    private void onNearDateChanged(CompoundButton buttonView, boolean isChecked) {
        dateSelector.setRangeEnabled(isChecked);
        updateDateViews(dateSelector.getStartDate(), dateSelector.getEndDate());
        adapter.notifyDataSetChanged();
        AnalyticsTracker.trackEventAsync("DJC5");
    }

    /**
     * Selector callback. Reminders are queried only when it reports a start with no end; once the
     * end is chosen, only the views are refreshed.
     */
    private void onDateRangeSelected(CalendarBaseModel fromCalendar, CalendarBaseModel toCalendar) {
        updateDateViews(fromCalendar, toCalendar);
        if (fromCalendar != null && toCalendar == null) {
            presenter.queryReminder(searchModel, dateSelector.getStartDate().toPrice());
        }
    }

    public void onCalendarScrolled() {
        // no impl
    }

    /**
     * Returns a result only when both dates are set; otherwise the tap does nothing. The result
     * carries the range flag as "1"/"0" plus both dates as toPrice() strings, and the screen
     * finishes.
     */
    @OnClick(R.id.btn_change_date_submit)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_change_date_submit) {
            if (dateSelector.getStartDate() != null && dateSelector.getEndDate() != null) {
                setResult(RESULT_OK, new Intent()
                        .putExtra("isLowNearMap", dateSelector.isRangeEnabled() ? "1" : "0")
                        .putExtra("dep_date", dateSelector.getStartDate().toPrice())
                        .putExtra("arr_date", dateSelector.getEndDate().toPrice()));
                finish();
            }
        }
    }

    /**
     * Submit is enabled only when both dates are non-null. Each non-null date logs its analytics
     * event on every call, including repeats of the same date. The start's toPrice() text goes to
     * tv_from_desc and the end's to tv_change_date_from_date, and a null date clears its label.
     */
    public void updateDateViews(CalendarBaseModel fromCalendar, CalendarBaseModel toCalendar) {
        adapter.notifyDataSetChanged();
        if (toCalendar != null && fromCalendar != null) {
            btn_change_date_submit.setEnabled(true);
        } else {
            btn_change_date_submit.setEnabled(false);
        }
        if (fromCalendar != null) {
            AnalyticsTracker.trackEventAsync("DJC3");
            tv_from_desc.setText(fromCalendar.toPrice());
        } else {
            tv_from_desc.setText("");
        }
        if (toCalendar != null) {
            AnalyticsTracker.trackEventAsync("DJC4");
            tv_change_date_from_date.setText(toCalendar.toPrice());
        } else {
            tv_change_date_from_date.setText("");
        }
    }

    /**
     * Presenter callback. The map is stored on the selector as extras and the grid is redrawn so
     * cells can pick it up.
     */
    @Override
    public void showSubmitResult(Map<String, Object> mapStatus) {
        dateSelector.setExtras(mapStatus);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dismissDialog3() {

    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_change_date;
    }

    /**
     * The tracing start and end calls bracket super.onCreate, so the traced span covers the base
     * activity's creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The key press is reported to instrumentation before normal handling; the return value is the
     * superclass's.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets its super call with begin and end instrumentation hooks
        // in the same way.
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
        // Unlike the other overrides, stop reports only before super and has no closing hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
