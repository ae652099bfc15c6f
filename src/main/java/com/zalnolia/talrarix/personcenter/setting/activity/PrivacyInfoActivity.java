/*
 * Shows a privacy screen whose toolbar is titled in handleIntent. Each of its two rows opens
 * WebViewActivity with a page URL and a title taken from string resources. Each URL is a fixed
 * prefix with LocaleUtils.getCountry() appended, so the page follows the stored locale setting.
 * The lifecycle overrides wrap each super call with tracing hooks, as in the language screen.
 */
package com.zalnolia.talrarix.personcenter.setting.activity;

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
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

/**
 * 隐私政策声明
 */
@NBSInstrumented
public class PrivacyInfoActivity extends ToolbarActivity {

    /**
     * Toolbar views are assigned by PrivacyInfoActivity_ViewBinding. The two clickable rows have
     * no fields and are reached only through onClick.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    /**
     * Opens this screen; nothing is put in the intent.
     */
    public static void start(Activity activity) {
        IntentUtils2.startActivity(activity, PrivacyInfoActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_privacy_info;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets only the title; this screen holds no other state.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(R.string.personal_show_69));
    }

    @OnClick({R.id.tv_privacy_policy, R.id.tv_privacy_statement})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The row id picks the URL and title, and any other id falls to default and opens nothing.
        switch (view.getId()) {
            case R.id.tv_privacy_policy:
                // getCountry() is appended right after the prefix with no separator, so its value
                // forms the end of the page path. The title comes from personal_show_70.
                WebViewActivity.startWithTitle(this, "https://m.airline.example/ac/c/invoke/privacy@pg" + LocaleUtils.getCountry()
                        , getString(R.string.personal_show_70));
                break;
            case R.id.tv_privacy_statement:
                // Same pattern, with a longer path and the personal_show_4 title.
                WebViewActivity.startWithTitle(this, "https://m.airline.example/ac/c/invoke/privacyPolicy/privacyPolicy@pg" + LocaleUtils.getCountry()
                        , getString(R.string.personal_show_4));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key, then returns whatever the base class decides.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
