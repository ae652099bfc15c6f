/*
 * Confirms a booking and links to either the order details or the service list. initListener reads
 * the registNo and channel extras, closes the screen if either is missing, and otherwise picks a
 * layout by channel and attaches the two click handlers. onClick dispatches by view id to
 * gotoServiceHandle or gotoDetails, and both fire a tracking event first. The back key and both
 * action-bar buttons go through onBackPressed, which returns to HomeActivity and finishes this
 * screen.
 */
package com.neu.airchina.servicemanage.dravofen;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.servicemanage.ServiceHandleActivity;
import com.zalnolia.talrarix.R;

/**
 * Shown after a successful dravofen-minor booking. It offers the order details or another
 * service, and always leaves to the home screen.
 */
@NBSInstrumented
public class DravofenSuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order number from the intent; it is passed on to the details screen.
     */
    private String registNo;
    /**
     * Chooses the layout; "1" selects the generic booking-success layout.
     */
    private String channel;
    public NBSTraceUnit traceUnit;

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        View actionBarView = this.actionBar.getCustomView();
        LinearLayout leftLL = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        TextView titleTV = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        titleTV.setText(getText(R.string.string_book_success));
        leftLL.setVisibility(View.VISIBLE);
        // The left button does not simply pop back; it runs the overridden onBackPressed and so
        // goes home.
        leftLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        LinearLayout homeLL = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_right);
        ImageView homeIV = (ImageView) actionBarView.findViewById(R.id.iv_actionbar_right);
        homeLL.setVisibility(View.VISIBLE);
        homeIV.setImageResource(R.drawable.actionbar_home);
        // The home button uses the same path as back, so both buttons behave identically.
        homeLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        mIntent.setClass(context, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward and finishes the
        // activities above it in the task; finish() also ends this screen.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        finish();
    }


    @Override
    protected void initListener() {
        // The layout is set here, not in initView, because it depends on the channel extra.
        Intent intent = getIntent();
        if (intent != null) {
            registNo = intent.getStringExtra("registNo");
            channel = intent.getStringExtra("channel");
        }
        // Closing before setContentView means no view ever receives the listeners.
        if (StringUtils.isEmpty(registNo) || StringUtils.isEmpty(channel)) {
            finish();
            return;
        }
        // Channel "1" reuses the generic booking-success layout, with refund hidden and the
        // other-service section shown. Other channels use the dravofen layout. Both layouts
        // must contain tv_order_other and tv_order_detail, or the listener calls below fail.
        if (channel.equals("1")) {
            setContentView(R.layout.activity_service_book_success);
            findViewById(R.id.tv_order_refund).setVisibility(View.GONE);
            findViewById(R.id.rl_detail_other).setVisibility(View.VISIBLE);
        } else {
            setContentView(R.layout.activity_layout_dravofen_both);
        }
        // Logged once for each successful display, after the layout is chosen.
        EventTracker.onEvent(context, "011015E");
        findViewById(R.id.tv_order_other).setOnClickListener(this);
        findViewById(R.id.tv_order_detail).setOnClickListener(this);
    }


    @Override
    protected void initData() {
    }

    /**
     * 去往服务办理界面
     */
    protected void gotoServiceHandle() {
        EventTracker.onEvent(context, "011015E2");
        Intent serviceIntent = new Intent(context, ServiceHandleActivity.class);
        // Forwards every extra this screen received, registNo and channel included, and then adds
        // the comeFromActivity marker.
        Bundle bundle = getIntent().getExtras();
        serviceIntent.putExtras(bundle);
        serviceIntent.putExtra("comeFromActivity", "ServiceOrderSuccessActivity");
        startActivity(serviceIntent);
    }

    /**
     * 去往详情界面
     */
    protected void gotoDetails() {
        EventTracker.onEvent(context, "011015E1");
        // Uses the same registNo extra that the list screen sends, so the details screen opens the
        // same way from both places.
        Intent intent = new Intent(context, DravofenDetailsActivity.class);
        intent.putExtra("registNo", registNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void initOther() {
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // Ids other than the two links fall through, but they are still wrapped in the
        // instrumentation enter and exit calls.
        switch (v.getId()) {
            case R.id.tv_order_other:
                gotoServiceHandle();
                break;
            case R.id.tv_order_detail:
                gotoDetails();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The lifecycle and key overrides below only add monitoring-agent hooks around the super
     * calls.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
