/*
 * Shows a seat-selection instruction web page and enables the apply button only while the
 * agreement checkbox is ticked. Pressing apply opens TicketSeatViewActivity with the model that
 * launch stored in the intent, then closes this screen. handleIntent sets up the toolbar, loads
 * the page and wires the checkbox. The WebView client hands tel: links to the system and keeps
 * every other link inside the same view, while the chrome client drives the progress bar. The
 * lifecycle overrides wrap their super calls with the monitoring agent's hooks, and onDestroy
 * detaches and destroys the WebView.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatViewModel;

import webview2.WebViewSetup;

@NBSInstrumented
public class TicketSeatIntroActivity extends ToolbarActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.webview_info)
    WebView webview_info;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.cb_agree_instruction)
    CheckBox cb_agree_instruction;
    @BindView(R.id.btn_apply_now)
    Button btn_apply_now;

    @Override
    protected int getLayoutId4() {
        // This raw layout id must name a layout that holds every view the binding requires, or
        // findRequiredView throws when the screen is bound.
        return 2131558806;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // pageName is inherited from the base activity and is set before any other setup step.
        pageName = "UMB1";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131824172));
        loadWebView();
        // The checkbox label ends with the same string resource that is used as the toolbar title.
        cb_agree_instruction.setText(getString(2131825646) + getString(2131824172));
        // The listener is attached after the label is set, so btn_apply_now keeps the enabled
        // state from the layout until the checkbox first changes.
        cb_agree_instruction.setOnCheckedChangeListener(this);
    }

    private void loadWebView() {
        WebViewSetup.configure(webview_info);
        // The client is registered through the agent's wrapper rather than setWebViewClient, so
        // page loads are reported to the monitor.
        NBSWebLoadInstrument.setWebViewClient(webview_info, new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // A tel: link goes to the system as a VIEW intent. Any other URL is loaded in this
                // view with the progress bar shown. Returning true in both branches keeps the
                // WebView from navigating on its own.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    // If no installed app handles the tel: URI, startActivity throws
                    // ActivityNotFoundException.
                    startActivity(intent);
                } else {
                    if (pb_loading != null)
                        pb_loading.setVisibility(View.VISIBLE);
                    view.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Whether the page continues after a certificate error depends entirely on how
                // MiscUtils uses the handler.
                MiscUtils.handleSslError(TicketSeatIntroActivity.this, handler);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //开启图片加载
                if (webview_info != null && !webview_info.getSettings().getLoadsImagesAutomatically()) {
                    // The setting is only ever switched on here, so once any page finishes, images
                    // on later pages load automatically.
                    webview_info.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }
        });
        webview_info.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (pb_loading != null) {
                    // At 100 the bar is hidden. Any other value shows the bar again if it was
                    // hidden and sets its level, so 40 shows the bar at 40. The null check covers
                    // callbacks that arrive after the views are unbound.
                    if (newProgress == 100) {
                        pb_loading.setVisibility(View.GONE);
                    } else {
                        if (pb_loading.getVisibility() == View.GONE)
                            pb_loading.setVisibility(View.VISIBLE);
                        pb_loading.setProgress(newProgress);
                    }
                }

                super.onProgressChanged(view, newProgress);
            }

        });
        // The page address depends on the current country from LocaleUtils, appended to a fixed
        // base.
        String url = "https://m.carrier.example/app/c/invoke/gpxz@pg" + LocaleUtils.getCountry();
        webview_info.loadUrl(url);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button is enabled exactly while the box is checked; unticking disables it again.
        btn_apply_now.setEnabled(isChecked);
    }

    public static void launch(Activity activity, TicketSeatViewModel ticketSeatViewModel) {
        // The screen starts for result with request code 17. The model is stored under
        // "ticketSeatViewModel", the key that onClick reads back.
        IntentUtils2.startActivityForResultWithParcelable(activity, TicketSeatIntroActivity.class, 17, "ticketSeatViewModel", ticketSeatViewModel);
    }

    @OnClick({R.id.btn_apply_now})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_apply_now) {
            // The model is forwarded from this activity's own intent. finish runs so that back
            // navigation skips the instruction page.
            TicketSeatViewActivity.start(this, (TicketSeatViewModel) IntentUtils2.getParcelableExtra(getIntent(), "ticketSeatViewModel"));
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        if (webview_info != null) {
            // The WebView is removed from its parent and emptied before destroy, so the view
            // hierarchy no longer holds the destroyed view.
            ViewGroup parent = (ViewGroup) webview_info.getParent();
            if (parent != null)
                parent.removeView(webview_info);
            webview_info.removeAllViews();
            webview_info.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup work falls inside the
        // traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is only reported; super still decides how it is handled.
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
        // The agent records the start before the framework's onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the agent before the framework's onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
