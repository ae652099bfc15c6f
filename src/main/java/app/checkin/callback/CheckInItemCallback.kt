package app.checkin.callback

import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel

interface CheckInItemCallback {
    /**
     * The flight and person given to these methods may be null, so receivers must check before
     * use.
     */
    fun onFlightSelected(flight: FlightModel?, position: Int)

    fun onPersonSelected(person: PersonModel?, position: Int)
}
