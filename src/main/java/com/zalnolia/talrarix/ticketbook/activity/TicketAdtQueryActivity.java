/*
 * Entry screen for a passenger name and ticket number before querying. Both edit fields report
 * changes to onContentChanged, which enables the query button only when the name field has content
 * and the ticket field has input. A click forwards the incoming extras plus the two values to
 * TicketBookFlightActivity. The lifecycle overrides only wrap each super call with the NBS
 * instrumentation hooks.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;

import listener.AirEditTextListener;

/**
 * 先查后买入口界面
 */
@NBSInstrumented
public class TicketAdtQueryActivity extends MvpBaseActivity implements AirEditTextListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_adt_name)
    AirSimpleEditText et_adt_name;
    @BindView(R.id.et_ticket_no)
    AirEnglishNumberEditText et_ticket_no;
    @BindView(R.id.btn_query_travel)
    Button btn_query_travel;

    /**
     * Starts this screen with the given bundle. onClick later reads it back through
     * getIntent().getExtras(), so the bundle must not be null.
     */
    public static void start(Activity activity, Bundle bundle) {
        IntentUtils2.startActivityWithBundle(activity, TicketAdtQueryActivity.class, bundle);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_book_adt_query;
    }

    @Override
    protected void handleIntent(Intent getIntent) {
        // Fixed page name for this screen.
        pageName="JPYD9" ;
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.ticket_order_query_title));
        // Both fields report edits to onContentChanged, which controls whether the query button is
        // enabled.
        et_adt_name.setAirEditTextListener(this);
        et_ticket_no.setAirEditTextListener(this);
    }

    @OnClick({R.id.btn_query_travel})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The binding routes only the query button here.
        if (v.getId() == R.id.btn_query_travel) {//提交预订
            // The incoming extras are the base bundle, so everything passed to start travels on
            // with three keys added.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("adtName", et_adt_name.getContentText());
            bundle.putString("adtTicketNo", et_ticket_no.getContentText());
            // This path always sends isUMBook as "0".
            bundle.putString("isUMBook", "0");
            TicketBookFlightActivity.start(this, bundle);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onContentChanged(String content) {
        // The content argument is ignored. Both fields are re-read, so an edit in either one
        // updates the button from the state of both.
        boolean isEnableQueryBtn = et_adt_name.hasContent() && et_ticket_no.hasInput();
        btn_query_travel.setEnabled(isEnableQueryBtn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is covered; the end hook runs
        // after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end hooks bracket super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop notify the app state monitor with the class name.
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
