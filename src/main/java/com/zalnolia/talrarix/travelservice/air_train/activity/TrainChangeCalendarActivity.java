/*
 * Shows a scrollable month calendar bounded by a train change model's start and end dates, and
 * acts on the picked date in one of two modes. The caller passes the model and a mode flag as
 * extras, and handleIntent reads them. refreshData then either asks the presenter for details
 * first or draws the calendar straight from the passed model. showTrainChange builds the calendar
 * and wires its selection to onDateSelected, which either opens the segment list with the date
 * written into the model or hands the date back to the caller and closes.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.CalendarDateUtils;
import app.util.DateUtils;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.recycleview.MonthDecoration;
import com.zalnolia.talrarix.obterix.adapter.CalendarAdapter;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;

import app.train.TrainChangeDetailPresenter;
import app.train.TrainChangeDetailView;

import app.veldelix.TrainChangeDatePresenter;

import calendar.ToggleCalendarView;

/**
 * The lifecycle and key overrides below only wrap the base behavior with performance-agent calls;
 * all screen logic is in the methods above them.
 */
@NBSInstrumented
public class TrainChangeCalendarActivity extends ActionBarActivity<TrainChangeDetailPresenter> implements TrainChangeDetailView {
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    /**
     * Model read from the "data" extra; if it is absent this is null and refreshData draws
     * nothing.
     */
    private TrainChangeModel trainChangeModel;
    // When true, a picked date opens the segment list; otherwise the date is returned to the caller.
    private boolean firstLoad;


    /**
     * The date string from temp.toPrice() is used in both branches. In the first branch the passed
     * model is changed in place before it goes to the segment screen, and this activity is not
     * finished, so back navigation returns to the calendar.
     */
    private void onDateSelected(CalendarAdapter adapter, TrainChangeModel model, CalendarBaseModel temp) {
        if (firstLoad) {
            adapter.notifyDataSetChanged();
            model.setTrainDate(temp.toPrice());
            TrainChangeSegmentActivity.start(self(), model);
        } else {
            var data = new Intent().putExtra("trainDate", temp.toPrice());
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * Delegates to createIntent so the extra keys are defined in one place.
     */
    public static void start(Context from, TrainChangeModel model, boolean firstLoad) {
        from.startActivity(createIntent(from, model, firstLoad));
    }

    /**
     * The keys "data" and "firstLoad" must match those read in handleIntent. When firstLoad is
     * false the screen answers through setResult, which only reaches a caller that started it for
     * a result, so pass this intent to startActivityForResult in that mode.
     */
    public static Intent createIntent(Context from, TrainChangeModel model, boolean firstLoad) {
        var intent = new Intent(from, TrainChangeCalendarActivity.class);
        intent.putExtra("data", model);
        intent.putExtra("firstLoad", firstLoad);
        return intent;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showTrainChange(TrainChangeModel model) {
        // The model's current train date seeds the month model, which decides the initially
        // selected date.
        String currentDate = model.getTrainDate();
        // The upper bound is the end date passed through DateUtils.addDays(..., 1), not the end
        // date itself. The calendar view and the month model both receive this same bound.
        var maxCalendarBaseModel = CalendarBaseModel.Companion.getInstance(DateUtils.addDays(model.getEndDate(), 1));
        var minCalendarBaseModel = CalendarBaseModel.Companion.getInstance(model.getStartDate());
        var monthModel = CalendarBaseMonthModel.simpleMax(currentDate, maxCalendarBaseModel, minCalendarBaseModel);

        var calendarView = new ToggleCalendarView(this, maxCalendarBaseModel, minCalendarBaseModel);
        // The highlighted date is taken from the month model's selectDate, not from currentDate
        // directly.
        calendarView.setSelectedDateNotify(CalendarDateUtils.parseDate(monthModel.selectDate));

        var adapter = new CalendarAdapter(monthModel.month, calendarView);
        // The listener is attached after the adapter exists because onDateSelected needs the
        // adapter to refresh.
        calendarView.setSelectDateChangedListener(date -> onDateSelected(adapter, model, date));
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        // The decoration and the adapter get the same month list, so both work from the same
        // months.
        recyclerView.addItemDecoration(new MonthDecoration(this, monthModel.month));
        recyclerView.setAdapter(adapter);
        showContent();
    }


    /**
     * Replaces any earlier presenter with the date presenter before refreshData can use it. A
     * missing "firstLoad" extra defaults to true.
     */
    @Override
    protected void handleIntent(Intent intent) {
        presenter = new TrainChangeDatePresenter();
        subtitleView.setText(R.string.change_notice_8);
        subtitleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.train_financial_02);
        trainChangeModel = intent.getParcelableExtra("data");
        firstLoad = intent.getBooleanExtra("firstLoad", true);
    }

    /**
     * Content is hidden before loading. In presenter mode it stays hidden until showTrainChange
     * runs, because that method ends with showContent.
     */
    @Override
    protected void refreshData() {
        if (trainChangeModel == null) return;
        hideContent();
        if (firstLoad) {
            presenter.loadTrainChangeDetail(trainChangeModel);
        } else {
            showTrainChange(trainChangeModel);
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_train_change_calendar;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the agent times the whole base setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press with the agent, then keeps the base handling and its return value.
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

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
