/*
 * Groups coupon rule fields as plain mutable strings. Each field defaults to empty, so an instance
 * can be built with any subset of named arguments.
 */
package com.talrarix.elder.common.model.coupon

data class RuleMapBean(
    var coupon_sign: String = "",
    var coupon_refund: String = "",
    var PASSENGER_TYPE_RULE: String = "",//乘机人限制
    var coupon_valid_time: String = "",
    var coupon_travel_time: String = "",
    var TRIP_TYPE_RULE: String = "",//旅行类型限制
    var SEGMENT_RULE: String = "",//City pair 限制
    var LOW_PRICE_RULE: String = "",//Lowest Fare 限制
    var coupon_other: String = "",//其他使用规则
    var FLIGHT_NO_RULE: String = "",
    var coupon_exchange: String = "",
    var PASSENGER_RULE: String = ""
)
