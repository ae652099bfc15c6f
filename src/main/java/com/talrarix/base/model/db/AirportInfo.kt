/*
 * Pairs a list of airport entries with a list of sort strings.
 */
package com.talrarix.base.model.db

import com.talrarix.base.model.common.AirPortModel

data class AirportInfo(
    @JvmField val airportModels: List<AirPortModel>,
    @JvmField val sorts: List<String>
)
