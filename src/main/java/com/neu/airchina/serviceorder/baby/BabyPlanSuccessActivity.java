/*
 * Shows the result page after a baby-plan request and displays the register number taken from the
 * launching intent's extras. It offers three ways out: home, the order details, or the service
 * handling list. initListener sets the layout, so the findViewById calls in initData work only
 * after initListener has run. A back press and the action bar's home icon both bring HomeActivity
 * to the front and finish this page. The lifecycle overrides wrap their super calls in NBS tracing
 * and monitoring calls.
 */
package com.neu.airchina.serviceorder.baby;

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
import com.neu.airchina.servicemanage.ServiceHandleActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class BabyPlanSuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Reports false to the base class, so swipe-back is off on this page and back press or the
     * action bar are the ways out.
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        // 顶部导航条设计
        View actionBarView = actionBar.getCustomView();
        TextView tvTitle = actionBarView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.string_baby_plan));
        LinearLayout layoutLeft = actionBarView.findViewById(R.id.layout_actionbar_left);
        layoutLeft.setVisibility(View.VISIBLE);
        // The left action bar item calls onBackPressed, so it also goes home instead of returning
        // to the previous screen.
        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        LinearLayout layoutRight = actionBarView.findViewById(R.id.layout_actionbar_right);
        ImageView ivRight = actionBarView.findViewById(R.id.iv_actionbar_right);
        ivRight.setImageResource(R.drawable.actionbar_home);
        layoutRight.setVisibility(View.VISIBLE);
        // The right home icon is handled in onClick, under the layout_actionbar_right case.
        layoutRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // 设置结果页布局
        setContentView(R.layout.activity_layout_baby_plan_success);
        Bundle bundle = this.getIntent().getExtras();
        TextView tvData = findViewById(R.id.tv_baby_plan_regist_num);
        // If the regist_num key is missing, getString returns null, and TextView.setText shows
        // null as empty text.
        tvData.setText(bundle.getString("regist_num"));
    }

    @Override
    protected void initData() {
        // Both clicks go to onClick, and these views exist only after initListener has set the
        // layout.
        findViewById(R.id.tv_order_detail).setOnClickListener(this);
        findViewById(R.id.tv_order_other).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP together with SINGLE_TOP removes any activities above a HomeActivity already
        // in the task and hands it this intent instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishing also closes this page in the case where no HomeActivity was in the task and a
        // new one was started.
        finish();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_right: {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
            break;
            case R.id.tv_order_detail: {
                // The register number is read again from the launching extras and passed on under
                // the same key. This page is not finished, so a back press from the details
                // returns here.
                Bundle bundle = this.getIntent().getExtras();
                Intent intent = new Intent(this, BabyPlanOrderDetailsActivity.class)
                        .putExtra("regist_num", bundle.getString("regist_num"));
                startActivity(intent);
            }
            break;
            case R.id.tv_order_other: {
                Intent intent = new Intent(this, ServiceHandleActivity.class);
                // All launching extras are copied first, so the comeFromActivity value put
                // afterwards replaces any value of that key that came with the extras.
                intent.putExtras(getIntent().getExtras());
                intent.putExtra("comeFromActivity", "ServiceOrderSuccessActivity");
                startActivity(intent);
                // Finished so that a back press from the service list does not land on this result
                // page.
                finish();
            }
            break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initOther() {
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker comes after it, so the traced
        // span covers the base class's setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
        return;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
        return;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
        return;
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
        return;
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
