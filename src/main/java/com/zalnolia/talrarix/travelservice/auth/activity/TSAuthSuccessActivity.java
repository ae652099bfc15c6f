/*
 * Shows the result screen after a travel-service authentication submission. start() packs a
 * success flag and a TSAuthModel into the intent, and handleIntent reads them back. handleIntent
 * then hides the back arrow and sets the message and confirm-button handler for the success or
 * failure case. The right label and the confirm button, in either case, open TravelServiceActivity
 * through IntentUtils2.startActivityNewTask. The overridden lifecycle and key methods only wrap
 * the superclass calls with NetworkBench tracing hooks.
 */
package com.zalnolia.talrarix.travelservice.auth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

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
import com.zalnolia.talrarix.model.TSAuthModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceActivity;

@NBSInstrumented
public class TSAuthSuccessActivity extends ActionBarActivity {

    /**
     * tvMessage and tvDetermine are filled by TSAuthSuccessActivity_ViewBinding from
     * R.id.tv_message and R.id.tv_determine.
     */
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;

    private TSAuthModel authModel;


    /**
     * The extra keys must match the ones handleIntent reads: "isAuthSuccess" and "data". The model
     * is read back with getParcelableExtra, so it travels as a Parcelable.
     */
    public static void start(Context context, boolean isAuthSuccess, TSAuthModel data) {
        Intent intent = new Intent(context,TSAuthSuccessActivity.class);
        intent.putExtra("isAuthSuccess",isAuthSuccess);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_auth_status;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing flag defaults to true, so an intent without it shows the success text.
        boolean isAuthSuccess = intent.getBooleanExtra("isAuthSuccess",true);
        authModel = intent.getParcelableExtra("data");

        AnalyticsUtils.trackCustomEvent(8);

        // With the back arrow gone, the right label carrying the go_back text is the on-screen way
        // out.
        backButton.setVisibility(View.GONE);
        rightLabelView.setText(R.string.go_back);
        rightLabelView.setOnClickListener(this::onTopButtonClick);
        // Both branches give the button the same text; only the message and the click handler
        // differ, and every handler leads to the same screen.
        if (isAuthSuccess) {
            tvDetermine.setText(R.string.submit_through);
            tvDetermine.setOnClickListener(this::onSuccessDetermineClick);
            tvMessage.setText(R.string.submit_through_1);
        } else {
            tvDetermine.setText(R.string.submit_through);
            tvDetermine.setOnClickListener(this::onFailureDetermineClick);
            tvMessage.setText(R.string.submit_fail_1);
        }
    }

    private void onTopButtonClick(View v) {
       IntentUtils2.startActivityNewTask(self(), TravelServiceActivity.class);
    }

    private void onSuccessDetermineClick(View v) {
        IntentUtils2.startActivityNewTask(self(), TravelServiceActivity.class);
    }

    private void onFailureDetermineClick(View v) {
        IntentUtils2.startActivityNewTask(self(), TravelServiceActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base-class setup is timed. The other
        // lifecycle overrides follow the same begin, super, end pattern.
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
