/*
 * Bundles an order's number, type, outbound and return airports and dates, cabin, and passenger
 * counts as mutable properties with no logic of their own. It is Serializable, so a filled
 * instance can be passed around as one object.
 */
package com.talrarix.base.model.order

import java.io.Serializable

class TicketRuleModel : Serializable {
    var registerNumber: String? = null  //订单编号
    var teamFftype: String? = null
    var orderType: String? = null //订单类型
    /**
     * The only non-null text property, starting as "2" until it is reassigned.
     */
    var ff_type: String = "2"
    var acceptDate: String? = null  //订单的日期
    var dst: String? = null     //降落机场
    var org: String? = null     //出发机场
    var goList: String? = null     //去程列表
    var adtNumber: Int? = null      //成人数量
    var childNumber: Int? = null    //儿童数量
    var infNumber: Int? = null      //婴儿数量
    var subType: String? = null   //类型
    var cabinId: String? = null   //舱位id
    /**
     * Inferred as Int and starts at 0.
     */
    var internationalFlag = 0 //是否国际
    var usedescGo: String? = null
    var backList: String? = null   //回程的列表
    var backDate: String? = null //回程的日期
    var backDst: String? = null     //回程降落机场
    var backOrg: String? = null     //回程出发机场
    var depTime: String? = null
    var depDate: String? = null   // 去程日期
    var printTicketFlag: String? = null

    var ifPnrPay: String? = null
}
