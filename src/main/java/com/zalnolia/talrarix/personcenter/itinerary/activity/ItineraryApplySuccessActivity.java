/*
 * Confirmation screen shown after an itinerary mailing request, with no back arrow and with the
 * system back key ignored. The caller passes a source flag and an optional itinerary id. The
 * right-hand label sends the user to a screen chosen from the source flag and closes this one. The
 * details link opens the itinerary details screen for the id through a result launcher, and that
 * screen's result can close this one. Lifecycle overrides add instrumentation around the base
 * calls.
 */
package com.zalnolia.talrarix.personcenter.itinerary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceDemandActivity;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderDetailsActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

/**
 * Declared with a raw ActionBarActivity, so no presenter type is fixed for this screen.
 */
@NBSInstrumented
public class ItineraryApplySuccessActivity extends ActionBarActivity {

    @BindView(R.id.tv_view_details)
    TextView tvViewDetails;
    /**
     * Identifies which screen started the flow; onNavigateClick uses it to choose where to go
     * next.
     */
    private String sourceFlag;
    private String itineraryId;

    /**
     * Registered as a field initializer so registration happens while the activity is constructed,
     * before it starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onDetailsResult);

    @Override
    protected int getLayoutId4() {
        return 2131558698;
    }

    public static void start(Context context, String sourceFlag, String currentId) {
        Intent intent = new Intent(context, ItineraryApplySuccessActivity.class);
        intent.putExtra("sourceFlag", sourceFlag);
        // The itinerary id travels under the "data" key; an empty or null id hides the details
        // link.
        intent.putExtra("data", currentId);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsUtils.trackEventAsync("XCDKEY17");
        setTitleRes(2131822883);
        sourceFlag = intent.getStringExtra("sourceFlag");
        itineraryId = intent.getStringExtra("data");
        // The back arrow is hidden and onBackPressed is empty, so the right-hand label and the
        // details result are the only ways to leave this screen.
        backButton.setVisibility(View.GONE);
        rightLabelView.setText(2131821160);
        rightLabelView.setOnClickListener(this::onNavigateClick);
        if (StringUtils.isNotEmpty(itineraryId)) {
            tvViewDetails.setVisibility(View.VISIBLE);
        } else {
            tvViewDetails.setVisibility(View.GONE);
        }
        // The listener is attached even when the link is hidden; a hidden view cannot be tapped,
        // so this is harmless.
        tvViewDetails.setOnClickListener(this::onItineraryDetailsClick);
    }

    @Override
    public void onBackPressed() {
        // 不允许物理返回
    }

    private void onItineraryDetailsClick(View view) {
        AnalyticsUtils.trackEventAsync("XCDKEY19");
        // Started through the launcher so that its result is delivered to onDetailsResult.
        ItineraryDetailsActivity.startForResult(self(), itineraryId, resultLauncher);
    }

    /**
     * Flag "2" opens travel details, "3" opens the ticket order details, "4" opens invoice demand,
     * and any other value, null included, goes to the home screen. Each of these paths closes this
     * screen or leaves it.
     */
    private void onNavigateClick(View v) {
        AnalyticsUtils.trackEventAsync("XCDKEY18");
        if (StringUtils.contentEquals2(sourceFlag, "2")) {
            IntentUtils2.startActivityAndFinish(self(), TravelDetailsActivity.class);
        } else if (StringUtils.contentEquals2(sourceFlag, "3")) {
            IntentUtils2.startActivityAndFinish(self(), TicketOrderDetailsActivity.class);
        } else if (StringUtils.contentEquals2(sourceFlag, "4")) {
            IntentUtils2.startActivityAndFinish(self(), InvoiceDemandActivity.class);
        } else {
            IntentUtils2.goHome(self());
        }
    }

    private void onDetailsResult(ActivityResult result) {
        // Closes this screen only when the details screen returns RESULT_OK with need_finish set
        // to true. A missing need_finish extra counts as false.
        if (result.getResultCode() == RESULT_OK && result.getData().getBooleanExtra("need_finish", false)) {
            self().finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's setup is included in the
        // measured create.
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
