/*
 * Loads ticket order details, cancels tickets and builds per-passenger ticket number lists for the
 * details view. loadDetails uses JSON already carried in the extra model if present, and otherwise
 * fetches the order from the server. Either way it builds the fee model with TicketFeeCalculator
 * and passes both to showTicketDetails. cancelTicket calls loadDetails again after a successful
 * cancel, and because the JSON was cleared, that refresh goes to the server.
 */
package com.talrarix.elder.order.presenter

import app.common.JsonUtils
import app.network2.ElderApiService
import app.reference.ReferenceDataFacade
import app.util.TicketFeeCalculator
import app.util.getString2
import com.talrarix.base.model.order.OrderExtraModel
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import listener.OrderDetailsListener as TicketOrderDetailsView
import rxutil.subscribeWithAutoDispose

class TicketOrderDetailsPresenter
    : BasePresenter<TicketOrderDetailsView>(), TicketOrderDetailsContract.Presenter {

    // On success the details are reloaded before the confirmation alert appears; the alert's
    // action does nothing.
    fun cancelTicket(extraModel: OrderExtraModel, detailsModel: TicketDetailsModel) {
        ElderApiService.cancelOrder(detailsModel)
                .subscribeWithAutoDispose(getView()) {
                    loadDetails(extraModel)
                    DialogAlert.showAlert(getView().self(), getView().self().getString2(R.string.cancel_success)) {}
                }
    }

    // Passengers come from the first ticket's traveler list and are updated in place and returned.
    // With no tickets or no travelers, an empty list is returned.
    fun buildPassengerList(detailsModel: TicketDetailsModel): List<TicketDetailsModel.PassengerModel> {
        val ticketModels = detailsModel.ticketList
        if (ticketModels.isNullOrEmpty()) {
            return ArrayList()
        }
        val tempList = ticketModels[0].travelerlist
        if (tempList.isNullOrEmpty()) {
            return ArrayList()
        }

        tempList.forEachIndexed { index, passengerModel ->
            val ticketNumberList = mutableListOf<TicketDetailsModel.TicketNumberModel>()
            // roundTrip 4: ticket numbers are collected per segment
            if (detailsModel.roundTrip == 4) {
                // Passengers are matched across segments by index; a segment with no traveler list
                // or an empty number adds no row.
                ticketModels.forEachIndexed { ticketIndex, ticketModel ->
                    val singleTicketNumber = ticketModel.travelerlist?.get(index)?.travelTicketNumber
                    if (!singleTicketNumber.isNullOrEmpty()) {
                        val temp = TicketDetailsModel.TicketNumberModel()
                        temp.ticketNumber = singleTicketNumber
                        // Each number is labelled with its segment's departure and arrival airport
                        // names.
                        temp.departure = ReferenceDataFacade.getAirPortName2(ticketModel.departureAirport)
                        temp.arrive = ReferenceDataFacade.getAirPortName2(ticketModel.arrivalAirport)
                        ticketNumberList.add(temp)
                    }
                }
                // Per-segment numbers start folded; numbers split from one field start unfolded.
                passengerModel.isFold = true
            } else {
                // The field may join several numbers with slashes. "A/B" gives two rows, and so
                // does "A//B", because empty pieces are skipped; a null field gives none.
                val numberList = passengerModel.ticketNumber
                        ?.split(Regex("/"))
                        ?.toTypedArray()
                        ?: emptyArray()
                numberList.forEach { singleNumber ->
                    if (!singleNumber.isNullOrEmpty()) {
                        val temp = TicketDetailsModel.TicketNumberModel()
                        temp.ticketNumber = singleNumber
                        ticketNumberList.add(temp)
                    }
                }
                passengerModel.isFold = false
            }
            passengerModel.ticketNumberModels = ticketNumberList
        }

        return tempList
    }

    fun loadDetails(extraModel: OrderExtraModel) {
        if (!extraModel.DATA.isNullOrEmpty()) {
            // The embedded JSON is parsed once and then cleared, so the next call, such as the
            // reload after cancelTicket, fetches current data.
            val detailsModel = JsonUtils.fromJson(extraModel.DATA, TicketDetailsModel::class.java)!!
            // clear data string
            extraModel.DATA = ""
            // calculate fee details
            val ticketFeeModel = TicketFeeCalculator.buildTicketFeeModel(getView().self(), detailsModel)
            // show details
            getView().showTicketDetails(detailsModel, ticketFeeModel)
            return
        }
        // The order is fetched by register number; a null resbean ends the callback without
        // updating the view.
        ElderApiService.newOrderDetail(extraModel.registerNumber).subscribeWithAutoDispose(getView()) {
            // show details
            getView().showTicketDetails(it.resbean ?: return@subscribeWithAutoDispose,
                    TicketFeeCalculator.buildTicketFeeModel(getView().self(), it.resbean))
        }
    }
}
