/*
 * Serializable prepaid-card entry holding payment code, card type, available balance and sort
 * order, all as nullable strings.
 */
package com.talrarix.base.model.pay

import java.io.Serializable

/**
 * 类的用途：支付三方卡 业务对象
 *
 */
class PayEcardModel : Serializable {
    @JvmField var paymentCode // 支付方式
            : String? = null
    @JvmField var cardType // 钱包余额的卡的类型
            : String? = null
    @JvmField var availableBalance // 钱包余额
            : String? = null
    var orderBy // 支付卡的排序
            : String? = null
}
