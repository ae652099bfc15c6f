/*
 * Serializable holder for one bank card's payment data, such as issuer, name, payment limits,
 * ordering, selection index and bound-card details. It has no logic, and every string field starts
 * null.
 */
package com.talrarix.base.model.pay

import java.io.Serializable

class BusinessBankModel : Serializable {

    // 卡组织
    var bankCode: String? = null

    // 银行名称
    @JvmField var bankName: String? = null

    // 实际报文
    @JvmField var paymentCodeName: String? = null

    // 单笔支付限制金额
    @JvmField var singleLimit: String? = null

    // 单日支付限制限制
    @JvmField var singleDayLimit: String? = null

    // 支付卡的排序
    var orderBy: String? = null

    // 卡列表的size
    var bankListSize = 0
    @JvmField var cardNo: String? = null

    //是否跳ui的银行
    @JvmField var url: String? = null

    // 是否选中的位置
    @JvmField var selectPosition = 0

    ///TODO 这几个为绑卡信息
    @JvmField var accountId: String? = null

    // 循环小时
    @JvmField var timeLength: String? = null

    // 是否自动还款
    @JvmField var autoRepayment: String? = null

    // 手机号
    var mobilePhone: String? = null

    // 易宝code
    @JvmField var yeeBankCode: String? = null

    // 卡类型（借记  贷记。。。）
    @JvmField var cardType: String? = null
    @JvmField var bindId: String? = null//不透传到下个页面
}
