/*
 * Serializable result holding the list of selected passengers.
 */
package com.talrarix.elder.common.model.ticketbook

import com.talrarix.elder.common.model.passenger.PassengerEModel
import java.io.Serializable

class EOppResultModel(
    var selectListInfo: List<PassengerEModel>,
) : Serializable
