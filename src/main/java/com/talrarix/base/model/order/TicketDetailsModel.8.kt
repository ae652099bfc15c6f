package com.talrarix.base.model.order

import java.io.Serializable

/**
 * 订单详情
 */
class TicketDetailsModel : Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field here makes earlier serialized bytes fail to deserialize with
     * InvalidClassException. The same holds for each nested model.
     */
    var allOrderList: AllOrderListModel? = null

    private var orderType: Int? = null

    private var couponCount: Double? = null

    private var couponName: String? = null
    private var couponAmount: Int? = null

    /**
     * Every parameter has a default, so the JVM class also gets a no-argument constructor.
     * changeerrcode and changeerrcodemsg are var and take part in equals and hashCode. Changing
     * them after an instance is put in a hash-based set or map leaves it unfindable there.
     */
    data class PassengerModel(
            val lastName: String? = null,
            val classOfService: String? = null,
            val identifyId: String? = null,
            val changeType: String? = null,
            val isInsurance: String? = null,
            val personId: String? = null,
            val agy: String? = null,
            val agencyDataIATA: String? = null,
            val isOpen: String? = null,
            val travelOrder: String? = null,
            val revalidationNumber: String? = null,
            val specialState: String? = null,
            val personPhone: String? = null,
            val firstName: String? = null,
            val exchange: Boolean = false,
            val issueDate: String? = null,
            val printTicketDate: String? = null,
            val travelStatus: Int? = null,
            val identifyNo: String? = null,
            val oldregisnum: String? = null,
            val travelTicketNumber: String? = null,
            val ticketSeat: String? = null,
            val travelBounder: String? = null,
            val oldticketnum: String? = null,
            val travelType: String? = null,
            val pnr: String? = null,
            val ticketNumber: String? = null,
            val couponStatus: String? = null,
            val disabledofficerCredential: String? = null,
            val disabledofficerCredentialNo: String? = null,
            val exstFlag: String? = null,
            val ifEcPay: String? = null,
            val ffCardNo: String? = null,
            var changeerrcode: String? = null,
            var changeerrcodemsg: String? = null
    ) : Serializable

    data class TicketNumberModel(
            var ticketNumber: String? = null,
            var departure: String? = null,
            var arrive: String? = null
    ) : Serializable

    data class ServiceModel(
            val orderType: Int? = null,
            val register_number: String? = null
    ) : Serializable

    data class ServiceCouponModel(
            val couponName: String? = null,
            val couponAmount: Double? = null,
            val couponMileage: Int? = null,
            val ifShowCount: String? = null,
            val registerType: Int? = null
    ) : Serializable

    /**
     * This is held in a Serializable field of the outer model, so it and every type reachable from
     * it must stay Serializable.
     */
    data class AllOrderListModel(
            var allPrice: String? = null,
            var allMileage: String? = null,
            var allOrderList: List<TicketServiceModel>? = null
    ) : Serializable

    /**
     * viewType defaults to 0, the value of SHOW_TICKET. data is typed Any?, so whatever is stored
     * in it must itself be Serializable, or serializing the enclosing model throws
     * NotSerializableException.
     */
    data class TicketServiceModel(
            var viewType: Int = 0,
            var data: Any? = null,
            var payInfoModel: PayInfoModel? = null,
            var refundInfoModel: RefundInfoModel? = null,
            var pathFlag: Int? = null,
            var engineOilOrderModel: EngineOilOrderModel? = null,
            var engineOil: Boolean = false
    ) : Serializable

    data class PayInfoModel(
            var pcPayCode: String? = null,
            var pcPayUrl: String? = null,
            var payCardName: String? = null,
            var payMoney: String? = null,
            // 不为空,直接跳转,为空提交orderNo
            var jsondata: String? = null,
            var password: String? = null,
            var orderNo: String? = null,
            var status: String? = null,
            var orderType: Int? = null,
            var payAirAmount: Double? = null,
            var couponCount: Double? = null,
            var travelType: Int = 0,
            var orderId: String? = null
    ) : Serializable

    /**
     * Money amounts here mix Double and String fields, so sums or comparisons across them need
     * explicit parsing first.
     */
    data class RefundInfoModel(
            var orderNo: String? = null,
            var orderType: Int? = null,
            //1:退款中 2:已退款
            var refundStatus: Int? = null,
            //退款展开Type属性 - 退款中
            var couponPrice: Double? = null,
            var couponCount: Int? = null,
            var payPrice: Double? = null,
            var airTicketFee: Double? = null,
            var airAccountAmount: Double? = null,

            //退款展开type属性 - 已退款
            var payMoney: Double? = null,
            var payCardName: String? = null,
            var payAccountAmount: Double? = null,
            var insuranceRefundPrice: Double? = null,
            var refundChannel: String? = null,
            var processingAmount: Double? = null,

            //bottom
            var refundDate: String? = null,

            var totalPenalties: String? = null,

            var payDetail: List<PayDetail>? = null,  //退款列表

            var currency: String? = null,

            var returnedMoney: String? = null,

            var advancePayMentCoupon: String? = null,  //提前支付成人优惠券（包含不限）

            var launchPayMentCoupon: String? = null,    //发券支付成人优惠券
            var advancePay: String? = null //提前支付成人账户支付金额
    ) : Serializable

    data class EngineOilOrderModel(
            val orderNo:String?=null,
            val orderType:Int?=null,
            //1:退款中  2:已退款
            val refundStatus:Int?=null,
            val totalPrice:Double?=null,
            val payMode:Int?=null,
            val paymentExpiresTime: String? = null,
            val orderDetailList: List<OrderDetailItem>? = null
    ): Serializable {

    }

    data class OrderDetailItem(
            val productPackageId: String? = null,
            val productPackageName: String? = null,
            val productPackageImage: String? = null,
            val productCode: String? = null,
            val quantity: Int? = null
    ): Serializable {

    }

    data class PayDetail(
            var payMoney: String? = null,
            var couponInfoDTO: String? = null,
            var amount: String? = null,  //退款列表金额
            var refundType: String? = null,   //退款类型
            var refundTypeName: String? = null

    ) : Serializable

    /**
     * The values run 0 to 7 with no gaps or duplicates. Keep each one unique so no two can be
     * mistaken for each other.
     */
    companion object {
        const val SHOW_TICKET = 0
        const val  SHOW_LINE = 1
        const val  SHOW_LOAD = 2
        const val  VISITOR = 3
        const val  SHOW_PAY_INFO = 4
        const val  SHOW_REFUND = 5
        const val  SHOW_ENGINE_OIL_PACKAGE = 6
        const val  SHOW_TRAVELER = 7
    }

    override fun toString(): String {
        return "TicketDetailsModel(allOrderList=$allOrderList, orderType=$orderType, couponPrice=$couponCount, couponName=$couponName, couponAmount=$couponAmount)"
    }


}
