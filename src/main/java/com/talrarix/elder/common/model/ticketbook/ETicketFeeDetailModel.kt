/*
 * Serializable snapshot of a booked fare's breakdown: ticket and price models, the chosen coupon's
 * name and deduction, the total to pay, each deduction entry, and the passengers.
 */
package com.talrarix.elder.common.model.ticketbook

import com.talrarix.elder.common.model.passenger.PassengerEModel
import java.io.Serializable

class ETicketFeeDetailModel(
    val ticketBookModel: TicketEBookModel,//机票信息
    val selectCouponName: String,//选择的优惠券的名称
    val selectCouponMoney: String,//选择的优惠卷的抵扣金额
    val payShowInfo: String,//总共需要支付的金额
    val ticketPriceModel: TicketPriceEModel,//票价信息
    val memberCutModels: List<MemberCutBaseModel>,//选择券码（优惠券、会员券、权益卡）抵扣的金额
    val passengers: List<PassengerEModel>,//乘机人信息
) : Serializable{

}
