/*
 * Success page shown after a foreign registration. It displays the address passed in the "mail"
 * extra. The confirm button and the back key both end in goHome, which starts HomeActivity, posts
 * a FinishMode with isFinish true on the default EventBus and finishes this screen. The custom
 * action bar shows a title and hides its left area. Lifecycle overrides wrap their super calls
 * with instrumentation hooks.
 */
package com.neu.airchina.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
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
import com.neu.airchina.model.FinishMode;
import com.zalnolia.talrarix.R;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class ForeignRegisterSuccessActivitu extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    private Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The layout is set before super.onCreate, so the overridden init methods can find their
        // views if the base class calls them during its own onCreate.
        setContentView(R.layout.layout_activity_foreign_register_success);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        View _actionBar = actionBar.getCustomView();
        // The left area is made INVISIBLE, not GONE, so it keeps its space and the title does not
        // shift. Leaving the page is handled by onBackPressed instead.
        LinearLayout llLeft = (LinearLayout) _actionBar.findViewById(R.id.layout_actionbar_left);
        TextView tvTitle = (TextView) _actionBar.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.SuccessfulPageTitle));
        tvTitle.setVisibility(View.VISIBLE);
        llLeft.setVisibility(View.INVISIBLE);
        context = this;
    }

    @Override
    protected void initListener() {
        TextView tvMail = findViewById(R.id.tv_mail);
        btnConfirm = findViewById(R.id.btn_confirm);

        Intent i = getIntent();
        // Records whether the page was reached from the splash screen; defaults to false when the
        // extra is absent.
        fromSplash = i.getBooleanExtra("splash", false);
        String mail = i.getStringExtra("mail");
        // A trailing newline is appended. If the "mail" extra is absent, string concatenation
        // shows the text "null".
        tvMail.setText(mail + "\n");
    }

    @Override
    protected void initData() {
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                goHome();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Set in initListener from the "splash" extra.
     */
    private boolean fromSplash;    // 从闪屏过来

    /**
     * The system back key is redirected to goHome, so it does not simply return to the previous
     * registration screen.
     */
    @Override
    public void onBackPressed() {
        goHome();
    }

    /**
     * 显示首页
     */
    private void goHome() {
        Intent intent = new Intent(context, HomeActivity.class);
        startActivity(intent);

        // Posting FinishMode lets any EventBus subscriber that checks isFinish close itself. This
        // happens after HomeActivity has been started and before this page finishes.
        FinishMode finishMode = new FinishMode();
        finishMode.isFinish = true;
        EventBus.getDefault().post(finishMode);

        finish();
    }

    @Override
    protected void initOther() {
        pageName = "境外注册成功";
    }

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
