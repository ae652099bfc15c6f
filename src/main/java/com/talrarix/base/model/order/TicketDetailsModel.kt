package com.talrarix.base.model.order

import java.io.Serializable

/**
 * Because this is Serializable, every non-null nested model (service, premium, fee, ticket, train,
 * group info and so on) must itself be serializable, or writing an instance fails.
 */
class TicketDetailsModel(
    var showFirst: String?,
    var oldRegisterType: String?,
    var error: Int?,
    var cancelDate: String?,
    var amrOrderNo: String?,
    var mileage: Int?,
    var pleasePayTime: String?,
    var lastDepartureDate: String?,
    var stopFlag: String?,
    var transitFlg: String?,
    var openforcheckin: Boolean,
    var couponName: String?,
    var ifPnrPay: String?,
    var arrivalAirport: String?,
    var oldRegisterNumber: String?,
    var roundTrip: Int?,
    var acceptDate: String?,
    var oldPtFlag: String?,
    var ticketFeeList: String?,
    var subType: String?,
    var journeyType: String?,
    var internationalFlag: Int?,
    var ifIrrChange: Boolean,
    var couponAmount: Int?,
    var connectPerson: String?,
    var usedescBack: String?,
    var if_display: String?,
    var orderStatus: Int?,
    var usedescGo: String?,
    var connectPhone: String?,
    var printTicketFlag: String?,
    var orderType: Int?,
    var openforuse: Boolean,
    var express_type: String?,
    var ticketInsuranceList: String?,
    var ticketNo: String?,
    var serviceLamp: String?,
    var openforchange: Boolean,
    var ifShareActivity: String?,
    var serviceList: List<ServiceModel>?,
    var paymentTime: String?,
    var openforrefund: Boolean,
    var orderNumber: String?,
    var departureAirport: String?,
    var orderPrices: Double?,
    var if_email: String?,
    var ffName: String?,
    var areaCode: String?,
    var refundFlag: String?,
    var changeFlag: String?,
    var baggageDesc: String?,
    var premiumProductId: String?,
    var premiumButton: String?,
    var premium_order_flag: String?,
    var giveName: String?,
    var acivityTitle: String?,
    var g5RefundTicketUrl: String?,
    var teamFftype: String?,
    var premiumList: List<PremiumModel>?,
    var feeList: List<FeeModel>?,
    var trainFeeList: List<FeeModel>?,
    var ticketList: List<TicketModel>?,
    var trainList: List<TrainModel>?,
    var allOrderList: AllOrderListModel?,
    var serviceCouponUsedList: List<ServiceCouponModel>?,
    var eCardSaleRechargeFee: String?,
    var eRegisterNumber: String,
    var flyBindingShopingId: String,
    var acivityDesc: String,
    var acivityName: String,
    var moreServicePage: String,
    var ticketTax: List<String>?,
    var groupInfo: GroupInfoModel?
) : Serializable {
    // Declared outside the constructor, so it starts as null on every new instance and must be set
    // separately.
    var ticketFeeModel: TicketFeeModel? = null

    // Comma-separated ticket numbers of the travelers on the first ticket.
    fun getChangeDateFlightNumbers(): String {
        val stringBuilder = StringBuilder()
        // Throws if ticketList or the first ticket's travelerlist is null, or if ticketList is
        // empty. An empty travelerlist returns "".
        ticketList!![0].travelerlist!!.forEachIndexed { index, it ->
            stringBuilder.append(it.ticketNumber)
            // A comma goes only between entries, so three travelers give "A,B,C" with no trailing
            // comma.
            if(index != ticketList!![0].travelerlist!!.size-1){
                stringBuilder.append(",")
            }
        }
        return stringBuilder.toString()
    }
}
