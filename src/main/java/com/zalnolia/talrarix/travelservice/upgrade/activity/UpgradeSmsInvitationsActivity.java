/*
 * Screen with a single switch that sets whether SMS upgrade invitations are refused, backed by an
 * UpgradeRefuseBasePresenter. handleIntent creates the presenter and builds the switch title,
 * which carries a tappable info icon that opens an explanatory dialog. refreshData asks the
 * presenter for the stored status. showRefuseStatus renders that status and then arms the listener
 * that sends each change back as "1" or "0". The presenter is assigned only in handleIntent, so
 * refreshData and the switch listener depend on it having run first.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import butterknife.BindView;

import app.util.SpannedTextFactory;

import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogAlert;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;

import contract.UpgradeRefuseBasePresenter;
import contract.UpgradeSmsInvitationsView;

import app.upgrade3.UpgradeRefusePresenter;

@NBSInstrumented
public class UpgradeSmsInvitationsActivity extends ActionBarActivity<UpgradeRefuseBasePresenter>
        implements UpgradeSmsInvitationsView {
    @BindView(R.id.tsl_sms_invitations)
    TitleSwitchLayout tsl_sms_invitations;

    /**
     * Launches the screen with no extras; everything it shows comes from the presenter query.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UpgradeSmsInvitationsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Maps the switch state to the string flag the presenter stores: checked sends "1" and
     * unchecked sends "0". buttonView is not used.
     */
    private void setSmsInvitation(CompoundButton buttonView, boolean isChecked){
        presenter.switchRefuseStatus(isChecked? "1":"0");
    }
    @Override
    public void showRefuseStatus(String status) {
        // Detach the listener so setting the initial state does not trigger a save
        tsl_sms_invitations.setOnCheckedChangeListener(null);
        // The switch is on only when status matches "1" under StringUtils.contentEquals2; any
        // other value shows it off.
        tsl_sms_invitations.setChecked(StringUtils.contentEquals2(status,"1"));
        // The listener is attached again only after the state is set, so from here on only user
        // toggles reach switchRefuseStatus.
        tsl_sms_invitations.setOnCheckedChangeListener((buttonView,isChecked) -> setSmsInvitation(buttonView, isChecked));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_sms_invitations;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.page_title_upgrade_sms_invitations);
        presenter = new UpgradeRefusePresenter();
        // The title is the sms_invitations text, then a space, then an "image" span drawn with the
        // information icon and made clickable. Tapping the icon opens the same dialog as
        // showRefuseSuccess.
        tsl_sms_invitations.setTitleText(SpannedTextFactory.create(getString(R.string.sms_invitations))
                .setText(" ")
                .setText("image")
                .setDrawableRes(R.drawable.information,true)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        showRefuseSuccess();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .build());
        // Colour 0 is fully transparent, so tapping the icon span paints no highlight behind it.
        tsl_sms_invitations.setTitleHighlightColor(0);
        // A ClickableSpan receives taps only when its TextView uses LinkMovementMethod.
        tsl_sms_invitations.setTitleTextMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showRefuseSuccess() {
        DialogModel dialogModel = new DialogModel();
        dialogModel.setContent(getString(R.string.sms_invitations_content));
        dialogModel.setConfirmString(getString(R.string.i_known));
        DialogAlert.showDialog(self(),dialogModel);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        presenter.queryRefuseStatus();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the measured
        // creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, mirroring onStart, which reports the start
        // before super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
