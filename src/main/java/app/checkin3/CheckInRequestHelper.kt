/*
 * Builds check-in request parameters from several kinds of trip records (ticket details, check-in
 * history, travel lists, home travel and travel details) and starts check-in through
 * CheckInHelper.handleCheckIn. Each submit method pairs an item callback, which copies source
 * fields onto the FlightModel and PersonModel it is handed, with the result callback from
 * createResultCallback. That result callback routes outcomes to screens in app.checkin2: the
 * success list, seat selection, seat change and boarding pass evaluation. Each build method
 * returns a map holding a "travelList" of item maps with one shared set of keys, plus a
 * "connectStr". The object also holds a mutable counter, read through checkInFlag.
 */
package app.checkin3

import androidx.appcompat.app.AppCompatActivity
import app.checkin.callback.CheckInCallback
import app.checkin.callback.CheckInItemCallback
import app.checkin4.CheckInHelper
import app.common.JsonUtils
import app.util.RegisterTypeChecker
import app.util.StringUtils
import app.util.getString2
import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.base.ui.BaseActivity
import com.talrarix.elder.R
import com.talrarix.elder.common.model.checkin.CheckInHistoryModel
import com.talrarix.elder.common.model.checkin.CheckInHistoryPersonModel
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsModel
import com.talrarix.elder.common.model.unity.ETravelTipModel
import com.talrarix.elder.speech.dialog.SpeechDialog
import com.talrarix.elder.ticketbook.dialog.DialogETravelTip
import org.json.JSONObject

/**
 * A singleton, so counter is process-wide state shared by every caller of this helper.
 */
object CheckInRequestHelper {

    /**
     * Starts at 1 and is public and writable, so whatever assigns it last decides what checkInFlag
     * returns.
     */
    var counter = 1

    /** The entry the check-in started from (counter), sent as "flag" with the big-space seat request. */
    fun checkInFlag(): Int = counter

    /**
     * Uses the default result callback, so seat selection is offered once a response arrives.
     */
    fun submitTicketCheckIn(
        airActivity: BaseActivity,
        result: JSONObject,
        ticketModel: TicketDetailsModel.TicketModel,
        passengerModel: TicketDetailsModel.PassengerModel
    ) {
        CheckInHelper.handleCheckIn(
            airActivity, result,
            object : CheckInItemCallback {
                // The index i is ignored: every flight gets the same ticket-level cabin,
                // certificate, airline and arrival date.
                override fun onFlightSelected(flightModel: FlightModel, i: Int) {
                    flightModel.tourClass = ticketModel.seatlevel
                    flightModel.certNO = passengerModel.identifyNo
                    flightModel.companyCode = ticketModel.flightCom
                    flightModel.arriveDate = ticketModel.arrivalDate
                }

                override fun onPersonSelected(personModel: PersonModel, i: Int) {
                    personModel.flightClass = ticketModel.seatlevel
                }
            },
            createResultCallback(airActivity)
        )
    }

    /**
     * Passes no item callback, so flight and person models stay as handleCheckIn builds them. The
     * result callback is created with isShowMessage false, so a response never opens seat
     * selection from here.
     */
    fun submitCheckInHistory(
        airActivity: BaseActivity,
        result: JSONObject,
        ticketModel: CheckInHistoryModel,
        passengerModel: CheckInHistoryPersonModel
    ) {
        CheckInHelper.handleCheckIn(
            airActivity, result, null,
            createResultCallback(airActivity, false)
        )
    }

