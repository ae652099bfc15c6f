/*
 * Holds one flight offer for ticket booking as a serializable data class. Nearly every field is a
 * non-null String defaulting to "", including prices in several currencies, times, mileage and
 * seat details. Optional lists carry the flight segments and two sets of activity titles, and stay
 * null unless set. Being a data class, its equality, hashCode and copy cover every constructor
 * property. Java serialization of an instance succeeds only if the objects in those lists are
 * serializable as well.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

/**
 * 机票信息Model
 */

data class TFlightEModel(

         var groupName:String="",
         var skillName:String="",
         var childAge:String="",//儿童年龄
         var eur_zjprice:String="",//欧元金额
         var diffPrice:String="",//差额
         var morePcName:String="",
         var lTName:String="",
         var childAgeDesc:String="",//儿童年龄描述
         var zj_mileageNum:String="",
         var goIsZj:String="",
         var usd_zjprice:String="",//美元金额
         var lowClassName:String="",
         var registerType:String="",
         var flightDeptimePlan:String="",//计划起飞时间
         var iszj:String="",
         var krw_zjprice:String="",
         var usd_price:String="",
         var gbp_zjprice:String="",
         var sek_price:String="",
         var zjActivityDesc:String="",
         var pcNameLimit:String="",
         var isReminder:String="",
         var pcName:String="",
         var mileage:String="",
         var krw_price:String="",
         var gbp_price:String="",
         var codeMsg:String="",
         var vip_price:String="",
         var lTDesc:String="",
         var lowClassnum:String="",
         var ticketNum:String="",
         var isSpecial:String="",
         val isGap:String="",
         var httpUrl:String="",
         var sek_zjprice:String="",
         var lowPrice:String="",
         var moreZjnameDesc:String="",
         var flightIndex:String="",//航班索引
         var jpy_zjprice:String="",
         var jpy_price:String="",
         var flightID:String="",//对应航班id
         var eur_price:String="",
         var studentColour:String="",
         var lowClass:String="",
         var studentSeatRatio:String="",
         var seatMileage:String="",
         var isCombination:String="",
         var basePcPrice:String="",
         var transitShipmentTime:String="",//转机时间
         var totalTime:String="",//飞行总时间
         var modelFlag:String="",
         var userReq:String="",
         var operatingAirline:String="",//承运航司信息
         var transferTop: String?=null,//是否置顶 1 表示置顶
         var isShared: String = "",//共享航班
        var flightSegmentList: List<TicketFlightSegEModel>? = null,
        var acivityNameList: List<ActivityNameEModel>?=null,//活动标题
        var acivityNameListLeft: List<ActivityNameEModel>?=null,//活动标题
        ) : Serializable{

     // Reports whether this flight is pinned to the top, which depends only on transferTop.
     fun isTopFlight():Boolean{//是否是置顶航班

           // Kotlin's nullable String equals returns false for a null receiver, so an unset
           // transferTop gives false. Only the exact text "1" gives true; " 1" or "01" give false.
           return transferTop.equals("1");

  }

}
