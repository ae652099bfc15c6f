/*
 * Serializable coupon line whose registerType sits outside the constructor and starts at 0.
 */
package com.talrarix.base.model.order

import java.io.Serializable

class FeeCouponModel(
    var couponName: String,
    var couponDesc: CharSequence,
) : Serializable {
    var registerType = 0
}
