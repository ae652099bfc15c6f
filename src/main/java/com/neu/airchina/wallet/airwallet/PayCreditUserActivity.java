/*
 * Shows one account's credit-pay summary: available amount, total limit, auto-repayment state and
 * a repay/prepay entry point. It also starts the flows reached from it. The account is loaded in
 * initListener and again in onNewIntent. Every WalletApi reply goes through messageHandler, which
 * fills the views and keeps the response in accountInfo. The auto-refund tap reads that stored
 * response: it fetches repayment cards and then either opens the cancel or intro screen, or offers
 * to bind a card. Back handling depends on the comeFromActivity extra, and an account-load failure
 * leads to the same back path.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.bookticket.FlightReservationActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.wallet.WalletActivity;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented
public class PayCreditUserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Codes posted back to messageHandler. MSG_ERROR is used only for the account load, whose
     * failure leaves the page. MSG_SHOW_ERROR_TOAST is used by the other requests, which just show
     * a message.
     */
    private final static int MSG_ACCOUNT_LOADED = 1;
    private final static int MSG_ERROR = 2;
    private final static int MSG_OPEN_WEB_PAGE = 3;
    private final static int MSG_SHOW_ERROR_TOAST = 4;
    private final static int MSG_CARD_LIST = 5;
    private final static int MSG_BIND_CARD = 6;

    public NBSTraceUnit nbsTraceUnit;

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.string_air_creditpay));

        LinearLayout layoutBack = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layoutBack.setVisibility(View.VISIBLE);
        layoutBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Set from getIntent in initListener. Later requests read accountId from this field, not from
     * getIntent.
     */
    private Intent intent = null;

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_pay_credit_user);
        intent = getIntent();
        findViewById(R.id.tv_repay_order).setOnClickListener(this);
        findViewById(R.id.iv_tip_help).setOnClickListener(this);
        findViewById(R.id.tv_my_account).setOnClickListener(this);
        findViewById(R.id.tv_out_account).setOnClickListener(this);
        findViewById(R.id.constraintlayout_auto_refund).setOnClickListener(this);
        findViewById(R.id.tv_book_ticket).setOnClickListener(this);

        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("accountId", intent.getStringExtra("accountId"));
        // The reply arrives as MSG_ACCOUNT_LOADED with the account map, or MSG_ERROR with text.
        WalletApi.queryCreditAccount(this, messageHandler, params, MSG_ACCOUNT_LOADED, MSG_ERROR);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // reloads with the intent stored in initListener, not the new one
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("accountId", this.intent.getStringExtra("accountId"));
        WalletApi.queryCreditAccount(this, messageHandler, params, MSG_ACCOUNT_LOADED, MSG_ERROR);
    }

    @Override
    protected void initOther() {
        pageName = "示例信用付页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Requests only when loadingShown is true and accountInfo is non-null. The card list
            // replies on MSG_CARD_LIST, and the handler then reads accountInfo again.
            case R.id.constraintlayout_auto_refund:
                if (loadingShown && accountInfo != null) {
                    Map<String, Object> params = new ConcurrentHashMap<>();
                    params.put("accountId", intent.getStringExtra("accountId"));
                    WalletApi.queryRepaymentCards(this, messageHandler, params, MSG_CARD_LIST, MSG_SHOW_ERROR_TOAST);
                }
                break;
            case R.id.layout_actionbar_left:
                // The action-bar arrow goes through onBackPressed, so it follows the same
                // comeFromActivity routing as the hardware back key.
                onBackPressed();
                break;
            case R.id.tv_book_ticket:
                startActivity(new Intent(context, FlightReservationActivity.class));
                break;
            case R.id.tv_my_account:
            // Both labels open the same order list for this account, passing "0" as
            // isOpenAutoRefund.
            case R.id.tv_repay_order:
                PayCreditOrderListActivity.start(this, intent.getStringExtra("accountId"), "0");
                break;
            case R.id.tv_out_account:
                // The reply carries a URL, which MSG_OPEN_WEB_PAGE opens in the web view.
                if (loadingShown || accountInfo != null) {
                    Map<String, Object> params = new ConcurrentHashMap<>();
                    params.put("accountId", intent.getStringExtra("accountId"));
                    WalletApi.getOutAccountUrl(this, messageHandler, params, MSG_OPEN_WEB_PAGE, MSG_SHOW_ERROR_TOAST);
                }
                break;
            case R.id.iv_tip_help:
                // The language code loses its underscores and is lowercased before being appended.
                // For example, "zh_CN" would become "zhcn".
                String helpUrl = "https://m.carrier.example/ac/c/invoke/payWallet/authorizationNote@pg" + LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                // This local intent shadows the field for the rest of this case. From here, intent
                // means the web-view intent, not the launching one.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.string_credit_intro));
                intent.putExtra("url", helpUrl);
                intent.putExtra("pageName", pageName);
                startActivity(intent);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Starts as an empty map, so it stays non-null until an account reply replaces it with
     * msg.obj, which may be null.
     */
    private Map<String, Object> accountInfo = new HashMap<>();

    /**
     * Launches without comeFromActivity, so back falls through to the default behaviour.
     */
    public static void start(Activity activity, String accountId) {
        Intent intent = new Intent(activity, PayCreditUserActivity.class);
        intent.putExtra("accountId", accountId);
        activity.startActivity(intent);
    }

    /**
     * comeFrom is compared by exact string in onBackPressed. Only "WalletActivity" and
     * "PaymentActivity" change the back route.
     */
    public static void startFromActivity(Activity activity, String accountId, String comeFrom) {
        Intent intent = new Intent(activity, PayCreditUserActivity.class);
        intent.putExtra("accountId", accountId);
        intent.putExtra("comeFromActivity", comeFrom);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The value is read from getIntent at back time, not from the stored intent field.
        String comeFrom = StringUtil.toStr(getIntent().getStringExtra("comeFromActivity"));
        if ("WalletActivity".equals(comeFrom)) {
            Intent intent = new Intent(context, WalletActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if ("PaymentActivity".equals(comeFrom)) {
            Intent intent = new Intent(context, PaymentActivity.class);
            // SINGLE_TOP lets an existing PaymentActivity at the top receive the intent through
            // onNewIntent instead of being recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    private Handler messageHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            // Every reply clears the loading indicator, whatever its type.
            hideLoading();
            switch (msg.what) {
                case MSG_ACCOUNT_LOADED:
                    // The stored response replaces the previous one. The null check below covers a
                    // reply whose body is null.
                    accountInfo = (Map<String, Object>) msg.obj;
                    if (accountInfo != null) {
                        // "1" shows the opened label. Any other value, including empty, shows the
                        // not-opened label.
                        String ifSetAutotRepayment = StringUtil.toStr(accountInfo.get("ifSetAutotRepayment"));
                        TextView tvMoney = (TextView) findViewById(R.id.tv_account_money);
                        TextView tvTotalAmount = (TextView) findViewById(R.id.tv_coupon_title);
                        TextView tv_auto_open = (TextView) findViewById(R.id.tv_auto_open);
                        if ("1".equals(ifSetAutotRepayment)) {
                            tv_auto_open.setText(getString(R.string.string_is_open));
                        } else {
                            tv_auto_open.setText(getString(R.string.string_no_open));
                        }
                        // The amount is formatted into the string_small HTML template after the
                        // currency text and a space, then rendered through Html.fromHtml.
                        tvMoney.setText(Html.fromHtml(String.format(getString(R.string.string_small), getString(R.string.string_rmb) + " ", StringUtil.toStr(accountInfo.get("creditAvailableAmount")))));
                        tvTotalAmount.setText(getString(R.string.string_total_limit) + StringUtil.toStr(accountInfo.get("creditLineAmount")));
                        // The value is parsed as a number: zero or less hides the repay entry.
                        // Only the exact string "2" picks the repay-order text, so "1" or "2.0"
                        // would show the prepay text.
                        String ifExistsBeoverdue = StringUtil.toNumberStr(accountInfo.get("ifExistsBeoverdueOrRepayment"));
                        BigDecimal bigDecimal = new BigDecimal(ifExistsBeoverdue);
                        if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                            TextView tvRepayOrder = (TextView) findViewById(R.id.tv_repay_order);
                            if ("2".equals(ifExistsBeoverdue)) {
                                tvRepayOrder.setText(Html.fromHtml(getString(R.string.string_repay_order)));
                            } else {
                                tvRepayOrder.setText(Html.fromHtml(getString(R.string.string_prepay_order)));
                            }
                            tvRepayOrder.setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.tv_repay_order).setVisibility(View.GONE);
                        }
                    }
                    break;
                case MSG_OPEN_WEB_PAGE:
                    String url = (String) msg.obj;
                    // Opens the out-account URL returned by getOutAccountUrl, with an empty title.
                    WebViewActivity.launchFromWeb(context, url, "");
                    break;
                case MSG_BIND_CARD:
                    String bindCardUrl = (String) msg.obj;
                    // Opens the card-binding page returned by bindCard.
                    WebViewActivity.launchFromWeb(PayCreditUserActivity.this, bindCardUrl, "绑卡");
                    break;
                case MSG_SHOW_ERROR_TOAST:
                    String errorMsg = (String) msg.obj;
                    // An empty or missing server message is replaced by the generic busy text
                    // before it is shown.
                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, errorMsg);
                    break;
                case MSG_ERROR:
                    String message = (String) msg.obj;
                    if (StringUtils.isEmpty(message)) {
                        message = getString(R.string.tip_error_server_busy);
                    }
                    // The account could not be loaded, so confirming the dialog leaves the page
                    // through onBackPressed, with its comeFrom routing.
                    DialogUtils.showMessageWithCallback(context, message, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            onBackPressed();
                        }
                    });
                    break;
                case MSG_CARD_LIST:
                    Map<String, Object> bodyMap = (Map<String, Object>) msg.obj;
                    // A null body or a missing list both count as having no card, the same as an
                    // empty list.
                    List<Map<String, Object>> cardList = bodyMap != null ? (List<Map<String, Object>>) bodyMap.get("cardList") : null;
                    boolean hasCard = true;
                    if (cardList == null || cardList.size() < 1) {
                        hasCard = false;
                    }

                    if (hasCard) {
                        // Uses the auto-repayment flag from the last account reply: "1" goes to
                        // the cancel screen, anything else to the intro screen.
                        String ifSetAutotRepayment = StringUtil.toStr(accountInfo.get("ifSetAutotRepayment"));
                        if ("1".equals(ifSetAutotRepayment)) {
                            // The body map is handed on whole. It must be Serializable at runtime,
                            // or this cast throws ClassCastException.
                            BankRefundCancelActivity.launch(PayCreditUserActivity.this, (Serializable) bodyMap);
                        } else {
                            RepaymentIntroActivity.startWithCardInfo(PayCreditUserActivity.this, (Serializable) bodyMap);
                        }
                    } else {
                        // With no card, the user is offered binding. Confirming requests a bind
                        // URL, which comes back as MSG_BIND_CARD; cancelling does nothing.
                        DialogUtils.showConfirmDialog(context, getString(R.string.string_sorry_title), getString(R.string.string_not_open_repay), getString(R.string.cancel), getString(R.string.string_go_bind), true, new DialogUtils.DialogCallback2() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                Map<String, Object> params = new ConcurrentHashMap<>();
                                params.put("accountId", intent.getStringExtra("accountId"));
                                WalletApi.bindCard(PayCreditUserActivity.this, messageHandler, params, MSG_BIND_CARD, MSG_SHOW_ERROR_TOAST);
                            }
                        });
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base creation runs between the start and
        // end markers.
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
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
