/*
 * One row of a payment-method list, used as a multi-type adapter item whose getItemType maps its
 * content to a view type. A row whose PAY_ID passes PayUtil.isQPayType with a non-empty
 * paymentCode matches isWalletInPayType; with an empty paymentCode it matches isSelectWalletPay
 * instead. Once IS_SHOW_MODEL is set, the attached nested model objects decide which layout is
 * used.
 */
package com.zalnolia.talrarix.model.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.booking3.PayUtil;
import com.zalnolia.talrarix.common.utils.CollectionUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PaymentModel implements MultiItemEntity {
    //错误标志
    public String PAY_FLAG;
    //支付号码 CN
    public String PAY_ID = "";


    //错误信息
    public String OTHER_INFO;
    public String PAY_COMMENT;
    //销售控制标记
    public String PAY_TYPE;
    //最大支付金额
    public int PAY_MAX_LIMIT;
    public String IS_LASTPAY;
    public String LANGUAGE_TYPE;
    public String ORDER_ID; //订单号
    public String SUBTITLE;
    public String paymentCode = "";


    public String accountId; //银联验密

    //--------是否开启信用卡支付
    public String ifOpenCreditPay;
    //是否选中信用卡支付
    public String ifCreditSelect;

    //------是否开启余额支付
    public String ifOpenWallet;
    //是否选中余额支付
    public String ifBalanceSelect;


    //---余额对象
    public WalletBalanceModel userBalanceModel;

    //信用卡对象
    public WalletCreditItemModel walletCreditItemModel;

    public CreditPayModel creditPayModel;

    //绑定银行卡列表
    public List<WalletBankModel> bindCardModelList;

    //表示是否选中某个卡，如果选中就显示相关的model
    public boolean IS_SHOW_MODEL = false;

    //余额不足、开启实名 渲染UI的时候转换
    public boolean isColFirstPosition;


    /**
     * Returns 5 for a wallet row that is not expanded; otherwise returns 1 to 4 for the first of
     * these that is present, checked in order: balance, credit item, credit pay, then a non-empty
     * card list. Anything else, including an expanded row with no model, falls back to 0. Example:
     * IS_SHOW_MODEL true with both userBalanceModel and bindCardModelList set yields 1.
     */
    @Override
    public int getItemType() {
        if (PayUtil.isQPayType(PAY_ID) && !StringUtils2.isEmpty(paymentCode)) {
            if (!IS_SHOW_MODEL) {
                return 5;
            }

            if (userBalanceModel != null) {
                return 1;
            } else if (walletCreditItemModel != null) {
                return 2;
            } else if (creditPayModel != null) {
                return 3;
            } else if (CollectionUtils.isNotEmpty(bindCardModelList)) {
                return 4;
            }
        }
        return 0;
    }

    /**
     * Same test as the first branch of getItemType, so when this is false getItemType returns 0.
     */
    public boolean isWalletInPayType() {
        return PayUtil.isQPayType(PAY_ID) && !StringUtils2.isEmpty(paymentCode);
    }


    /**
     * Opposite of isWalletInPayType on the paymentCode check, so for any row at most one of the
     * two is true.
     */
    public boolean isSelectWalletPay() {
        return PayUtil.isQPayType(PAY_ID) && StringUtils2.isEmpty(paymentCode);
    }

    /**
     * Precondition: userBalanceModel and its availableAmount must be set and numeric. "0" or
     * "-5.00" give true, while "0.01" gives false.
     */
    public boolean isBalanceNoMoney() {
        String availableAmount = userBalanceModel.availableAmount;
        return new BigDecimal(availableAmount).compareTo(BigDecimal.ZERO) <= 0;
    }


    public static class CreditPayModel implements Serializable {
        public String creditAvailableAmount; //信用卡可用额度
        public String creditLineAmount; //信用卡总额度
        public String requestNo;  //信用卡流水
    }
}
