/*
 * Shows the confirmation screen after a bank card is bound and sends the user back to the screen
 * that opened it. A caller starts it through launch, which stores a source-screen name under the
 * comeFromActivity extra. onBackPressed reads that name and reopens the matching screen, and falls
 * back to the wallet screen for any other or missing name. The confirm button and the system back
 * key share this routing, while the action-bar home icon jumps straight home instead. The
 * lifecycle overrides wrap each super call with tracing instrumentation.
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
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.pay.PayGroupActivity;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.pay.PaymentBankActivity;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.upgrade.UpgradePayActivity;
import com.neu.airchina.wallet.WalletActivity;
import com.zalnolia.talrarix.R;

/**
 * 绑定成功
 */
@NBSInstrumented
public class BankBindSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView() {
        // The title and right-hand slot are looked up inside the action bar's custom view, not in
        // the content layout.
        View vActionbar = actionBar.getCustomView();
        TextView title = (TextView) vActionbar.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.string_bindcard_success));
        LinearLayout layoutRight = (LinearLayout) vActionbar.findViewById(R.id.layout_actionbar_right);
        // The right-hand slot is made visible and given the home icon; its clicks arrive in
        // onClick under layout_actionbar_right.
        layoutRight.setVisibility(View.VISIBLE);
        ImageView ivRight = (ImageView) vActionbar.findViewById(R.id.iv_actionbar_right);
        ivRight.setImageResource(R.drawable.actionbar_home);
        layoutRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content layout is set here, so the confirm button lookup below must come after it or
        // findViewById would find nothing.
        setContentView(R.layout.activity_bind_bank_success);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "绑定成功";
    }

    @Override
    public void onClick(View v) {
        // Every path through onClick reaches the matching exit call, so the enter/exit
        // instrumentation pair stays balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_right:
                HomeActivity.finishToHome(this);
                break;
            case R.id.tv_confirm:
                // Confirm reuses the back-key routing, so both ways of leaving behave the same.
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // A value that matches none of the names below, including a missing extra, ends in the
        // wallet fallback. Example: launch(activity, "PaymentActivity") returns to
        // PaymentActivity, while launch(activity, "Other") opens WalletActivity.
        String comeFromActivity = StringUtil.asString(getIntent().getStringExtra("comeFromActivity"));
        if ("MyBankActivity".equals(comeFromActivity)) {
            Intent i = new Intent(context, MyBankActivity.class);
            // CLEAR_TOP with SINGLE_TOP returns to an existing instance of the source screen and
            // removes the screens stacked above it, instead of creating a second copy.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        } else if ("PaymentBankActivity".equals(comeFromActivity)) {
            Intent i = new Intent(context, PaymentBankActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        } else if ("PaymentActivity".equals(comeFromActivity)) {
            Intent i = new Intent(context, PaymentActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        } else if ("UpgradePayActivity".equals(comeFromActivity)) {
            Intent i = new Intent(context, UpgradePayActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            finish();
        } else if ("ServiceOrderPayActivity".equals(comeFromActivity)) {
            Intent i = new Intent(context, ServiceOrderPayActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            finish();
        } else if ("PayGroupActivity".equals(comeFromActivity)) {
            Intent i = new Intent(context, PayGroupActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        } else if ("PayCreditUserActivity".equals(comeFromActivity)) {
            Intent i = new Intent(context, PayCreditUserActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        } else {
            Intent i = new Intent(context, WalletActivity.class);
            // The wallet fallback uses CLEAR_TOP alone, so under the standard launch mode an
            // existing wallet instance is finished and created anew rather than reused.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        // This screen finishes after every branch, so it never stays on the stack beneath the
        // reopened screen.
        finish();
    }

    /**
     * Callers pass a source name string; only the names checked in onBackPressed get their own
     * route back.
     */
    public static void launch(Activity activity, String comeFromActivity) {
        Intent intent = new Intent(activity, BankBindSuccessActivity.class);
        intent.putExtra("comeFromActivity", comeFromActivity);
        activity.startActivity(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    /**
     * startTracing 需要在 super.onCreate 之前调用
     */
    public  NBSTraceUnit traceUnit;
    @Override
    protected  void onCreate(Bundle savedInstanceState){
        // Tracing starts before super.onCreate, as the field comment requires, and the end marker
        // follows it, so the traced span covers the base class's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }
    @Override
    protected  void onRestart(){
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
        // The application state monitor is told about the start before the super call and about
        // the stop in onStop.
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
