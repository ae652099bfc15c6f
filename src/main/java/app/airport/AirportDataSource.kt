package app.airport

import com.talrarix.base.model.common.AirPortModel

/**
 * Airport data source.
 */
abstract class AirportDataSource {
    /** Reset local data. */
    abstract fun reset()
    /** Get domestic airports. */
    abstract fun getChinaAirports(): List<AirPortModel>
    /** Get overseas airports. */
    abstract fun getOverseasAirports(): List<AirPortModel>
    /** Get airports in the show list. */
    abstract fun getShowAirports(): List<AirPortModel>
    /** Get all airports. */
    abstract fun getAllAirports(): List<AirPortModel>
}