    /**
     * Here isIfSeat only becomes the result callback's isShowMessage flag. Compare
     * submitTravelDetails, which passes isIfSeat to handleCheckIn instead.
     */
    fun submitCheckInTravel(
        airActivity: BaseActivity,
        result: JSONObject,
        checkInTravelModel: CheckInTravelListModel,
        isIfSeat: Boolean
    ) {
        CheckInHelper.handleCheckIn(
            airActivity, result,
            object : CheckInItemCallback {
                override fun onFlightSelected(flightModel: FlightModel, i: Int) {
                    flightModel.flightModel = checkInTravelModel.flightModel
                    flightModel.tourClass = checkInTravelModel.tourClass
                    flightModel.certNO = checkInTravelModel.certNO
                    flightModel.modelType = checkInTravelModel.modelType
                    flightModel.companyCode = checkInTravelModel.companyCode
                    flightModel.ediFlag = checkInTravelModel.ediFlag
                    flightModel.arriveDate = checkInTravelModel.arriveDate
                    // Only the exact string "true" counts. Any other value, including null, leaves
                    // carrFlightNO as it was.
                    if (checkInTravelModel.ediFlag == "true") {
                        flightModel.carrFlightNO = checkInTravelModel.ediCarrFligheNo
                    }
                }

                override fun onPersonSelected(personModel: PersonModel, i: Int) {
                    personModel.flightClass = checkInTravelModel.tourClass
                }
            },
            createResultCallback(airActivity, isIfSeat)
        )
    }

    /**
     * Maps the upper-case HomeTravelModel fields onto the flight and person. The result callback
     * uses its default, so seat selection is offered.
     */
    fun submitHomeTravel(
        airActivity: BaseActivity,
        result: JSONObject,
        homeTravelModel: HomeTravelModel
    ) {
        CheckInHelper.handleCheckIn(
            airActivity, result,
            object : CheckInItemCallback {
                override fun onFlightSelected(flightModel: FlightModel, i: Int) {
                    flightModel.tourClass = homeTravelModel.CLASSOFSERVICE
                    flightModel.certNO = homeTravelModel.CERTID
                    flightModel.companyCode = homeTravelModel.AIRLINECODE
                    flightModel.arriveDate = homeTravelModel.AIRPORTDATE
                }

                override fun onPersonSelected(personModel: PersonModel, i: Int) {
                    personModel.flightClass = homeTravelModel.CLASSOFSERVICE
                }
            },
            createResultCallback(airActivity)
        )
    }

    /**
     * Unlike submitCheckInTravel, isIfSeat goes to handleCheckIn as a trailing argument, while the
     * result callback keeps its default isShowMessage of true.
     */
    fun submitTravelDetails(
        airActivity: BaseActivity,
        result: JSONObject,
        hModel: HomeTravelModel,
        dModel: TravelDetailsModel,
        isIfSeat: Boolean
    ) {
        CheckInHelper.handleCheckIn(
            airActivity, result,
            object : CheckInItemCallback {
                override fun onFlightSelected(flightModel: FlightModel, i: Int) {
                    flightModel.tourClass = dModel.cabinClassType
                    flightModel.certNO = hModel.CERTID
                    // A null airline code becomes an empty string, but tourClass and certNO are
                    // copied as they are, nulls included.
                    flightModel.companyCode = hModel.AIRLINECODE ?: ""
                }

                override fun onPersonSelected(personModel: PersonModel, i: Int) {
                    personModel.flightClass = dModel.cabinClassType
                }
            },
            createResultCallback(airActivity), isIfSeat
        )
    }

    /**
     * The list is indexed by the i that handleCheckIn passes in. Each index must lie inside
     * checkInTravelModels, or the lookup throws IndexOutOfBoundsException.
     */
    fun submitCheckInTravelList(
        airActivity: BaseActivity,
        result: JSONObject,
        checkInTravelModels: List<CheckInTravelListModel>
    ) {
        CheckInHelper.handleCheckIn(
            airActivity, result,
            object : CheckInItemCallback {
                override fun onFlightSelected(flightModel: FlightModel, i: Int) {
                    flightModel.flightModel = checkInTravelModels[i].flightModel
                    flightModel.tourClass = checkInTravelModels[i].tourClass
                    flightModel.certNO = checkInTravelModels[i].certNO
                    flightModel.modelType = checkInTravelModels[i].modelType
                    flightModel.companyCode = checkInTravelModels[i].companyCode
                    flightModel.ediFlag = checkInTravelModels[i].ediFlag
                    flightModel.arriveDate = checkInTravelModels[i].arriveDate
                    // As in submitCheckInTravel, the carrier flight number is replaced only when
                    // that list entry's ediFlag is exactly "true".
                    if (checkInTravelModels[i].ediFlag == "true") {
                        flightModel.carrFlightNO = checkInTravelModels[i].ediCarrFligheNo
                    }
                }

                override fun onPersonSelected(
                    personModel: PersonModel,
                    i: Int
                ) {
                    // Uses the same index i as onFlightSelected, so each person gets the cabin
                    // class of the matching list entry.
                    personModel.flightClass = checkInTravelModels[i].tourClass
                }
            },
            createResultCallback(airActivity)
        )
    }

