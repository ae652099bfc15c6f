package com.talrarix.base.model.order

import java.io.Serializable

// Order detail model; as a data class it provides equality, hash code and string form over all properties.
data class TicketDetailsModel(
    private var showFirst: String? = null,
    private var oldRegisterType: String? = null,
    // 错误
    private var error: Int? = null,
    private var cancelDate: String? = null,
    // amr的订单号
    private var amrOrderNo: String? = null,
    // 里程数
    private var mileage: Int? = null,
    private var pleasePayTime: String? = null,
    private var lastDepartureDate: String? = null,
    private var stopFlag: String? = null,
    private var transitFlg: String? = null,
    private var openforcheckin: Boolean = false,
    private var couponName: String? = null,
    private var ifPnrPay: String? = null,
    // 到达机场
    private var arrivalAirport: String? = null,
    private var oldRegisterNumber: String? = null,
    private var roundTrip: Int? = null,
    // 接受时间
    private var acceptDate: String? = null,
    private var oldPtFlag: String? = null,
    private var ticketFeeList: String? = null,
    private var subType: String? = null,
    private var journeyType: String? = null,
    // 国际国内标识
    private var internationalFlag: Int? = null,
    private var ifIrrChange: Boolean = false,
    // 优惠金额
    private var couponAmount: Int? = null,
    // 联系人
    private var connectPerson: String? = null,
    private var usedescBack: String? = null,
    private var if_display: String? = null,
    private var orderStatus: Int? = null,
    private var usedescGo: String? = null,
    // 联系人电话
    private var connectPhone: String? = null,
    private var printTicketFlag: String? = null,
    private var orderType: Int? = null,
    // 是否可使用
    private var openforuse: Boolean = false,
    private var express_type: String? = null,
    private var ticketInsuranceList: String? = null,
    private var ticketNo: String? = null,
    private var serviceLamp: String? = null,
    // 是否可改签
    private var openforchange: Boolean = false,
    private var ifShareActivity: String? = null,
    private var serviceList: List<ServiceModel>? = null,
    private var paymentTime: String? = null,
    // 是否可退款
    private var openforrefund: Boolean = false,
    // 订单号
    private var orderNumber: String? = null,
    // 出发机场
    private var departureAirport: String? = null,
    // 订单金额
    private var orderPrices: Double? = null,
    private var if_email: String? = null,
    private var ffName: String? = null,
    private var areaCode: String? = null,
    private var refundFlag: String? = null,
    private var changeFlag: String? = null,
    // 行李规定描述
    private var baggageDesc: String? = null,
    // 产品id
    private var premiumProductId: String? = null,
    private var premiumButton: String? = null,
    private var premium_order_flag: String? = null,
    private var giveName: String? = null,
    private var acivityTitle: String? = null,
    private var g5RefundTicketUrl: String? = null,
    private var teamFftype: String? = null,
    private var premiumList: List<PremiumModel>? = null,
    private var feeList: List<FeeModel>? = null,
    private var trainFeeList: List<FeeModel>? = null,
    private var ticketList: List<TicketModel>? = null,
    private var trainList: List<TrainModel>? = null,
    private var allOrderList: AllOrderListModel? = null,
    private var serviceCouponUsedList: List<ServiceCouponModel>? = null,
    private var eCardSaleRechargeFee: String? = null,
    private var eRegisterNumber: String = "",
    private var flyBindingShopingId: String = "",
    private var acivityDesc: String = "",
    private var acivityName: String = "",
    private var moreServicePage: String = "",
    private var ticketTax: List<String>? = null,
    private var groupInfo: GroupInfoModel? = null
) : Serializable {

}
