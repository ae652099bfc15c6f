/*
 * Shows the user's list of past gold exchanges. handleIntent sets up the presenter, the title, a
 * page-view event and an adapter with loading, empty and error states. refreshData then asks the
 * presenter to load, and the presenter answers through showRecords. The adapter must exist before
 * showRecords runs, so handleIntent has to come before the first refresh. The other overrides
 * report back presses and lifecycle timings.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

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
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.GoldExchangeRecordModel;
import com.zalnolia.talrarix.personcenter.gold_center.adapter.GoldExchangeRecordAdapter;

import java.util.List;

import app.gold.GoldRecordPresenter;
import app.mvp.gold.GoldRecordView;


/**
 * 兑奖记录
 */
@NBSInstrumented
public class GoldExchangeRecordActivity extends ActionBarActivity<GoldRecordPresenter> implements GoldRecordView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in handleIntent; showRecords writes into it, so it is null until then.
     */
    private GoldExchangeRecordAdapter adapter;

    /**
     * Takes no extras, because the screen fetches everything through its presenter.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GoldExchangeRecordActivity.class));
    }

    @Override
    public void showRecords(List<GoldExchangeRecordModel> list) {
        // Called by the presenter after loadRecords; the list goes to the adapter as-is, with no
        // filtering or paging on this screen.
        adapter.setData2(list);
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter = new GoldRecordPresenter();

        setTitleRes(R.string.common_gold_record);

        AnalyticsUtils.trackEventSimple("GoldCoinPrizeRecord_View","GoldCoinPrizeRecord",
                "GoldCoinPrizeRecord_View","兑奖记录");

        adapter = new GoldExchangeRecordAdapter();
        // The three views cover loading, no data and failure, and the empty one shows the
        // no-record text.
        adapter.setEmptyView(LoadingView.create(self()),
                EmptyView.createWithTextRes(self(),R.string.exchange_no_record),
                ErrorView.create(self()));
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        // The base hook runs first; then the presenter loads the records, and the result arrives
        // in showRecords.
        super.refreshData();
        presenter.loadRecords();
    }

    @Override
    public void onBackPressed() {
        // Logs the back press before passing it to super.
        AnalyticsUtils.trackEventSimple("GoldCoinPrizeRecord_Click","GoldCoinPrizeRecord",
                "GoldCoinPrizeRecord_Click","返回");

        super.onBackPressed();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_gold_exchange_record;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so all of the base
        // class's creation work falls inside the measured span.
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
        // The state monitor is told about start and stop before super runs; onStop has no end
        // marker.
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
