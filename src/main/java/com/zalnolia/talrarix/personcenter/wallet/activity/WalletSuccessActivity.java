/*
 * Shared result screen for wallet flows: the caller's "comeFromActivity" string selects the
 * message, button text, toolbar title, page name and analytics events in handleIntent, and the
 * same string picks the destination in onBackPressed. btn_complete calls onBackPressed directly
 * and tv_right reaches it through onClick, so the button, the right text and the back key lead to
 * the same navigation. The optional "accountId" extra, set by startWithAccount and not by start,
 * is forwarded to the credit-pay and bank-list screens. A string that matches no key leaves the
 * texts as laid out and passes an empty title.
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
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.pay.activity.PayGroupActivity;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardHomeActivity;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.ServiceCompensateQryActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsServiceActivity;

@NBSInstrumented
public class WalletSuccessActivity extends ToolbarActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.btn_complete)
    Button btn_complete;
    /**
     * Bound by WalletSuccessActivity_ViewBinding; tv_right gets text only from the auto-repay,
     * credit-pay and e-card keys and otherwise keeps its layout text.
     */
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * No accountId extra is added, so flows that end in CreditPayHomeActivity or
     * WalletBankListActivity get null for it; use startWithAccount for those.
     */
    public static void start(Activity activity, String comeFromActivity) {

        Intent intent = new Intent(activity, WalletSuccessActivity.class);
        intent.putExtra("comeFromActivity", comeFromActivity);
        activity.startActivity(intent);
    }

    /**
     * Keys built from classes use getSimpleName, for example
     * WalletBankListActivity.class.getSimpleName() + "BindCard" gives
     * "WalletBankListActivityBindCard".
     */
    public static void startWithAccount(Activity activity, String comeFromActivity, String accountId) {
        Intent intent = new Intent(activity, WalletSuccessActivity.class);
        intent.putExtra("comeFromActivity", comeFromActivity);
        intent.putExtra("accountId", accountId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The extra passes through ObjectUtils.toSafeString before being compared with each key;
        // the branches are tested in order and the first match wins.
        String comeFromActivityStr = ObjectUtils.toSafeString(intent.getStringExtra("comeFromActivity"));
        // Stays empty when no branch matches and is passed to the toolbar setup as is.
        String tv_toolbar_title_i_title = "";
        if (StringUtils2.contentEquals3(WalletHomeActivity.class.getSimpleName(), comeFromActivityStr)) {
            //开通成功埋点
            AnalyticsTracker.trackEventAsync("QBKEY10");

            tv_message.setText(getString(R.string.open_pay_success_message));

            if (StringUtils2.contentEquals3(WalletHomeActivity.class.getSimpleName(), comeFromActivityStr)) {
                btn_complete.setText(getString(R.string.systemnotice_open_complete));
            } else {
                btn_complete.setText(getString(R.string.complete));
            }
            tv_toolbar_title_i_title = getString(R.string.open_pay_success_title);
            ToastUtils2.trackTalraRixWalletOpenResultView("开通成功");
        } else if (StringUtils2.contentEquals3("ServiceCompensateDetailActivity_Travel", comeFromActivityStr)
                || StringUtils2.contentEquals3("ServiceCompensateDetailActivity_Query", comeFromActivityStr)) {
            //开通成功埋点
            AnalyticsTracker.trackEventAsync("QBKEY10");

            // Both compensation keys show the same open-success texts as the wallet-home case but
            // skip the ToastUtils2 open-result call.
            tv_message.setText(getString(R.string.open_pay_success_message));

            if (StringUtils2.contentEquals3(WalletHomeActivity.class.getSimpleName(), comeFromActivityStr)) {
                btn_complete.setText(getString(R.string.systemnotice_open_complete));
            } else {
                btn_complete.setText(getString(R.string.complete));
            }

            tv_toolbar_title_i_title = getString(R.string.open_pay_success_title);
        } else if (StringUtils2.contentEquals3(PaymentActivity.class.getSimpleName() + "OpenWallet", comeFromActivityStr)) {

            // PaymentActivityOpenWallet records no analytics event, and completion goes back
            // through PaymentActivity.reopenPayment.
            tv_message.setText(getString(R.string.open_pay_success_message));

            btn_complete.setText(getString(R.string.make_order_complete_jump));

            tv_toolbar_title_i_title = getString(R.string.open_pay_success_title);
        } else if (StringUtils2.contentEquals3("RepaySuccess", comeFromActivityStr)) {
            AnalyticsTracker.trackEventAsync("QBKEY107");
            tv_message.setText(getString(R.string.account_repay_success));

            btn_complete.setText(getString(R.string.complete2));

            tv_toolbar_title_i_title = getString(R.string.account_repay_details);
        } else if (StringUtils2.contentEquals3("setAutoRepay", comeFromActivityStr)) {
            // setAutoRepay and closeAutoRepay share the title and tv_right text, and both return
            // through CreditPayHomeActivity.startClearTop with the accountId extra.
            pageName = "QB25";
            AnalyticsTracker.trackEventAsync("QBKEY83");

            tv_message.setText(getString(R.string.account_auto_repay_success));

            btn_complete.setText(getString(R.string.complete2));

            tv_toolbar_title_i_title = getString(R.string.auto_repay_settings);

            tv_right.setText(getString(R.string.wallet_finish));
        } else if (StringUtils2.contentEquals3(WalletBankListActivity.class.getSimpleName() + "BindCard", comeFromActivityStr)
                || StringUtils2.contentEquals3(PaymentActivity.class.getSimpleName() + "BindCard", comeFromActivityStr)
                || StringUtils2.contentEquals3(WalletHomeActivity.class.getSimpleName() + "BindCard", comeFromActivityStr)
                || StringUtils2.contentEquals3(PayGroupActivity.class.getSimpleName() + "BindCard", comeFromActivityStr)) {
            // Example: "PaymentActivityBindCard" sets pageName QB19, the added-card message and
            // the scancard_result title, and completing calls PaymentActivity.reopenPayment; the
            // same texts from "WalletHomeActivityBindCard" return through
            // WalletHomeActivity.launch instead.
            pageName = "QB19";
            AnalyticsTracker.trackEventAsync("QBKEY58");

            tv_message.setText(getString(R.string.added_card_success));

            btn_complete.setText(getString(R.string.wallet_finish));

            tv_toolbar_title_i_title = getString(R.string.scancard_result);
        } else if (StringUtils2.contentEquals3(WalletBankListActivity.class.getSimpleName(), comeFromActivityStr)) {
            // The plain WalletBankListActivity key, without the BindCard suffix, is the
            // delete-card result; onBackPressed records the matching click event for this key
            // only.
            pageName = "QB21";
            AnalyticsTracker.trackEventAsync("QBKEY65");

            tv_message.setText(getString(R.string.deleted_card_success));

            btn_complete.setText(getString(R.string.wallet_finish));

            tv_toolbar_title_i_title = getString(R.string.delete_card_success_title);
            ToastUtils2.trackDeleteCardResultView("删除成功");
        } else if (StringUtils2.contentEquals3("closeAutoRepay", comeFromActivityStr)) {
            AnalyticsTracker.trackEventAsync("QBKEY91");

            tv_message.setText(getString(R.string.credit_pay_close_complete));

            btn_complete.setText(getString(R.string.complete2));

            tv_toolbar_title_i_title = getString(R.string.auto_repay_settings);

            tv_right.setText(getString(R.string.wallet_finish));
        } else if (StringUtils2.contentEquals3("outAmount", comeFromActivityStr)) {
            AnalyticsTracker.trackEventAsync("QBKEY97");

            tv_message.setText(getString(R.string.tv_successful_chang_outAmount));

            btn_complete.setText(getString(R.string.complete2));

            tv_toolbar_title_i_title = getString(R.string.tv_outAmount);
        } else if (StringUtils2.contentEquals3("walletUpdatePassword", comeFromActivityStr)) {

            // walletUpdatePassword returns to WalletHomeActivity like the wallet-home keys.
            pageName = "QB18";
            AnalyticsTracker.trackEventAsync("QBKEY31");
            AnalyticsTracker.trackEventAsync("QBKEY38");

            tv_message.setText(getString(R.string.direction_success));

            btn_complete.setText(getString(R.string.systemnotice_open_complete));

            tv_toolbar_title_i_title = getString(R.string.modify_pay_password);
        } else if (StringUtils2.contentEquals3(PaymentActivity.class.getSimpleName() + "OpenCreditPay", comeFromActivityStr) || StringUtils2.contentEquals3(PayGroupActivity.class.getSimpleName() + "OpenCreditPay", comeFromActivityStr)) {

            // The payment and group-payment credit-pay keys differ only in where completion goes:
            // reopenPayment for PaymentActivity and launchAndFinish for PayGroupActivity.
            tv_message.setText(getString(R.string.open_pay_success_message));

            btn_complete.setText(getString(R.string.make_order_complete_jump));

            tv_toolbar_title_i_title = getString(R.string.account_pay_open);

            tv_right.setText(getString(R.string.wallet_finish));
        } else if (StringUtils2.contentEquals3("WalletCreditPayActivity", comeFromActivityStr)) {
            // The WalletCreditPayActivity key is a literal string, not built from a class; it
            // returns through CreditPayHomeActivity.start3 along with RepaySuccess and outAmount.
            AnalyticsTracker.trackEventAsync("QBKEY71");

            tv_message.setText(getString(R.string.open_pay_success_message));

            btn_complete.setText(getString(R.string.complete2));

            tv_toolbar_title_i_title = getString(R.string.account_pay_open);

            tv_right.setText(getString(R.string.wallet_finish));
        } else if (StringUtils2.contentEquals3(ECardHomeActivity.class.getSimpleName(), comeFromActivityStr)) {

            // The ECardHomeActivity key sets no page name or event, and completion calls
            // ECardHomeActivity.start.
            tv_message.setText(getString(R.string.open_pay_success_message));

            btn_complete.setText(getString(R.string.exchange_empty_click));

            tv_toolbar_title_i_title = getString(R.string.open_pay_success_title);

            tv_right.setText(getString(R.string.wallet_finish));
        }
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, tv_toolbar_title_i_title);
        // The back arrow is hidden after the toolbar setup, so leaving the screen goes through
        // btn_complete, tv_right or the system back key.
        iv_toolbar_back.setVisibility(View.GONE);
    }

    /**
     * Bound both as the btn_complete click and as the system back handler; super.onBackPressed is
     * never called here, so leaving happens only through the navigation each branch starts.
     */
    @OnClick(R.id.btn_complete)
    @Override
    public void onBackPressed() {
        // Read straight from the intent, not through toSafeString as in handleIntent.
        String classStr = getIntent().getStringExtra("comeFromActivity");

        if (StringUtils2.contentEquals3(WalletHomeActivity.class.getSimpleName(), classStr)
                || StringUtils2.contentEquals3(WalletHomeActivity.class.getSimpleName() + "BindCard", classStr)
                || StringUtils2.contentEquals3("walletUpdatePassword", classStr)) {
            WalletHomeActivity.launch(this);
        } else if (StringUtils2.contentEquals3("ServiceCompensateDetailActivity_Travel", classStr)) {
            ActivityNavigator.startActivityAndFinish(this, TravelDetailsServiceActivity.class);
        } else if (StringUtils2.contentEquals3("ServiceCompensateDetailActivity_Query", classStr)) {
            ServiceCompensateQryActivity.startClearTop(this);
        } else if (StringUtils2.contentEquals3("setAutoRepay", classStr) || StringUtils2.contentEquals3("closeAutoRepay", classStr)) {
            // accountId is null unless the screen was opened with startWithAccount.
            CreditPayHomeActivity.startClearTop(this, getIntent().getStringExtra("accountId"));
        } else if (StringUtils2.contentEquals3("WalletCreditPayActivity", classStr) || StringUtils2.contentEquals3("RepaySuccess", classStr) || StringUtils2.contentEquals3("outAmount", classStr)) {
            CreditPayHomeActivity.start3(this, getIntent().getStringExtra("accountId"));
        } else if (StringUtils2.contentEquals3(PaymentActivity.class.getSimpleName() + "BindCard", classStr) || StringUtils2.contentEquals3(PaymentActivity.class.getSimpleName() + "OpenWallet", classStr) || StringUtils2.contentEquals3(PaymentActivity.class.getSimpleName() + "OpenCreditPay", classStr)) {
            PaymentActivity.reopenPayment(this);
        } else if (StringUtils2.contentEquals3(WalletBankListActivity.class.getSimpleName(), classStr) || StringUtils2.contentEquals3(WalletBankListActivity.class.getSimpleName() + "BindCard", classStr)) {
            if (StringUtils2.contentEquals3(WalletBankListActivity.class.getSimpleName(), classStr)) {
                // Only the delete-card key records this click event; the BindCard key navigates
                // the same way without it.
                ToastUtils2.trackDeleteCardResultClick("删除成功");
            }
            WalletBankListActivity.startClearTop(this, getIntent().getStringExtra("accountId"));
        } else if (StringUtils2.contentEquals3(PayGroupActivity.class.getSimpleName() + "OpenCreditPay", classStr) || StringUtils2.contentEquals3(PayGroupActivity.class.getSimpleName() + "BindCard", classStr)) {
            PayGroupActivity.launchAndFinish(this);
        } else if (StringUtils2.contentEquals3(ECardHomeActivity.class.getSimpleName(), classStr)) {
            ECardHomeActivity.start(this);
        } else {
            // Any other key, including one handleIntent did not recognise, is handed to
            // ActivityNavigator.startActivityByName as is.
            ActivityNavigator.startActivityByName(this, classStr);
        }
    }

    /**
     * The switch has a single case because only tv_right is bound here, and it reuses
     * onBackPressed so tv_right and btn_complete navigate alike.
     */
    @OnClick(R.id.tv_right)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_right:
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_wallet_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides only wrap each super call in the monitoring agent's hooks, as in
        // WalletSettingActivity.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
}
