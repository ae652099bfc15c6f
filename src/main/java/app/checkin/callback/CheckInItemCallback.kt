/*
 * Listener for picking a flight or a person, each reported with its position.
 */
package app.checkin.callback

import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel

interface CheckInItemCallback {
    fun onFlightSelected(flight: FlightModel, position: Int)

    fun onPersonSelected(person: PersonModel, position: Int)
}
