/*
 * Holds a member's profile and account counters as nullable strings; only preOrderSum is private,
 * read back as an Int through its getter and set as raw text through its setter.
 */
package com.talrarix.elder.common.model.person_center

import app.util.StringUtils

data class PersonalModel(
  private var preOrderSum: String? = "",
  var memberNumber: String? = "", //会员号
  var userId: String? = "",
  var mileage: String? = "",//当前里程
  var cpnCount: String? = "",//优惠券数量
  var crmMemberId: String? = "",//crm 会员号
  var appVersion: String? = "",//app版本
  var NextExpireMileage: String? = "",
  var CurrExpireMileage: String? = "",
  var userLevel: String? = "",
  var ifSign: String? = "",
  var crmUserLevel: String? = "",
  var achieveCount: String? = "",
  var redFlag: String? = "",
  var rightsCount: String? = ""

) {

  // Stored as text, exposed as a number
  fun getPreOrderSum(): Int = StringUtils.parseIntOr(preOrderSum ?: "")

  /**
   * Stores the text without parsing it; parsing happens on each getPreOrderSum call.
   */
  fun setPreOrderSum(preOrderSum: String?) {
    this.preOrderSum = preOrderSum
  }

}
