/*
 * Shows the confirmation screen after a member-card login and, on confirm, closes the login flow.
 * initListener puts the membership number from the "zhiyinNo" extra into the success message as a
 * dark-red HTML span and wires the confirm button. onClick reads the "splash" extra to decide
 * whether to open HomeActivity and notify EventBus subscribers. It then always broadcasts the
 * register-finish action and finishes. The lifecycle overrides wrap each super call in the
 * monitoring agent's begin and end hooks and change nothing on screen.
 */
package com.neu.airchina.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.model.FinishMode;
import com.zalnolia.talrarix.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 登陆成功界面
 */
@NBSInstrumented
public class LoginSuccessActivity extends RegisterBaseActivity implements View.OnClickListener {

    public NBSTraceUnit traceUnit;

    /********************************************************************************************
     ************************************* 系统方法 - 生命周期 ***********************************
     ********************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the measured span covers everything the base
        // class does while the activity is created.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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

    /********************************************************************************************
     ************************************** 布局控件初始化 ***************************************
     ********************************************************************************************/

    @Override
    protected void initListener() {
        TextView tv_login_success = (TextView) findViewById(R.id.tv_login_success);
        // The string resource is a format pattern with one placeholder. The number goes in wrapped
        // in a font tag, and Html.fromHtml turns that into a coloured span. If the extra is
        // absent, getStringExtra gives null and the message shows the word null in its place.
        tv_login_success.setText(Html.fromHtml(String.format(
                getString(R.string.login_success_msg2),
                "<font color='#990000'>" +
                getIntent().getStringExtra("zhiyinNo")+
                "</font>")));


        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_login_success;
    }


    /********************************************************************************************
     ************************************** 重写系统方法 *****************************************
     ********************************************************************************************/

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_login_success);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initOther() {
        pageName = "登陆成功页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The default is false, so HomeActivity starts only for a caller that explicitly
                // passed splash=true; otherwise no new screen is started here.
                if (getIntent().getBooleanExtra("splash", false)) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    FinishMode finishMode = new FinishMode();
                    finishMode.isFinish = true;
                    // The FinishMode event with isFinish true goes to whatever subscribers are
                    // registered on the default bus. What they close is decided in their own
                    // handlers, not here.
                    EventBus.getDefault().post(finishMode);
                }
                // This is sent on both paths, so any receiver registered for this action is
                // notified whether or not the splash branch ran. It goes out just before this
                // activity finishes.
                Intent intent = new Intent();
                intent.setAction("com.neu.airchina.register.finish");
                sendBroadcast(intent);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
