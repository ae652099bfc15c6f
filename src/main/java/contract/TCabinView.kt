package contract

import com.talrarix.elder.common.model.ticketbook.TicketECabinRespModel
import mvp.BaseView

/**
 * View of the elder cabin screen: shows the cabins read for the chosen flight.
 */
interface TCabinView : BaseView {
    fun onCabinLoaded(respModel: TicketECabinRespModel)
}
