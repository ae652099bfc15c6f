/*
 * Lets the user pick a new date for the first segment of the first passenger in a change-date
 * model, then passes that date on. start packs the model and a first-load flag into an intent.
 * handleIntent unpacks them, sets up the toolbar, presenter and route label, and then calls
 * setupCalendar. setupCalendar builds a month list bounded by the segment's change start and end
 * dates and scrolls to any date already stored. onDateSelected and the submit click both work on
 * the date held in the shared model: on a first load submit opens the flight step, otherwise the
 * date goes back to the caller as a result and the screen closes.
 */
package com.zalnolia.talrarix.changedate.mileage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CalendarDateUtils;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycleview.MonthDecoration;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.obterix.adapter.CalendarAdapter;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;

import talrarix.view.contract.ProgressView;

import calendar.ToggleCalendarView;

import app.changedate.AutoRefreshPresenter;

import ticket.changedate.track.TicketChangeTrack;

@NBSInstrumented
public class MileageChangeDateCalenderActivity extends MvpBaseActivity<AutoRefreshPresenter> implements ProgressView {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    @BindView(R.id.ll_chenge_date_bottom)
    View ll_chenge_date_bottom;

    /**
     * When true, the bottom bar is shown and a picked date waits for the submit button; when
     * false, tapping a date returns it at once.
     */
    private boolean isFirstLoad;

