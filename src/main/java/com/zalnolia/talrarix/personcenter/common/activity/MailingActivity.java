/*
 * Hosts MailingFragment for the mailing page, started for a result by its static starters. Each
 * starter stores a request code, and startForResultWithId also stores a mailing id. handleIntent
 * reads both, records the page view, and puts a fragment built from them into main_content. The
 * lifecycle overrides wrap the superclass calls in instrumentation calls.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.personcenter.common.fragment.MailingFragment;

@NBSInstrumented
public class MailingActivity extends ActionBarActivity {
    /**
     * The id is passed on to MailingFragment. The other starters put no mailingId, so the fragment
     * then receives null.
     */
    public static void startForResultWithId(Activity from, int requestCode, String mailingId) {
        Intent intent = new Intent(from, MailingActivity.class);
        intent.putExtra("request_code", requestCode);
        intent.putExtra("mailingId", mailingId);
        from.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity from) {
        // A request code of -1 makes startActivityForResult act as a plain start, so no result is
        // returned.
        startForResult(from, -1);
    }

    public static void startForResult(Activity from, int requestCode) {
        Intent intent = new Intent(from, MailingActivity.class);
        intent.putExtra("request_code", requestCode);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131821492);
        pageName = "XCD4";
        // Logged on every pass through handleIntent, whichever starter launched the page.
        AnalyticsTracker.trackEventAsync("XCDKEY10");
        // A missing request_code reads as 0.
        int requestCode = intent.getIntExtra("request_code", 0);
        String mailingId = intent.getStringExtra("mailingId");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, MailingFragment.newInstance(requestCode, mailingId))
                .commit();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558515;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base setup is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
