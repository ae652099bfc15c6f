/*
 * Wraps passengers in a non-null mutable list that starts empty.
 */
package com.talrarix.elder.common.model.person_center

import com.talrarix.elder.common.model.passenger.PassengerEModel

data class CommonPassengerListModel (
    var passengerInfos: MutableList<PassengerEModel> = mutableListOf()
)
