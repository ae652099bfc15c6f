/*
 * Loads flight and cabin results for the booking held in a TicketEBookModel and reports them to a
 * FlightView. The view must be attached first, so the booking model is read from the bundle. After
 * that, loadParamValue fetches a server setting that decides whether queryFlights runs or the view
 * is asked for verification. queryFlights builds the request through buildFlightQueryParams, picks
 * the single or gap endpoint, and sorts the response by code into success, failure, empty, a retry
 * at a later offset, or a message. retryCount and skipAutoQuery are shared between the retry
 * branch and the request builder, which uses retryCount as the day offset.
 */
package com.talrarix.elder.ticketbook.presenter

import android.os.Bundle
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import com.talrarix.elder.common.model.ticketbook.TFlightEModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.ticketbook.TicketECabinModel
import com.talrarix.elder.common.model.ticketbook.TicketEFlightModel
import com.talrarix.elder.common.model.ticketbook.TicketEModel
import com.talrarix.elder.common.model.unity.ETravelTipModel
import app.common.UserSession
import app.config.SessionStore
import app.network2.ElderApiService
import java.util.HashMap
import org.json.JSONObject
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import contract.FlightView
import app.util.DateUtils

class TFlightPresenter : BasePresenter<FlightView>(), TFlightContract.Presenter {

    /**
     * Set only by onViewAttached, so reading it before the view is attached throws. A successful
     * queryFlights overwrites its startDate.
     */
    lateinit var ticketBookModel: TicketEBookModel; private set

    /**
     * Holds the last response that had code 00000000 and a non-null goto. It is cleared at the
     * start of each queryFlights, so getFlightList returns null until the next success.
     */
    private var flightModel: TicketEFlightModel? = null

    /**
     * Doubles as the date offset and isAutoQuery value for the next request. It returns to 0 after
     * a success or a final failure.
     */
    var retryCount = 0
        private set

    var onesearchId: String? = null

    var keyword: String? = null

    var travelTip: ETravelTipModel? = null

    /**
     * Once set by disableAutoQuery it is never cleared here. It blocks the retry branch and makes
     * isAutoQuery "-1".
     */
    private var skipAutoQuery = false

    override fun onViewAttached(bundle: Bundle?) {
        val info = bundle?.getSerializable("flightInfo")
        // The bundle must hold a TicketEBookModel under flightInfo; any other value fails the
        // cast.
        ticketBookModel = info as TicketEBookModel
    }

    fun resetRetryCount() {
        retryCount = 0
    }

    fun disableAutoQuery() {
        skipAutoQuery = true
    }

    /**
     * Returns the goto flight list of the last successful response, or null when no such response
     * is held.
     */
    fun getFlightList(): ArrayList<TFlightEModel>? {
        if (flightModel != null) {
            val model: TicketEModel? = flightModel!!.goto
            if (model != null) {
                return model.flightInfomationList
            }
        }
        return null
    }

    fun loadParamValue() {
        val Flowable = ElderApiService.getParamValue(buildParamValueParams())
            .doOnSubscribe {
                // Only the first attempt shows loading. During retries the earlier spinner is
                // still showing, because queryFlights skipped hideLoading on the retry branch.
                if (retryCount == 0) {
                    view.showLoading()
                }
            }
        Flowable.subscribeWithAutoDispose(model = RxModel(view, LoadingType.NONE)) {
            handleParamValue(it!!)
        }
    }

    private fun buildParamValueParams(): MutableMap<String, Any?> {
        val map: MutableMap<String, Any?> = HashMap<String, Any?>()
        map["keyId"] = "83"
        return map
    }

    /**
     * With value "2" the query runs only when no user is logged in; a logged-in user must verify
     * first. "3" always requires verification, and any other value queries directly, including an
     * absent one, which optString turns into "".
     */
    private fun handleParamValue(o: JSONObject) {
        val value = o.optString("value")
        if ("2" == value) {
            if (UserSession.getCurrentUser() == null) {
                queryFlights()
            } else {
                view.onVerifyRequired()
            }
        } else if ("3" == value) {
            view.onVerifyRequired()
        } else {
            queryFlights()
        }
    }

    fun queryFlights() {
        flightModel = null
        val bookModel = ticketBookModel
        // Params are built before keyword is cleared below, so a keyword set by the caller affects
        // only this request's isClosePcLimit.
        val params = buildFlightQueryParams(bookModel, retryCount, skipAutoQuery)
        val Flowable = if (bookModel.isSingle) {
            ElderApiService.getECabinInfo(params)
        } else {
            ElderApiService.getECabinGapInfo(params)
        }
        // These stay cleared when the response is not a success, so readers never see values from
        // an earlier search.
        keyword = ""
        onesearchId = ""
        travelTip = null

        Flowable.subscribeWithAutoDispose(model = RxModel(view, LoadingType.NONE)) {
            var end = true
            val model = it.goto
            if (model != null && "00000000" == it.code) {
                flightModel = it
                travelTip = it.travelTip
                onesearchId = it.onesearchId?.toString() ?: ""
                // Stores the date that was actually sent, which includes the retry offset. The
                // next search therefore starts from the date that succeeded.
                ticketBookModel.startDate = params["date"]?.toString() ?: ""
                view.onFlightsLoaded(it)
                retryCount = 0
            } else if ("07010001" == it.code) {
                view.onLoadFailed(it.msg)
            } else if ("01020200" == it.code) {
                view.showEmpty(it.msg)
            } else if (bookModel.isSingle
                && retryCount <= 2 && "00000002" == it.code && !skipAutoQuery
            ) {
                // Retry branch, taken only for single trips with code 00000002. Starting at 0 it
                // passes 1, 2 and then 3 to searchByOffset. Once retryCount is 3 the check
                // retryCount <= 2 fails, and the else branch resets it and shows the message.
                // Loading stays visible throughout.
                end = false
                retryCount++
                view.searchByOffset(retryCount)
            } else {
                retryCount = 0
                view.showMessage(it.msg, false)
            }
            if (end) {
                view.hideLoading()
            }
        }
    }

