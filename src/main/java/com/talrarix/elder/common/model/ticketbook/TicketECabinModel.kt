/*
 * Holds one bookable cabin option for a flight: its fare, refund and reschedule rates, mileage,
 * promotion texts and baggage allowance. Nearly every field is a string that defaults to empty, so
 * missing data reads as "" rather than null. Three private fields are read only through derived
 * accessors: showFf feeds isShowInstruction, cabinFfNew is exposed as a never-null map, and the
 * baggage fields are merged into a list of TicketEFreePkgModel entries. The model and its nested
 * types implement Serializable so a whole cabin can be passed around as one object.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

/**
 * 舱位（E订座）
 */
class TicketECabinModel : Serializable {

    var cabinName: String = ""

    var cabinClassName: String = ""

    var zjNumber: String = ""

    var minRefundRate: String = ""

    var maxRefundRate: String = ""

    var minRescheduleRate: String = ""

    var cabinClass: String = ""// 舱等

    var ffcabinId: String = ""

    var doubleSeatName: String = ""

    var doubleSeatNameDesc: String = ""

    var jpy_zjprice: String = "" // 日元最低价

    var eur_zjprice: String = "" // 欧元最低价

    var sek_zjprice: String = "" // 瑞典克朗最低价

    var krw_zjprice: String = "" // 韩元最低价

    var discount: String = "" // 折扣

    var fastChannelDsec: String = "" //快速通道描述
    var zjActivityDesc: String = "" // 最低价活动描述
    var moreZjDesc: String = "" //更多最低价描述
    var moreZjnameDesc: String = "" //更多最低价名字
    var groupDiscount: String = "" //团队票折扣
    var groupName: String = ""//团队票名称
    var skillName: String = "" //天天特价名字
    var skillEndTime: String = ""//天天特价结束时间
    var isCombination: String = ""//是否特价组合活动
    var pcName: String = ""//特价活动名
    /**
     * Read only through getCabinFfNew, which returns a fresh empty HashMap when this is null, so
     * callers never get null; anything put into that fallback map is not stored back here.
     */
    private var cabinFfNew: Map<String, Any>? = null //特价奖励
    fun getCabinFfNew(): Map<String, Any> = cabinFfNew ?: hashMapOf() //特价奖励

    var acivityNameListLeft: List<TicketNameModel>? = null //活动列表

    /**
     * One entry of acivityNameListLeft.
     */
    class TicketNameModel : Serializable {
        var type: String = ""
        var acivity_Name: String = ""
        var acivityDesc: String = ""
    }

    /*
	* 舱位相关字段
	* */
    var ffcabin: String = ""
    /**
     * True only for the exact string "1" in showFf; the empty default or any other value gives
     * false.
     */
    val isShowInstruction: Boolean
        get() = showFf == "1"
    var price: String = ""
    var cabinLevel: String = ""
    var isGap: String = "" // 隔排票
    var extraText: String = ""
    var changeText: String = ""
    var classDesc: String = ""
    var combinationText: String = ""
    var psgrType: String = ""
    var isTransferRmind: String = "" //是否预定联运提醒
    var mileageAccrualText: String = ""
    var reservedSeatsText: String = ""
    var remindMsg: String = ""//舱位提醒
    var studentColour: String = ""
    var studentSeatRatio: String = ""
    var twotankfood: String = ""
    var twotankfoodDesc: String = ""
    var spolCode: String = ""
    var tcCode: String = ""


    var gapBaseFareAmount: String = ""
    var iszj: String = ""
    var isMileageUp: String = ""
    var maxRescheduleRate: String = ""
    var refundPrice: String = ""
    var refundPriceShow: String = ""
    var fftype: String = ""
    var refounText: String = ""
    var secondRefundRate: String = ""
    var morePcName: String = ""
    var childType: String = ""
    var usd_zjprice: String = ""
    var registerType: String = ""
    var firstRescheduleRate: String = ""
    var cabinFf: String = ""
    var surplusTicket: String = ""
    var gbp_zjprice: String = ""
    var index: String = ""
    var mileage: String = ""
    var nextCabinName: String = ""
    var vip_price: String = ""
    var lTDesc: String = ""
    var priceCurrency: String = ""
    var isRemind: String = ""
    var oilFee: String = ""
    var nextPrice: String = ""
    var nextCabin: String = ""
    /**
     * Private, and read only by isShowInstruction.
     */
    private var showFf: String = ""
    var seatMileage: String = ""
    var newFFCabinId: String = ""
    var firstRefundRate: String = ""
    var airportFee: String = ""
    private var freeBaggageAllow: String = ""
    private var freeBaggageAllowUrl: TicketEBagModel? = null
    private var freeBaggageAllowList: List<TicketEFreePkgModel>? = null
    var voluntaryText: String = ""
    var lTName: String = ""
    var zhSearchid: String = ""
    var zj_mileageNum: String = ""
    var fourthRefundRate: String = ""
    var secondRescheduleRate: String = ""
    var thirdRefundRate: String = ""
    var fastChannel: String = ""
    var thirdRescheduleRate: String = ""
    var mileageNum: String = ""
    var zhFlightno: String = ""
    var fourthRescheduleRate: String = ""
    var changeRefund: String = ""
    var mileageNew: String = ""

    // Without a baggage list, falls back to a single entry built from freeBaggageAllow
    fun getFreeBaggageAllowList(): List<TicketEFreePkgModel>? {
        // A non-null but empty list counts the same as null and falls through to the single-entry
        // fallback.
        if (freeBaggageAllowList != null && freeBaggageAllowList!!.isNotEmpty()) {
            return freeBaggageAllowList
        }
        // The result is never null despite the nullable return type. For example, with no list and
        // freeBaggageAllow "20KG" it returns one entry holding that text and freeBaggageAllowUrl;
        // with both empty it returns an empty list. A new list is built on each call.
        val list = ArrayList<TicketEFreePkgModel>()
        if (!freeBaggageAllow.isNullOrEmpty()) {
            // freeBaggageAllowUrl may still be null here, and in that case the entry's
            // isShowPkgDialog is false.
            list.add(TicketEFreePkgModel(freeBaggageAllow, freeBaggageAllowUrl))
        }
        return list
    }

    class MileageEInfo : Serializable {
        var flightNo: String = ""
        var airLeg: String = ""
        var meilge: String = ""
        var classId: String = ""
        var className: String = ""
        var dst: String = ""
        var date: String = ""
        var org: String = ""
        var qualifiedFlag: String = ""
    }

    /**
     * Route fields such as cabin, org, dst and flightNo are not constructor parameters, so they
     * stay null unless set afterwards, as in the fallback entries built above.
     */
    class TicketEFreePkgModel(
        var freeBaggageAllow: String = "",
        var freeBaggageAllowUrl: TicketEBagModel? = null
    ) : Serializable {
        var cabin: String? = null
        var cabinDes: String? = null
        var dst: String? = null
        var flightNo: String? = null
        var org: String? = null

        /**
         * True only when a bag model is present and its bagMsg is non-empty; a null model or an
         * empty bagMsg both give false.
         */
        val isShowPkgDialog: Boolean
            get() {
                var show = false
                if (freeBaggageAllowUrl != null) {
                    if (!freeBaggageAllowUrl!!.bagMsg.isNullOrEmpty()) {
                        show = true
                    }
                }
                return show
            }
    }

}
