/*
 * Shows a message passed in by its caller and offers a close button. launch stores the message
 * under the destoryFailMessage extra, and handleIntent copies it into tv_errmsg_content. Both the
 * close button and the back key start the account manager screen instead of returning to the
 * previous screen. The remaining lifecycle overrides only wrap the superclass calls in
 * performance-agent hooks.
 */
package com.zalnolia.talrarix.fhzy.account_destory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.fhzy.account_manager.activity.AccountManagerActivity;

@NBSInstrumented
public class AccountDestorySuccessActivity extends ToolbarActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_errmsg_content)
    TextView tv_errmsg_content;

    /**
     * The reason string is passed through unchanged and shown as is on the new screen.
     */
    public static void launch(Activity activity, String reason) {
        Intent intent = new Intent(activity, AccountDestorySuccessActivity.class);
        intent.putExtra("destoryFailMessage", reason);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_account_destory_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.destory_account));
        // Reads the same key that launch wrote; without that extra, getStringExtra returns null
        // and the text view shows nothing.
        tv_errmsg_content.setText(intent.getStringExtra("destoryFailMessage"));
    }

    @OnClick(R.id.btn_close)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_close:
                // Goes through onBackPressed so the close button and the back key behave the same.
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        AccountManagerActivity.start(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate so the superclass setup is included.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
