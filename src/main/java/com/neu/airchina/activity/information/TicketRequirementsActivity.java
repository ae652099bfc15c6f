/*
 * Shows the ticket rules page with domestic and international entries, each opening a web page in
 * WebViewActivity. The layout is set in onCreate. initView looks up the action-bar controls and
 * stores them in fields, and initData later attaches the back and home handlers to those fields,
 * so initView must run before initData. The click method builds the URL from a fixed base, a
 * domestic or international path and the current language. The lifecycle overrides wrap the base
 * calls with NBS instrumentation hooks.
 */
package com.neu.airchina.activity.information;

import android.content.Intent;
import android.content.res.Resources;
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
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class TicketRequirementsActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    private LinearLayout leftLayout;
    private TextView title;
    private LinearLayout rightLayout;
    private ImageView right;
    private Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The content layout is set directly in onCreate, after the base call and before creation
        // is marked as finished.
        setContentView(R.layout.activity_ticket_requirements);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        resources = this.getResources();
        title = view.findViewById(R.id.tv_actionbar_title);
        // The action-bar title is a fixed Chinese string rather than a string resource, so it does
        // not follow the app language.
        title.setText("客票规定");
        title.setVisibility(View.VISIBLE);

        leftLayout = view.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout = view.findViewById(R.id.layout_actionbar_right);
        // 设置右侧背景图
        right = view.findViewById(R.id.iv_actionbar_right);
        right.setImageResource(R.drawable.actionbar_home);
        rightLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // context is set here and used by the home handler and the entry click method.
        context = this;
    }

    @Override
    protected void initData() {
        //返回
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //回到首页
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 执行点击埋点事件
                EventTracker.trackEvent(context, "0002", "客票规定");
                Intent myIntent = new Intent();
                myIntent.setClass(context, HomeActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                TicketRequirementsActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "客票规定";
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Intent intent = new Intent(context, WebViewActivity.class);
        String url = "https://m.airline.example/mobile/c/invoke/";
        String title = "";
        // For an id other than the two entries no extras are set, yet the web view is still
        // started.
        switch (view.getId()) {
            case R.id.rl_domestic://国内
                // The path is kpgd followed by /kpgdin or /kpgdout, then "@pg" and the language
                // code with underscores removed and lowercased; "en_US" would give a URL ending in
                // "kpgd/kpgdin@pgenus".
                url = url + "kpgd" + "/kpgdin@pg" + LanguageUtil.getLanguageCode().replace("_", "").toLowerCase();
                title = "国内";
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                break;
            case R.id.rl_international://国际
                url = url + "kpgd" + "/kpgdout@pg" + LanguageUtil.getLanguageCode().replace("_", "").toLowerCase();
                title = "国际";
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                break;
        }
        startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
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
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
