/*
 * Response holder for passenger lookups, with every list and the self entry nullable until filled.
 */
package com.talrarix.elder.common.model.passenger

import com.talrarix.base.model.ticket_book.TicketOneSelfModel

class PassengerRespModel {
    //内地票乘客信息
    var passengerInfos: MutableList<PassengerEModel>? = null
    //港澳台票乘客信息
    var alieneeInfos: MutableList<TicketOneSelfModel>? = null
    //港澳台票乘本人信息
    var oneSelf: TicketOneSelfModel? = null

    /**
     * Row count arrives as a string, empty by default.
     */
    var totalRows: String? = ""
}
