/*
 * Drives a boarding-pass screen through HwPassWalletView. It posts pass-wallet registration data,
 * sends a cancel-check-in request, fetches a verification seal image, and validates a check-in,
 * turning the reply into one FlightModel and one PersonModel list for the view. A PublishSubject
 * created in init delays each emitted value by ten seconds and then calls showLoading on the main
 * thread if a view is still attached. loadSealImage is the only method that feeds that subject.
 * Every request is subscribed with subscribeWithAutoDispose and given the view.
 */
package com.talrarix.elder.checkin.presenter

import android.annotation.SuppressLint
import app.util.StringUtils
import app.common.JsonUtils
import app.common.UserSession
import app.huawei.HuaweiPassWallet
import app.network2.ElderApiService
import checkin.view.HwPassWalletView
import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.base.model.hw.HWPassWalletModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * CheckResult is suppressed because the Disposable returned by the subscription in init is not
 * kept.
 */
@SuppressLint("CheckResult")
class ECheckInBoardingPassPresenter : BasePresenter<HwPassWalletView>(),
    ECheckInBoardingPassContract.Presenter {
    /**
     * Ticked by loadSealImage. The chain built in init turns each tick into a delayed showLoading
     * call.
     */
    private val timeoutSubject: PublishSubject<Int>

    init {
        // The subject must exist before the chain below subscribes to it. Values emitted before
        // that subscription would be lost.
        timeoutSubject = PublishSubject.create<Int>()

        // 10s之后通知视图
        timeoutSubject.delay(10L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { integer: Int? ->
                if (isViewAttached()) {
                    // The attach check matters because the view can detach during the ten-second
                    // delay.
                    view.showLoading()
                }
            }
    }

    /**
     * mapInfo serves as the POST body and is also the input for building the registration URL. A
     * reply that JsonUtils cannot turn into an HWPassWalletModel leaves the view untouched.
     */
    fun loadPassWallet(mapInfo: MutableMap<String, Any>) {
        ElderApiService.postToUrl(mapInfo, HuaweiPassWallet.buildRegistrationUrl(mapInfo))
            .subscribeWithAutoDispose(view) { item: JSONObject ->
                val passWalletModel = JsonUtils.fromJson(item.toString(), HWPassWalletModel::class.java)
                view.showPassWallet(passWalletModel ?: return@subscribeWithAutoDispose)
            }
    }

    /**
     * Every null field becomes "" before the request is sent through cancelCheckIn. On success the
     * view is told to show its empty state. user_id is passed exactly as UserSession returns it.
     */
    fun submitBoardingPass(boardingPassModel: CheckInBPModel) {
        val map: MutableMap<String, Any?> = HashMap()
        map.put("user_id", UserSession.getUserId())
        map.put("mobileNO", if (boardingPassModel.mobileNO == null) "" else boardingPassModel.mobileNO)
        map.put("areaCode", if (boardingPassModel.areaCode == null) "" else boardingPassModel.areaCode)
        map.put(
            "flightDate",
            if (boardingPassModel.flightDate == null) "" else boardingPassModel.flightDate
        )
        // The flightNO value comes from fltNO here, while validateCheckIn reads flightNO from the
        // model.
        map.put("flightNO", if (boardingPassModel.fltNO == null) "" else boardingPassModel.fltNO)
        map.put("org", if (boardingPassModel.org == null) "" else boardingPassModel.org)
        map.put("dst", if (boardingPassModel.dst == null) "" else boardingPassModel.dst)
        map.put(
            "tKTNumber",
            if (boardingPassModel.tkTNumber == null) "" else boardingPassModel.tkTNumber
        )
        map.put("cabinType", if (boardingPassModel.cabinType == null) "" else boardingPassModel.cabinType)
        map.put(
            "carrFlightNO",
            if (boardingPassModel.carrFlightNO == null) "" else boardingPassModel.carrFlightNO
        )
        // These fixed client fields are sent with version "1". validateCheckIn sends version "2".
        map.put("mobileType", "Android")
        map.put("version", "1")

        ElderApiService.cancelCheckIn(map).subscribeWithAutoDispose(view) { o: JSONObject ->
            view.showEmpty()
        }
    }

    /**
     * This request runs with LoadingType.NONE rather than the plain view-based subscription the
     * other requests use.
     */
    fun loadSealImage(boarding: CheckInBPModel) {
        val map: MutableMap<String, Any?> = HashMap()
        map.put("coupon", StringUtils.emptyIfBlank(boarding.tourIndex))
        map.put("deptCode", StringUtils.emptyIfBlank(boarding.org))
        map.put("destCode", StringUtils.emptyIfBlank(boarding.dst))
        map.put("boardingNo", StringUtils.emptyIfBlank(boarding.boardingNumber))
        map.put("flightNo", StringUtils.emptyIfBlank(boarding.flightNO))
        map.put("tktNo", StringUtils.emptyIfBlank(boarding.tkTNumber))
        map.put("flightDate", StringUtils.emptyIfBlank(boarding.flightDate))

        ElderApiService.getVerificationSeal(map)
            .subscribeWithAutoDispose(
                model = RxModel(view, LoadingType.NONE)
            ) { response: JSONObject ->
                val imgUrl = response.optString("img_url")
                val ifUpdate: String? = response.optString("ifUpdate")

                if (!StringUtils.isBlank(imgUrl)) {
                    val url = imgUrl
                    // A non-blank img_url reaches the view through showError.
                    view.showError(url)
                }
                // Only an exact "N" suppresses the tick. For example, "Y" or a missing key ("")
                // emits 1, and showLoading follows ten seconds later.
                if ("N" != ifUpdate) {
                    timeoutSubject.onNext(1)
                }
            }
    }

    /**
     * Sends the ticket and flight fields through doSYPR with version "2". A reply that fails
     * validation ends in a dialog. Otherwise one flight and its passenger are built, mixing server
     * values from the reply with local values from passModel.
     */
    fun validateCheckIn(passModel: CheckInBPModel) {
        val map: MutableMap<String, Any?> = HashMap()
        map.put("tKTNumber", if (passModel.tkTNumber == null) "" else passModel.tkTNumber)
        map.put("flightNO", if (passModel.flightNO == null) "" else passModel.flightNO)
        map.put("org", if (passModel.org == null) "" else passModel.org)
        map.put("dst", if (passModel.dst == null) "" else passModel.dst)
        map.put(
            "flightDate",
            if (passModel.flightDate == null) "" else passModel.flightDate
        )
        map.put("version", "2")

        ElderApiService.doSYPR(map).subscribeWithAutoDispose(view) { response: JSONObject ->
            val isValidate: String = response.optString("isValidate")
            // A missing isValidate reads as "" and takes this branch. A missing msg shows an empty
            // message.
            if ("Y" != isValidate) {
                DialogAlert.showMessage(
                    view.self(), response.optString("msg")
                )
                return@subscribeWithAutoDispose
            }
            // The reply is parsed into a map so that the nested passagerBean can be read as a map
            // further down.
            val map1: Map<String, Any?> = JsonUtils.parseMap(response.toString())

            // models holds one passenger list per flight, and each list's index matches its
            // flight's index. Here each list gets one entry.
            val flights = ArrayList<FlightModel>()
            val models = ArrayList<ArrayList<PersonModel>>()

            val flightModel = FlightModel()
            flightModel.isValidate = "Y"
            // The fixed "--" values fill fields the reply does not supply.
            flightModel.flightModel = "--"
            flightModel.modelType = "--"
            // tourClassString is the server's tourClass as text, or "" when absent. tourClass
            // itself comes from the local cabinType.
            flightModel.tourClassString =
                if (map1.get("tourClass") == null) "" else map1.get("tourClass")
                    .toString()
            flightModel.tourClass = StringUtils.emptyIfBlank(passModel.cabinType)
            flightModel.tourToTime = StringUtils.toStringOrEmpty(map1.get("tourToTime"))
            flightModel.certNO = StringUtils.emptyIfBlank(passModel.tkTNumber)

            flightModel.org = StringUtils.emptyIfBlank(passModel.org)

            flightModel.dst = StringUtils.emptyIfBlank(passModel.dst)
            flightModel.fromTerminal = StringUtils.emptyIfBlank(passModel.fromTerminal)
            flightModel.boardingTime = StringUtils.emptyIfBlank(passModel.boardingTime)
            flightModel.tourFromTime = StringUtils.toStringOrEmpty(map1.get("tourFromTime"))
            flightModel.carrFlightNO = StringUtils.toStringOrEmpty(map1.get("carrFlightNO"))
            flightModel.boardingGateNumber = StringUtils.toStringOrEmpty(map1.get("boardingGateNumber"))

            flightModel.flightNO = StringUtils.toStringOrEmpty(map1.get("flightNO"))

            flightModel.isInter = StringUtils.toStringOrEmpty(map1.get("isInter"))
            flightModel.toTerminal = StringUtils.toStringOrEmpty(map1.get("toTerminal"))
            flightModel.fltTime = StringUtils.toStringOrEmpty(map1.get("fltTime"))
            flightModel.flightDate = StringUtils.toStringOrEmpty(map1.get("flightDate"))
            flightModel.status = "CHECKED IN"
            flightModel.netFlag = StringUtils.emptyIfBlank(passModel.netFLag)
            flightModel.flightModelURL = StringUtils.toStringOrEmpty(map1.get("flightModelURL"))
            // Example: carrFlightNO "AB1234" sets companyCode to "AB". A value of two characters
            // or fewer, or a blank one, leaves companyCode unset.
            val carrierCode: String =
                StringUtils.emptyIfBlank(passModel.carrFlightNO)
            if (!StringUtils.isBlank(carrierCode) && carrierCode.length > 2) flightModel.companyCode =
                carrierCode.substring(
                    0,
                    2
                )
            flightModel.cardLevel = StringUtils.emptyIfBlank(passModel.cardlevel)

            flights.add(flightModel)

            // If passagerBean is absent or not a map, this cast throws before
            // showFlightsAndPersons is reached.
            @Suppress("UNCHECKED_CAST")
            val o = map1.get("passagerBean") as Map<String, Any?>

            val persons = ArrayList<PersonModel>()
            val person = PersonModel()
            person.status = "CHECKED IN"
            // The ticket number also fills certNO and tKTNumber on the passenger.
            person.certNO = StringUtils.emptyIfBlank(passModel.tkTNumber)

            person.cardID = StringUtils.toStringOrEmpty(o.get("cardID"))
            person.psrName = StringUtils.emptyIfBlank(passModel.psrName)

            person.hostNum = StringUtils.toStringOrEmpty(o.get("hostNum"))
            person.certType = ""
            person.tKTNumber = StringUtils.emptyIfBlank(passModel.tkTNumber)

            person.asrSeat = StringUtils.emptyIfBlank(passModel.seatNO)
            person.flightClass = "--"
            person.boardingTime = StringUtils.emptyIfBlank(passModel.boardingTime)
            person.cardAirline = StringUtils.emptyIfBlank(passModel.cardAirline)
            person.id = ""
            person.tourIndex = StringUtils.toStringOrEmpty(o.get("tourIndex"))
            person.speicialSvc = ""
            person.cardLevel = StringUtils.emptyIfBlank(passModel.cardlevel)

            person.mobileNO = StringUtils.emptyIfBlank(passModel.mobileNO)
            person.areaCode = StringUtils.emptyIfBlank(passModel.areaCode)

            person.seatNO = StringUtils.emptyIfBlank(passModel.seatNO)
            person.passengerEnName = StringUtils.emptyIfBlank(passModel.psrEnName)

            person.cabinType = StringUtils.emptyIfBlank(passModel.cabinType)
            person.flightId = ""
            person.extraSeat = StringUtils.emptyIfBlank(passModel.extraSeat)

            // 座位号形如 "主座位/额外座位" 时拆开
            if (person.asrSeat != null && person.asrSeat!!.contains("/")) {
                // Example: "12A/12B" sets asrSeat and seatNO to "12A" and overwrites extraSeat
                // with "12B". With "12A/12B/12C", the third part is ignored.
                val seats = person.asrSeat!!.split("/".toRegex())
                    .toTypedArray()
                if (seats.size > 1) {
                    person.asrSeat = seats[0]
                    person.seatNO = seats[0]
                    person.extraSeat = seats[1]
                }
            }

            person.passengerStatus = ""
            // The gate number is copied onto the passenger as well as onto the flight.
            person.boardingGateNumber = StringUtils.toStringOrEmpty(map1.get("boardingGateNumber"))
            persons.add(person)
            models.add(persons)

            // The view always receives exactly one flight and one list holding a single passenger.
            view.showFlightsAndPersons(flights, models)
        }
    }
}
