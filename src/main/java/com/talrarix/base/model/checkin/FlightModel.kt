/*
 * Holds the details of one flight segment during check-in: cabin and class, aircraft, schedule,
 * airports and terminals, baggage, meals, membership level, and status and error codes. Every
 * property is a nullable, mutable String that defaults to null, so an instance can be created
 * empty and filled in one field at a time, for example by a deserializer. The class does no
 * parsing or validation, so callers interpret every value themselves. Implementing Serializable
 * lets instances go through Java serialization.
 */
package com.talrarix.base.model.checkin

import java.io.Serializable

/**
 * Yes/no properties such as isShared, netFlag, ediFlag and tFlag hold "Y" or "N" strings rather
 * than Booleans, so callers compare strings, and null means no value was supplied. Dates stay as
 * "YYYY-MM-DD" text. As a data class, it generates equals, hashCode, toString and copy from every
 * constructor property, including optional. No serialVersionUID is declared, so the JVM computes
 * one from the class shape; adding, removing or renaming a property can make previously serialized
 * instances fail to deserialize.
 */
data class FlightModel(

    /**
     * 舱位
     */
    var cabin: String? = null,

    /**
     * 席位等级
     */
    var classOfService: String? = null,

    /**
     * 舱位名
     */
    var cabinName: String? = null,

    /**
     * 新会员的舱位等级说明
     */
    var cabinNameNew: String? = null,

    /**
     * 行李额
     */
    var baggageAllowance: String? = null,

    /**
     * 本航空公司名称
     */
    var planeCompanyName: String? = null,

    /**
     * 机型说明
     */
    var planeStyle: String? = null,

    /**
     * 机型大小名称
     */
    var planeSizeName: String? = null,

    /**
     * 餐食说明
     */
    var mealDes: String? = null,

    /**
     * 共享：Y:共享  N：非共享
     */
    var isShared: String? = null,

    /**
     * 机供餐名称：
     */
    var mealCodeName: String? = null,

    /**
     * 是否有网络 Y-Yes   N-No
     */
    var netFlag: String? = null,

    /**
     * Y-允许付费值机(此时需要考虑值MEMBERFILT的情况) N-不允许付费值机(此时返回的值机错误码为86,需要考虑配置文件因值版本过低而不允许值机的情况)
     */
    var ediFlag: String? = null,

    /**
     * 当前用户为会员时，“Gold”为金卡会员、“Silver”为银卡会员、“Pearl”为珍珠会员、“Priority”为尊卡会员
     */
    var cardLevel: String? = null,

    /**
     * 当前航班公司代码
     */
    var companyCode: String? = null,

    /**
     * 机型码
     */
    var modelType: String? = null,

    /**
     * 机票状态，CK-可办登机，NS-Space，TP-Transport，WL-候补，X-取消，CF-确认，RQ-请求，NA-无效
     */
    var status: String? = null,

    /**
     * 起飞日期。格式：YYYY-MM-DD
     */
    var flightDate: String? = null,

    /**
     * 飞行时间
     */
    var fltTime: String? = null,

    /**
     * 到达航站楼
     */
    var toTerminal: String? = null,

    /**
     * 是否国际航班
     */
    var isInter: String? = null,

    /**
     * 航班号。由航空公司指定的航班编号
     */
    var flightNO: String? = null,

    /**
     * 登机口
     */
    var boardingGateNumber: String? = null,

    /**
     * 最初订座航空公司的航班号
     */
    var carrFlightNO: String? = null,

    /**
     * 托运行李开始时间
     */
    var tourFromTime: String? = null,

    /**
     * 导入航班状态代码：00-判断R/T，01-填集合航班信息，9998-导入成功 ，999-输入航班号等信息不完整，返回错误，请重新输入
     */
    var code: String? = null,

    /**
     * 登机时间
     */
    var boardingTime: String? = null,

    /**
     * 出发航站楼
     */
    var fromTerminal: String? = null,

    /**
     * 目的地三字代码。具体参见NWCheckInFlightGetAirPort子服务的输出
     */
    var dst: String? = null,

    /**
     * 出发地三字代码。具体参见NWCheckInFlightGetAirPort子服务的输出
     */
    var org: String? = null,

    /**
     * 错误信息描述
     */
    var msg: String? = null,

    /**
     * Y-往返票   N-非往返票
     */
    var tFlag: String? = null,

    /**
     * 证件号。证件号码为乘机人开始值机的身份证件
     */
    var certNO: String? = null,

    /**
     * 到达日期。格式：YYYY-MM-DD
     */
    var arriveDate: String? = null,

    /**
     * 托运行李结束时间
     */
    var tourToTime: String? = null,

    /**
     * 客舱等級
     */
    var tourClass: String? = null,

    /**
     * 客舱等級中文
     */
    var tourClassString: String? = null,

    /**
     * 飞机型号
     */
    var flightModel: String? = null,

    /**
     * 验证是否能NS
     */
    var isValidate: String? = null,

    /**
     * 航班信息出发机场属地时间
     */
    var formatTime: String? = null,

    /**
     * 机供餐码
     */
    var mealCode: String? = null,

    /**
     * 本航空公司
     */
    var planeCompany: String? = null,

    /**
     * 机型大小
     */
    var planeSize: String? = null,

    /**
     * 航班机型URL
     */
    var flightModelURL: String? = null,

    var optional: String? = null
) : Serializable
