/*
 * Serializable seat legend entry holding description, mileage text, state and an optional hex
 * colour; both secondary constructors pass seatDesc into the first two fields.
 */
package com.talrarix.base.model.seat

import java.io.Serializable

data class SeatLegendModel(
    val seatDesc: String?,
    val seatMileageDesc: String?,
    val seatState: String?,
    val hexSeatColor: String? = null
) : Serializable {
    constructor(seatDesc: String?, seatMileageDesc: String?) : this(seatDesc, seatDesc, seatMileageDesc, "")
    constructor(seatDesc: String?, seatMileageDesc: String?, seatState: String? = null) : this(
        seatDesc,
        seatDesc,
        seatMileageDesc,
        seatState
    )
}
