package com.talrarix.base.model.pay

/**
 * 支付宝支付结果，由 payV2 返回的 map 解析
 * @property resultStatus 结果码，9000 代表支付成功
 * @property result       支付结果信息
 * @property memo         描述信息
 */
class PayResultModel(rawResult: Map<String, String>?) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    init {
        // A null map leaves every field null.
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
    }
}
