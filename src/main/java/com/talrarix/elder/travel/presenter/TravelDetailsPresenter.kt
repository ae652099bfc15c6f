/*
 * Handles three actions for a trip's detail view: loading the details, registering a reminder and
 * starting check-in. Each action makes one ElderApiService call subscribed with
 * subscribeWithAutoDispose. loadTravelDetails passes the raw response straight to
 * showTravelDetails. handleCheckIn takes both the HomeTravelModel and the TravelDetailsModel and
 * forwards them to CheckInRequestHelper.
 */
package com.talrarix.elder.travel.presenter

import app.checkin3.CheckInRequestHelper
import app.network2.ElderApiService
import app.util.getString2
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsModel
import rxutil.ErrorDisplayType
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import travel.view.TravelDetailsView

class TravelDetailsPresenter : BasePresenter<TravelDetailsView>(), TravelDetailsContract.Presenter {

    fun loadTravelDetails(travelModel: HomeTravelModel) {
        ElderApiService.getNewTripDetail(travelModel)
            .subscribeWithAutoDispose(getView()) { json ->
                getView().showTravelDetails(json)
            }
    }

    fun addRemind(homeTravelModel: HomeTravelModel) {
        val params: MutableMap<String, Any> = HashMap()
        // A null coupon or ticket number is sent as an empty string rather than left out of the
        // map.
        params["couponNumber"] = homeTravelModel.getCOUPONNUMBER() ?: ""
        params["ticketNumber"] = homeTravelModel.getTICKETNUMBER() ?: ""
        params["addRemind"] = "1"
        // Neither loading nor errors are displayed, and the success body is ignored, so the
        // reminder request runs silently.
        val rxModel = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.NONE)
        ElderApiService.addRemind(params)
            .subscribeWithAutoDispose(model = rxModel) {

            }
    }

    fun handleCheckIn(hModel: HomeTravelModel, dModel: TravelDetailsModel) {
        // When isInter is exactly "Y", an alert with a hint string is shown and no check-in
        // request is sent.
        if (dModel.isInter == "Y") {
            val err = getString2(R.string.string_e_check_in_elder_hint)
            DialogAlert.showMessage(getView().self(), err)
            return
        }

        val params = CheckInRequestHelper.buildTravelDetailsParams(hModel, dModel)
        ElderApiService.connectTravelDetailCheckIn(params)
            .subscribeWithAutoDispose(getView()) { json ->
                val hasSeat = !dModel.seatNo.isNullOrEmpty()
                CheckInRequestHelper.submitTravelDetails(getView().self(), json, hModel, dModel, hasSeat)
            }
    }
}
