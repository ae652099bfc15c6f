package contract

import com.talrarix.elder.common.model.ticketbook.TicketEFlightModel
import mvp.BaseView

/**
 * View of the elder flight list: the query's loading state and each way it can end.
 */
interface FlightView : BaseView {
    /** The server asks for a verification before flights may be queried. */
    fun onVerifyRequired()

    /** A notice the user may answer by searching again or leaving. */
    fun onLoadFailed(msg: String)

    fun onFlightsLoaded(ticketFlightModel: TicketEFlightModel)

    fun showLoading()

    fun showMessage(msg: String, doFinish: Boolean)

    fun hideLoading()

    /** No flights: the message stands in place of the list. */
    fun showEmpty(msg: String)

    /** Searches again, offset days after the start date. */
    fun searchByOffset(offset: Int)
}
