/*
 * Payment response: remaining time starts at zero, the flag is a string, orders nullable.
 */
package com.talrarix.elder.common.model.pay

import com.talrarix.base.model.pay.PayResponseModel

class EPayRespModel {
    //剩余时间
    var remainingTime: Long=0
    //true订单不支持支付，调用查询订单状态进行下一步操作
    var noTimeLimitFlag: String?="" //Y/N
    var orderList: MutableList<PayResponseModel>? = null
}
