/*
 * Runs a combined payment screen: a first tool, wallet balance or a prepaid E/D card, covers its
 * available amount, and a second tool the user picks pays the rest. refreshData asks the presenter
 * for the group; showPayGroups computes both amounts, flags credit and bound cards that cannot
 * cover the rest, and stores the result in payGroupModel. Callbacks from the selection dialog set
 * the chosen payment code and call bindPayModel to redraw the header holder and the adapter.
 * submitPay builds a two-entry payDetailInfos request from payGroupModel, the adapter's selected
 * period and the order held in PaymentCache.
 */
package com.zalnolia.talrarix.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pay.view.WalletCreditPayView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.pay.PayEcardModel;
import com.talrarix.base.model.pay.PayGroupRespModel;
import com.talrarix.base.model.pay.PayRequestBusModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.pay.WalletBalanceModel;
import com.talrarix.base.model.pay.WalletBankModel;
import com.talrarix.base.model.pay.WalletCreditItemModel;
import com.talrarix.base.model.pay.WalletCreditPayModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogPayGroupFragment;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirPayTimeDescTView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.wallet.WalletCreditPayOpenModel;
import com.zalnolia.talrarix.model.wallet.WalletInfoModel;
import com.zalnolia.talrarix.pay.adapter.PayGroupAdapter;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardAccountRechargeActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.tendcloud.tenddata.TalkingDataOrder;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.common.PaymentCache;

import app.pay.WalletPayPresenter;

import app.passenger.PaymentTypes;

import listener.AirEditTextListener;

import app.imageload.ImageLoader;

import app.network.rx.ServiceFactory;

import cn.PayResultHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

/**
 * 组合支付页面
 */
