/*
 * Holds one flight's descriptive details as twenty optional text fields, each defaulting to null
 * so callers set only the values they have; being Serializable lets an instance pass through Java
 * serialization.
 */
package com.talrarix.base.model.common

import java.io.Serializable

/**
 * Equality, hashCode and copy cover every constructor field, and all of them are mutable vars.
 */
data class FlightInfoModel(
        var realAirLineCode: String? = null,
        var airLineCode: String? = null,
        var flightNumber: String? = null,
        var expressFlight: String? = null,
        var netFlag: String? = null,
        var netDes: String? = null,
        var cabinName: String? = null,
        var ffName: String? = null,
        var planeCompanyName: String? = null,
        var planeStyle: String? = null,
        var planeSizeName: String? = null,
        var modelUrl: String? = null,
        var modelImage: String? = null,
        var airMacauLabel: String? = null,
        var mealName: String? = null,
        var baggage: String? = null,
        var bagUrl: String? = null,
        var bagMsg: String? = null,
        var bagTrilateral: String? = null,
        var journeyType: String? = null
) : Serializable
