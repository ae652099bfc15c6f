package contract

import com.talrarix.elder.common.model.passenger.PassengerEModel
import mvp.BaseView

/**
 * View of the elder passenger edit screens (domestic and overseas): told when a passenger was
 * added, or edited and returned by the server.
 */
interface PassengerSaveCallback : BaseView {
    fun onPassengerSaved(passengerInfo: PassengerEModel)

    fun onSaveSuccess()
}
