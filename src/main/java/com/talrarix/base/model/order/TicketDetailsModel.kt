package com.talrarix.base.model.order

import android.view.View
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.filterPlaceholder
import app.util.TimeFormatUtils
import app.util.getFormattedString
import app.util.getString2
import com.talrarix.base.R
import com.talrarix.base.model.common.FlightInfoModel
import java.io.Serializable

/**
 * 订单详情
 *
 * Because this is Serializable, every non-null nested model (service, premium, fee, ticket, train,
 * group info and so on) must itself be serializable, or writing an instance fails. Kotlin nested
 * classes hold no outer reference, so each nested model implements Serializable itself.
 *
 * Every field has a default, so a model can be built from any subset of values. An absent open-for
 * flag reads as false, five string fields are never null, and every other field is null when
 * absent. As a data class, equals, hashCode and copy cover all these fields, including the lists;
 * toString below names only a few of them.
 *
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field here makes earlier serialized bytes fail to deserialize with
 * InvalidClassException. The same holds for each nested model.
 */
data class TicketDetailsModel(
    var showFirst: String? = null,
    var oldRegisterType: String? = null,
    // 错误
    var error: Int? = null,
    var cancelDate: String? = null,
    // amr的订单号
    var amrOrderNo: String? = null,
    // 里程数
    var mileage: Int? = null,
    var pleasePayTime: String? = null,
    var lastDepartureDate: String? = null,
    var stopFlag: String? = null,
    var transitFlg: String? = null,
    var openforcheckin: Boolean = false,
    var couponName: String? = null,
    var ifPnrPay: String? = null,
    // 到达机场
    var arrivalAirport: String? = null,
    var oldRegisterNumber: String? = null,
    var roundTrip: Int? = null,
    // 接受时间
    var acceptDate: String? = null,
    var oldPtFlag: String? = null,
    var ticketFeeList: String? = null,
    var subType: String? = null,
    var journeyType: String? = null,
    // 国际国内标识
    var internationalFlag: Int? = null,
    var ifIrrChange: Boolean = false,
    // 优惠金额
    var couponAmount: Int? = null,
    // 联系人
    var connectPerson: String? = null,
    var usedescBack: String? = null,
    var if_display: String? = null,
    var orderStatus: Int? = null,
    var usedescGo: String? = null,
    // 联系人电话
    var connectPhone: String? = null,
    var printTicketFlag: String? = null,
    var orderType: Int? = null,
    // 是否可使用
    var openforuse: Boolean = false,
    var express_type: String? = null,
    var ticketInsuranceList: String? = null,
    var ticketNo: String? = null,
    var serviceLamp: String? = null,
    // 是否可改签
    var openforchange: Boolean = false,
    var ifShareActivity: String? = null,
    var serviceList: List<ServiceModel>? = null,
    var paymentTime: String? = null,
    // 是否可退款
    var openforrefund: Boolean = false,
    // 订单号
    var orderNumber: String? = null,
    // 出发机场
    var departureAirport: String? = null,
    // 订单金额
    var orderPrices: Double? = null,
    var if_email: String? = null,
    var ffName: String? = null,
    var areaCode: String? = null,
    var refundFlag: String? = null,
    var changeFlag: String? = null,
    // 行李规定描述
    var baggageDesc: String? = null,
    // 产品id
    var premiumProductId: String? = null,
    var premiumButton: String? = null,
    var premium_order_flag: String? = null,
    var giveName: String? = null,
    var acivityTitle: String? = null,
    var g5RefundTicketUrl: String? = null,
    var teamFftype: String? = null,
    var premiumList: List<PremiumModel>? = null,
    var feeList: List<FeeModel>? = null,
    var trainFeeList: List<FeeModel>? = null,
    var ticketList: List<TicketModel>? = null,
    var trainList: List<TrainModel>? = null,
    var allOrderList: AllOrderListModel? = null,
    var serviceCouponUsedList: List<ServiceCouponModel>? = null,
    var eCardSaleRechargeFee: String? = null,
    var eRegisterNumber: String = "",
    var flyBindingShopingId: String = "",
    var acivityDesc: String = "",
    var acivityName: String = "",
    var moreServicePage: String = "",
    var ticketTax: List<String>? = null,
    var groupInfo: GroupInfoModel? = null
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

    private var couponCount: Double? = null

    /**
     * Declared as a nested class rather than an inner class, so an instance holds no reference to
     * a TicketDetailsModel, and serializing a TicketModel does not drag in an outer instance.
     * Every list element must itself be Serializable at runtime, or writeObject throws
     * NotSerializableException. Equality covers all constructor fields, lists included. Only
     * ifShare, flightChangeFlag and obteRixFlag are non-null; Kotlin rejects a null
     * argument for the two flags at construction.
     */
    data class TicketModel(

        /**
         * 默认行李件数
         */
        var baggage: String? = null,
        /**
         * （首班）出发航站楼
         */
        var orgTerminal: String? = null,
        /**
         * （首班）机票执行航司
         */
        var planeCompany: String? = null,
        /**
         * （首班）机票执行航司名称
         */
        var planeCompanyName: String? = null,
        /**
         * （首班）是否共享
         */
        var ifShare: Boolean = false,
        /**
         * （首班）起飞日期
         */
        var departureDate: String? = null,
        var travelNumber: String? = null,
        /**
         * （首班）目的地城市
         */
        var arrivalCity: String? = null,
        /**
         * （首班）降落日期
         */
        var arrivalDate: String? = null,
        /**
         * （首班）是否含餐食
         */
        var isMeal: String? = null,
        /**
         * （首班）餐食描述
         */
        var mealDes: String? = null,

        /**
         * （首班）航班目的地三字码
         */
        var arrivalAirport: String? = null,
        /**
         * （首班）第几程
         */
        var travelOrder: String? = null,
        /**
         * （首班）航程票联号
         */
        var ticketImageCouponNumber: String? = null,
        /**
         * （首班）航班号
         */
        var flightNumber: String? = null,
        /**
         * （首班）飞行时间
         */
        var fltTime: String? = null,
        /**
         * （首班）舱位等级
         */
        var seatlevel: String? = null,
        /**
         * （首班）起飞时间
         */
        var departureTime: String? = null,
        /**
         * （首班）降落航站楼
         */
        var dstTerminal: String? = null,
        /**
         * （首班）降落时间
         */
        var arrivalTime: String? = null,
        /**
         * （首班）航空公司
         */
        var flightCom: String? = null,
        /**
         * （首班）实际运营航司两字码
         */
        var realflightcom: String? = null,
        /**
         * （首班）是否直飞
         */
        var expressFlight: String? = null,
        /**
         * （首班）机型
         */
        var planeStyle: String? = null,
        /**
         * （首班）出发地三字码
         */
        var departureAirport: String? = null,
        /**
         * （首班）实际运营航班
         */
        var realflightnum: String? = null,
        /**
         * （首班）舱位等级名称
         */
        var seatleveldescription: String? = null,
        /**
         * （首班）舱位等级描述，支付页用到
         */
        var seatleveldescriptionPayPage: String? = null,
        /**
         * （首班）机型
         */
        var planeSize: String? = null,
        /**
         * （首班）机型名称
         */
        var planeSizeName: String? = null,
        /**
         * （首班）出发地城市
         */
        var departureCity: String? = null,
        /**
         * （首班）往返类型
         */
        var goOrBack: String? = null,
        /**
         * （首班）经停地三字码
         */
        var connectingCity: String? = null,
        /**
         * （首班）经停时间
         */
        var connectingTime: String? = null,
        /**
         * （首班）机型图片地址
         */
        var modelImage: String? = null,
        var ffName: String? = null,
        /**
         * 乘客列表
         */
        var travelerlist: List<PassengerModel>? = null,

        /**
         * （首班）是否提供机上互联网服务
         */
        var netFlag: String? = null,

        /**
         * （首班）互联网服务描述
         */
        var netDes: String? = null,

        /**
         * （首班）澳门航空标签
         */
        var airMacauLabel: String? = null,

        /**
         * （首班）经停信息
         */
        var stopStationList: List<StopStationModel>? = null,
        /**
         * 行李标准弹窗
         */
        var bagUrl: String? = null,
        /**
         * 行李额弹窗标题
         */
        var bagMsg: String? = null,
        /**
         * 三方PNR标识
         */
        var bagTrilateral: String? = null,
        /**
         * 出行服务订单列表
         */
        var serviceOrderList: List<OrderListTravelServiceModel>? = null,
        var flightChangeFlag: String = "0",
        var obteRixFlag: String = "0",
    ) : Serializable {
        // Lazily filled by getFlightInfoModel, and kept with the ticket once built.
        private var flightInfoModel: FlightInfoModel? = null

        // The airport name is joined directly to the filtered terminal text, with no separator
        // added here.
        fun getArrivalAirportText(): String {
            return ReferenceDataFacade.getAirPortName2(arrivalAirport) + filterPlaceholder(
                dstTerminal
            )
        }

        // Keeps the first five characters, so "08:30:00" becomes "08:30". Values of five
        // characters or fewer are returned unchanged, and null becomes "".
        fun getArrivalTimeFormat(): String {
            return if (arrivalTime.isNullOrEmpty() || (arrivalTime?.length ?: 0) <= 5) arrivalTime
                ?: "" else arrivalTime!!.substring(0, 5)
        }

        // The city is looked up from the arrival airport code, not from the arrivalCity field.
        fun getArrivalCityText() = ReferenceDataFacade.getCityNameByPar(arrivalAirport)

        fun getDaysText() = DateUtils.describeDayDifference(departureDate, arrivalDate)

        // Same joining as the arrival text, using the departure airport and the origin terminal.
        fun getDepartureAirportText(): String {
            return ReferenceDataFacade.getAirPortName2(departureAirport) + filterPlaceholder(
                orgTerminal
            )
        }

        // Same trimming as the arrival time: "14:05:00" becomes "14:05", and null becomes "".
        fun getDepartureTimeFormat(): String {
            return if (departureTime.isNullOrEmpty() || (departureTime?.length
                    ?: 0) <= 5
            ) departureTime ?: "" else departureTime!!.substring(0, 5)
        }

        // The city is looked up from the departure airport code, not from the departureCity field.
        fun getDepartureCityText() = ReferenceDataFacade.getCityNameByPar(departureAirport)

        fun getDirectInfoText() = getFormattedString(
            R.string.tran_and_connect_and_state,
            ReferenceDataFacade.getCityNameByPar(connectingCity),
            TimeFormatUtils.formatMinutes(connectingTime)
        )

        fun getTicketDateText() = DateUtils.formatDateWithWeekday(departureDate)

        // Builds the FlightInfoModel once and caches it, so ticket fields changed after the first
        // call are not picked up by later calls. Only journeyType is refreshed on each call.
        fun getFlightInfoModel(journeyType: String): FlightInfoModel {
            if (this.flightInfoModel == null) {
                this.flightInfoModel = FlightInfoModel()
                flightInfoModel?.let {
                    it.realAirLineCode = realflightcom
                    it.airLineCode = flightCom
                    it.flightNumber = flightNumber
                    it.expressFlight = expressFlight
                    it.cabinName = seatleveldescription
                    // FlightInfoModel.ffName is filled from seatlevel, not from this model's own
                    // ffName.
                    it.ffName = seatlevel
                    it.planeCompanyName = planeCompanyName
                    it.planeStyle = planeStyle
                    it.planeSizeName = planeSizeName
                    it.modelImage = modelImage
                    it.airMacauLabel = airMacauLabel
                    it.mealName = mealDes
                    it.baggage = baggage
                    it.bagUrl = bagUrl
                    it.bagMsg = bagMsg
                    it.bagTrilateral = bagTrilateral
                    it.netFlag = netFlag
                    it.netDes = netDes
                }
            }
            // The cached instance is shared, so every caller sees the journeyType from the latest
            // call.
            flightInfoModel?.let { it.journeyType = journeyType }
            // Never null here, because the block above assigns the field whenever it is null.
            return flightInfoModel!!
        }


    }

    /**
     * 乘机人信息
     * @param travelTicketNumber  对应的票号
     * @param ticketNumber  票号
     * @param couponStatus  票状态
     * @param ticketSeat  仓位号
     * @param travelBounder   上行还是下行
     * @param identifyId  证件类型
     * @param identifyNo  证件号
     * @param oldregisnum 旧系统记录编号
     * @param oldticketnum  旧系统票号
     * @param firstName  乘机人名
     * @param lastName   乘机人姓
     * @param disabledofficerCredential  残疾证件类型
     * @param disabledofficerCredentialNo  残疾证件号码
     *
     * Serializable, so a passenger can be put whole into a Bundle or Intent extra. Every parameter
     * has a default, so the JVM class also gets a no-argument constructor. The vals cannot be
     * assigned; only isFold, ticketNumberModels and the two changeerr fields are settable.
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

    ) : Serializable {

        /**
         * Declared in the body, not the constructor, so it is left out of equals, hashCode,
         * toString and copy; a copy() always starts with false again.
         */
        var isFold: Boolean = false

        /**
         * Also outside the constructor, so copy() resets it to null and equality ignores it.
         * Serializing the passenger throws at runtime unless both this list and its elements are
         * Serializable.
         */
        var ticketNumberModels: List<TicketNumberModel>? = null

        /**
         * 残疾证件为 MWD 或 PWD 时显示
         */
        val disabledofficerCredentialVisibility: Int
            get() = if (disabledofficerCredential == "MWD" || disabledofficerCredential == "PWD") View.VISIBLE else View.GONE

        /**
         * 证件类型的显示文字
         */
        val identifyIdText: String?
            get() = ReferenceDataFacade.getCredentialType(identifyId)

        /**
         * 姓 + 名
         */
        val passengerName: String
            get() = (lastName ?: "") + (firstName ?: "")

        /**
         * 带前缀的票号文字
         */
        val ticketNumberText: String
            get() = "${getString2(R.string.ticket_number)} ${ticketNumber ?: ""}"
    }

    /**
     * Nested classes do not inherit Serializable from the outer class, so each one declares it
     * itself.
     */
    data class TrainModel  constructor(
        val TOTALPRICE: String? = null,
        val RUNMINUTE: String? = null,
        val MILEAGE: String? = null,
        val CARRIER_CODE: String? = null,
        val FLIGHT_NO: String? = null,
        val MAIN_ORDERNO: String? = null,
        val DEPARTURE_DATE: String? = null,
        val TRAVEL_ORDER: String? = null,
        val REGISTER_NUMBER: String? = null,
        val ARRIVAL_DATE: String? = null,
        val ARRIVAL_TIME: String? = null,
        val TRAVEL_FEE: Double? = null,
        val ARRIVAL_AIRPORT: String? = null,
        val INSURANCE_FEE: String? = null,
        val DEPARTURE_TIME: String? = null,
        val SEAT_CLASS: String? = null,
        val DEPARTURE_AIRPORT: String? = null,
        val REGISTER_TYPE: String? = null,
        val REGISTER_STATUS: String? = null

    ) : Serializable {
        /**
         * Computed on every read, with no backing field, so the name is not serialized and not
         * part of equals, hashCode, toString or copy. Each read calls ReferenceDataFacade again.
         */
        val ARRIVAL_AIRPORT_NAME: String?
            get(){
                return  ReferenceDataFacade.getAirportName(ARRIVAL_AIRPORT, true)
            }
        val DEPARTURE_AIRPORT_NAME: String?
            get(){
                return  ReferenceDataFacade.getAirportName(DEPARTURE_AIRPORT, true)
            }
    }
    data class FeeModel constructor(
        val personId: String? = null,
        val currency: String? = null,
        val travelNumber: String? = null,
        val passengerType: String? = null,
        val spendType: String? = null,
        val spendFee: Double? = 0.0,
        val mileages: Int? = 0,
        val count: Int? = null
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
            var allOrderList: List<com.talrarix.base.model.order.TicketServiceModel>? = null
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

    /**
     * 常客代码（登记号码）: REGISTER_NUMBER
     * 产品ID: PRODUCT_ID
     * 票号: TIKCET_NO
     * 登记状态: TICKET_STATUS
     * 里程发送状态: MILES_SEND_STATUS
     * 乘机人: PASSENGER_NAME
     * 证件号码: PASSENGER_ID_NO
     */
    data class PremiumModel(
        var REGISTER_NUMBER: String? = null,
        var PRODUCT_ID: String? = null,
        var TIKCET_NO: String? = null,
        var TICKET_STATUS: String? = null,
        var MILES_SEND_STATUS: String? = null,
        var PASSENGER_NAME: String? = null,
        var PASSENGER_ID_NO: String? = null,

        /**
         * 飞行及权益
         */
        var flyQuanYiList: MutableList<PremiumGoodModel>? = null
    ):Serializable

    /**
     * 权益类型: GOOD_TYPE
     * 里程： MILEAGE
     * 赠送状态: GIVE_NAME
     * 常客代码（登记号码）: REGISTER_NUMBER
     * 目的地登记图标标识符: REGISTER_STATUS
     * 海外登记图标标识符: PREMIUM_BUTTON
     */
    data class PremiumGoodModel(
        var GOOD_TYPE: String? = null,
        var MILEAGE: String? = null,
        var GIVE_NAME: String? = null,
        var REGISTER_NUMBER:String? = null,
        var REGISTER_STATUS: String? = null,
        var PREMIUM_BUTTON: String? = null,
            ):Serializable

    /**
     * stopStation 经停站
     * stopTime 滞留时长
     */
    data class StopStationModel(
        var stopStation:String? = null,
        var stopTime:String? = null,
            ):Serializable

    //团购信息
    data class GroupInfoModel(
        var giveUpType: String? = null,
        var giveUpGroup: String? = null,
        var groupStatus: String? = null,
        var shareTitle: String? = null,//分享标题
        var shareContent: String? = null,//分享内容
        var shareImageURL: String? = null,//分享图片路径
        var code: String? = null,
        var url: String? = null,
        var groupSingleNum: String? = "",//拼团人数上限
        var groupResidueNum: String? = "",//拼团剩余人数
        var groupEndTime: String? = "",//拼团结束时间
        var groupName: String? = "",//团名
        var productPop: String? = "",

        ) : Serializable
}
