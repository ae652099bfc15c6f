/*
 * Shows a menu of regional office lists and opens the chosen one in a web view. The action bar
 * gets a back button that finishes the activity and a home button that logs a tracking event and
 * returns to HomeActivity. Every region view shares one click handler. That handler builds a page
 * URL from a fixed base, a region segment and the current language, logs a click code, and starts
 * WebViewActivity with the title and URL as extras. The lifecycle overrides wrap the base calls
 * with NBS instrumentation hooks.
 */
package com.neu.airchina.activity.information;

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
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class NetworkQueryActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title, back and home controls live in the action bar's custom view, so they are
        // looked up on it rather than on the content layout.
        View view = actionBar.getCustomView();
        TextView title = view.findViewById(R.id.tv_actionbar_title);
        title.setText(R.string.WorldwideOffices);
        title.setVisibility(View.VISIBLE);

        LinearLayout leftLayout = view.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        LinearLayout rightLayout = view.findViewById(R.id.layout_actionbar_right);
        // 设置右侧背景图
        ImageView right = view.findViewById(R.id.iv_actionbar_right);
        right.setImageResource(R.drawable.actionbar_home);
        rightLayout.setVisibility(View.VISIBLE);
        //返回
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler here is bracketed by the NBS enter and exit calls so the
                // instrumentation can measure it; the exit call stays after the real work.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //回到首页
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 执行点击埋点事件
                EventTracker.trackEvent(context, "0002", "网点查询");
                Intent intent = new Intent(context, HomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP lets Android reuse an existing HomeActivity in this task
                // and drop the activities above it; finish() also closes this page in case no such
                // instance existed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The content layout is inflated here rather than in onCreate, so the region views can
        // only be looked up after this call; context is also set here and is used by every click
        // handler in this class.
        setContentView(R.layout.activity_network_query);
        context = this;

        // All eight region views use this activity as their listener, so onClick tells them apart
        // by view id.
        findViewById(R.id.tv_mainland).setOnClickListener(this);//中国大陆
        findViewById(R.id.tv_america).setOnClickListener(this);//美洲
        findViewById(R.id.tv_europe).setOnClickListener(this);//欧洲
        findViewById(R.id.tv_taiwan).setOnClickListener(this);//台湾
        findViewById(R.id.tv_hongkong).setOnClickListener(this);//香港
        findViewById(R.id.tv_asia_pacific).setOnClickListener(this);//亚太
        findViewById(R.id.tv_middle_east).setOnClickListener(this);//非洲
        findViewById(R.id.tv_japan_and_south_korea).setOnClickListener(this);//日本及韩国
        // tcPageName is inherited from BaseActivity; this class only assigns it.
        tcPageName = "051511";
    }

    @Override
    protected void initOther() {
        pageName = "网点查询页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int vId = v.getId();
        String url = "https://m.airline.example/mobile/c/invoke/";
        String title = "";
        String code = "";
        Intent intent = new Intent(context, WebViewActivity.class);
        // The language code loses its underscores and is lowercased before being appended, so a
        // code such as "zh_CN" becomes "zhcn" and the URL ends in "@pgzhcn".
        String language = LanguageUtil.getLanguageCode().replace("_", "").toLowerCase();
        // Each case sets the display title (also passed as the pageName extra), appends a region
        // segment plus "@pg" and the language to the base URL, and picks the click code for
        // tracking. A view id outside these cases leaves title and code empty and the URL as the
        // bare base, and the page is still opened.
        switch (vId) {
            case R.id.tv_mainland://中国大陆
                title = getString(R.string.MainlandChinaoffice);
                intent.putExtra("pageName",title);
                url = url + "wddl" + "@pg" + language;
                code = "05151101";
                break;
            case R.id.tv_america://美洲
                title = getString(R.string.Americanoffice);
                intent.putExtra("pageName",title);
                url = url + "wdmz" + "@pg" + language;
                code = "05151102";
                break;
            case R.id.tv_europe://欧洲
                title = getString(R.string.Europeanoffice);
                intent.putExtra("pageName",title);
                url = url + "wdoz" + "@pg" + language;
                code = "05151103";
                break;
            case R.id.tv_taiwan://台湾
                title = getString(R.string.taiwanoffice);
                intent.putExtra("pageName",title);
                url = url + "wdtw" + "@pg" + language;
                code = "05151104";
                break;
            case R.id.tv_hongkong://香港
                title = getString(R.string.Hongkongoffice);
                intent.putExtra("pageName",title);
                url = url + "wdxg" + "@pg" + language;
                code = "05151105";
                break;
            case R.id.tv_asia_pacific://亚太
                title = getString(R.string.Asia_Pacific_office);
                intent.putExtra("pageName",title);
                url = url + "wdyt" + "@pg" + language;
                code = "05151106";
                break;
            // This view opens the Africa office page: its title comes from Africa_Office and its
            // code ends in 07.
            case R.id.tv_middle_east://非洲
                title = getString(R.string.Africa_Office);
                intent.putExtra("pageName", title);
                url = url + "wdfz" + "@pg" + language;
                code = "05151107";
                break;
            case R.id.tv_japan_and_south_korea://日本及韩国
                title = getString(R.string.japan_and_south_orea);
                intent.putExtra("pageName",title);
                url = url + "wdrh" + "@pg" + language;
                code = "05151108";
                break;
        }
        // 执行点击埋点事件
        EventTracker.trackClick(context, code);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base-class creation work falls inside the
        // traced span, which is closed after it.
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
        // Each lifecycle override reports to the NBS hooks around the base call and leaves the
        // base behaviour itself unchanged.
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
