/*
 * Holds the result of a price check for a ticket order as a tree of mutable Serializable
 * properties with no logic of its own. The top-level model carries price and flag values as
 * strings, a per-passenger-code breakdown in ETripOrderBean, a list of fare entries and a list of
 * trip segments. Every class here implements Serializable because Java serialization walks the
 * whole object graph and fails on any reachable non-null object whose class does not. Callers set
 * and read the properties directly, in any order.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

class ETOrderCheckPriceModel : Serializable {
    var evPrice: String? = ""
    var isGap: String? = ""
    var classDesc: String? = ""
    var addBaggageDesc: String? = ""
    var zj_number: String? = ""
    var eur_NUC: String? = ""
    var randomInt: String? = ""
    var isInsure: String? = ""
    var discountName: String? = ""
    var krw_NUC: String? = ""
    var TotalPriceAmount_zjprice: String? = ""
    var pcName: String? = ""
    var seatPrompt: String? = ""
    var usd_bx: String? = ""
    var jpy_bx: String? = ""
    var gbp_price: String? = ""
    var jpy_NUC: String? = ""
    var mileage: String? = ""
    var nuc: String? = ""
    var ifInsurance: String? = ""
    var totalPriceAmountBenefit: String? = ""
    var usd_price: String? = ""
    var sek_bx: String? = ""
    var gbp_bx: String? = ""
    var airRedeemQualDesc: String? = ""
    var mileageSpecialStatus: String? = ""
    var supportCheckSeat: String? = ""
    var isSupporUm: String? = ""
    var usd_NUC: String? = ""
    var TotalPriceAmount: String? = ""
    var ratioMileage: String? = ""
    var iszj: String? = ""
    var isDoubleSeat: String? = ""
    var travelCode: String? = ""
    var studentCoupon: String? = ""
    var fromCurrency: String? = ""
    var krw_price: String? = ""
    var airRedeemQual: String? = ""
    var isCashMileage: String? = ""
    var totalMeligezj: String? = ""
    var preferentialSign: String? = ""
    var tripId: String? = ""
    var doubleSeatNum: String? = ""
    var gbp_NUC: String? = ""
    var doubleSeatHtml: String? = ""
    var jpy_price: String? = ""
    var cashPercent: String? = ""
    var showDiscountZone: String? = ""
    var cny_NUC: String? = ""
    var eur_price: String? = ""
    var eur_bx: String? = ""
    var airBaby: String? = ""
    /**
     * Any allows mixed value types, so serializing this model succeeds only if the map instance
     * and every non-null value in it are serializable too.
     */
    var checkServiceRule: Map<String, Any>? = null
    var sek_price: String? = ""
    /**
     * Despite its name this holds one ETripOrderBean, not a list, and it stays null until
     * assigned, unlike the string fields.
     */
    var TripList: ETripOrderBean? = null
    var krw_bx: String? = ""
    var rClassLinkageId: String? = ""
    var sek_NUC: String? = ""
    /**
     * Null rather than empty until assigned, so a reader must treat null and an empty list alike
     * before iterating.
     */
    var flightFareList: MutableList<EFlightFareOrderBean>? = null
    var tripSegmentList: MutableList<ETicketTripSegOrderModel>? = null
    var totalPriceCurrency: String? = ""

    /**
     * Holds one ETPersonOrderModel per passenger code; the three slots are independent and any of
     * them may be null.
     */
    class ETripOrderBean : Serializable {
        var ADT: ETPersonOrderModel? = null
        var CNN: ETPersonOrderModel? = null
        var INF: ETPersonOrderModel? = null
    }

    class ETPersonOrderModel : Serializable {
        var baseFareCurrency: String? = ""
        var BaseFareAmount: String? = ""
        var TotalFareAmount: String? = ""
        var baseFareAmountBenefit: String? = ""
        var totalFareAmountBenefit: String? = ""
        var TotalFareCurrency: String? = ""
        /**
         * Quantity is a string, so any arithmetic with a fare needs conversion first; the empty
         * default gives null from toIntOrNull(), not 0.
         */
        var Quantity: String? = ""
        var Code: String? = ""
        var TotalFareAmount_zjprice: String? = ""
        var BaseFareAmount_zjprice: String? = ""
        /**
         * Itemised taxes and fees for this passenger code; null until assigned.
         */
        var taxesFeesList: MutableList<ETaxesFeesOrderBean>? = null
    }

    class ETaxesFeesOrderBean : Serializable {
        var TaxFeePrice: String? = ""
        var TaxFeePriceType: String? = ""
        var TaxFeeName: String? = ""
        var TaxFeeType: String? = ""
    }

    /**
     * One element of flightFareList; FlightSegmentRef links to a segment by string value only, and
     * nothing here checks that such a segment exists.
     */
    class EFlightFareOrderBean : Serializable {
        var FareBasisCode: String? = ""
        var BaseFareAmount: String? = ""
        var BaseFareCurrency: String? = ""
        var DepartureAirport: String? = ""
        var ArrivalAirport: String? = ""
        var FilingAirline: String? = ""
        var tourCode: String? = ""
        var FlightSegmentRef: String? = ""
        var GuestCode: String? = ""
        var mileage: String? = ""
        var FareFamilyRef: String? = ""
        var zjBasePrice: String? = ""
    }

    /**
     * One element of tripSegmentList; tripId and tourCode also appear on the top-level model and
     * on fare entries, with no check that the copies agree.
     */
    class ETicketTripSegOrderModel : Serializable {
        //总飞时
        var TotalFlightDuration: String? = ""
        //起飞日期
        var DepartureDate: String? = ""
        //形式  去或者回
        var goOrBack: String? = ""
        //出发机场
        var OriginCode: String? = ""
        //航班号
        var FlightNumber: String? = ""
        var flightNoType: String? = ""
        //经停次数
        var NumberOfStops: String? = ""
        //到达日期
        var ArrivalDate: String? = ""
        //实际承运
        var operatingAirline: String? = ""
        //舱位等级
        var CabinClass: String? = ""
        //子舱位
        var childBookingClass: String? = ""
        //到达机场
        var DestinationCode: String? = ""
        //舱位名称
        var BookingClassName: String? = ""
        var BookingClass: String? = ""
        var MarketingAirline: String? = ""
        var EquipmentCode: String? = ""
        var tripId: String? = ""
        var odNumber: String? = ""
        var zj_flag: String? = ""
        var cabinIdName: String? = ""
        var tourCode: String? = ""
        var flightTerminal: String? = ""//出发航站楼
        var flightHTerminal: String? = ""//到达航站楼
        var odCouponNumber: String? = ""
        var ID: String? = ""
        var Sequence: String? = ""//编号
        var classDesc: String? = ""
        var freeBaggageAllow: String? = ""
        var flightBagge: String? = ""
        /**
         * The only object reference in a segment; it is null by default, and serializing the model
         * needs any non-null TicketEBagModel here to be serializable as well.
         */
        var freeBaggageAllowUrl: TicketEBagModel? = null
    }


}
