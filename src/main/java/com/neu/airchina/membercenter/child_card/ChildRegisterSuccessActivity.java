/*
 * Confirmation screen shown after a registration. It displays the number passed in the "zhiyinNo"
 * extra, and both the back button and the confirm button log the same TCAgent event and finish the
 * screen; the lifecycle overrides only wrap their super calls with tracing hooks.
 */
package com.neu.airchina.membercenter.child_card;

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
import com.tendcloud.tenddata.TCAgent;

/**
 * 入会注册成功
 *
 */
@NBSInstrumented
public class ChildRegisterSuccessActivity extends BaseActivity {

    @Override
    protected void initView() {
        // The back button is in the action bar's custom view, and it is made visible here.
        View headerView = actionBar.getCustomView();
        LinearLayout llActionBarLeft = headerView.findViewById(R.id.layout_actionbar_left);
        TextView tvTitle = headerView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.registeration));
        llActionBarLeft.setVisibility(View.VISIBLE);
        llActionBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // This is the same event id as the confirm button, so analytics cannot tell the
                // two exits apart.
                TCAgent.onEvent(context, "041104B");
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The content view is set here so the tv_zhiyinNo lookup just below finds its view.
        setContentView(R.layout.activity_child_register_success_neu);
        Intent intent = getIntent();
        // A missing extra gives null, and TextView shows null as empty text.
        String zhiyinNo = intent.getStringExtra("zhiyinNo");
        TextView tvZhiyinNo = findViewById(R.id.tv_zhiyinNo);
        tvZhiyinNo.setText(zhiyinNo);
    }

    @Override
    protected void initData() {
        // This lookup needs the content view set in initListener to be in place already; otherwise
        // findViewById returns null.
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Logs the confirm tap before closing; finishing returns to whatever is below this
                // screen in the back stack.
                TCAgent.onEvent(context, "041104B");//入会开通成功页--确认 按钮
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initOther() {
        // Only pageName is set here. Unlike the transfer-relationship screen, no tcPageName is
        // assigned.
        pageName = "入会注册成功";
    }
    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's create work is inside the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported, then handled by the base class as usual.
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
        // The stop is reported before super.onStop, with no closing hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
