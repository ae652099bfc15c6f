/*
 * Coupon code record from the server; whether it is a discount coupon is derived from discountType
 * rather than stored.
 */
package com.talrarix.elder.common.model.ticketbook

/**
 * isDiscountCoupon is recomputed on each read and is true only when discountType is exactly "2";
 * null, "02" or " 2" give false.
 */
class TicketCouponCodeModel {

    /**
     * 是否是优惠券
     */
    val isDiscountCoupon: Boolean get() = "2" == discountType

    /**
     * 优惠类型
     * 2、优惠券
     */
    var discountType: String? = null

    /**
     * true：共享抵值     false:不可共享
     */
    var cutFlag: Boolean = false

    var checkCodeKey: String? = null

    //优惠券状态
    var couponStatue: Boolean = false

    //优惠卷信息
    var couponcode: String? = null

    var typeCode: String? = null//优惠券名称

    //优惠卷抵扣金额
    var couponAmount: String? = null

    //优惠卷适用的旅客
    var passengerlist: List<String>? = null

    var couponShare = false //共享抵值优惠券,true 可用，false不可用

    //抵扣的乘客类型
    var cutPassengerType:String?=null
}
