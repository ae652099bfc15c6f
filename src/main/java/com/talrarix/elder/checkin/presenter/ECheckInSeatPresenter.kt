/*
 * Builds check-in and seat-map requests from flight and passenger models, sends them through
 * ElderApiService, and routes each JSON reply to a view method on SeatSelectView. submitCheckIn
 * flattens segments and passengers into a nested parameter map and then shows either one boarding
 * pass or a list of results. loadSeatMap chooses between two seat-chart endpoints based on the
 * flight's ediFlag, then branches on the reply into a warning, a seat-change dialog, a
 * confirmation, or a full seat list. A separate debounced subject, fed by triggerTimer, hides the
 * loading indicator once calls have stopped for two seconds.
 */
package com.talrarix.elder.checkin.presenter

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.Flowable

import android.annotation.SuppressLint
import app.util.StringUtils
import app.util.getString2
import checkin.view.SeatSelectView
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.base.model.seat.SeatWrapModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import app.common.JsonUtils
import app.common.UserSession
import app.network2.ElderApiService
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.PublishSubject
/**
 * Presenter holding a single piece of mutable state, the debounce subject; the seat-code list is
 * fixed and is passed to both seat-chart calls.
 */
@SuppressLint("CheckResult")
class ECheckInSeatPresenter : BasePresenter<SeatSelectView>(), ECheckInSeatContract.Presenter {

    /**
     * Only the fact that a value was emitted matters; the value itself is ignored by the debounce
     * subscriber.
     */
    private val subject = PublishSubject.create<Int>()

    //不能选座的code码
    private val seatCodes = "02010111,02010111"

    /**
     * debounce emits only after 2 seconds with no new value, so calls to triggerTimer at 0 s and
     * 1.5 s give a single hideLoading at about 3.5 s.
     */
    init {
        subject.debounce(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The check avoids calling into a view that has been detached during the
                    // 2-second wait.
                    if (isViewAttached()) {
                        view.hideLoading()
                    }
                }
    }


