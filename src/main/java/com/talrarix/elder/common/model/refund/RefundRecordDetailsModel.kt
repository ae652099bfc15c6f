/*
 * Serializable model of one refund record's details, with nested passenger, flight, fee,
 * fee-detail and status-log models that hold only nullable fields. Display values are derived on
 * demand by getters and functions that call ReferenceDataFacade, DateFormatter, DateUtils,
 * FlightInfoFormatter and SpannedTextFactory. Flight text functions take their context from
 * BaseApp rather than from the caller. Nothing is cached, so each read repeats the lookup or
 * formatting. The only state is the constructor properties.
 */
package com.talrarix.elder.common.model.refund

import android.view.View
import app.base.BaseApp
import app.booking.DateFormatter
import app.booking.FlightInfoFormatter
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.SpannedTextFactory
import app.util.getFormattedString
import com.talrarix.elder.R
import java.io.Serializable
import java.util.LinkedHashMap

/**
 * Every property is nullable, so each consumer has to handle absent values. Serializing the record
 * reaches into every nested type it holds, and each nested class shown here declares Serializable.
 */
data class RefundRecordDetailsModel(
    /** 申请日期 */
    val applyDate: String?,
    /** 申请流水号 */
    val applyFlowNo: String?,
    /** 改签退票说明 */
    val changeRefundDesc: ChangeRefundModel?,
    /** 返回代码 */
    val code: String?,
    /** 执行日期 */
    val execDate: String?,
    /** 退款费用信息 */
    val feeInfo: FeeModel?,
    /** 电子发票号信息 */
    val invoice: MutableList<InvoiceModel>?,
    /** 是否已开发票 */
    val invoiceFlag: String?,
    /** 返回信息 */
    val msg: String?,
    /** 退款去向 */
    val paymentCodeName: String?,
    /** 是否可以打印行程单 */
    val printTicketFlag: String?,
    /** 驳回原因 */
    val refundFailureInfo: RefundFailureInfo?,
    /** 退款状态 */
    val refundStatus: String?,
    /** 退款类型 */
    val refundType: String?,
    /** 清帐登记单号 */
    val registerNumber: String?,
    /** 日志信息 */
    val status: MutableList<StatusModel>?,
    /** 订单内票的信息 */
    val ticket: MutableList<PassengerModel>?
) : Serializable {

    /** 乘客信息 */
    data class PassengerModel(
        /** 识别标识 */
        val identityKind: String?,
        /** 证件号 */
        val identityNo: String?,
        /** 航班信息 */
        val refundFlightInfos: MutableList<FlightModel>?,
        /** 乘机人的姓 */
        val surname: String?,
        /** 票号 */
        val ticketNumber: String?,
        /** 票类型 */
        val ticketType: String?
    ) : Serializable {

        /**
         * This is a custom getter, so the credential-type lookup runs on every read instead of
         * once at construction. It stays nullable, because the lookup may yield null.
         */
        val identityKindText: String?
            get() = ReferenceDataFacade.getCredentialType(identityKind)

        /**
         * The chain appends the ticket number, a space and the literal text "image", then sets the
         * copy icon drawable. How the drawable attaches to that text is decided inside
         * SpannedTextFactory. A new span object is built on every read.
         */
        val ticketNumberText: CharSequence
            get() = SpannedTextFactory
                .create(ticketNumber)
                .setText(" ")
                .setText("image")
                .setDrawableRes(R.drawable.icon_copy_big)
                .build()
    }


    /** 航班信息 */
    data class FlightModel(
        /** 维护该航班的航空公司编号 */
        val airlineCode: String?,
        /** 到达机场三字码 */
        val arrivalAirportCode: String?,
        /** 到达日期 */
        val arrivalDate: String?,
        /** 到达航站楼 */
        val arrivalTerminal: String?,
        /** 到达时间 */
        val arrivalTime: String?,
        /** 舱位等级中文 */
        val cabinName: String?,
        /** 舱位等级代码 */
        val classOfService: String?,
        /** 出发机场三字码 */
        val departureAirportCode: String?,
        /** 出发日期 */
        val departureDate: String?,
        /** 出发航站楼 */
        val departureTerminal: String?,
        /** 出发时间 */
        val departureTime: String?,
        val desc: String?,
        /** 航班号 */
        val flightNumber: String?,
        /** 飞行时长 */
        val flightTime: String?,
        /** 意外险费用 */
        val insuranceFee: Int?,
        /** 餐食代码 */
        val mealCode: String?,
        /** 是否提供餐食 */
        val mealDes: String?,
        /** 飞机公司 */
        val planeCompany: String?,
        /** 飞机公司名称 */
        val planeCompanyName: String?,
        /** 航班机型编码 */
        val planeSize: String?,
        /** 机型名称 */
        val planeSizeName: String?,
        /** 机型大小中文 */
        val planeStyle: String?,
        /** 售票航空公司, 如果值CA的话, 就不显示代码共享了 */
        val realAirlineCode: String?,
        /** 净价标识 */
        val netFlag: String?,
        /** 餐食描述 */
        val mealName: String?,
        /** 行李额 */
        val baggageAllowance: String?
    ) : Serializable {

        /**
         * 出发机场文本
         */
        fun getDepartureAirportText(): String {
            // A null terminal adds nothing. A non-null terminal is appended with no separator, so
            // a terminal "T2" directly follows the airport name.
            return ReferenceDataFacade.getAirPortName2(departureAirportCode) + (departureTerminal ?: "")
        }

        /**
         * 到达机场文本
         */
        fun getArrivalAirportText(): String {
            // Works the same way as the departure text, but reads the arrival airport code and
            // terminal.
            return ReferenceDataFacade.getAirPortName2(arrivalAirportCode) + (arrivalTerminal ?: "")
        }

        /**
         * 航班日期
         */
        fun getFlightDateText(): String {
            // Only departureDate is formatted, and arrivalDate plays no part. The context comes
            // from BaseApp, not from a caller.
            return DateFormatter.formatDateWithWeekday(BaseApp.getAppContext(), departureDate)
        }

        /**
         * 飞行天数
         */
        fun getDaysText(): String {
            // The day difference is computed from the departure and arrival dates. A null result
            // is turned into an empty string, so the bound view never receives null.
            return DateUtils.describeDayDifference(BaseApp.getAppContext(), departureDate, arrivalDate) ?: ""
        }

        /**
         * 航班信息
         */
        fun getFlightInfoText(): CharSequence {
            // The whole flight model is passed in, so the formatter can read any field here.
            // Renaming or changing fields affects its output.
            return FlightInfoFormatter.buildFlightText(this)
        }

        /**
         * 是否显示共享航班
         */
        fun getCodeShareVisibility(): Int {
            // Returns an Android View visibility constant. A null or empty realAirlineCode, or
            // "CA", gives GONE. Any other value, such as "MU", gives VISIBLE. This condition must
            // stay in step with getCodeShareDescText.
            return if (realAirlineCode.isNullOrEmpty() || realAirlineCode == "CA") View.GONE else View.VISIBLE
        }

        /**
         * 共享航班描述
         */
        fun getCodeShareDescText(): String? {
            // This is the same test as getCodeShareVisibility, so hidden views get "" and visible
            // views get text. The function returns an empty string rather than null, despite its
            // nullable return type.
            return if (!realAirlineCode.isNullOrEmpty() && realAirlineCode != "CA") {
                // A missing company name becomes an empty string instead of failing the
                // formatting.
                val realCompanyCode: String = ReferenceDataFacade.getCompanyName(realAirlineCode) ?: ""
                // Joins the code and number with no separator, so realAirlineCode "MU" and
                // flightNumber "5101" give "MU5101".
                val realFlightNo = realAirlineCode + flightNumber
                // The resource string's placeholders are filled in order: first the company name,
                // then the joined flight number.
                getFormattedString(R.string.order_code_share_desc, realCompanyCode, realFlightNo)
            } else ""
        }
    }


    /** 退款费用信息 */
    data class FeeModel(
        /** 各项费用明细 */
        val auditChildFeeResp: LinkedHashMap<String, FeeDetailsModel>?,
        /** 总共应退里程 */
        val shouldRefundMage: Int?,
        /** 总共应退总和 */
        val shouldRefundSum: Int?,
        /** 总共退票费总和 */
        val ticketRefundFee: Int?
    ) : Serializable


    /** 退款费用明细 */
    data class FeeDetailsModel(
        /** CN合计 */
        val cnAmountSum: Int?,
        /** 应退款金额中的数量标识 */
        val count: Int?,
        /** 意外险合计 */
        val insuranceAmountSum: Int?,
        /** 其他税合计 */
        val otherTaxexAmountSum: Int?,
        /** 票面合计 */
        val ticketShouldAmountSum: Int?,
        /** YQ合计 */
        val yqAmountSum: Int?,
        /** 应退里程合计 */
        val shouldMageAmountSum: Int?,
        /** 已使用里程合计 */
        val useMageAmountSum: Int?,
        /** 已失效里程合计 */
        val expireMageAmountSum: Int?,
        /** 退票扣除里程合计 */
        val giveMageAmountSum: Int?,
    ) : Serializable

    /** 日志信息 */
    data class StatusModel(
        /** 处理结果 */
        val applyResult: String?,
        /** 备注 */
        val current_remark: String?,
        /** 时间 */
        val log_date: String?,
        /** 描述 */
        val refund_display_state: String?,
    ) : Serializable
}
