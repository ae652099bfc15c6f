/*
 * Screen where the user enters two values and submits an authorization for a card model passed in
 * by start. start packs the model and a query map into the intent under "data" and "qryMap".
 * handleIntent reads them back and installs a WelneDorRegisterPresenter, and a button click asks
 * for confirmation before calling submitWelneDor. The WelneDorView callback showSubmitMessage
 * opens a SuccessActivity that carries the same query map. The lifecycle overrides only wrap the
 * superclass calls in NBS instrumentation.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.base.activity.SuccessActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.model.WelneDorModel;

import app.equity.WelneDorRegisterPresenter;

import welnedor.WelneDorSubmitPresenter;
import welnedor.WelneDorView;

import java.util.HashMap;

/**
 * 权益卡授权
 */
@NBSInstrumented
public class WelneDorAuthActivity extends ActionBarActivity<WelneDorSubmitPresenter> implements WelneDorView {

    @BindView(R.id.il_username)
    TitleInputLayout ilUsername;
    @BindView(R.id.il_name)
    TitleInputLayout ilName;
    @BindView(R.id.btn_auth)
    Button btnAuth;


    private WelneDorModel model;
    /**
     * Raw HashMap taken from the starting intent and passed unchanged to SuccessActivity; it is
     * null if the intent held none.
     */
    private HashMap queryMap;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_equity_card_auth;
    }

    /**
     * The keys "data" and "qryMap" must match the ones read in handleIntent. HashMap is
     * Serializable, so putExtra stores the map as a Serializable extra.
     */
    public static void start(Context context, WelneDorModel model, HashMap queryMap) {
        Intent i = new Intent(context, WelneDorAuthActivity.class);
        i.putExtra("data", model);
        i.putExtra("qryMap", queryMap);
        context.startActivity(i);
    }

    @Override
    public void showSubmitMessage(String message) {
        // The message is appended after a colon, so a message "OK" yields the success text
        // followed by ":OK".
        SuccessActivity.startWithData(self(), getString(R.string.authorization_succeeded) + ":" + message,
                getString(R.string.equity_card), queryMap);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.equity_card_authorization);
        // The presenter is created here, and WelneDorRegisterPresenter must be assignable to the
        // WelneDorSubmitPresenter type of the field.
        presenter = new WelneDorRegisterPresenter();
        model = intent.getParcelableExtra("data");
        queryMap = (HashMap) intent.getSerializableExtra("qryMap");
    }

    @OnClick(R.id.btn_auth)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.btn_auth) {
            // Submission waits for the user's confirmation, and the cancel callback does nothing.
            DialogUtils.showConfirmMessage(self(), getString(R.string.confirm_authorization), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Both inputs are read when the user confirms and are sent together with the
                    // model from the intent.
                    presenter.submitWelneDor(model, ilUsername.getInputTextString(), ilName.getInputTextString());
                }

                @Override
                public void cancel() {

                }
            });
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onContentChanged() {
        // Guards a call made before the views are bound, when btnAuth is still null.
        if (btnAuth == null) return;
        // The button is enabled only while both fields have input. For example, a filled username
        // with an empty name keeps it disabled.
        btnAuth.setEnabled(ilUsername.hasInput() && ilName.hasInput());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the superclass's setup falls inside the measured
        // creation.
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
        // Unlike the other hooks, onStop makes no instrumentation call after super.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