    /**
     * Outer personModels list is per passenger and inner list is per flight segment, so
     * personModels[0] must hold at least one entry per element of flightModels.
     */
    fun submitCheckIn(flightModels: ArrayList<FlightModel>, personModels: ArrayList<ArrayList<PersonModel>>) {
        val allPax = ArrayList<List<Map<String, String>>>()

        //每个航段
        val flights = ArrayList<Map<String, String>>()
        for (k in flightModels.indices) {
            val flight = flightModels[k]

            // Card, cabin and status for each segment come from the first passenger's entry for
            // that segment.
            val pN = personModels[0][k]
            val def = HashMap<String, String>()

            def["cardAirline"] = pN.cardAirline ?: ""
            def["tourIndex"] = pN.tourIndex ?: ""
            def["cabinType"] = pN.cabinType ?: ""
            def["status"] = pN.status ?: ""

            def["boardingTime"] = flight.boardingTime ?: ""
            def["carrFlightNO"] = flight.carrFlightNO ?: ""
            def["flightNO"] = flight.flightNO ?: ""
            def["flightDate"] = flight.flightDate ?: ""
            def["dst"] = flight.dst ?: ""
            def["org"] = flight.org ?: ""
            def["tourFromTime"] = flight.tourFromTime ?: ""
            def["tourToTime"] = flight.tourToTime ?: ""
            def["boardingGateNumber"] = flight.boardingGateNumber ?: ""
            def["airlineCode"] = flight.companyCode ?: ""

            def["ediFlag"] = flight.ediFlag ?: ""

            // Yields one map per segment, in the same order as flightModels.
            flights.add(def)
        }

        //每个人每个航段
        for (k in 0 until personModels.size) {
            val personArr = ArrayList<Map<String, String>>()
            val arr = personModels[k]
            for (j in 0 until arr.size) {
                val pN = arr[j]

                val def = HashMap<String, String>()
                def["realTourIndex"] = pN.tourIndex ?: ""
                def["tourIndex"] = pN.tourIndex ?: ""
                // index is the passenger's position in the outer list, repeated across every
                // segment that passenger has.
                def["index"] = k.toString()
                def["passengerEnName"] = pN.psrName ?: ""
                def["cardAirline"] = pN.cardAirline ?: ""
                def["cardLevel"] = pN.cardLevel ?: ""
                def["cardID"] = pN.cardID ?: ""
                def["speicialSvc"] = pN.speicialSvc ?: ""
                def["tKTNumber"] = pN.tKTNumber ?: ""
                def["cabinType"] = pN.cabinType ?: ""
                def["asrSeat"] = pN.asrSeat ?: ""
                def["hostNum"] = pN.hostNum ?: ""
                def["vsnrFlag"] = pN.optionV ?: ""
                def["isECSeat"] = pN.isExitSeat ?: ""
                // Birthday always comes from the passenger's first segment entry, whatever segment
                // j is.
                def["birthday"] = personModels[k][0].birthday ?: ""
                def["extraSeat"] = pN.extraSeat ?: ""
                // With an extra seat the two seats are joined by a space, e.g. seatNO "12A" and
                // selectextraSeat "12B" give "12A 12B".
                if (StringUtils.isBlank(pN.extraSeat)) {
                    def["seatNO"] = pN.seatNO ?: ""
                } else {
                    def["seatNO"] = (pN.seatNO ?: "") + " " + (pN.selectextraSeat ?: "")
                }

                personArr.add(def)
            }
            allPax.add(personArr)
        }

        val mapParamBck = HashMap<String, Any>()
        mapParamBck["passagerSeatInfos"] = allPax
        mapParamBck["checkFlightInfos"] = flights
        mapParamBck["mobileType"] = "Android"
        // Uses the last segment's ediFlag, so an empty flightModels throws here.
        mapParamBck["ediFlag"] = flightModels[flightModels.size - 1].ediFlag ?: ""

        mapParamBck["user_id"] = UserSession.getUserId()
        // Contact details and cardID at request level come from the first passenger's first
        // segment.
        mapParamBck["mobileNO"] = personModels[0][0].mobileNO ?: ""
        mapParamBck["areaCode"] = personModels[0][0].areaCode ?: ""
        mapParamBck["version"] = "1"
        mapParamBck["flag"] = "0"
        mapParamBck["cardID"] = personModels[0][0].cardID ?: ""

        val model = RxModel(view, LoadingType.PLANE)
        ElderApiService
                .doConnectCheckIn(mapParamBck)
                .subscribeWithAutoDispose(model = model) {
                    // A missing or empty reList is treated as a failure and only shows a generic
                    // alert.
                    val list = JsonUtils.parseList(it.optString("reList"), CheckInResultModel::class.java)
                    if (list == null || list.size == 0) {
                        DialogAlert.showMessage(view.hostActivity(), getString2(R.string.common_failed_tip))
                    } else {
                        for (j in list.indices) {
                            val crbModel = list[j]
                            // Assumes every result carries a passengers list; a null list throws.
                            val passengers = crbModel.passengers!!
                            for (k in passengers.indices) {
                                val bpModel = crbModel.passengers!![k].boardingPass
                                if (bpModel != null) {
                                    //成功获取登机证信息
                                    if ("00000000" == crbModel.code) {
                                        bpModel.tourIndex = personModels[0][0].tourIndex ?: ""
                                        bpModel.mobileNO = personModels[0][0].mobileNO
                                        bpModel.areaCode = personModels[0][0].areaCode
                                    }
                                }
                            }
                        }
                        // Exactly one result with exactly one passenger shows that boarding pass
                        // directly, and its boardingPass must be non-null; any other shape goes to
                        // the list view.
                        if (list.size == 1 && list[0].passengers!!.size == 1) { //单
                            view.showBoardingPass(list[0].passengers!![0].boardingPass!!, it.optString("popMsg"))
                        } else { //多
                            view.showCheckInResults(list, it.optString("popMsg"))
                        }
                    }
                }

    }


