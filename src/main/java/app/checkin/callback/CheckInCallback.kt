/*
 * Callbacks a check-in flow reports to: loaded or updated flight and passenger lists, a raw JSON
 * response, an error message, check-in results and a ready boarding pass.
 */
package app.checkin.callback

import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import org.json.JSONObject

interface CheckInCallback {
    fun onFlightsLoaded(
        flightList: ArrayList<FlightModel>,
        personList: ArrayList<ArrayList<PersonModel>>, index: Int
    )

    /**
     * Receives the register number of the unpaid order.
     */
    fun onError(message: String)
    /**
     * This callback, onFlightsLoaded and onPassengersUpdated all take the same flightList, nested
     * personList and index trio; this one adds the JSONObject.
     */
    fun onResponse(
        resourceBean: JSONObject,
        flightList: ArrayList<FlightModel>,
        personList: ArrayList<ArrayList<PersonModel>>, index: Int
    )

    fun onPassengersUpdated(
        flightList: ArrayList<FlightModel>,
        personList: ArrayList<ArrayList<PersonModel>>, index: Int
    )

    fun onCheckInResult(results: ArrayList<CheckInResultModel>)
    fun onBoardingPassReady(bpModel: CheckInBPModel)
}
