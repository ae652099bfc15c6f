/*
 * Renders a list of payment methods in a multi-type RecyclerView and tracks which one the user has
 * chosen. updateData stores the order amount limit and pre-selects the last-used method. Each bind
 * method then reads the shared PaySelectModel and compares balances or limits with amountLimit as
 * BigDecimal, which decides whether its row is checked, normal, disabled or needs setup. Clicks go
 * through onItemClick, selectPayment or selectPrepaidCard, which rewrite PaySelectModel and the
 * PAY_CHOOSE_FLAG markers and rebind the list; selectedModel is only reassigned when a bound row
 * calls setCheckedModel. Actions such as opening a wallet, recharging or choosing a bank card go
 * out through PaymentActionListener, and updateData must run before rows that parse amountLimit
 * are bound.
 */
package com.zalnolia.talrarix.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrarix.base.model.pay.PayEcardModel;
import com.talrarix.base.model.pay.PaySelectModel;
import com.talrarix.base.model.pay.PaymentModel;
import com.talrarix.base.model.pay.WalletBankModel;
import com.talrarix.base.model.pay.WalletCreditItemModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

import app.passenger.CodeTypes;
import app.passenger.PaymentTypes;

import app.imageload.ImageLoader;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.booking3.PayUtil;

/**
 * Items are PaymentModel entries whose item-type int must be one of those registered in the
 * constructor, since BaseMultiItemQuickAdapter picks the row layout from that int.
 */
public class PaymentAdapter extends BaseMultiItemQuickAdapter<PaymentModel, BaseViewHolder> {

    /**
     * Selection state shared by every row and exposed through getSelectModel; it is final, so all
     * changes go through its setters and survive replaceData.
     */
    private final PaySelectModel paySelectModel = new PaySelectModel();
    /**
     * Bank card shown on the bind-card row; null until that row first binds and picks the first
     * bound card, or until setSelectedBank supplies one.
     */
    private WalletBankModel selectedBank;
    /**
     * Last model passed to setCheckedModel; onItemClick compares new clicks against it, and the
     * selection methods flip its PAY_CHOOSE_FLAG to "N".
     */
    private PaymentModel selectedModel = null;
    /**
     * Called during binding as well as on clicks, because drawing a CHECKED button reports
     * setPayChecked(false).
     */
    private final PaymentActionListener listener;
    /**
     * Order amount as a decimal string set by updateData; credit, installment, bank card and
     * e-card rows parse it with new BigDecimal without a blank check, so it must parse before they
     * bind, while the balance row skips its comparison when it is blank.
     */
    private String amountLimit;

    /**
     * Each addItemType call ties an item-type int to its row layout; convert switches on the same
     * ints.
     */
    public PaymentAdapter(PaymentActionListener listener, @Nullable List<PaymentModel> data) {
        super(data);
        this.listener = listener;
        addItemType(0, R.layout.i_talrarix_recycler_qpay);
        addItemType(1, R.layout.i_talrarix_recycler_balance);
        addItemType(3, R.layout.i_talrarix_recycler_credit);
        addItemType(2, R.layout.i_talrarix_recycler_installment);
        addItemType(4, R.layout.i_talrarix_recycler_union);
        addItemType(5, R.layout.i_talrarix_recycler_boci);
        addItemType(6, R.layout.i_talrarix_recycler_ecard);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentModel item) {
        // Only balance, bind-card and pay-type rows (types 1, 4 and 0) get a whole-row click
        // routed through onItemClick; credit, installment and e-card rows set listeners on inner
        // views in their own bind methods.
        switch (helper.getItemViewType()) {
            case 1:
                bindBalanceItem(helper, item);
                bindItemClick(helper, item);
                break;
            case 4:
                bindBankCardItem(helper, item);
                bindItemClick(helper, item);
                break;
            case 0:
                bindPayTypeItem(helper, item);
                bindItemClick(helper, item);
                break;
            case 3:
                bindCreditPayItem(helper, item);
                break;
            case 2:
                bindInstallmentItem(helper, item);
                break;
            case 6:
                bindEcardItem(helper, item);
                break;
        }
    }

