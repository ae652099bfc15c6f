package com.talrarix.elder.common.model.refund

import java.io.Serializable

/**
 * All fields are nullable, so readers must handle a missing refundFee.
 */
data class InvoiceModel (
    val ifInvoiced:String?,//是否开发票 1：开 0：未开
    val refundFee:Int?,
    val surname:String?,//乘机人姓名
    val ticketNumber:String?,//ticketNumber 票号
    val ticketType:String?//订单类型 人民币，新台币，美元
):Serializable
