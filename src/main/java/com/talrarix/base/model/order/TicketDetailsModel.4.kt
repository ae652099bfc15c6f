package com.talrarix.base.model.order

import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.PlaceholderFilter
import app.util.TimeFormatUtils
import app.util.getFormattedString
import com.talrarix.base.R
import com.talrarix.base.model.common.FlightInfoModel
import java.io.Serializable

class TicketDetailsModel : Serializable {
    private var arrivalAirport: String? = null
    private var departureAirport: String? = null
    private var ffName: String? = null


    /**
     * Declared as a nested class rather than an inner class, so an instance holds no reference to
     * a TicketDetailsModel.
     */
    class TicketModel(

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
            return ReferenceDataFacade.getAirPortName2(arrivalAirport) + PlaceholderFilter.filterPlaceholder(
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
            return ReferenceDataFacade.getAirPortName2(departureAirport) + PlaceholderFilter.filterPlaceholder(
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
            this,
            R.string.tran_and_connect_and_state,
            ReferenceDataFacade.getCityNameByPar(connectingCity),
            TimeFormatUtils.formatDurationCn(connectingTime)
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

}
