/*
 * Confirms that credit pay was opened and sends the user on from there. start() stores the account
 * id and the name of the screen that began the flow in the Intent. The confirm button and the
 * system back key both go through onBackPressed(), which uses that name to choose the next screen.
 * The home icon on the right of the action bar goes straight to the home screen instead.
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
import com.neu.airchina.pay.PayGroupActivity;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.upgrade.UpgradePayActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class CreditOpenSuccessActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The right action bar slot gets the home icon and is the only action bar view wired to
        // onClick here.
        View actionbar = actionBar.getCustomView();
        TextView titleTV = (TextView) actionbar.findViewById(R.id.tv_actionbar_title);
        titleTV.setText(getString(R.string.string_open_success));
        LinearLayout backLL = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_right);
        backLL.setVisibility(View.VISIBLE);
        ImageView retreatIV = (ImageView) actionbar.findViewById(R.id.iv_actionbar_right);
        retreatIV.setImageResource(R.drawable.actionbar_home);
        backLL.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_credit_open_success);
        // Confirm reuses the back-key routing, so both leave this screen the same way.
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "开通信用付页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_right:
                HomeActivity.finishToHome(this);
                break;
            case R.id.tv_confirm:
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // comeFromActivity holds a plain class name string, and four payment screens are matched
        // exactly. SINGLE_TOP with CLEAR_TOP brings an existing instance in the task forward and
        // removes the activities above it, and finish() also closes this screen. Example:
        // "UpgradePayActivity" returns to UpgradePayActivity.
        String startFromActivity = getIntent().getStringExtra("comeFromActivity");
        if ("PaymentActivity".equals(startFromActivity)) {
            Intent intent = new Intent(context, PaymentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if ("UpgradePayActivity".equals(startFromActivity)) {
            Intent intent = new Intent(context, UpgradePayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if ("ServiceOrderPayActivity".equals(startFromActivity)) {
            Intent intent = new Intent(context, ServiceOrderPayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if ("PayGroupActivity".equals(startFromActivity)) {
            Intent intent = new Intent(context, PayGroupActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // Any other value, including a missing extra, opens PayCreditUserActivity with the
            // account id and the same origin; this path does not finish this screen.
            PayCreditUserActivity.startFromActivity(this, getIntent().getStringExtra("accountId"),
                    getIntent().getStringExtra("comeFromActivity"));
        }
    }

    /**
     * startFromActivity must be one of the names matched in onBackPressed() to return to a payment
     * screen; any other value leads to PayCreditUserActivity.
     */
    public static void start(Activity activity, String accountId, String startFromActivity) {
        Intent intent = new Intent(activity, CreditOpenSuccessActivity.class);
        intent.putExtra("accountId", accountId);
        intent.putExtra("comeFromActivity", startFromActivity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lifecycle overrides only wrap the superclass call with the tracing agent's begin and end
        // hooks; keep the super call between them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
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
