/*
 * Holds one travel-service entry from an order list as nullable values. Numeric fields default to
 * zero and text fields default to null. The class is Serializable, so instances can be written
 * with Java serialization.
 */
package com.talrarix.base.model.order

import java.io.Serializable

class OrderListTravelServiceModel(
    val TRAVEL_FEE: Double? = 0.0,
    val NEW_SEAT: String? = null,
    val MILEAGE_FLAG: Int? = 0,
    val MILEAGE: Int? = 0,
    val ARRIVAL_AIRPORT: String? = null,
    val INSURANCE_FEE: Double? = 0.0,
    val TRVLTYPE: String? = null,
    val MAIN_ORDERNO: String? = null,
    val DEPARTURE_AIRPORT: String? = null,
    val REGISTER_NUMBER: String? = null,
    val REGISTER_TYPE: Int? = 0,
    val REGISTER_STATUS: Int? = 0,
    val EMD_FEE: Double? = 0.0,
    val SERVICE_ITEM: String? = null
) : Serializable
