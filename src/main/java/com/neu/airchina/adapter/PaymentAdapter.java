/*
 * Renders a two-level payment chooser: top-level payment methods, and under the wallet row a set
 * of installment cells, with the user's choice kept in a shared parameter map that callers read
 * when paying. renderItem binds each row by its view type. Click listeners created while binding
 * update the selection fields, the map and the expand/collapse state, and report pay-button states
 * such as "isPayNow,isClick" or "isPayGroup,isClick" to the listener. The wallet row ("QPAY")
 * arranges its child rows for balance, bound card and credit pay in the order the server list
 * gives, and picks a default sub-method when none is stored yet. updateOrderAmount must set a
 * decimal amount before wallet sub-rows or installment cells are bound, because those paths parse
 * orderAmount with BigDecimal.
 */
package com.neu.airchina.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.neu.airchina.common.EmptyUtil;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ViewUtils;
import com.neu.airchina.common.span.SpanTextBuilder;
import com.neu.talrarix.model.brvah.BindCardListBean;
import com.neu.talrarix.model.brvah.PaymentLevelOne;
import com.neu.talrarix.model.brvah.PaymentLevelTwo;
import com.neu.airchina.pay.PaymentBankActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of TYPE_PAYMENT are cast to PaymentLevelOne and rows of TYPE_PERIOD_GROUP to
 * PaymentLevelTwo in renderItem, so each item's type must match its class.
 */
public class PaymentAdapter extends BaseMultiItemQuickAdapter {
    public static final int TYPE_PAYMENT = 0;//支付方式的item
    public static final int TYPE_PERIOD_GROUP = 1;//分期支付的item
    private Activity activity;
    /**
     * Stays null until a row flagged "Y" is bound or a row is clicked. Its selectPosition is the
     * adapter position later used to collapse it and to ignore repeat clicks on it.
     */
    private PaymentLevelOne selectPayment = null;//选中的支付方式
    /**
     * Set by the first installment cell bound while no "periods" value is stored, then replaced by
     * clicks. Its selectPosition is used to refresh the previously checked cell.
     */
    private PaymentLevelTwo selectPeriod = null;//选中的分期方式
    /**
     * One map instance is returned by both getters, so callers see every later change. Keys
     * written here are PAY_ID, accountId, paymentCode (BALANCE, BINDCARD or CREDIT),
     * balanceAvailableAmount, isContentGroupPay, bindCardId, bankCode and periods.
     */
    private Map<String, Object> paymentParams = new HashMap<>();//存储支付必要的参数
    private PaymentSelectListener paymentSelectListener;//支付状态改变的监听器
    /**
     * Kept as a decimal string and parsed with BigDecimal on many bind paths. It stays null until
     * updateOrderAmount is called.
     */
    private String orderAmount;//订单金额
    /**
     * Survives rebinding, so expanding or collapsing the wallet row keeps the card the user picked
     * instead of falling back to the first bound card.
     */
    private BindCardListBean selectBindcard;//选中的绑定的银行卡

    /**
     * Maps each view type to its layout. The listener is called without null checks on many paths,
     * so it has to be non-null.
     */
    public PaymentAdapter(Activity mContext, List<MultiItemEntity> data, PaymentSelectListener paymentSelectListener) {
        super(data);
        this.activity = mContext;
        this.paymentSelectListener = paymentSelectListener;
        addItemType(TYPE_PAYMENT, R.layout.item_payment_type);
        addItemType(TYPE_PERIOD_GROUP, R.layout.item_pay_group);//分期
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The base adapter calls convert for every bound row. renderItem chooses its branch from
        // the holder's view type, not from the item's class.
        renderItem(helper, (MultiItemEntity) item);
    }

    //记录选中的银行卡，并收起对应的支付item
    public void setSelectedBindCard(BindCardListBean cardListBean, int position) {
        // The card's bindId and bankCode only reach paymentParams the next time the wallet row
        // binds and reads selectBindcard.
        this.selectBindcard = cardListBean;
        // Collapsing the given row hides any installment cells opened under it. Position is
        // expected to be the wallet row's adapter position.
        collapse(position);
    }

    //选中的支付方式及支付必要的参数
    public Map<String, Object> getSelectedPayInfo() {
        // The live map is returned, not a copy. It is the same object that getPaymentParams
        // returns.
        return paymentParams;
    }

    //更新订单金额，重新选择支付方式
    public void updateOrderAmount(String orderAmount, List<MultiItemEntity> data) {
        // Every later bind that parses the amount depends on this value. Example: "800.00" makes
        // an available balance of 300 a group payment.
        this.orderAmount = orderAmount;
        // Clearing the old selection lets the bind-time default in renderItem pick a "Y" row again
        // and report "isPayNow,isClick". Other map entries such as paymentCode and periods keep
        // their earlier values.
        selectPayment = null;
        //重新选中最后一次使用的支付方式
        for (int i = 0; i < data.size(); i++) {
            // Each element is cast to PaymentLevelOne, so the list passed here must hold only
            // top-level payment items.
            PaymentLevelOne paymentLevelOne = (PaymentLevelOne) data.get(i);
            String lastPay = paymentLevelOne.IS_LASTPAY;
            // Only the first item with IS_LASTPAY "1" is marked chosen and has its PAY_ID stored.
            // The loop stops there, and other items keep their current PAY_CHOOSE_FLAG.
            if ("1".equals(lastPay)) {
                paymentParams.put("PAY_ID", paymentLevelOne.PAY_ID);
                paymentLevelOne.PAY_CHOOSE_FLAG = "Y";
                break;
            }
        }
        // Replaces the adapter's data, so the rows bind again against the new amount and the new
        // flags.
        this.replaceData(data);
    }