@NBSInstrumented
public class PayGroupActivity extends MvpBaseActivity<WalletPayPresenter> implements
        WalletCreditPayView, DialogPayGroupFragment.PayGroupActionListener, AirEditTextListener {

    /**
     * Views bound from the activity layout; the toolbar views are set up in handleIntent, and
     * tv_pay_confirm is enabled or disabled only through updateConfirmButton.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    /**
     * Its hasTime result is one of the two conditions for enabling confirm; initPayViews registers
     * this activity as its edit listener.
     */
    @BindView(R.id.tv_pay_time_desc)
    AirPayTimeDescTView tv_pay_time_desc;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;

    /**
     * Lists credit installment periods in a two-column grid below the header view; its selected
     * item supplies the periods sent by submitPay.
     */
    private PayGroupAdapter payAdapter; // 一个支付方式适配器
    /**
     * Created once in initPayViews; showPayGroups redraws its first-tool part and bindPayModel its
     * second-tool part.
     */
    private HeaderViewHoler headerHolder;
    /**
     * The last group accepted by showPayGroups, with first and remaining amounts filled in; dialog
     * callbacks change its selected code and submitPay reads it. It stays null until the first
     * group passes all checks.
     */
    private PayGroupRespModel payGroupModel;
    /**
     * Set true by bindPayModel once a second tool is shown and back to false by resetPayInfo, so
     * confirm stays disabled until a tool is chosen again for a new group.
     */
    private boolean isPayReady = false;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_wallet_pay;
    }

    /**
     * Only sets up the toolbar and builds the list views; the group itself is fetched by
     * refreshData.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithVisibleIconAndBackground(this, toolbar, iv_toolbar_back,
                iv_toolbar_right, tv_toolbar_title, getString(R.string.home_nav_title_bali_wallet));
        initPayViews();
    }

    @Override
    protected void refreshData() {
        // Each refresh fetches the group again; the result comes back later through showPayGroups.
        loadPayGroupData();
    }

    /**
     * Toolbar-right taps open the online service dialog and confirm taps go to submitPay, both
     * wrapped by instrumentation enter and exit calls.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.tv_pay_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.tv_pay_confirm:
                // 提交支付
                submitPay();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Holds the header row: one group of views shows the first tool with its amount, another shows
     * either the prompt to choose another tool or the chosen second tool with the remaining
     * amount. Its methods also write the activity's isPayReady and open the selection dialog.
     */
    @NBSInstrumented
    class HeaderViewHoler {
        @BindView(R.id.tv_balance_info)
        TextView tv_balance_info; // 第一个支付提示信息
        @BindView(R.id.tv_balance_money)
        TextView tv_balance_money; // 余额金额

        @BindView(R.id.iv_bank_icon)
        ImageView iv_bank_icon;
        @BindView(R.id.iv_balance)
        ImageView iv_balance;
        @BindView(R.id.tv_pay_bank)
        TextView tv_pay_bank;
        @BindView(R.id.tv_other_money)
        TextView tv_other_money;
        @BindView(R.id.tv_other_paytype)
        TextView tv_other_paytype;

        @BindView(R.id.rl_group_payinfo)
        RelativeLayout rl_group_payinfo; // 右侧合计金额背景
        @BindView(R.id.rl_change_paytype)
        RelativeLayout rl_change_paytype; // 更换其它支付方式背景

        public HeaderViewHoler(View headerView) {
            // Binding fills every annotated field and wires tv_other_paytype to onClick, failing
            // at once if the header layout lacks any of these ids.
            ButterKnife.bind(this, headerView);
        }

        /**
         * 显示余额支付
         */
        public void showBalance(String amountStr) {
            // For amountStr "150.00" the info view shows the account-balance label and the
            // cash-amount label plus "150.00", joined by the comma format and parsed as HTML,
            // while the money view shows the yuan label plus "150.00".
            String balanceText = String.format(getString(R.string.text_string_comma_string),
                    getString(R.string.common_account_balance),
                    getString(R.string.common_cash_amount) + amountStr);
            tv_balance_info.setText(Html.fromHtml(balanceText));
            tv_balance_money.setText(getString(R.string.common_yuan) + amountStr);
            iv_balance.setImageResource(R.drawable.ic_payway_balance);
        }

        /**
         * 显示E卡/D卡支付
         */
        public void showEcardBalance(String amountStr, boolean isDcard) {
            String paywayName;
            int ecardIcon;
            // isDcard chooses both name and icon: true gives the D-card name and icon, false the
            // E-card ones; the texts are then built as in showBalance.
            if (isDcard) {
                paywayName = getString(R.string.air_pay_desc_talrarix_dcard);
                ecardIcon = R.drawable.ic_payway_ecard_d;
            } else {
                paywayName = getString(R.string.air_pay_desc_talrarix_ecard);
                ecardIcon = R.drawable.ic_payway_ecard_e;
            }
            String paywayText = String.format(getString(R.string.text_string_comma_string),
                    paywayName,
                    getString(R.string.common_cash_amount) + amountStr);
            tv_balance_info.setText(Html.fromHtml(paywayText));
            tv_balance_money.setText(getString(R.string.common_yuan) + amountStr);
            iv_balance.setImageResource(ecardIcon);
        }

        public void resetPayInfo() {
            // Returns the second-tool part to its unchosen state: prompt visible, change row
            // invisible but still taking space, icon and texts cleared and the default background.
            // Clearing isPayReady and calling updateConfirmButton disables confirm until
            // bindPayModel runs again.
            tv_other_paytype.setVisibility(View.VISIBLE);
            rl_change_paytype.setVisibility(View.INVISIBLE);
            iv_bank_icon.setImageResource(0);
            tv_pay_bank.setText("");
            tv_other_money.setText("");
            rl_group_payinfo.setBackgroundResource(R.drawable.shape_wallet_pay_banck);
            isPayReady = false;
            updateConfirmButton();
        }

        /**
         * 显示余额支付
         */
        public void showAccountPay(PayGroupRespModel pgModel) {
            // GONE removes the prompt and change row from layout while a second tool is shown;
            // every show*Pay method starts this way.
            tv_other_paytype.setVisibility(View.GONE);
            rl_change_paytype.setVisibility(View.GONE);

            iv_bank_icon.setImageResource(R.drawable.ic_payway_balance);
            String bankName = getString(R.string.common_account_balance);
            // Reads accountInfo.availableAmount directly, so accountInfo must be non-null when the
            // balance is chosen as second tool.
            String limitText = String.format(getString(R.string.text_string_comma_string),
                    bankName,
                    getString(R.string.common_cash_amount) + pgModel.accountInfo.availableAmount);
            tv_pay_bank.setText(Html.fromHtml(limitText));
            // Shows the remainder stored by showPayGroups, e.g. a 300 order with 120 first paid
            // shows the yuan label plus 180.
            tv_other_money.setText(getString(R.string.common_yuan) + pgModel.getOtherGroupPayMoney());

            rl_group_payinfo.setBackgroundResource(R.drawable.shape_wallet_pay_card);
        }

        /**
         * 显示银行卡支付
         */
        public void showBankPay(PayGroupRespModel pgModel) {
            tv_other_paytype.setVisibility(View.GONE);
            rl_change_paytype.setVisibility(View.GONE);

            // Expects selectBankModel to be non-null; onWalletBankSelected stores it just before
            // binding. Its url is loaded as the bank icon.
            WalletBankModel selectedBank = pgModel.selectBankModel;
            ImageLoader.getInstance().loadSimple(PayGroupActivity.this, selectedBank.url, iv_bank_icon);

            String bankName = selectedBank.paymentCodeName;
            // A credit card type gets the credit suffix, a debit card type gets the deposit suffix,
            // and any other type gets no suffix.
            if (ImageUtils.isCreditCard(selectedBank.cardType)) {
                bankName += getString(R.string.common_credit_card);
            } else if (ImageUtils.isDebitCard(selectedBank.cardType)) {
                bankName += getString(R.string.common_deposit_card);
            }
            // E.g. a credit-type card shows its payment code name with the credit suffix, then the
            // single-limit label plus singleLimit, joined by the comma format.
            String limitText = String.format(getString(R.string.text_string_comma_string),
                    bankName,
                    getString(R.string.common_single_limit) + selectedBank.singleLimit);
            tv_pay_bank.setText(Html.fromHtml(limitText));
            tv_other_money.setText(getString(R.string.common_yuan) + pgModel.getOtherGroupPayMoney());

            rl_group_payinfo.setBackgroundResource(R.drawable.shape_wallet_pay_card);
        }

        /**
         * 显示信用卡支付
         */
        public void showCreditPay(PayGroupRespModel pgModel) {
            tv_other_paytype.setVisibility(View.GONE);
            rl_change_paytype.setVisibility(View.GONE);

            iv_bank_icon.setImageResource(R.drawable.ic_payway_credit_account);
            String bankName = getString(R.string.common_credit);
            // Reads userCreditInfo.creditAvailableAmount directly, so userCreditInfo must be
            // non-null when credit is chosen.
            String limitText = String.format(getString(R.string.text_string_comma_string),
                    bankName,
                    getString(R.string.common_cash_amount) + pgModel.userCreditInfo.creditAvailableAmount);
            tv_pay_bank.setText(Html.fromHtml(limitText));
            tv_other_money.setText(getString(R.string.common_yuan) + pgModel.getOtherGroupPayMoney());

            rl_group_payinfo.setBackgroundResource(R.drawable.shape_wallet_pay_card);
        }

        /**
         * 显示E卡／D卡支付
         */
        public void showPrepaidPay(PayGroupRespModel pgModel) {
            tv_other_paytype.setVisibility(View.GONE);
            rl_change_paytype.setVisibility(View.GONE);

            int iconRes;
            String amountStr;

            // isSelectCardD picks both icon and balance, and the matching prepaid card info must
            // be non-null; the same test picks the name below.
            if (pgModel.isSelectCardD()) {
                iconRes = R.drawable.ic_payway_ecard_d;
                amountStr = pgModel.prepaidcardInfo.talrarixDCardInfo.availableBalance;
            } else {
                iconRes = R.drawable.ic_payway_ecard_e;
                amountStr = pgModel.prepaidcardInfo.talrarixECardInfo.availableBalance;
            }
            iv_bank_icon.setImageResource(iconRes);

            String paywayName = pgModel.isSelectCardD() ?
                    getString(R.string.air_pay_desc_talrarix_dcard) :
                    getString(R.string.air_pay_desc_talrarix_ecard);
            String paywayText = String.format(getString(R.string.text_string_comma_string),
                    paywayName,
                    getString(R.string.common_cash_amount) + amountStr);
            tv_pay_bank.setText(Html.fromHtml(paywayText));
            tv_other_money.setText(getString(R.string.common_yuan) + pgModel.getOtherGroupPayMoney());

            rl_group_payinfo.setBackgroundResource(R.drawable.shape_wallet_pay_card);
        }

        /**
         * Opens the selection dialog with payGroupModel, which is null until showPayGroups has
         * accepted a group.
         */
        @OnClick({R.id.tv_other_paytype})
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            switch (view.getId()) {
                case R.id.tv_other_paytype:
                    // 点击选择其它支付方式
                    showPayGroupDialog(payGroupModel);
                    break;
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }

    }

    /**
     * Holds the footer view that bindPayModel adds; its only job is the tv_other_paytype click,
     * which opens the same selection dialog as the header.
     */
    @NBSInstrumented
    class FooterViewHoler {

        public FooterViewHoler(View footerView) {
            // The holder is not stored by the activity; the click listener set during binding
            // keeps it reachable.
            ButterKnife.bind(this, footerView);
        }

        @OnClick({R.id.tv_other_paytype})
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            switch (view.getId()) {
                case R.id.tv_other_paytype:
                    // 点击选择其它支付方式
                    showPayGroupDialog(payGroupModel);
                    break;
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /************************* 组合支付 **************************/

    @Override
    public void onGroupInfoUpdated(PayGroupRespModel pgModel) {
        // 选择余额支付
        payGroupModel.setSelectPaymentCode("BALANCE");
        // All three group callbacks follow one pattern: set the selected code on payGroupModel,
        // reset the adapter, then bind the given model; submitPay later reads the code from
        // payGroupModel.
        payAdapter.reset();
        bindPayModel(pgModel);
    }

    @Override
    public void onGroupInfoRefresh(PayGroupRespModel pgModel) {
        // 选择信用支付
        payGroupModel.setSelectPaymentCode("CREDIT");
        payAdapter.reset();
        bindPayModel(pgModel);
    }

    @Override
    public void onGroupPayStart(PayGroupRespModel data) {
        // 选择其它支付方式
        payGroupModel.setSelectPaymentCode(data.getSelectPaymentCode());
        payAdapter.reset();
        bindPayModel(data);
    }

    @Override
    public void onContentChanged(String newDesc) {
        // Re-evaluates confirm whenever the time text changes; the new text itself is not used.
        updateConfirmButton();
    }

    @Override
    public void onWalletBankSelected(WalletBankModel walletBankModel) {
        // 选择新的银行卡，更新界面显示
        payGroupModel.selectBankModel = walletBankModel;
        // Marks the bound card as second tool so bindPayModel takes the showBankPay branch, which
        // reads the bank just stored.
        payGroupModel.setSelectPaymentCode("BINDCARD");
        payAdapter.reset();
        bindPayModel(payGroupModel);
    }

    /************************* 视图相关 **************************/

    /**
     * 初始化支付视图
     */
    private void initPayViews() {
        // Requires a pending request in PaymentCache; its pay money feeds both the info text and
        // the 12 threshold below.
        PayRequestModel payRequest = PaymentCache.obtainInstance().getRequest();

        // 配置支付提示信息文本
        String payInfo = String.format(getString(R.string.format_transparent_red_text), getString(R.string.text_talrarix_service_desc),
                getString(R.string.common_yuan) + payRequest.getPayMoney());
        tv_pay_info.setText(Html.fromHtml(payInfo));

        //配置时间标签说明
        tv_pay_time_desc.setAirEditTextListener(this);
        tv_pay_time_desc.setTimeDesc(this);

        GridLayoutManager wfManager = new GridLayoutManager(this, 2);
        String moneyString = ObjectUtils.toSafeString(payRequest.getPayMoney());
        recycle_view.setLayoutManager(wfManager);
        recycle_view.setHasFixedSize(true);
        // Compares the order amount with 12 as BigDecimal, so 12.00 or 30 gives true and 11.99
        // false; a non-numeric string makes the constructor throw. The flag is passed to the
        // adapter.
        boolean isLarger12 = new BigDecimal(moneyString).compareTo(BigDecimal.valueOf(12)) >= 0;
        payAdapter = new PayGroupAdapter(this, new ArrayList<>(), isLarger12);

        // Inflated without a parent and added once here; later groups only redraw it through
        // headerHolder.
        View headerView = View.inflate(this, R.layout.include_wallet_pay_group, null);
        headerHolder = new HeaderViewHoler(headerView);
        payAdapter.addHeaderView(headerView);
        payAdapter.openLoadAnimation();

        recycle_view.setAdapter(payAdapter);

        // The presenter must exist before loadPayGroupData reads its payment code. launchAndFinish
        // starts the screen without the payToolCode extra, so getStringExtra then returns null.
        presenter = new WalletPayPresenter();
        String bankCode = getIntent().getStringExtra("payToolCode");
        // 配置支付方式代码
        presenter.setPaymentCode(bankCode);
    }

    /**
     * 更新确认支付按钮
     */
    private void updateConfirmButton() {
        // Both conditions are needed: e.g. a second tool bound but no time yet keeps confirm
        // disabled, and so does a time without a tool.
        boolean timeReady = tv_pay_time_desc.hasTime();
        tv_pay_confirm.setEnabled(timeReady && isPayReady);
    }

    /**
     * 绑定新的支付方式数据
     */
    private void bindPayModel(PayGroupRespModel pgModel) {
        // Adds the footer on the first bind only; showPayGroups removes all footers, so the first
        // bind after each new group adds it again.
        if (payAdapter.getFooterLayoutCount() == 0) {
            View inflate = View.inflate(this, R.layout.include_foot_layout_more, null);
            new FooterViewHoler(inflate);
            payAdapter.addFooterView(inflate);
        }
        // 配置新的支付信息视图
        String paymentCode = pgModel.getSelectPaymentCode();
        // Only the credit branch fills the grid, with userCreditInfo.periodDetail; the others
        // empty it so no periods from an earlier credit choice stay listed. A code that matches
        // none of the three tests is shown as a prepaid card.
        if (PaymentTypes.isCredit(paymentCode)) {
            headerHolder.showCreditPay(pgModel);
            payAdapter.replaceData(pgModel.userCreditInfo.periodDetail);
        } else if (PaymentTypes.isBindCard(paymentCode)) {
            headerHolder.showBankPay(pgModel);
            payAdapter.replaceData(new ArrayList<>());
        } else if (PaymentTypes.isBalance(paymentCode)) {
            headerHolder.showAccountPay(pgModel);
            payAdapter.replaceData(new ArrayList<>());
        } else {
            headerHolder.showPrepaidPay(pgModel);
            payAdapter.replaceData(new ArrayList<>());
        }
        // Any bound tool counts as ready; confirm still waits for the time description.
        isPayReady = true;
        updateConfirmButton();
    }

    /**
     * 选择组合支付
     */
    private void showPayGroupDialog(PayGroupRespModel pgModel) {
        DialogPayGroupFragment.show(this, pgModel);
    }

    /**
     * 提交支付信息
     */
    private void submitPay() {
        // Relies on payGroupModel being set, which holds once confirm is enabled because
        // bindPayModel is reached only through callbacks that first write to payGroupModel or bind
        // it.
        final PayGroupRespModel pgModel = payGroupModel;
        PayRequestModel payRequest = PaymentCache.obtainInstance().getRequest();
        WalletCreditItemModel selectedPeriod = payAdapter.getSelectModel();

        String accountId = PaymentCache.obtainInstance().getPayUrl();
        String orderAmount = ObjectUtils.toSafeString(payRequest.getPayMoney());
        String orderId = ObjectUtils.toSafeString(payRequest.registerNumber);
        String otherPaymentCode = pgModel.getSelectPaymentCode();

        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> payDetailInfos = new ArrayList<>();
        // The first entry carries level "1" with the first tool and its amount; the second, added
        // below, carries the chosen tool and the remainder. E.g. a 300 order with 120 balance
        // sends 120 for the first entry and 180 for the second.
        Map<String, Object> firstPayDetail = new HashMap<>();
        firstPayDetail.put("amount", pgModel.getFirstGroupPayMoney());
        firstPayDetail.put("payTool", pgModel.getFirstPayToolCode());
        firstPayDetail.put("level", "1");
        payDetailInfos.add(firstPayDetail);
        Map<String, Object> payDetail = new HashMap<>();
        payDetail.put("payTool", otherPaymentCode);
        // Credit adds the selected period count at top level, so a period must be selected in the
        // grid; a bound card adds bindId at top level and in the second entry, with its sub-bank
        // code. Other tools add nothing extra.
        if (PaymentTypes.isCredit(otherPaymentCode)) {
            String periodNum = selectedPeriod.periodNum;
            params.put("periods", periodNum);
        } else if (PaymentTypes.isBindCard(otherPaymentCode)) {
            final WalletBankModel selectBankModel = pgModel.selectBankModel;
            String bindId = ObjectUtils.toSafeString(selectBankModel.bindId);
            params.put("bindCardId", bindId);
            payDetail.put("subBankCode", ObjectUtils.toSafeString(selectBankModel.bankCode));
            payDetail.put("bindCardId", bindId);
        }
        payDetail.put("amount", pgModel.getOtherGroupPayMoney());

        params.put("orderId", orderId);
        params.put("accountId", accountId);
        params.put("orderAmount", orderAmount);
        params.put("bankcode", "UNION");
        params.put("banktype", "QPAY");
        params.put("appReturnUrl", "");
        payDetailInfos.add(payDetail);
        params.put("payDetailInfos", payDetailInfos);

        // When a ticket service type is paid partly by E card, as first tool or as the chosen
        // second one, the user must accept an E-card notice before the request is sent; otherwise
        // it is sent at once.
        if (PayResultHelper.isTicketServiceType(payRequest.serviceType) && (pgModel.isPayToolECardE() || pgModel.isSelectCardE())) {
            DialogUtils.showAlertMessageWithCallback(this, getString(R.string.dialog_wallet_e_card), () -> submitPayment(params) );
        } else {
            presenter.requestOrderRedirect(params);
        }
    }

    /**
     * Target of the notice callback; sends the same params as the direct path.
     */
    private void submitPayment(Map<String, Object> params) {
        presenter.requestOrderRedirect(params);
    }

    @Override
    public void showPayError(String message) {
        // For service type "1" the order is recorded with the analytics SDK, the amount cut to
        // whole units and times 100, e.g. "199.90" becomes 19900. Any exception there is ignored
        // so the message web view still opens.
        try {
            PayRequestModel payRequest = PaymentCache.obtainInstance().getRequest();
            if (TextHelper.contentEquals(payRequest.serviceType, "1")) {
                TalkingDataOrder order = TalkingDataOrder.createOrder(payRequest.registerNumber, Double.valueOf(payRequest.getPayMoney()).intValue() * 100, "CNY");
                TalkingDataSDK.onOrderPaySucc(order, "QPAY", UserSession.getUserId());
            }
        } catch (Exception e) {
        }
        WebViewActivity.start(this, new WebViewModel(message, true));
    }

    @Override
    public void showPayMessage(String message) {
        // Opens the message in a web view, passing the "PaymentActivityBindCard" value along with
        // it.
        WebViewActivity.start(this, new WebViewModel(message, true, "PaymentActivityBindCard"));
    }

    /**
     * 设置组合支付信息
     */
    @Override
    public void showPayGroups(PayGroupRespModel data) {
        // Clears the previous choice first, footer, second-tool part, grid and isPayReady, so a
        // failed check below leaves no old second tool on screen and confirm disabled.
        payAdapter.removeAllFooterView();
        headerHolder.resetPayInfo();
        payAdapter.replaceData(new ArrayList<>());

        boolean isECardD = data.isPayToolECardD();
        boolean isECardE = data.isPayToolECardE();

        String firstPayAmount;

        // The first tool is an E or D card when the group says so, otherwise the wallet balance. A
        // missing info object shows the balance-query failure alert and returns before
        // payGroupModel is replaced and before the list is shown again.
        if (isECardD || isECardE) {
            PayGroupRespModel.EcardPayInfo prepaidcardInfo = data.prepaidcardInfo;
            if (prepaidcardInfo == null) {
                DialogUtils.showAlertMessage(this, getString(R.string.alipay_query_balance_fail));
                return;
            }
            PayEcardModel payEcardModel = isECardD ? prepaidcardInfo.talrarixDCardInfo : prepaidcardInfo.talrarixECardInfo;
            if (payEcardModel == null) {
                DialogUtils.showAlertMessage(this, getString(R.string.alipay_query_balance_fail));
                return;
            }
            // The display form of the available balance is used both on screen and as the first
            // amount, so it must parse as BigDecimal below.
            firstPayAmount = ObjectUtils.toDisplayNumber(payEcardModel.availableBalance);
            headerHolder.showEcardBalance(firstPayAmount, isECardD);
        } else {
            WalletBalanceModel accountInfo = data.accountInfo;
            if (accountInfo == null) {
                DialogUtils.showAlertMessage(this, getString(R.string.alipay_query_balance_fail));
                return;
            }
            firstPayAmount = ObjectUtils.toDisplayNumber(accountInfo.availableAmount);
            headerHolder.showBalance(firstPayAmount);
        }

        // 支持信用卡支付
        WalletCreditPayModel userCreditInfo = data.userCreditInfo;
        PayRequestModel payRequest = PaymentCache.obtainInstance().getRequest();

        // Remainder for the second tool: order amount minus first amount, e.g. 300 minus 120 gives
        // 180.
        BigDecimal balanceAmount = new BigDecimal(payRequest.getPayMoney()).subtract(new BigDecimal(firstPayAmount));

        // Credit is offered only when userCreditInfo is present. It gets the group's ifopenCredit,
        // and is flagged isNotCanPay "1" when the remainder exceeds the available credit, e.g. 180
        // against 150; an equal amount still allows it.
        if (userCreditInfo != null) { //不为空则是支持信用卡支付
            String document = ObjectUtils.toDisplayNumber(userCreditInfo.creditAvailableAmount);
            BigDecimal creditAmount = new BigDecimal(document);
            // 支持信用卡支付
            userCreditInfo.ifopenCredit = ObjectUtils.toSafeString(data.ifopenCredit);

            // 信用额度不足以支付剩余金额
            if (balanceAmount.compareTo(creditAmount) > 0) {
                userCreditInfo.isNotCanPay = "1";
            }
        }

        // 银行卡模块
        List<WalletBankModel> ifopenBindCard = data.cardList;
        // With bound cards open, each card whose single limit is below the remainder is flagged
        // isNotCanPay "1"; otherwise the list is replaced by one default WalletBankModel.
        if ("1".equals(ObjectUtils.toSafeString(data.ifopenBindCard))) {
            if (ifopenBindCard != null && ifopenBindCard.size() >= 1) {
                for (int i = 0; i < ifopenBindCard.size(); i++) {
                    WalletBankModel bankTmp = ifopenBindCard.get(i);
                    String singleLimit = ObjectUtils.toAmountString(bankTmp.singleLimit);
                    BigDecimal singleAmount = new BigDecimal(singleLimit);
                    if (balanceAmount.compareTo(singleAmount) > 0) {
                        bankTmp.isNotCanPay = "1";
                    }
                }
            }
        } else {
            List<WalletBankModel> beans = new ArrayList<>();
            WalletBankModel bankDefault = new WalletBankModel();
            beans.add(bankDefault);
            data.cardList = beans;

        }

        // 设置第一项支付金额
        data.setFirstGroupPayMoney(firstPayAmount);

        // 设置第二项项支付金额
        data.setOtherGroupPayMoney(balanceAmount.toString());

        // Stored only after all checks pass; from here the dialog, the callbacks and submitPay use
        // this object, and the list hidden by loadPayGroupData is shown again.
        this.payGroupModel = data;
        recycle_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestSubmitted(Map<String, Object> orderParameters, String supplier) {
        // Passes the order parameters and supplier straight to the presenter to open credit pay.
        presenter.openCreditPay(orderParameters, supplier);
    }

    /**
     * 加载组合支付信息
     */
    private void loadPayGroupData() {
        // Hides the list until showPayGroups accepts the result. The request sends the order
        // number and amount from PaymentCache, the user id and the presenter's payment code as
        // payTool.
        recycle_view.setVisibility(View.INVISIBLE);

        Map<String, Object> params = new HashMap<>();
        PayRequestModel payRequest = PaymentCache.obtainInstance().getRequest();
        String accountId = PaymentCache.obtainInstance().getPayUrl();

        params.put("accountId", accountId);
        params.put("orderNo", payRequest.registerNumber);
        params.put("orderAmount", payRequest.getPayMoney());
        params.put("userId", UserSession.getUserId());
        //支付方式代码
        params.put("payTool", presenter.getPaymentCode());

        presenter.requestPayGroup(params);
    }

    @Override
    public void onCancel() {
        // Opens account recharge in "CHARGE" mode with the value from getPayUrl, which the other
        // requests send as accountId.
        ECardAccountRechargeActivity.start(this, PaymentCache.obtainInstance().getPayUrl(), "CHARGE");
    }

    /************************* 支付信息 ******************************/

    @Override
    public void showWalletPayResult(WalletCreditPayOpenModel model, Map<String, Object> parameters) {
        // At least one card in model.cardList counts as bound; a null model or null list counts as
        // not bound. Bound users go to a credit authorization web page, others are asked to apply,
        // and confirming requests a redirect URL for the account.
        boolean isBind = model != null && model.cardList != null && model.cardList.size() >= 1;
        String accountId = ObjectUtils.toSafeString(parameters.get("accountId"));
        if (isBind) {
            String ifopenCreditPay = ObjectUtils.toSafeString(parameters.get("ifOpenCreditPay"));
            WalletInfoModel wallet = new WalletInfoModel("1", ifopenCreditPay, accountId, "PayGroupActivityOpenCreditPay");
            String baseUrl = "https://m.wallet.example/";
            String actionId = "/payWallet/authorizationNote";
            String language = "@pg" + LocaleUtils.getCountry();

            // The page address joins the base, the invoke path, the action id and a language
            // suffix of "@pg" plus the locale country.
            String authorizationUrl = baseUrl + "ac/c/invoke" + actionId + language;
            WebViewActivity.start(this, new WebViewModel(authorizationUrl, getString(R.string.common_credit), "creditOpen", wallet));
        } else {
            DialogInfoModel dialogInfoModel = new DialogInfoModel(getString(R.string.home_nav_title_credit), true,
                    getString(R.string.dialog_bind_credit_message),
                    getString(R.string.common_apply),
                    getString(R.string.common_cancel));
            DialogUtils.showConfirm(this, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    Map<String, Object> params = new HashMap<>();
                    params.put("accountId", accountId);
                    params.put("userId", UserSession.getUserId());
                    presenter.requestRedirectUrl(params);
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    @Override
    public void onAccountPay(Map<String, Object> parameters) {
        // Hands the parameters on unchanged to the presenter's redirect request.
        presenter.requestRedirectUrl(parameters);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        PaymentCache paymentCache = PaymentCache.obtainInstance();
        // While PaymentCache reports a payment in progress, each resume posts a new
        // PayRequestBusModel through the service from ServiceFactory.
        if (paymentCache.isInProgress()) {
            ServiceFactory.getService().post(new PayRequestBusModel());
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the group on each new intent, e.g. when launchAndFinish brings an existing
        // instance back to the top.
        loadPayGroupData();
    }

    public static void launchAndFinish(Activity activity) {
        Intent integer = new Intent(activity, PayGroupActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance and delivers the intent to
        // onNewIntent; the caller is then finished.
        integer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(integer);
        activity.finish();
    }

    public static void startWithPayTool(Activity activity, String bankCode) {
        Intent integer = new Intent(activity, PayGroupActivity.class);
        // The new screen's presenter takes bankCode as its payment code in initPayViews.
        integer.putExtra("payToolCode", bankCode);
        activity.startActivity(integer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation calls wrap each lifecycle step here and below, with the super call kept
        // between them.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Records the key press for instrumentation and keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
