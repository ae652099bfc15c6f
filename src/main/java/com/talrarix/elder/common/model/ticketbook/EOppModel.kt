/*
 * Serializable passenger-selection request that records which screen it came from.
 */
package com.talrarix.elder.common.model.ticketbook

import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.ticketbook.ui.ETicketConfirmActivity
import java.io.Serializable

class EOppModel(
    var passengerModel: PassengerEModel? = null,
    var dateList: List<String> = ArrayList(),
    var isBenefitFlag: Boolean = false,
    var isFromActivity: String = "",//是从哪个类来的
) : Serializable {

    /**
     * True only when isFromActivity equals the simple class name of ETicketConfirmActivity; the
     * empty default yields false.
     */
    fun isFromETicketConfirm(): Boolean = isFromActivity == ETicketConfirmActivity::class.java.simpleName
}
