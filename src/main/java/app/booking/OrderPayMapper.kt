/*
 * Converts an order's ticket details into the pay-screen display model. Trip type and the
 * international flag come from order-level fields. Trip and passenger lists are filled only when
 * tickets exist. Tickets are walked twice: first to count outbound and return legs, then to build
 * one trip model per ticket, numbered within its direction.
 */
package app.booking

import app.util.TimeFormatUtils

import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.base.model.pay.PayShowBaseModel

object OrderPayMapper {
    fun toPayShowModel(model: TicketDetailsModel): PayShowBaseModel {
        val payModel = PayShowBaseModel()
        // Only round-trip codes 0, 1 and 2 map to a trip type, as "1", "3" and "5"; any other
        // value, null included, leaves it unset.
        when {
            model.roundTrip == 0 -> payModel.setTripType("1")
            model.roundTrip == 1 -> payModel.setTripType("3")
            model.roundTrip == 2 -> payModel.setTripType("5")
        }

        // A null or empty ticket list skips this whole block, so trip and passenger lists keep the
        // model's defaults.
        model.ticketList?.takeIf { it.isNotEmpty() }?.let { tickets ->
            var departCount = 0
            var returnCount = 0
            // Counting first lets each trip model carry its direction's total; an empty direction
            // or "go" counts as outbound, anything else as return.
            tickets.forEach { ticket ->
                if (ticket.goOrBack.isNullOrEmpty() || ticket.goOrBack == "go") departCount++ else returnCount++
            }

            val tripModels = ArrayList<PayShowBaseModel.TripModel>()
            var departIndex = 0
            var returnIndex = 0
            for (index in tickets.indices) {
                val ticket = tickets[index]
                val tripModel = when {
                    // With code 4 every ticket is its own leg: three tickets give (1,1,1),
                    // (2,1,1), (3,1,1). Otherwise go, back, go give (1,1,2), (2,1,1), (1,2,2),
                    // using the pre-incremented index within the direction.
                    model.roundTrip != null && model.roundTrip == 4 -> PayShowBaseModel.TripModel(index + 1, 1, 1)
                    ticket.goOrBack.isNullOrEmpty() || ticket.goOrBack == "go" ->
                        PayShowBaseModel.TripModel(1, ++departIndex, departCount)

                    else -> PayShowBaseModel.TripModel(2, ++returnIndex, returnCount)
                }
                tripModel.operatingAirline = ticket.realflightcom ?: ""
                tripModel.realFlightNo = ticket.realflightnum ?: ""
                if (!ticket.ifShare) tripModel.classDesc = "rgistertype='3'"
                ticket.stopStationList?.takeIf { it.isNotEmpty() }?.let { stops ->
                    val stopStationBuilder = StringBuilder()
                    val stopTimeBuilder = StringBuilder()
                    // Names and formatted times are joined in step with commas between entries and
                    // none trailing, so stops A and B give "A,B".
                    for (stopIndex in stops.indices) {
                        val stopStation = stops[stopIndex]
                        stopStationBuilder.append(stopStation.stopStation)
                        stopTimeBuilder.append(TimeFormatUtils.formatMinutes(stopStation.stopTime))
                        if (stopIndex < ticket.stopStationList!!.size - 1) {
                            stopStationBuilder.append(",")
                            stopTimeBuilder.append(",")
                        }
                    }
                    tripModel.stopStation = stopStationBuilder.toString()
                    tripModel.stopTime = stopTimeBuilder.toString()
                }
                tripModel.totalTime = ticket.fltTime
                tripModel.departDate = ticket.departureDate
                tripModel.arriveDate = ticket.arrivalDate
                tripModel.departTime = ticket.getDepartureTimeFormat()
                tripModel.arriveTime = ticket.getArrivalTimeFormat()
                tripModel.departCity = ticket.departureAirport
                tripModel.arriveCity = ticket.arrivalAirport
                tripModel.flightTerminal = ticket.orgTerminal
                tripModel.flightHTerminal = ticket.dstTerminal
                // isDirect is "1" when a connecting city is present and "0" otherwise.
                tripModel.isDirect = if (ticket.connectingCity.isNullOrEmpty()) "0" else "1"
                tripModel.flightStopTime = TimeFormatUtils.formatMinutes(ticket.connectingTime)
                tripModel.flightCompany = ticket.planeCompany
                // The flight is the carrier code followed by the number, as in the flight line below.
                tripModel.flightNo = (ticket.flightCom ?: "") + (ticket.flightNumber ?: "")
                tripModel.cabinName = ticket.seatleveldescriptionPayPage ?: ""
                tripModel.cabinChildName = ticket.ffName ?: ""
                tripModel.cabinId = ticket.seatlevel ?: ""
                tripModel.baggLimit = ticket.baggage ?: ""
                tripModel.planStyle = ticket.planeStyle ?: ""
                // Order types 2 and 26 mark a change; the share code is hidden only when type 26
                // meets print flag "4".
                tripModel.change = model.orderType == 2 || model.orderType == 26
                tripModel.isShowShareCode = model.orderType != 26 || model.printTicketFlag != "4"
                // Starts with carrier code and number, adds company name, plane style and a
                // bracketed size when any of those three exist, then label and meal, each behind "
                // | ".
                val flightNoTypeBuilder = StringBuilder()
                flightNoTypeBuilder.append(ticket.flightCom ?: "")
                if (!ticket.flightNumber.isNullOrEmpty()) flightNoTypeBuilder.append(ticket.flightNumber)
                if (!ticket.planeCompanyName.isNullOrEmpty() || !ticket.planeStyle.isNullOrEmpty() || !ticket.planeSizeName.isNullOrEmpty()) {
                    flightNoTypeBuilder.append(" | ").append(ticket.planeCompanyName ?: "")
                        .append(ticket.planeStyle ?: "")
                    if (!ticket.planeSizeName.isNullOrEmpty()) {
                        flightNoTypeBuilder.append("(").append(ticket.planeSizeName).append(")")
                    }
                }
                if (!ticket.airMacauLabel.isNullOrEmpty()) flightNoTypeBuilder.append(" | ").append(ticket.airMacauLabel)
                if (!ticket.mealDes.isNullOrEmpty()) flightNoTypeBuilder.append(" | ").append(ticket.mealDes)
                tripModel.flightNoType = flightNoTypeBuilder.toString()
                tripModels.add(tripModel)
            }
            payModel.tripInfoList = tripModels

            val passengerModels = ArrayList<PayShowBaseModel.PassengerModel>()
            // Passengers come from the first ticket only; the name is last name then first name
            // with no separator, with a null part becoming empty.
            for (passenger in tickets[0].travelerlist!!) {
                val passengerModel = PayShowBaseModel.PassengerModel()
                passengerModel.name = (if (passenger.lastName != null) passenger.lastName else "") +
                    (if (passenger.firstName != null) passenger.firstName else "")
                passengerModel.passengerType = passenger.travelType
                passengerModel.crdentityType = passenger.identifyId
                passengerModel.crdentityNo = passenger.identifyNo
                passengerModel.ffCardNo = passenger.ffCardNo
                passengerModel.pwmdType = passenger.disabledofficerCredential
                passengerModel.pwmdNo = passenger.disabledofficerCredentialNo
                passengerModel.twoSeatFlag = passenger.exstFlag
                passengerModels.add(passengerModel)
            }
            payModel.passengerList = passengerModels
        }

        // Only flag value 2 counts as international, and this is set even when there were no
        // tickets.
        payModel.isInterLine = model.internationalFlag != null && model.internationalFlag == 2
        return payModel
    }
}
