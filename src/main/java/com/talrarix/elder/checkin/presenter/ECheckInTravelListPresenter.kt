/*
 * Drives the check-in travel list screen. It loads a passenger's trips by one of three routes,
 * submits single or batch check-in through CheckInRequestHelper, and sends a cancel-check-in
 * request for a trip. Trips whose isInter is Y are never sent for check-in; a hint dialog is shown
 * instead. Network results reach the view only through subscribeWithAutoDispose callbacks.
 */
package com.talrarix.elder.checkin.presenter

import app.checkin3.CheckInRequestHelper
import app.common.UserSession
import app.network2.ElderApiService
import app.util.getString2
import checkin.view.CheckInListView
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.checkin.CheckInListModel
import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel
import rxutil.subscribeWithAutoDispose

class ECheckInTravelListPresenter : BasePresenter<CheckInListView>(), ECheckInTravelListContract.Presenter {
    fun submitTravelList(data: CheckInTravelListModel) {

        val map = HashMap<String, Any>()
        map["user_id"] = UserSession.getUserId()
        // Contact details come from the logged-in session here, unlike the success-list presenter,
        // which takes them from the boarding pass.
        map["mobileNO"] = UserSession.getPhone()
        map["areaCode"] = UserSession.getAreaCode()

        map["flightDate"] = data.tourDate ?: ""
        map["flightNO"] = data.flightNumber ?: ""
        map["org"] = data.fromCity ?: ""
        map["dst"] = data.toCity ?: ""
        map["tKTNumber"] = data.tKTNumber ?: ""
        map["cabinType"] = data.tourClass ?: ""
        map["carrFlightNO"] = data.carryFlightNo ?: ""
        map["mobileType"] = "Android"
        map["version"] = "1"

        // The response body is not inspected; any emitted result leads to showTravelList with the
        // same data.
        ElderApiService.cancelCheckIn(map).subscribeWithAutoDispose(view) { view.showTravelList(data) }
    }

    fun checkInTravel(listModel: CheckInTravelListModel, flag: Boolean) {
        if (listModel.isInter == "Y") {
            DialogAlert.showMessage(view.self(), getString2(R.string.string_e_check_in_elder_hint))
        } else {
            val map = CheckInRequestHelper.buildTravelListParams(listModel)
            // flag is passed through unchanged to submitCheckInTravel.
            ElderApiService.connectTravelDetailCheckIn(map).subscribeWithAutoDispose(view) { result -> CheckInRequestHelper.submitCheckInTravel(view.self(), result, listModel, flag) }
        }
    }

    fun checkInMultipleTravel(listModels: List<CheckInTravelListModel>) {
        var isMatchSpecial = false

        // One Y entry is enough to block the whole batch, so no partial check-in request is sent.
        for (model in listModels) {
            if (model.isInter == "Y") {
                isMatchSpecial = true
                break
            }
        }

        if (isMatchSpecial) {
            DialogAlert.showMessage(view.self(), getString2(R.string.string_e_check_in_elder_hint))
        } else {
            val map = CheckInRequestHelper.buildCheckInTravelParams(listModels)
            ElderApiService.connectTravelDetailCheckIn(map).subscribeWithAutoDispose(view) { result -> CheckInRequestHelper.submitCheckInTravelList(view.self(), result, listModels) }
        }
    }

    fun loadTravelList(queryModel: CheckInQueryModel) {
        // A list preloaded by ECheckInSuccessListPresenter.loadCheckInList is shown once and then
        // cleared, so the next call goes to the network.
        if (queryModel.listModel != null) {
            view.showCheckInList(queryModel.listModel!!)
            queryModel.listModel = null
        } else if (queryModel.passengerName.isNullOrEmpty()) {
            val map = HashMap<String, Any>()
            map["version"] = "1"
            map["NI"] = queryModel.CertNO

            ElderApiService.neWgetConnectTravelTwo(map).subscribeWithAutoDispose(view) { listData: CheckInListModel ->
                view.showCheckInList(listData)
            }
        } else {
            ElderApiService.queryCheckInList(queryModel).subscribeWithAutoDispose(view) { listModel ->
                if (listModel.newTravelList.isNullOrEmpty()) {
                    DialogAlert.showDialog(view.self(), DialogModel(getString2(R.string.check_in_no_trip)))
                } else {
                    view.showCheckInList(listModel)
                }
            }
        }
    }
}
