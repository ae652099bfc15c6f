/*
 * A plain data holder for a coupon's description, travel and validity date strings, rule map and
 * upgrade instructions, and it is not Parcelable.
 */
package com.talrarix.elder.common.model.coupon

data class CouponRulesModel(
    var couponDescription: String = "",
    var travelEndDate: String = "",
    var validEndDate: String = "",
    var ruleMap: RuleMapBean? = null,
    var validStartDate: String = "",
    var travelStartDate:String = "",
    var couponDescriptionFlag: Boolean = false,
    var upgradeCouponInstructions:List<String> = arrayListOf(),
    var segmentRules: String = "",
    /**
     * 用来区分国内机票决价还是国际机票决价
     */
    var isInter: String = ""
)
