/*
 * Shows the name, company and masked card number from the passed TSAuthModel, and offers two
 * actions: opening the key-customer list and cancelling the authentication. handleIntent reads the
 * model given to start, fills the rows, and wires the buttons and the share icon. Cancel goes
 * through a confirmation dialog before cipAuthenticate is called. On success the screen hands the
 * same model to TSAuthSuccessActivity and finishes.
 */
package com.zalnolia.talrarix.travelservice.auth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.find.key_customers.KeyCustomersActivity;
import com.zalnolia.talrarix.model.TSAuthModel;

import app.common2.CommonPresenter2;

import app.api.ServiceApi;

import presenter.AuthDetailsPresenter;

@NBSInstrumented
public class TSAuthDetailsActivity extends ActionBarActivity<CommonPresenter2> {
    /**
     * Intent key shared by start and handleIntent.
     */
    private static final String EXTRA_DATA = "data";

    @BindView(R.id.cl_username)
    TitleContentLayout clUsername;
    @BindView(R.id.cl_company_name)
    TitleContentLayout clCompanyName;
    @BindView(R.id.cl_zhiyin_card)
    TitleContentLayout clZhiyinCard;
    @BindView(R.id.btn_my_exclusive_benefits)
    AirButton btnMyExclusiveBenefits;
    @BindView(R.id.btn_cancel)
    AirButton btnCancel;

    /**
     * Set from the intent and passed on unchanged to TSAuthSuccessActivity after a cancel.
     */
    private TSAuthModel authModel;

    public static void start(Context context, TSAuthModel data) {
        Intent starter = new Intent(context, TSAuthDetailsActivity.class);
        starter.putExtra(EXTRA_DATA, data);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558911;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131821714);
        rightIconView2.setVisibility(View.VISIBLE);
        rightIconView2.setImageResource(2131232775);
        rightIconView2.setOnClickListener(this::onShareClick);
        // A missing extra leaves authModel null, and the getters below would then throw, so this
        // screen should be opened through start.
        authModel = (TSAuthModel) intent.getParcelableExtra(EXTRA_DATA);
        presenter = new AuthDetailsPresenter();
        clUsername.setContentText(authModel.getNAMECN());
        clCompanyName.setContentText(authModel.getCOMPANY_NAME());
        clZhiyinCard.setContentText(StringUtils2.maskMiddleDigits(authModel.getVIP_CARD()));
        btnMyExclusiveBenefits.setOnClickListener(this::onBenefitsClick);
        btnCancel.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View v) {
        // The request is sent from cancelAuth, which the dialog calls back with itself as the
        // argument.
        DialogUtils.showDialogWithoutTitle(this.self(), this.getString(2131825925), this::cancelAuth);
    }

    private void cancelAuth(AlertDialog dialog) {
        ServiceApi.getInstance().cipAuthenticate(this.self(), new BaseErrorObserver<ResponseMap>(true, true) {

            @Override
            public void onSuccess(ResponseMap result) {
                // Passing false here, against true from TSAuthActivity after a submit, lets the
                // one success screen tell the two flows apart. Finishing removes these details
                // from the back stack.
                TSAuthSuccessActivity.start(self(), false, authModel);
                finish();
            }
        });
    }

    private void onBenefitsClick(View v) {
        // Opens the key-customer list on top of this screen, which stays open.
        KeyCustomersActivity.start(this.self());
    }

    private void onShareClick(View v) {
        // Builds the same share title and link as TSAuthActivity.onShareClick, but without an
        // analytics event.
        String url = "https://m.carrier.example/app/c/invoke/sfrzinstructionApp@pg?tnum=" + EnvUtils.getRegion();
        ShareModel shareModel = ShareModel.create(getString(2131821714), url, "", "");
        AirRouter.shareSimple(this.self(), shareModel.hasWXWBEmail());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below wraps the super call in instrumentation hooks and adds no
        // screen logic.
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
