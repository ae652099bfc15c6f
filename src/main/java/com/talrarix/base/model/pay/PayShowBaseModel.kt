package com.talrarix.base.model.pay

import android.text.TextUtils
import java.io.Serializable

// 去支付通用 展示模型
open class PayShowBaseModel : Serializable {
    @JvmField var passengerList: List<PassengerModel>? = null
    /**
     * The private setter means the String overload setTripType is the only way callers change
     * this.
     */
    var tripType // 行程类型 1:往返, 3:多段
        = 0 // 7为同字航班
        private set
    /**
     * Starts as an empty list, not null, so it can be iterated without a null check.
     */
    @JvmField var tripInfoList: List<TripModel> = ArrayList()
    var ticketNo: String? = "" // 票号

    /**
     * Stays -1 until the order type is set.
     */
    @JvmField var orderFlag = -1 //101-升舱订单 100-原订单
    var isInterLine = false //是联程



    /**
     * Only "1", "3" and "5" change tripType. Any other value, including null, leaves it unchanged,
     * at 0 if never set.
     */
    fun setTripType(tripType: String?) {
        if (TextUtils.equals(tripType, "1")) {
            this.tripType = 1
        } else if (TextUtils.equals(tripType, "3")) {
            this.tripType = 3
        }else if (TextUtils.equals(tripType, "5")) {
            this.tripType = 5
        }


    }

    class PassengerModel : Serializable {
        @JvmField var name: String? = null
        @JvmField var crdentityType: String? = null
        @JvmField var crdentityNo: String? = null
        @JvmField var passengerType: String? = null
        @JvmField var ffCardNo: String? = null
        @JvmField var pwmdType //常旅客身份字段
                : String? = null
        @JvmField var pwmdNo //常旅客号码
                : String? = null
        @JvmField var twoSeatFlag: String? = null //占位 0为不占位
    }

    /**
     * The no-arg constructor is private, so code builds trips through the three-int constructor.
     */
    class TripModel private constructor() : Serializable {
        var tripPositionFlag: String? = ""
            private set
        @JvmField var classDesc: String? = "" // 仓位描述
        var baggLimit: String? = "" // 行李额
        var stopTime: String? = "" // 经停城市
        @JvmField var isDirect: String? = "0" //0表示直飞


        // 后台 数据
        @JvmField var flightNo //航班号 or 航班号们
                : String? = null
        @JvmField var realFlightNo: String? = "" //实际乘坐的航班号

        @JvmField var flightNoType //同字航班 航班号@@航班Type@@中间机场名后缀 格式 "MU3628@@@@MIG@@MU3544@@@@-"中间可能又多个同字航班
                : String? = null
        @JvmField var stopStation: String? = "" //经停地点
        @JvmField var flightStopTime: String? = "" //停留时间（分钟）
        @JvmField var connectTime: String? = "" //中转等待时间（分钟）

        @JvmField var departDate: String? = null // 起飞日期 yyyy-MM-dd
        @JvmField var arriveDate: String? = null // 到达日期 yyyy-MM-dd

        @JvmField var departTime: String? = null // 起飞时间 HH:mm
        @JvmField var arriveTime: String? = null // 到达时间 HH:mm

        @JvmField var departCity: String? = null // 起飞机场
        @JvmField var arriveCity: String? = null // 到达机场

        @JvmField var flightTerminal //起始航站楼
                : String? = null
        @JvmField var flightHTerminal //到达航站楼
                : String? = null

        @JvmField var cabinId: String? = null // 舱位
        @JvmField var cabinName: String? = null // 舱位名称
        @JvmField var cabinChildName //客舱等级
                : String? = null

        @JvmField var flightCompany //运营方代码
                : String? = null
        @JvmField var planeCompanyName //运营方名称
                : String? = null

        @JvmField var flightModel //机型
                : String? = null
        @JvmField var planStyle: String? = null// 超大座椅 大座椅
        @JvmField var planSize: String? = null // 105C 76Q
        @JvmField var isTrain: Boolean = false  //是否火车
        @JvmField var isInter: String?  =null //是否国际
        @JvmField var totalTime //耗时
                : String? = null

        // 辅助字段
        @JvmField var change = false
        @JvmField var operatingAirline: String? = "" // 运营航空公司
        @JvmField var isShowShareCode = true //是否显示共享航班

        // 解析 同字航班中的航班号 下标0 是主航班号 。 其它的是同字航班
        fun getFlightInfos(): Array<String> {
            var result = ""
            flightNoType?.let {
                result = it.toString()
            }
            // flightNoType is passed as "" when null, so this always returns an array and never
            // throws on a missing value. The splitter is built from talraRixGo.
            return Regex(talraRixGo).split(result, 0).toTypedArray()
        }

        /**
         * Joins the three numbers with dashes. For example, (0, 1, 2) gives "0-1-2".
         */
        constructor(first:Int, second:Int,third:Int) : this() {
            tripPositionFlag = "$first-$second-$third"
        }
    }

    /**
     * talraRixGo always returns TALRARIX_GO_ID; getFlightInfos uses it to build its splitter.
     */
    companion object {
        private const val TALRARIX_GO_ID = "talraRixGoDrawableId"
        @JvmStatic
        val talraRixGo: String
            get() = TALRARIX_GO_ID
    }
}
