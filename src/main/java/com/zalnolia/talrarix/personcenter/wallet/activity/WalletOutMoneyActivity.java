/*
 * Screen for withdrawing wallet money to a bank card. handleIntent reads the card list and balance
 * from the launch bundle, sets up the toolbar, bank selector and amount field, and creates the
 * presenter. onContentChanged enables the submit button only while the amount is valid. A click on
 * that button builds a request map and hands it to AccountWalletPresenter.loadAccountWallet.
 * showStatus opens a WebViewActivity on the returned redirect URL, and the lifecycle overrides
 * only add NBS tracing around the superclass calls.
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
import com.zalnolia.talrarix.common.utils.ObjectUtils;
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

import app.wallet.view.WalletStatusView;

import wallet.AccountWalletPresenter;

/**
 * Marks the class for NBS instrumentation; the lifecycle overrides below carry the matching begin
 * and end calls.
 */
@NBSInstrumented
public class WalletOutMoneyActivity extends MvpBaseActivity<AccountWalletPresenter> implements AirEditTextListener, WalletStatusView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bank)
    AirBankTextView tv_bank;
    @BindView(R.id.tv_out_money)
    AirMoneyEditText tv_out_money;
    @BindView(R.id.btn_outmoney_now)
    Button btn_outmoney_now;
    /**
     * The bundle must hold bankCardList as a Serializable List, balance, and accountId, because
     * handleIntent and onClick read all three from it.
     */
    public static void start(Activity openActivity, Bundle bundle) {
        ActivityNavigator.startActivityWithBundle(openActivity, WalletOutMoneyActivity.class, bundle);
    }

    @Override
    public void onContentChanged(String contentText) {
        // Recomputed on every edit, so the button state always follows the field's own validation
        // result.
        boolean isInputValid = tv_out_money.isInputValid();
        btn_outmoney_now.setEnabled(isInputValid);
    }

    @Override
    public void showStatus(WalletResponseModel walletSubmitResponse) {
        // Begin and end are logged back to back with nothing between them, recording a QB16 page
        // visit.
        AnalyticsTracker.onPageBegin("QB16");
        AnalyticsTracker.onPageEnd("QB16");
        // The whole response object goes into the model together with its redirectUrl; the meaning
        // of the boolean is defined by WebViewModel.
        WebViewActivity.start(this, new WebViewModel(walletSubmitResponse.redirectUrl, true, walletSubmitResponse));
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "QB3";
        AnalyticsTracker.trackEventAsync("QBKEY19");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(2131825200));
        Bundle bundle = intent.getExtras();
        List bankCardList = (List) bundle.getSerializable("bankCardList");
        String balance = bundle.getString("balance");
        // Besides the list, the bank selector gets a fixed type string and this activity. onClick
        // later reads its tag as the bindCardId.
        tv_bank.setBankListWithType(bankCardList, "twoHourArrive", this);
        // The amount field receives balance and this listener, and that listener drives
        // onContentChanged.
        tv_out_money.bindListener(this, balance);
        // Must be assigned here because onClick dereferences presenter when it submits.
        presenter = new AccountWalletPresenter();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558982;
    }

    @OnClick(R.id.btn_outmoney_now)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_outmoney_now:
                //click 立即提现
                AnalyticsTracker.trackEventAsync("QBKEY22");
                AnalyticsTracker.trackEventAsync("QB16");
                Map<String, Object> paramMap = new HashMap<>();
                // The tag must be a String or null, or the cast throws; ObjectUtils.toSafeString
                // converts it before it goes into the map.
                String bindCardId = ObjectUtils.toSafeString((String) tv_bank.getTag());
                paramMap.put("bindCardId", bindCardId);
                // The amount is sent as the field's text, unlike the recharge flow, which formats
                // it first.
                String outMoney = tv_out_money.getContentText();
                paramMap.put("amount", outMoney);
                // accountId comes from the launch intent's extras, not from any view.
                paramMap.put("accountId", getIntent().getExtras().getString("accountId"));
                paramMap.put("userId", UserSession.getUserId());
                // This activity implements WalletStatusView, whose showStatus opens the web page
                // for the response.
                presenter.loadAccountWallet(paramMap);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class setup, including handleIntent if
        // it runs there, falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key code; the return value is whatever the superclass returns.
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
