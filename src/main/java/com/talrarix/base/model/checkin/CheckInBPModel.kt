/*
 * Holds one boarding-pass record from check-in and turns its raw string fields into display text,
 * colours and visibility flags for the UI. Properties are computed from the stored fields each
 * time they are read: dates are parsed and reformatted through DateUtils, and city and airport
 * names come from ReferenceDataFacade. Strings and colours come from resources through getString2
 * and getColor. The class is Serializable so the whole record can be passed along as one object.
 * Nothing is cached except isEdiFlag, so the display values always follow the current field
 * values.
 */
package com.talrarix.base.model.checkin

import android.view.View
import com.talrarix.base.R
import app.common.UserSession
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.getColor
import app.util.getString2
import java.io.Serializable
import java.util.Date
import java.util.GregorianCalendar

/**
 * Java serialization of an instance succeeds only if every object held in upgMap is itself
 * serializable at runtime; properties declared in the class body are not part of equals, hashCode
 * or copy.
 */
data class CheckInBPModel(
        var arrivaldate: String? = null, //  到达日期
        var arrivaltime: String? = null, // 到达时间
        val baseFare: String? = null, //    机票价格
        val boardStream: String? = null, //   登机流水号
        val boardingGateNumber: String? = null, //  登机口
        val boardingNumber: String? = null, //登机序号
        val boardingTime: String? = null, //   登机时间
        val cabinType: String? = null, //   舱位
        val cardAirline: String? = null, //  卡归属
        val cardNo: String? = null, //   乘客卡号
        val cardlevel: String? = null, //   卡等级
        val carrFlightNO: String? = null, //    对应航班号
        val currencyCode: String? = null, //   货币代码
        val dst: String? = null, //  到达城市三字码
        val ebpImgByteStr: String? = null, //   二维码byte流
        val flightDate: String? = null, //航班日期
        val flightNO: String? = null, //航班号
        val flightTime: String? = null, //    航班时间 格式：yyyy-MM-dd HH:mm
        val fltNO: String? = null, //    航班号
        val fromTerminal: String? = null, //   起飞航站楼
        val ifMeal: String? = null, //  是否有餐食
        val if_addwallet: String? = null, //    是否显示加入Wallet
        val if_verificationseal: String? = null, //  是否有验证戳
        val level: String? = null, //   等级
        val mealCodeName: String? = null, // 餐食类型
        val netDes: String? = null, //  跳转目标描述
        val netFLag: String? = null, //  跳转标识
        val netUrl: String? = null, //  跳转路由
        val newEbpImgByteStr: String? = null, //  新版二维码byte流
        val org: String? = null, //出发城市三字码
        val passengerType: String? = null, // 乘客身份
        val planeSizeName: String? = null, //  机型大小
        val planeStyle: String? = null, //   机型
        val popup: String? = null, //  弹框提示信息
        val prompt: String? = null, //   登机牌提示信息
        val psrEnName: String? = null, //乘客英文名
        val psrName: String? = null, // 乘客姓名
        val seatNO: String? = null, //   座位号
        val taxes: String? = null, //   机建燃油
        val tkTNumber: String? = null, //电子客票号
        val toTerminal: String? = null, //   到达航站楼
        val totalFare: String? = null, //  总价
        val tourClass: String? = null, //   舱位等级
        var tourIndex: String? = null,
        var ediFlag: String? = null, //  为"true"时 isEdiFlag 为 true
        val adcCode: String? = null, //   ADC 标识，决定二维码文字内容及颜色
        val sitVarState: String? = null,
        val notSupportMsg: String? = null, //   不支持提示信息
        val planeCompanyName: String? = null, //   飞机制造商
        val fltTime: String? = null, // 航班时间
        val oldVersionBroadcastMsg: String? = null, //   老版本提示信息
        val if_photo_album: String? = null, //   是否显示保存相册
        val extraSeat: String? = null, //   额外座位号
        var isChangeSeats: String? = null, //  是否改变座位标识
        var upgMap: HashMap<String, Any>? = null,
        var boardingTimeNew: String? = null, //   新增登机时间
        var boardingPassType: String? = null, //   登机牌类型 1 电子登机牌  2 柜台领取
        var boardingPassPrompt: String? = null, //   提示信息
        var totalFareNew: String? = null, //   新版总价
        var expressLineDst: String? = null //   快速通道目的地
) : Serializable {
    //   区号，为空时取当前用户区号
    var areaCode: String? = null
        get() = if (field.isNullOrEmpty()) UserSession.getAreaCode() else field

    //   电话号码，为空时取当前用户电话号码
    var mobileNO: String? = null
        get() = if (field.isNullOrEmpty()) UserSession.getPhone() else field

    // Evaluated once when the object is built, so a later assignment to ediFlag does not change
    // it; the comparison is case-sensitive, so "TRUE" gives false.
    val isEdiFlag = ediFlag == "true"

    // Returns only the hour and minute of flightTime, dropping the date part.
    val departureTimeText: String
        get() {
            val formatter = DateUtils.getFormat("yyyy-MM-dd HH:mm")
            // A null flightTime, or one that does not parse as yyyy-MM-dd HH:mm, returns "--" at
            // this point.
            val date = with(DateUtils) { flightTime.parseDateWith(formatter) } ?: return "--"

            val dataTime = date.time

            val calc = GregorianCalendar()

            calc.time = Date(dataTime)

            return DateUtils.formatDate(
                Date(dataTime),
                DateUtils.hourMinuteFormat
            )

        }
    // Converts flightTime from yyyy-MM-dd HH:mm to yyyy-MM-dd through the null-returning
    // convertDateSafe, so the result may be null.
    val departureDateText: String?
        get() = DateUtils.convertDateSafe(
            flightTime,
            DateUtils.getFormat("yyyy-MM-dd HH:mm"),
            DateUtils.getFormat("yyyy-MM-dd")
        )

    // Joins the origin and destination city names with a hyphen, looked up from the three-letter
    // codes.
    val departureArrivalCityText: String
        get() = ReferenceDataFacade.getCityNameByPar(
            org
        ) + "-" + ReferenceDataFacade.getCityNameByPar(dst)

    // The terminal is appended directly after the airport name with no separator, and a null
    // terminal adds nothing.
    val arrivalAirPortText: String
        get() = ReferenceDataFacade.getAirPortName2(
            dst
        ) + (toTerminal ?: "")
    val departureAirPortText: String
        get() = ReferenceDataFacade.getAirPortName2(
            org
        ) + (fromTerminal ?: "")

    val seatNumberText: String
        get() {
            // With seatNO "12A" and extraSeat "12B" this yields "12A,12B"; a blank extraSeat
            // yields "12A", and a null seatNO with extraSeat "12B" yields ",12B".
            return if (extraSeat.isNullOrBlank()) {
                seatNO ?: ""
            } else {
                "${seatNO ?: ""},${extraSeat}"
            }
        }
    val baseFareText: String
        get() {
            // Prefixes the currency string resource to the raw fare text; a blank fare gives an
            // empty string rather than a bare symbol.
            return if (baseFare.isNullOrBlank()) "" else getString2(
                R.string.string_rmb
            ) + baseFare
        }
    val boardingGateText: String
        get() {
            // A gate number starting with "????" is shown as the undetermined resource text; a
            // null gate gives "".
            return if (boardingGateNumber?.startsWith("????") == true) getString2(
                R.string.undetermined
            ) else boardingGateNumber ?: ""
        }
    val boardingTimeNewText: String
        get() {
            return boardingTimeNew ?: ""
        }
    val boardingPassTypeText: String
        get() {
            // Only the codes "1" and "2" map to text; any other value, including null, shows
            // nothing.
            return when (boardingPassType) {
                "1" -> getString2(
                    R.string.electronic_boarding_pass
                )
                "2" -> getString2(
                    R.string.counter_collection
                )
                else -> ""
            }
        }
    // With cardAirline "CA", cardNo "123", cardlevel "G" and a null level, this builds "CA123 G";
    // cardlevel and level are joined with no separator between them.
    val passengerCardText: String
        get() {
            val buffer = StringBuilder()
            buffer.append(
                if (cardAirline.isNullOrEmpty()) getString2(
                    R.string.not_have
                ) else cardAirline
            )
            buffer.append(cardNo ?: "").append(' ')
            buffer.append(cardlevel ?: "")
            buffer.append(level ?: "")
            return buffer.toString()
        }
    // A string template renders a null departureDateText as the text "null", so the result is
    // never null despite the declared type.
    val departureDateTimeText: String?
        get() = "$departureDateText $departureTimeText"

    // An adcCode of "OK" becomes "ADC-OK"; a null or empty code gives "".
    val qrCodeText: String?
        get() = if (adcCode.isNullOrEmpty()) "" else "ADC-$adcCode"

    // Only "OK" and "COK" get their own colours; null and every other code fall to the default
    // colour.
    val qrCodeTextColor: Int
        get() = when (adcCode) {
            "OK" -> getColor(R.color.text_1cc876)
            "COK" -> getColor(R.color.text_ff9b00)
            else -> getColor(R.color.calendar_select_color)
        }

    // Uses the same emptiness test as qrCodeText, so the label is hidden exactly when its text
    // would be empty.
    val qrCodeTextVisibility: Int
        get() = if (adcCode.isNullOrEmpty()) View.GONE else View.VISIBLE
}
