/*
 * Serializable trip bundle of the booked ticket, its flight segments and a free-form info map.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

class ETicketTripModel(
    val ticketBookModel: TicketEBookModel,
   val ffMapInfo: HashMap<String, Any>,
    val segModels:List<TicketFlightSegEModel>
) : Serializable
