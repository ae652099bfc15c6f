/*
 * Holds the priced booking data for a ticket order and picks the member coupons that apply to it.
 * changePriceModel fills the object from an order response: it copies the ADT person price, the
 * fare list and the trip segments into this class's own beans, and carries each old segment's
 * flightNoType over by index. getDiscountList then takes the ADT base fare and, for the outbound
 * and return coupon lists, asks getMemberCouponModel for the first applicable coupon after
 * sorting. tripList must already hold an ADT entry before getDiscountList is called; otherwise it
 * returns an empty list.
 */
package com.talrarix.elder.common.model.ticketbook

import comparators.TicketCouponPriceComparator
import app.util.DateUtils
import app.common.JsonUtils
import com.talrarix.base.model.ticket_book.TicketMemberCouponModel
import com.talrarix.base.model.ticket_book.TicketOneSelfModel
import com.talrarix.elder.common.model.passenger.PassengerEModel
import java.io.Serializable
import java.math.BigDecimal
import java.util.Collections

/**
 * 机票价格信息model
 */
class TicketPriceEModel {
    var tripList: TripListBean? = null
    var flightFareList: List<FlightFareListBean>? = null
    var tripSegmentList: List<TicketTripSegModel>? = null
    var nuc: String? = ""
    var jpy_bx: String? = ""
    var checkServiceRuleStatus: String? = null
    var isDoubleSeat: String? = ""
    var doubleSeatHtml: String? = ""
    var doubleSeatNum: String? = ""
    var isSupporUm: String? = ""
    var sek_bx: String? = ""
    var preferentialSign: String? = ""
    var ticketTax: List<String>? = null
    var isGap: String? = ""
    var classDesc: String? = "" //具体舱位描述（头等舱..）
    var isInsure: String? = "" //是否需要买保险
    var ifInsurance: String? = ""

    var checkServiceRule: MutableMap<String, Any>? = null
    /**
     * The getter returns a new empty HashMap whenever the backing field is null, so readers never
     * get null.
     */
    val cabinFfNew: Map<String, Any>? = null
        get() {
            return field ?: HashMap()
        }
    /***
     * 明码价价格，有优惠价时返回优惠价
     */
    var totalPriceAmount: String? = ""
        get() = if (!totalPriceAmountBenefit.isNullOrEmpty()) totalPriceAmountBenefit else field

    /***
     * 明码价优惠价
     */
    var totalPriceAmountBenefit: String? = ""
    var discountListGo: List<TicketMemberCouponModel>? = null
    var discountListBack: List<TicketMemberCouponModel>? = null
    var jpy_NUC: String? = ""
    var activityList: List<ActivityModel>? = null
    var passengerInfos: PassengerM? = null
    var sek_price: String? = ""
    var ratioMileage: String? = ""
    var travelCode: String? = ""
    var isCashMileage: String? = ""//是否是带现里程:Y
    var airRedeemQual: String? = ""
    var airRedeemQualDesc: String? = ""
    var pcName: String? = ""
    var randomInt: String? = ""
    var userFlag: String? = ""
    var ifAlieneeInfo: String? = ""
    var queryPassenger: String? = ""
    var mileage: String? = ""
    var usd_bx: String? = ""
    var usd_price: String? = ""
    var seatPrompt: String? = ""                        //选座信息提示语句
    var totalPriceAmount_zjprice: String? = ""
    var krw_price: String? = ""
    var gbp_price: String? = ""
    var jpy_price: String? = ""
    var eur_price: String? = ""
    var tripId: String? = ""
    var krw_bx: String? = ""
    var gbp_bx: String? = ""
    var zj_number: String? = ""
    var cashPercent: String? = ""
    var totalMeligezj: String? = ""
    var mileageSpecialStatus: String? = ""        //带飞Y
    var usd_NUC: String? = ""
    var showDiscountZone: String? = ""        //是否展示优惠信息 1 是 0 否
    var rClassLinkageId: String? = ""
    var fromCurrency: String? = ""
    var cny_NUC: String? = ""
    var eur_NUC: String? = ""
    var gbp_NUC: String? = ""
    var eur_bx: String? = ""
    var cabinFf: String? = ""
    var totalPriceCurrency: String? = ""

    /**
     * 是否有优惠活动
     */
    val isMemberCut: Boolean
        get() = !discountName.isNullOrEmpty()

    /** 优惠活动名称  */
    var discountName: String? = ""