    private fun buildFlightQueryParams(
        model: TicketEBookModel, dayOffset: Int, autoQuery: Boolean
    ): MutableMap<String, Any?> {
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        val startDate = model.startDate
        val backDate = model.backDate
        // isAutoQuery carries the retry offset, for example "0" on the first attempt and "1" on
        // the first retry. It becomes "-1" once auto query is disabled.
        params["isAutoQuery"] = dayOffset.toString() + ""
        if (autoQuery) {
            params["isAutoQuery"] = "-1"
        }
        params["date"] = DateUtils.addDays(startDate, dayOffset)
        params["backDate"] = backDate
        params["adt"] = model.qryAdtNumber()
        params["cnn"] = model.qryCnnNumber()
        val depAirport = model.depAirport
        val arrAirport = model.arrAirport
        params["ifstudent2020"] = UserSession.getIfStudent2020()
        params["inf"] = model.qryInfNumber()
        params["pwdMwd"] = model.qryPmwd()
        params["flag"] = if (model.isOver()) "1" else "0"
        params["token"] = SessionStore.token
        params["org"] = depAirport.par
        params["dst"] = arrAirport.par
        params["cabin"] = "Economy"
        params["timestamp"] = System.currentTimeMillis().toString()
        params["layersPeople"] = UserSession.getDiscountType()
        // Round trips add fields for both legs. When isGoTravel is false, the first and last cabin
        // and the first flight info are read, so cabinModels and flightInfoModels must be
        // non-empty.
        if (model.isGoBack) {
            val cabinModels: List<TicketECabinModel>
            val flightInfoModels: List<TFlightEModel>
            if (model.isGoTravel) {
                params["istworeq"] = "1"
            } else {
                flightInfoModels = model.flightInfoModels
                cabinModels = model.cabinModels
                params["istworeq"] = "2"
                params["classDesc"] = cabinModels.get(cabinModels.size - 1).classDesc?.toString() ?: ""
                val m = flightInfoModels.get(0)
                params["goflightzj"] = cabinModels.get(0).iszj?.toString() ?: ""
                params["userReq"] = m.userReq
                params["reqGroupBackDesc"] = ""
            }
            params["oneOrg"] = depAirport.par
            params["oneDst"] = arrAirport.par
            // 来回 //
            params["twoOrg"] = arrAirport.par
            params["twokDst"] = depAirport.par
            params["onesearchId"] = ticketBookModel.goSearchId?.toString() ?: ""
            params["oneindex"] = ticketBookModel.goIndex
            params["isgap"] = "0"
        }
        params["airDepTransport"] = depAirport.direct_trans_flag
        params["airArrTransport"] = arrAirport.direct_trans_flag
        // Prefers the arrival airport's trans_inter_flag and falls back to the departure's when it
        // is null or empty.
        if (arrAirport.trans_inter_flag.isNullOrEmpty()) {
            params["airTransportType"] = depAirport.trans_inter_flag
        } else {
            params["airTransportType"] = arrAirport.trans_inter_flag
        }
        // A null or empty cityType counts as 0; a non-numeric value makes toInt throw.
        val in1 = depAirport.cityType.let { if (it.isNullOrEmpty()) { "0" }else { it }}.toInt()
        val in2 = arrAirport.cityType.let { if (it.isNullOrEmpty()) { "0" }else { it }}.toInt()
        var flag = ""
        // Maps the dep/arr city type pair to a flag: 0/0 gives "1", 0/1 gives "2", 1/0 gives "3"
        // and 1/1 gives "4". Any other pair, such as 2/0, leaves it empty.
        if (in1 == 0 && in2 == 0) {
            flag = "1"
        } else if (in1 == 0 && in2 == 1) {
            flag = "2"
        } else if (in1 == 1 && in2 == 0) {
            flag = "3"
        } else if (in1 == 1 && in2 == 1) {
            flag = "4"
        }
        params["airTransportflag"] = flag
        params["version"] = "4"
        // A user label of "1" wins over inspector status; when neither applies, crmPersonType is
        // not sent.
        if ("1" == UserSession.getUserLabel()) {
            params["crmPersonType"] = "1"
        } else if (UserSession.isSInspector()) {
            params["crmPersonType"] = "2"
        }
        params["mileageFlag"] = "0"
        if (!keyword.isNullOrEmpty()) {
            params["isClosePcLimit"] = "1"
        }
        return params
    }
}