    // 支付方式条目
    private void bindPayTypeItem(BaseViewHolder helper, final PaymentModel item) {
        // 选择按钮
        TextView tv_card_name = helper.getView(R.id.tv_pay_select);
        // 营销信息
        TextView tv_special = helper.getView(R.id.tv_special);
        // 优惠说明
        TextView tv_benefit_desc = helper.getView(R.id.tv_benefit_desc);
        // PAY_ID picks the branch below; the PayUtil checks run in order and the first match wins,
        // and an id matched by none gets no logo or button update here.
        String PAY_ID = StringUtils2.toSafeString(item.PAY_ID);
        TextView tv_qpay_over_payment = helper.getView(R.id.tv_qpay_over_payment);
        // PAY_FLAG "N" marks a method that cannot be used for this order; this row shows the
        // explanatory string, and bindPayStatus and onItemClick treat the same flag as disabled.
        final String overPayment = StringUtils2.toSafeString(item.PAY_FLAG);
        if ("N".equals(overPayment)) {
            tv_qpay_over_payment.setText(mContext.getString(R.string.LB_talrarix_t6_042));
            tv_qpay_over_payment.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden because holders are reused for other items of
            // the same type.
            tv_qpay_over_payment.setText("");
            tv_qpay_over_payment.setVisibility(View.GONE);
        }
        TextView tv_card_type = helper.getView(R.id.tv_card_type);
        TextView tv_union_tips = helper.getView(R.id.tv_union_tips);
        tv_card_type.setText(item.PAY_TYPE);
        String ifOpenWallet = StringUtils2.toSafeString(item.ifOpenWallet);
        // 说明
        String PAY_TYPE_REMARK = StringUtils2.toSafeString(item.PAY_TYPE_REMARK);
        String MARKETING_MSG = StringUtils2.toSafeString(item.getMARKETING_MSG());
        // The remark and marketing lines each show only when their text is non-blank, so an item
        // without them collapses those lines.
        if (TextHelper.isBlankOrNull(PAY_TYPE_REMARK)) {
            tv_union_tips.setVisibility(View.GONE);
        } else {
            tv_union_tips.setText(PAY_TYPE_REMARK);
            tv_union_tips.setVisibility(View.VISIBLE);
        }
        if (TextHelper.isBlankOrNull(MARKETING_MSG)) {
            tv_special.setVisibility(View.GONE);
        } else {
            tv_special.setText(MARKETING_MSG);
            tv_special.setVisibility(View.VISIBLE);
        }
        // Hidden by default and shown again only in the benefit branch, so a reused holder does
        // not keep it.
        tv_benefit_desc.setVisibility(View.GONE);
        // Removes any openWallet listener left from an earlier binding, since only the
        // unopened-wallet branch sets one; without this a reused row could still open the wallet
        // page.
        tv_card_name.setOnClickListener(null);
        tv_card_name.setClickable(false);
        if (PayUtil.isYpthType(PAY_ID)) {
            setTextStyle(tv_card_type, R.drawable.ic_logo_20, true);
            bindPayStatus(tv_card_name, item);
        } else if (PayUtil.isCybsType(PAY_ID)) {
            tv_card_type.setText(StringUtils2.toSafeString(item.PAY_TYPE));
            tv_card_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_logo_21, 0, 0, 0);
            tv_card_type.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_test_1));
            bindPayStatus(tv_card_name, item);
        } else if (PayUtil.isJPayType(PAY_ID)) {
            setTextStyle(tv_card_type, R.drawable.ic_logo_14, true);
            bindPayStatus(tv_card_name, item);
        } else if (PayUtil.isAlipayType(PAY_ID)) {
            setTextStyle(tv_card_type, R.drawable.ic_logo_7, true);
            bindPayStatus(tv_card_name, item);
        } else if (PayUtil.isXPayType(PAY_ID)) {
            setTextStyle(tv_card_type, R.drawable.ic_logo_22, true);
            bindPayStatus(tv_card_name, item);
        } else if (PayUtil.isUnionPayType(PAY_ID)) {
            // Unlike setTextStyle, this also puts a second drawable on the right side of the
            // label, next to the logo on the left.
            tv_card_type.setText(StringUtils2.toSafeString(item.PAY_TYPE));
            tv_card_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_logo_23, 0, R.drawable.ic_logo_pro, 0);
            tv_card_type.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_test_1));
            bindPayStatus(tv_card_name, item);
        } else if (PayUtil.isBenefitType(PAY_ID)) {
            setTextStyle(tv_card_type, R.drawable.ic_logo_20, true);
            bindPayStatus(tv_card_name, item);
            // Benefit rows use the same logo as the Ypth branch and add the benefit description
            // line.
            tv_benefit_desc.setVisibility(View.VISIBLE);
        } else if (PayUtil.isQPayType(PAY_ID)) {
            // For QPay the button is not a radio: any ifOpenWallet other than "1" shows OPEN in
            // the disabled text style, opens the wallet page on tap, and returns before the expand
            // state is drawn.
            if (!"1".equals(ifOpenWallet)) {
                setTextStyle(tv_card_type, R.drawable.ic_logo_19, false);
                setButtonState(tv_card_name, PaymentButtonState.OPEN);
                tv_card_name.setOnClickListener(this::openWallet);
                return;
            }
            setTextStyle(tv_card_type, R.drawable.ic_logo_18, true);
            // An opened wallet row shows SHOW or HIDE from IS_SHOW_MODEL, which toggleWalletShow
            // flips; this branch never calls bindPayStatus.
            if (item.IS_SHOW_MODEL) {
                setButtonState(tv_card_name, PaymentButtonState.SHOW);
            } else {
                setButtonState(tv_card_name, PaymentButtonState.HIDE);
            }
        }
    }

    // 开通钱包
    private void openWallet(View view) {
        // Only an openType key is sent, unlike onOpenCreditClick, which also passes the account id
        // and open flag.
        Map<String, Object> params = new HashMap<>();
        params.put("openType", "openWallet");
        listener.openPayPage(params);
    }

    private void bindItemClick(BaseViewHolder helper, final PaymentModel item) {
        // The lambda captures this holder and item, so each rebind replaces the previous listener
        // with one for the current item.
        helper.itemView.setOnClickListener(v -> PaymentAdapter.this.onItemClick(item, helper, v));
    }

    // 余额支付：
    private void bindBalanceItem(BaseViewHolder helper, final PaymentModel item) {
        final TextView tv_card_name = helper.getView(R.id.tv_card_name);
        final ImageView imgLogo = helper.getView(R.id.iv_card);
        final TextView tvRechargeType = helper.getView(R.id.tv_recharge_type);
        // The chosen payment code is read first, so the row can tell whether balance payment is
        // the current choice.
        final String payCode = StringUtils2.toSafeString(paySelectModel.getPaymentCode());
        // The balance is copied into PaySelectModel on every bind, so the selection model carries
        // the latest balance even when balance is not chosen.
        final String availableAmount = StringUtils2.toSafeString(item.userBalanceModel.availableAmount);
        paySelectModel.setBalanceAvailableAmount(availableAmount);
        // availableAmount must parse as a decimal here, because new BigDecimal throws
        // NumberFormatException otherwise.
        BigDecimal balance = new BigDecimal(availableAmount);
        boolean issAmountLimit = false;
        // issAmountLimit is true only when the balance is positive but below the order amount:
        // balance 30 with limit 50 gives true, balance 80 or 0 gives false, and a blank limit
        // always gives false.
        if (!TextHelper.isBlankOrNull(amountLimit)) {
            BigDecimal tempAmountLimit = new BigDecimal(amountLimit);
            if (balance.compareTo(BigDecimal.ZERO) > 0) {
                issAmountLimit = balance.compareTo(tempAmountLimit) < 0;
            }
        }
        // 钱包名
        final TextView tv_wallet_title = helper.getView(R.id.tv_wallet_title);
        // 钱包余额
        final TextView tv_valid_continuous = helper.getView(R.id.tv_wallet_money);
        // 去充值
        TextView btnGoReCharge = helper.getView(R.id.btn_go_recharge);
        // Hidden first and shown only in the non-positive branch, so a reused row does not keep a
        // recharge button from an earlier item.
        btnGoReCharge.setVisibility(View.GONE);
        // Three texts: under the limit shows the balance plus the recharge-type hint; zero or
        // negative appends an extra string and shows the recharge button; otherwise only the
        // balance.
        if (issAmountLimit) {
            tv_valid_continuous.setText(mContext.getString(R.string.LB_talrarix_t12_147) + availableAmount);
            tvRechargeType.setVisibility(View.VISIBLE);
        } else {
            if (balance.compareTo(BigDecimal.ZERO) <= 0) {
                tv_valid_continuous.setText(mContext.getString(R.string.LB_talrarix_t12_147) + availableAmount + mContext.getString(R.string.LB_talrarix_28));
                btnGoReCharge.setVisibility(View.VISIBLE);
            } else {
                tv_valid_continuous.setText(mContext.getString(R.string.LB_talrarix_t12_147) + availableAmount);
            }
            tvRechargeType.setVisibility(View.GONE);
        }
        btnGoReCharge.setOnClickListener(v -> onRechargeClick(item, v));
        // A non-positive balance disables the row outright; onItemClick separately ignores balance
        // rows whose isBalanceNoMoney is true.
        if (balance.compareTo(BigDecimal.ZERO) <= 0) {
            imgLogo.setImageResource(R.drawable.balance_disable_icon);
            setTitleColors(tv_wallet_title, tv_valid_continuous, false);
            setButtonState(tv_card_name, PaymentButtonState.DISENABLE);
        } else {
            imgLogo.setImageResource(R.drawable.balance_enable_icon);
            setTitleColors(tv_wallet_title, tv_valid_continuous, true);
            // setCheckedModel draws CHECKED, which reports setPayChecked(false), so the following
            // call must come after it to leave the listener with its value: true only when the
            // balance is under the limit and the chosen PAY_ID is a QPay id.
            if (PaymentTypes.isBalance(payCode)) {
                setCheckedModel(item, tv_card_name);
                listener.setPayChecked(issAmountLimit && PayUtil.isQPayType(StringUtils2.toSafeString(paySelectModel.getPAY_ID())));
            } else {
                setButtonState(tv_card_name, PaymentButtonState.NORMAL);
            }
        }
    }

    // 储蓄联合卡：
    private void bindBankCardItem(BaseViewHolder helper, final PaymentModel item) {
        final List<WalletBankModel> bindCardList = item.bindCardModelList;
        //选择
        final TextView tv_card_name = helper.getView(R.id.tv_card_name);
        // 默认选中第一张卡
        if (selectedBank == null && ListUtils.isNotEmpty(bindCardList)) {
            // The first bound card is taken only when none is set, so a card chosen through
            // setSelectedBank survives later rebinds; selectPosition 0 records that index.
            selectedBank = bindCardList.get(0);
            selectedBank.selectPosition = 0;
        }
        if (selectedBank != null) {
            // 界面更新
            final String singleLimit = StringUtils2.toAmountString(selectedBank.singleLimit);
            // Both amounts are parsed unguarded, so amountLimit must already be set whenever a
            // bank card is shown.
            BigDecimal bLimit = new BigDecimal(singleLimit);
            BigDecimal cL = new BigDecimal(amountLimit);
            String cardNumber = StringUtils2.toSafeString(selectedBank.cardNo);
            // Asterisks from the masked card number are removed before display, leaving only the
            // visible digits.
            cardNumber = cardNumber.replace("*", "");
            String payCode = selectedBank.paymentCodeName;
            // Bind id and bank code are written on every bind of this row, whether or not bind
            // card is the chosen method.
            paySelectModel.setBindCardId(selectedBank.bindId);
            paySelectModel.setBankCode(selectedBank.bankCode);
            //判断是信用卡还是借记卡
            String cardType = StringUtils2.toSafeString(selectedBank.cardType);
            // The card-type code is replaced by a localized label only for credit or debit codes;
            // any other code is shown as the raw string.
            if (ImageUtils.isCreditCard(cardType)) {
                cardType = mContext.getString(R.string.not_match_card);
            } else if (ImageUtils.isDebitCard(cardType)) {
                cardType = mContext.getString(R.string.LB_talrarix_waylel_080_candidates_n_1184);
            }
            String tempString = String.format(mContext.getString(R.string.LB_talrarix_035), singleLimit);
            final TextView tv_wallet_title = helper.getView(R.id.tv_bank_title);
            final TextView tv_valid_continuous = helper.getView(R.id.tv_bank_limit);
            tv_wallet_title.setText(payCode + cardType + "（" + cardNumber + "）");
            // The card can pay when its single-transaction limit covers the order: limit 5000 with
            // order 300 enables it, limit 200 disables it and appends the over-limit text.
            // setBankCanSelectedPay stores the result that onItemClick checks before accepting a
            // bind-card click.
            if (bLimit.compareTo(cL) >= 0) {
                selectedBank.setBankCanSelectedPay(true);
                final String payCodeType = StringUtils2.toSafeString(paySelectModel.getPaymentCode());
                if (PaymentTypes.isBindCard(payCodeType)) {
                    setCheckedModel(item, tv_card_name);
                } else {
                    setButtonState(tv_card_name, PaymentButtonState.NORMAL);
                }
                tv_valid_continuous.setText(tempString);
                setTitleColors(tv_wallet_title, tv_valid_continuous, true);
            } else {
                setTitleColors(tv_wallet_title, tv_valid_continuous, false);
                setButtonState(tv_card_name, PaymentButtonState.DISENABLE);
                tv_valid_continuous.setText(tempString + mContext.getString(R.string.LB_talrarix_t12_042_1));
                selectedBank.setBankCanSelectedPay(false);
            }
            ImageView imgLogo = helper.getView(R.id.iv_bank);
            ImageLoader.getInstance().loadSimple(mContext, StringUtils2.toSafeString(selectedBank.url), imgLogo);
            // Tapping the card area hands the whole bound list to openBankCards; a new choice can
            // be applied with setSelectedBank, which rebinds.
            helper.getView(R.id.ll_bank).setOnClickListener(v -> onBankCardClick(bindCardList, v));
        } else {
            // With no bound card and none set, the whole bank item is hidden.
            helper.getView(R.id.cl_bank_item).setVisibility(View.GONE);
        }
    }

    // 信用支付：
    private void bindCreditPayItem(BaseViewHolder helper, final PaymentModel item) {
        final TextView tv_card_name = helper.getView(R.id.tv_credit_select);
        final TextView tv_wallet_title = helper.getView(R.id.tv_credit_title);
        final TextView tv_wallet_money = helper.getView(R.id.tv_credit_money);
        final ImageView imgLogo = helper.getView(R.id.iv_credit);
        // Any value other than "1" counts as not opened: the row shows OPEN, greys out and returns
        // before any amount is parsed, so amountLimit is not needed in that case.
        if (!"1".equals(StringUtils2.toSafeString(item.ifOpenCreditPay))) {
            setButtonState(tv_card_name, PaymentButtonState.OPEN);
            tv_card_name.setOnClickListener(v -> onOpenCreditClick(item, v));
            setTitleColors(tv_wallet_title, tv_wallet_money, false);
            tv_wallet_money.setText(mContext.getString(R.string.LB_talrarix_t12_006_1));
            imgLogo.setImageResource(R.drawable.credit_disable_icon);
            return;
        }
        // Available credit is compared with the order amount; 1000 available against an order of
        // 300 enables the row, 200 against 300 disables it.
        String availableAmount = StringUtils2.toDisplayNumber(item.creditPayModel.creditAvailableAmount);
        BigDecimal aM = new BigDecimal(availableAmount);
        BigDecimal cL = new BigDecimal(amountLimit);
        if (aM.compareTo(cL) >= 0) {
            String paymentType = StringUtils2.toSafeString(paySelectModel.getPaymentCode());
            // This row draws CHECKED with setButtonState directly rather than setCheckedModel, so
            // binding it never changes selectedModel.
            if (PaymentTypes.isCredit(paymentType)) {
                setButtonState(tv_card_name, PaymentButtonState.CHECKED);
            } else {
                setButtonState(tv_card_name, PaymentButtonState.NORMAL);
            }
            imgLogo.setImageResource(R.drawable.credit_enable_icon);
            // Orders under 12 show a fixed message instead of the amount: a limit of 10 shows the
            // message, 12 or more shows the label plus the amount. bindInstallmentItem uses the
            // same threshold to decide whether installments can be picked.
            if (cL.compareTo(BigDecimal.valueOf(12)) < 0) {
                tv_wallet_money.setText(mContext.getString(R.string.LB_talrarix_t12_006_2));
            } else {
                tv_wallet_money.setText(mContext.getString(R.string.LB_talrarix_t12_006) + availableAmount);
            }
            setTitleColors(tv_wallet_title, tv_wallet_money, true);
            View ll_credit_pay = helper.getView(R.id.ll_credit_pay);
            // Only the enabled branch sets this listener; onCreditSelected re-selects credit only
            // when credit is not already the chosen code.
            ll_credit_pay.setOnClickListener(v -> onCreditSelected(item, v));
        } else {
            setButtonState(tv_card_name, PaymentButtonState.DISENABLE);
            setTitleColors(tv_wallet_title, tv_wallet_money, false);
            tv_wallet_money.setText(mContext.getString(R.string.LB_talrarix_t12_006) + availableAmount + mContext.getString(R.string.LB_talrarix_t12_042_1));
            imgLogo.setImageResource(R.drawable.credit_disable_icon);
        }
    }

    /**
     * 分期子项选中
     *
     * @param isLimitAmount 订单金额是否允许分期
     * @param creditItem    分期项
     */
    private void onInstallmentClick(boolean isLimitAmount, PaymentModel model, WalletCreditItemModel creditItem, View v) {
        // Ignored when the order is under the installment threshold or this period is already
        // selected; otherwise the period is stored first, and selectPayment keeps it because the
        // code is CREDIT.
        if (isLimitAmount && !model.isSelectedStatus()) {
            paySelectModel.setPeriods(creditItem.periodNum);
            selectPayment("CREDIT", "QPAY", model);
        }
    }

    /**
     * 信用支付选中
     */
    private void onCreditSelected(PaymentModel item, View view) {
        String payCodeType = StringUtils2.toSafeString(paySelectModel.getPaymentCode());
        if (!PaymentTypes.isCredit(payCodeType)) {
            // Credit is always selected with PAY_ID "QPAY", whatever the item's own id.
            selectPayment("CREDIT", "QPAY", item);
        }
    }

    /**
     * 开通信用支付
     */
    private void onOpenCreditClick(PaymentModel item, View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("openType", "openCreditPay");
        params.put("accountId", item.accountId);
        params.put("ifOpenCreditPay", StringUtils2.toSafeString(item.ifOpenCreditPay));
        listener.openPayPage(params);
    }

    /**
     * 分期：
     */
    private void bindInstallmentItem(BaseViewHolder helper, final PaymentModel item) {
        boolean isLimitAmount;
        BigDecimal amountLimit_ = new BigDecimal(amountLimit);
        // True for orders of 12 or more; 11.99 gives false, which greys both texts and makes taps
        // do nothing.
        isLimitAmount = amountLimit_.compareTo(BigDecimal.valueOf(12)) >= 0;

        WalletCreditItemModel creditItem = item.walletCreditItemModel;
        String serviceFeeRadio = creditItem.feeRadio;
        View selectLayout = helper.getView(R.id.item_creditpay_container);
        TextView details = helper.getView(R.id.tv_installment_details);
        ImageView checkImg = helper.getView(R.id.img_checked);
        TextView tv_fee_rate = helper.getView(R.id.tv_fee_rate);
        // When credit is chosen but no period is stored, the first installment row to bind claims
        // its own periodNum and so becomes the selected one.
        String periods = StringUtils2.toSafeString(paySelectModel.getPeriods());
        if (PaymentTypes.isCredit(paySelectModel.getPaymentCode())// 是信用方式
                && TextHelper.isBlankOrNull(periods)) {// 分期数为空的情况下
            paySelectModel.setPeriods(creditItem.periodNum);
        }
        // A row whose periodNum matches the stored period marks its own PAY_CHOOSE_FLAG "Y".
        if (PaymentTypes.isCredit(paySelectModel.getPaymentCode())// 信用方式
                && TextHelper.contentEquals3(paySelectModel.getPeriods(), creditItem.periodNum)) {// 分期数等于设置数
            item.PAY_CHOOSE_FLAG = "Y";
        }
        // Period "1" shows the one-off payment texts; otherwise perPeriodAmount 100 with periodNum
        // 3 shows "100X3" plus the suffix, and the fee line is formatted from serviceFee and
        // feeRadio.
        if ("1".equals(creditItem.periodNum)) {// 一次性付款
            details.setText(mContext.getString(R.string.LB_talrarix_t12_143_1));
            tv_fee_rate.setText(mContext.getString(R.string.LB_talrarix_t12_004));
        } else {
            details.setText(creditItem.perPeriodAmount + "X" + creditItem.periodNum + mContext.getString(R.string.LB_talrarix_t12_143));
            tv_fee_rate.setText(String.format(mContext.getString(R.string.LB_talrarix_t12_135), creditItem.serviceFee, serviceFeeRadio));
        }
        if (PaymentTypes.isCredit(paySelectModel.getPaymentCode()) &&// 选择信用支付
                item.isSelectedStatus()) {// 当前分期数选择
            // The selected row turns white with a check mark; setCheckedModel with no view makes
            // it selectedModel without a button update or a setPayChecked call.
            selectLayout.setSelected(true);
            details.setTextColor(mContext.getResources().getColor(R.color.c_white));
            tv_fee_rate.setTextColor(mContext.getResources().getColor(R.color.c_white));
            checkImg.setVisibility(View.VISIBLE);
            setCheckedModel(item, null);
        } else {
            selectLayout.setSelected(false);
            checkImg.setVisibility(View.GONE);
            if (isLimitAmount) {
                details.setTextColor(mContext.getResources().getColor(R.color.c_black_trans_60));
                tv_fee_rate.setTextColor(mContext.getResources().getColor(R.color.c_black_trans_60));
            } else {
                details.setTextColor(mContext.getResources().getColor(R.color.c_black_trans_39));
                tv_fee_rate.setTextColor(mContext.getResources().getColor(R.color.c_black_trans_39));
            }
        }
        // 设置边距
        if (item.isColFirstPosition) {
            // Rows flagged isColFirstPosition get margins of 60, 10, 15 and 0 dp, other rows 0,
            // 10, 20 and 0 dp; DensityUtils2 converts each to pixels.
            ViewUtils2.setMargins(selectLayout,
                    DensityUtils2.dpToPx(mContext, 60),
                    DensityUtils2.dpToPx(mContext, 10),
                    DensityUtils2.dpToPx(mContext, 15),
                    0);
        } else {
            ViewUtils2.setMargins(selectLayout, 0,
                    DensityUtils2.dpToPx(mContext, 10),
                    DensityUtils2.dpToPx(mContext, 20),
                    0);
        }
        // isLimitAmount, item and creditItem are captured at bind time, so a tap uses the amount
        // limit that was current when the row was drawn.
        selectLayout.setOnClickListener(v -> onInstallmentClick(isLimitAmount, item, creditItem, v));
    }

    private void toggleWalletShow(List<PaymentModel> models, PaymentModel item) {
        // Flips the clicked row's flag and copies the new value to every model whose
        // isWalletInPayType is true, so the group expands or collapses together; false becomes
        // true on all of them, then replaceData rebinds.
        item.IS_SHOW_MODEL = !item.IS_SHOW_MODEL;
        for (PaymentModel model : models) {
            if (model.isWalletInPayType()) {
                model.IS_SHOW_MODEL = item.IS_SHOW_MODEL;
            }
        }
        replaceData(models);
    }

    private void bindEcardItem(BaseViewHolder helper, final PaymentModel item) {
        // The total decides whether the row has any money at all; per-card balances come from
        // paymentList next.
        String totalAvailableBalance = StringUtils2.toDisplayNumber(item.totalAvailableBalance);
        String availableAmount = "";
        String availableAmount02 = "";
        String paymentCode0D = "";
        String paymentCode0E = "";
        // 不同类型的电子卡
        List<PayEcardModel> paymentList = item.paymentList;
        // Keeps the balance and payment code of 0E and 0D cards; if a type appears twice the later
        // entry wins, and other card types are ignored.
        for (PayEcardModel e : paymentList) {
            final String cardType = e.cardType;
            if (CodeTypes.isCode0E(cardType)) {
                availableAmount02 = StringUtils2.toDisplayNumber(e.availableBalance);
                paymentCode0E = e.paymentCode;
            } else if (CodeTypes.isCode0D(cardType)) {
                availableAmount = StringUtils2.toDisplayNumber(e.availableBalance);
                paymentCode0D = e.paymentCode;
            }
        }
        // 总金额的比较
        BigDecimal balance = new BigDecimal(totalAvailableBalance);
        boolean balanceNoMoney = true;
        boolean is0D = false, is02 = false, isCheckLimit0D = false, isCheckLimit02 = false;
        // Only a positive total parses amountLimit and the per-card balances; with a zero total
        // every flag stays false and balanceNoMoney stays true.
        if (balance.compareTo(BigDecimal.ZERO) > 0) {
            availableAmount = StringUtils2.toDisplayNumber(availableAmount);
            availableAmount02 = StringUtils2.toDisplayNumber(availableAmount02);
            BigDecimal bLimit = new BigDecimal(amountLimit);
            BigDecimal aND = new BigDecimal(availableAmount);
            BigDecimal aND02 = new BigDecimal(availableAmount02);
            // 判断卡是否可用
            is0D = aND.compareTo(BigDecimal.ZERO) == 1; // 0D
            is02 = aND02.compareTo(BigDecimal.ZERO) == 1; // 0E
            isCheckLimit0D = aND.compareTo(bLimit) == -1 && is0D;
            isCheckLimit02 = aND02.compareTo(bLimit) == -1 && is02;
            balanceNoMoney = false;
        }
        RelativeLayout rl_allcard = helper.getView(R.id.rl_allcard);
        TextView card_card_title = helper.getView(R.id.card_card_title);
        ImageView ecard_icon = helper.getView(R.id.ecard_icon);
        TextView ecard_title = helper.getView(R.id.ecard_title);
        TextView card_amount_txt = helper.getView(R.id.tv_recharge_type);
        TextView btn_goRecharge = helper.getView(R.id.btn_goRecharge);
        RelativeLayout rl_debitcard = helper.getView(R.id.rl_debitcard);
        RelativeLayout rl_debitcard_item = helper.getView(R.id.rl_debitcard_item);
        TextView tv_debitcard_title = helper.getView(R.id.tv_debitcard_title);
        TextView tv_debitcard_money = helper.getView(R.id.tv_debitcard_money);
        ImageView card_0D_unselected = helper.getView(R.id.card_0D_unselected);

        RelativeLayout rl_debitcard_item_02 = helper.getView(R.id.rl_debitcard_item_02);
        TextView tv_debitcard_title_02 = helper.getView(R.id.tv_debitcard_title_02);
        TextView tv_debitcard_money_02 = helper.getView(R.id.tv_debitcard_money_02);
        ImageView card_02_unselected = helper.getView(R.id.card_02_unselected);
        // The hint's visibility uses the 0D flag as computed above, before the selection branch
        // below can replace it with the 0E value.
        card_amount_txt.setVisibility(isCheckLimit0D ? View.VISIBLE : View.GONE);
        // The header icon, title and total are enabled by the 0D balance alone.
        ecard_icon.setEnabled(is0D);
        ecard_title.setEnabled(is0D);
        card_card_title.setEnabled(is0D);
        card_card_title.setText(mContext.getString(R.string.LB_talrarix_t12_134) + mContext.getString(R.string.LB_talrarix_t12_006_039) + totalAvailableBalance);

        View.OnClickListener onClickListener;
        String btnText;
        PaymentButtonState state;
        boolean is02Select = false;
        boolean is0DSelect = false;
        // These final copies exist because is0D and is02 are reassigned above and so cannot be
        // captured by a lambda.
        final boolean enable0D = is0D;
        final boolean enable02 = is02;
        // With no money the button becomes the recharge link calling goRecharge with the account
        // id, and the card section is hidden below.
        if (balanceNoMoney) {
            btnText = mContext.getString(R.string.LB_talrarix_t3_020);
            onClickListener = v -> onGoRechargeClick(item, v);
            state = PaymentButtonState.GORECHARGE;

        } else { //预付卡余额
            tv_debitcard_money.setText(mContext.getString(R.string.LB_talrarix_t12_147) + availableAmount);
            tv_debitcard_money_02.setText(mContext.getString(R.string.LB_talrarix_t12_147) + availableAmount02);
            btnText = "";
            // When prepaid card is the chosen code, the stored card type picks which sub-card is
            // selected and stores its payment code; for 0E the under-limit flag is taken from the
            // 0E card, and with no card type it is false.
            if (PaymentTypes.isPrepaidCard(paySelectModel.getPaymentCode())) {
                state = PaymentButtonState.CHECKED;
                if (CodeTypes.isCode0D(paySelectModel.getCardType())) {
                    is0DSelect = true;
                    paySelectModel.setEcardPaymentCode(paymentCode0D);
                } else if (CodeTypes.isCode0E(paySelectModel.getCardType())) {
                    is02Select = true;
                    isCheckLimit0D = isCheckLimit02;
                    paySelectModel.setEcardPaymentCode(paymentCode0E);
                } else {
                    isCheckLimit0D = false;
                }
                // setCheckedModel draws CHECKED, which reports setPayChecked(false), so the
                // following call must come after it to leave the listener with the under-limit
                // value.
                setCheckedModel(item, btn_goRecharge);
                listener.setPayChecked(isCheckLimit0D);
            } else {
                // When prepaid is not chosen, the button is a normal radio if 0D has money and
                // disabled otherwise, based on the 0D balance only.
                state = is0D ? PaymentButtonState.NORMAL : PaymentButtonState.DISENABLE;
            }
            // A button tap selects a prepaid card, preferring 0D when both cards have money.
            onClickListener = v -> onEcardSelected(item, enable0D, enable02, v);
        }
        int rechargeLayoutVisibility = balanceNoMoney ? View.GONE : View.VISIBLE;
        btn_goRecharge.setText(btnText);
        btn_goRecharge.setOnClickListener(onClickListener);
        rl_debitcard.setVisibility(rechargeLayoutVisibility);
        //根据条件设置item选中
        setSelectionState(rl_debitcard_item, tv_debitcard_title, tv_debitcard_money, is0D, is0DSelect);
        setSelectionState(rl_debitcard_item_02, tv_debitcard_title_02, tv_debitcard_money_02, is02, is02Select);
        rl_allcard.setEnabled(is0D);
        // CHECKED was already drawn by setCheckedModel; drawing it again would call
        // setPayChecked(false) and override the under-limit value just reported.
        if (PaymentButtonState.CHECKED != state) {
            setButtonState(btn_goRecharge, state);
        }
        //根据选中的卡类型(0D or 0E)更新选中状态
        updateSelectedCards(is0DSelect ? "0D" : is02Select ? "0E" : "", rl_debitcard_item, rl_debitcard_item_02, tv_debitcard_money, tv_debitcard_money_02, card_0D_unselected, card_02_unselected);
        //0D卡点击事件
        rl_debitcard_item.setOnClickListener(v -> selectDebitCard(item, v));
        //0E卡点击事件
        rl_debitcard_item_02.setOnClickListener(v -> selectECard(item, v));
        // The whole-card tap uses the enable flags: 0D when it has money, else 0E, and nothing
        // when neither has money.
        rl_allcard.setOnClickListener(v -> selectCardTypeClick(item, enable0D, enable02, v));
    }

    /**
     * 选中0D卡
     */
    private void selectDebitCard(PaymentModel item, View v) {
        selectPrepaidCard(item, true, false);
    }

    /***
     * 选中0E卡
     */

    private void selectECard(PaymentModel item, View v) {
        selectPrepaidCard(item, false, true);
    }


    // 卡类型点击事件
    private void selectCardTypeClick(PaymentModel item, boolean is0D, boolean is02, View v) {
        selectPrepaidCard(item, is0D, is02);
    }

    private void selectPayment(String paymentCode, String paymentId, PaymentModel item) {
        // Code and id are written first; card fields are then cleared unless the new code is
        // prepaid, and periods unless it is credit. Choosing CREDIT, for example, clears card type
        // but keeps periods.
        paySelectModel.setPaymentCode(paymentCode);
        paySelectModel.setPAY_ID(paymentId);
        if (!PaymentTypes.isPrepaidCard(paymentCode)) {
            paySelectModel.setCardType("");
            paySelectModel.setEcardPaymentCode("");
        }
        if (!PaymentTypes.isCredit(paymentCode)) {
            paySelectModel.setPeriods("");
        }
        // Marks the new item and unmarks the previous selectedModel; selectedModel itself changes
        // only when the rebind calls setCheckedModel.
        item.PAY_CHOOSE_FLAG = "Y";
        if (selectedModel != null) {
            selectedModel.PAY_CHOOSE_FLAG = "N";
        }
        // Rebinds every row so each one redraws from the new PaySelectModel.
        notifyDataSetChanged();
    }

    /**
     * 修改储值卡的卡类型为0D或0E
     */
    private void selectPrepaidCard(PaymentModel paymentModel, boolean is0D, boolean is02) {
        // Neither flag set means no card can be chosen, so the tap is ignored.
        if (!is0D && !is02) return;
        // 卡类型变化时更新并重新选择储值卡支付
        final String paymentCodeNew = is0D ? "0D" : "0E";
        // Only a change of card type reselects: with "0D" stored, a 0E tap stores "0E" and calls
        // selectPayment, and a second 0E tap does nothing. 0D wins when both flags are true.
        if (!TextHelper.contentEquals3(paymentCodeNew, paySelectModel.getCardType())) {
            if (is0D) {
                paySelectModel.setCardType("0D");
            } else {
                paySelectModel.setCardType("0E");
            }
            // 重新选择一遍
            selectPayment("PREPAIDCARD", "QPAY", paymentModel);
        }
    }

    // 设置字体及其TextView的显示
    private void setTextStyle(TextView textView, int drawableId, boolean enabled) {
        if (enabled) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_test_1));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_test));
        }
        // Zeros for the other sides remove any right-side drawable the view had, leaving only the
        // left logo.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    // 设置标题及其子标题的颜色
    private void setTitleColors(TextView textView1, TextView textView2, boolean enabled) {
        // Enabled gives the title one color and the amount green; disabled uses c_black_test for
        // both.
        if (enabled) {
            textView1.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_test_1));
            textView2.setTextColor(ContextCompat.getColor(mContext, R.color.c_green_2));
        } else {
            textView1.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_test));
            textView2.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_test));
        }
    }

    // 设置按钮状态
    private void setButtonState(TextView textView, PaymentButtonState state) {
        // Each state puts its icon on the right side of the text and removes the other drawables;
        // the radio states clear the text, while OPEN, GORECHARGE, SHOW and HIDE show a label.
        if (PaymentButtonState.NORMAL == state) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_radio_unselected_blue, 0);
            textView.setText("");
        } else if (PaymentButtonState.DISENABLE == state) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_radio_disabled, 0);
            textView.setText("");
        } else if (PaymentButtonState.CHECKED == state) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_radio_selected_enable, 0);
            textView.setText("");
            // CHECKED always tells the listener setPayChecked(false); callers that need a
            // different value call setPayChecked again afterwards.
            listener.setPayChecked(false);
        } else if (PaymentButtonState.OPEN == state) {
            textView.setText(mContext.getString(R.string.LB_talrarix_t12_046_1));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_next, 0);
        } else if (PaymentButtonState.GORECHARGE == state) {
            textView.setText(mContext.getString(R.string.LB_talrarix_t3_020));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_next, 0);
        } else if (PaymentButtonState.SHOW == state) {
            textView.setText(mContext.getString(R.string.LB_talrarix_t12_080));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_arrow_up, 0);
        } else if (PaymentButtonState.HIDE == state) {
            textView.setText(mContext.getString(R.string.LB_talrarix_028));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_arrow_down, 0);
        }
    }

    private void setSelectionState(View card0D, TextView textView1, TextView textView2, boolean is0D, boolean is0DSelect) {
        // A selected card only gets setSelected(true) and keeps its enabled state; an unselected
        // card is enabled from the balance flag. The is0D parameter carries the 0E flag when
        // called for the 0E card.
        if (is0DSelect) {
            card0D.setSelected(true);
            textView1.setSelected(true);
            textView2.setSelected(true);
        } else {
            card0D.setEnabled(is0D);
            textView1.setEnabled(is0D);
            textView2.setEnabled(is0D);
        }
    }

    private void setCheckedModel(PaymentModel modelNow, TextView cardTitle) {
        // The only assignment of selectedModel; a null view records the model without touching any
        // button.
        selectedModel = modelNow;
        if (cardTitle != null) { // 当前支付方式
            setButtonState(cardTitle, PaymentButtonState.CHECKED);
        }
    }


    enum PaymentButtonState {
        // 选择按钮普通、不能点击、点击
        NORMAL,
        DISENABLE,
        CHECKED,
        OPEN,
        GORECHARGE, // 充值
        // 展开、收起钱包支付方式
        SHOW,
        HIDE
    }

    public PaySelectModel getSelectModel() {
        // Returns the live shared instance, so callers see later changes and their own writes
        // affect the next binding.
        return paySelectModel;
    }

    private void bindPayStatus(TextView view, PaymentModel item) {
        // An unusable method (PAY_FLAG "N") is disabled even if flagged chosen; otherwise "Y"
        // draws it checked and makes it selectedModel, and anything else is a plain radio.
        final String payChooseFlag = StringUtils2.toSafeString(item.PAY_CHOOSE_FLAG);
        if ("N".equals(StringUtils2.toSafeString(item.PAY_FLAG))) {
            setButtonState(view, PaymentButtonState.DISENABLE);
        } else if ("Y".equals(payChooseFlag)) {
            setCheckedModel(item, view);
        } else {
            setButtonState(view, PaymentButtonState.NORMAL);
        }
    }

    private void updateSelectedCards(String cardType,
                                     RelativeLayout rl_debitcard_item,
                                     RelativeLayout rl_debitcard_item_02,
                                     TextView tv_debitcard_money,
                                     TextView tv_debitcard_money_02,
                                     ImageView card_0D_unselected,
                                     ImageView card_02_unselected) {
        // 选中的卡类型
        boolean is0DSelected = CodeTypes.isCode0D(cardType);
        // Both flags are false for an empty type; the images named card_0D_unselected and
        // card_02_unselected are VISIBLE only for the selected card and GONE otherwise.
        boolean is0ESelected = CodeTypes.isCode0E(cardType);
        boolean doNotContain0DCard = !is0DSelected;
        boolean doNotContain0ECard = !is0ESelected;
        rl_debitcard_item.setSelected(is0DSelected);
        rl_debitcard_item_02.setSelected(is0ESelected);

        tv_debitcard_money.setSelected(is0DSelected);
        tv_debitcard_money_02.setSelected(is0ESelected);

        card_0D_unselected.setVisibility(doNotContain0DCard ? View.GONE : View.VISIBLE);
        card_02_unselected.setVisibility(doNotContain0ECard ? View.GONE : View.VISIBLE);
    }

    private void onItemClick(PaymentModel item, BaseViewHolder helper, View parent) {
        // The guards run in order and each returns before the listener hears anything; an unusable
        // method is refused first.
        if ("N".equals(StringUtils2.toSafeString(item.PAY_FLAG))) {
            return;
        }

        // Tapping the method that is already current does nothing.
        if (isSamePayment(item, selectedModel)) {
            return;
        }

        // A row whose isSelectWalletPay is true is ignored while ifOpenWallet is not "1".
        if (!TextHelper.contentEquals3(item.ifOpenWallet, "1")) {
            if (item.isSelectWalletPay()) {
                return;
            }

        }

        // Only balance rows (type 1) check isBalanceNoMoney.
        if (helper.getItemViewType() == 1) {
            if (item.isBalanceNoMoney()) {
                return;
            }
        }

        if (PaymentTypes.isBindCard(StringUtils2.toSafeString(item.paymentCode))) {
            // A bind-card tap is refused when the shown card's limit was below the order at bind
            // time; with no card shown the tap goes through.
            if (selectedBank != null && !selectedBank.isBankCanSelectedPay()) {
                return;
            }
        }
        // The listener hears the PAY_ID before processSelection rebinds the list.
        listener.onPaymentIdSelected(item.PAY_ID);
        processSelection(item);
    }

    private boolean isSamePayment(PaymentModel modelNew, PaymentModel modelOld) {
        // Both PAY_ID and paymentCode must match, so methods that share a PAY_ID but differ in
        // code count as different; with no previous model the result is false.
        return modelOld != null &&
                TextHelper.contentEquals3(modelOld.PAY_ID, modelNew.PAY_ID) &&
                TextHelper.contentEquals3(modelOld.paymentCode, modelNew.paymentCode);
    }


    /**
     * 处理选择其它支付方式
     */
    private void processSelection(PaymentModel item) {
        // Id and code are written first; if a previous choice exists and this row's
        // isSelectWalletPay is true, both are restored, so such a row does not replace an existing
        // choice.
        paySelectModel.setPAY_ID(item.PAY_ID);
        item.PAY_CHOOSE_FLAG = "Y";
        paySelectModel.setPaymentCode(item.paymentCode);
        if (selectedModel != null) {
            if (item.isSelectWalletPay()) {
                paySelectModel.setPAY_ID(selectedModel.PAY_ID);
                paySelectModel.setPaymentCode(selectedModel.paymentCode);
            } else {
                // Otherwise the previous row is unmarked, and its card or period fields are
                // cleared depending on its code.
                selectedModel.PAY_CHOOSE_FLAG = "N";
                //不是储值卡产品的初始化储值卡字段
                if (!PaymentTypes.isPrepaidCard(selectedModel.paymentCode)) {
                    paySelectModel.setCardType("");
                    paySelectModel.setEcardPaymentCode("");
                }
                if (!PaymentTypes.isCredit(selectedModel.paymentCode)) {
                    paySelectModel.setPeriods("");
                }
            }
        }
        //更新ui
        if (item.isSelectWalletPay()) {
            // Wallet rows rebind through toggleWalletShow, which also flips the expand flag; other
            // rows only redraw.
            toggleWalletShow(getData(), item);
        } else {
            notifyDataSetChanged();
        }
    }

    public void updateData(String limit, List<PaymentModel> data) {
        // Stored before replaceData so rows that parse amountLimit see the new value; data must be
        // non-null because its size is read.
        amountLimit = limit;
        // 判断上次支付是否选中
        for (int i = 0; i < data.size(); i++) {
            PaymentModel item = data.get(i);
            // Only the first item with IS_LASTPAY "1" is preselected, and the loop stops there;
            // with none, PaySelectModel keeps whatever it held.
            if ("1".equals(item.IS_LASTPAY)) {
                paySelectModel.setPAY_ID(item.PAY_ID);
                paySelectModel.setPaymentCode(item.paymentCode);
                item.PAY_CHOOSE_FLAG = "Y";
                break;
            }
        }
        // The rebind that follows calls setCheckedModel for the preselected row, which makes it
        // selectedModel.
        replaceData(data);
    }

    public void setSelectedBank(WalletBankModel item) {
        // bindBankCardItem then shows this card instead of the first one, and the rebind re-checks
        // its limit against the order.
        selectedBank = item;
        notifyDataSetChanged();
    }

    /**
     * Host-side callbacks; the adapter opens no pages or recharge flows itself.
     */
    public interface PaymentActionListener {

        void onPaymentIdSelected(String paymentId);

        /**
         * Receives the whole balance row model when its recharge button is tapped.
         */
        void onRecharge(PaymentModel item);

        /**
         * The map always has an "openType" of "openWallet" or "openCreditPay"; the credit variant
         * adds accountId and ifOpenCreditPay.
         */
        void openPayPage(Map<String, Object> params);

        /**
         * Called during binding with the row's under-limit state, and with false each time a
         * button is drawn CHECKED.
         */
        void setPayChecked(boolean checked);

        /**
         * Receives the e-card row's accountId when that row has no money.
         */
        void goRecharge(String accountId);

        /**
         * Receives the whole bound card list when the bank area is tapped.
         */
        void openBankCards(List<WalletBankModel> bindCardList);

    }

    private void onRechargeClick(PaymentModel item, View v) {
        listener.onRecharge(item);
    }

    private void onBankCardClick(List<WalletBankModel> bindCardList, View v) {
        listener.openBankCards(bindCardList);
    }

    /**
     * 去充值
     */
    private void onGoRechargeClick(PaymentModel item, View v) {
        listener.goRecharge(item.accountId);
    }

    /**
     * 电子卡选中
     */
    private void onEcardSelected(PaymentModel item, boolean is0D, boolean is02, View v) {
        // Behaves the same as the whole-card tap, using the enable flags captured at bind time.
        selectPrepaidCard(item, is0D, is02);
    }
}
