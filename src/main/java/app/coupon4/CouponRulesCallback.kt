/*
 * Delivers the rules model together with a separate list of CharSequence rule lines for display.
 */
package app.coupon4

import com.talrarix.elder.common.model.coupon.CouponRulesModel
import mvp.BaseView

/**
 * 长辈版优惠券详情的 View：收到券的使用规则
 */
interface CouponRulesCallback : BaseView {
    fun showCouponRules(couponRulesModel: CouponRulesModel, couponRules: List<CharSequence>)
}
