/*
 * Shows a fixed list of currencies and lets the user pick one. handleIntent, called by the base
 * activity, sets the toolbar title and fills the RecyclerView from loadCoinOptions through a
 * CoinSelectAdapter, with this activity as its item listener. A tap stores the chosen label in the
 * shared static AppConstants.currencyLabel and logs two analytics events. After a 200 ms delay the
 * screen finishes with RESULT_OK. The result carries no data, so the caller reads the choice from
 * that static field. The remaining lifecycle overrides only wrap the superclass calls with
 * monitoring-agent hooks.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.ticketbook.adapter.CoinSelectAdapter;

import app.constants.AppConstants;
import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TicketCoinActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Returns the seven localized currency labels. List order fixes each label's row position, and
     * the label text itself is what gets stored when its row is tapped.
     */
    private List<String> loadCoinOptions() {
        List<String> dataList = new ArrayList<>();

        dataList.add(getString(R.string.label_tb_currency_cny));
        dataList.add(getString(R.string.label_tb_currency_hkd));
        dataList.add(getString(R.string.label_tb_currency_aud));
        dataList.add(getString(R.string.label_tb_currency_usd));
        dataList.add(getString(R.string.label_tb_currency_eur));
        dataList.add(getString(R.string.label_tb_currency_twd));
        dataList.add(getString(R.string.label_tb_currency_cad));

        return dataList;
    }

    private void setupRecycleView() {
        List<String> coins = loadCoinOptions();
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is created on each call, so calling this again replaces both the list and
        // its listener.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new CoinSelectAdapter(coins);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * The incoming intent is not read; this only builds the toolbar and the list.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.print_label_currency_title));

        setupRecycleView();
    }

    /**
     * Starts this screen for a result with request code 2, which the caller's onActivityResult has
     * to match.
     */
    public static void launch(Activity activity) {
        IntentUtils2.startActivityForResult(activity, TicketCoinActivity.class, 2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The stored value is the displayed label string, not a code, so anything reading
        // currencyLabel gets the localized text.
        AppConstants.currencyLabel = (String) adapter.getItem(position);
        AnalyticsUtils.trackEventWithValue("JPYD16", (String) adapter.getItem(position));
        AnalyticsEvents.trackFlightReserveConfirmClick(AppConstants.currencyLabel);
        // Rebinds every row before the screen closes.
        adapter.notifyDataSetChanged();
        // Finishing is deferred by 200 ms, and finishWithResult ignores the emitted Long.
        RxTaskHelper.subscribeAfterMillis(this, 200, this::finishWithResult);
    }

    /**
     * Sets RESULT_OK without a data intent; the choice travels only through
     * AppConstants.currencyLabel.
     */
    private void finishWithResult(Long aLong) throws Exception {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_coin;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the measurement includes the superclass's work.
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
        // Start and stop are reported to the agent's state monitor before the superclass call, in
        // both onStart and onStop.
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
