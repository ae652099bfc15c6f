package contract

import com.talrarix.elder.common.model.passenger.PassengerEModel
import mvp.BaseView

/**
 * View of the elder passenger picker (the list screen and its search dialog).
 */
interface TOppView : BaseView {
    /** One page of passengers; the flag is true for an unfiltered list. */
    fun onPassengersLoaded(list: List<PassengerEModel>?, isRefresh: Boolean)

    fun onPassengerDeleted(personId: String)
}
