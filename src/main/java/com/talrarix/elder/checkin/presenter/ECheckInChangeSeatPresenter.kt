/*
 * Drives the seat-change and boarding-pass screen. Each public method copies fields from a
 * FlightModel and a PersonModel into a string-keyed parameter map, calls one ElderApiService
 * endpoint, and hands the parsed reply to the BoardingPassView through subscribeWithAutoDispose.
 * Replies are judged either by comparing their code field with a fixed value or by whether a
 * boardingPass object can be parsed. The one field, a debounced PublishSubject fed by emitSignal,
 * is the path in this class that hides the loading view that loadSeatChart shows before its
 * request.
 */
package com.talrarix.elder.checkin.presenter

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import android.annotation.SuppressLint
import checkin.view.BoardingPassView
import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.base.model.seat.SeatWrapModel
import com.talrarix.elder.base.rx.BasePresenter
import app.common.JsonUtils
import app.common.UserSession
import io.reactivex.subjects.PublishSubject
import app.network2.ElderApiService
import rxutil.subscribeWithAutoDispose
import app.util.AppUtil
import app.util.StringUtils
import java.util.concurrent.TimeUnit

/**
 * The Disposable returned by subscribe in init is not stored, which is the lint check suppressed
 * here.
 */
@SuppressLint("CheckResult")
class ECheckInChangeSeatPresenter : BasePresenter<BoardingPassView>(),
    ECheckInChangeSeatContract.Presenter {

    /**
     * Fed only by emitSignal, and subscribed once in init; nothing in this class sets it to null.
     */
    private var subject: PublishSubject<Int>? = PublishSubject.create()

    init {
        // Signals from emitSignal() hide the loading view on the main thread
        subject!!.debounce(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The hide runs at least two seconds after the last signal, by which time the view
                // may have been detached, so attachment is checked first.
                if (isViewAttached()) {
                    view.hideLoading()
                }
            })
    }

    /**
     * Cancels this passenger's check-in using the passenger's own mobile number and area code, and
     * always sends the session user id.
     */
    fun cancelCheckIn(flightMap: FlightModel, passangerMap: PersonModel) {

        val map = HashMap<String, Any>()
        map["user_id"] = UserSession.getUserId()
        map["mobileNO"] = StringUtils.emptyIfBlank(passangerMap.mobileNO)
        map["areaCode"] = StringUtils.emptyIfBlank(passangerMap.areaCode)
        map["flightDate"] = StringUtils.emptyIfBlank(flightMap.flightDate)
        map["flightNO"] = StringUtils.emptyIfBlank(flightMap.flightNO)
        map["org"] = StringUtils.emptyIfBlank(flightMap.org)
        map["dst"] = StringUtils.emptyIfBlank(flightMap.dst)
        map["tKTNumber"] = StringUtils.emptyIfBlank(passangerMap.tKTNumber)
        map["cabinType"] = StringUtils.emptyIfBlank(passangerMap.cabinType)
        map["carrFlightNO"] = StringUtils.emptyIfBlank(flightMap.carrFlightNO)
        map["mobileType"] = "Android"
        map["version"] = "1"

        ElderApiService.cancelCheckIn(map).subscribeWithAutoDispose(view) {
            // A matching code shows the retry view; any other code shows the server's msg text
            // instead.
            if ("00000000" == it.optString("code")) {
                view.showRetry()
            } else {
                view.showMessage(it.optString("msg"))
            }
        }
    }

    /**
     * Requests seat for the passenger, sending the current seat as oldSeat and the exit-seat value
     * as isECSeat; on a matching code the returned boarding pass is shown.
     */
    fun chooseSeat(flightMap: FlightModel, passangerMap: PersonModel, seat: String) {

        val params = HashMap<String, Any>()

        params["flightNO"] = StringUtils.emptyIfBlank(flightMap.flightNO)
        params["flightDate"] = StringUtils.emptyIfBlank(flightMap.flightDate)
        params["fromCity"] = StringUtils.emptyIfBlank(flightMap.org)
        params["toCity"] = StringUtils.emptyIfBlank(flightMap.dst)
        params["tourIndex"] = StringUtils.emptyIfBlank(passangerMap.tourIndex)
        params["tktNumber"] = StringUtils.emptyIfBlank(passangerMap.tKTNumber)
        params["mseatNumber"] = seat

        params["oldSeat"] = StringUtils.emptyIfBlank(passangerMap.seatNO)
        params["passengerName"] = StringUtils.emptyIfBlank(passangerMap.psrName)
        params["mobileType"] = "Android"
        params["flag"] = "1"
        params["birthday"] = StringUtils.emptyIfBlank(passangerMap.birthday)
        params["isECSeat"] = StringUtils.emptyIfBlank(passangerMap.isExitSeat)

        // userId is sent only for a logged-in user; otherwise the key is absent from the request.
        if (UserSession.isLoggedIn()) params["userId"] = UserSession.getUserId()
        // A passenger with no mobile number falls back to the session's phone and area code
        // together, so both contact fields always come from the same source.
        if (StringUtils.isBlank(StringUtils.emptyIfBlank(passangerMap.mobileNO))) {
            params["mobileNO"] = UserSession.getPhone()
            params["areaCode"] = UserSession.getAreaCode()
        } else {
            params["mobileNO"] = StringUtils.emptyIfBlank(passangerMap.mobileNO)
            params["areaCode"] = StringUtils.emptyIfBlank(passangerMap.areaCode)
        }

        val disposable = ElderApiService.onceChooseSeat(params)

        disposable.subscribeWithAutoDispose(view) {
            if ("00000000" == it.optString("code")) {
                // If boardingPass cannot be parsed, the callback returns early and the view gets
                // neither a pass nor a message.
                val bpModel = JsonUtils.fromJson3(
                    it.optString("boardingPass"),
                    CheckInBPModel::class.java
                ) ?: return@subscribeWithAutoDispose
                // The parsed pass is filled with data the reply does not carry: passenger contact
                // and tour index, plus arrival time and date taken from the flight.
                bpModel.mobileNO = passangerMap.mobileNO
                bpModel.areaCode = passangerMap.areaCode
                bpModel.tourIndex = passangerMap.tourIndex
                bpModel.ediFlag = StringUtils.toStringOrEmpty(params["ediFlag"])
                bpModel.arrivaltime = flightMap.tourToTime
                bpModel.arrivaldate = flightMap.arriveDate
                view.showBoardingPass(bpModel, StringUtils.emptyIfBlank(passangerMap.tourIndex))
            } else {
                view.showMessage(it.optString("msg"))
            }
        }
    }

    /**
     * Fetches an existing pass with flag "0" and shows it in detail form; no code is checked, only
     * whether boardingPass parses, and the copied passenger fields go through emptyIfBlank.
     */
    fun rePrintBoardingPass(flightMap: FlightModel, passangerMap: PersonModel) {

        val params = HashMap<String, Any>()
        params["flightDate"] = StringUtils.emptyIfBlank(flightMap.flightDate)
        params["flightNO"] = StringUtils.emptyIfBlank(flightMap.flightNO)
        params["org"] = StringUtils.emptyIfBlank(flightMap.org)
        params["dst"] = StringUtils.emptyIfBlank(flightMap.dst)
        params["tKTNumber"] = StringUtils.emptyIfBlank(passangerMap.tKTNumber)
        params["TourIndex"] = StringUtils.emptyIfBlank(passangerMap.tourIndex)
        params["cabinType"] = StringUtils.emptyIfBlank(passangerMap.cabinType)
        params["carrFlightNO"] = StringUtils.emptyIfBlank(flightMap.carrFlightNO)

        params["version"] = "1"
        params["appVersion"] = AppUtil.getVersionName()
        params["mobileType"] = "Android"
        params["flag"] = "0"

        ElderApiService.rePrintBoardPass(params).subscribeWithAutoDispose(view) {

            val bp = JsonUtils.fromJson3(it.optString("boardingPass"), CheckInBPModel::class.java) ?: return@subscribeWithAutoDispose
            bp.ediFlag = StringUtils.toStringOrEmpty(params["ediFlag"])
            bp.mobileNO = StringUtils.emptyIfBlank(passangerMap.mobileNO)
            bp.areaCode = StringUtils.emptyIfBlank(passangerMap.areaCode)
            bp.tourIndex = StringUtils.emptyIfBlank(passangerMap.tourIndex)

            view.showBoardingPassDetail(bp)
        }
    }

    /**
     * Sends the same parameters to the same endpoint as rePrintBoardingPass, but copies passenger
     * fields as they are, sets ediFlag to "false" and shows the pass together with the tour index.
     */
    fun printBoardingPass(flightMap: FlightModel, passangerMap: PersonModel) {

        val params = HashMap<String, Any>()
        params["flightDate"] = StringUtils.emptyIfBlank(flightMap.flightDate)
        params["flightNO"] = StringUtils.emptyIfBlank(flightMap.flightNO)
        params["org"] = StringUtils.emptyIfBlank(flightMap.org)
        params["dst"] = StringUtils.emptyIfBlank(flightMap.dst)
        params["tKTNumber"] = StringUtils.emptyIfBlank(passangerMap.tKTNumber)
        params["TourIndex"] = StringUtils.emptyIfBlank(passangerMap.tourIndex)
        params["cabinType"] = StringUtils.emptyIfBlank(passangerMap.cabinType)
        params["carrFlightNO"] = StringUtils.emptyIfBlank(flightMap.carrFlightNO)

        params["version"] = "1"
        params["appVersion"] = AppUtil.getVersionName()
        params["mobileType"] = "Android"
        params["flag"] = "0"

        val disposable = ElderApiService.rePrintBoardPass(params)

        disposable.subscribeWithAutoDispose(view) {

            val bp = JsonUtils.fromJson3(it.optString("boardingPass"), CheckInBPModel::class.java) ?: return@subscribeWithAutoDispose
            bp.mobileNO = passangerMap.mobileNO
            bp.areaCode = passangerMap.areaCode
            bp.tourIndex = passangerMap.tourIndex
            bp.ediFlag = "false"

            view.showBoardingPass(bp, StringUtils.emptyIfBlank(passangerMap.tourIndex))
        }
    }

    /**
     * Loads the seat map for a single passenger (psrNumber "1") and picks the view method from the
     * reply's ifPlaneType and the isChangeSeat flag.
     */
    fun loadSeatChart(flightMap: FlightModel, passangerMap: PersonModel, isChangeSeat: Boolean) {

        val params = HashMap<String, Any>()
        params["flightDate"] = StringUtils.emptyIfBlank(flightMap.flightDate)
        params["flightNO"] = StringUtils.emptyIfBlank(flightMap.flightNO)
        params["org"] = StringUtils.emptyIfBlank(flightMap.org)
        params["dst"] = StringUtils.emptyIfBlank(flightMap.dst)
        params["cabinType"] = StringUtils.emptyIfBlank(passangerMap.cabinType)
        params["carrFlightNO"] = StringUtils.emptyIfBlank(flightMap.carrFlightNO)
        params["flightModel"] = StringUtils.emptyIfBlank(flightMap.flightModel)
        params["version"] = "1"
        params["isInter"] = StringUtils.emptyIfBlank(flightMap.isInter)
        params["isChange"] = "0"
        params["psrNumber"] = "1"
        // isLogin is "0" for a logged-in session and "1" otherwise.
        params["isLogin"] = if (UserSession.isLoggedIn()) "0" else "1"
        params["tKTNumber"] = StringUtils.emptyIfBlank(passangerMap.tKTNumber)
        params["cardAirline"] = StringUtils.emptyIfBlank(passangerMap.cardAirline)
        params["cardLevel"] = StringUtils.emptyIfBlank(passangerMap.cardLevel)
        params["ifConn"] = ""

        // This method never hides the loading view; the debounced chain behind emitSignal is the
        // path in this class that does.
        view.showLoading()

        val disposable = ElderApiService.querySeatChart(params, "")

        disposable.subscribeWithAutoDispose(view) {

            view.showNetworkError()

            // ifPlaneType "N" leads to the seat-change or reset path; any other value, including
            // an empty one, treats the reply as two seat lists.
            if ("N" == it.optString("ifPlaneType")) {

                if (isChangeSeat) {

                    val customerSeatList: String

                    var ruleSeatList: List<Map<String, Any?>>? = null

                    // Without ruleSeats, the rule list stays null and the price string is empty,
                    // even when seatPriceList is present.
                    if (!StringUtils.isBlank(it.optString("ruleSeats"))) {
                        ruleSeatList = JsonUtils.parseMapArrayList(it.optString("ruleSeats"))
                        customerSeatList = it.optString("seatPriceList")
                    } else {
                        customerSeatList = ""
                    }

                    val wrapList = JsonUtils.parseList(it.optString("seatList"), SeatWrapModel::class.java)

                    // Only the first two wrappers are used; with exactly one, the second argument
                    // is null.
                    if (wrapList.size > 1) {

                        val tourClass = wrapList[0].tourClass

                        // When the first entry's tourClass equals "U", the
                        // two entries are passed in swapped order.
                        if (tourClass != null && tourClass == "U") {

                            // As a result, the entry whose tourClass is "U" always lands in the
                            // second argument.
                            view.showSeatChange(wrapList[1], wrapList[0], customerSeatList, ruleSeatList)

                        } else {

                            view.showSeatChange(wrapList[0], wrapList[1], customerSeatList, ruleSeatList)
                        }

                    } else {

                        view.showSeatChange(wrapList[0], null, customerSeatList, ruleSeatList)
                    }

                } else {

                    // With plane type "N" and no seat change, no seat data is read and the view
                    // only resets.
                    view.showSeatsReset()
                }

            } else {

                val seatups = JsonUtils.parseList(it.optString("seatList"), SeatWrapModel::class.java)
                val seatdowns = JsonUtils.parseList(it.optString("seatListDown"), SeatWrapModel::class.java)

                // ruleSeats decides whether rule and price data are passed on; showSeatList takes
                // the rule list before the price string, which is the reverse of showSeatChange.
                val prodType = it.optString("ruleSeats")

                if (StringUtils.isBlank(prodType)) {

                    view.showSeatList(seatups, seatdowns, null, "")

                } else {

                    val ruleSeatList = JsonUtils.parseMapArrayList(prodType)
                    val customerSeatList = it.optString("seatPriceList")

                    view.showSeatList(seatups, seatdowns, ruleSeatList, customerSeatList)
                }
            }
        }
    }

    /**
     * Each call restarts the two-second debounce window, so a burst of calls hides the loading
     * view once, two seconds after the last call.
     */
    fun emitSignal() {
        subject?.onNext(1)
    }
}
