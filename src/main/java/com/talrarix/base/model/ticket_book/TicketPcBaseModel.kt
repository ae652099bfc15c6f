/*
 * Open base holding a ticket price that defaults to 0 and a nullable identity number.
 */
package com.talrarix.base.model.ticket_book

open class TicketPcBaseModel {
    @JvmField
    var ticketPrice = 0
    @JvmField
    var identityNo: String? = null
}