    /**
     * psrIndex is sent as psrNumber; isConvert adds the convert flag and also selects the
     * seat-change handling of a no-layout reply.
     */
    fun loadSeatMap(flightMap: FlightModel, passangerMap: PersonModel, psrIndex: Int, ifConn: String, isConvert: Boolean) {
        val map = HashMap<String, Any>()
        if (isConvert) {
            map["convert"] = "0"
        }

        val flowable: Flowable<JSONObject>

        // When ediFlag is the string "true", the EDI endpoint is used: it sends firstOrg and a
        // fixed ifConn, and omits flightModel.
        if (!StringUtils.isBlank(flightMap.ediFlag) && "true" == flightMap.ediFlag) {
            map["flightDate"] = flightMap.flightDate ?: ""
            map["flightNO"] = flightMap.flightNO ?: ""
            map["org"] = flightMap.org ?: ""
            map["dst"] = flightMap.dst ?: ""
            map["cabinType"] = passangerMap.cabinType ?: ""
            map["carrFlightNO"] = flightMap.carrFlightNO ?: ""
            map["version"] = "1"
            map["firstOrg"] = flightMap.org ?: ""
            map["isInter"] = flightMap.isInter ?: ""
            map["isChange"] = "1"
            map["psrNumber"] = psrIndex.toString()
            // Sends "0" when the user is logged in and "1" otherwise.
            map["isLogin"] = if (UserSession.isLoggedIn()) "0" else "1"
            map["tKTNumber"] = passangerMap.tKTNumber ?: ""
            map["cardAirline"] = passangerMap.cardAirline ?: ""
            map["cardLevel"] = passangerMap.cardLevel ?: ""
            map["ifConn"] = "Y"
            map["isChange"] = "1"
            flowable = ElderApiService.getEdiConnSeatChart(map, seatCodes)
        } else {
            // Non-EDI branch passes the caller's ifConn and the flight's flightModel to
            // querySeatChart.
            map["flightDate"] = flightMap.flightDate ?: ""
            map["flightNO"] = flightMap.flightNO ?: ""
            map["org"] = flightMap.org ?: ""
            map["dst"] = flightMap.dst ?: ""
            map["cabinType"] = passangerMap.cabinType ?: ""
            map["carrFlightNO"] = flightMap.carrFlightNO ?: ""
            map["flightModel"] = flightMap.flightModel ?: ""
            map["version"] = "1"
            map["isInter"] = flightMap.isInter ?: ""
            map["isChange"] = "1"
            map["psrNumber"] = psrIndex.toString()
            map["isLogin"] = if (UserSession.isLoggedIn()) "0" else "1"
            map["tKTNumber"] = passangerMap.tKTNumber ?: ""
            map["cardAirline"] = passangerMap.cardAirline ?: ""
            map["cardLevel"] = passangerMap.cardLevel ?: ""
            map["ifConn"] = ifConn
            flowable = ElderApiService.querySeatChart(map, seatCodes)
        }

        val model = RxModel(view, LoadingType.PLANE)

        // Loading is shown here and hidden through the RxModel and the debounced timer rather than
        // in this callback.
        view.showLoading()

        flowable.subscribeWithAutoDispose(model = model) {
            view.showNetworkError()
            // The response code is matched against the comma-separated entries of seatCodes. A
            // match shows the server message and skips the seat map.
            if (seatCodes.split(",").contains(it.optString("code"))) {
                view.showSeatWarning(it.optString("msg"))
                return@subscribeWithAutoDispose
            }
            // isShared is written back onto the caller's FlightModel, so the change is visible to
            // whoever holds that object.
            flightMap.isShared = it.optString("isShared")
            var passengerType = it.optString("passengerType")
            val ifPlaneType = it.optString("ifPlaneType")
            val mileageRadito: String? = it.optString("mileageRadito")
            // "N" means no seat layout is returned, so the user gets either a seat-change choice
            // or a plain confirmation instead of a map.
            if ("N" == ifPlaneType) {
                if (isConvert) {
                    var ruleSeats: List<Map<String, Any?>>? = null
                    var seatPriceList = ""
                    // seatPriceList is read only when ruleSeats is non-blank; otherwise it stays
                    // "" and ruleSeats stays null.
                    if (!StringUtils.isBlank(it.optString("ruleSeats"))) {
                        ruleSeats = JsonUtils.parseMapArrayList(it.optString("ruleSeats"))
                        seatPriceList = it.optString("seatPriceList")
                    }
                    val seatList = JsonUtils.parseList(it.optString("seatList"), SeatWrapModel::class.java)

                    if (seatList.size > 1) {
                        val cabin = seatList[0].tourClass
                        // The entry whose tourClass contains "U" goes second, e.g. tourClass
                        // values ["U","Y"] are passed as (seatList[1], seatList[0]).
                        if (cabin != null && cabin.contains("U")) {
                            view.showSeatChange(seatList[1], seatList[0], seatPriceList, ruleSeats, passengerType, mileageRadito)
                        } else {
                            view.showSeatChange(seatList[0], seatList[1], seatPriceList, ruleSeats, passengerType, mileageRadito)
                        }
                    } else {
                        // A single entry is passed with no alternative; this branch also takes an
                        // empty seatList, where seatList[0] throws.
                        view.showSeatChange(seatList[0], null, seatPriceList, ruleSeats, passengerType, mileageRadito)
                    }
                } else {
                    view.showSeatConfirm()
                }
            } else {
                // The seat layout arrives as two lists, seatList and seatListDown, both handed to
                // the view.
                val seatList = JsonUtils.parseList(it.optString("seatList"), SeatWrapModel::class.java)
                val seatListDown = JsonUtils.parseList(it.optString("seatListDown"), SeatWrapModel::class.java)
                val ruleSeats = it.optString("ruleSeats")
                // A blank ruleSeats passes null rules and an empty price string instead of
                // parsing.
                if (StringUtils.isBlank(ruleSeats)) { //为空传空
                    view.showSeatList(seatList, seatListDown, null, "", passengerType, mileageRadito)
                } else {
                    val rules = JsonUtils.parseMapArrayList(it.optString("ruleSeats"))
                    val prices = it.optString("seatPriceList")
                    view.showSeatList(seatList, seatListDown, rules, prices, passengerType, mileageRadito)
                }
            }
        }
    }

    /**
     * Each call restarts the 2-second debounce window before loading is hidden.
     */
    fun triggerTimer() {
        subject.onNext(1)
    }

}