    /** 学生优惠券  */
    var studentCoupon: String? = ""
    var airBaby: String? = ""
    var krw_NUC: String? = ""
    var sek_NUC: String? = ""
    var evPrice: String? = ""

    /**
     * Only the exact string "Y" counts; "y", "" or null give false.
     */
    val isNewServiceRule: Boolean
        get() = checkServiceRuleStatus == "Y"

    /**
     * 是否支持选座
     */
    var supportCheckSeat: String? = ""

    var iszj: String? = ""

    /**
     * Only "1" shows the zone; "0", any other value and null hide it.
     */
    val isShowCouponZone: Boolean
        get() = showDiscountZone == "1"
    val isShowMileageUnit: Boolean
        get() = mileageSpecialStatus == "Y"
    var addBaggageDesc: String? = ""

    /**
     * Returns the first coupon, in comparator order, that meets the ticket count and fits this
     * passenger, or null if none does. The input list is never modified, because all work is done
     * on a JSON copy.
     */
    private fun getMemberCouponModel(
        list: List<TicketMemberCouponModel>,
        passengerModel: PassengerEModel,
        ticketPrice: Int,
        ticketCount: Int
    ): TicketMemberCouponModel? {
        val oneSelfReal = passengerModel.isOneSelfReal
        val ifAlieneeInfo = passengerModel.ifAlieneeInfo
        val realPassengerType = passengerModel.realPassengerType
        var memberMassage: TicketMemberCouponModel? = null
        // The JSON round trip makes independent coupon objects, so writing discountPrice below
        // does not touch the caller's discountListGo or discountListBack entries.
        val memberCouponModels =
            JsonUtils.parseList(JsonUtils.toJson(list), TicketMemberCouponModel::class.java)
        //复制这份数据，用于计算折扣
        for (temp in memberCouponModels) {
            // For discount coupons, the price value is treated as a percentage of the ticket
            // price. For example, a value of 85 with ticketPrice 1000 gives 0.85 × 1000, which
            // rounds half-up to "850".
            if (temp.isDiscount()) {
                //折扣价：进行还原运算
                val discountPrice =
                    BigDecimal(temp.getPriceDouble() / 100).multiply(BigDecimal(ticketPrice))
                        .setScale(0, BigDecimal.ROUND_HALF_UP).toInt().toString()
                temp.discountPrice = discountPrice
            }
        }
        //根据不同类型进行优惠价排序
        Collections.sort(memberCouponModels, TicketCouponPriceComparator())
        for (temp in memberCouponModels) {
            //张数需满足，并适用于本人/被代人或该乘客类型
            if (temp.isFillNumber(ticketCount) && (if (temp.isOneSelfAlienee()) (temp.isOneSelf() && oneSelfReal) || (temp.isAlienee() && ifAlieneeInfo) else temp.isSupportMemMin(realPassengerType))) {
                memberMassage = temp
                break
            }
        }
        return memberMassage
    }

