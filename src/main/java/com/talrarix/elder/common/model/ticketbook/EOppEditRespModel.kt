/*
 * Response carrying the edited passenger's information.
 */
package com.talrarix.elder.common.model.ticketbook

import com.talrarix.elder.common.model.passenger.PassengerEModel

class EOppEditRespModel(
    var passengerInfo: PassengerEModel,
)
