/*
 * Date-picker screen. handleIntent builds the month list, sets the selectable range from a few
 * weeks back to a few days ahead, preselects the date passed as "selectDate", and scrolls to that
 * month. Every new selection redraws the whole list. Leaving the screen, by back or by
 * returnSelectedDate, hands the chosen date back in the "date" extra with RESULT_OK.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.CalendarDateUtils;

import calendar.ToggleCalendarView;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.obterix.adapter.CalendarAdapter;
import com.zalnolia.talrarix.model.calandar.CalendarModel;

import java.util.Calendar;
import java.util.List;

@NBSInstrumented
public class ObteRixCalendarActivity extends MvpBaseActivity {

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyler_view_calendar)
    public RecyclerView recyler_view_calendar;
    private ToggleCalendarView calendarController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131821728));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyler_view_calendar.setLayoutManager(layoutManager);
        // Each entry holds the year at index 0 and the month at index 1, as the scroll loop below
        // reads them.
        List<int[]> dayDataList = CalendarDateUtils.getMonthList(DateUtils.getCurrentDate(), 1, 1);
        // 可选日期范围：30天前至3天后
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls overflowing days into the next month. On the 30th of a 30-day month, day
        // 33 becomes the 3rd of the next month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 3);
        CalendarBaseModel endDate = new CalendarModel();
        endDate.setYear(calendar.get(Calendar.YEAR));
        // Calendar months are zero-based, so 1 is added to get 1 to 12.
        endDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        endDate.setDay(calendar.get(Calendar.DATE));
        // Going back 33 days from three days ahead lands 30 days before today. From the 3rd of the
        // next month in the example above, it reaches the 31st of the previous month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 33);
        CalendarBaseModel startDate = new CalendarModel();
        startDate.setYear(calendar.get(Calendar.YEAR));
        startDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        startDate.setDay(calendar.get(Calendar.DATE));
        // The end date is passed before the start date.
        calendarController = new ToggleCalendarView(ObteRixCalendarActivity.this, endDate, startDate);

        CalendarBaseModel dateLong = CalendarDateUtils.parseSelectDate(intent.getStringExtra("selectDate"));
        calendarController.setSelectedDate(dateLong);
        CalendarAdapter adapter = new CalendarAdapter(dayDataList, calendarController);
        calendarController.setSelectDateChangedListener(selectDate -> refreshAdapter(adapter, selectDate)); //每选择一次日期，refresh一次背景
        recyler_view_calendar.setAdapter(adapter);
        // Scrolls to the first month matching the selected date's year and month. With no match
        // the list stays at the top.
        for (int i = 0; i < dayDataList.size(); i++) {
            if (dayDataList.get(i)[0] == calendarController.getSelectedDate().getYear() && dayDataList.get(i)[1] == calendarController.getSelectedDate().getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * The new date is ignored. Redrawing everything repaints both the old and the new selection
     * backgrounds.
     */
    private static void refreshAdapter(CalendarAdapter adapter, CalendarBaseModel selectDate) {
        adapter.notifyDataSetChanged();
    }

    /**
     * With no selection the screen closes without setting a result, so the caller gets the default
     * cancelled result.
     */
    public void returnSelectedDate() {
        if (calendarController.getSelectedDate() != null) {
            CalendarBaseModel dateSub = calendarController.getSelectedDate();
            Intent it = new Intent();
            it.putExtra("date", dateSub.toPrice());
            setResult(Activity.RESULT_OK, it);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        returnSelectedDate();
    }

    @Override
    protected int getLayoutId4() {
        return 2131560699;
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
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
