/*
 * Starts check-in for one passenger on a ticket. If the route has an international departure or
 * arrival airport, a hint dialog is shown; otherwise the parameters built by CheckInRequestHelper
 * are sent and the reply is handed back to that helper.
 */
package com.talrarix.elder.checkin.presenter

import app.checkin3.CheckInRequestHelper
import checkin.view.CheckInBaseView
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import app.network2.ElderApiService
import app.reference.ReferenceDataFacade
import rxutil.subscribeWithAutoDispose
import app.util.getString2

class ECheckInPassengerListPresenter : BasePresenter<CheckInBaseView>(),
    ECheckInPassengerListContract.Presenter {

    fun checkInTicket(ticketModel: TicketDetailsModel.TicketModel, passengerModel: TicketDetailsModel.PassengerModel) {

        val refData = ReferenceDataFacade

        // Either end being international, as judged by ReferenceDataFacade, is enough to block the
        // request.
        if (refData.isInternationalAirport(ticketModel.departureAirport) ||
            refData.isInternationalAirport(ticketModel.arrivalAirport)) {

            val m = getString2(R.string.string_e_check_in_elder_hint)

            DialogAlert.showMessage(view.hostActivity(), m)

        } else {

            val map: Map<String, Any> = CheckInRequestHelper.buildTicketParams(ticketModel, passengerModel)

            ElderApiService.connectTravelDetailCheckIn(map).subscribeWithAutoDispose(view) {

                CheckInRequestHelper.submitTicketCheckIn(view.hostActivity(), it, ticketModel, passengerModel)
            }
        }
    }
}
