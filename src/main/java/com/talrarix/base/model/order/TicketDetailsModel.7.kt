package com.talrarix.base.model.order

import android.view.View
import com.talrarix.base.R
import app.reference.ReferenceDataFacade
import app.util.getString2
import java.io.Serializable

/**
 * Both this class and the nested PassengerModel are Serializable, so a passenger can be put whole
 * into a Bundle or Intent extra.
 */
class TicketDetailsModel : Serializable {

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
            get() = ReferenceDataFacade.instance.getCredentialType(identifyId)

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
}
