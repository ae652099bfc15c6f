/*
 * Serializable response model for grouped payment options: wallet, credit, prepaid-card and
 * bound-card info, plus offline and default flags for each method. setFirstPayToolCode stores
 * firstPayToolCode and also raises ifPrepaidcardOffline or ifBalanceOffline. Writing the @JvmField
 * directly skips that step. The is... helpers compare firstPayToolCode or selectPaymentCode with
 * the CACARD and CAECARD codes. Both group amounts default to "0".
 */
package com.talrarix.base.model.pay

import app.booking3.AccountTypeChecker
import java.io.Serializable

/*
*类的用途：对接,支付分组接口业务模型
*
*/
class PayGroupRespModel : Serializable {
    @JvmField var accountInfo //钱包信息
            : WalletBalanceModel? = null

    @JvmField var firstPayToolCode // 第一支付工具的code
            : String? = ""

    /**
     * Changes only through setFirstPayToolCode, from "0" to "1"; nothing here resets it.
     */
    var ifBalanceOffline = "0"
        private set
    // 12. 各支付方式的是否离线标识 ifBindCardOffline：绑卡支付是否离线标识 ifCreditOffline：账户信用支付是否离线标识
    // ifWalletOffline：钱包支付是否离线标识 ifPrepaidcardOffline：三方卡支付是否离线标识 空 or  0：不离线
    // 1：离线
    @JvmField var ifPrepaidcardOffline: String? = null
    @JvmField var ifBindCardOffline: String? = null
    @JvmField var ifCreditOffline: String? = null
    var ifWalletOffline: String? = null

    //11各支付方式的默认支付标识 ifopenWallet：钱包支付默认支付标识 ifopenBindCard：绑卡支付默认支付标识
    // ifopenCredit：账户信用支付默认支付标识  空 or  0：不默认  1：默认
    var ifopenWallet: String? = null
    @JvmField var ifopenBindCard: String? = null
    @JvmField var ifopenCredit: String? = null

    //产品编码   1: B2C绑卡
    var selectPaymentCode: String? = null
    @JvmField var ifOpenCredit: String? = null //账户信用标识 0：否  1：是

    @JvmField var userCreditInfo //办国航信用卡用户信息
            : WalletCreditPayModel? = null

    @JvmField var prepaidcardInfo //电子卡支付信息
            : EcardPayInfo? = null
    @JvmField var cardList //银行卡信息
            : List<WalletBankModel>? = null
    @JvmField var selectBankModel //收藏的银行卡
            : WalletBankModel? = null

    //第一组支付的金额(计算出整个组的金额与优惠)
    var firstGroupPayMoney = "0"

    //第二组支付的金额
    var otherGroupPayMoney = "0"

    /**
     * A null field becomes "", so callers never receive null.
     */
    fun getFirstPayToolCode(): String = if (firstPayToolCode == null) "" else firstPayToolCode.toString()
    /**
     * Flags are only ever raised: after setFirstPayToolCode("CACARD") and then ("X"),
     * ifPrepaidcardOffline stays "1".
     */
    fun setFirstPayToolCode(firstPayToolCode: String) {
        this.firstPayToolCode = firstPayToolCode
        // 排除 CACARD   CAECARD
        if ("CAECARD" == firstPayToolCode || "CACARD" == firstPayToolCode) {
            // Prepaid codes are tested first, so AccountTypeChecker.isBalance never sees CACARD or
            // CAECARD.
            ifPrepaidcardOffline = "1"
        } else if (AccountTypeChecker.isBalance(firstPayToolCode)) {
            ifBalanceOffline = "1"
        }
    }

    fun isPayToolECardD(): Boolean {
        return "CACARD" == firstPayToolCode
    }

    fun isPayToolECardE(): Boolean {
        return "CAECARD" == firstPayToolCode
    }

    /**
     * Reads selectPaymentCode rather than firstPayToolCode, and null gives false.
     */
    fun isSelectCardD(): Boolean {
        return "CACARD" == selectPaymentCode
    }

    fun isSelectCardE(): Boolean {
        return "CAECARD" == selectPaymentCode
    }


    //电子卡信息
    class EcardPayInfo : Serializable {
        @JvmField var talrarixDCardInfo //D卡账号信息
                : PayEcardModel? = null
        @JvmField var talrarixECardInfo //E卡账号信息
                : PayEcardModel? = null
        @JvmField var totalAvailableBalance //可用总余额
                : String? = null
    }

    /**
     * These values equal the literals compared in the methods above.
     */
    companion object {

        /** 支付方式类型 三方卡D卡  */
        const val CACARD = "CACARD"

        /** 支付方式类型 三方卡E卡  */
        const val CAECARD = "CAECARD"
    }
}
