/*
 * Confirms a finished coupon operation and shows the type code and name, activity code and batch
 * code from the passed model. It offers two ways forward: a task details button and a back-home
 * label. start packs a ToolkitCouponCodeModel and a mission id into the intent, and handleIntent
 * unpacks them, hides the back button and fills the fields. The mission id is kept so the details
 * button can open ToolkitCouponHistoryDetailsActivity for it. Both the back key and the label
 * start HomeActivity. The lifecycle overrides only add NBS tracing.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.talrarix.base.common.layout.TextLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponCodeModel;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

@NBSInstrumented
public class ToolkitCouponSuccessActivity extends ActionBarActivity {
    @BindView(R.id.tv_transact_success)
    TextView tvTransactSuccess;
    @BindView(R.id.tl_type_code)
    TextLayout tlTypeCode;
    @BindView(R.id.tl_activity_code)
    TextLayout tlActivityCode;
    @BindView(R.id.tl_batch_number)
    TextLayout tlBatchNumber;
    @BindView(R.id.ll_success_info)
    LinearLayout llSuccessInfo;
    @BindView(R.id.btn_task_details)
    AirButton btnTaskDetails;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Read from the "codeModel" extra. handleIntent uses it at once, so start must pass a non-null
     * model.
     */
    private ToolkitCouponCodeModel codeModel;
    /**
     * Null if the extra is absent; it is passed on unchanged when task details are opened.
     */
    private String missionId;

    /**
     * Click handler for the back-home label; it takes the clicked view only to fit the listener
     * shape.
     */
    private void goHome(View view) {
        HomeActivity.start(self());
    }

    private void openTaskDetails(View view) {
        ToolkitCouponHistoryDetailsActivity.start(self(), missionId);
    }

    public static void start(AppCompatActivity self, ToolkitCouponCodeModel codeModel, String missionId) {
        Intent intent = new Intent(self, ToolkitCouponSuccessActivity.class);
        intent.putExtra("codeModel", codeModel);
        intent.putExtra("missionId", missionId);
        self.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.toolkit_coupon_success);
        codeModel = intent.getParcelableExtra("codeModel");
        missionId = intent.getStringExtra("missionId");
        // With the back arrow hidden, the back-home label and the details button are the on-screen
        // ways to leave.
        backButton.setVisibility(View.GONE);
        rightLabelView.setVisibility(View.VISIBLE);
        rightLabelView.setText(R.string.toolkit_coupon_back_home);
        rightLabelView.setOnClickListener(this::goHome);
        // Code and getTYPE_NAME_CN() are joined with no separator, so type code "A1" and name "X"
        // show as "A1X".
        tlTypeCode.setTextText(codeModel.getTYPE_CODE() + codeModel.getTYPE_NAME_CN());
        tlActivityCode.setTextText(codeModel.getACTIVITY_CODE());
        tlBatchNumber.setTextText(codeModel.getBATCH_CODE());
        btnTaskDetails.setOnClickListener(this::openTaskDetails);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen as usual, and HomeActivity is then started, so back leads to
        // the home screen rather than the previous one.
        super.onBackPressed();
        HomeActivity.start(self());
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_toolkit_transaction_success;
    }

    @Override
    public void onCreate(Bundle bundle) {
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
