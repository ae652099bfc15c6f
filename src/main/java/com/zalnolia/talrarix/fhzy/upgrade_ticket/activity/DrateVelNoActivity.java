/*
 * Runs the first upgrade screen. It prefills a member-number field from the DrateVelQryModel in
 * its launch intent and enables the next button only while that field has content. A press sends
 * the caller's member number, the typed target number and the upgrade level to DrateVelPresenter.
 * When showDrateVel receives a DrateVelNoModel, the query model is attached to it, with
 * memberNumber replaced by the typed text, and the combined model goes on to DrateVelInfoActivity.
 * The query model is never held in a field; each use reads it again from the intent under the same
 * key.
 */
package com.zalnolia.talrarix.fhzy.upgrade_ticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.model.DrateVelNoModel;

import listener.AirEditTextListener;

import java.util.HashMap;
import java.util.Map;

import app.presenter.DrateVelPresenter;

import app.upgrade4.DrateVelView;

import app.user.UserSession;

/**
 * First step of the upgrade flow. The user enters the target member number. On a result, this
 * screen forwards to DrateVelInfoActivity.
 */
@NBSInstrumented
public class DrateVelNoActivity extends MvpBaseActivity<DrateVelPresenter> implements AirEditTextListener, DrateVelView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_upgrade_no)
    AirSimpleEditText et_upgrade_no;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * The query model travels under "upgradeQueryInfo". handleIntent, onClick and
     * showDrateVel all read it by that key.
     */
    public static void launch(Activity activity, DrateVelNoModel.DrateVelQryModel drateVelQryModel) {
        IntentUtils2.startActivityWithSerializable(activity, DrateVelNoActivity.class, "upgradeQueryInfo", drateVelQryModel);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558966;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created at the end of this method, so onClick depends on this method
        // having run first.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131822583));
        DrateVelNoModel.DrateVelQryModel drateVelQryModel = (DrateVelNoModel.DrateVelQryModel) intent.getSerializableExtra("upgradeQueryInfo");
        // The prefill happens before this activity is attached as the listener below, so this
        // write does not reach onContentChanged.
        et_upgrade_no.setContentText(StringUtils2.toSafeString(drateVelQryModel.memberNumber));
        et_upgrade_no.setAirEditTextListener(this);
        presenter = new DrateVelPresenter();
    }


    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_next) {
            // Example: a logged-in user with "12345" typed sends memberNumber from getZiYinNo,
            // targetMem "12345" and the upgradeLevel carried in the query model.
            Map<String, Object> params = new HashMap<>();
            DrateVelNoModel.DrateVelQryModel drateVelQryModel = (DrateVelNoModel.DrateVelQryModel) getIntent().getSerializableExtra("upgradeQueryInfo");
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                // When not logged in, an empty memberNumber is still sent.
                // DrateVelInfoActivity instead omits the key.
                params.put("memberNumber", userInfo.getZiYinNo());
            } else {
                params.put("memberNumber", "");
            }
            params.put("targetMem", et_upgrade_no.getContentText());
            params.put("upgradeLevel", drateVelQryModel.upgradeLevel);
            presenter.requestUpgradeTickets(params);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onContentChanged(String text) {
        // The button follows hasContent of the single field on each change notification.
        btn_next.setEnabled(et_upgrade_no.hasContent());
    }

    @Override
    public void showDrateVel(DrateVelNoModel drateVelNoModel) {
        // The query model is attached here because DrateVelInfoActivity reads both the voucher ID
        // and the target member from drateVelQryModel.
        drateVelNoModel.drateVelQryModel = (DrateVelNoModel.DrateVelQryModel) getIntent().getSerializableExtra("upgradeQueryInfo");
        // Overwriting memberNumber with the current field text makes the next screen submit what
        // the user typed, not the prefilled value.
        drateVelNoModel.drateVelQryModel.memberNumber = et_upgrade_no.getContentText();
        DrateVelInfoActivity.launch(this, drateVelNoModel);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing begins before super.onCreate so the creation work in the super call is traced.
        // The other lifecycle overrides only add instrumentation around their super calls.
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