    /**
     * Replaces this object's price data with the response's CheckPrice content. A null CheckPrice
     * throws a NullPointerException from the !! before anything is written.
     */
    fun changePriceModel(model: ETicketOrderRespModel) {
        val priceModel = model.CheckPrice
        val tripListBean = priceModel!!.TripList
        val eTListList = priceModel.tripSegmentList
        val priceListBean = priceModel.flightFareList

        // These writes go to the backing fields. totalPriceAmount can still read as the benefit
        // price if one is set.
        this.totalPriceAmount = priceModel.TotalPriceAmount
        this.totalPriceAmount_zjprice = priceModel.TotalPriceAmount_zjprice
        // Only the ADT entry is rebuilt; the new TripListBean has CNN and INF left null. If the
        // response has no TripList, the existing tripList is kept.
        if (tripListBean != null) {
            val tripList = TripListBean()
            val person = tripListBean.ADT
            //一个人的价格
            if (person != null) {
                tripList.setPersonModel(person)
            }
            this.tripList = tripList
        }

        val newPriceListBean = mutableListOf<FlightFareListBean>()
        // A null or empty fare list keeps the previous flightFareList instead of clearing it.
        if (priceListBean != null && !priceListBean.isEmpty()) {
            for (bean in priceListBean) {
                val tempPriceBean = FlightFareListBean()
                tempPriceBean.departureAirport = bean.DepartureAirport
                tempPriceBean.arrivalAirport = bean.ArrivalAirport
                tempPriceBean.guestCode = bean.GuestCode
                tempPriceBean.fareBasisCode = bean.FareBasisCode
                tempPriceBean.baseFareAmount = bean.BaseFareAmount
                tempPriceBean.filingAirline = bean.FilingAirline
                tempPriceBean.baseFareCurrency = bean.BaseFareCurrency
                tempPriceBean.flightSegmentRef = bean.FlightSegmentRef
                tempPriceBean.fareFamilyRef = bean.FareFamilyRef
                // zjBasePrice, mileage and tourCode are not copied, so each new bean keeps its ""
                // defaults for them.
                newPriceListBean.add(tempPriceBean)
            }
            this.flightFareList = newPriceListBean
        }

        // As with fares, a null or empty segment list leaves the previous tripSegmentList in
        // place.
        if (eTListList != null && !eTListList.isEmpty()) {
            val eTListDTO = ArrayList<TicketTripSegModel>()
            for (i in 0 until eTListList.size) {
                val eTListDTO1 = eTListList[i]
                val eTListDTO2 = TicketTripSegModel()
                eTListDTO2.cabinClass = eTListDTO1.CabinClass
                eTListDTO2.totalFlightDuration = eTListDTO1.TotalFlightDuration
                eTListDTO2.zj_flag = eTListDTO1.zj_flag
                eTListDTO2.departureDate = eTListDTO1.DepartureDate
                eTListDTO2.freeBaggageAllow = eTListDTO1.freeBaggageAllow
                eTListDTO2.originCode = eTListDTO1.OriginCode
                eTListDTO2.numberOfStops = eTListDTO1.NumberOfStops
                eTListDTO2.flightNumber = eTListDTO1.FlightNumber
                eTListDTO2.bookingClass = eTListDTO1.BookingClass
                eTListDTO2.childBookingClass = eTListDTO1.childBookingClass
                eTListDTO2.id = eTListDTO1.ID
                eTListDTO2.tripId = eTListDTO1.tripId
                eTListDTO2.classDesc = eTListDTO1.classDesc
                eTListDTO2.destinationCode = eTListDTO1.DestinationCode
                eTListDTO2.bookingClassName = eTListDTO1.BookingClassName
                eTListDTO2.sequence = eTListDTO1.Sequence
                eTListDTO2.equipmentCode = eTListDTO1.EquipmentCode
                eTListDTO2.arrivalDate = eTListDTO1.ArrivalDate
                eTListDTO2.marketingAirline = eTListDTO1.MarketingAirline
                //沿用原航段的航班类型
                val oldSegments = tripSegmentList
                if (oldSegments != null && oldSegments.size - 1 >= i) {
                    eTListDTO2.flightNoType = oldSegments[i].flightNoType
                }
                eTListDTO.add(eTListDTO2)
            }
            this.tripSegmentList = eTListDTO
        }
    }

    /**
     * Returns at most two copied coupons, the outbound one first and then the return one. A
     * direction with no list or no match is left out.
     */
    fun getDiscountList(passengerModel: PassengerEModel, ticketCount: Int): List<TicketMemberCouponModel> {
        val newDiscountList = mutableListOf<TicketMemberCouponModel>()
        var ticketPrice = -1
        if (tripList != null && tripList!!.getADT() != null) {
            // The ADT base fare is the reference price for every discount calculation, for both
            // directions.
            ticketPrice = tripList!!.getADT()!!.getBaseFareAmount(0.0)
        }
        // The -1 sentinel survives when tripList or its ADT is missing, so an empty list is
        // returned without looking at any coupons.
        if (ticketPrice < 0) {
            return newDiscountList
        }
        var discountGo: TicketMemberCouponModel? = null
        var discountBack: TicketMemberCouponModel? = null
        //计算去程最合适的优惠项
        if (discountListGo != null && !discountListGo!!.isEmpty()) {
            discountGo = getMemberCouponModel(
                discountListGo!!,
                passengerModel,
                ticketPrice,
                ticketCount
            )
        }
        //计算回程最合适的优惠项
        if (discountListBack != null && !discountListBack!!.isEmpty()) {
            discountBack = getMemberCouponModel(
                discountListBack!!,
                passengerModel,
                ticketPrice,
                ticketCount
            )
        }
        if (discountGo != null) {
            // The chosen coupon is copied again, so the caller can change the returned objects
            // freely. A null parse result throws at the !! below.
            val model = JsonUtils.fromJson3<TicketMemberCouponModel>(
                JsonUtils.toJson(discountGo),
                TicketMemberCouponModel::class.java
            )
            newDiscountList.add(model!!)
        }
        if (discountBack != null) {
            val model = JsonUtils.fromJson3<TicketMemberCouponModel>(
                JsonUtils.toJson(discountBack),
                TicketMemberCouponModel::class.java
            )
            newDiscountList.add(model!!)
        }
        return newDiscountList
    }

