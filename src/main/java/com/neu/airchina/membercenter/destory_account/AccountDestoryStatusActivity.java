/*
 * Final screen of account cancellation. It shows either "application submitted" or "account
 * cancelled", chosen by the "type" extra, with the passed message as body text. start() puts type
 * and message into the intent, and initListener reads them. Confirm returns to an existing
 * AccountHandActivity, clearing the screens stacked above it, while back only closes this screen.
 */
package com.neu.airchina.membercenter.destory_account;

import android.app.Activity;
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
import com.neu.airchina.membercenter.AccountHandActivity;
import com.zalnolia.talrarix.R;

/**
 * [账户注销] -> [注销申请已提交与账户已注销]
 *
 */
@NBSInstrumented
public class AccountDestoryStatusActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView() {
        View headerView = actionBar.getCustomView();
        TextView tvTitle = headerView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.string_account_destory));
        LinearLayout llActionBarLeft = headerView.findViewById(R.id.layout_actionbar_left);
        llActionBarLeft.setVisibility(View.VISIBLE);
        // Back only finishes this screen, unlike tv_confirm, which also clears the stack down to
        // AccountHandActivity.
        llActionBarLeft.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_account_destory_success_neu);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        TextView tv_success_title = findViewById(R.id.tv_success_title);
        TextView tv_success_content = findViewById(R.id.tv_success_content);

        // Only "alreadyApply" and "alreadyDestory" are recognised. Any other value, or null,
        // leaves both text views with their layout text, and message is not shown.
        String type = getIntent().getStringExtra("type");
        String message = getIntent().getStringExtra("message");
        if ("alreadyApply".equals(type)) { // 注销申请已提交
            tv_success_title.setText(R.string.application_submited);
            // The apply icon is drawn below the title, in the bottom slot, only in the submitted
            // case. The cancelled case keeps the layout's drawable.
            tv_success_title.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.icon_account_apply);
            tv_success_content.setText(message);
        } else if ("alreadyDestory".equals(type)) { // 账户已注销
            tv_success_title.setText(R.string.account_destroyed);
            // The cancelled case reuses the same content view; only the title text differs from
            // the submitted case.
            tv_success_content.setText(message);
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initOther() {
        pageName = "";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent(context, AccountHandActivity.class);
                // CLEAR_TOP removes every activity above an existing AccountHandActivity in the
                // task. SINGLE_TOP then delivers the intent to that instance instead of creating a
                // new one. If none is in the task, a new one is started.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // finish also drops this screen when no AccountHandActivity was below it.
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * type should be "alreadyApply" or "alreadyDestory" to get a matching title. message becomes
     * the body text in either case.
     */
    public static void start(Activity context,String type,String message) {
        Intent mIntent = new Intent(context, AccountDestoryStatusActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("message", message);
        context.startActivity(mIntent);
    }
    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup is inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported, then handled by BaseActivity unchanged.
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
        // The stop is reported first; no end hook is paired with it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