    /* API params builders */

    fun buildTicketParams(
        ticketModel: TicketDetailsModel.TicketModel,
        passengerModel: TicketDetailsModel.PassengerModel
    ): Map<String, Any> {
        // "Y" when RegisterTypeChecker.isRegisterTypeOne accepts the departure and arrival
        // airports, otherwise "N".
        val isInter = if (RegisterTypeChecker.isRegisterTypeOne(ticketModel.departureAirport, ticketModel.arrivalAirport))
            "Y" else "N"

        // The ticket number may hold two numbers joined by "/". For example, "123/456" splits into
        // ["123", "456"]. A null number becomes "", which splits into one empty element.
        val ticketNum = (passengerModel.ticketNumber ?: "")
            .split(Regex("\\/"))
            .toTypedArray()

        val travelListItem = HashMap<String, Any?>()
        travelListItem["CertNO"] = passengerModel.identifyNo
        travelListItem["isInter"] = isInter
        travelListItem["version"] = "2"
        // The last name comes first, joined to the first name with no separator.
        travelListItem["passengerName"] = (passengerModel.lastName ?: "") +
                (passengerModel.firstName ?: "")
        travelListItem["flightNO"] = (ticketModel.flightCom ?: "") +
                (ticketModel.flightNumber ?: "")
        travelListItem["tKTNumber"] =
            if (ticketNum.size == 2) {
                // With two parts, goOrBack "go2", "back" or "back1" selects the second. For
                // "123/456" with "back", that gives "456"; any other goOrBack gives "123". With
                // one part, the whole number is sent. With three or more parts, such as "1/2/3",
                // an empty string is sent.
                if (ticketModel.goOrBack == "go2" || ticketModel.goOrBack == "back" || ticketModel.goOrBack == "back1")
                    ticketNum[1] else ticketNum[0]
            } else if (ticketNum.size == 1) ((passengerModel.ticketNumber ?: "")) else ""
        travelListItem["flightDate"] = ticketModel.departureDate
        travelListItem["org"] = ticketModel.departureAirport
        travelListItem["dst"] = ticketModel.arrivalAirport
        travelListItem["tourClass"] = ticketModel.seatlevel
        travelListItem["companyCode"] = ticketModel.flightCom ?: ""
        // The connection, model and EDI keys are sent blank, so this single item has the same key
        // set as the items from buildCheckInTravelParams.
        travelListItem["connectFlag"] = ""
        travelListItem["connectInput"] = ""
        travelListItem["connectOutput"] = ""
        travelListItem["modelType"] = ""
        travelListItem["flightModel"] = ""
        travelListItem["ediFlag"] = ""
        travelListItem["ediCarrFligheNo"] = ""

        // A ticket always produces exactly one travel item. That is why connectStr stays empty
        // below.
        val travelList = ArrayList<Map<String, Any?>>().apply { add(travelListItem) }

        val params = HashMap<String, Any>()
        params["travelList"] = travelList
        params["connectStr"] = ""
        return params
    }

