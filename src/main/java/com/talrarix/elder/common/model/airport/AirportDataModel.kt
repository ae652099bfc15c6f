package com.talrarix.elder.common.model.airport

import java.io.Serializable

/**
 * Describe: airport data entity
 */
data class AirportDataModel(
    var cityTypeFlag: Int = 1,
    var isSupportCityQry: Boolean = false
) : Serializable
