/*
 * Loads cabin data for one flight booking. onViewAttached reads the booking model from the launch
 * bundle, and it must run first because mTicketBookModel is lateinit. loadCabinInfo then builds
 * request parameters from the model's last flight entry. It calls one of two endpoints, chosen by
 * isSingle. On success it saves the response's randomInt to preferences and keeps travelTip for
 * later reads, then passes the response to the view.
 */
package com.talrarix.elder.ticketbook.presenter

import android.os.Bundle
import app.network2.ElderApiService
import app.util.PreferenceStore as PrefsUtil
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.unity.ETravelTipModel
import contract.TCabinView
import rxutil.subscribeWithAutoDispose

class TCabinPresenter : BasePresenter<TCabinView>(), TCabinContract.Presenter {

    /**
     * Stays null until a cabin load succeeds, and is overwritten on each later success.
     */
    var travelTip: ETravelTipModel? = null
    lateinit var mTicketBookModel: TicketEBookModel
        private set

    override fun onViewAttached(intentArg: Bundle?) {
        mTicketBookModel = intentArg?.getSerializable("flightInfo") as TicketEBookModel
    }

    fun loadCabinInfo() {
        val mapInfo = buildQueryParams()
        val eceObservable =
            if (mTicketBookModel.isSingle) ElderApiService.getECabinSeat(mapInfo)
            else ElderApiService.getECabinGapSeat(mapInfo)
        eceObservable.subscribeWithAutoDispose(view) {
            // A null randomInt is written as an empty string, so the preference is set on every
            // success.
            val random = it.randomInt ?: ""
            PrefsUtil.putString("randomInt", random)
            travelTip = it.travelTip
            view.onCabinLoaded(it)
        }
    }

    private fun buildQueryParams(): Map<String, Any?> {
        val mapInfo = HashMap<String, Any?>()
        val flightInfoList = mTicketBookModel.flightInfoModels
        // Only the last flight entry is used, and an empty list throws here.
        val flightInfo = flightInfoList[flightInfoList.size - 1]
        // The segment list must be non-null and non-empty. Only its first segment feeds the
        // parameters.
        flightInfo.flightSegmentList?.get(0)!!.apply {
            if (operatingAirline.isNullOrEmpty()) {
                mapInfo["airline"] = flightCompany ?: ""
            } else {
                mapInfo["airline"] = operatingAirline ?: ""
            }
            val flightNoTemp = flightNo ?: ""
            if (flightNoTemp.length >= 2) {
                // Drops the first two characters, so "XY123" is sent as "123". A flightNo shorter
                // than two characters leaves flightno unset.
                mapInfo["flightno"] = flightNoTemp.substring(2)
            }
            mapInfo["searchId"] = searchId ?: ""
            mapInfo["classDesc"] = classDesc ?: ""
            mapInfo["takeoffdate"] =
                "${flightDepdatePlan ?: ""}T${truncateDate(flightDeptimePlan ?: "")}"
            mapInfo["arrivedate"] =
                "${flightArrdatePlan ?: ""}T${truncateDate(flightArrtimePlan ?: "")}"
        }
        mapInfo["flightID"] = flightInfo.flightID ?: ""
        mapInfo["flag"] = if (mTicketBookModel.isOver()) "1" else "0"
        mapInfo["adultNum"] = mTicketBookModel.qryAdtNumber()
        mapInfo["childNum"] = mTicketBookModel.qryCnnNumber()
        mapInfo["infantNum"] = mTicketBookModel.qryInfNumber()
        if (mTicketBookModel.isGoBack) {
            // Sent only for round trips: "1" when isGoTravel is true, otherwise "2".
            mapInfo["istworeq"] = if (mTicketBookModel.isGoTravel) "1" else "2"
        }
        mapInfo["isgap"] = "0"
        mapInfo["org"] = mTicketBookModel.depAirport.par
        mapInfo["dst"] = mTicketBookModel.arrAirport.par
        mapInfo["date"] = mTicketBookModel.startDate
        mapInfo["backDate"] = mTicketBookModel.backDate
        mapInfo["mileageFlag"] = "0"
        mapInfo["onesearchId"] = mTicketBookModel.onesearchId
        mapInfo["iszj"] = flightInfo.iszj
        return mapInfo
    }

    private fun truncateDate(date: String): String {
        if (date.length >= 8) {
            return date.substring(0, 8)
        }
        return date
    }

}