    fun buildHistoryParams(
        flightModel: CheckInHistoryModel,
        passengerModel: CheckInHistoryPersonModel
    ): Map<String, Any> {
        // International flag comes from the history model's from and to cities rather than airport
        // fields.
        val isInter = if (RegisterTypeChecker.isRegisterTypeOne(flightModel.fromCity, flightModel.toCity))
            "Y" else "N"

        val carrierFlightNo = flightModel.carrFlightno ?: ""
        // The carrier code is the first two characters of the carrier flight number
        val companyCode =
            if (carrierFlightNo.length >= 2) carrierFlightNo.substring(0, 2) else ""

        // The item map allows null values, so flightDate below can be sent as null when
        // departureDateText is null.
        val travelListItem = HashMap<String, Any?>()
        // CertNO is filled from the ticket number, the same value that goes into tKTNumber.
        travelListItem["CertNO"] = passengerModel.TKNUMBER ?: ""
        travelListItem["isInter"] = isInter
        travelListItem["version"] = "2"
        travelListItem["passengerName"] = passengerModel.NAME ?: ""
        travelListItem["flightNO"] = passengerModel.FLIGHTNO ?: ""
        travelListItem["tKTNumber"] = passengerModel.TKNUMBER ?: ""
        travelListItem["flightDate"] = flightModel.departureDateText
        travelListItem["org"] = flightModel.fromCity ?: ""
        travelListItem["dst"] = flightModel.toCity ?: ""
        travelListItem["tourClass"] = passengerModel.CABINTYPE ?: ""
        travelListItem["companyCode"] = companyCode
        travelListItem["connectFlag"] = ""
        travelListItem["connectInput"] = ""
        travelListItem["connectOutput"] = ""
        travelListItem["modelType"] = ""
        travelListItem["flightModel"] = ""
        travelListItem["ediFlag"] = ""
        travelListItem["ediCarrFligheNo"] = ""

        val travelList = ArrayList<Map<String, Any?>>().apply { add(travelListItem) }

        val params = HashMap<String, Any>()
        params["travelList"] = travelList
        params["connectStr"] = ""
        return params
    }

    fun buildTravelListParams(
        model: CheckInTravelListModel
    ): Map<String, Any> {
        val travelListItem = HashMap<String, Any>()
        // As in buildHistoryParams, the ticket number serves as both CertNO and tKTNumber.
        travelListItem["CertNO"] = model.tKTNumber ?: ""
        travelListItem["isInter"] =
            if (RegisterTypeChecker.isRegisterTypeOne(model.fromCity, model.toCity))
                "Y" else "N"
        travelListItem["version"] = "2"
        travelListItem["passengerName"] = model.passengerName ?: ""
        travelListItem["flightNO"] = model.flightNumber ?: ""
        travelListItem["tKTNumber"] = model.tKTNumber ?: ""
        travelListItem["flightDate"] = model.tourDate ?: ""
        travelListItem["org"] = model.fromCity ?: ""
        travelListItem["dst"] = model.toCity ?: ""
        travelListItem["tourClass"] = model.tourClass ?: ""
        travelListItem["companyCode"] = model.companyCode ?: ""
        travelListItem["connectFlag"] = ""
        travelListItem["connectInput"] = ""
        travelListItem["connectOutput"] = ""
        travelListItem["modelType"] = ""
        travelListItem["flightModel"] = ""
        travelListItem["ediFlag"] = ""
        travelListItem["ediCarrFligheNo"] = ""

        val travelList = ArrayList<Map<String, Any>>().apply { add(travelListItem) }

        val params = HashMap<String, Any>()
        params["travelList"] = travelList
        params["connectStr"] = ""
        return params
    }

    fun buildHomeTravelParams(model: HomeTravelModel): Map<String, Any> {
        val travelListItem = HashMap<String, Any>()
        travelListItem["CertNO"] = model.CERTID ?: ""
        // A missing international flag defaults to "N" here, whereas buildTravelDetailsParams
        // defaults it to "".
        travelListItem["isInter"] = model.ISINTER ?: "N"
        travelListItem["version"] = "2"
        travelListItem["passengerName"] = (model.SURNAME ?: "") +
                (model.GIVENNAME ?: "")
        travelListItem["flightNO"] = (model.AIRLINECODE ?: "") +
                (model.FLIGHTNUMBER ?: "")
        travelListItem["tKTNumber"] = model.TICKETNUMBER ?: ""
        travelListItem["flightDate"] = model.DEPARTUREDATE ?: ""
        travelListItem["org"] = model.DEPARTURECODE ?: ""
        travelListItem["dst"] = model.AIRPORTCODE ?: ""
        travelListItem["tourClass"] = model.CLASSOFSERVICE
                ?: ""
        travelListItem["companyCode"] = model.AIRLINECODE ?: ""
        travelListItem["connectFlag"] = ""
        travelListItem["connectInput"] = ""
        travelListItem["connectOutput"] = ""
        travelListItem["modelType"] = ""
        travelListItem["flightModel"] = ""
        travelListItem["ediFlag"] = ""
        travelListItem["ediCarrFligheNo"] = ""

        val travelList = ArrayList<Map<String, Any>>().apply { add(travelListItem) }

        val params = HashMap<String, Any>()
        params["travelList"] = travelList
        params["connectStr"] = ""
        return params
    }

