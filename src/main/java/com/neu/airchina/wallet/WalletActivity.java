/*
 * Runs the wallet home screen: it shows balance, coupon count, mileage and the credit-pay entry,
 * and routes taps on them to follow-up screens or server calls. initListener inflates the layout,
 * wires the click targets and starts the account-info query. Each WalletApi call here names a
 * success and a failure message code, and the reply is posted to messageHandler. The handler
 * stores or reads the shared walletInfo map and opens the next screen or dialog. The balance,
 * card, transaction, settings and credit actions read ifAuthed and accountId from walletInfo, so
 * they do nothing until the first account-info reply has arrived.
 */
package com.neu.airchina.wallet;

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
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.membercenter.ZhiYinCardNewActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.wallet.airwallet.BusinessListActivity;
import com.neu.airchina.wallet.airwallet.MyBankActivity;
import com.neu.airchina.wallet.airwallet.OutMoneyInfoActivity;
import com.neu.airchina.wallet.airwallet.PayCreditOpenActivity;
import com.neu.airchina.wallet.airwallet.PayCreditUserActivity;
import com.neu.airchina.wallet.airwallet.RechargeActivity;
import com.neu.airchina.wallet.airwallet.WalletSettingActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 航空钱包-首页
 */
@NBSInstrumented
public class WalletActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes handed to WalletApi as success or failure targets. Each one selects a branch
     * in messageHandler's switch, so the values must stay distinct from one another.
     */
    private static final int MSG_ACCOUNT_INFO = 1;
    private static final int MSG_SERVER_ERROR_FINISH = 2;
    private static final int MSG_OPEN_WALLET_WEB = 3;
    private static final int MSG_ERROR_TOAST = 4;
    private static final int MSG_WEBVIEW_PLAIN = 5;
    private static final int MSG_ERROR_TOAST_RETRY = 6;
    private static final int MSG_TOGGLE_BALANCE = 7;

    /**
     * Reply code for the credit-card query, which is sent only when credit pay is not yet open.
     * Its branch checks that at least one card exists before opening the credit-pay screen.
     */
    private static final int MSG_CREDIT_PAY_CHECK = 8;
    private static final int MSG_BIND_CARD_WEB = 9;

    /**
     * Both codes answer the same debit-card query. Only the code decides whether the returned card
     * list goes to recharge or to withdrawal.
     */
    private static final int MSG_RECHARGE_CHECK = 10;
    private static final int MSG_OUT_MONEY_CHECK = 11;

    /**
     * Reply code for the mileage-card query that a tap on the mileage count sends.
     */
    private static final int MSG_MILEAGE_CARDS = 12;

    /**
     * The last account-info reply, null until the first reply arrives. The keys read here are
     * accountInfo (a nested map holding balance), cpnCount, ifAuthed, ifopenCredit, ifHidden and
     * accountId. The balance toggle writes ifHidden back into this map.
     */
    private Map<String, Object> walletInfo;

    public NBSTraceUnit nbsTraceUnit;

    /**
     * Titles the custom action bar and shows its left area. A click there reaches onClick, which
     * finishes the activity.
     */
    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView tvTitle = view.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.string_air_wallet));
        LinearLayout left = view.findViewById(R.id.layout_actionbar_left);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(this);
    }

    /**
     * Left empty: loading starts from initListener.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The layout is set here, before any findViewById call in this class. The lookups below
        // and in messageHandler rely on this method having run.
        setContentView(R.layout.activity_wallet);
        TextView tvCouponNum = findViewById(R.id.tv_coupon_number);
        // The coupon count shows a placeholder until refreshAccountView replaces it with cpnCount
        // from the reply.
        tvCouponNum.setText(String.format(getString(R.string.string_coupon_num), "--"));
        tvCouponNum.setOnClickListener(this);

        TextView mileageNumber = findViewById(R.id.tv_mileage_number);
        mileageNumber.setOnClickListener(this);
        // Mileage comes from the cached user, not from the wallet reply. The placeholder is shown
        // when no user is loaded.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            mileageNumber.setText(String.format(getString(R.string.string_mileage_num), userInfo.getMileage()));
        } else {
            mileageNumber.setText(String.format(getString(R.string.string_mileage_num), "--"));
        }

        // Each view registered here is routed by its id in onClick. tv_account_total is not among
        // them: it gets its listener only in refreshAccountView, once the account is authorised
        // and has accountInfo.
        findViewById(R.id.tv_charge).setOnClickListener(this);
        findViewById(R.id.tv_out_money).setOnClickListener(this);
        findViewById(R.id.tv_bank_card).setOnClickListener(this);
        findViewById(R.id.tv_business_detail).setOnClickListener(this);
        findViewById(R.id.constraintlayout_talrarix_wallet).setOnClickListener(this);
        findViewById(R.id.constraintlayout_talrarix_pay).setOnClickListener(this);
        findViewById(R.id.constraintlayout_coupon).setOnClickListener(this);
        findViewById(R.id.tv_service_indemnify).setOnClickListener(this);
        findViewById(R.id.tv_setting).setOnClickListener(this);
        findViewById(R.id.iv_tip_help).setOnClickListener(this);

        // Starts the one server call made without a tap. Success posts MSG_ACCOUNT_INFO with the
        // info map. Failure posts MSG_SERVER_ERROR_FINISH, which shows the error and closes the
        // screen once the user confirms.
        WalletApi.queryWalletInfo(this, messageHandler, MSG_ACCOUNT_INFO, MSG_SERVER_ERROR_FINISH);
    }

    @Override
    protected void initOther() {
        // pageName is also passed as an extra to the help web page opened from onClick.
        pageName = "钱包首页";
        tcPageName = "0513";
    }

    /**
     * Built on the thread that constructs the activity, so every reply is handled on that thread's
     * looper and may update views. Replies that come in after finish() are dropped. hideLoading
     * runs before every branch, so any reply, success or failure, ends the loading state.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) return;
            hideLoading();
            switch (msg.what) {
                case MSG_ACCOUNT_INFO:
                    // Replaces the whole cached map. Any ifHidden written by an earlier toggle
                    // gives way to the value in the new reply.
                    walletInfo = (Map<String, Object>) msg.obj;
                    refreshAccountView();
                    break;
                // Fatal path, used by the initial info query and by opening the wallet. An empty
                // message falls back to the server-busy text, and confirming the dialog closes
                // this screen.
                case MSG_SERVER_ERROR_FINISH:
                    String errer = (String) msg.obj;
                    if (StringUtils.isEmpty(errer)) {
                        errer = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, errer, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                // Failures from later actions only show a tip and leave the screen open, so the
                // user can tap again.
                case MSG_ERROR_TOAST:
                case MSG_ERROR_TOAST_RETRY:
                    String error = (String) msg.obj;
                    if (StringUtils.isEmpty(error)) {
                        error = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showTip(context, error);
                    break;
                // Opens the URL returned by openWallet in a web page titled for opening the
                // wallet.
                case MSG_OPEN_WALLET_WEB:
                    String url = (String) msg.obj;
                    WebViewActivity.launchFromWeb(WalletActivity.this, url, "开通钱包");
                    break;
                case MSG_WEBVIEW_PLAIN:
                    String accountUrl = (String) msg.obj;
                    WebViewActivity.launchFromWeb(context, accountUrl, "");
                    break;
                // The new flag is stored in walletInfo first, so the next tap on the total asks
                // for the opposite state. Example: reply "1" masks the balance as **** with the
                // closed-eye icon. Reply "0" with balance 12.50 formats string_small with the
                // currency label plus a space and 12.50, then shows the open-eye icon.
                case MSG_TOGGLE_BALANCE:
                    String ifHidden = (String) msg.obj;
                    if (walletInfo != null) {
                        walletInfo.put("ifHidden", ifHidden);
                        Map<String, Object> accountInfo = (Map<String, Object>) walletInfo.get("accountInfo");

                        TextView tvAccountMoney = findViewById(R.id.tv_account_money);
                        TextView accountTotal = findViewById(R.id.tv_account_total);

                        if ("1".equals(ifHidden)) {
                            tvAccountMoney.setText("****");
                            accountTotal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_eye_hide, 0);
                        } else {
                            String money = StringUtil.valueOf(accountInfo.get("balance"));

                            tvAccountMoney.setText(Html.fromHtml(String.format(
                                    getString(R.string.string_small), getString(R.string.string_rmb) + " ", money)));

                            accountTotal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_eye_show, 0);
                        }
                    }
                    break;
                case MSG_CREDIT_PAY_CHECK:
                    Map<String, Object> creditCard = (Map<String, Object>) msg.obj;
                    List<Map<String, Object>> creditList = null;
                    // The assignment inside the condition keeps cardList for the size check. A
                    // null reply, a missing cardList or an empty list all lead to the bind-card
                    // choice instead of credit pay.
                    boolean ifHasCardCredit = creditCard != null && ((creditList = (List<Map<String, Object>>) creditCard.get("cardList")) != null) && creditList.size() >= 1;
                    if (ifHasCardCredit) {
                        // The reply map itself gets the wallet's credit flag and the caller name,
                        // and is then handed whole to the credit-pay opening screen.
                        creditCard.put("ifopenCredit", StringUtil.valueOf(walletInfo.get("ifopenCredit")));
                        creditCard.put("comeFromActivity", "WalletActivity");
                        PayCreditOpenActivity.start(WalletActivity.this, creditCard);
                    } else {
                        // Confirming asks the server for a bind-card URL for this account. The
                        // reply opens it through MSG_BIND_CARD_WEB, a failure shows a tip, and
                        // cancelling does nothing.
                        DialogUtils.showChoiceDialog(context, getString(R.string.string_sorry_title), getString(R.string.string_not_creditpay), getString(R.string.cancel), getString(R.string.string_go_bind), false, new DialogUtils.DialogCallback2() {
                            @Override
                            public void onConfirm() {
                                Map<String, Object> params = new ConcurrentHashMap<>();
                                params.put("accountId", StringUtil.valueOf(walletInfo.get("accountId")));
                                WalletApi.bindCard(WalletActivity.this, messageHandler,
                                        params, MSG_BIND_CARD_WEB, MSG_ERROR_TOAST_RETRY);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    break;
                // Shared by all three bind-card prompts. It opens the returned URL in a web page
                // titled for card binding.
                case MSG_BIND_CARD_WEB:
                    String bindCardUrl = (String) msg.obj;
                    WebViewActivity.launchFromWeb(WalletActivity.this, bindCardUrl, "绑卡");
                    break;
                case MSG_RECHARGE_CHECK:
                    List<Map<String, Object>> rechargeCards = (List<Map<String, Object>>) msg.obj;
                    boolean ifHasCardRecharge = rechargeCards != null && rechargeCards.size() >= 1;
                    // accountId is read before the branch, so the recharge screen and the
                    // bind-card callback both use this one value.
                    String accountId = StringUtil.valueOf(walletInfo.get("accountId"));
                    if (ifHasCardRecharge) {
                        RechargeActivity.start(WalletActivity.this, rechargeCards, accountId);
                    } else {
                        DialogUtils.showChoiceDialog(context, getString(R.string.string_sorry_title), getString(R.string.string_bindcard_recharge), getString(R.string.cancel), getString(R.string.string_go_bind), false, new DialogUtils.DialogCallback2() {
                            @Override
                            public void onConfirm() {
                                Map<String, Object> params = new ConcurrentHashMap<>();
                                params.put("accountId", accountId);
                                WalletApi.bindCard(WalletActivity.this, messageHandler,
                                        params, MSG_BIND_CARD_WEB, MSG_ERROR_TOAST_RETRY);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    break;
                case MSG_OUT_MONEY_CHECK:
                    // The balance lookup guards accountInfo, so a missing nested map passes null
                    // to StringUtil.valueOf instead of failing on the get.
                    Map<String, Object> accountInfo = (Map<String, Object>) walletInfo.get("accountInfo");
                    String balance = StringUtil.valueOf(accountInfo != null ? accountInfo.get("balance") : null);
                    List<Map<String, Object>> cards = (List<Map<String, Object>>) msg.obj;
                    boolean ifHasCard = cards != null && cards.size() >= 1;
                    if (ifHasCard) {
                        // The withdrawal screen receives the card list plus a small map that
                        // carries the balance string and accountId.
                        Map<String, Object> intentMap = new HashMap<>();
                        intentMap.put("balance", balance);
                        intentMap.put("accountId", StringUtil.valueOf(walletInfo.get("accountId")));
                        OutMoneyInfoActivity.start(WalletActivity.this, cards, intentMap);
                    } else {
                        DialogUtils.showChoiceDialog(context, getString(R.string.string_sorry_title), getString(R.string.string_bindcard_outmoney), getString(R.string.cancel), getString(R.string.string_go_bind), false, new DialogUtils.DialogCallback2() {
                            @Override
                            public void onConfirm() {
                                Map<String, Object> params = new ConcurrentHashMap<>();
                                params.put("accountId", StringUtil.valueOf(walletInfo.get("accountId")));
                                WalletApi.bindCard(WalletActivity.this, messageHandler,
                                        params, MSG_BIND_CARD_WEB, MSG_ERROR_TOAST_RETRY);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    break;
                case MSG_MILEAGE_CARDS:
                    Map<String, Object> data = (Map<String, Object>) msg.obj;
                    // Hands the mileage-card reply map straight to the card screen without
                    // checking it here.
                    ZhiYinCardNewActivity.start3(context, data);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The tracing agent's enter and exit hooks bracket the switch. Every case breaks rather
        // than returns, so the exit hook at the end always runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.constraintlayout_talrarix_wallet:
                // A confirmation dialog comes first, and only confirming calls openWallet. A
                // failure there takes the same close-screen path as the initial query.
                DialogUtils.showTitledMessage(WalletActivity.this, getString(R.string.string_open_wallet_msg), getString(R.string.string_tip_title_info), getString(R.string.string_contiue_open), true, true, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        WalletApi.openWallet(WalletActivity.this, messageHandler, MSG_OPEN_WALLET_WEB, MSG_SERVER_ERROR_FINISH);
                    }
                });
                break;
            case R.id.constraintlayout_coupon:
            case R.id.tv_coupon_number:
                startActivity(new Intent(WalletActivity.this, CouponManagementActivity.class));
                break;
            case R.id.tv_mileage_number:
                // Needs no wallet data. The reply goes to MSG_MILEAGE_CARDS, and a failure only
                // shows a tip.
                WalletApi.queryMileageCard(context, messageHandler, MSG_MILEAGE_CARDS, MSG_ERROR_TOAST_RETRY);
                break;
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.iv_tip_help:
                // Builds a language suffix by removing underscores and lower-casing. For example,
                // zh_CN becomes zhcn, which is appended to the help URL.
                String langurl = LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                String faqUrl = "https://m.airline.example/ac/c/invoke/payWallet/helpDocument@pg"
                        + langurl;
                Intent faqIntent = new Intent(context, WebViewActivity.class);
                faqIntent.putExtra("title", getString(R.string.string_wallet_intro));
                faqIntent.putExtra("url", faqUrl);
                faqIntent.putExtra("pageName", pageName);
                startActivity(faqIntent);
                break;
            // Reachable only after refreshAccountView has registered this view. The request asks
            // for the opposite of the cached flag: cached "1" sends "0", and anything else, an
            // empty value included, sends "1". The screen changes only when MSG_TOGGLE_BALANCE
            // comes back.
            case R.id.tv_account_total:
                if (walletInfo != null && loadingShown) {
                    Map<String, Object> accountInfo = (Map<String, Object>) walletInfo.get("accountInfo");
                    String authFlag = StringUtil.valueOf(walletInfo.get("ifAuthed"));
                    String accountId = StringUtil.valueOf(walletInfo.get("accountId"));
                    String ifHidden = StringUtil.valueOf(walletInfo.get("ifHidden"));
                    if ("1".equals(authFlag) && accountInfo != null) {
                        Map<String, Object> params = new ConcurrentHashMap<>();
                        params.put("accountId", accountId);
                        params.put("ifHidden", "1".equals(ifHidden) ? "0" : "1");
                        WalletApi.setBalanceHidden(WalletActivity.this, messageHandler, params,
                                MSG_TOGGLE_BALANCE, MSG_ERROR_TOAST_RETRY);
                    }
                }
                break;
            // With ifopenCredit "1" the credit user screen opens directly. Any other value queries
            // credit cards and leaves the decision to MSG_CREDIT_PAY_CHECK. An account that is not
            // authorised only gets the open-wallet-first tip.
            case R.id.constraintlayout_talrarix_pay:
                if (walletInfo != null && loadingShown) {
                    boolean ifAuth = "1".equals(StringUtil.valueOf(walletInfo.get("ifAuthed")));
                    if (ifAuth) {
                        String ifOpenCredit = StringUtil.valueOf(walletInfo.get("ifopenCredit"));
                        String accountId = StringUtil.valueOf(walletInfo.get("accountId"));
                        if ("1".equals(ifOpenCredit)) {
                            PayCreditUserActivity.start(WalletActivity.this, accountId);
                        } else {
                            Map<String, Object> params = new ConcurrentHashMap<>();
                            params.put("accountId", accountId);
                            WalletApi.queryCreditCards(WalletActivity.this, messageHandler, params, MSG_CREDIT_PAY_CHECK, MSG_ERROR_TOAST_RETRY);
                        }
                    } else {
                        DialogUtils.showTip(context, getString(R.string.string_first_openwallet));
                    }
                }
                break;
            // Recharge and withdrawal send the same debit-card query with cardType DEBITCARD. They
            // differ only in the reply code, which picks the screen that receives the cards.
            case R.id.tv_charge:
                if (walletInfo != null && loadingShown) {
                    boolean ifAuth = "1".equals(StringUtil.valueOf(walletInfo.get("ifAuthed")));
                    if (ifAuth) {
                        Map<String, Object> params = new ConcurrentHashMap<>();
                        params.put("accountId", StringUtil.valueOf(walletInfo.get("accountId")));
                        params.put("cardType", "DEBITCARD");
                        WalletApi.queryBankCards(WalletActivity.this, messageHandler, params,
                                MSG_RECHARGE_CHECK, MSG_ERROR_TOAST_RETRY);
                    } else {
                        DialogUtils.showTip(context, getString(R.string.string_first_openwallet));
                    }
                }
                break;
            case R.id.tv_out_money:
                if (walletInfo != null && loadingShown) {
                    boolean ifAuth = "1".equals(StringUtil.valueOf(walletInfo.get("ifAuthed")));
                    if (ifAuth) {
                        Map<String, Object> params = new ConcurrentHashMap<>();
                        params.put("accountId", StringUtil.valueOf(walletInfo.get("accountId")));
                        params.put("cardType", "DEBITCARD");
                        WalletApi.queryBankCards(WalletActivity.this, messageHandler, params,
                                MSG_OUT_MONEY_CHECK, MSG_ERROR_TOAST_RETRY);
                    } else {
                        DialogUtils.showTip(context, getString(R.string.string_first_openwallet));
                    }
                }
                break;
            // The bank-card, transaction-list and settings entries need ifAuthed "1" and a loaded
            // walletInfo, and then pass accountId to the next screen.
            case R.id.tv_bank_card:
                if (walletInfo != null) {
                    boolean ifAuth = "1".equals(StringUtil.valueOf(walletInfo.get("ifAuthed")));
                    if (ifAuth) {
                        String accountId = StringUtil.valueOf(walletInfo.get("accountId"));
                        // Records the tap under its event code before opening the card list.
                        EventTracker.track(context, "051303");
                        MyBankActivity.start(WalletActivity.this, accountId);
                    } else {
                        DialogUtils.showTip(context, getString(R.string.string_first_openwallet));
                    }
                }
                break;
            case R.id.tv_business_detail:
                if (walletInfo != null) {
                    boolean ifAuth = "1".equals(StringUtil.valueOf(walletInfo.get("ifAuthed")));
                    if (ifAuth) {
                        String accountId = StringUtil.valueOf(walletInfo.get("accountId"));
                        BusinessListActivity.start(WalletActivity.this, accountId);
                    } else {
                        DialogUtils.showTip(context, getString(R.string.string_first_openwallet));
                    }
                }
                break;
            case R.id.tv_service_indemnify:
                // Opens the compensation list without checking walletInfo, so it works before the
                // account info arrives.
                EventTracker.track(context, "051304");
                startActivity(new Intent(context, CompensationListActivity.class));
                break;
            case R.id.tv_setting:
                if (walletInfo != null) {
                    boolean ifAuth = "1".equals(StringUtil.valueOf(walletInfo.get("ifAuthed")));
                    if (ifAuth) {
                        String accountId = StringUtil.valueOf(walletInfo.get("accountId"));
                        // Settings also receives the credit flag, so it can act on whether credit
                        // pay is open.
                        WalletSettingActivity.launch(WalletActivity.this, accountId,
                                StringUtil.valueOf(walletInfo.get("ifopenCredit")));
                    } else {
                        DialogUtils.showTip(context, getString(R.string.string_first_openwallet));
                    }
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Redraws the account area from walletInfo and does nothing while it is null. ifAuthed "1"
     * with an accountInfo map shows the balance, or **** when ifHidden is "1", and makes the total
     * tappable. Any other case shows the not-opened text and reveals the open-wallet entry.
     */
    private void refreshAccountView() {
        if (walletInfo != null) {
            TextView tvAccountMoney = findViewById(R.id.tv_account_money);
            TextView tvCouponCount = findViewById(R.id.tv_coupon_number);
            TextView tvCreditPay = findViewById(R.id.tv_pay_open);
            TextView accountTotal = findViewById(R.id.tv_account_total);


            Map<String, Object> accountInfo = (Map<String, Object>) walletInfo.get("accountInfo");

            // cpnCount goes through StringUtil.valueOf before formatting, so the placeholder text
            // always gets a string.
            String couponCount = StringUtil.valueOf(walletInfo.get("cpnCount"));
            tvCouponCount.setText(String.format(getString(R.string.string_coupon_num), couponCount));

            String ifAuth = StringUtil.valueOf(walletInfo.get("ifAuthed"));
            String ifCredit = StringUtil.valueOf(walletInfo.get("ifopenCredit"));
            if ("1".equals(ifAuth) && accountInfo != null) {
                findViewById(R.id.tv_account_total).setOnClickListener(this);
                String ifHidden = StringUtil.valueOf(walletInfo.get("ifHidden"));

                if ("1".equals(ifHidden)) {
                    tvAccountMoney.setText("****");
                    accountTotal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_eye_hide, 0);
                } else {
                    String money = StringUtil.valueOf(accountInfo.get("balance"));

                    tvAccountMoney.setText(Html.fromHtml(String.format(
                            getString(R.string.string_small), getString(R.string.string_rmb) + " ", money)));

                    accountTotal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_eye_show, 0);
                }
            } else {
                tvAccountMoney.setText(getString(R.string.string_not_open));
                findViewById(R.id.constraintlayout_talrarix_wallet).setVisibility(View.VISIBLE);
            }
            // ifopenCredit "3" hides the credit-pay entry. Otherwise the entry stays visible, and
            // its hint reads "open credit pay" only when credit is not open and the account is
            // authorised. Example: ifAuthed "1" with ifopenCredit "0" shows the hint, while
            // ifopenCredit "1" leaves it blank.
            if ("3".equals(ifCredit)) {
                findViewById(R.id.constraintlayout_talrarix_pay).setVisibility(View.GONE);
            } else {
                if ("1".equals(ifCredit)) {
                    tvCreditPay.setText("");
                } else if ("1".equals(ifAuth)) {
                    tvCreditPay.setText(getString(R.string.string_open_credit_pay));
                } else {
                    tvCreditPay.setText("");
                }
                findViewById(R.id.constraintlayout_talrarix_pay).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens this screen from any activity with no extras. Everything it needs is fetched in
     * initListener.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This and the remaining lifecycle overrides only wrap the super calls in tracing-agent hooks
     * and change no screen behaviour.
     */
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
