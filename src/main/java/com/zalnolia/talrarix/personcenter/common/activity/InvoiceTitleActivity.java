/*
 * Hosts InvoiceTitleFragment as the invoice title list page. Each static starter stores a request
 * code and a selected title id in the Intent and starts the page for a result. handleIntent picks
 * analytics events by request code, then puts a fragment built from that code and id into
 * main_content. startAndEditDefault also opens InvoiceTitleEditActivity straight after, so the
 * edit page for a new default title sits above the list. The remaining lifecycle overrides wrap
 * the superclass calls in instrumentation begin and end calls.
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
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.personcenter.common.fragment.InvoiceTitleFragment;

@NBSInstrumented
public class InvoiceTitleActivity extends ActionBarActivity {

    // 打开抬头列表，并在其上打开新增默认抬头的编辑页
    public static void startAndEditDefault(Activity from, int requestCode, String invoiceTitleId) {
        Intent intent = new Intent(from, InvoiceTitleActivity.class);
        intent.putExtra("request_code", requestCode);
        intent.putExtra("invoiceTitleId", invoiceTitleId);
        from.startActivityForResult(intent, requestCode);

        // The edit page is started from the same caller after the list, so it lands above the
        // list. Its result goes back to from with request code 9872, not to this activity.
        CommonInvoiceTitleModel invoiceTitle = new CommonInvoiceTitleModel();
        invoiceTitle.setIF_DEFAULT("1");
        InvoiceTitleEditActivity.startEdit(from, invoiceTitle);
    }
    /**
     * Works like startForResult but also stores is_change. handleIntent reads it only when
     * requestCode is 91, to choose which DZFPKEY17 value to record.
     */
    public static void startForResultWithChange(Activity from, int requestCode, String invoiceTitleId, boolean isChange) {
        Intent intent = new Intent(from, InvoiceTitleActivity.class);
        intent.putExtra("request_code", requestCode);
        intent.putExtra("invoiceTitleId", invoiceTitleId);
        intent.putExtra("is_change", isChange);
        from.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity from) {
        // Passing -1 sends handleIntent down the non-91 analytics branch. startActivityForResult
        // with a negative code acts as a plain start, so no result comes back.
        startForResult(from, -1, "");
    }

    public static void startForResult(Activity from, int requestCode, String invoiceTitleId) {
        Intent intent = new Intent(from, InvoiceTitleActivity.class);
        intent.putExtra("request_code", requestCode);
        intent.putExtra("invoiceTitleId", invoiceTitleId);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131822653);
        pageName = "DZFP4";
        // Defaults to 0 when the extra is absent, which also takes the else branch.
        int requestCode = intent.getIntExtra("request_code", 0);
        if (91 == requestCode) {
            AnalyticsTracker.trackEventAsync("DZFPKEY10");
            if (intent.getBooleanExtra("is_change", false)) {
                AnalyticsTracker.trackEventWithValue("DZFPKEY17","修改发票");
            } else {
                AnalyticsTracker.trackEventWithValue("DZFPKEY17","申请开票");
            }
        } else {
            AnalyticsTracker.trackEventAsync("DZFPKEY9");
            AnalyticsTracker.trackEventWithValue("DZFPKEY17","开具电子发票右上角");
        }
        // replace rather than add keeps a single list fragment in main_content. The id is read
        // from getIntent(), not from the intent argument.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, InvoiceTitleFragment.newInstance(
                        requestCode, getIntent().getStringExtra("invoiceTitleId")))
                .commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Recorded after super.onBackPressed(), so it is sent even when the base call has already
        // begun finishing the page.
        AnalyticsTracker.trackEventAsync("DZFP19");
    }

    @Override
    protected int getLayoutId4() {
        return 2131558509;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base setup falls inside the measured span.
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
        // Begin and end calls bracket the superclass call so the instrumentation can time it.
        // onResume and onStart follow the same pattern.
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
