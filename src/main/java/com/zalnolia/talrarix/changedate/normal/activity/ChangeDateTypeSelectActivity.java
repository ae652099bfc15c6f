/*
 * Offers three upgrade options and sends each one either straight into the change flow or into
 * travel selection. handleIntent reads an optional travel model and index, then attaches one click
 * handler per option row. Each handler branches on whether travelModel is present: with a model,
 * it tags the model and passes it with the index to a ChangeDateFlow step; without one, it checks
 * UserSession. onActivityResult reopens voucher travel selection after a successful result for
 * request code 100.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.user.UserSession;

import app.changedate2.ChangeDateFlow;

/**
 * Lets the user choose an upgrade type. When opened through startWithModel it acts directly on the
 * given travel. When opened through start it goes to travel selection, or to login or add-travel
 * if UserSession.isLogin() is false.
 */
@NBSInstrumented
public class ChangeDateTypeSelectActivity extends ActionBarActivity {

    @BindView(R.id.llOrdinaryUpgrades)
    LinearLayout llOrdinaryUpgrades;
    @BindView(R.id.llUpgradeVoucherUpgrade)
    LinearLayout llUpgradeVoucherUpgrade;
    @BindView(R.id.llZaldaRix)
    LinearLayout llZaldaRix;
    /**
     * Null when the page was opened through start; whether it is present decides the branch in
     * every click handler.
     */
    private ChangeDateTravelModel travelModel;
    /**
     * Defaults to 0 when no "index" extra was sent, as happens with start.
     */
    private int travelIndex;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangeDateTypeSelectActivity.class));
    }

    public static void startWithModel(Context context, ChangeDateTravelModel model, int index) {
        Intent intent = new Intent(context, ChangeDateTypeSelectActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.upgrade);
        travelModel = (ChangeDateTravelModel) intent.getSerializableExtra("model");
        travelIndex = intent.getIntExtra("index", 0);
        // The option rows come from ChangeDateTypeSelectActivity_ViewBinding, which must have
        // filled these fields before handleIntent runs.
        llOrdinaryUpgrades.setOnClickListener(this::onOrdinaryUpgrade);
        llUpgradeVoucherUpgrade.setOnClickListener(this::onUpgradeVoucherClick);
        // The row is hidden on every entry, though its listener is still set.
        llZaldaRix.setVisibility(View.GONE);
        llZaldaRix.setOnClickListener(this::onZaldaRixClick);
    }

    /**
     * 普通升舱
     */
    private void onOrdinaryUpgrade(View view) {
        if (travelModel != null) {
            // "N" marks the model as a plain upgrade before revalidation. The voucher option sets
            // the same field to "Y" on the same object, so the last option tapped decides the
            // value.
            travelModel.setIsUpgradeVoucher("N");
            ChangeDateFlow.requestRevalidation(this, travelModel, travelIndex);
        } else {
            // When not logged in, this option opens add-travel rather than login, unlike the
            // other two options.
            if (UserSession.isLogin()) {
                // Opens travel selection in upgrade mode with position 0, a null list and empty
                // strings.
                ChangeDateSelectTravelActivity.startTravelSelectWithUpgrade(self(), 0, null, "", "", true);
            } else {
                ChangeDateAddTravelActivity.startForUpgrade(self());
            }
        }
    }

    /**
     * 凭证升舱
     */
    private void onUpgradeVoucherClick(View view) {
        if (travelModel != null) {
            // Tags the model as a voucher upgrade, then goes to the cabin query instead of
            // revalidation.
            travelModel.setIsUpgradeVoucher("Y");
            ChangeDateFlow.queryUpgradeCabins(self(), travelModel, travelIndex);
        } else {
            if (UserSession.isLogin()) {
                // The same voucher selection call that onActivityResult repeats after a successful
                // result.
                ChangeDateSelectTravelActivity.startTravelSelectWithVoucher(self(), 0, null, "", "", true, true);
            } else {
                LoginActivity.startLoginForResult(self());
            }
        }
    }

    /**
     * 里程升舱
     */
    private void onZaldaRixClick(View view) {
        if (travelModel != null) {
            // Flags the model with setZaldaRix(true) and goes straight to cabin selection,
            // skipping the revalidation and cabin query steps the other two options use.
            travelModel.setZaldaRix(true);
            ChangeDateFlow.startCabinSelection(self(), travelModel, travelIndex);
        } else {
            if (UserSession.isLogin()) {
                ChangeDateSelectTravelActivity.startZaldaRix(self());
            } else {
                LoginActivity.startLoginForResult(self());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the user on this page.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ChangeDateSelectTravelActivity.startTravelSelectWithVoucher(self(), 0, null, "", "", true, true);
        }
    }

    @Override
    protected int getLayoutId4() {
        // The layout must provide all three option row ids.
        return R.layout.activity_change_date_type_select;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The tracing begin and end calls bracket super.onCreate, and the same pattern repeats in
        // the lifecycle overrides below.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press and then returns whatever the base handling returns.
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
        // Reports the stop before the base stop logic runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
