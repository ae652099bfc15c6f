/*
 * Shows the result screen after an order is cancelled, filling two text views from the "descrip"
 * and "orderId" extras of the starting intent. The order-detail button, the action-bar left area
 * and the back key all go through onBackPressed. onBackPressed brings HomeActivity forward and
 * closes this screen. The title comes from getTitleResId, or from the title extra when that
 * returns -1.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class ElvoNixCancelSuccessActivity extends BaseButterknifeActivity {
    @BindView(R.id.tv_upgrade_pay_success_registernum)
    public TextView tv_upgrade_pay_success_registernum;
    @BindView(R.id.tv_upgrade_pay_success_notice)
    public TextView tv_upgrade_pay_success_notice;

    @OnClick(R.id.btn_order_detail)
    public void onViewClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.btn_order_detail:
                // The button does not open any detail screen; it shares the back path.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes screens stacked above an existing HomeActivity in the task. SINGLE_TOP
        // lets that instance receive the intent instead of being recreated.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // finish() is needed when HomeActivity was not already in the task and CLEAR_TOP had
        // nothing to clear.
        finish();
    }

    @Override
    protected View initActionBarView() {
        // Reuses the action bar's custom view, sets its title and left area, and returns it.
        View localView = actionBar.getCustomView();
        // getTitleResId here always returns R.string.pay_result, so the else branch runs. The -1
        // branch would read titleExtraKey from the intent.
        if (getTitleResId() == -1) {
            ((TextView) localView.findViewById(R.id.tv_actionbar_title))
                    .setText(getIntent().getStringExtra(titleExtraKey));
        } else {
            ((TextView) localView.findViewById(R.id.tv_actionbar_title)).setText(getString
                    (getTitleResId()));
        }
        LinearLayout leftLinearLayout = (LinearLayout) localView.findViewById(R.id.layout_actionbar_left);
        leftLinearLayout.setVisibility(View.VISIBLE);
        // The left area does the same as the back key.
        leftLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                NBSActionInstrumentation.onClickEventEnter(paramAnonymousView, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return localView;
    }

    @Override
    protected void initViews() {
        // A missing extra gives null, which the TextView shows as empty text.
        tv_upgrade_pay_success_notice.setText(getIntent().getStringExtra("descrip"));
        tv_upgrade_pay_success_registernum.setText(getIntent().getStringExtra("orderId"));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_elvonix_cancel_success;
    }

    @Override
    protected int getTitleResId() {
        return R.string.pay_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing is opened before super.onCreate and closed after it, so the whole creation is
        // measured.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /** NBSTraceUnit type=ACTIVITY start**/
    public NBSTraceUnit nbsTraceUnit;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());return super.onKeyDown(keyCode, event);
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
    /** NBSTraceUnit type=ACTIVITY end**/
}
