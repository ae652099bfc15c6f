/*
 * Shows a booked flight's segments in a list. The starting screen passes a Bundle through start,
 * and handleIntent sets up the toolbar and then fills the RecyclerView from the
 * "flightSegmentList" extra through TicketDetailAdapter. The right toolbar icon opens the online
 * service dialog. Each lifecycle override wraps its superclass call between instrumentation begin
 * and end calls, so the super call must stay between them.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.ticketbook.adapter.TicketDetailAdapter;

import java.util.List;

/**
 * 机票详情页面
 */
@NBSInstrumented
public class TicketTripDetailActivity extends ToolbarActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.recycle_view)
    public RecyclerView recycle_view;

    /**
     * Forwards the Bundle as the new activity's extras. To show segments, it must carry a
     * Serializable List under "flightSegmentList".
     */
    public static void start(Activity activity, Bundle mBundle) {
        IntentUtils2.startActivityWithBundle(activity, TicketTripDetailActivity.class, mBundle);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558863;
    }

    /**
     * The toolbar is set up before setupRecycler runs. Both steps use the bound view fields, so
     * these fields must already be set when this method runs.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithVisibleIconAndBackground(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(2131822152));
        setupRecycler();
    }

    @SuppressWarnings("unchecked")
    protected void setupRecycler() {
        // Reads from getIntent() rather than from the intent parameter. If there is no extras
        // Bundle, this line throws. If the key is missing, the adapter receives a null list.
        List flightSegmentList = (List) getIntent().getExtras().getSerializable("flightSegmentList");
        recycle_view.setAdapter(new TicketDetailAdapter(this, flightSegmentList));
    }

    @OnClick({R.id.iv_toolbar_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the right icon is routed here. Any other id falls to the default branch and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed after it, so everything the base
        // class does during creation falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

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
        // The start is reported to the state monitor before super.onStart. onStop below likewise
        // reports the stop before calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(TicketTripDetailActivity.this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(TicketTripDetailActivity.this.getClass().getName());
        super.onStop();
    }
}
