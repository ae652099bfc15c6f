/*
 * Confirmation screen shown after a review is sent. It needs a non-empty "register_number" extra
 * and goes straight back to order details without one. Once its layout is set it announces a
 * refresh, and its button opens the review for that register number and then closes the screen.
 */
package com.neu.airchina.serviceorder.wowoyou;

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
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.model.eventbus.WowoyouRefulshModel;
import com.zalnolia.talrarix.R;

import org.greenrobot.eventbus.EventBus;

/**
 *评价成功
 */
@NBSInstrumented
public class WowoyouEvaluateSuccessActivity extends BaseActivity implements WowoyouPage {
    /**
     * Read in initListener and later passed to showEvaluation; it is never empty once the layout
     * is shown.
     */
    private String registerNumber;
    @Override
    protected void initView() {
        final View view = actionBar.getCustomView();
        TextView tv_actionbar_title = (TextView) view
                .findViewById(R.id.tv_actionbar_title);
        tv_actionbar_title.setText("查看点评");
        LinearLayout ll_actionbar_main = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        ll_actionbar_main.setVisibility(View.VISIBLE);
        // Back returns to the existing order details screen, with CLEAR_TOP and SINGLE_TOP
        // removing the screens above it, and then finishes.
        ll_actionbar_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(WowoyouEvaluateSuccessActivity.this, WowoyouOrderDetailsActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        registerNumber = getIntent().getStringExtra("register_number");
        // A null or empty register number skips the layout and the refresh event entirely and
        // behaves like pressing back.
        if (StringUtils.isEmpty(registerNumber)) {
            startActivity(new Intent(this, WowoyouOrderDetailsActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
            return;
        }
        setContentView(R.layout.activity_layout_wowoyou_evaluate_success);
        // After the layout is set, a refresh model with its flag true is passed to EventBus.getDefault().post once
        // per creation, so that pages listening for it can reload.
        WowoyouRefulshModel refulshModel = new WowoyouRefulshModel();
        refulshModel.setRefulsh(true);
        EventBus.getDefault().post(refulshModel);
    }

    @Override
    protected void initData() {
        // SafeClickListener delivers taps through onSafeClick instead of a plain onClick.
        findViewById(R.id.btn_wowoyou_show_evaluate).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Opens the review for this register number, then finishes so that going back from
                // it skips this confirmation.
                WowoyouApi.showEvaluation(WowoyouEvaluateSuccessActivity.this, registerNumber);
                finish();
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "窝窝游查看点评";
    }
    
    public NBSTraceUnit _nbs_trace;
    /**
     * This override and the lifecycle overrides after it only add tracing hooks around the
     * superclass calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt,this.getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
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
