/*
 * Shows the wallet-opening success page and returns the user to whichever screen requested it. The
 * caller arrives as the "comeFromActivity" string set by startWithSource; initListener reads it to
 * relabel the confirm button, and onBackPressed reads it again to pick the destination:
 * PaymentActivity, ServiceOrderPayActivity, UpgradePayActivity, or WalletActivity for any other
 * value. The confirm button and back key share that path, while the action-bar home icon leaves
 * through HomeActivity.finishToHome. The other lifecycle overrides add NBS instrumentation around
 * their super calls.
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
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.upgrade.UpgradePayActivity;
import com.neu.airchina.wallet.WalletActivity;
import com.zalnolia.talrarix.R;

/**
 * 钱包开通成功确认页面
 */
@NBSInstrumented
public class WalletOpenSuccessActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        // The action bar's custom view comes from the base class and must contain the title and
        // right-slot ids.
        View view = actionBar.getCustomView();
        TextView tv = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tv.setText(getString(R.string.string_open_success));
        LinearLayout layoutRight = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        layoutRight.setVisibility(View.VISIBLE);
        ImageView ivRight = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        ivRight.setImageResource(R.drawable.actionbar_home);
        layoutRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is inflated before any findViewById below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_wallet_open_success);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        //支付通道进入确定按钮文字修改
        String fromActivity = getIntent().getStringExtra("comeFromActivity");
        // Only the payment source changes the button text to the generic confirm string; every
        // other source, including none, keeps the layout's label.
        if ("PaymentActivity".equals(fromActivity)) {
            TextView confirmTv = (TextView) findViewById(R.id.tv_confirm);
            confirmTv.setText(getString(R.string.confirm));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        pageName = "钱包开通成功页面";
    }


    @Override
    public void onClick(View v) {
        // One enter and one exit call surround the switch for every click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_right:
                HomeActivity.finishToHome(this);
                break;
            case R.id.tv_confirm:
                // Confirm goes through onBackPressed so the source-based routing applies to it
                // too.
                onBackPressed();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // The source is read from the launch intent again rather than kept from initListener, so
        // both places always agree.
        String fromActivity = getIntent().getStringExtra("comeFromActivity");
        Intent it;
        // The literal is compared first, so a missing extra (null) fails every test and ends in
        // the WalletActivity branch; startWithSource(a, "UpgradePayActivity"), for example, takes
        // the third branch.
        if ("PaymentActivity".equals(fromActivity)) {
            it = new Intent(context, PaymentActivity.class);
            // addFlags ORs CLEAR_TOP and SINGLE_TOP into the intent, so an existing payment screen
            // in the task is brought forward with the pages above it finished and receives the
            // intent in onNewIntent.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(it);
        } else if ("ServiceOrderPayActivity".equals(fromActivity)) {//从服务管理支付完成的
            it = new Intent(context, ServiceOrderPayActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(it);
        } else if ("UpgradePayActivity".equals(fromActivity)) {
            it = new Intent(context, UpgradePayActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(it);
        } else {
            it = new Intent(this, WalletActivity.class);
            // This fallback sets CLEAR_TOP alone, without the SINGLE_TOP the three source branches
            // add.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
        }
        // finish() runs after whichever branch was taken, closing this page.
        finish();
    }

    /**
     * 启动方法
     */
    public static void startWithSource(Activity activity, String source) {
        // The source must equal one of the three names exactly, case included, to steer the
        // return; any other string leads to WalletActivity.
        Intent intent = new Intent(activity, WalletOpenSuccessActivity.class);
        intent.putExtra("comeFromActivity", source);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The trace starts before super.onCreate and the create-end marker follows it.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported before super.onStop, with no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