    /**
     * The flag is set on the model before it is packed, so it travels inside the serialized extra;
     * the caller gets the outcome under request code 123, with the picked date in the "date"
     * extra.
     */
    public static void start(Activity activity, MileageChangeDateAvailabilityModel availabilityModel, boolean isFirstLoad, String flag) {
        availabilityModel.setFlag(flag);
        activity.startActivityForResult(new Intent(activity, MileageChangeDateCalenderActivity.class)
                .putExtra("model", availabilityModel)
                .putExtra("isfirstLoad", isFirstLoad), 123);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Every later step reads passenger 0, segment 0 without checks, so the model must hold at
        // least one passenger with at least one segment.
        availabilityModel = (MileageChangeDateAvailabilityModel) intent.getSerializableExtra("model");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.plan_your_trip_select_date));
        tv_toolbar_title_small.setText(getString(R.string.yyyyMMddMMdd));
        tv_toolbar_title_small.setVisibility(View.VISIBLE);
        // Defaults to false when the extra is absent, so a launch not made through start behaves
        // as a return-on-tap picker.
        isFirstLoad = intent.getBooleanExtra("isfirstLoad", false);
        presenter = new AutoRefreshPresenter();
        presenter.attachView(this);
        index = intent.getIntExtra("index", 0);
        // The grey line shows that no date is chosen yet; setupCalendar and onDateSelected turn it
        // yellow once a date is set.
        line_change_date_from.setBackgroundColor(ContextCompat.getColor(MileageChangeDateCalenderActivity.this, R.color.bg_F2));
        recycler_view_change_date_calender.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) refreshDateState();
            }
        });
        // Shows the route as the departure airport name, a dash and the arrival airport name, each
        // looked up through the app config from the first segment's airport codes.
        tv_from_desc.setText(AppConfigHolder.getAppConfig().getAirportName(availabilityModel.getPassenger().get(0).getSegment().get(0).getDepInfo().getAirport()) + "-" + AppConfigHolder.getAppConfig().getAirportName(availabilityModel.getPassenger().get(0).getSegment().get(0).getArriInfo().getAirport()));
        // Runs last because it reads availabilityModel and isFirstLoad, which are set above.
        setupCalendar();
    }


    public void setupCalendar() {
        if (isFirstLoad) ll_chenge_date_bottom.setVisibility(View.VISIBLE);
        tv_cheange_date_from_tag.setText("");
        ToastUtils.showTextToast(getString(R.string.change_date_error_message));
        // The range runs from the segment's change start date to its change end date; each entry
        // of item.month holds a year at index 0 and a month at index 1, as the scroll search below
        // reads it.
        final CalendarBaseMonthModel item = CalendarBaseMonthModel.Companion.simpleMax("",
                CalendarModel.getInstance(availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeEndDate(), 1),
                CalendarModel.getInstance(availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeStartDate()));
        // The toggle view holds the max/min bounds and the current selection; the adapter draws
        // each month from it, and selection changes come back through onDateSelected.
        ToggleCalendarView ctv = new ToggleCalendarView(this, item.max, item.min);
        ctv.setSelectedDateNotify(CalendarDateUtils.parseDate(item.selectDate));
        CalendarAdapter adapter = new CalendarAdapter(item.month, ctv);
        ctv.setSelectDateChangedListener(lastSelectDate -> onDateSelected(adapter, lastSelectDate));
        recycler_view_change_date_calender.addItemDecoration(new MonthDecoration(this, item.month));
        recycler_view_change_date_calender.setAdapter(adapter);

        // A date already stored on the segment is shown at once and enables submit without a new
        // tap.
        if (!TextHelper.isBlankOrNull(availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeDate())) {
            line_change_date_from.setBackgroundColor(ContextCompat.getColor(MileageChangeDateCalenderActivity.this, R.color.bg_yellow));
            btn_change_date_submit.setEnabled(true);
            tv_change_date_from_date.setText(availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeDate());
            CalendarBaseModel instance = CalendarModel.getInstance(availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeDate());
            int selectYear = instance.getYear();
            int selectMonth = instance.getMonth();
            // The scroll is skipped when either year or month is 0; for example, if the stored
            // month is the third entry of item.month, the loop stops at i = 2 and scrolls there.
            if (selectYear != 0 && selectMonth != 0) {
                // Only the first entry matching both year and month is used; if none matches, the
                // list stays where it is.
                for (int i = 0; i < item.month.size(); i++) {
                    if (item.month.get(i)[0] == selectYear && item.month.get(i)[1] == selectMonth) {
                        recycler_view_change_date_calender.scrollToPosition(i);
                        break;
                    }
                }

            }
        }
        refreshDateState();
    }

    public void refreshDateState() {

    }

    /**
     * Called by the calendar view on each new selection. It stores item.toPrice() as the segment's
     * change date in the shared model, so the submit handler and the flight step see the same
     * value. The whole adapter is then redrawn so both the old and the new selected cells repaint.
     */
    private void onDateSelected(CalendarAdapter adapter, CalendarBaseModel item) {
        line_change_date_from.setBackgroundColor(ContextCompat.getColor(MileageChangeDateCalenderActivity.this, R.color.bg_yellow));
        btn_change_date_submit.setEnabled(true);
        tv_change_date_from_date.setText(item.toPrice());
        availabilityModel.getPassenger().get(0).getSegment().get(0).setChangeDate(item.toPrice());
        adapter.notifyDataSetChanged();
        // On a non-first load the pick is final: the date goes back to the caller and the screen
        // closes without waiting for submit.
        if (!isFirstLoad) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("date", availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeDate()));
            finish();
        }
    }

    /**
     * Tracks the close with the toolbar title and the model, then either opens the flight step
     * with the updated model or, on a non-first load, returns the stored change date just as
     * onDateSelected does.
     */
    @OnClick({R.id.btn_change_date_submit})
    public void onViewClick(View v) {
        if (v.getId() == R.id.btn_change_date_submit) {
            TicketChangeTrack.trackDateClose(tv_toolbar_title.getText().toString(), availabilityModel);
            if (isFirstLoad)
                MileageChangeDateFlightActivity.start(this, availabilityModel);
            else {
                setResult(Activity.RESULT_OK, new Intent().putExtra("date", availabilityModel.getPassenger().get(0).getSegment().get(0).getChangeDate()));
                finish();
            }
        }
    }

    private int index;

    @BindView(R.id.tv_toolbar_title_small)
    AirTextView tv_toolbar_title_small;

    @BindView(R.id.recycler_view_change_date_calender)
    RecyclerView recycler_view_change_date_calender;

    @BindView(R.id.line_change_date_from)
    View line_change_date_from;

    @BindView(R.id.btn_change_date_submit)
    Button btn_change_date_submit;


    @BindView(R.id.tv_change_date_from_date)
    TextView tv_change_date_from_date;
    private MileageChangeDateAvailabilityModel availabilityModel;


    @BindView(R.id.tv_from_desc)
    TextView tv_from_desc;

    @BindView(R.id.tv_cheange_date_from_tag)
    TextView tv_cheange_date_from_tag;

    /**
     * The base activity inflates this layout, so it must contain every id listed in the binding
     * class; each of those lookups is required.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_change_date_calender;
    }

    @Override
    public void showLoading3() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate and ends after it, so the timed span covers the
        // base-class creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override below places its super call between the instrumentation begin and
     * end calls, so that span measures only the framework and base-class work.
     */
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
        // Start and stop are reported to the state monitor before super runs.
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
