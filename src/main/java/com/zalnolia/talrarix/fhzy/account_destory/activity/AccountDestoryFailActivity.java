/*
 * Shows why an account closure request failed: start puts a message into the intent, and
 * handleIntent writes it into the error text view below the toolbar. The confirm button closes the
 * screen, and the toolbar's right icon opens the online service dialog. The lifecycle overrides
 * only add instrumentation calls around the base ones.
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
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

@NBSInstrumented
public class AccountDestoryFailActivity extends ToolbarActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar   toolbar;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_toolbar_title)
    TextView  tv_toolbar_title;
    @BindView(R.id.tv_errmsg_content)
    TextView  tv_errmsg_content;

    /**
     * The message travels under "destoryFailMessage", the key handleIntent reads.
     */
    public static void start(Activity activity, String msg) {
        Intent intent = new Intent(activity, AccountDestoryFailActivity.class);
        intent.putExtra("destoryFailMessage", msg);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_destory_apply_account_fail;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Uses the same title string as the apply screen, so both screens show one toolbar title.
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back,
                iv_toolbar_right, tv_toolbar_title, getString(R.string
                        .my_destory_account_toolbar_title));
        // getStringExtra returns null when the extra is absent, as when the screen is opened
        // without start; the text view then shows nothing.
        String err_content = intent.getStringExtra("destoryFailMessage");
        tv_errmsg_content.setText(err_content);
    }

    /**
     * btn_confirm has no field and is reached only through this click binding.
     */
    @OnClick({R.id.btn_confirm, R.id.iv_toolbar_right})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Finishing closes this screen and returns to the activity that launched it.
                finish();
                break;
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work is traced; each
        // other override brackets its super call the same way.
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
        // onStart and onStop notify the instrumentation's state monitor before calling super.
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
