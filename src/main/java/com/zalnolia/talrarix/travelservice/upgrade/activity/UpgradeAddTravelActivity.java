/*
 * Screen that collects a certificate number, a phone number with country prefix and a flight
 * number, then queries through UpgradeHelper. handleIntent sets up the toolbar and presenter and
 * registers this activity as the menu listener of all three fields. Each text change re-enables
 * submit only when every field reports complete input. The submit click validates again, records
 * analytics and runs the query. The right toolbar text opens history records, the SMS link opens
 * the invitation screen, and the lifecycle overrides wrap their super calls with NBS
 * instrumentation.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.content.Context;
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

import com.talrarix.base.model.common.NationModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceHistoryActivity;
import com.zalnolia.talrarix.unility.phone_area.dialogfragment.PhoneAreaFragment;

import app.mvp.BasePresenter2;

import app.analytics.gatelift.GateLiftTracker;

import app.upgrade.util.UpgradeHelper;

@NBSInstrumented
public class UpgradeAddTravelActivity extends MvpBaseActivity<BasePresenter2> implements BaseAirEditText.TextChangeListener {


    @BindView(R.id.et_upgrade_add_travel_cert)
    AirEditText et_upgrade_add_travel_cert;
    @BindView(R.id.bt_dialog_upgrade_travel_submit)
    Button bt_dialog_upgrade_travel_submit;
    @BindView(R.id.et_upgrade_add_travel_flightNo)
    AirEditText et_upgrade_add_travel_flightNo;
    @BindView(R.id.et_upgrade_add_travel_phone)
    AirEditText et_upgrade_add_travel_phone;

    @BindView(R.id.travel_service_view)
    TravelServiceWhatView travel_service_view;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    @BindView(R.id.tv_right)
    public TextView tv_right;

    @BindView(R.id.send_invitation_sms)
    public TextView send_invitation_sms;

    /**
     * Starts the screen with no extras, since handleIntent reads nothing from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UpgradeAddTravelActivity.class);
        context.startActivity(intent);
    }

    /**
     * All three fields share this listener, so button 2 on any of them opens the picker; other ids
     * do nothing.
     */
    @Override
    public void onFirstMenuClick(int menuButtonId) {
        // menu button 2 opens the phone area code picker
        if (menuButtonId == 2) {
            PhoneAreaFragment.show(this, this::updatePhoneAreaPrefix);
        }
    }

    private void updatePhoneAreaPrefix(NationModel nationModel) {
        // The prefix is stored as "+" plus the nation code, e.g. code 86 gives "+86". The submit
        // handler strips the "+" again.
        et_upgrade_add_travel_phone.setFrontText("+" + nationModel.nationlityCode);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Setup runs here rather than in onCreate and relies on the views already being bound.
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(2131823922), tv_toolbar_title, getResources().getString(R.string.nav_title_upgrade));

        // The presenter is created and attached here, so it is null until handleIntent has run.
        presenter = new BasePresenter2();
        presenter.attachView(this);
        et_upgrade_add_travel_phone.setMenuButtonClickLis(this);
        et_upgrade_add_travel_cert.setMenuButtonClickLis(this);
        et_upgrade_add_travel_flightNo.setMenuButtonClickLis(this);

        travel_service_view.setRegisterType(3);
        send_invitation_sms.setOnClickListener(this::onSendInvitationSmsClick);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_add_travel;
    }


    @Override
    public void onTextChange(int editTextId, String s) {
        // Recomputed on every change in any field; editTextId and s are ignored, and the button is
        // enabled only when all three inputs are complete.
        bt_dialog_upgrade_travel_submit.setEnabled(et_upgrade_add_travel_cert.isInputComplete()
                && et_upgrade_add_travel_phone.isInputComplete()
                && et_upgrade_add_travel_flightNo.isInputComplete());
    }

    @Override
    public void onSecondMenuClick(int editTextId) {

    }

    @Override
    public void onBackPressed() {
        // The click is tracked before super, which may finish the activity.
        GateLiftTracker.trackGetTripBackClick();
        super.onBackPressed();
    }

    @OnClick({R.id.bt_dialog_upgrade_travel_submit, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_upgrade_travel_submit:
                // checkInput runs again at click time, and the && chain stops at the first field
                // that fails, so later fields are not checked.
                if (et_upgrade_add_travel_cert.checkInput() && et_upgrade_add_travel_phone.checkInput()
                        && et_upgrade_add_travel_flightNo.checkInput()) {
                    GateLiftTracker.trackGetTrip(tv_toolbar_title.getText().toString(), et_upgrade_add_travel_flightNo.getContentText(), et_upgrade_add_travel_cert.getContentText());
                    UpgradeHelper.queryUpgradeByCert(this,
                            et_upgrade_add_travel_cert.getContentText(),
                            et_upgrade_add_travel_phone.getFrontText().replace("+", ""),
                            et_upgrade_add_travel_phone.getContentText(),
                            et_upgrade_add_travel_flightNo.getContentText()
                    );
                }
                break;
            case R.id.tv_right:
                GateLiftTracker.trackGetTripRecordsClick();
                // Opens the history list with category code "3".
                TravelServiceHistoryActivity.startByCode(this, "3");
                break;
        }
    }
    private void onSendInvitationSmsClick(View view) {
        UpgradeSmsInvitationsActivity.start(self());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is logged before the normal key handling, whose result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so base-class creation falls inside the traced
        // span, which ends after it returns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        // The begin and end markers bracket super, so the recorded span covers only the base
        // restart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The begin and end markers bracket super, so the recorded span covers only the base
        // resume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told about the start before super, and the end marker follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The state monitor is told about the stop before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
