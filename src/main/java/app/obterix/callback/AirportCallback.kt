/*
 * View callback, extending BaseView, that receives one ObteRixAirportModel result.
 */
package app.obterix.callback

import mvp.BaseView
import com.talrarix.elder.common.model.flight_dynamics.ObteRixAirportModel

interface AirportCallback : BaseView {
    fun onAirportReceived(result: ObteRixAirportModel)
}