    fun buildTravelDetailsParams(
        hModel: HomeTravelModel,
        dModel: TravelDetailsModel
    ): Map<String, Any> {
        val travelListItem = HashMap<String, Any>()
        travelListItem["CertNO"] = hModel.CERTID ?: ""
        travelListItem["isInter"] = dModel.isInter ?: ""
        // The passenger name comes from the details model, while flight, ticket and route fields
        // come from the home model.
        travelListItem["version"] = "2"
        travelListItem["passengerName"] = (dModel.surName ?: "") +
                (dModel.givenName ?: "")
        travelListItem["flightNO"] = (hModel.AIRLINECODE ?: "") +
                (hModel.FLIGHTNUMBER ?: "")
        travelListItem["tKTNumber"] = hModel.TICKETNUMBER ?: ""
        travelListItem["flightDate"] = hModel.DEPARTUREDATE ?: ""
        travelListItem["org"] = hModel.DEPARTURECODE ?: ""
        travelListItem["dst"] = hModel.AIRPORTCODE ?: ""
        travelListItem["tourClass"] = dModel.cabinClassType ?: ""
        travelListItem["companyCode"] = hModel.AIRLINECODE ?: ""
        travelListItem["connectFlag"] = ""
        travelListItem["connectInput"] = ""
        travelListItem["connectOutput"] = ""
        travelListItem["modelType"] = ""
        travelListItem["flightModel"] = ""
        travelListItem["ediFlag"] = ""
        travelListItem["ediCarrFligheNo"] = ""

        val travelList = ArrayList<Map<String, Any>>().apply { add(travelListItem) }

        val params = HashMap<String, Any>()
        params["travelList"] = travelList
        params["connectStr"] = ""
        // Only this builder adds ifSeatFlag, always "Y".
        params["ifSeatFlag"] = "Y"
        return params
    }

    /**
     * Builds one item per model, in list order, copying each model's own connection, model type
     * and EDI fields. An empty list gives an empty travelList and an empty connectStr.
     */
    fun buildCheckInTravelParams(
        models: List<CheckInTravelListModel>
    ): Map<String, Any> {
        var connectStr = ""
        val travelList = ArrayList<Map<String, Any>>()

        for (model in models) {
            val map = HashMap<String, Any>()
            map["connectOutput"] = model.connectOutput ?: ""
            map["CertNO"] = model.certNO ?: ""
            map["isInter"] = model.isInter ?: ""
            map["version"] = "2"
            map["passengerName"] = model.passengerName ?: ""
            map["flightNO"] = model.flightNumber ?: ""
            map["tKTNumber"] = model.tKTNumber ?: ""
            map["flightDate"] = model.tourDate ?: ""
            map["org"] = model.fromCity ?: ""
            map["connectFlag"] = model.connectFlag ?: ""
            map["dst"] = model.toCity ?: ""
            map["connectInput"] = model.connectInput ?: ""
            map["tourClass"] = model.tourClass ?: ""
            map["modelType"] = model.modelType ?: ""
            map["companyCode"] = model.companyCode ?: ""
            map["flightModel"] = model.flightModel ?: ""
            map["ediFlag"] = model.ediFlag ?: ""
            map["ediCarrFligheNo"] = model.ediCarrFligheNo ?: ""
            // Concatenates each model's tourIndex with no separator. For example, "1" and "2" give
            // "12", and a null tourIndex adds nothing.
            connectStr += model.tourIndex ?: ""
            travelList.add(map)
        }
        // With exactly one segment there is nothing to connect, so connectStr is cleared to match
        // the single-item builders.
        if (travelList.size == 1) {
            connectStr = ""
        }
        val params = HashMap<String, Any>()
        params["travelList"] = travelList
        params["connectStr"] = connectStr
        return params
    }

