/*
 * Confirmation screen shown after bank details are saved: it displays the text passed in the "msg"
 * extra and closes on either the action-bar back control or the confirm button. The other
 * overrides only report lifecycle and key events to the monitoring agent around the superclass
 * calls.
 */
package com.neu.airchina.refund;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
 * 填写银行卡信息成功页
 */

@NBSInstrumented
public class RefundChangeBankSuccessActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;//插桩参数

    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        LinearLayout layoutLeft = actionBarView.findViewById(R.id.layout_actionbar_left);
        TextView tvTitle = actionBarView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.submit_goods_ok));
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is inflated before the text view is looked up. A missing "msg" extra leaves
        // the text empty.
        setContentView(R.layout.activity_refund_change_bank_success);
        String msg = getIntent().getStringExtra("msg");
        TextView textView = (TextView) findViewById(R.id.textView);
        textView.setText(msg);
    }

    @Override
    protected void initData() {
        // Both this button and the back control just finish. RefundChangeBankActivity has already
        // finished itself before starting this page, so the form is not shown again.
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "填写银行卡信息成功";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the superclass's setup falls inside the
        // traced span.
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
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told before super.onStart, and onStop reports the same way before
        // super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