    public Map<String, Object> getPaymentParams() {
        return paymentParams;
    }

    /**
     * Runs on every bind, including rebinds after expand, collapse and notifyItemChanged. That is
     * why each branch sets visibility, colors and listeners in both directions: a reused holder
     * would otherwise keep another row's state.
     */
    protected void renderItem(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_PAYMENT://支付item
                final PaymentLevelOne paymentLevelOne = (PaymentLevelOne) item;
                // asString normalizes the id so the string comparisons below work on one form.
                final String PAY_ID = StringUtil.asString(paymentLevelOne.PAY_ID);
                final TextView tvMoneyOut = helper.getView(R.id.tv_money_out);
                // PAY_FLAG "N" marks an unavailable method. It shows the money-out text here, and
                // the row click returns early for it.
                if ("N".equals(StringUtil.asString(paymentLevelOne.PAY_FLAG))) {//不可用
                    tvMoneyOut.setText(activity.getString(R.string.string_money_out));
                } else {//可用
                    tvMoneyOut.setText("");
                }

                final TextView tvPayType = helper.getView(R.id.tv_pay_type);
                StringBuilder builder = new StringBuilder();
                builder.append(StringUtil.asString(paymentLevelOne.PAY_TYPE));
                // With no comment, the plain PAY_TYPE text is shown without spans.
                CharSequence payCommentStr = builder.toString();
                //如果有支付方式说明
                if (!"".equals(StringUtil.asString(paymentLevelOne.PAY_COMMENT))) {
                    // For PAY_TYPE "A" and comment "B" the text becomes "A  {B}". The span builder
                    // is told "{}" are markers, so the braced part gets markColor and the rest
                    // textColor.
                    String commentStr = "  {" + paymentLevelOne.PAY_COMMENT + "}";
                    payCommentStr = SpanTextBuilder.of(builder.append(commentStr).toString())
                            .markers("{}")
                            .markColor(0xffe6454a)
                            .textColor(0xff666666)
                            .build();
                }
                tvPayType.setText(payCommentStr);

                final String walletFlag = StringUtil.asString(paymentLevelOne.ifOpenWallet);
                //开通钱包按钮，默认隐藏
                final View tvOpenWallet = helper.getView(R.id.tv_open_wallet);
                // Hidden on every bind and shown again only for an unopened wallet, so a reused
                // holder does not keep the button.
                tvOpenWallet.setVisibility(View.GONE);

                // Picks the left icon by PAY_ID. Only CYBS also gets a right-hand icon, and
                // ifOpenWallet is consulted only for QPAY.
                if ("MPAY".equals(PAY_ID)) {
                    tvPayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_online_bank, 0, 0, 0);
                } else if ("CYBS".equals(PAY_ID)) {
                    tvPayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_visa, 0, R.drawable.ic_pay_visa_right, 0);
                } else if ("APAY".equals(PAY_ID)) {
                    tvPayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_zhifubao, 0, 0, 0);
                } else if ("XPAY".equals(PAY_ID)) {
                    tvPayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_weixin, 0, 0, 0);
                } else if ("QPAY".equals(PAY_ID)) {//钱包
                    //没开通钱包，钱包会变色，提醒开通
                    if (!"1".equals(walletFlag)) {
                        tvOpenWallet.setVisibility(View.VISIBLE);
                        tvOpenWallet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                Map<String, Object> openWalletParams = new HashMap<>();
                                openWalletParams.put("openType", "openWallet");
                                // The adapter does not open the wallet itself. It passes
                                // {"openType": "openWallet"} to the listener.
                                paymentSelectListener.onPaymentActionRequested(openWalletParams);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        // Grays the label and icon so the unopened wallet looks unavailable. The
                        // row click also refuses it later.
                        tvPayType.setTextColor(activity.getResources().getColor(R.color.common_hint_gray));
                        tvPayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_wallet_gray, 0, 0, 0);
                        //重置开通钱包前的选择
                        helper.getView(R.id.rl_wallet_balance).setVisibility(View.GONE);
                        helper.getView(R.id.rl_wallet_bank).setVisibility(View.GONE);
                        helper.getView(R.id.rl_wallet_creditpay).setVisibility(View.GONE);
                    } else {
                        // Restores the black label, because the same holder may have been grayed
                        // by an unopened-wallet bind.
                        tvPayType.setTextColor(activity.getResources().getColor(R.color.black));
                        tvPayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_person_wallet, 0, 0, 0);
                    }
                }

                //选中状态的单选图标
                final ImageView ivPayType = helper.getView(R.id.iv_pay_type);
                // Read once per bind. The wallet sub-rows below use it to decide whether they are
                // visible.
                final String selectFlag = StringUtil.asString(paymentLevelOne.PAY_CHOOSE_FLAG);
                if ("Y".equals(selectFlag)) {//选中的支付方式
                    ivPayType.setImageResource(R.drawable.rbtn_blue_sel);
                    // Only the first "Y" row bound while selectPayment is null becomes the
                    // selection and triggers the state report. Later "Y" rows show the checked
                    // icon but are not recorded.
                    if (selectPayment == null) {
                        selectPayment = paymentLevelOne;
                        // Stores the position so the row click can detect a repeat click and
                        // collapse this row when another is chosen.
                        selectPayment.selectPosition = helper.getAdapterPosition();
                        paymentSelectListener.onPayStateChanged("isPayNow,isClick");
                    }
                } else {
                    ivPayType.setImageResource(R.drawable.rbtn_gray_nor);
                }

                //遍历每次布局的childview
                final LinearLayout llRoot = helper.getView(R.id.ll_root);
                // Only the wallet row fills its child rows; every other method hides them in the
                // else branch.
                if ("QPAY".equals(PAY_ID)) {//钱包分期显示样式
                    final String accountId = StringUtil.asString(paymentLevelOne.accountId);
                    // accountId is written on every bind of the wallet row, whether or not the
                    // wallet is selected.
                    paymentParams.put("accountId", accountId);
                    List<PaymentLevelOne.AirWalletInfosBean> airWalletInfos = paymentLevelOne.airWalletInfos;
                    final StringBuffer buffer = new StringBuffer();
                    if (airWalletInfos != null && airWalletInfos.size() >= 1) {
                        // Child 0 of llRoot is the header, so sub-method i sits at child i+1. Each
                        // branch swaps that child for its own layout when the ids differ,
                        // following the server's order.
                        for (int i = 0; i < airWalletInfos.size(); i++) {
                            final PaymentLevelOne.AirWalletInfosBean airWalletInfosBean = airWalletInfos.get(i);
                            String paymentCode = airWalletInfosBean.paymentCode;
                            if ("BALANCE".equals(paymentCode)) {//钱包余额
                                buffer.append("BALANCE");
                                final PaymentLevelOne.UserBalanceInfoBean userBalanceInfoBean = airWalletInfosBean.userBalanceInfo;
                                //该位置不是钱包余额的布局，替换为钱包余额布局
                                if (llRoot.getChildCount() >= airWalletInfos.size() + 1) {
                                    if (llRoot.getChildAt(i + 1).getId() != R.id.rl_wallet_balance) {
                                        // Removing and then inserting at the same index keeps the
                                        // other children in place. The inflated root must carry
                                        // the id checked above, or the swap repeats on every bind.
                                        llRoot.removeViewAt(i + 1);
                                        llRoot.addView(View.inflate(activity, R.layout.layout_wallet_balance, null), i + 1);
                                    }
                                }
                                //展示余额
                                if (userBalanceInfoBean != null) {
                                    final ImageView ivBalance = helper.getView(R.id.iv_wallet_balance);
                                    // Captures the stored sub-method before any default is
                                    // applied, so the balance default below depends on what was
                                    // stored when this entry is reached.
                                    String walletBalance = StringUtil.asString(paymentParams.get("paymentCode"));
                                    String balance = StringUtil.asString(userBalanceInfoBean.balance);
                                    String availableAmount = StringUtil.asString(userBalanceInfoBean.availableAmount);//可用资金
                                    // Stored for the caller on every bind where balance info
                                    // exists.
                                    paymentParams.put("balanceAvailableAmount", availableAmount);
                                    // availableAmount must be a decimal string, or BigDecimal's
                                    // constructor throws NumberFormatException.
                                    BigDecimal balanceAmount = new BigDecimal(availableAmount);
                                    //可用资金小于订单金额，商品是否可组合支付
                                    boolean isGroupPay = false;
                                    if (!EmptyUtil.isEmpty(orderAmount)) {
                                        BigDecimal orderBigAmount = new BigDecimal(orderAmount);
                                        // Group pay means a positive balance below the order
                                        // amount. Example: 300 against 500 gives true; 0 or 500
                                        // against 500 gives false.
                                        if (balanceAmount.compareTo(BigDecimal.ZERO) > 0 &&
                                                balanceAmount.compareTo(orderBigAmount) < 0) {
                                            isGroupPay = true;
                                        }
                                    }
                                    final TextView tvBalance = helper.getView(R.id.tv_wallet_balance);
                                    // The string template takes the available amount first and the
                                    // total balance second.
                                    String avalidTotalMoney = String.format(activity.getString(R.string.string_avalid_total_money), availableAmount, balance);
                                    if (isGroupPay) {
                                        tvBalance.setText(Html.fromHtml(String.format(activity.getString(R.string.string_balance_group),
                                                activity.getString(R.string.string_balance_wallet),
                                                activity.getString(R.string.string_group_pay), avalidTotalMoney)));
                                        // Written only in this branch. The else branch does not
                                        // remove it.
                                        paymentParams.put("isContentGroupPay", "1");
                                    } else {
                                        tvBalance.setText(Html.fromHtml(String.format(activity.getString(R.string.string_bs_black_gray),
                                                activity.getString(R.string.string_balance_wallet), avalidTotalMoney)));
                                    }
                                    //默认选中可用余额的支付方式
                                    if (EmptyUtil.isEmpty(walletBalance) && balanceAmount.compareTo(BigDecimal.ZERO) > 0) {
                                        paymentParams.put("paymentCode", "BALANCE");
                                    }
                                    if ("BALANCE".equals(StringUtil.asString(paymentParams.get("paymentCode")))) {
                                        ivBalance.setImageResource(R.drawable.rbtn_blue_sel);
                                        //可用资金不足时为组合支付
                                        if (isGroupPay && "QPAY".equals(StringUtil.asString(paymentParams.get("PAY_ID")))) {
                                            paymentSelectListener.onPayStateChanged("isPayGroup,isClick");
                                        } else {
                                            paymentSelectListener.onPayStateChanged("isPayNow,isClick");
                                        }
                                    } else {
                                        ivBalance.setImageResource(R.drawable.rbtn_gray_nor);
                                    }
                                    //可用资金为0，灰色，并不可选中
                                    if (balanceAmount.compareTo(BigDecimal.ZERO) <= 0) {
                                        tvBalance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_balance_gray, 0, 0, 0);
                                        tvBalance.setTextColor(activity.getResources().getColor(R.color.text_gray));
                                    } else {
                                        tvBalance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_wallet_balance, 0, 0, 0);
                                        //点击顶部余额的Item，触发支付选择
                                        tvBalance.setTextColor(activity.getResources().getColor(R.color.black));
                                        helper.getView(R.id.rl_wallet_balance).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                NBSActionInstrumentation.onClickEventEnter(view, this);
                                                //点击的时候再收起余额下面的支付方式
                                                if (!"BALANCE".equals(StringUtil.asString(paymentParams.get("paymentCode")))) {
                                                    paymentParams.put("paymentCode", "BALANCE");
                                                    ivBalance.setImageResource(R.drawable.rbtn_blue_sel);
                                                    collapse(helper.getAdapterPosition());
                                                    paymentSelectListener.onPayStateChanged("isPayNow,isClick");
                                                }
                                                NBSActionInstrumentation.onClickEventExit();
                                            }
                                        });
                                    }
                                    //钱包选中的时候才展示钱包余额布局的余额
                                    if ("Y".equals(selectFlag)) {
                                        // Sub-rows show only while the wallet is the chosen
                                        // method.
                                        helper.getView(R.id.rl_wallet_balance).setVisibility(View.VISIBLE);
                                    } else {
                                        helper.getView(R.id.rl_wallet_balance).setVisibility(View.GONE);
                                    }
                                } else {//没有钱包余额，钱包余额并不展示
                                    // Without balance info the row stays hidden, and no default or
                                    // state report happens for it.
                                    helper.getView(R.id.rl_wallet_balance).setVisibility(View.GONE);
                                }
                            }
                            //默认选中第一张绑定的银行卡
                            else if ("BINDCARD".equals(paymentCode)) {
                                buffer.append("BINDCARD");
                                final List<BindCardListBean> bindCardListBeans = airWalletInfosBean.bindCardList;
                                //该位置不是银行卡的布局，替换为银行卡布局
                                if (llRoot.getChildCount() >= airWalletInfos.size() + 1) {
                                    if (llRoot.getChildAt(i + 1).getId() != R.id.rl_wallet_bank) {
                                        llRoot.removeViewAt(i + 1);
                                        llRoot.addView(View.inflate(activity, R.layout.layout_wallet_bank, null), i + 1);
                                    }
                                }
                                // Looked up after any swap, so it finds the card row's icon at its
                                // current index.
                                final ImageView ivBank = helper.getView(R.id.iv_wallet_bank);
                                //记录用户上一次选择的银行卡，避免展开收起的时候，默认银行卡展示
                                if (selectBindcard == null && bindCardListBeans != null && bindCardListBeans.size() >= 1) {
                                    // Falls back to the first bound card only while nothing is
                                    // remembered. A card set through setSelectedBindCard wins over
                                    // this.
                                    selectBindcard = bindCardListBeans.get(0);
                                }

                                if (selectBindcard != null) {
                                    //没有选中支付方式时，默认选中银行卡
                                    if (EmptyUtil.isEmpty(StringUtil.asString(paymentParams.get("paymentCode")))) {
                                        paymentParams.put("paymentCode", "BINDCARD");
                                    }
                                    String walletBank = StringUtil.asString(paymentParams.get("paymentCode"));
                                    final View tvChangeBank = helper.getView(R.id.tv_change_bank);
                                    if ("BINDCARD".equals(walletBank)) {
                                        ivBank.setImageResource(R.drawable.rbtn_blue_sel);
                                        // The change-card link needs a card list to pick from.
                                        // Without one it keeps its earlier visibility.
                                        if (bindCardListBeans != null && bindCardListBeans.size() >= 1) {
                                            tvChangeBank.setVisibility(View.VISIBLE);
                                            final String accountIdNew = accountId;
                                            tvChangeBank.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    NBSActionInstrumentation.onClickEventEnter(view, this);
                                                    // Passes the account, the constant 1, this row's
                                                    // position, the amount and the current bindCardId,
                                                    // so the next screen can return a card for this row.
                                                    PaymentBankActivity.launch(activity, accountIdNew, 1, helper.getAdapterPosition(), orderAmount, StringUtil.asString(paymentParams.get("bindCardId")));
                                                    NBSActionInstrumentation.onClickEventExit();
                                                }
                                            });
                                        }
                                        //选择不同的银行卡，会根据支付方式单笔限额，设置钱包的提交按钮的状态
                                        if ("QPAY".equals(StringUtil.asString(paymentParams.get("PAY_ID")))) {
                                            // toNumberString normalizes the limit before parsing,
                                            // while the text shown later uses the raw value.
                                            String singleLimitAmount = StringUtil.toNumberString(selectBindcard.singleLimit);//用户的单笔限额
                                            if (new BigDecimal(singleLimitAmount).compareTo(new BigDecimal(orderAmount)) >= 0) {
                                                paymentSelectListener.onPayStateChanged("isPayNow,isClick");
                                            } else {
                                                paymentSelectListener.onPayStateChanged("isPayNow,notClick");
                                            }
                                        }
                                    } else {
                                        ivBank.setImageResource(R.drawable.rbtn_gray_nor);
                                        tvChangeBank.setVisibility(View.GONE);
                                    }

                                    //显示银行卡样式
                                    String cardNo = StringUtil.asString(selectBindcard.cardNo).replace("*", "");
                                    String paySource = selectBindcard.paymentCodeName;
                                    //记录选中的银行卡的值
                                    paymentParams.put("bindCardId", selectBindcard.bindId);
                                    paymentParams.put("bankCode", selectBindcard.bankCode);

                                    String type = StringUtil.asString(selectBindcard.cardType);
                                    // Card types other than CREDITCARD and DEBITCARD are shown as
                                    // they come.
                                    if ("CREDITCARD".equals(type)) {
                                        type = activity.getString(R.string.string_credit);
                                    } else if ("DEBITCARD".equals(type)) {
                                        type = activity.getString(R.string.string_bcard);
                                    }
                                    String limitAmount = StringUtil.toNumberString(selectBindcard.singleLimit);
                                    String limitAmountShow = StringUtil.asString(selectBindcard.singleLimit);
                                    // Both amounts are parsed here for the label and the click
                                    // listener. orderAmount must already be set, or this throws.
                                    final BigDecimal limitAmountB = new BigDecimal(limitAmount);
                                    final BigDecimal receivableAmountB = new BigDecimal(orderAmount);
                                    String limitAmountNew = String.format(activity.getString(R.string.string_limit_m), limitAmountShow);

                                    TextView tvBank = helper.getView(R.id.tv_wallet_bank);
                                    // A card whose limit covers the order is shown in black.
                                    // Otherwise it is gray with the over-limit suffix appended to
                                    // the limit text.
                                    if (limitAmountB.compareTo(receivableAmountB) >= 0) {
                                        tvBank.setTextColor(activity.getResources().getColor(R.color.black));
                                        tvBank.setText(Html.fromHtml(String.format(activity.getString(R.string.string_bs_black_gray), paySource + type + "（" + cardNo + "）", limitAmountNew)));
                                    } else {
                                        tvBank.setTextColor(activity.getResources().getColor(R.color.text_gray));
                                        tvBank.setText(Html.fromHtml(String.format(activity.getString(R.string.string_bs_black_gray), paySource + type + "（" + cardNo + "）", limitAmountNew + activity.getString(R.string.string_limit))));
                                    }
                                    //显示图标
                                    ImageView ivBankIcon = helper.getView(R.id.iv_bank_icon);
                                    // The bank icon is loaded from the card's URL into the icon
                                    // view of the current row.
                                    ImageLoader2.loadImage(StringUtil.asString(selectBindcard.url), ivBankIcon);
                                    //点击顶部绑卡的Item，触发支付方式的选择
                                    helper.getView(R.id.rl_wallet_bank).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            NBSActionInstrumentation.onClickEventEnter(view, this);
                                            //点击的时候再收起绑卡下面的支付方式
                                            if (!"BINDCARD".equals(StringUtil.asString(paymentParams.get("paymentCode")))) {
                                                paymentParams.put("paymentCode", "BINDCARD");
                                                ivBank.setImageResource(R.drawable.rbtn_blue_sel);
                                                collapse(helper.getAdapterPosition());
                                                if (limitAmountB.compareTo(receivableAmountB) >= 0) {
                                                    paymentSelectListener.onPayStateChanged("isPayNow,isClick");
                                                } else {
                                                    paymentSelectListener.onPayStateChanged("isPayNow,notClick");
                                                }
                                            }
                                            NBSActionInstrumentation.onClickEventExit();
                                        }
                                    });
                                    //钱包选中的时候才展示钱包绑卡
                                    if ("Y".equals(selectFlag)) {
                                        helper.getView(R.id.rl_wallet_bank).setVisibility(View.VISIBLE);
                                    } else {
                                        helper.getView(R.id.rl_wallet_bank).setVisibility(View.GONE);
                                    }
                                } else {//没有绑定银行卡，不展示
                                    // Without a remembered card the card row stays hidden and no
                                    // card data is written.
                                    helper.getView(R.id.rl_wallet_bank).setVisibility(View.GONE);
                                }
                            }
                            //航空信用付
                            else if ("CREDIT".equals(paymentCode)) {
                                buffer.append("CREDIT");
                                final PaymentLevelOne.CreditPayInfoBean creditPayInfoBean = airWalletInfosBean.creditPayInfo;
                                //该位置不是航空信用付的布局，替换为航空信用付布局
                                if (llRoot.getChildCount() >= airWalletInfos.size() + 1) {
                                    if (llRoot.getChildAt(i + 1).getId() != R.id.rl_wallet_creditpay) {
                                        llRoot.removeViewAt(i + 1);
                                        llRoot.addView(View.inflate(activity, R.layout.layout_wallet_creditpay, null), i + 1);
                                    }
                                }
                                //去开通
                                final TextView tvGoOpenActive = helper.getView(R.id.tv_go_open);
                                //航空信用付，默认不选中，有钱就默认选中
                                final ImageView ivCreditPay = helper.getView(R.id.iv_wallet_creditpay);
                                final TextView tvCredit = helper.getView(R.id.tv_wallet_creditpay);
                                if (creditPayInfoBean != null) {
                                    String ifOpenCreditPay = StringUtil.asString(paymentLevelOne.ifOpenCreditPay);
                                    // toAmountString normalizes the credit limit before BigDecimal
                                    // parses it. orderAmount must be set for the second parse.
                                    String creditAvailableAmount = StringUtil.toAmountString(creditPayInfoBean.creditAvailableAmount);
                                    BigDecimal creditAmountB = new BigDecimal(creditAvailableAmount);
                                    BigDecimal orderAmountB = new BigDecimal(orderAmount);
                                    //没选任何支付方式，航空信用付的可用额度大于支付订单，默认选中
                                    if (EmptyUtil.isEmpty(StringUtil.asString(paymentParams.get("paymentCode")))) {
                                        if (creditAmountB.compareTo(orderAmountB) >= 0) {
                                            paymentParams.put("paymentCode", "CREDIT");
                                        }
                                    }
                                    if ("CREDIT".equals(StringUtil.asString(paymentParams.get("paymentCode")))) {
                                        ivCreditPay.setImageResource(R.drawable.rbtn_blue_sel);
                                        //选中航空信用付时，提交按钮可点击
                                        if ("QPAY".equals(StringUtil.asString(paymentParams.get("PAY_ID")))) {
                                            paymentSelectListener.onPayStateChanged("isPayNow,isClick");
                                        }
                                    } else {
                                        ivCreditPay.setImageResource(R.drawable.rbtn_gray_nor);
                                    }
                                    //没有开通航空信用付，显示去开通
                                    if (!"1".equals(ifOpenCreditPay)) {
                                        //显示开通按钮
                                        tvGoOpenActive.setVisibility(View.VISIBLE);
                                        final String accountIdNew = accountId;
                                        final PaymentLevelOne paymentLevelOneNew = paymentLevelOne;
                                        tvGoOpenActive.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                NBSActionInstrumentation.onClickEventEnter(view, this);
                                                Map<String, Object> openCreditPayParams = new HashMap<>();
                                                openCreditPayParams.put("openType", "openCreditPay");
                                                openCreditPayParams.put("accountId", accountIdNew);
                                                openCreditPayParams.put("ifOpenCreditPay", StringUtil.asString(paymentLevelOneNew.ifOpenCreditPay));
                                                paymentSelectListener.onPaymentActionRequested(openCreditPayParams);
                                                NBSActionInstrumentation.onClickEventExit();
                                            }
                                        });
                                        tvCredit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_credit_pay_gray, 0, 0, 0);
                                        tvCredit.setText(Html.fromHtml(String.format(activity.getString(R.string.string_big), activity.getString(R.string.string_air_creditpay))));
                                    } else {//开通了航空信用付
                                        tvGoOpenActive.setVisibility(View.GONE);
                                        //额度大于占用额度，就是可以用
                                        if (creditAmountB.compareTo(orderAmountB) >= 0) {
                                            tvCredit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_credit_pay, 0, 0, 0);
                                            // Orders below 12 show the small-order note instead of
                                            // the limit. Example: an order of 11.50 shows the
                                            // note, and 12 shows the limit. This is the same
                                            // threshold that enables the installment cells.
                                            if (orderAmountB.compareTo(BigDecimal.valueOf(12)) < 0) {
                                                tvCredit.setText(Html.fromHtml(String.format(activity.getString(R.string.string_bs_black_gray),
                                                        activity.getString(R.string.string_air_creditpay), activity.getString(R.string.string_orderamount_less))));
                                            } else {
                                                tvCredit.setText(Html.fromHtml(String.format(activity.getString(R.string.string_bs_black_gray),
                                                        activity.getString(R.string.string_air_creditpay), activity.getString(R.string.string_avalid_limit) + creditAvailableAmount)));
                                            }
                                            tvCredit.setTextColor(activity.getResources().getColor(R.color.black));
                                            //点击顶部航空信用付的Item，触发支付方式的选择
                                            final PaymentLevelOne paymentLevelOneNew = paymentLevelOne;
                                            helper.getView(R.id.rl_wallet_creditpay).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    NBSActionInstrumentation.onClickEventEnter(view, this);
                                                    //选中航空信用付，展开分期方式
                                                    if (!"CREDIT".equals(StringUtil.asString(paymentParams.get("paymentCode")))) {
                                                        paymentParams.put("paymentCode", "CREDIT");
                                                        ivCreditPay.setImageResource(R.drawable.rbtn_blue_sel);
                                                        // expand is called only while the row is collapsed.
                                                        if(!paymentLevelOneNew.isExpanded()){
                                                            expand(helper.getAdapterPosition());
                                                        }
                                                        paymentSelectListener.onPayStateChanged("isPayNow,isClick");
                                                    }
                                                    NBSActionInstrumentation.onClickEventExit();
                                                }
                                            });
                                        } else {
                                            tvCredit.setText(Html.fromHtml(String.format(activity.getString(R.string.string_bs_black_gray),
                                                    activity.getString(R.string.string_air_creditpay), activity.getString(R.string.string_avalid_limit) + creditAvailableAmount + activity.getString(R.string.string_limit))));
                                            tvCredit.setTextColor(activity.getResources().getColor(R.color.text_gray));
                                            tvCredit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_credit_pay_gray, 0, 0, 0);
                                        }
                                    }
                                    //钱包选中的时候才展示航空信用付
                                    if ("Y".equals(selectFlag)) {
                                        helper.getView(R.id.rl_wallet_creditpay).setVisibility(View.VISIBLE);
                                    } else {//钱包未选中，不展示
                                        helper.getView(R.id.rl_wallet_creditpay).setVisibility(View.GONE);
                                    }
                                } else {//没有航空信用付，就需要显示去开通
                                    // With no credit info at all, the row is treated like an
                                    // unopened account: it shows the open link with the same
                                    // payload.
                                    tvGoOpenActive.setVisibility(View.VISIBLE);
                                    final String accountIdNew = accountId;
                                    final PaymentLevelOne paymentLevelOneNew = paymentLevelOne;
                                    tvGoOpenActive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            NBSActionInstrumentation.onClickEventEnter(view, this);
                                            Map<String, Object> openCreditPayParams = new HashMap<>();
                                            openCreditPayParams.put("openType", "openCreditPay");
                                            openCreditPayParams.put("accountId", accountIdNew);
                                            openCreditPayParams.put("ifOpenCreditPay", StringUtil.asString(paymentLevelOneNew.ifOpenCreditPay));
                                            paymentSelectListener.onPaymentActionRequested(openCreditPayParams);
                                            NBSActionInstrumentation.onClickEventExit();
                                        }
                                    });
                                    tvCredit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_credit_pay_gray, 0, 0, 0);
                                    tvCredit.setText(Html.fromHtml(String.format(activity.getString(R.string.string_big), activity.getString(R.string.string_air_creditpay))));
                                    //钱包选中的时候才展示航空信用付
                                    if ("Y".equals(selectFlag)) {
                                        helper.getView(R.id.rl_wallet_creditpay).setVisibility(View.VISIBLE);
                                    } else {//钱包未选中，不展示
                                        helper.getView(R.id.rl_wallet_creditpay).setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    //没有的支付布局，全部隐藏
                    //子布局数量大于需要显示的数量，全部隐藏掉剩下的布局
                    if (airWalletInfos != null) {
                        // Hides children past the ones used. Example: with two wallet entries and
                        // five children, children 3 and 4 are hidden.
                        for (int i = airWalletInfos.size() + 1; i < llRoot.getChildCount(); i++) {
                            View view = llRoot.getChildAt(i);
                            view.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //没有的支付布局，全部隐藏
                    //子布局数量大于需要显示的数量，全部隐藏掉剩下的布局
                    for (int i = 1; i < llRoot.getChildCount(); i++) {
                        View view = llRoot.getChildAt(i);
                        view.setVisibility(View.GONE);
                    }
                }

                // Each bind replaces the row's listener, so it always captures the current item
                // and holder.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        final String clickedPayId = paymentLevelOne.PAY_ID;
                        // Records an analytics event on every click, before the availability
                        // checks run.
                        TCAgent.onEvent(activity, "204038", "选择支付方式");
                        //不可用支付方式，跳过
                        if ("N".equals(StringUtil.asString(paymentLevelOne.PAY_FLAG))) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        //当前选中的支付方式点击无效
                        if (selectPayment != null && selectPayment.selectPosition == helper.getAdapterPosition()) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        //钱包没有开通，不可用
                        if (!"1".equals(walletFlag) && "QPAY".equals(PAY_ID)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        // The new PAY_ID is stored before the old selection is cleared.
                        // paymentCode and periods keep their values across method changes.
                        paymentParams.put("PAY_ID", clickedPayId);
                        //所有可用支付方式能选中高亮，需要标明状态
                        paymentLevelOne.PAY_CHOOSE_FLAG = "Y";
                        //判断默认是否展开分期支付，有分期情况再展开
                        final boolean isExpand = "QPAY".equals(clickedPayId) && "CREDIT".equals(StringUtil.asString(paymentParams.get("paymentCode")));
                        //有选中的支付方式，置为未选中
                        if (selectPayment != null) {
                            // The old row is unflagged and collapsed at the position recorded when
                            // it was selected.
                            selectPayment.PAY_CHOOSE_FLAG = "N";
                            int untselectedPayPosition = selectPayment.selectPosition;
                            collapse(untselectedPayPosition);
                        }
                        int currentSelectedPosition = helper.getAdapterPosition();
                        // The clicked row is also collapsed when it should not expand, so no
                        // installment cells stay open under it.
                        if (isExpand) {
                            expand(currentSelectedPosition);
                        } else {
                            collapse(currentSelectedPosition);
                        }
                        selectPayment = paymentLevelOne;
                        // Records the position so later clicks on this row are ignored and the
                        // next choice can collapse it.
                        selectPayment.selectPosition = helper.getAdapterPosition();
                        paymentSelectListener.onPayStateChanged("isPayNow,isClick");
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                break;
            case TYPE_PERIOD_GROUP://分期item
                int position = helper.getAdapterPosition();
                // Cells are selectable only when the order is at least 12. Example: 12 gives true
                // and 11.99 false. orderAmount must be set, or the parse throws.
                final boolean isLargeAmount = new BigDecimal(orderAmount).compareTo(BigDecimal.valueOf(12)) >= 0;
                final PaymentLevelTwo paymentLevelTwo = (PaymentLevelTwo) item;
                String feeRadio = paymentLevelTwo.feeRadio;//费率

                View view = helper.getView(R.id.rl_root);
                TextView tvItemType = helper.getView(R.id.tv_item_type);
                TextView tvCreditpayType = helper.getView(R.id.tv_creditpay_type);

                //一次性支付作为分期选中的默认值
                if (EmptyUtil.isEmpty(StringUtil.asString(paymentParams.get("periods")))) {
                    paymentParams.put("periods", paymentLevelTwo.periodNum);
                    paymentLevelTwo.isChecked = "1";
                    selectPeriod = paymentLevelTwo;
                    selectPeriod.selectPosition = position;
                }
                //一次性支付
                if ("1".equals(paymentLevelTwo.periodNum)) {
                    tvItemType.setText(activity.getString(R.string.string_one_period));
                    tvCreditpayType.setText(activity.getString(R.string.string_thirty_free));
                } else {
                    tvItemType.setText(paymentLevelTwo.perPeriodAmount + "X" + paymentLevelTwo.periodNum + activity.getString(R.string.string_period_time));
                    // The service-fee template takes the fee first and the rate second.
                    tvCreditpayType.setText(String.format(activity.getString(R.string.string_service_fee), paymentLevelTwo.serviceFee, feeRadio));
                }

                // A checked cell is styled red whatever the amount. Unchecked cells turn gray when
                // the order is below 12.
                if ("1".equals(paymentLevelTwo.isChecked)) {
                    view.setBackgroundResource(R.drawable.shape_bg_red);
                    tvItemType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_red_right, 0, 0, 0);
                    tvItemType.setTextColor(activity.getResources().getColor(R.color.red_B100E));
                    tvCreditpayType.setTextColor(activity.getResources().getColor(R.color.red_B100E));
                } else {
                    view.setBackgroundResource(R.drawable.shape_calendar_bg);
                    tvItemType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_trans_image, 0, 0, 0);
                    //订单金额不小于12时可选
                    if (isLargeAmount) {
                        tvItemType.setTextColor(activity.getResources().getColor(R.color.black));
                        tvCreditpayType.setTextColor(activity.getResources().getColor(R.color.black));
                    } else {
                        tvItemType.setTextColor(activity.getResources().getColor(R.color.text_gray));
                        tvCreditpayType.setTextColor(activity.getResources().getColor(R.color.text_gray));
                    }
                }

                //布局间距
                if (position % 2 == 0) {
                    ViewUtils.setMargins(view, DensityUtils.dpToPx(activity, 20), DensityUtils.dpToPx(activity, 10), 0, 0);
                } else {
                    ViewUtils.setMargins(view, DensityUtils.dpToPx(activity, 10), DensityUtils.dpToPx(activity, 10), DensityUtils.dpToPx(activity, 20), 0);
                }
                final PaymentLevelTwo periodLevelTwo = paymentLevelTwo;
                final boolean isLargeAmountNew = isLargeAmount;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // Clicks on the checked cell, or on any cell when the order is below 12,
                        // are ignored.
                        if ("1".equals(periodLevelTwo.isChecked) || !isLargeAmountNew) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        int currentPosition = helper.getAdapterPosition();
                        periodLevelTwo.isChecked = "1";
                        // Both the new cell and the previously checked cell are refreshed, so only
                        // one shows the red style.
                        notifyItemChanged(currentPosition);
                        //之前有选择分期项
                        if (selectPeriod != null) {
                            selectPeriod.isChecked = "0";
                            notifyItemChanged(selectPeriod.selectPosition);
                        }
                        selectPeriod = periodLevelTwo;
                        selectPeriod.selectPosition = currentPosition;
                        // periods in the shared map follows the latest checked cell, for the
                        // caller to read at payment time.
                        paymentParams.put("periods", selectPeriod.periodNum);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                break;
            default:
                break;
        }
    }

    //支付方式选择的监听回调
    public interface PaymentSelectListener {
        //支付状态改变时，立即支付，状态为isPayNow, 组合支付则为isPayGroup
        void onPayStateChanged(String state);

        //支付过程发生的行为，开通钱包，开通信用付
        void onPaymentActionRequested(Map<String, Object> payParams);
    }
}
