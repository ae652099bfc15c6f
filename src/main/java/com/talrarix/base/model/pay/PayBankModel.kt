/*
 * Serializable record of a user's bank card for payment: cardholder name, contact and address,
 * bank codes, credential data and pay flags. The inputMode getter turns every value other than "1"
 * into "0", and isNotPay tells whether payFlag marks the card as not payable.
 */
package com.talrarix.base.model.pay

import java.io.Serializable

class PayBankModel : Serializable {

    @JvmField var id: String? = null
    var userid: String? = null
    @JvmField var cardNo: String? = null
    @JvmField var lastName: String? = null
    @JvmField var firstName: String? = null
    @JvmField var postCode: String? = null
    @JvmField var areaCode: String? = null
    @JvmField var contactphone: String? = null
    @JvmField var mail: String? = null
    @JvmField var country: String? = null
    @JvmField var city: String? = null
    @JvmField var state: String? = null
    @JvmField var address: String? = null
    var payFlag: String? = null
    @JvmField var unPayReason: String? = null

    //输入方式  0=键盘输入   1=手机NFC
    var inputMode: String = "0"
        get() = if ("1" != field) "0" else "1"
    @JvmField var banktype: String? = null

    //英文全称
    var yeepayBankCode: String? = null

    //标示是否国际卡 1：国内卡 2：国际卡
    var internationflag: String? = null

    @JvmField var bankcode: String?= null
    /**
     * Starts at -1, so no position counts as selected until a caller sets one.
     */
    @JvmField var selectPosition: Int = -1

    //证件Id
    @JvmField var credentialId: String?= null

    //证件类型
    @JvmField var credentialType: String?= null
    var lastFlag: String? = null

    //判断双币卡收优惠规则
    var ifDefault:String?= null

    /**
     * Exact, case-sensitive match, so null or "n" gives false.
     */
    val isNotPay: Boolean
        get() = "N" == payFlag
}