    /**
     * isShowMessage gates only onResponse. When it is false, a response opens neither the travel
     * tip nor seat selection, while the other events still navigate.
     */
    fun createResultCallback(
        airActivity: BaseActivity,
        isShowMessage: Boolean = true
    ): CheckInCallback {
        return object : CheckInCallback {

            /**
             * The check-in results go straight to the success list screen.
             */
            override fun onCheckInResult(models: ArrayList<CheckInResultModel>) {
                app.checkin2.openCheckInSuccessList(
                    airActivity,
                    models
                )
            }

            override fun onResponse(
                result: JSONObject,
                flightModels: ArrayList<FlightModel>,
                personModels: ArrayList<ArrayList<PersonModel>>,
                count: Int
            ) {
                if (isShowMessage) {
                    // optString gives "" when "travelTip" is absent. When fromJson2 yields null,
                    // the else branch opens seat selection directly. Otherwise seat selection is
                    // opened from the tip dialog's callback with the same models and count.
                    val travelTipModel = JsonUtils.fromJson2(result.optString("travelTip"),ETravelTipModel::class.java)
                    if (travelTipModel != null){
                        DialogETravelTip.show(airActivity, travelTipModel, airActivity.getString(R.string.warm_prompt)) {
                            app.checkin2.openSeatSelection(
                                airActivity,
                                flightModels,
                                personModels,
                                count
                            )
                        }
                    }else{
                        app.checkin2.openSeatSelection(
                            airActivity,
                            flightModels,
                            personModels,
                            count
                        )
                    }
                }
            }

            /**
             * Loading flights triggers no action in this callback.
             */
            override fun onFlightsLoaded(
                flightModels: ArrayList<FlightModel>,
                personModels: ArrayList<ArrayList<PersonModel>>,
                count: Int
            ) {
            }

            /**
             * The register number is received but produces no action here.
             */
            override fun onError(registerNumber: String) {
            }

            override fun onPassengersUpdated(
                flightModels: ArrayList<FlightModel>,
                personModels: ArrayList<ArrayList<PersonModel>>,
                count: Int
            ) {
                // The passenger update opens the change-seat screen with a fixed true flag.
                app.checkin2.openChangeSeat(airActivity, flightModels, personModels, count,true)
            }

            override fun onBoardingPassReady(boardingPassModel: CheckInBPModel) {

                // A ready boarding pass opens the boarding pass evaluation screen.
                app.checkin2.openBoardingPassEvaluate(
                    airActivity,
                    boardingPassModel
                )
            }
        }
    }

    /**
     * When lastName is blank, returns StringUtils.emptyIfBlank(firstName) alone. Otherwise appends
     * " , " and the unmodified lastName. For example, "Li" and "Wei" give "Li , Wei". The first
     * name comes first here, the reverse of the builders.
     */
    fun joinNames(firstName: String?, lastName: String?): String {
        return if (StringUtils.isBlank(lastName))
            StringUtils.emptyIfBlank(firstName)
        else
            StringUtils.emptyIfBlank(firstName) + " , " + lastName
    }

    fun showConfirmSpeechDialog(
        airActivity: AppCompatActivity, isSeat: Boolean,
        onConfirmed: (Boolean) -> Unit
    ) {
        // isSeat chooses the extra_seat_cancel prompt; otherwise the confirm_checkout_ prompt is
        // shown.
        val res =
            if (isSeat) airActivity.getString2(R.string.extra_seat_cancel) else airActivity.getString2(R.string.confirm_checkout_)
        // The dialog's Boolean answer is passed unchanged to onConfirmed.
        SpeechDialog.show(airActivity, res) { onConfirmed(it) }
    }

}
