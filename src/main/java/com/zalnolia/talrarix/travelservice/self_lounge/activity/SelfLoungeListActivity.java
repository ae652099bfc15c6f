/*
 * Shows the self-service lounges for one departure airport. start() packs a MessageParamLoungeInfo
 * under the "data" extra. handleIntent unpacks it, titles the screen with the airport name, and
 * creates the presenter and the list adapter. refreshData then asks the presenter for lounges, and
 * the presenter answers through showLoungeList, which replaces the adapter's rows. Without lounge
 * info, neither the presenter nor the adapter is created and refreshData does nothing. The
 * lifecycle overrides only wrap their super calls with performance-tracing hooks.
 */
package com.zalnolia.talrarix.travelservice.self_lounge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.reference.ReferenceDataFacade;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.model.SelfLoungeListModel;
import com.zalnolia.talrarix.model.message_center.MessageParamLoungeInfo;
import com.zalnolia.talrarix.travelservice.self_lounge.adapter.SelfLoungeListAdapter;

import app.lounge.LoungePresenter;
import app.lounge.LoungeListView;
import app.lounge.presenter.SelfLoungePresenter;

import java.util.List;

@NBSInstrumented
public class SelfLoungeListActivity extends ActionBarActivity<LoungePresenter> implements LoungeListView {


    /**
     * Filled by SelfLoungeListActivity_ViewBinding; it must be bound before handleIntent attaches
     * the layout manager and adapter.
     */
    @BindView(R.id.rec_content)
    RecyclerView rec_content;
    /**
     * Null when the intent carried no "data" extra. refreshData checks it before every request.
     */
    MessageParamLoungeInfo loungeInfo;
    SelfLoungeListAdapter adapter;

    /**
     * The key "data" must match the key read in handleIntent, where the value is read back as a
     * Serializable and cast to MessageParamLoungeInfo.
     */
    public static void start(Context c, MessageParamLoungeInfo loungeInfo) {
        Intent intent = new Intent(c, SelfLoungeListActivity.class);
        intent.putExtra("data", loungeInfo);
        c.startActivity(intent);
    }

    @Override
    public void showLoungeList(List<SelfLoungeListModel> loungeList) {
        adapter.replaceData(loungeList);
    }

    @Override
    protected void handleIntent(Intent intent) {
        loungeInfo = (MessageParamLoungeInfo) intent.getSerializableExtra("data");
        // Returning here skips the title, the presenter, the adapter and the RecyclerView setup
        // entirely.
        if (loungeInfo == null) {
            return;
        }
        // Looks up the airport name from the departure airport code and formats it into the
        // special_service_16 string.
        setTitleText(getString(R.string.special_service_16, ReferenceDataFacade.INSTANCE.getAirPortName2(loungeInfo.DEPAIRPORTCODE)));
        presenter = new SelfLoungePresenter();
        adapter = new SelfLoungeListAdapter();
        rec_content.setLayoutManager(new LinearLayoutManager(this));
        rec_content.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        if (loungeInfo == null) {
            return;
        }
        presenter.onLoungeInfo(loungeInfo);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_self_lounge_list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the base class's setup falls
        // inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is only recorded here; handling it is left to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start are each bracketed by begin and end hooks around the super
        // call, in the same way as onCreate.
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
        // The stop is reported before super.onStop, and no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
