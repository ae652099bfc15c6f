/*
 * Bank lookup response; every field defaults to an empty string, not null.
 */
package com.talrarix.elder.common.model.pay

/**
 * 获取支付银行接口返回
 */
class EBankRespModel {
    var code: String?="" //000000/2000003/1000508
    var msg:String?=""   //code:000000,显示bankSiteName。
    var bankCode:String?=""  //code:000000,根据此字段确认用户支付方式，有值为短信支付
}
