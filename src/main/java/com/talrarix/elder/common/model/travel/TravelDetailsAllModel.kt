/*
 * Groups the trip, flight, plane-model and previous-flight details, each optional and null by
 * default.
 */
package com.talrarix.elder.common.model.travel

class TravelDetailsAllModel(
    val tripDetailInfo: TravelDetailsModel? = null,
    val fltDetailInfo: TravelFlightModel? = null,
    val planeModelInfo: TravelPlaneModel? = null,
    val preFltInfo: TravelPreFlightModel? = null
)
