/*
 * Shows the destination-guide menu with six category labels. A tap on a label opens
 * DestinationGuideItemActivity with the category's position and an analytics page tag. Its screen
 * setup is split across the BaseActivity hooks initView, initListener, initData and initOther.
 * Each lifecycle override brackets the super call with the monitoring agent's start and end hooks.
 */
package com.neu.airchina.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.zalnolia.talrarix.R;

/**
 * 目的地指南
 */
@NBSInstrumented
public class DestinationGuideActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void initView() {
        // The title and back button come from the action bar's custom view, not the activity
        // layout. The back button simply finishes this screen.
        View actionbarStub = actionBar.getCustomView();
        LinearLayout actionbarHeadBut = (LinearLayout) actionbarStub.findViewById(R.id.layout_actionbar_left);
        TextView actionbarTitle_Tv = (TextView) actionbarStub.findViewById(R.id.tv_actionbar_title);
        actionbarTitle_Tv.setText(getString(R.string.pcv_local_gonglue));
        actionbarTitle_Tv.setVisibility(View.VISIBLE);
        actionbarHeadBut.setVisibility(View.VISIBLE);
        actionbarHeadBut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The content layout is set here, before the six labels are looked up by ID, because
        // findViewById needs the inflated layout. All six share this activity as their click
        // handler.
        setContentView(R.layout.activity_destination_guide);
        // tcPageName holds the analytics code for this menu. The item codes in onClick extend it
        // with a two-digit suffix, 01 to 06.
        tcPageName = "051512";
        findViewById(R.id.tv_special_city).setOnClickListener(this);
        findViewById(R.id.tv_hot_city).setOnClickListener(this);
        findViewById(R.id.tv_beautiful_beach).setOnClickListener(this);
        findViewById(R.id.tv_original).setOnClickListener(this);
        findViewById(R.id.tv_honeymoon_trip).setOnClickListener(this);
        findViewById(R.id.tv_great_food).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        // The index put in the intent must match the order of titleResIds and cityCodeGroups in
        // DestinationGuideItemActivity. For example, 2 for the beach label selects its title
        // BeautifulBeach and its third code group.
        Intent intent = new Intent(context, DestinationGuideItemActivity.class);
        // A click from a view not in the switch keeps these defaults: an empty page tag and index
        // 0, the first category.
        String pageName = "";
        int index = 0;
        switch (id) {
            case R.id.tv_special_city:
                pageName = "05151201";
                index = 0;
                break;
            case R.id.tv_hot_city:
                pageName = "05151202";
                index = 1;
                break;
            case R.id.tv_beautiful_beach:
                pageName = "05151203";
                index = 2;
                break;
            case R.id.tv_original:
                pageName = "05151204";
                index = 3;
                break;
            case R.id.tv_honeymoon_trip:
                pageName = "05151205";
                index = 4;
                break;
            case R.id.tv_great_food:
                pageName = "05151206";
                index = 5;
                break;
        }
        intent.putExtra("pageName", pageName);
        intent.putExtra("index", index);
        startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initOther() {
        // Readable page label used by BaseActivity, separate from the numeric tcPageName code.
        pageName = "我-目的地指南页面";
    }

    /**
     * Field the monitoring agent attaches its trace data to. The code shown never assigns or reads
     * it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the time spent in the base class setup is
        // included in the measurement.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    protected void onRestart() {
        // The restart, start and resume hooks each wrap the super call, so the agent records how
        // long that phase took.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onStop() {
        // Reports the stop before super.onStop, so the app-state monitor learns about it first.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded and then passed on unchanged, so back-key handling stays with
        // the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
