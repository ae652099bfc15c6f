/*
 * Lets the user pick a start and end date on a scrolling month calendar and returns the two dates
 * to the caller. A fragment starts it for a result with a JalroZaSearchModel. handleIntent sets up
 * the presenter, the calendar helper and the adapter, and restores both dates when the model has
 * them. When both codes are present it also asks the presenter for data, which comes back through
 * showSubmitResult. Every selection passes through onDateSelected, which updates the labels, the
 * submit button and the calendar rows. Submit returns both dates as extras and finishes, and the
 * lifecycle overrides only add instrumentation around the base calls.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycleview.MonthDecoration;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;
import com.zalnolia.talrarix.personcenter.jalroza.adapter.LowPriceRangeCalendarAdapter;

import app.lowprice2.JalroZaPresenter;
import app.jalroza.view.JalroZaInfoView;

import calendar.RangeCalendarView;

import java.util.HashMap;
import java.util.Map;

import listener.OnSelectDateListener;

@NBSInstrumented
public class LowPriceReminderRangeCalenderActivity extends MvpBaseActivity<JalroZaPresenter> implements JalroZaInfoView,
        OnSelectDateListener {
    private LowPriceRangeCalendarAdapter rangeAdapter;
    /**
     * Holds the selected start and end dates; onViewClick, onDateSelected and the adapter all read
     * the selection from here.
     */
    private RangeCalendarView calendarHelper;

    @BindView(R.id.recycler_view_change_date_calender)
    RecyclerView recycler_view_change_date_calender;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.btn_change_date_submit)
    Button btn_change_date_submit;
    @BindView(R.id.ll_chenge_date_bottom)
    View ll_chenge_date_bottom;
    @BindView(R.id.tv_change_date_from_date)
    AirTextView tv_change_date_from_date;
    @BindView(R.id.tv_from_desc)
    AirTextView tv_from_desc;

    /**
     * Used as the bottom bar's touch listener. Returning true consumes every touch on that bar so
     * it goes no further.
     */
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }


    private JalroZaSearchModel searchModel;

    /**
     * The caller must match request code 125 in its result handling. The model travels as a
     * Serializable extra under "searchModel".
     */
    public static void start(Fragment fragment, JalroZaSearchModel searchModel) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LowPriceReminderRangeCalenderActivity.class)
                .putExtra("searchModel", searchModel), 125);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_range_calendar;
    }

    @Override
    protected void handleIntent(Intent intent) {
        this.presenter = new JalroZaPresenter();
        this.presenter.attachView(this);
        // searchModel must be present, because its dates and codes are read below without a null
        // check.
        searchModel = (JalroZaSearchModel) intent.getSerializableExtra("searchModel");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R
                .string.choose_date));
        CalendarBaseMonthModel monthModel = CalendarBaseMonthModel.Companion.simpleMonth("", "", DateUtils.getCurrentDate(), 0, 12);
        this.calendarHelper = new RangeCalendarView(this, monthModel.max, monthModel.min);
        calendarHelper.setTicketTexts("", "", "");
        // Restores a previous range only when both dates are non-blank, selecting the start before
        // the end. A single date on its own is not restored.
        if (!TextHelper.isBlankOrNull(searchModel.getDep_date()) && !TextHelper.isBlankOrNull(searchModel.getArr_date())) {
            calendarHelper.selectDate(CalendarModel.getInstance(searchModel.getDep_date()));
            calendarHelper.selectDate(CalendarModel.getInstance(searchModel.getArr_date()));
        }

        ll_chenge_date_bottom.setOnTouchListener(LowPriceReminderRangeCalenderActivity::consumeTouch);
        calendarHelper.setOnSelectDateListener(this);

        recycler_view_change_date_calender.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStarted();
                }
            }
        });

        // The adapter draws the monthModel.month rows and reads the selection from calendarHelper,
        // so a notifyDataSetChanged call is enough to redraw the range.
        rangeAdapter = new LowPriceRangeCalendarAdapter(monthModel.month, calendarHelper);
        rangeAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout
                .layout_calendar_footer, null));
        recycler_view_change_date_calender.addItemDecoration(new MonthDecoration(this, monthModel.month));
        recycler_view_change_date_calender.setAdapter(rangeAdapter);
        this.presenter.triggerRefresh();
        // Enables submit when an end date was restored. onDateSelected applies the same rule
        // again right after.
        if (calendarHelper.getEndDate() != null)
            btn_change_date_submit.setEnabled(true);
        // Runs the selection handler once with the restored dates so the labels and the button
        // reflect them. This also sends the start and end analytics events whenever dates were
        // restored.
        onDateSelected(calendarHelper.getStartDate(), calendarHelper.getEndDate());

        // Queries only when both codes are non-blank, sending them as an "org"/"dst" map. The
        // presenter's answer arrives in showSubmitResult.
        if (!TextHelper.isBlankOrNull(searchModel.getDep_code()) && !TextHelper.isBlankOrNull(searchModel.getArr_code())) {
            Map<String, Object> bodys = new HashMap<>();
            bodys.put("org", searchModel.getDep_code());
            bodys.put("dst", searchModel.getArr_code());
            presenter.queryReminderByParams(bodys);
        }

        // Scrolls to the restored start month. Each month entry is an int array whose first two
        // values are compared with startDate's year and month, and the first match's index is used
        // as the adapter position, since only a footer follows the months. For example, a start
        // date in the third listed month gives i = 2 and scrolls to position 2.
        CalendarBaseModel startDate = calendarHelper.getStartDate();
        if (startDate != null) {
            for (int i = 0; i < monthModel.month.size(); i++) {
                int[] calendar = monthModel.month.get(i);
                if (calendar[0] == startDate.getYear() && calendar[1] == startDate.getMonth()) {
                    recycler_view_change_date_calender.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Does nothing until both dates are set. Then it returns them under "dep_date" and "arr_date",
     * each formatted by toPrice, with RESULT_OK.
     */
    @OnClick({R.id.btn_change_date_submit})
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_change_date_submit) {
            if (calendarHelper.getStartDate() != null && calendarHelper.getEndDate() != null) {
                setResult(RESULT_OK, new Intent()
                        .putExtra("dep_date", calendarHelper.getStartDate()
                                .toPrice())
                        .putExtra("arr_date", calendarHelper.getEndDate()
                                .toPrice())
                );
                finish();
            }
        }
    }

    public void onScrollStarted() {

    }

    @Override
    public void onDateSelected(CalendarBaseModel startDate, CalendarBaseModel endDate) {
        if (endDate != null)
            btn_change_date_submit.setEnabled(true);
        else
            btn_change_date_submit.setEnabled(false);
        if (startDate != null) {
            AnalyticsUtils.trackEventAsync("DJC1");
            tv_from_desc.setText(startDate.toPrice());
        } else {
            tv_from_desc.setText("");
        }

        if (endDate != null) {
            AnalyticsUtils.trackEventAsync("DJC2");
            tv_change_date_from_date.setText(endDate.toPrice());
        } else {
            tv_change_date_from_date.setText("");
        }

        rangeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSubmitResult(Map<String, Object> resultMap) {
        calendarHelper.setExtras(resultMap);
        rangeAdapter.notifyDataSetChanged();
    }

    @Override
    public void dismissDialog3() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's setup falls within it.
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
        // The begin and end calls bracket the base call so the instrumentation can time it;
        // onResume follows the same pattern.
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
        // onStart and onStop notify the state monitor before the base call, and only onStart also
        // records an end mark after it.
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
