/*
 * View callback that receives a nullable list of maps plus an isSorted flag.
 */
package app.obterix.callback

import mvp.BaseView

interface FlightListCallback : BaseView {
    fun onFlightListReceived(data: List<Map<String, Any?>>?, isSorted: Boolean)
}
