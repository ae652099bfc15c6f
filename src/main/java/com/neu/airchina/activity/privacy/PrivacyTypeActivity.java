/*
 * Shows a privacy menu screen with two entries that each open a web page in WebViewActivity, plus
 * an action-bar back button. BaseActivity drives setup through the hooks initView, initData,
 * initListener and initOther. The layout is set inside initListener, which must happen before that
 * method's findViewById calls. The pageName from initOther travels with each page request, and
 * launch is the entry point for other activities.
 */
package com.neu.airchina.activity.privacy;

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
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

/**
 * 隐私 页面
 */
@NBSInstrumented
public class PrivacyTypeActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initView() {

        // Reuses the base activity's custom action bar view. The left layout acts as the back
        // button and is made visible and clickable here.
        View actionBarView = getBaseActionBar().getCustomView();
        TextView title = actionBarView.findViewById(R.id.tv_actionbar_title);
        title.setText(R.string.privacy);
        LinearLayout leftView = actionBarView.findViewById(R.id.layout_actionbar_left);
        leftView.setVisibility(View.VISIBLE);
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The content view is set in this hook, so the two entries only exist after this call;
        // moving the findViewById lines above it would return null.
        setContentView(R.layout.activity_privacy_type);

        findViewById(R.id.tv_privacy_intro).setOnClickListener(this);
        findViewById(R.id.tv_system_permission).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        // Passed to WebViewActivity as the "pageName" extra by both entries.
        pageName = "隐私页面";
    }

    @Override
    public void onClick(View v) {
NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_privacy_intro:
                // 隐私政策
                String url = "https://m.airline.example/ac/c/invoke/privacy@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_","").toLowerCase();
                // context is inherited from BaseActivity.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.rivacy_policy));
                intent.putExtra("url", url);
                intent.putExtra("pageName", pageName);
                startActivity(intent);
                break;
            case R.id.tv_system_permission:
                // 隐私权限
                String url2 = "https://m.airline.example/ac/c/invoke/privacyPolicy/privacyPolicy@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_","").toLowerCase();
                Intent intent2 = new Intent(context, WebViewActivity.class);
                intent2.putExtra("title", getString(R.string.system_authority));
                intent2.putExtra("url", url2);
                intent2.putExtra("pageName", pageName);
                startActivity(intent2);
                break;

        }
NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Convenience starter, so callers need not build an intent of their own; it passes no extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyTypeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
  NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
  NBSActionInstrumentation.onKeyDownAction(keyCode,  getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
