/*
 * Screen for topping up the wallet from a bank card. handleIntent reads the card list from the
 * launch bundle, links the bank selector to the amount field, registers this activity as the
 * field's listener and creates the presenter. onContentChanged then keeps the submit button
 * enabled only while the amount is valid. A click formats the amount, builds a request map and
 * passes it to AccountResponsePresenter.loadAccountResponse. showResult opens a WebViewActivity
 * for the returned redirect URL, tagging the response with the caller's comeFromActivity when one
 * was given.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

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

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirMoneyEditText;
import com.zalnolia.talrarix.common.widget.textview.AirBankTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.unity3d.player.R;

import listener.AirEditTextListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.wallet.view.WalletResultView;

import wallet.AccountResponsePresenter;

/**
 * Marks the class for NBS instrumentation, matched by the begin and end calls in the lifecycle
 * overrides.
 */
@NBSInstrumented
public class WalletRechargeActivity extends MvpBaseActivity<AccountResponsePresenter> implements AirEditTextListener, WalletResultView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bank)
    AirBankTextView tv_bank;
    @BindView(R.id.tv_recharge_money)
    AirMoneyEditText tv_recharge_money;
    @BindView(R.id.btn_recharge_now)
    Button btn_recharge_now;

    /**
     * Builds the same four request keys as the withdraw screen, but puts the bank tag into the map
     * as is, with no string conversion.
     */
    private void submitRecharge() {
        Bundle bundle = getIntent().getExtras();
        // Runs before getContentText so the map carries the formatted amount text rather than the
        // raw input.
        tv_recharge_money.formatAmount();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("amount", tv_recharge_money.getContentText());
        paramMap.put("bindCardId", tv_bank.getTag());
        // Read from the launch bundle, which must be present and must carry accountId.
        paramMap.put("accountId", bundle.getString("accountId"));
        paramMap.put("userId", UserSession.getUserId());

        presenter.loadAccountResponse(paramMap);
    }

    /**
     * The bundle needs bankCardList and accountId; comeFromActivity is optional and only affects
     * showResult.
     */
    public static void start(Activity openActivity, Bundle bundle) {
        ActivityNavigator.startActivityWithBundle(openActivity, WalletRechargeActivity.class, bundle);
    }

    @Override
    public void onContentChanged(String contentText) {
        // Re-evaluated after each edit the field reports, so the button tracks the field's own
        // validation.
        boolean isInputValid = tv_recharge_money.isInputValid();
        btn_recharge_now.setEnabled(isInputValid);
    }

    @Override
    public void showResult(WalletResponseModel walletSubmitResponse) {
        Bundle bundle = getIntent().getExtras();
        // With the empty default, a missing extra behaves like a blank one: for example "" makes
        // isBlankOrNull true, the setter is skipped, and the response keeps whatever value it
        // already had.
        String comeFromActivity = bundle.getString("comeFromActivity", "");
        if(!StringUtils2.isBlankOrNull(comeFromActivity)) {
            walletSubmitResponse.setComeFromActivity(comeFromActivity);
        }
        // The response travels inside the model with its redirectUrl; the boolean's meaning is
        // defined by WebViewModel.
        WebViewActivity.start(this, new WebViewModel(walletSubmitResponse.redirectUrl, true, walletSubmitResponse));
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "QB2";
        AnalyticsTracker.trackEventAsync("QBKEY12");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(2131825292));
        Bundle bundle = intent.getExtras();
        List bankCardList = (List) bundle.getSerializable("bankCardList");
        // The selector receives the amount field itself as well as the card list; the amount
        // listener is registered separately on the next line.
        tv_bank.setBankListWithMoney(bankCardList, tv_recharge_money, this);
        tv_recharge_money.setAirEditTextListener(this);
        // Must be assigned here because submitRecharge dereferences presenter.
        presenter = new AccountResponsePresenter();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558983;
    }

    @OnClick(R.id.btn_recharge_now)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_recharge_now:
                //click 立即充值
                AnalyticsTracker.trackEventAsync("QBKEY15");
                AnalyticsTracker.trackEventAsync("QB13");
                // All request building lives in submitRecharge; this case only logs two events
                // first.
                submitRecharge();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Starting the trace before super.onCreate puts the base class setup inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key code; the superclass still decides whether the key is consumed.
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
        // Start and stop are reported to the application state monitor before the superclass call
        // in both methods.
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
