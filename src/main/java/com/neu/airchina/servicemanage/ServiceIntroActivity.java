/*
 * Shows a service introduction page in a WebView and lets the user continue to the service query
 * screen. launch builds the page URL from a base URL plus a language suffix, logs an open event
 * and passes the URL and service type as extras, which initListener reads when it loads the page.
 * The web view client sends links through the interceptor, opens tel: links outside the page, and
 * loads other links in place while counting navDepth. The action-bar back button and the hardware
 * back key decrement navDepth to choose between going back and finishing. A handler shows the
 * close button once in-page navigation happens, and the lifecycle overrides wrap the base calls in
 * tracing hooks.
 */
package com.neu.airchina.servicemanage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.interception.ServiceUrlInterceptor;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class ServiceIntroActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message code that uiHandler answers by making closeLayout visible.
     */
    private static final int MSG_SHOW_CLOSE_LAYOUT = 1;
    private WebView webView;
    private LinearLayout closeLayout;
    public NBSTraceUnit _nbs_trace;
    // Number of pages loaded in the web view; back navigation finishes the activity at zero
    private int navDepth = 1;
    /**
     * Built with the no-argument constructor while the activity is being constructed, so its
     * messages are handled on the main thread where closeLayout may be touched.
     */
    private Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SHOW_CLOSE_LAYOUT) {
                closeLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The custom action bar view comes from BaseActivity; the back and close buttons both
        // route their clicks to onClick.
        View abView = actionBar.getCustomView();
        ((TextView) abView.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.string_product_intro));
        LinearLayout llGoBack = (LinearLayout) abView.findViewById(R.id.layout_actionbar_left);
        llGoBack.setOnClickListener(this);
        llGoBack.setVisibility(View.VISIBLE);
        closeLayout = (LinearLayout) abView.findViewById(R.id.layout_actionbar_html_close);
        closeLayout.setOnClickListener(this);
        // Entry tracking runs only when the "paySeatPush" extra is present, and then only for
        // service types "4" and "5"; any other type logs nothing here.
        if (getIntent().hasExtra("paySeatPush")) {
            String serviceType = getIntent().getStringExtra("serviceType");
            if ("4".equals(serviceType)) {
                EventTracker.trackEvent(context, "01201");
            } else if ("5".equals(serviceType)) {
                EventTracker.trackEvent(context, "01301");
            }
        }
    }

    @Override
    protected void initListener() {
        // The layout is set here, so the findViewById lookups below depend on this call coming
        // first.
        setContentView(R.layout.activity_service_intro);
        findViewById(R.id.tv_continue_handle).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webview_service);
        final ProgressBar loadingBar = (ProgressBar) findViewById(R.id.pb_loading);

        WebSettings webSettings = webView.getSettings();
        // The server sees the WebView's default user agent followed by AppConstants.USER_AGENT.
        String userAgent = webSettings.getUserAgentString() + AppConstants.USER_AGENT;
        webSettings.setUserAgentString(userAgent);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/com.zalnolia.talrarix/databases/");
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // On API 19 and later images load at once; on older versions they stay off until
        // onPageFinished turns them on after the first page.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        NBSWebViewClient webViewClient = new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // The interceptor gets the first chance at every link, and when it returns
                    // true nothing else happens for that URL.
                    if (ServiceUrlInterceptor.getInstance().intercept(ServiceIntroActivity.this, url, view)) {
                        return true;
                    } else if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        // Any other link loads in this same view and raises navDepth. For example,
                        // starting from 1, one followed link makes it 2 and posts the message that
                        // shows the close button.
                        loadingBar.setVisibility(View.VISIBLE);
                        view.loadUrl(url);
                        navDepth++;
                        if (navDepth >= 2) {
                            uiHandler.sendEmptyMessage(MSG_SHOW_CLOSE_LAYOUT);
                        }
                    }
                } catch (Exception e) {
                }
                // True is returned on every path, including after an exception, so the WebView
                // never loads a URL on its own; only the explicit loadUrl above does.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns image loading back on once a page has finished, undoing the pre-API-19
                // setting made in initListener.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }
        };
        // The client is registered through the instrumentation helper so page loads are traced.
        if (webView instanceof WebView) {
            NBSWebLoadInstrument.setWebViewClient((WebView) webView, webViewClient);
        } else {
            webView.setWebViewClient(webViewClient);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again and updates it, so the
                // bar reappears for each new page load.
                if (newProgress == 100) {
                    loadingBar.setVisibility(View.GONE);
                } else {
                    if (loadingBar.getVisibility() == View.GONE) {
                        loadingBar.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The URL is the "serviceUrl" extra that launch builds from the base URL and language
        // suffix.
        String serviceUrl = getIntent().getStringExtra("serviceUrl");
        webView.loadUrl(serviceUrl);
    }

    @Override
    protected void initOther() {
        pageName = "附加服务产品介绍页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                // Mirrors the counting in shouldOverrideUrlLoading. After one followed link
                // navDepth is 2: the first press makes it 1 and goes back, and the second makes it
                // 0 and finishes.
                navDepth--;
                if (navDepth <= 0) {
                    finish();
                } else {
                    webView.goBack();
                }
                break;
            case R.id.tv_continue_handle:
                // The service type from the launching intent is logged and then passed on
                // unchanged to the query screen.
                Intent intent = new Intent(context, ServiceQueryActivity.class);
                String serviceType = getIntent().getStringExtra("serviceType");
                logServiceType(serviceType);
                intent.putExtra("serviceType", serviceType);
                startActivity(intent);
                break;
            case R.id.layout_actionbar_html_close:
                // Close ends the activity whatever navDepth is, skipping the web history.
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // Tracks the "continue" click for the given service type
    private void logServiceType(String serviceType) {
        // Only the listed types log a continue event; any other type falls through the switch and
        // logs nothing.
        switch (serviceType) {
            case "3":
                EventTracker.trackEvent(context, "");
                break;
            case "4":
                EventTracker.trackEvent(context, "011007M");
                break;
            case "5":
                EventTracker.trackEvent(context, "011010M");
                break;
            case "6":
                EventTracker.trackEvent(context, "011009M");
                break;
            case "7":
                EventTracker.trackEvent(context, "011013M");
                break;
            case "8":
                EventTracker.trackEvent(context, "011012M");
                break;
            case "9":
                EventTracker.trackEvent(context, "011016M");
                break;
            case "14":
                EventTracker.trackEvent(context, "011008M");
                break;
            case "15":
                EventTracker.trackEvent(context, "011011M");
                break;
            case "21":
                EventTracker.trackEvent(context, "011015M");
                break;
            case "20":
                EventTracker.trackEvent(context, "011017M");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The page history is used only when the WebView can go back; otherwise the key goes to
        // the default handling in the superclass. If an exception is thrown here, the activity
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (webView.canGoBack()) {
                    navDepth--;
                    if (navDepth <= 0) {
                        finish();
                    } else {
                        webView.goBack();
                    }
                    return true;
                }
            } catch (Exception e) {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void launch(Activity mContext, String baseUrl, String serviceType) {
        logActivityEvent(mContext, serviceType);
        // The language code loses its underscores and is lowercased; for example "en_US" becomes
        // "enus", which is appended to baseUrl.
        String suffix = TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
        Intent intent = new Intent(mContext, ServiceIntroActivity.class);
        intent.putExtra("serviceUrl", baseUrl + suffix);
        intent.putExtra("serviceType", serviceType);
        mContext.startActivity(intent);
    }

    // Tracks opening the intro page for the given service type
    private static void logActivityEvent(Activity mContext, String serviceType) {
        // The set of logged types differs from logServiceType: "16", "17" and "19" log only on
        // open, while "3", "9" and "20" log only on continue.
        switch (serviceType) {
            case "4":
                EventTracker.trackEvent(mContext, "011007");
                break;
            case "5":
                EventTracker.trackEvent(mContext, "011010");
                break;
            case "6":
                EventTracker.trackEvent(mContext, "011009");
                break;
            case "7":
                EventTracker.trackEvent(mContext, "011013");
                break;
            case "8":
                EventTracker.trackEvent(mContext, "011012");
                break;
            case "14":
                EventTracker.trackEvent(mContext, "011008");
                break;
            case "15":
                EventTracker.trackEvent(mContext, "011011");
                break;
            case "16":
                EventTracker.trackEvent(mContext, "011005");
                break;
            case "17":
                EventTracker.trackEvent(mContext, "011006");
                break;
            case "19":
                EventTracker.trackEvent(mContext, "011014");
                break;
            case "21":
                EventTracker.trackEvent(mContext, "011015");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and its children are removed before destroy, and
        // all of this runs before super.onDestroy.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, which runs the init methods, and the create marker
        // ends after it. The other lifecycle overrides below likewise place their begin and end
        // hooks around the super call.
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
}
