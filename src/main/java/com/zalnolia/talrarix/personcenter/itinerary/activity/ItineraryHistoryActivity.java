/*
 * Lists itinerary history one month at a time. handleIntent builds the adapter with loading, empty
 * and error views and sets the title to the current month. refreshData requests the current month
 * as "yyyy-MM". Tapping the title, or a row's title view, opens a year-month picker, and the
 * picked value is loaded through loadMonth. Both showHistory and showHistoryError rebuild the
 * title from the stored month, replacing "-" with the localized year label and appending the month
 * label. Tapping an item row opens ItineraryDetailsActivity with that item's id.
 */
package com.zalnolia.talrarix.personcenter.itinerary.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.ItineraryHistoryModel;
import com.zalnolia.talrarix.personcenter.itinerary.adapter.ItineraryHistoryAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.itinerary.ItineraryHistoryBasePresenter;
import app.itinerary.ItineraryHistoryView;

import app.itinerary2.ItineraryHistoryPresenter;

@Deprecated
@NBSInstrumented
public class ItineraryHistoryActivity extends ActionBarActivity<ItineraryHistoryBasePresenter>
        implements ItineraryHistoryView {

    @BindView(R.id.rv_layout)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView titleContent;
    @BindView(R.id.layout_title)
    LinearLayout titleParent;

    private ItineraryHistoryAdapter adapter;
    /**
     * This class only ever sets page to 1; every request here asks for the first page of 10.
     */
    private int page = 1;
    /**
     * Holds the month last requested. refreshData stores "yyyy-MM", showMonthPicker stores a
     * "yyyyMM" or title-derived string, and loadMonth stores the picker's date.
     */
    private String month;

    private void onItemChildClick(RecyclerHolder holder, View view, ItineraryHistoryModel model, int position) {
        // Item rows open the detail screen with the model's id; a row's title view reopens the
        // month picker.
        if (view.getId() == R.id.tl_item) {
            ItineraryDetailsActivity.start(holder.getContext(), model.getId());
        } else if (view.getId() == R.id.tv_title) {
            showMonthPicker();
        }
    }

    private void onTitleClick(View v) {
        showMonthPicker();
    }

    private void loadMonth(String month) {
        // Reloading a month always restarts at page 1 with a page size of 10.
        page = 1;
        this.month = month;
        presenter.loadHistory(month, 1, 10, true);
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    private void showMonthPicker() {
        // An empty title falls back to the current month as "yyyyMM". Otherwise the localized year
        // and month labels are stripped from the title. Example: a title built from "2023-07"
        // reads "2023"+yearLabel+"07"+monthLabel, which strips to "202307". replaceAll treats both
        // labels as regular expressions.
        if (StringUtils.isEmptyOrNull(titleContent.getText())) {
            month = DateUtils.getNowDate(new SimpleDateFormat("yyyyMM"));
        } else {
            month = titleContent.getText().toString().replaceAll(getString(R.string.common_space_year), "").replaceAll(getString(R.string.common_space_month), "");
        }
        // The picker opens at month, bounded below by "201911" and above by the current month; the
        // chosen date goes straight to loadMonth.
        DialogYMFragment.show(self(), month, "201911", DateUtils.getNowDate(new SimpleDateFormat("yyyyMM")), date -> {
            loadMonth(date);
        });
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.c051_8);
        pageName = "XCD6";
        AnalyticsTracker.trackEventAsync("XCDKEY20");
        presenter = new ItineraryHistoryPresenter();

        adapter = new ItineraryHistoryAdapter(new TitleScrollListener<>(titleParent, titleContent, true, true));
        // Status views in order: loading, empty (with the c051_9 text) and error.
        adapter.setEmptyView(LoadingView.create(self()),
                EmptyView.createWithTextRes(self(), R.string.c051_9),
                ErrorView.create(self()));
        adapter.setChildClickListener(this::onItemChildClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        titleContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        // The 8dp gap between the title text and the arrow is converted to pixels for the current
        // density.
        titleContent.setCompoundDrawablePadding(DensityUtils.dpToPx(8.0F));
        // The initial title uses a pattern read from resources, while month uses "yyyy-MM" or
        // "yyyyMM". The two must stay consistent for the label stripping in showMonthPicker to
        // work.
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.c022_55_2));
        titleContent.setText(DateUtils.getNowDate(sdf));
        titleContent.setOnClickListener(this::onTitleClick);

    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void refreshData() {
        page = 1;
        // The "yyyy-MM" form is what lets showHistory turn the "-" into the year label.
        month = DateUtils.getNowDate(new SimpleDateFormat("yyyy-MM"));
        presenter.loadHistory(month, page, 10, true);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.a_itinerary_history;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showHistoryError(Throwable t, int page, int totalPageNum) {
        // The title is still rewritten on failure, so it shows the month that failed before the
        // adapter switches to its error view.
        titleContent.setText(month.replaceAll("-", getString(R.string.common_space_year)) + getString(R.string.common_space_month));
        adapter.emptyFailed();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showHistory(ArrayList<ItineraryHistoryModel> orders, int page, int totalPageNum) {
        // Replaces the adapter's rows with this response's orders, then rebuilds the title from
        // the stored month.
        adapter.setData2(orders);
        titleContent.setText(month.replaceAll("-", getString(R.string.common_space_year)) + getString(R.string.common_space_month));
    }

    /**
     * Opens the history screen with no extras; handleIntent reads nothing from the intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ItineraryHistoryActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below wraps its super call with the NBS instrumentation calls
        // for that stage.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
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
