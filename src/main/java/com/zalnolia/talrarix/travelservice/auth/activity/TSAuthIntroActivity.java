/*
 * Shows an authentication introduction page in a WebView and leads on to TSAuthActivity.
 * handleIntent keeps the TSAuthModel passed to start, enables JavaScript, and installs a client
 * that loads every navigated url in the same WebView. It then loads a page whose address ends with
 * the country from EnvUtils. The next-step button opens TSAuthActivity with the same model while
 * this screen stays below it. onDestroy detaches and destroys the WebView before the base
 * teardown.
 */
package com.zalnolia.talrarix.travelservice.auth.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.TSAuthModel;

/**
 * 企业身份认证
 */
@NBSInstrumented
public class TSAuthIntroActivity extends ActionBarActivity {
    private static final String EXTRA_DATA = "data";

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(com.valbedor.mobilepayment.R.id.btn_next_step)
    AirButton btnNextStep;

    /**
     * Not displayed here; only forwarded to TSAuthActivity on the next step.
     */
    private TSAuthModel authModel;

    public static void start(Activity activity, TSAuthModel data) {
        Intent starter = new Intent(activity, TSAuthIntroActivity.class);
        starter.putExtra(EXTRA_DATA, data);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558912;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsTracker.trackEventSimple("EnterpriseCustomerAuthentication", "EnterpriseCustomerAuthentication_1", "EnterpriseCustomerAuthentication_View", "返回");
        authModel = (TSAuthModel) intent.getParcelableExtra(EXTRA_DATA);
        setTitleRes(2131821714);
        // WebView has JavaScript off by default, so it is turned on here for the loaded page; the
        // matching lint warning is suppressed on the method.
        webView.getSettings().setJavaScriptEnabled(true);
        NBSWebViewClient client = new NBSWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in the given view and returning true keeps each link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        };
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(client);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, client);
        }
        webView.loadUrl("https://m.carrier.example/app/c/invoke/identityAuthentication@pg" + EnvUtils.getCountry());
    }

    @Override
    protected void refreshData() {
        // The click listener is attached only here, so the button does nothing until refreshData
        // has run.
        btnNextStep.setOnClickListener(this::onNextStepClick);
    }

    private void onNextStepClick(View v) {
        AnalyticsTracker.trackEventSimple("EnterpriseCustomerAuthentication", "EnterpriseCustomerAuthentication_1", "EnterpriseCustomerAuthentication_Click", "企业客户身份认证");
        // The intro is not finished, so going back from the form returns here.
        TSAuthActivity.start(this.self(), authModel);
    }

    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventSimple("EnterpriseCustomerAuthentication", "EnterpriseCustomerAuthentication_1", "EnterpriseCustomerAuthentication_Click", "返回");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Null when the views are not bound. Otherwise the WebView is removed from its parent,
        // cleared of child views and destroyed, all before the base onDestroy.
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
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below wraps the super call in instrumentation hooks and adds no
        // screen logic.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
