package com.talrarix.base.model.pay

import java.io.Serializable

/**
 * 类的用途：支付信息查询返回业务模型
 */
class PayResponseModel : Serializable {
    @JvmField var PAY_FLAG: String? = null
    @JvmField var PAY_ID: String? = null
    var PAY_TYPE: String? = null
    var MARKETING_FLAG //营销标识
            : String? = null
    @JvmField var MARKETING_MSG //营销图片
            : String? = null
    var IS_LASTPAY //是否有末次支付
            : String? = null
    var PAY_TYPE_REMARK //支付标志
            : String? = null
    var SUBTITLE //付款项目名称
            : String? = null
    var PAY_COMMENT //支付备注
            : String? = null
    var OTHER_INFO: String? = null //额外支付信息
    /**
     * Defaults to 0 rather than null, so an unset limit can't be told apart from a limit of zero.
     */
    var PAY_MAX_LIMIT = 0 //支付金额上限
    var ORDER_ID //订单ID
            : String? = null

    //以下为新增返回值
    var ifOpenWallet: String? = null //钱包支付开启状态1 开启，其他为关闭
    var ifBalanceSelect //是否默认选中国航币 开发 1，关闭0
            : String? = null

    /**
     * Like the other flags, this is a string compared by value. Only "1" means open; null counts
     * as closed.
     */
    @JvmField var ifOpenCreditPay //账户信用支付开启状态1 开起，其他为关闭
            : String? = null
    var ifCreditSelect //否默认选中账户信用 1(是) 0(否)
            : String? = null
    var defaultShowPayId //默认展示的支付方式
            : String? = null
    @JvmField var accountId: String? = null //账户信息id 1B2C绑卡
    var LANGUAGE_TYPE: String? = null //语言类型

    /**
     * May be null; callers must check before iterating.
     */
    @JvmField var airWalletInfos //钱包信息
            : List<AirWalletInfosBean>? = null

    /**
     * Nested types are Serializable too, so the whole response can be serialized along with it.
     */
    class AirWalletInfosBean : Serializable { //钱包可用余额
        @JvmField var totalAvailableBalance: String? = null

        //产品编码 1 代表B2C绑卡
        @JvmField var paymentCode: String? = null

        //绑卡支付 list
        @JvmField var bindCardList: List<WalletBankModel>? = null

        //用户钱包信息
        @JvmField var userBalanceInfo: WalletBalanceModel? = null

        //办国航信用卡用户信息
        @JvmField var creditPayInfo: WalletCreditPayModel? = null
        @JvmField var paymentList //电子卡支付信息
                : List<PayEcardModel>? = null

        //转换 并排序所有卡
        @JvmField var orderBy: String? = null
    }
}
