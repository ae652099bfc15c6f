/*
 * Shows a full-screen web page in a WebView, with an action-bar title and a progress bar that
 * tracks page loading. The Intent extra "isFromMileage" selects both the title and which of two
 * pages is loaded. The page's language suffix comes from LanguageUtil, and link clicks go to
 * ServiceUrlInterceptor. Lifecycle, key and click callbacks are wrapped in NBS agent calls.
 */
package com.neu.airchina.wallet;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.interception.ServiceUrlInterceptor;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class UserInformationActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView() {
        // The title and back layout come from the action bar's custom view, so actionBar must
        // already hold a custom view containing these ids.
        View actionbar_view = actionBar.getCustomView();
        TextView tv_title = (TextView) actionbar_view.findViewById(R.id.tv_actionbar_title);
        LinearLayout left_layout = (LinearLayout) actionbar_view.findViewById(R.id.layout_actionbar_left);
        left_layout.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.string_user_info));

        left_layout.setOnClickListener(this);


        // The extra defaults to false, so a plain launch keeps the user-info title and only a
        // mileage launch replaces it.
        if (getIntent().getBooleanExtra("isFromMileage", false)) {
            tv_title.setText(getResources().getString(R.string.activity_mileage_userInfo_actionbar_title));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The layout is set here, so the WebView and progress bar can only be looked up after this
        // call.
        setContentView(R.layout.activity_layout_user_info);

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        WebView webView = (WebView) findViewById(R.id.webview_user_info);

        WebSettings settings = webView.getSettings();

        settings.setUserAgentString(AppConstants.USER_AGENT);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/com.zalnolia.talrarix/databases/");
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // On API 19 and above images load with the page; below that automatic image loading is
        // turned off.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        boolean isFromMileage = getIntent().getBooleanExtra("isFromMileage", false);
        // The language code loses its underscores and is lowercased before being appended to the
        // page name, so a code of "zh_CN" becomes "zhcn".
        String lang = LanguageUtil.getLanguageCode().replace("_", "").toLowerCase();
        // The same isFromMileage extra that chose the title picks the page, either the "dhmp" page
        // or the "srrExplain" page.
        webView.loadUrl(isFromMileage ?
                "https://m.carrier.example/ac/c/invoke/dhmp@pg" + lang :
                "https://m.carrier.example/ac/c/invoke/srrExplain@pg" + lang);
        NBSWebViewClient vc = new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation inside the page is passed to ServiceUrlInterceptor, and its
                // boolean result tells the WebView whether the load has been handled.
                return ServiceUrlInterceptor.getInstance().intercept(
                        UserInformationActivity.this, url, view);
            }
        };

        // Client is set through the monitoring agent's hook
        if (!(webView instanceof WebView)){
            webView.setWebViewClient(vc);
        }else {
            NBSWebLoadInstrument.setWebViewClient((WebView) webView, vc);
        }


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar is hidden. Any lower value shows it again if it was hidden and
                // sets its progress, so a later navigation brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }

    @Override
    protected void initOther() {
        pageName = "\u4f7f\u7528\u6761\u4ef6\u8bf4\u660e";
    }

    @Override
    public void onClick(View view) {
        // The enter and exit calls bracket the click handling so the agent records the whole
        // action.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                // The action-bar back layout closes this screen.
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup, including its init
        // callbacks, falls inside the traced span that activityCreateEndIns closes.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the agent and then handled as usual, so the back key
        // behaves as normal.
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
        NBSAppInstrumentation.activityResumeBeginIns( this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    protected void onStart() {
        // Start and stop are reported to the agent's application state monitor, which the other
        // lifecycle hooks do not use.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
    public NBSTraceUnit _nbs_trace;
}
