/*
 * Success page shown after a bank card is unbound, offering two ways out. The action-bar home
 * button leaves through HomeActivity.finishToHome, while the confirm button and the system back
 * key both go through onBackPressed. That method brings back the existing MyBankActivity instead
 * of simply popping this page; the remaining overrides only report lifecycle events to the NBS
 * agent.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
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
import com.zalnolia.talrarix.R;

/**
 * 解绑银行卡成功页
 */
@NBSInstrumented
public class BankUnBindSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView() {
        // The right action-bar slot is shown with a home icon, and its click is routed to onClick
        // like the confirm button.
        View view = actionBar.getCustomView();
        TextView titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titleView.setText(getString(R.string.string_unbind_success));
        LinearLayout layoutRight = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        layoutRight.setVisibility(View.VISIBLE);
        ImageView imageViewRight = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        imageViewRight.setImageResource(R.drawable.actionbar_home);
        layoutRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The content layout is set here, so the confirm button lookup below depends on it.
        setContentView(R.layout.activity_unbind_bank_success);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "解绑成功";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_right:
                // Leaves through HomeActivity.finishToHome rather than returning to the card list.
                HomeActivity.finishToHome(this);
                break;

            case R.id.tv_confirm:
                // Confirm shares the back-key path, so both end on the card list.
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // With CLEAR_TOP and SINGLE_TOP, an existing MyBankActivity in the task has the pages
        // above it removed and is reused rather than recreated; finish then closes this page as
        // well.
        Intent intent = new Intent(context, MyBankActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * No extras are passed; the page shows only fixed text from resources.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, BankUnBindSuccessActivity.class);
        context.startActivity(intent);
    }
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle paramBundle) {
        // Tracing starts before super.onCreate so the init methods' setup is traced.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(paramBundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The overrides from here to the end only notify the NBS agent around the normal super
        // calls.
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
