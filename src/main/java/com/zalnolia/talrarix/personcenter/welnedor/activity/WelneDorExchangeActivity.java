/*
 * Redeems an equity code in two rounds of validation. The save button is enabled only while the
 * input is non-empty. A click sends the trimmed code to validateCard with flag "1". When
 * showValidateResult is called, an auth dialog collects a name and an ID number, adds them to the
 * same map, and calls validateCard again with "0". When showValidateSuccess is called, an alert is
 * shown, and its callback sets RESULT_OK and closes the screen.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.bottomsheet.WelneDorAuthDialog;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

import welnedor.CardValidatePresenter;
import welnedor.CardValidateView;

import app.equity.WelneDorExchangePresenter;

/**
 * 权益转换码
 */
@NBSInstrumented
public class WelneDorExchangeActivity extends ActionBarActivity<CardValidatePresenter> implements CardValidateView {
    @BindView(R.id.il_equity_code)
    TitleInputLayout il_equity_code;
    @BindView(R.id.btn_save)
    AirButton btn_save;

    /**
     * Request code 9872 must equal the value WelneDorListActivity checks in onActivityResult.
     * The caller receives RESULT_OK only after validation succeeds.
     */
    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, WelneDorExchangeActivity.class), 9872);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_equity_card_exchange;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.my_center_tv18h);
        // Both validateCard calls, from the button and from the dialog, go through this field, so
        // it must be set before either can fire.
        presenter = new WelneDorExchangePresenter();
    }

    @Override
    public void showValidateResult(ResponseMap responseMap) {
        // Adds the name and ID to the map it receives, so any keys already in that map are sent
        // again with the second validateCard call.
        new WelneDorAuthDialog(self(), (name, idCard) -> {
            responseMap.putString("passenger_name", name);
            responseMap.putString("identity_no", idCard);
            presenter.validateCard(responseMap, "0");
        }).show();
    }

    @Override
    public void showValidateSuccess() {
        // finishWithResult is given to the alert as its callback rather than called here, so the
        // screen closes through the alert.
        DialogUtils.showAlertMessageWithCallback(this, getString(2131822044),
                this::finishWithResult);
    }

    private void finishWithResult() {
        // RESULT_OK is the value WelneDorListActivity checks before it reloads the current tab.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.btn_save)
    public void onClick() {
        // A fresh map is built on each click, so nothing from an earlier attempt, such as a name
        // or ID, is carried into the new request.
        ResponseMap responseMap = ResponseMap.empty();
        responseMap.putString("invitation_code", il_equity_code.getInputText().toString().trim());
        presenter.validateCard(responseMap, "1");
    }

    /**
     * btn_save is null until the binding assigns it, so calls that arrive earlier return without
     * touching the button.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btn_save == null) return;
        btn_save.setEnabled(!StringUtils.hasEmpty(il_equity_code.getInputText()));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the span covers the whole creation of the
        // screen.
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
        // Reports the stop to the state monitor before the super call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
