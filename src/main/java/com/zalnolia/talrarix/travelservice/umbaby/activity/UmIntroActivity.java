/*
 * Shows a product introduction page in a WebView and, from its next button, sends the user on to
 * UmRegisterActivity. handleIntent sets the analytics page name, logs the view, sets up the
 * toolbar and then calls initWebView. initWebView applies the settings, installs a WebViewClient
 * and a WebChromeClient that both drive the shared progress bar, and loads the page. The web view
 * is torn down in onDestroy, and the lifecycle overrides wrap their super calls in instrumentation
 * calls.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.web.view.MyWebView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;

/**
 * 无成人陪伴儿童产品介绍页
 */

@NBSInstrumented
public class UmIntroActivity extends ToolbarActivity {

    /**
     * The views below are assigned by UmIntroActivity_ViewBinding and set back to null by its
     * unbind, which is why the web callbacks check them for null before use.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.webview_info)
    MyWebView webview_info;

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    /**
     * 加载web页面
     */
    private void initWebView() {
        WebSettings webSettings = webview_info.getSettings();
        // The marker tokens are appended to the default user agent rather than replacing it, so
        // pages see the WebView's own agent followed by these tokens.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " talkingdata-hybridflag carrier/1.0");
        webSettings.setJavaScriptEnabled(true);  // 支持js
        webSettings.setSupportZoom(true);          // 支持缩放
        webSettings.setUseWideViewPort(true);        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);   // 缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true);    // 支持缩放,设置内置的缩放控件
        webSettings.setSaveFormData(true); //保存表单数据
        webSettings.setGeolocationEnabled(true); //启用地理定位
        webSettings.setGeolocationDatabasePath("/data/data/com.zalnolia.talrarix/databases/"); //设置定位的数据库路径
        webSettings.setDomStorageEnabled(true); //开启dom storage API功能
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //设置H5自适应页面
        //自动加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // On API levels below KITKAT, images start off and are switched on in onPageFinished,
            // so a page's text shows before its images load. From KITKAT on, images load from the
            // start.
            webSettings.setLoadsImagesAutomatically(true);

        } else {

            webSettings.setLoadsImagesAutomatically(false);

        }

        webview_info.setWebViewClient(new NBSWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // This only acts when images are still off, which happens only on the older API
                // levels. The null check covers a callback that arrives after unbind has cleared
                // the field.
                if (webview_info != null && !webview_info.getSettings().
                        getLoadsImagesAutomatically()) {

                    webview_info.getSettings().setLoadsImagesAutomatically(true);

                }
                super.onPageFinished(view, url);
            }

            // Returning true stops the WebView from navigating on its own. tel: links go to the
            // system as an ACTION_VIEW intent, and every other link is loaded by hand in this same
            // view after the progress bar is shown.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 处理特定scheme的点击
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    if (pb_loading != null) {
                        pb_loading.setVisibility(View.VISIBLE);
                    }
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // MiscUtils.handleSslError decides what happens on an SSL error. It gets this
                // activity and the handler that must either proceed with or cancel the load.
                MiscUtils.handleSslError(UmIntroActivity.this, handler);
            }
        });
        webview_info.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, progress 40 re-shows the bar if it was hidden and sets it to 40,
                // while progress 100 hides it. The next value below 100, or the next link through
                // shouldOverrideUrlLoading, shows it again.
                if (pb_loading != null) {
                    if (newProgress == 100) {
                        pb_loading.setVisibility(View.GONE);
                    } else {
                        if (pb_loading.getVisibility() == View.GONE) {
                            pb_loading.setVisibility(View.VISIBLE);
                        }
                        pb_loading.setProgress(newProgress);// 设置进度值
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The country value from EnvUtils is appended to the fixed page path, so which page loads
        // depends on that value.
        String url = "https://m.carrier.example/ac/c/invoke/CarrierBabyInstruction@pg" + EnvUtils.getCountry();
        webview_info.loadUrl(url);
    }

    /**
     * Opens this page with no extras, since handleIntent reads nothing from the intent.
     */
    public static void startIntro(Context context) {

        ActivityNavigator.startActivity(context, UmIntroActivity.class);

    }

    /**
     * Runs the page setup in this order: page name, view event, toolbar title, then initWebView.
     * All of these dereference the bound views, so those must already be set.
     */
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "UMB1";
        AnalyticsTracker.trackEventWithBuilder("UnaccompChildService_View", "ProductIntroPage", "UnaccompChildService_1_ProductIntroPage",
                AnalyticsTracker.newEntranceEvent("\u5168\u90e8\u670d\u52a1\u9875"),
                "1_\u65e0\u6210\u4eba\u966a\u4f34\u513f\u7ae5\u670d\u52a1\u4ea7\u54c1\u9875");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.padlock_dravofen_tittle));
        initWebView();
    }

    /**
     * Always starts registration with a simplified model and type 0, which shows only the
     * flight-register tab. When not logged in, registration opens login instead.
     */
    @OnClick({R.id.bt_um_intro_next})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The id check keeps any other view routed here from starting registration. A fresh
        // OrderExtraModel is built on every click, so no state carries over from an earlier tap.
        if (v.getId() == R.id.bt_um_intro_next) {
            //点击统计
            AnalyticsTracker.trackEventAsync("UMA1");
            AnalyticsEvents.trackUnaccompChildServiceStart();
            OrderExtraModel mOrderExtraModel = new OrderExtraModel();
            mOrderExtraModel.setSIMPLIFY(true);
            UmRegisterActivity.startRegister(UmIntroActivity.this, mOrderExtraModel, 0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and cleared of child views before destroy is
        // called. The null check covers bindings that were already cleared.
        if (webview_info != null) {
            ViewGroup parent = (ViewGroup) webview_info.getParent();
            if (parent != null) {
                parent.removeView(webview_info);
            }
            webview_info.removeAllViews();
            webview_info.destroy();
        }

        // This event is sent on every destroy, whatever closed the page.
        AnalyticsEvents.trackProductIntroBackClick();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_um_intro;
    }
    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class's creation work falls inside
        // the span that activityCreateEndIns closes.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Records the key code, then returns the base class's result, so key handling itself is
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }
    /**
     * Restart, resume and start follow one pattern: a begin call before super and an end call
     * after it, so each span covers the base class work.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        // Stop reports the state change before super and has no matching end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
