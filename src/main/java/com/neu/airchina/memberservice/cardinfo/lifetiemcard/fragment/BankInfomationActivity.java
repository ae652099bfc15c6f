/*
 * Shows a read-only screen listing seven text items from string resources in a vertical list with
 * dividers, under two buttons. One button closes the screen. The other opens BankCardFragment and
 * forwards voucherID, memberNumber and upgradeLevel from the intent that started this one. The
 * base activity's hooks supply the layout, the title and the view setup. Each lifecycle override
 * wraps its superclass call in NBS tracing calls.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.adapter.BankTripsAdapter;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class BankInfomationActivity extends BaseButterknifeActivity {
    /**
     * Public rather than private because BankInfomationActivity_ViewBinding assigns these fields
     * directly and sets them back to null in unbind.
     */
    @BindView(R.id.recycle_view_bank)
    public RecyclerView recycle_view_bank;
    @BindView(R.id.btn_refund_whole_request)
    public Button btn_refund_whole_request;
    @BindView(R.id.btn_refund_confirm)
    public Button btn_refund_confirm;

    @Override
    protected void initViews() {
        // A vertical LinearLayoutManager stacks the items top to bottom, one per row, in list
        // order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view_bank.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // Replaces the decoration's default divider with the insert_drawable_16 drawable between
        // rows.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.insert_drawable_16));
        recycle_view_bank.addItemDecoration(dividerItemDecoration);
        // The adapter gets the row layout id and the seven strings; nothing in this class changes
        // the list after this point.
        BankTripsAdapter adapter = new BankTripsAdapter(R.layout.item_trips_with_point, loadTripItems());
        recycle_view_bank.setAdapter(adapter);
    }

    /**
     * Builds a new list on each call, in resource order 1 to 7, so the display order follows the
     * resource numbering; adding an item needs both a new string resource and a line here.
     */
    private List<String> loadTripItems() {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.bank_trip_1));
        items.add(getString(R.string.bank_trip_2));
        items.add(getString(R.string.bank_trip_3));
        items.add(getString(R.string.bank_trip_4));
        items.add(getString(R.string.bank_trip_5));
        items.add(getString(R.string.bank_trip_6));
        items.add(getString(R.string.bank_trip_7));
        return items;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_bank_info_bar;
    }

    /**
     * Left empty because all content comes from resources and is set up in initViews.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.bank_verify;
    }

    /**
     * A single handler serves both buttons and picks the action by view id; any other id falls
     * through and does nothing.
     */
    @OnClick({R.id.btn_refund_confirm, R.id.btn_refund_whole_request})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refund_confirm:
                finish();
                break;
            case R.id.btn_refund_whole_request:
                // The three extras are copied across unchanged; if one is absent, getStringExtra
                // returns null and null is forwarded. This screen stays on the back stack
                // underneath the new one.
                Intent intent = new Intent(BankInfomationActivity.this, BankCardFragment.class);
                intent.putExtra("voucherID",getIntent().getStringExtra("voucherID"));
                intent.putExtra("memberNumber",getIntent().getStringExtra("memberNumber"));
                intent.putExtra("upgradeLevel",getIntent().getStringExtra("upgradeLevel"));
                startActivity(intent);
                break;
        }
    }
    public NBSTraceUnit _nbs_trace;
    /**
     * Tracing starts before super.onCreate so that the work done inside the superclass call falls
     * within the trace.
     */
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * Records the key press and then defers to the superclass, returning its result unchanged.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode,event);
    }
    protected void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    protected void onResume(){
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    /**
     * Registers the start with the state monitor before the superclass call; onStop does the same
     * for stop, so the two calls form a pair.
     */
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
