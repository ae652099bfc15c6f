/*
 * Holds one refund record and derives display text and colours from its raw string fields. The
 * outer getters turn the status code into a label and colour, pick the amount text by status, and
 * build a styled applicant line. The nested flight model reformats date/time pairs and joins
 * airport names, terminals, airline icon and flight number. Every getter recomputes on each access
 * through app-level helpers, so nothing is cached between calls.
 */
package com.talrarix.elder.common.model.refund

import com.talrarix.elder.R
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.PriceFormatter
import app.util.SpannedTextFactory
import app.util.dpToPxInt as dpToPx
import app.util.getColor
import app.util.getCompanyIconResId
import app.util.getFormattedString
import app.util.getString2

/** 退款记录 */
data class RefundRecordListModel(
    val firstPassengerName: String?, // 第一个乘机人
    val insuranceCount: String?,
    val personCount: String?,
    val refundFlightInfos: List<FlightModel>?,
    val refundFlowNo: String?, // 退款流水号
    val refundStatus: String?, // 退款状态 1审核中 2已驳回 3已通过 4已退款 5退款失败 6申请退票
    val refundType: String?, // 退款类型 1退保险，其他退票
    val registerNumber: String?,
    val shouldRefundMage: String?, // 应退里程
    val shouldRefundSum: String?, // 应退金额
) {

    data class FlightModel(
        val airlineCode: String?, // 航司二字码
        val arrivalAirportCode: String?, // 到达三字码
        val arrivalDate: String?, // 到达日期
        val arrivalTerminal: String?, // 到达航站楼
        val arrivalTime: String?, // 到达时间
        val cabinName: String?, // 舱位
        val classOfService: String?,
        val departureAirportCode: String?, // 出发三字码
        val departureDate: String?, // 出发日期
        val departureTerminal: String?, // 出发航站楼
        val departureTime: String?, // 出发时间
        val flightNumber: String?, // 航班号
    ) {

        /**
         * Joins date and time with a space and reformats a "yyyy-MM-dd HH:mm" value to "MM-dd
         * HH:mm"; if reformatDate returns null, the joined text is shown as is, so two null fields
         * give a single space.
         */
        val departureDateText: String // 出发时间
            get() {
                val date = departureDate ?: ""
                val time = departureTime ?: ""
                return DateUtils.reformatDate(
                    "yyyy-MM-dd HH:mm",
                    "MM-dd HH:mm",
                    "$date $time"
                ) ?: "$date $time"
            }

        /**
         * Follows the same rule as departureDateText, applied to the arrival date and time.
         */
        val arrivalDateText: String // 到达时间
            get() {
                val date = arrivalDate ?: ""
                val time = arrivalTime ?: ""
                return DateUtils.reformatDate(
                    "yyyy-MM-dd HH:mm",
                    "MM-dd HH:mm",
                    "$date $time"
                ) ?: "$date $time"
            }

        /**
         * A null terminal still leaves a trailing space after the airport name.
         */
        val departureAirportText: String // 出发机场
            get() {
                return "${ReferenceDataFacade.getAirPortName2(departureAirportCode)} ${departureTerminal ?: ""}"
            }

        val arrivalAirportText: String // 到达机场
            get() {
                return "${ReferenceDataFacade.getAirPortName2(arrivalAirportCode)} ${arrivalTerminal ?: ""}"
            }

        /**
         * The icon is sized to 18 dp and followed by a space, then airline code plus flight
         * number, with null parts dropped.
         */
        val flightInfoText: CharSequence // 航班信息
            get() {
                return SpannedTextFactory
                    .create("image")
                    .setDrawableRes(
                        getCompanyIconResId(airlineCode),
                        true,
                        dpToPx(18).toInt()
                    )
                    .setText(" ")
                    .setText("${airlineCode ?: ""}${flightNumber ?: ""}")
                    .apply {
                        // The " | cabin" segment is added only when a cabin name exists; apply
                        // keeps the chain so build() runs on the same builder.
                        if (!cabinName.isNullOrEmpty()) {
                            this.setText(" | ")
                                .setText(cabinName)
                        }
                    }
                    .build()
            }
    }

    val refundStatusText: String // 退款状态
        get() {
            // An unknown or null code yields an empty label, not an error.
            return when (refundStatus) {
                "1" -> getString2(R.string.refund_being_review) // 审核中
                "2" -> getString2(R.string.refund_not_approved) // 已驳回
                "3" -> getString2(R.string.refund_approved) // 已通过
                "4" -> getString2(R.string.string_refunded) // 已退款
                "5" -> getString2(R.string.refund_failed) // 退款失败
                "6" -> getString2(R.string.request_refund_ticket) // 申请退票
                else -> ""
            }
        }

    val refundStatusColor: Int // 退款状态颜色
        get() {
            // Codes 3, 4 and 6 share one colour and 2 and 5 share another; any other code,
            // including null, falls back to text_60.
            return getColor(
                when (refundStatus) {
                    "1" -> R.color.text_ff9f00 // 审核中
                    "2" -> R.color.text_df3736 // 已驳回
                    "3" -> R.color.text_1cc876 // 已通过
                    "4" -> R.color.text_1cc876 // 已退款
                    "5" -> R.color.text_df3736 // 退款失败
                    "6" -> R.color.text_1cc876 // 申请退票
                    else -> R.color.text_60
                }
            )
        }

    val refundMoneyText: CharSequence // 金额
        get() {
            // Under review shows nothing and rejected shows a waiting label; every other status,
            // including null or unknown, shows the formatted price and mileage.
            if (refundStatus == "1") {
                // 审核中
                return ""
            } else if (refundStatus == "2") {
                // 已驳回
                return getString2(R.string.string_wait)
            } else {
                return PriceFormatter.formatPriceMileageFromStringsGlobal(
                    sPrice = shouldRefundSum,
                    sMileage = shouldRefundMage
                )
            }
        }

    val refundApplicantText: CharSequence // 退款人
        get() {
            // The prefix depends on refundType: "1" uses the insurance label, any other value
            // including null uses the ticket label.
            val applicant =
                SpannedTextFactory
                    .create(if (refundType == "1") getString2(R.string.passenger_refunding_insurance) else getString2(R.string.passenger_refunding_ticket))
                    .setText(" ")
                    .setText(
                        if ("1" == personCount || "0" == personCount) {
                            firstPassengerName ?: ""
                        } else {
                            "${firstPassengerName ?: ""}${getString2(R.string.await)}${personCount ?: ""}${getString2(R.string.people)}"
                        }
                    )
            // Bold and the text colour are set after all segments are added and before build().
            applicant.setBold()
            applicant.setForegroundColor(getColor(R.color.text_3))
            return applicant.build()
        }

    val insuranceCountText: String
        get() {
            // insuranceCount is passed through unchanged, even when null, as the format argument.
            return getFormattedString(R.string.shenqing_tuibao, insuranceCount)
        }
}