    /**
     * Price holders per passenger type. changePriceModel only ever fills ADT, through
     * setPersonModel.
     */
    class TripListBean : Serializable {

        private var ADT: TicketPersonEModel? = null
        private var CNN: TicketPersonEModel? = null
        private var INF: TicketPersonEModel? = null

        /**
         * Reference date for getFreeFeeAge. It starts as "" and nothing in this class assigns it.
         */
        private var departureDate: String = ""

        /**
         * 保险计算免费险
         */
        fun getFreeFeeAge(birth: String?): Int {
            // A null birth is passed on as "". The age comes from DateUtils.calculateAge, measured
            // against departureDate.
            return DateUtils.calculateAge(birth?.toString() ?: "", departureDate)
        }

        fun getADT(): TicketPersonEModel? {
            return ADT
        }

        fun setADT(ADT: TicketPersonEModel?) {
            this.ADT = ADT
        }

        fun getCNN(): TicketPersonEModel? {
            return CNN
        }

        fun setCNN(CNN: TicketPersonEModel?) {
            this.CNN = CNN
        }

        fun getINF(): TicketPersonEModel? {
            return INF
        }

        fun setINF(INF: TicketPersonEModel?) {
            this.INF = INF
        }

        /**
         * Builds a fresh TicketPersonEModel from the response model and always stores it as ADT,
         * whatever model.Code says. Any earlier ADT is replaced.
         */
        fun setPersonModel(model: ETOrderCheckPriceModel.ETPersonOrderModel) {
            val currentPersonModel = TicketPersonEModel()

            currentPersonModel.baseFareAmount = model.BaseFareAmount
            currentPersonModel.baseFareAmount_zjprice = model.BaseFareAmount_zjprice
            currentPersonModel.quantity = model.Quantity
            currentPersonModel.code = model.Code
            currentPersonModel.totalFareAmount_zjprice = model.TotalFareAmount_zjprice
            currentPersonModel.totalFareCurrency = model.TotalFareCurrency
            currentPersonModel.totalFareAmount = model.TotalFareAmount

            val taxFeeListList = model.taxesFeesList
            // A null or empty taxes list leaves taxesFeesList at whatever default
            // TicketPersonEModel gives it.
            if (taxFeeListList != null && !taxFeeListList.isEmpty()) {
                val newTaxFeeListList = mutableListOf<TicketPersonEModel.TaxesFeesListBean>()

                for (taxFeesListDTO in taxFeeListList) {
                    val tempTaxFeeList = TicketPersonEModel.TaxesFeesListBean()

                    tempTaxFeeList.taxFeeName = taxFeesListDTO.TaxFeeName
                    tempTaxFeeList.taxFeePrice = taxFeesListDTO.TaxFeePrice
                    tempTaxFeeList.taxFeeType = taxFeesListDTO.TaxFeeType
                    tempTaxFeeList.taxFeePriceType = taxFeesListDTO.TaxFeePriceType

                    newTaxFeeListList.add(tempTaxFeeList)
                }

                currentPersonModel.taxesFeesList = newTaxFeeListList
            }
            ADT = currentPersonModel

        }
    }

    /**
     * Per-fare pricing row, built by changePriceModel from the response's flightFareList entries.
     */
    class FlightFareListBean: Serializable {
        var baseFareCurrency: String? = ""
        var baseFareAmount: String? = ""
        var zjBasePrice: String? = ""

        var guestCode: String? = ""
        var fareBasisCode: String? = ""

        var mileage: String? = ""
        var fareFamilyRef: String? = ""
        var departureAirport: String? = ""
        var arrivalAirport: String? = ""
        var filingAirline: String? = ""
        var flightSegmentRef: String? = ""
        var tourCode: String? = ""
    }

    /**
     * Activity entry with type, name and price strings, read as-is from activityList.
     */
    class ActivityModel : Serializable {
        var type: String? = ""
        var name: String? = ""
        var price: String? = ""
    }

    /**
     * Groups the people in the booking: the booking person, the people booked on their behalf and
     * the passengers.
     */
    class PassengerM : Serializable {
        var alieneeInfos: List<TicketOneSelfModel>? = null//被代人
        var oneSelf: TicketOneSelfModel? = null//代人
        var passengerInfos: List<PassengerEModel>? = null//乘机人
    }
}
