/*
 * Shows the wallet home screen. handleIntent sets up the toolbar and creates the presenter,
 * refreshData asks the presenter for wallet data, and results arrive through the WalletInfoView
 * callbacks. showWalletInfo stores the model in walletInfo, which the navigation helpers read; the
 * helpers that null-check it do nothing before the first load. The model's ifAuthed flag chooses
 * between the no-account layout and the opened layout, and the opened layout is driven by
 * WalletOpenHolderView. Recharge and withdraw taps request the debit card list, and showBanks then
 * either opens a transfer page or offers to add a card.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirSimpleTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.wallet.WalletBillModel;
import com.zalnolia.talrarix.model.wallet.WalletInfoModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardHomeActivity;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.ServiceCompensateQryActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.unity3d.player.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.wallet.view.WalletInfoView;

import wallet.WalletPresenter;

@NBSInstrumented
public class WalletHomeActivity extends MvpBaseActivity<WalletPresenter> implements WalletInfoView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.ll_wallet_info)
    LinearLayout ll_wallet_info;
    @BindView(R.id.tv_coupon_number)
    AirSimpleTextView tv_coupon_number;
    @BindView(R.id.tv_air_credit)
    AirSimpleTextView tv_air_credit;
    @BindView(R.id.tv_add_bank)
    AirSimpleTextView tv_add_bank;
    @BindView(R.id.tv_service_give)
    AirSimpleTextView tv_service_give;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_air_ecard)
    AirSimpleTextView tv_air_ecard;
    @BindView(R.id.tv_business_detail)
    AirSimpleTextView tv_business_detail;

    /**
     * This is created only when the opened layout is inflated. Each showWalletInfo call that
     * inflates that layout replaces it with a new holder.
     */
    private WalletOpenHolderView openHolderView;
    /**
     * This holds the last model received by showWalletInfo and stays null until the first load
     * arrives.
     */
    private WalletInfoModel walletInfo;

    /**
     * Starts the screen with a plain explicit intent from createIntent.
     */
    public static void start(Activity activity) {
        activity.startActivity(createIntent(activity));
    }

    /**
     * Unlike start, this goes through ActivityNavigator's new-task start.
     */
    public static void launch(Activity activity) {
        ActivityNavigator.startActivityNewTask(activity, WalletHomeActivity.class);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, WalletHomeActivity.class);

    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_wallet_home;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets the page name and records the page-entry event before the toolbar is built.
        pageName = "QB1";
        AnalyticsTracker.trackEventAsync("QBKEY2");
        ToolbarUtils.setupToolbarWithTwoIconImages(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.wallet_aircncome_account), iv_right, R.mipmap.icon_doubt_white, iv_toolbar_right,
                R.mipmap.icon_setting_white);
        // presenter is assigned only here, and refreshData dereferences it, so this must run
        // before any refresh.
        presenter = new WalletPresenter();
    }

    @Override
    protected void refreshData() {
        presenter.loadWalletInfo();
    }

    @Override
    public void onBackPressed() {
        ToastUtils2.trackTalraRixWalletHeadClick("返回");
        super.onBackPressed();
    }

    @OnClick({R.id.iv_toolbar_right, R.id.iv_right, R.id.tv_air_credit, R.id.tv_add_bank, R.id.tv_coupon_number, R
            .id.tv_service_give, R.id.tv_business_detail, R.id.tv_air_ecard})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only ids listed in the @OnClick annotation reach this switch, and each case handles one
        // of them.
        switch (v.getId()) {
            // 设置
            case R.id.iv_toolbar_right:
                AnalyticsTracker.trackEventAsync("QBKEY25");
                AnalyticsTracker.trackEventAsync("QBKEY32");
                AnalyticsTracker.trackEventAsync("QBKEY39");
                ToastUtils2.trackTalraRixWalletHeadClick("设置");
                gotoSettings();
                break;
            case R.id.iv_right: // 疑问
                ToastUtils2.trackTalraRixWalletHeadClick("疑问");
                // The help page address ends with the current country from EnvUtils.
                WebViewActivity.startWithTitle(this, "https://m.wallet-portal.example/ac/c/invoke/payWallet/helpDocument@pg"
                        + EnvUtils.getCountry(), getString(R.string.wallet_help_doc));
                break;
            case R.id.tv_air_credit:// 空中赊账
                AnalyticsTracker.trackEventAsync("QBKEY66");
                AnalyticsTracker.trackEventAsync("QBKEY72");
                AnalyticsTracker.trackEventAsync("QBKEY84");
                AnalyticsTracker.trackEventAsync("QBKEY92");
                AnalyticsTracker.trackEventAsync("QBKEY98");
                // gotoCreditPay decides whether this opens the credit home page or the
                // authorization web page.
                gotoCreditPay();
                break;
            case R.id.tv_add_bank:// 添加银行卡
                AnalyticsTracker.trackEventAsync("QBKEY46");
                AnalyticsTracker.trackEventAsync("QBKEY59");
                ToastUtils2.trackTalraRixWalletClick("银行卡管理");
                gotoBankCardManage();
                break;
            case R.id.tv_coupon_number:// 优惠券
                AnalyticsTracker.onPageBegin("QB8");
                AnalyticsTracker.onPageEnd("QB8");
                ToastUtils2.trackTalraRixWalletClick("优惠券");
                // The coupon page opens without any check on walletInfo.
                CouponActivity.start(this);
                AnalyticsTracker.trackEventAsync("QB4");
                break;
            case R.id.tv_service_give:// 服务补偿
                AnalyticsTracker.trackEventAsync("QB5");
                ToastUtils2.trackTalraRixWalletClick("服务补偿");
                ServiceCompensateQryActivity.start(this);
                break;
            case R.id.tv_business_detail://交易明细
                gotoBusinessList();
                break;
            case R.id.tv_air_ecard://空中卡支付
                ECardHomeActivity.startWithAccount(this, walletInfo.accountId);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showBanks(List<BusinessBankModel> list, String typeFlag) {
        // A null or empty list counts as having no card. For example, an empty list with typeFlag
        // RECHARGE shows the recharge-specific prompt instead of the generic bind-card prompt.
        boolean useBankCard = list != null && list.size() >= 1;
        if (useBankCard) {
            gotoTransferPage(list, typeFlag);
        } else {
            String content = getString(R.string.wallet_ask_for_bind_bank);
            if (StringUtils2.contentEquals3("RECHARGE", typeFlag)) {
                content = getString(R.string.wallet_recharge_notin_pay_account);
            }

            // Confirming sends a payment redirect request tagged QB15 for RECHARGE, QB19 for
            // OUTMONEY, or null for any other flag. Cancelling only logs QB14 or QB18.
            DialogUtils.showConfirm(this, new DialogInfoModel(
                            getString(2131825394), content, getString(R.string.wallet_add_now), getString(2131821202)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The event stays null for flags other than RECHARGE and OUTMONEY, and
                            // it is still passed on.
                            String event = null;
                            if ("RECHARGE".equals(typeFlag)) {
                                event = "QB15";
                            } else if ("OUTMONEY".equals(typeFlag)) {
                                event = "QB19";
                            }
                            submitTransfer(event);
                        }

                        @Override
                        public void cancel() {
                            if ("RECHARGE".equals(typeFlag)) {
                                AnalyticsTracker.trackEventAsync("QB14");
                            } else if ("OUTMONEY".equals(typeFlag)) {
                                AnalyticsTracker.trackEventAsync("QB18");
                            }
                        }
                    });
        }
    }

    /**
     * Builds a request body from the wallet account id and the session user id. The event name
     * travels with it to the presenter.
     */
    private void submitTransfer(String event) {
        // 用户前往银行卡管理
        Map<String, Object> body = new HashMap<>();
        body.put("accountId", walletInfo.accountId);
        body.put("userId", UserSession.getUserId());
        presenter.loadPaymentRedirect(body, event);
    }

    private void gotoTransferPage(List<BusinessBankModel> list, String typeFlag) {
        // Returns without navigating when the account block is missing, because the transfer pages
        // receive its balance.
        WalletInfoModel.AccountInfoBean accountInfo = walletInfo.accountInfo;
        if (accountInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("accountId", walletInfo.accountId);
        bundle.putString("balance", accountInfo.balance);
        // The cast throws if the concrete list type does not implement Serializable.
        bundle.putSerializable("bankCardList", (Serializable) list);

        // Any flag other than RECHARGE, OUTMONEY included, opens the withdrawal page.
        if ("RECHARGE".equals(typeFlag)) {
            ToastUtils2.trackTalraRixWalletClick("充值");
            WalletRechargeActivity.start(this, bundle);
        } else {
            ToastUtils2.trackTalraRixWalletClick("提现");
            WalletOutMoneyActivity.start(this, bundle);
        }
    }

    private void gotoBankCardManage() {
        // Nothing happens before wallet info loads or while getImmersionEnabled() returns true. An
        // ifAuthed of exactly 1 opens the card list; any other value shows the no-account alert.
        if (walletInfo != null && !getImmersionEnabled()) {
            if (StringUtils2.contentEquals3(walletInfo.ifAuthed, "1")) {
                AnalyticsTracker.trackEventWithValue("QB3", "已开通");
                WalletBankListActivity.start4(this, walletInfo.accountId);
            } else {
                AnalyticsTracker.trackEventWithValue("QB3", "未开通");
                // 未开户， 提示立即开户
                DialogUtils.showAlertMessage(this, getString(R.string.wallet_dialog_no_account));
            }
        }
    }

    private void gotoCreditPay() {
        if (walletInfo != null && !getImmersionEnabled()) {
            // toSafeString turns the account id into a non-null string for the credit page.
            String accountId = ObjectUtils.toSafeString(walletInfo.accountId);

            // Both ifAuthed and ifopenCredit must be 1. For example, ifAuthed 1 with ifopenCredit
            // 0 takes the else branch to the authorization web page.
            if (StringUtils2.contentEquals3(walletInfo.ifAuthed, "1") && StringUtils2.contentEquals3(walletInfo.ifopenCredit, "1")) {
                AnalyticsTracker.trackEventWithValue("QB2", "已开通");
                CreditPayHomeActivity.start3(this, accountId);
            } else {
                AnalyticsTracker.trackEventAsync("QBKEY67");
                AnalyticsTracker.trackEventWithValue("QB2", "未开通");

                String url = "https://m.wallet-portal.example/ac/c/invoke/payWallet/authorizationNote@pg"
                        + EnvUtils.getCountry();
                // This marks the stored walletInfo itself before the model is handed to the web
                // page. The mark persists on the object until the next load replaces it.
                walletInfo.setComeFromActivity("WalletCreditPayActivity");
                WebViewActivity.start(this, new WebViewModel(url, getString(R.string.wallet_creditpay), "creditOpen", walletInfo));
            }
        }
    }

    private void showOpenAccountDialog() {
        // When getImmersionEnabled() returns true, no dialog is shown and no event is logged.
        if (getImmersionEnabled()) return;
        AnalyticsTracker.trackEventAsync("QBKEY4");
        String content = getString(R.string.wallet_open_msg);
        DialogInfoModel model = new DialogInfoModel(getString(R.string.common_can_you_agree), true, content,
                getString(R.string.open_with_provision));
        // Agreeing runs openAccount, which asks the presenter for the account-opening redirect.
        DialogUtils.showAlertWithCallback(this, model,
                this::openAccount);
    }

    private void openAccount() {
        AnalyticsTracker.trackEventAsync("QBKEY5");
        AnalyticsTracker.trackEventAsync("QB11");
        presenter.loadWalletRedirect();
    }

    /**
     * This is attached to btn_open in showWalletInfo. The dialog is shown before the three
     * tracking calls run.
     */
    private void onOpenAccountClick(View v) {
        showOpenAccountDialog();
        AnalyticsTracker.trackEventAsync("QBKEY3");
        AnalyticsTracker.trackEventAsync("QB1");
        ToastUtils2.trackTalraRixWalletClick("立即开通");
    }

    private void gotoBusinessList() {
        // This follows the same guard as the other helpers: it needs loaded info,
        // getImmersionEnabled() false, and ifAuthed 1 to open the transaction list.
        if (walletInfo != null && !getImmersionEnabled()) {
            ToastUtils2.trackTalraRixWalletClick("交易明细");
            if (StringUtils2.contentEquals3(walletInfo.ifAuthed, "1")) {
                AnalyticsTracker.trackEventWithValue("QB6", "已开通");
                WalletBusinessListActivity.start(this, walletInfo.accountId);
            } else {
                AnalyticsTracker.trackEventWithValue("QB6", "未开通");
                DialogUtils.showAlertMessage(this, getString(R.string.wallet_dialog_no_account));
            }
        }
    }

    private void gotoSettings() {
        if (walletInfo != null && !getImmersionEnabled()) {
            // The whole walletInfo model is passed to the settings page, not just the account id.
            if (StringUtils2.contentEquals3(walletInfo.ifAuthed, "1")) {
                AnalyticsTracker.trackEventWithValue("QB7", "已开通");
                WalletSettingActivity.start(this, walletInfo);
            } else {
                AnalyticsTracker.trackEventWithValue("QB7", "未开通");
                // 未开户， 提示立即开户
                DialogUtils.showAlertMessage(this, getString(R.string.wallet_dialog_no_account));
            }
        }
    }

    @Override
    public void showError(String url) {
        // Opens the given address in the web page and tags it with the bind-card origin name.
        WebViewActivity.start(this, new WebViewModel(url, true, "WalletHomeBindCard"));
    }

    @Override
    public void showMessage(String url) {
        AnalyticsTracker.trackEventAsync("QBKEY6");
        // The caller's comeFromActivity extra is passed on to the web page. A blank or missing
        // extra falls back to WalletHomeActivity.
        String intentName = getIntent().getStringExtra("comeFromActivity");
        if (StringUtils2.isBlankOrNull(intentName)) {
            intentName = "WalletHomeActivity";
        }
        WebViewActivity.start(this, new WebViewModel(url, true, intentName));
    }

    @Override
    public void showWalletInfo(WalletInfoModel model) {
        walletInfo = model;
        // Clearing first ensures that only one account block exists after repeated loads.
        ll_wallet_info.removeAllViews();
        WalletInfoModel.AccountInfoBean accountInfo = model.accountInfo;
        // The coupon count is combined with its unit through basic_plus_format and rendered as
        // HTML.
        tv_coupon_number.setContentTextHtml(String.format(getString(R.string.basic_plus_format),
                model.cpnCount, getString(R.string.wallet_ge)));
        // Any ifAuthed other than 1, or a missing account block, gets the no-account layout. As a
        // result, the holder is built only when accountInfo is non-null, which refreshAccountMoney
        // relies on when it reads the balance.
        if (!"1".equals(model.ifAuthed) || accountInfo == null) {
            LayoutInflater.from(this).inflate(R.layout.item_wallet_no_open, ll_wallet_info);
            // findViewById searches the whole activity and returns the first btn_open in its
            // hierarchy.
            findViewById(R.id.btn_open).setOnClickListener(this::onOpenAccountClick);
        } else {
            // inflate with a root attaches the layout and returns that root, so the holder binds
            // against ll_wallet_info.
            View v = LayoutInflater.from(this).inflate(R.layout.item_wallet_opened, ll_wallet_info);
            openHolderView = new WalletOpenHolderView(v, model);
        }

        // An ifopenCredit of 3 hides the credit row whatever ifAuthed is. When ifAuthed and
        // ifopenCredit are both 1, the row first shows a default tip, which is replaced by the
        // available credit when userCreditInfo exists. For example, a creditAvailableAmount of 500
        // shows the afford_money text followed by 500.
        if (StringUtils2.contentEquals3("3", walletInfo.ifopenCredit)) {
            tv_air_credit.setVisibility(View.GONE);
        } else if (StringUtils2.contentEquals3("1", model.ifAuthed) && StringUtils2.contentEquals3("1", model.ifopenCredit)) {
            // 已开通空中钱包
            tv_air_credit.setContentText(getString(R.string.wallet_finance_top_up_tip));
            tv_air_credit.setVisibility(View.VISIBLE);
            String creditStr = null;
            WalletInfoModel.UserCreditInfoBean userCreditInfo = model.userCreditInfo;
            if (userCreditInfo != null) {
                creditStr = getString(R.string.afford_money) + userCreditInfo.creditAvailableAmount;
            }
            if (creditStr != null) {
                tv_air_credit.setContentText(creditStr);
                tv_air_credit.setVisibility(View.VISIBLE);
            }
        } else {
            // 未开通
            tv_air_credit.setContentText(getString(R.string.wallet_not_open));
            tv_air_credit.setVisibility(View.VISIBLE);
        }
        //空中卡
        tv_air_ecard.setContentText(getString(R.string.afford_money) + model.prepaidCardAvailableBalance);
        // A bankCardNum of exactly 0 shows the add-card prompt. Any other value, null included, is
        // shown as a count with its unit.
        if (StringUtils2.contentEquals3(model.bankCardNum, "0")) {
            tv_add_bank.setContentTextHtml(getString(R.string.wallet_add_bank));
        } else {
            // 转换为html
            tv_add_bank.setContentTextHtml(String.format(getString(R.string.basic_plus_format),
                    model.bankCardNum, getString(R.string.wallet_ge)));
        }

        // The compensation count uses the same plus format as the coupon count, but with the
        // wallet_jin unit.
        tv_service_give.setContentTextHtml(String.format(getString(R.string.basic_plus_format),
                model.evNum, getString(R.string.wallet_jin)));
        // The prepaid card row is visible only when isCreditOpened() returns true.
        tv_air_ecard.setVisibility(model.isCreditOpened() ? View.VISIBLE : View.GONE);
        // The content root is revealed only once a load has filled it.
        ll_root.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps super with instrumentation hooks, one call before super
        // and one after it where an end hook exists.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then returns whatever the base class decides.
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
        // Reports the stop to the state monitor before calling super, which mirrors onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Binds the opened-account block. It shows the balance either masked or visible according to
     * UserSession, shows the first unpaid bill, and routes the block's button taps through its own
     * onClick to the activity's presenter and dialogs.
     */
    @NBSInstrumented
    class WalletOpenHolderView {
        @BindView(R.id.tv_account_show)
        TextView tv_account_show;
        @BindView(R.id.tv_account_money)
        TextView tv_account_money;
        @BindView(R.id.rl_repay_info)
        RelativeLayout rl_repay_info;
        @BindView(R.id.tv_repay_money)
        TextView tv_repay_money;
        @BindView(R.id.tv_repay_date)
        TextView tv_repay_date;
        @BindView(R.id.tv_detail_see)
        TextView tv_detail_see;

        /**
         * This model is captured at construction. A later load builds a new holder rather than
         * updating this one.
         */
        private final WalletInfoModel walletInfo;

        public WalletOpenHolderView(View itemView, WalletInfoModel walletInfo) {
            // Binding must come first, because both calls below write to the bound views.
            ButterKnife.bind(this, itemView);
            this.walletInfo = walletInfo;
            refreshAccountMoney();
            showRepayInfo(walletInfo);
        }

        private void showRepayInfo(WalletInfoModel model) {
            // Only the first unpaid bill is shown. With no unpaid bills, the repay row is hidden.
            // A bill without billDetail leaves the amount text as it was inflated, while the date
            // is still filled in.
            if (ListUtils.isNotEmpty(model.unpaidOrderInfos)) {

                WalletBillModel billModel = model.unpaidOrderInfos.get(0);
                WalletBillModel.BillDetailBean billDetail;
                if ((billDetail = billModel.billDetail) != null) {
                    String moneyStr = String.format(getString(R.string.wallet_repay_money), billDetail
                            .currRepaymentAmount);
                    tv_repay_money.setText(Html.fromHtml(moneyStr));
                }
                String dateStr = String.format(getString(R.string.wallet_repay_date),
                        ObjectUtils.toSafeString(billModel.paymentDeadlineDate));
                tv_repay_date.setText(dateStr);
                rl_repay_info.setVisibility(View.VISIBLE);
            } else {
                rl_repay_info.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.tv_account_show, R.id.btn_out_money, R.id.btn_recharge, R.id.tv_detail_see})
        public void onClick(View v) {
            // onClick reports to the same instrumentation hooks as the activity's click handler,
            // around the dispatch.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.tv_account_show:
                    toggleAccountVisibility();
                    break;
                case R.id.btn_out_money:
                    AnalyticsTracker.trackEventAsync("QBKEY18");
                    openTransfer("OUTMONEY");
                    break;
                case R.id.btn_recharge:
                    AnalyticsTracker.trackEventAsync("QBKEY11");
                    openTransfer("RECHARGE");
                    break;
                case R.id.tv_detail_see:
                    AnalyticsTracker.trackEventAsync("QB10");
                    openBillDetail();
                    break;
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        private void openBillDetail() {
            // Opens the first unpaid bill listed under the credit info. Nothing happens when there
            // is no credit info or that list is empty.
            WalletInfoModel.UserCreditInfoBean userCreditInfo = walletInfo.userCreditInfo;
            if (userCreditInfo != null && ListUtils.isNotEmpty(userCreditInfo.unpaidOrderInfos)) {
                WalletBillModel billModel = userCreditInfo.unpaidOrderInfos.get(0);
                WalletBillDetailActivity.start(WalletHomeActivity.this,
                        walletInfo.accountId, billModel.orderNumber);
            }
        }

        // 银行转账
        private void openTransfer(final String typeFlag) {
            // Requires a loaded, opened account. The card list is queried for debit cards only,
            // and the result comes back through showBanks with the same typeFlag.
            if (walletInfo != null && !getImmersionEnabled() && "1".equals(walletInfo.ifAuthed)) {
                // 查询出银行卡列表， 然后跳转到转账页面
                if ("RECHARGE".equals(typeFlag)) {
                    // Only RECHARGE and OUTMONEY log an event; any other flag still requests the
                    // card list.
                    AnalyticsTracker.trackEventWithValue("QB8", "已开通");
                } else if ("OUTMONEY".equals(typeFlag)) {
                    AnalyticsTracker.trackEventWithValue("QB9", "已开通");
                }
                Map<String, Object> body = new HashMap<>();

                body.put("accountId", walletInfo.accountId);
                // Only debit cards are requested.
                body.put("cardType", "DEBITCARD");
                body.put("userId", UserSession.getUserId());
                presenter.loadCardList(body, typeFlag);
            } else {
                if ("RECHARGE".equals(typeFlag)) {
                    AnalyticsTracker.trackEventWithValue("QB8", "未开通");
                } else if ("OUTMONEY".equals(typeFlag)) {
                    AnalyticsTracker.trackEventWithValue("QB9", "未开通");
                }
                // This alert is also reached when walletInfo is null or getImmersionEnabled()
                // returns true, not only when ifAuthed is not 1.
                DialogUtils.showAlertMessage(WalletHomeActivity.this, getString(R.string.wallet_dialog_no_account));
            }
        }

        private void toggleAccountVisibility() {
            if (walletInfo != null && !getImmersionEnabled() && "1".equals(walletInfo.ifAuthed) && walletInfo
                    .accountInfo != null) {
                // The masking flag lives in UserSession, so the choice outlasts this screen.
                // Flipping the flag and then redrawing toggles between the masked and visible
                // states.
                boolean isShow = UserSession.isWalletEnabled();
                UserSession.setWalletEnabled(!isShow);
                refreshAccountMoney();
            }
        }

        public void refreshAccountMoney() {
            WalletInfoModel.AccountInfoBean accountInfo = walletInfo.accountInfo;
            boolean isShow = UserSession.isWalletEnabled();
            // With the flag false, the balance shows four asterisks and the open-eye icon. With it
            // true, the actual balance appears with the close-eye icon.
            if (!isShow) {
                tv_account_money.setText("****");
                tv_account_show.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_open_eye, 0);
            } else {
                // toSafeString keeps a null balance from reaching setText.
                String balanceStr = ObjectUtils.toSafeString(accountInfo.balance);
                tv_account_money.setText(balanceStr);
                tv_account_show.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_close_eye, 0);
            }

        }
    }
}
