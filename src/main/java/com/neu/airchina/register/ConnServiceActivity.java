/*
 * Shows a contact-service screen whose message and return-button label depend on the integer extra
 * "type". The message is a format string filled with HTML font snippets and rendered with
 * Html.fromHtml. Returning with type 0 opens PasswordResetOkActivity. Any other type broadcasts
 * the "com.neu.airchina.register.finish" action, opens LoginActivity and then finishes. A phone
 * icon logs an event and places a call, retried when permission request 1 is granted. Lifecycle
 * overrides wrap their super calls with instrumentation hooks.
 */
package com.neu.airchina.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.call.PhoneCallHelper;
import com.neu.airchina.common.permission.PermissionUtil;
import com.zalnolia.talrarix.R;

/**
 * 类名: ConnServiceActivity
 * 功能描述: 联系客服
 */
@NBSInstrumented
public class ConnServiceActivity extends RegisterBaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView tvConnInfo;
    Button btnReturn;
    ImageView ivCallPhone;

    int type;// 0：找回密码，1：多卡提示，2：无安全信息提示

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_conn_service);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_conn_service;
    }

    @Override
    protected void initOther() {
        pageName = "联系客服";
    }

    @Override
    protected void initListener() {
        tvConnInfo = findViewById(R.id.tv_conn_info);
        ivCallPhone = findViewById(R.id.iv_call_phone);
        btnReturn = findViewById(R.id.btn_return);

        // A missing extra yields 0, the forgot-password case.
        type = getIntent().getIntExtra("type", 0);
        String str = "";
        // Unknown types fall back to the forgot-password text but still count as non-zero below.
        // For example, type 5 shows that text, gets the return-to-register label and takes the
        // broadcast branch on click.
        switch (type) {
            case 0:// 找回密码
                str = getString(R.string.tv_call_phone_forgot_info);
                break;
            case 1:// 多卡
                str = getString(R.string.tv_call_phone_multicard_info);
                break;
            case 2:// 无安全信息
                str = getString(R.string.tv_no_password_security);
                break;
            default:
                str = getString(R.string.tv_call_phone_forgot_info);
                break;
        }

        // Type 0 keeps the label from the layout. Type 1 gets the return-to-register label. Type 2
        // first gets that label and is then overridden by the plain return label on the next
        // check.
        if (type != 0) {
            btnReturn.setText(R.string.btn_return_register);
        }
        if(type == 2){
            btnReturn.setText(R.string.btn_return);
        }
        String info = String.format(str, "<font color='#990000'>*</font>", "<font color='#3366cc'>55500</font>",
                "<font color='#990000'>*</font>");
        // Logs the formatted HTML string, font tags included.
        Log.i(getClass().getName(), info);
        tvConnInfo.setText(Html.fromHtml(info));
    }

    @Override
    protected void initData() {
        // 事件
        btnReturn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The same type decides both the label and where the button leads, so the two must
                // stay in step when types are added.
                if (type == 0) {
                    Intent intent = new Intent(ConnServiceActivity.this, PasswordResetOkActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // The broadcast goes out before LoginActivity starts, so any receiver
                    // registered for this action can close its screen.
                    Intent finishIntent = new Intent();
                    finishIntent.setAction("com.neu.airchina.register.finish");
                    sendBroadcast(finishIntent);
                    Intent intent = new Intent(ConnServiceActivity.this, LoginActivity.class);
                    startActivity(intent);

                    finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ivCallPhone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Records event "0005" with the page title before the call helper runs.
                EventTracker.track(context, "0005", titleView.getText().toString());
                PhoneCallHelper.call(ConnServiceActivity.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 retries the call after a grant. Every denial is passed to
        // handleDenied.
        if(PermissionUtil.isGranted(grantResults)){
            if(requestCode==1){
                PhoneCallHelper.call(ConnServiceActivity.this);
            }
        }else{
            PermissionUtil.handleDenied(ConnServiceActivity.this,permissions,false,false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate. The remaining lifecycle overrides add only hook calls
        // around their super calls.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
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
